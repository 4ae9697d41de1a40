package com.obrinia.wcf;

import android.os.AsyncTask;

import requests.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP service. Each operation comes as a blocking method and, for most
 * operations, an Async wrapper around it. Every request and every parameter uses the same service
 * namespace, so the server matches all of them against one schema.
 */
public class svcTC2APISoap {

    /**
     * Callback pair handed to execute for one call. One side builds the outgoing envelope; the
     * other turns the raw reply into the typed result.
     */
    public interface IWcfMethod {

        /**
         * Builds the complete request envelope for a single call.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The returned Object is cast by the caller, so it must be the type that caller declares.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Blocking call; it throws whatever execute throws. SessionID is a String and is omitted when
     * null. The Long and Integer arguments are set as they are, null included.
     */
    public ArmSecuritySystemResults ArmSecuritySystem(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode) throws Exception {
        // A new CallContext is made for each invocation, so calls do not share one.
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The element name must equal the server's operation name exactly, case included.
                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "ArmSecuritySystem");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                // Each parameter is qualified with the service namespace. A different namespace on
                // one parameter would send that element outside the schema the server reads.
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                // A null String becomes the ksoap2 NullSkip marker, which leaves the element out
                // of the request instead of writing an empty value.
                propInfo.setValue((SessionID != null) ? SessionID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                // No NullSkip swap here: a null LocationID is handed to the serializer as null.
                // The same rule applies to every Long and Integer parameter in this class.
                propInfo.setValue(LocationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("DeviceID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(DeviceID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ArmType");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ArmType);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("UserCode");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(UserCode);

                request.d(propInfo);

                // The request built above becomes the envelope's outgoing body. Parameters added
                // after this line would still belong to the same request object.
                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The name must match the response element, which is the operation name plus
                // "Result". The class passed to getResult and the cast must name the same type.
                return (ArmSecuritySystemResults) getResult(ArmSecuritySystemResults.class, result, "ArmSecuritySystemResult", envelope);
            }
        };

        // The SOAP action is the namespace followed by the operation name, "…/TC2/" +
        // "ArmSecuritySystem". It must change together with the operation name on the SoapObject.
        return (ArmSecuritySystemResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/ArmSecuritySystem", callContext);
    }

    /**
     * Wraps the blocking call for executeAsync. The result arrives wrapped in OperationResult
     * rather than being thrown. The arguments are final because the anonymous IFunc captures them.
     */
    public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemResults>> ArmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode) {
        return executeAsync(new Functions.IFunc<ArmSecuritySystemResults>() {
            @Override
            public ArmSecuritySystemResults Func() throws Exception {
                // Delegates to the blocking method, so request building and the null rules are the
                // same as for a direct call.
                return ArmSecuritySystem(SessionID, LocationID, DeviceID, ArmType, UserCode);
            }
        }, "ArmSecuritySystem");
    }

    /**
     * Same request as ArmSecuritySystem plus a Partitions list, and it returns the same result
     * type. Partitions is omitted when null.
     */
    public ArmSecuritySystemResults ArmSecuritySystemPartitions(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Registers ArrayOfInt for the "Partitions" element in the service namespace on
                // this envelope, so the serializer knows the class when it writes the list. The
                // mapping is added each time an envelope is built.
                envelope.addMapping("https://services.vendor.example/TC2/", "Partitions", ArrayOfInt.class);

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "ArmSecuritySystemPartitions");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((SessionID != null) ? SessionID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("DeviceID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(DeviceID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ArmType");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ArmType);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("UserCode");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(UserCode);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("Partitions");
                // The list is typed as a vector so it is written as repeated child elements, not
                // as a single primitive.
                propInfo.setType(PropertyInfo.VECTOR_CLASS);
                propInfo.setValue((Partitions != null) ? Partitions : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result type is shared with ArmSecuritySystem, but the response element is
                // named after this operation.
                return (ArmSecuritySystemResults) getResult(ArmSecuritySystemResults.class, result, "ArmSecuritySystemPartitionsResult", envelope);
            }
        };

        return (ArmSecuritySystemResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/ArmSecuritySystemPartitions", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemResults>> ArmSecuritySystemPartitionsAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) {
        return executeAsync(new Functions.IFunc<ArmSecuritySystemResults>() {
            @Override
            public ArmSecuritySystemResults Func() throws Exception {
                return ArmSecuritySystemPartitions(SessionID, LocationID, DeviceID, ArmType, UserCode, Partitions);
            }
        }, "ArmSecuritySystemPartitions");
    }

    /**
     * Sends the same parameters as ArmSecuritySystemPartitions under a separate operation name. It
     * returns ArmSecuritySystemPartitionResults, not ArmSecuritySystemResults.
     */
    public ArmSecuritySystemPartitionResults ArmSecuritySystemPartitionsV1(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("https://services.vendor.example/TC2/", "Partitions", ArrayOfInt.class);

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "ArmSecuritySystemPartitionsV1");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("SessionID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((SessionID != null) ? SessionID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("LocationID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(LocationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("DeviceID");
                propInfo.setType(PropertyInfo.LONG_CLASS);
                propInfo.setValue(DeviceID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ArmType");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ArmType);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("UserCode");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(UserCode);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("Partitions");
                propInfo.setType(PropertyInfo.VECTOR_CLASS);
                propInfo.setValue((Partitions != null) ? Partitions : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The cast, the class argument and the method's declared return type must stay in
                // agreement.
                return (ArmSecuritySystemPartitionResults) getResult(ArmSecuritySystemPartitionResults.class, result, "ArmSecuritySystemPartitionsV1Result", envelope);
            }
        };

        return (ArmSecuritySystemPartitionResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/ArmSecuritySystemPartitionsV1", callContext);
    }

    /**
     * Async wrapper whose OperationResult carries ArmSecuritySystemPartitionResults.
     */
    public AsyncTask<Void, Void, OperationResult<ArmSecuritySystemPartitionResults>> ArmSecuritySystemPartitionsV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final ArrayOfInt Partitions) {
        return executeAsync(new Functions.IFunc<ArmSecuritySystemPartitionResults>() {
            @Override
            public ArmSecuritySystemPartitionResults Func() throws Exception {
                return ArmSecuritySystemPartitionsV1(SessionID, LocationID, DeviceID, ArmType, UserCode, Partitions);
            }
        }, "ArmSecuritySystemPartitionsV1");
    }

    /**
     * Logs in with a GUID. GUID and ApplicationVersion are omitted when null; ApplicationID is
     * sent as given.
     */
    public AuthenticateLoginResults AuthenticateGUIDLogin(final String GUID, final Integer ApplicationID, final String ApplicationVersion) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "AuthenticateGUIDLogin");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("GUID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                // A null GUID is omitted, not rejected here; any check on it is left to the
                // server.
                propInfo.setValue((GUID != null) ? GUID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationID");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ApplicationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationVersion");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((ApplicationVersion != null) ? ApplicationVersion : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, result, "AuthenticateGUIDLoginResult", envelope);
            }
        };

        return (AuthenticateLoginResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/AuthenticateGUIDLogin", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateGUIDLoginAsync(final String GUID, final Integer ApplicationID, final String ApplicationVersion) {
        return executeAsync(new Functions.IFunc<AuthenticateLoginResults>() {
            @Override
            public AuthenticateLoginResults Func() throws Exception {
                return AuthenticateGUIDLogin(GUID, ApplicationID, ApplicationVersion);
            }
        }, "AuthenticateGUIDLogin");
    }

    /**
     * Same as AuthenticateGUIDLogin with LocaleCode added as the last parameter. It uses a
     * separate operation, action and response element.
     */
    public AuthenticateLoginResults AuthenticateGUIDLoginEx(final String GUID, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "AuthenticateGUIDLoginEx");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("GUID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((GUID != null) ? GUID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationID");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ApplicationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationVersion");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((ApplicationVersion != null) ? ApplicationVersion : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("LocaleCode");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                // LocaleCode follows the same rule as the other Strings: it is omitted when null.
                propInfo.setValue((LocaleCode != null) ? LocaleCode : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reuses AuthenticateLoginResults, but it reads the element named for the Ex
                // operation.
                return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, result, "AuthenticateGUIDLoginExResult", envelope);
            }
        };

        return (AuthenticateLoginResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/AuthenticateGUIDLoginEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateGUIDLoginExAsync(final String GUID, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) {
        return executeAsync(new Functions.IFunc<AuthenticateLoginResults>() {
            @Override
            public AuthenticateLoginResults Func() throws Exception {
                return AuthenticateGUIDLoginEx(GUID, ApplicationID, ApplicationVersion, LocaleCode);
            }
        }, "AuthenticateGUIDLoginEx");
    }

    /**
     * Takes only GUID and MACID, both Strings, so either one is omitted when null. It returns
     * MPTAuthenticateLoginResults.
     */
    public MPTAuthenticateLoginResults AuthenticateMPTGUIDLogin(final String GUID, final String MACID) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "AuthenticateMPTGUIDLogin");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("GUID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((GUID != null) ? GUID : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("MACID");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((MACID != null) ? MACID : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result type differs from the other login calls. A change to the shared login
                // type does not reach this one.
                return (MPTAuthenticateLoginResults) getResult(MPTAuthenticateLoginResults.class, result, "AuthenticateMPTGUIDLoginResult", envelope);
            }
        };

        return (MPTAuthenticateLoginResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/AuthenticateMPTGUIDLogin", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<MPTAuthenticateLoginResults>> AuthenticateMPTGUIDLoginAsync(final String GUID, final String MACID) {
        return executeAsync(new Functions.IFunc<MPTAuthenticateLoginResults>() {
            @Override
            public MPTAuthenticateLoginResults Func() throws Exception {
                return AuthenticateMPTGUIDLogin(GUID, MACID);
            }
        }, "AuthenticateMPTGUIDLogin");
    }

    /**
     * Logs in with a user name and password. The parameter names here are lower case and must
     * match the server's spelling exactly.
     */
    public AuthenticateLoginResults AuthenticateUserLogin(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "AuthenticateUserLogin");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("userName");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((userName != null) ? userName : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("password");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                // The password follows the same null rule as every other String and is omitted
                // when null.
                propInfo.setValue((password != null) ? password : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationID");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ApplicationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationVersion");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((ApplicationVersion != null) ? ApplicationVersion : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, result, "AuthenticateUserLoginResult", envelope);
            }
        };

        return (AuthenticateLoginResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/AuthenticateUserLogin", callContext);
    }

    /**
     * Async wrapper that forwards its four arguments unchanged to AuthenticateUserLogin.
     */
    public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateUserLoginAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion) {
        return executeAsync(new Functions.IFunc<AuthenticateLoginResults>() {
            @Override
            public AuthenticateLoginResults Func() throws Exception {
                return AuthenticateUserLogin(userName, password, ApplicationID, ApplicationVersion);
            }
        }, "AuthenticateUserLogin");
    }

    /**
     * AuthenticateUserLogin with LocaleCode appended. It is shown only as a blocking call.
     */
    public AuthenticateLoginResults AuthenticateUserLoginEx(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) throws Exception {
        CallContext callContext = new CallContext();

        IWcfMethod anonymousWcfMethod = new IWcfMethod() {

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject request = new SoapObject("https://services.vendor.example/TC2/", "AuthenticateUserLoginEx");

                PropertyInfo propInfo;
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("userName");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((userName != null) ? userName : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("password");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((password != null) ? password : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationID");
                propInfo.setType(PropertyInfo.INTEGER_CLASS);
                propInfo.setValue(ApplicationID);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("ApplicationVersion");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((ApplicationVersion != null) ? ApplicationVersion : SoapPrimitive.NullSkip);

                request.d(propInfo);
                propInfo = new PropertyInfo();
                propInfo.setNamespace("https://services.vendor.example/TC2/");
                propInfo.setName("LocaleCode");
                propInfo.setType(PropertyInfo.STRING_CLASS);
                propInfo.setValue((LocaleCode != null) ? LocaleCode : SoapPrimitive.NullSkip);

                request.d(propInfo);

                envelope.setOutputSoapObject(request);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name must match this Ex operation's response; using the non-Ex name
                // would read the wrong element.
                return (AuthenticateLoginResults) getResult(AuthenticateLoginResults.class, result, "AuthenticateUserLoginExResult", envelope);
            }
        };

        return (AuthenticateLoginResults) execute(anonymousWcfMethod, "https://services.vendor.example/TC2/AuthenticateUserLoginEx", callContext);
    }

}
