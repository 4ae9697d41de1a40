package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/*
 * WCF operation wrappers: each one builds its SOAP request, runs it through execute and returns
 * the typed result; the Async variants run the same call in an AsyncTask.
 */
public class svcTC2APISoap12 {
	/**
	 * Each operation below supplies one anonymous implementation of this interface and hands it to
	 * execute together with its SOAP action string.
	 */
	public interface IWcfMethod {

	    /**
	     * Builds the SOAP envelope holding the request for the operation.
	     */
	    ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

	    /**
	     * Converts the raw kSOAP result into the operation's result class.
	     */
	    Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Sends GetZonesListInStateEx_V1 with four parameters, written in the order SessionID,
	 * LocationID, PartitionID, ListIdentifierID, and returns the parsed result. A null String or
	 * array parameter is left out of the request; a null Long or Integer is passed on as null.
	 */
	public GetZonesListInStateEx_V1Result GetZonesListInStateEx_V1(final String SessionID, final Long LocationID, final ArrayOfInt PartitionID, final Integer ListIdentifierID) throws Exception
    {

        // The SOAP action is the service namespace followed by the operation name. Every call gets
        // its own CallContext, so no context is shared between calls.
        return (GetZonesListInStateEx_V1Result)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Maps ArrayOfInt to the PartitionID element in the service namespace, so the
                // envelope can handle that class under this name.
                envelope.addMapping("https://soap.example/TC2/", "PartitionID", ArrayOfInt.class);
                SoapObject request = e_2.j("https://soap.example/TC2/", "GetZonesListInStateEx_V1", envelope);
                PropertyInfo property;
                // Each field needs a new PropertyInfo because the request keeps the object passed
                // to addProperty. Refilling one instance would change entries already added.
                // Fields are added in the order they should appear in the request, so keep this
                // order when editing.
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                // A null String becomes kSOAP's NullSkip marker, so the element is left out rather
                // than sent empty.
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "LocationID";
                property.type = Long.class;
                // Boxed numbers are passed unchanged. Unlike Strings, a null here is not turned
                // into NullSkip.
                property.setValue(LocationID);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartitionID";
                // The declared type is kSOAP's vector marker, not ArrayOfInt.class. The mapping
                // added above links ArrayOfInt to this element name.
                property.type = PropertyInfo.VECTOR_CLASS;
                property.setValue(PartitionID != null ? PartitionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "ListIdentifierID";
                property.type = Integer.class;
                property.setValue(ListIdentifierID);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name must match the response element exactly. The cast holds only if
                // getResult returns an instance of the class passed to it.
                return (GetZonesListInStateEx_V1Result)getResult(GetZonesListInStateEx_V1Result.class, result, "GetZonesListInStateEx_V1Result", envelope);
            }
        }, "https://soap.example/TC2/GetZonesListInStateEx_V1", new CallContext());

    }

    /**
     * Asynchronous form of GetZonesListInStateEx_V1. The string passed last is the bare operation
     * name, not the SOAP action.
     */
    public AsyncTask<Void,Void,OperationResult<GetZonesListInStateEx_V1Result>> GetZonesListInStateEx_V1Async(final String SessionID, final Long LocationID, final ArrayOfInt PartitionID, final Integer ListIdentifierID)
    {

        return executeAsync(new Functions.IFunc<GetZonesListInStateEx_V1Result>() {
            @Override
            public GetZonesListInStateEx_V1Result Func() throws Exception {
                // Calls the synchronous method with the captured final parameters. Any exception
                // it throws leaves Func unchanged.
                return GetZonesListInStateEx_V1(SessionID, LocationID, PartitionID, ListIdentifierID);
            }
        }, "GetZonesListInStateEx_V1");

    }

    /**
     * Sends MAC, SessionID and PresetSlot, in that order, to GotoPreset. A null MAC or SessionID
     * is left out; a null PresetSlot is passed as null.
     */
    public WebMethodResults GotoPreset(final String MAC, final String SessionID, final Integer PresetSlot) throws Exception
    {

        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "GotoPreset", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "MAC";
                property.type = String.class;
                property.setValue(MAC != null ? MAC : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PresetSlot";
                property.type = Integer.class;
                property.setValue(PresetSlot);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element is the operation name with "Result" appended, which matches
                // the pattern used by every operation here.
                return (WebMethodResults)getResult(WebMethodResults.class, result, "GotoPresetResult", envelope);
            }
        }, "https://soap.example/TC2/GotoPreset", new CallContext());

    }

    /**
     * Asynchronous form of GotoPreset, wrapping the synchronous call.
     */
    public AsyncTask<Void,Void,OperationResult<WebMethodResults>> GotoPresetAsync(final String MAC, final String SessionID, final Integer PresetSlot)
    {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return GotoPreset(MAC, SessionID, PresetSlot);
            }
        }, "GotoPreset");

    }

    /**
     * Sends eight fields to InsertUpdatePartnerCamera in the parameter order shown. The four
     * String fields are left out when null; the Integer and Long fields are passed as given.
     */
    public WebMethodResults InsertUpdatePartnerCamera(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final Long LockId, final Integer PartitionId, final String PartnerCameraType) throws Exception
    {

        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "InsertUpdatePartnerCamera", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                // This operation's session element is spelled "sessionID" with a lowercase s,
                // unlike the "SessionID" used elsewhere. Element names are sent exactly as
                // written.
                property.name = "sessionID";
                property.type = String.class;
                property.setValue(sessionID != null ? sessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartnerId";
                property.type = Integer.class;
                property.setValue(PartnerId);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "LocationId";
                property.type = Long.class;
                property.setValue(LocationId);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartnerCameraSerialNumber";
                property.type = String.class;
                property.setValue(PartnerCameraSerialNumber != null ? PartnerCameraSerialNumber : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartnerCameraName";
                property.type = String.class;
                property.setValue(PartnerCameraName != null ? PartnerCameraName : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "LockId";
                property.type = Long.class;
                property.setValue(LockId);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartitionId";
                property.type = Integer.class;
                property.setValue(PartitionId);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "PartnerCameraType";
                property.type = String.class;
                property.setValue(PartnerCameraType != null ? PartnerCameraType : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "InsertUpdatePartnerCameraResult", envelope);
            }
        }, "https://soap.example/TC2/InsertUpdatePartnerCamera", new CallContext());

    }

    /**
     * Asynchronous form of InsertUpdatePartnerCamera. It must pass the eight arguments in the same
     * order as the synchronous signature.
     */
    public AsyncTask<Void,Void,OperationResult<WebMethodResults>> InsertUpdatePartnerCameraAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final Long LockId, final Integer PartitionId, final String PartnerCameraType)
    {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return InsertUpdatePartnerCamera(sessionID, PartnerId, LocationId, PartnerCameraSerialNumber, PartnerCameraName, LockId, PartitionId, PartnerCameraType);
            }
        }, "InsertUpdatePartnerCamera");

    }

    /**
     * Sends SessionID, UserID, ClientSoftwareTypeID and MobileDeviceID to
     * InsertUserMobileDeviceToken.
     */
    public InsertMobileDeviceTokenResult InsertUserMobileDeviceToken(final String SessionID, final Long UserID, final Long ClientSoftwareTypeID, final String MobileDeviceID) throws Exception
    {

        return (InsertMobileDeviceTokenResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "InsertUserMobileDeviceToken", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "UserID";
                property.type = Long.class;
                property.setValue(UserID);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "ClientSoftwareTypeID";
                property.type = Long.class;
                property.setValue(ClientSoftwareTypeID);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "MobileDeviceID";
                property.type = String.class;
                property.setValue(MobileDeviceID != null ? MobileDeviceID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response element name includes "User", but the result class does not. Each
                // must keep its own spelling.
                return (InsertMobileDeviceTokenResult)getResult(InsertMobileDeviceTokenResult.class, result, "InsertUserMobileDeviceTokenResult", envelope);
            }
        }, "https://soap.example/TC2/InsertUserMobileDeviceToken", new CallContext());

    }

    /**
     * Asynchronous form of InsertUserMobileDeviceToken.
     */
    public AsyncTask<Void,Void,OperationResult<InsertMobileDeviceTokenResult>> InsertUserMobileDeviceTokenAsync(final String SessionID, final Long UserID, final Long ClientSoftwareTypeID, final String MobileDeviceID)
    {

        return executeAsync(new Functions.IFunc<InsertMobileDeviceTokenResult>() {
            @Override
            public InsertMobileDeviceTokenResult Func() throws Exception {
                return InsertUserMobileDeviceToken(SessionID, UserID, ClientSoftwareTypeID, MobileDeviceID);
            }
        }, "InsertUserMobileDeviceToken");

    }

    /**
     * Sends MAC and SessionID to IsCameraAvailable. Either one is left out of the request when
     * null.
     */
    public WebMethodResults IsCameraAvailable(final String MAC, final String SessionID) throws Exception
    {

        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "IsCameraAvailable", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "MAC";
                property.type = String.class;
                property.setValue(MAC != null ? MAC : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "IsCameraAvailableResult", envelope);
            }
        }, "https://soap.example/TC2/IsCameraAvailable", new CallContext());

    }

    /**
     * Asynchronous form of IsCameraAvailable.
     */
    public AsyncTask<Void,Void,OperationResult<WebMethodResults>> IsCameraAvailableAsync(final String MAC, final String SessionID)
    {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return IsCameraAvailable(MAC, SessionID);
            }
        }, "IsCameraAvailable");

    }

    /**
     * Sends SessionID and a UserNameInfo object to IsUserNameValid. The parameter has the same
     * name as its type.
     */
    public IsUserNameValidResults IsUserNameValid(final String SessionID, final UserNameInfo UserNameInfo) throws Exception
    {

        return (IsUserNameValidResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // UserNameInfo.class still names the type, not the parameter, because a class
                // literal can only take a type name. Renaming either one does not change this
                // line's meaning.
                envelope.addMapping("https://soap.example/TC2/", "UserNameInfo", UserNameInfo.class);
                SoapObject request = e_2.j("https://soap.example/TC2/", "IsUserNameValid", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "UserNameInfo";
                // The declared type here is the complex class itself, whereas the array field in
                // GetZonesListInStateEx_V1 uses the vector marker.
                property.type = UserNameInfo.class;
                property.setValue(UserNameInfo != null ? UserNameInfo : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result class name is plural (IsUserNameValidResults), while the response
                // element is singular (IsUserNameValidResult).
                return (IsUserNameValidResults)getResult(IsUserNameValidResults.class, result, "IsUserNameValidResult", envelope);
            }
        }, "https://soap.example/TC2/IsUserNameValid", new CallContext());

    }

    /**
     * Asynchronous form of IsUserNameValid.
     */
    public AsyncTask<Void,Void,OperationResult<IsUserNameValidResults>> IsUserNameValidAsync(final String SessionID, final UserNameInfo UserNameInfo)
    {

        return executeAsync(new Functions.IFunc<IsUserNameValidResults>() {
            @Override
            public IsUserNameValidResults Func() throws Exception {
                return IsUserNameValid(SessionID, UserNameInfo);
            }
        }, "IsUserNameValid");

    }

    /**
     * Sends only SessionID to KeepAlive. If SessionID is null, the request carries no fields at
     * all.
     */
    public WebMethodResults KeepAlive(final String SessionID) throws Exception
    {

        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "KeepAlive", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "SessionID";
                property.type = String.class;
                property.setValue(SessionID != null ? SessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "KeepAliveResult", envelope);
            }
        }, "https://soap.example/TC2/KeepAlive", new CallContext());

    }

    /**
     * Asynchronous form of KeepAlive.
     */
    public AsyncTask<Void,Void,OperationResult<WebMethodResults>> KeepAliveAsync(final String SessionID)
    {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return KeepAlive(SessionID);
            }
        }, "KeepAlive");

    }

    /**
     * Sends sessionID and MessageBody to LogActivity. Both elements are left out when null.
     */
    public WebMethodResults LogActivity(final String sessionID, final String MessageBody) throws Exception
    {

        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "LogActivity", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                // The lowercase "sessionID" element name is specific to this operation and must
                // stay as written.
                property.name = "sessionID";
                property.type = String.class;
                property.setValue(sessionID != null ? sessionID : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "MessageBody";
                property.type = String.class;
                property.setValue(MessageBody != null ? MessageBody : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "LogActivityResult", envelope);
            }
        }, "https://soap.example/TC2/LogActivity", new CallContext());

    }

    /**
     * Asynchronous form of LogActivity.
     */
    public AsyncTask<Void,Void,OperationResult<WebMethodResults>> LogActivityAsync(final String sessionID, final String MessageBody)
    {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return LogActivity(sessionID, MessageBody);
            }
        }, "LogActivity");

    }

    /**
     * Sends userName, password, ApplicationID, ApplicationVersion and LocaleCode, in that order,
     * and returns the session details. No SessionID is sent in this call.
     */
    public SessionDetailResults LoginAndGetSessionDetails(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode) throws Exception
    {

        return (SessionDetailResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://soap.example/TC2/", "LoginAndGetSessionDetails", envelope);
                PropertyInfo property;
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "userName";
                property.type = String.class;
                property.setValue(userName != null ? userName : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "password";
                property.type = String.class;
                property.setValue(password != null ? password : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "ApplicationID";
                property.type = Integer.class;
                // ApplicationID is the only non-String field in this request. A null value is
                // passed as null, not skipped.
                property.setValue(ApplicationID);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "ApplicationVersion";
                property.type = String.class;
                property.setValue(ApplicationVersion != null ? ApplicationVersion : SoapPrimitive.NullSkip);
                request.addProperty(property);
                property = new PropertyInfo();
                property.namespace = "https://soap.example/TC2/";
                property.name = "LocaleCode";
                property.type = String.class;
                property.setValue(LocaleCode != null ? LocaleCode : SoapPrimitive.NullSkip);
                request.addProperty(property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (SessionDetailResults)getResult(SessionDetailResults.class, result, "LoginAndGetSessionDetailsResult", envelope);
            }
        }, "https://soap.example/TC2/LoginAndGetSessionDetails", new CallContext());

    }

    /**
     * Asynchronous form of LoginAndGetSessionDetails. The credentials are captured in the task
     * until it runs.
     */
    public AsyncTask<Void,Void,OperationResult<SessionDetailResults>> LoginAndGetSessionDetailsAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode)
    {

        return executeAsync(new Functions.IFunc<SessionDetailResults>() {
            @Override
            public SessionDetailResults Func() throws Exception {
                return LoginAndGetSessionDetails(userName, password, ApplicationID, ApplicationVersion, LocaleCode);
            }
        }, "LoginAndGetSessionDetails");

    }

}
