package com.obrinia.wcf;

import android.os.AsyncTask;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

import soapcall.CallContext;

// SOAP-call wrappers for the user-management and security-system operations, each
// with a synchronous form and an asynchronous form.
public class svcTC2APISoap {

    /**
     * Each operation implements this once in an anonymous class. CreateSoapEnvelope builds a fresh
     * request envelope, and ProcessResult turns the response into that operation's result type.
     * Every synchronous method below passes one to execute, together with the SOAP action and a
     * new CallContext.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject);
    }

    /**
     * Each call builds its own envelope and CallContext, so no request state is shared between
     * calls. Null strings are replaced by m_2.l. UserId and UserTypeID are sent as given,
     * including null.
     */
    public DeleteUserResults DeleteUser(final String SessionID, final Long UserId, final Integer UserTypeID, final String AdditionalInput)throws Exception {
        CallContext callContext = new CallContext();
        return (DeleteUserResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DeleteUser", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                // Properties are filled in the method's parameter order. Each finished property is
                // handed to a_2.i with request, and the return value becomes the next property to
                // fill. Keep this chain in parameter order when adding or removing arguments.
                PropertyInfo _UserId = android.support.v4.media.a_2.i(request, _SessionID);
                _UserId.namespace = "https://services.tc2api.example/TC2/";
                _UserId.name = "UserId";

                _UserId.type = PropertyInfo.LONG_CLASS;
                _UserId.value = UserId;
                PropertyInfo _UserTypeID = android.support.v4.media.a_2.i(request, _UserId);
                _UserTypeID.namespace = "https://services.tc2api.example/TC2/";
                _UserTypeID.name = "UserTypeID";

                _UserTypeID.type = PropertyInfo.INTEGER_CLASS;
                _UserTypeID.value = UserTypeID;
                PropertyInfo _AdditionalInput = android.support.v4.media.a_2.i(request, _UserTypeID);
                _AdditionalInput.namespace = "https://services.tc2api.example/TC2/";
                _AdditionalInput.name = "AdditionalInput";

                _AdditionalInput.type = PropertyInfo.STRING_CLASS;
                _AdditionalInput.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                // Only the last property in the chain goes straight to request.addProperty,
                // because nothing follows it.
                request.addProperty(_AdditionalInput);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // The response element is the operation name plus "Result". The class passed to
                // getResult and both casts must name the same type, or the cast throws
                // ClassCastException.
                return (DeleteUserResults)svcTC2APISoap.this.getResult(DeleteUserResults.class, soapObject, "DeleteUserResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DeleteUser", callContext);
    }

    /**
     * The returned task runs the synchronous DeleteUser with the captured arguments. The string
     * passed to executeAsync is the operation name and must match the synchronous method it wraps.
     */
    public AsyncTask<Void, Void, OperationResult<DeleteUserResults>> DeleteUserAsync(final String SessionID, final Long UserId, final Integer UserTypeID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<DeleteUserResults>() {
            @Override
            public DeleteUserResults Func() throws Exception {
                return DeleteUser(SessionID,UserId,UserTypeID,AdditionalInput);
            }
        }, "DeleteUser");
    }

    /**
     * Only SessionID and UserId are sent. A null SessionID is replaced by m_2.l, while a null
     * UserId is sent as is.
     */
    public DeleteUserInfoResults DeleteUserInfo(final String SessionID, final Long UserId)throws Exception {
        CallContext callContext = new CallContext();
        return (DeleteUserInfoResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DeleteUserInfo", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _UserId = android.support.v4.media.a_2.i(request, _SessionID);
                _UserId.namespace = "https://services.tc2api.example/TC2/";
                _UserId.name = "UserId";

                _UserId.type = PropertyInfo.LONG_CLASS;
                _UserId.value = UserId;
                request.addProperty(_UserId);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return (DeleteUserInfoResults)svcTC2APISoap.this.getResult(DeleteUserInfoResults.class, soapObject, "DeleteUserInfoResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DeleteUserInfo", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<DeleteUserInfoResults>> DeleteUserInfoAsync(final String SessionID, final Long UserId) {
        return executeAsync(new Functions.IFunc<DeleteUserInfoResults>() {
            @Override
            public DeleteUserInfoResults Func() throws Exception {
                return DeleteUserInfo(SessionID,UserId);
            }
        }, "DeleteUserInfo");
    }

    /**
     * Unlike the other operations, MAC comes before SessionID here, and the request keeps that
     * order. X and Y are boxed Integers sent as given, so null is passed through rather than
     * replaced.
     */
    public WebMethodResults DirectPanTilt(final String MAC, final String SessionID, final Integer X, final Integer Y)throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DirectPanTilt", soapEnvelope);

                PropertyInfo _MAC = new PropertyInfo();
                _MAC.namespace = "https://services.tc2api.example/TC2/";
                _MAC.name = "MAC";

                _MAC.type = PropertyInfo.STRING_CLASS;
                _MAC.value = MAC == null ? m_2.l : MAC;
                PropertyInfo _SessionID = android.support.v4.media.a_2.i(request, _MAC);
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                // X follows SessionID and Y follows X, matching the order of the method
                // parameters.
                PropertyInfo _X = android.support.v4.media.a_2.i(request, _SessionID);
                _X.namespace = "https://services.tc2api.example/TC2/";
                _X.name = "X";

                _X.type = PropertyInfo.INTEGER_CLASS;
                _X.value = X;
                PropertyInfo _Y = android.support.v4.media.a_2.i(request, _X);
                _Y.namespace = "https://services.tc2api.example/TC2/";
                _Y.name = "Y";

                _Y.type = PropertyInfo.INTEGER_CLASS;
                _Y.value = Y;
                request.addProperty(_Y);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return (WebMethodResults)svcTC2APISoap.this.getResult(WebMethodResults.class, soapObject, "DirectPanTiltResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DirectPanTilt", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DirectPanTiltAsync(final String MAC, final String SessionID, final Integer X, final Integer Y) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return DirectPanTilt(MAC,SessionID,X,Y);
            }
        }, "DirectPanTilt");
    }

    /**
     * StateToSet is a Boolean and is sent as given, including null. Only SessionID gets the m_2.l
     * substitution.
     */
    public DisableEnableUserResults DisableEnableUser(final String SessionID, final Long UserId, final Boolean StateToSet)throws Exception {
        CallContext callContext = new CallContext();
        return (DisableEnableUserResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DisableEnableUser", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _UserId = android.support.v4.media.a_2.i(request, _SessionID);
                _UserId.namespace = "https://services.tc2api.example/TC2/";
                _UserId.name = "UserId";

                _UserId.type = PropertyInfo.LONG_CLASS;
                _UserId.value = UserId;
                PropertyInfo _StateToSet = android.support.v4.media.a_2.i(request, _UserId);
                _StateToSet.namespace = "https://services.tc2api.example/TC2/";
                _StateToSet.name = "StateToSet";

                _StateToSet.type = PropertyInfo.BOOLEAN_CLASS;
                _StateToSet.value = StateToSet;
                request.addProperty(_StateToSet);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return (DisableEnableUserResults)svcTC2APISoap.this.getResult(DisableEnableUserResults.class, soapObject, "DisableEnableUserResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DisableEnableUser", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<DisableEnableUserResults>> DisableEnableUserAsync(final String SessionID, final Long UserId, final Boolean StateToSet) {
        return executeAsync(new Functions.IFunc<DisableEnableUserResults>() {
            @Override
            public DisableEnableUserResults Func() throws Exception {
                return DisableEnableUser(SessionID,UserId,StateToSet);
            }
        }, "DisableEnableUser");
    }

    /**
     * This returns the same DisableEnableUserResults type as DisableEnableUser, but sends two more
     * fields and reads a different response element. The property is spelled "UserTypeId" here but
     * "UserTypeID" in DeleteUser. XML element names are case-sensitive, so each spelling must stay
     * as it is.
     */
    public DisableEnableUserResults DisableEnableUserEx(final String SessionID, final Long UserId, final Integer UserTypeId, final Boolean StateToSet, final String AdditionalInput)throws Exception {
        CallContext callContext = new CallContext();
        return (DisableEnableUserResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DisableEnableUserEx", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _UserId = android.support.v4.media.a_2.i(request, _SessionID);
                _UserId.namespace = "https://services.tc2api.example/TC2/";
                _UserId.name = "UserId";

                _UserId.type = PropertyInfo.LONG_CLASS;
                _UserId.value = UserId;
                // UserTypeId sits between UserId and StateToSet, following the parameter order,
                // and AdditionalInput comes last.
                PropertyInfo _UserTypeId = android.support.v4.media.a_2.i(request, _UserId);
                _UserTypeId.namespace = "https://services.tc2api.example/TC2/";
                _UserTypeId.name = "UserTypeId";

                _UserTypeId.type = PropertyInfo.INTEGER_CLASS;
                _UserTypeId.value = UserTypeId;
                PropertyInfo _StateToSet = android.support.v4.media.a_2.i(request, _UserTypeId);
                _StateToSet.namespace = "https://services.tc2api.example/TC2/";
                _StateToSet.name = "StateToSet";

                _StateToSet.type = PropertyInfo.BOOLEAN_CLASS;
                _StateToSet.value = StateToSet;
                PropertyInfo _AdditionalInput = android.support.v4.media.a_2.i(request, _StateToSet);
                _AdditionalInput.namespace = "https://services.tc2api.example/TC2/";
                _AdditionalInput.name = "AdditionalInput";

                _AdditionalInput.type = PropertyInfo.STRING_CLASS;
                _AdditionalInput.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                request.addProperty(_AdditionalInput);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // The element name follows the operation ("DisableEnableUserExResult"), not the
                // return type. Reusing DisableEnableUserResult here would read the wrong element.
                return (DisableEnableUserResults)svcTC2APISoap.this.getResult(DisableEnableUserResults.class, soapObject, "DisableEnableUserExResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DisableEnableUserEx", callContext);
    }

    /**
     * This wraps DisableEnableUserEx. The five arguments are captured as finals and forwarded in
     * the same order as the synchronous signature.
     */
    public AsyncTask<Void, Void, OperationResult<DisableEnableUserResults>> DisableEnableUserExAsync(final String SessionID, final Long UserId, final Integer UserTypeId, final Boolean StateToSet, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<DisableEnableUserResults>() {
            @Override
            public DisableEnableUserResults Func() throws Exception {
                return DisableEnableUserEx(SessionID,UserId,UserTypeId,StateToSet,AdditionalInput);
            }
        }, "DisableEnableUserEx");
    }

    /**
     * LocationID and DeviceID are Longs and UserCode is an Integer. All three are sent as given,
     * and only SessionID has a null substitute.
     */
    public DisarmSecuritySystemResults DisarmSecuritySystem(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode)throws Exception {
        CallContext callContext = new CallContext();
        return (DisarmSecuritySystemResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DisarmSecuritySystem", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _LocationID = android.support.v4.media.a_2.i(request, _SessionID);
                _LocationID.namespace = "https://services.tc2api.example/TC2/";
                _LocationID.name = "LocationID";

                _LocationID.type = PropertyInfo.LONG_CLASS;
                _LocationID.value = LocationID;
                PropertyInfo _DeviceID = android.support.v4.media.a_2.i(request, _LocationID);
                _DeviceID.namespace = "https://services.tc2api.example/TC2/";
                _DeviceID.name = "DeviceID";

                _DeviceID.type = PropertyInfo.LONG_CLASS;
                _DeviceID.value = DeviceID;
                PropertyInfo _UserCode = android.support.v4.media.a_2.i(request, _DeviceID);
                _UserCode.namespace = "https://services.tc2api.example/TC2/";
                _UserCode.name = "UserCode";

                _UserCode.type = PropertyInfo.INTEGER_CLASS;
                _UserCode.value = UserCode;
                request.addProperty(_UserCode);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return (DisarmSecuritySystemResults)svcTC2APISoap.this.getResult(DisarmSecuritySystemResults.class, soapObject, "DisarmSecuritySystemResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DisarmSecuritySystem", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemResults>> DisarmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode) {
        return executeAsync(new Functions.IFunc<DisarmSecuritySystemResults>() {
            @Override
            public DisarmSecuritySystemResults Func() throws Exception {
                return DisarmSecuritySystem(SessionID,LocationID,DeviceID,UserCode);
            }
        }, "DisarmSecuritySystem");
    }

    /**
     * This sends the same fields as DisarmSecuritySystem plus Partitions, and it returns the same
     * DisarmSecuritySystemResults type. It reads "DisarmSecuritySystemPartitionsResult" from the
     * response.
     */
    public DisarmSecuritySystemResults DisarmSecuritySystemPartitions(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions)throws Exception {
        CallContext callContext = new CallContext();
        return (DisarmSecuritySystemResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                // The ArrayOfInt mapping is registered on this envelope only. Because every call
                // creates a new envelope, the mapping must be added each time before Partitions is
                // serialized under that element name.
                soapEnvelope.addMapping("https://services.tc2api.example/TC2/", "Partitions", ArrayOfInt.class);
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DisarmSecuritySystemPartitions", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _LocationID = android.support.v4.media.a_2.i(request, _SessionID);
                _LocationID.namespace = "https://services.tc2api.example/TC2/";
                _LocationID.name = "LocationID";

                _LocationID.type = PropertyInfo.LONG_CLASS;
                _LocationID.value = LocationID;
                PropertyInfo _DeviceID = android.support.v4.media.a_2.i(request, _LocationID);
                _DeviceID.namespace = "https://services.tc2api.example/TC2/";
                _DeviceID.name = "DeviceID";

                _DeviceID.type = PropertyInfo.LONG_CLASS;
                _DeviceID.value = DeviceID;
                PropertyInfo _UserCode = android.support.v4.media.a_2.i(request, _DeviceID);
                _UserCode.namespace = "https://services.tc2api.example/TC2/";
                _UserCode.name = "UserCode";

                _UserCode.type = PropertyInfo.INTEGER_CLASS;
                _UserCode.value = UserCode;
                PropertyInfo _Partitions = android.support.v4.media.a_2.i(request, _UserCode);
                _Partitions.namespace = "https://services.tc2api.example/TC2/";
                _Partitions.name = "Partitions";

                // Partitions is typed VECTOR_CLASS. A null Partitions is replaced by m_2.l, just
                // as the string fields are.
                _Partitions.type = PropertyInfo.VECTOR_CLASS;
                _Partitions.value = Partitions == null ? m_2.l : Partitions;
                request.addProperty(_Partitions);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                // The result type is shared with DisarmSecuritySystem, but the element name is
                // specific to this operation.
                return (DisarmSecuritySystemResults)svcTC2APISoap.this.getResult(DisarmSecuritySystemResults.class, soapObject, "DisarmSecuritySystemPartitionsResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/DisarmSecuritySystemPartitions", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemResults>> DisarmSecuritySystemPartitionsAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions) {
        return executeAsync(new Functions.IFunc<DisarmSecuritySystemResults>() {
            @Override
            public DisarmSecuritySystemResults Func() throws Exception {
                return DisarmSecuritySystemPartitions(SessionID,LocationID,DeviceID,UserCode,Partitions);
            }
        }, "DisarmSecuritySystemPartitions");
    }

    /**
     * This takes the same parameters as DisarmSecuritySystemPartitions, but it returns
     * DisarmSecuritySystemPartitionResults and reads "DisarmSecuritySystemPartitionsV1Result".
     * Keep the return type, getResult class and casts in step when changing either operation.
     */
    public DisarmSecuritySystemPartitionResults DisarmSecuritySystemPartitionsV1(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions)throws Exception {
        CallContext callContext = new CallContext();
        return (DisarmSecuritySystemPartitionResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope(){
                ExtendedSoapSerializationEnvelope soapEnvelope = svcTC2APISoap.this.createEnvelope();
                // This repeats the Partitions mapping on this call's own envelope. It is not
                // inherited from the other partitions operation.
                soapEnvelope.addMapping("https://services.tc2api.example/TC2/", "Partitions", ArrayOfInt.class);
                SoapObject request = androidx.activity.e_2.j("https://services.tc2api.example/TC2/", "DisarmSecuritySystemPartitionsV1", soapEnvelope);

                PropertyInfo _SessionID = new PropertyInfo();
                _SessionID.namespace = "https://services.tc2api.example/TC2/";
                _SessionID.name = "SessionID";

                _SessionID.type = PropertyInfo.STRING_CLASS;
                _SessionID.value = SessionID == null ? m_2.l : SessionID;
                PropertyInfo _LocationID = android.support.v4.media.a_2.i(request, _SessionID);
                _LocationID.namespace = "https://services.tc2api.example/TC2/";
                _LocationID.name = "LocationID";

                _LocationID.type = PropertyInfo.LONG_CLASS;
                _LocationID.value = LocationID;
                PropertyInfo _DeviceID = android.support.v4.media.a_2.i(request, _LocationID);
                _DeviceID.namespace = "https://services.tc2api.example/TC2/";
                _DeviceID.name = "DeviceID";

                _DeviceID.type = PropertyInfo.LONG_CLASS;
                _DeviceID.value = DeviceID;
                PropertyInfo _UserCode = android.support.v4.media.a_2.i(request, _DeviceID);
                _UserCode.namespace = "https://services.tc2api.example/TC2/";
                _UserCode.name = "UserCode";

                _UserCode.type = PropertyInfo.INTEGER_CLASS;
                _UserCode.value = UserCode;
                PropertyInfo _Partitions = android.support.v4.media.a_2.i(request, _UserCode);
                _Partitions.namespace = "https://services.tc2api.example/TC2/";
                _Partitions.name = "Partitions";

                _Partitions.type = PropertyInfo.VECTOR_CLASS;
                // The null handling and type match DisarmSecuritySystemPartitions: VECTOR_CLASS,
                // with m_2.l used when Partitions is null.
                _Partitions.value = Partitions == null ? m_2.l : Partitions;
                request.addProperty(_Partitions);
                return soapEnvelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object soapObject) {
                return (DisarmSecuritySystemPartitionResults)svcTC2APISoap.this.getResult(DisarmSecuritySystemPartitionResults.class, soapObject, "DisarmSecuritySystemPartitionsV1Result", envelope);
            }
        }, "https://services.tc2api.example/TC2/DisarmSecuritySystemPartitionsV1", callContext);
    }

    /**
     * The returned task runs DisarmSecuritySystemPartitionsV1 with the captured arguments. The
     * name passed to executeAsync includes the "V1" suffix, matching the synchronous method.
     */
    public AsyncTask<Void, Void, OperationResult<DisarmSecuritySystemPartitionResults>> DisarmSecuritySystemPartitionsV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer UserCode, final ArrayOfInt Partitions) {
        return executeAsync(new Functions.IFunc<DisarmSecuritySystemPartitionResults>() {
            @Override
            public DisarmSecuritySystemPartitionResults Func() throws Exception {
                return DisarmSecuritySystemPartitionsV1(SessionID,LocationID,DeviceID,UserCode,Partitions);
            }
        }, "DisarmSecuritySystemPartitionsV1");
    }

}
