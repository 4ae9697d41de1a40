package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

import soapcall.CallContext;

/**
 * Client for the TC2 SOAP service. Each operation comes as a blocking method and an Async twin
 * that calls it. The namespace, element names and SOAP action strings below must match the service
 * byte for byte, including letter case. Renaming a Java parameter is harmless, but changing a
 * quoted name alters the request on the wire.
 */
public class svcTC2APISoap12 {

    /**
     * One instance per call. execute receives it and uses CreateSoapEnvelope to build the request
     * and ProcessResult to turn the raw response into the typed result.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Blocking call that sends SessionID, ManageUserId, UserTypeId and AdditionalInput, in that
     * order, and returns the response cast to UserDetailResults. Any Exception from execute
     * reaches the caller unchanged.
     */
    public UserDetailResults GetUserDetails(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) throws Exception {
        // A new CallContext is made for every call and is only handed to execute, so no state
        // carries over between calls.
        CallContext callContext = new CallContext();

        // The action string passed with this object is the namespace followed by the operation
        // name. Keep it in step with the operation name given to e_2.j.
        return (UserDetailResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // The same namespace string is repeated on every PropertyInfo below. If it
                // changes, every occurrence in this class must change with it.
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUserDetails", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                // A null String is never sent as null. It is replaced by m_2.l, so callers cannot
                // tell the two cases apart in the request.
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                // Each PropertyInfo except the last is handed to a_2.i together with __soapReq,
                // and the next PropertyInfo comes back from that call. Reordering these blocks
                // changes the order in which the properties reach __soapReq.
                PropertyInfo __ManageUserIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __ManageUserIdPI.namespace = "https://services.vendor.example/TC2/";
                __ManageUserIdPI.name = "ManageUserId";
                __ManageUserIdPI.type = Long.class;
                // Long and Integer arguments get no null substitution, unlike the Strings. A null
                // here is stored in the PropertyInfo as it is.
                __ManageUserIdPI.value = ManageUserId;

                PropertyInfo __UserTypeIdPI = android.support.v4.media.a_2.i(__soapReq, __ManageUserIdPI);
                __UserTypeIdPI.namespace = "https://services.vendor.example/TC2/";
                __UserTypeIdPI.name = "UserTypeId";
                __UserTypeIdPI.type = Integer.class;
                __UserTypeIdPI.value = UserTypeId;

                PropertyInfo __AdditionalInputPI = android.support.v4.media.a_2.i(__soapReq, __UserTypeIdPI);
                __AdditionalInputPI.namespace = "https://services.vendor.example/TC2/";
                __AdditionalInputPI.name = "AdditionalInput";
                __AdditionalInputPI.type = String.class;
                __AdditionalInputPI.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                // Only the final property is passed to addProperty directly. When adding a
                // parameter, it must go through a_2.i like the ones before it, and the new last
                // one must be the one given to addProperty.
                __soapReq.addProperty(__AdditionalInputPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                // The element name is the operation name plus "Result". A wrong name here leaves
                // getResult looking for an element that is not in the response.
                return (UserDetailResults) getResult(UserDetailResults.class, __res, "GetUserDetailsResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUserDetails", callContext);
    }

    /**
     * Non-blocking form of GetUserDetails. The arguments are captured as finals and the blocking
     * method runs inside Func, so its Exception is not thrown here. It goes to executeAsync, which
     * is given the operation name as well.
     */
    public AsyncTask<Void, Void, OperationResult<UserDetailResults>> GetUserDetailsAsync(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<UserDetailResults>() {
            @Override
            public UserDetailResults Func() throws Exception {
                // Calls the blocking method with the captured values, so null handling is exactly
                // as in GetUserDetails.
                return GetUserDetails(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetUserDetails");
    }

    /**
     * Takes the same arguments as GetUserDetails. The request differs only in the operation name,
     * the SOAP action and the expected result element, and the response is cast to
     * UserDetailsExResults.
     */
    public UserDetailsExResults GetUserDetailsEx(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();

        return (UserDetailsExResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUserDetailsEx", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                PropertyInfo __ManageUserIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __ManageUserIdPI.namespace = "https://services.vendor.example/TC2/";
                __ManageUserIdPI.name = "ManageUserId";
                __ManageUserIdPI.type = Long.class;
                __ManageUserIdPI.value = ManageUserId;

                PropertyInfo __UserTypeIdPI = android.support.v4.media.a_2.i(__soapReq, __ManageUserIdPI);
                __UserTypeIdPI.namespace = "https://services.vendor.example/TC2/";
                __UserTypeIdPI.name = "UserTypeId";
                __UserTypeIdPI.type = Integer.class;
                __UserTypeIdPI.value = UserTypeId;

                PropertyInfo __AdditionalInputPI = android.support.v4.media.a_2.i(__soapReq, __UserTypeIdPI);
                __AdditionalInputPI.namespace = "https://services.vendor.example/TC2/";
                __AdditionalInputPI.name = "AdditionalInput";
                __AdditionalInputPI.type = String.class;
                __AdditionalInputPI.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                __soapReq.addProperty(__AdditionalInputPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (UserDetailsExResults) getResult(UserDetailsExResults.class, __res, "GetUserDetailsExResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUserDetailsEx", callContext);
    }

    /**
     * Non-blocking form of GetUserDetailsEx. Any Exception from the blocking call is raised inside
     * Func.
     */
    public AsyncTask<Void, Void, OperationResult<UserDetailsExResults>> GetUserDetailsExAsync(final String SessionID, final Long ManageUserId, final Integer UserTypeId, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<UserDetailsExResults>() {
            @Override
            public UserDetailsExResults Func() throws Exception {
                return GetUserDetailsEx(SessionID, ManageUserId, UserTypeId, AdditionalInput);
            }
        }, "GetUserDetailsEx");
    }

    /**
     * Two-parameter request: SessionID, then UserId. A null UserId is sent as null.
     */
    public UserInfoResults GetUserInfo(final String SessionID, final Long UserId) throws Exception {
        CallContext callContext = new CallContext();

        return (UserInfoResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUserInfo", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                // With only two properties, the first goes through a_2.i and the second is added
                // directly.
                PropertyInfo __UserIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __UserIdPI.namespace = "https://services.vendor.example/TC2/";
                __UserIdPI.name = "UserId";
                __UserIdPI.type = Long.class;
                __UserIdPI.value = UserId;
                __soapReq.addProperty(__UserIdPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (UserInfoResults) getResult(UserInfoResults.class, __res, "GetUserInfoResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUserInfo", callContext);
    }

    /**
     * Non-blocking form of GetUserInfo.
     */
    public AsyncTask<Void, Void, OperationResult<UserInfoResults>> GetUserInfoAsync(final String SessionID, final Long UserId) {
        return executeAsync(new Functions.IFunc<UserInfoResults>() {
            @Override
            public UserInfoResults Func() throws Exception {
                return GetUserInfo(SessionID, UserId);
            }
        }, "GetUserInfo");
    }

    /**
     * Same request shape as GetUserInfo under a different operation name. The result is cast to
     * UserDetailsPartitionResults.
     */
    public UserDetailsPartitionResults GetUserPartitionAuthority(final String SessionID, final Long UserId) throws Exception {
        CallContext callContext = new CallContext();

        return (UserDetailsPartitionResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUserPartitionAuthority", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                PropertyInfo __UserIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __UserIdPI.namespace = "https://services.vendor.example/TC2/";
                __UserIdPI.name = "UserId";
                __UserIdPI.type = Long.class;
                __UserIdPI.value = UserId;
                __soapReq.addProperty(__UserIdPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (UserDetailsPartitionResults) getResult(UserDetailsPartitionResults.class, __res, "GetUserPartitionAuthorityResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUserPartitionAuthority", callContext);
    }

    /**
     * Non-blocking form of GetUserPartitionAuthority.
     */
    public AsyncTask<Void, Void, OperationResult<UserDetailsPartitionResults>> GetUserPartitionAuthorityAsync(final String SessionID, final Long UserId) {
        return executeAsync(new Functions.IFunc<UserDetailsPartitionResults>() {
            @Override
            public UserDetailsPartitionResults Func() throws Exception {
                return GetUserPartitionAuthority(SessionID, UserId);
            }
        }, "GetUserPartitionAuthority");
    }

    /**
     * The only parameter is SessionID. Because it is also the last one, it goes straight to
     * addProperty and a_2.i is never called.
     */
    public UserConfigurationResults GetUsers(final String SessionID) throws Exception {
        CallContext callContext = new CallContext();

        return (UserConfigurationResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUsers", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;
                // Without this line the request would carry no parameters at all.
                __soapReq.addProperty(__SessionIDPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (UserConfigurationResults) getResult(UserConfigurationResults.class, __res, "GetUsersResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUsers", callContext);
    }

    /**
     * Non-blocking form of GetUsers.
     */
    public AsyncTask<Void, Void, OperationResult<UserConfigurationResults>> GetUsersAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<UserConfigurationResults>() {
            @Override
            public UserConfigurationResults Func() throws Exception {
                return GetUsers(SessionID);
            }
        }, "GetUsers");
    }

    /**
     * Sends SessionID, LocationID and AdditionalInput. LocationID is spelled with a capital D
     * here, unlike the LocationId in the video operations.
     */
    public UserListResults GetUsersEx(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();

        return (UserListResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetUsersEx", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                // LocationID is passed as given, so null is allowed through.
                PropertyInfo __LocationIDPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __LocationIDPI.namespace = "https://services.vendor.example/TC2/";
                __LocationIDPI.name = "LocationID";
                __LocationIDPI.type = Long.class;
                __LocationIDPI.value = LocationID;

                PropertyInfo __AdditionalInputPI = android.support.v4.media.a_2.i(__soapReq, __LocationIDPI);
                __AdditionalInputPI.namespace = "https://services.vendor.example/TC2/";
                __AdditionalInputPI.name = "AdditionalInput";
                __AdditionalInputPI.type = String.class;
                __AdditionalInputPI.value = AdditionalInput == null ? m_2.l : AdditionalInput;
                __soapReq.addProperty(__AdditionalInputPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (UserListResults) getResult(UserListResults.class, __res, "GetUsersExResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetUsersEx", callContext);
    }

    /**
     * Non-blocking form of GetUsersEx.
     */
    public AsyncTask<Void, Void, OperationResult<UserListResults>> GetUsersExAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<UserListResults>() {
            @Override
            public UserListResults Func() throws Exception {
                return GetUsersEx(SessionID, LocationID, AdditionalInput);
            }
        }, "GetUsersEx");
    }

    /**
     * This operation spells its elements SessionId and LocationId, with lowercase d. Those
     * spellings must be kept even though other operations use SessionID.
     */
    public VAVCameraResult GetVAVCameraZoneInfo(final String SessionId, final Long LocationId) throws Exception {
        CallContext callContext = new CallContext();

        return (VAVCameraResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetVAVCameraZoneInfo", __envelope);

                PropertyInfo __SessionIdPI = new PropertyInfo();
                __SessionIdPI.namespace = "https://services.vendor.example/TC2/";
                // Lowercase d, to match this operation's element name.
                __SessionIdPI.name = "SessionId";
                __SessionIdPI.type = String.class;
                __SessionIdPI.value = SessionId == null ? m_2.l : SessionId;

                PropertyInfo __LocationIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIdPI);
                __LocationIdPI.namespace = "https://services.vendor.example/TC2/";
                __LocationIdPI.name = "LocationId";
                __LocationIdPI.type = Long.class;
                __LocationIdPI.value = LocationId;
                __soapReq.addProperty(__LocationIdPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (VAVCameraResult) getResult(VAVCameraResult.class, __res, "GetVAVCameraZoneInfoResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetVAVCameraZoneInfo", callContext);
    }

    /**
     * Non-blocking form of GetVAVCameraZoneInfo.
     */
    public AsyncTask<Void, Void, OperationResult<VAVCameraResult>> GetVAVCameraZoneInfoAsync(final String SessionId, final Long LocationId) {
        return executeAsync(new Functions.IFunc<VAVCameraResult>() {
            @Override
            public VAVCameraResult Func() throws Exception {
                return GetVAVCameraZoneInfo(SessionId, LocationId);
            }
        }, "GetVAVCameraZoneInfo");
    }

    /**
     * Four parameters in order: SessionId, LocationId, FilterClass, EventRecordId. Only SessionId
     * gets null substitution, and the three numeric values are sent as given.
     */
    public VideoFileURLResult GetVideoFileURLs(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId) throws Exception {
        CallContext callContext = new CallContext();

        return (VideoFileURLResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetVideoFileURLs", __envelope);

                PropertyInfo __SessionIdPI = new PropertyInfo();
                __SessionIdPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIdPI.name = "SessionId";
                __SessionIdPI.type = String.class;
                __SessionIdPI.value = SessionId == null ? m_2.l : SessionId;

                PropertyInfo __LocationIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIdPI);
                __LocationIdPI.namespace = "https://services.vendor.example/TC2/";
                __LocationIdPI.name = "LocationId";
                __LocationIdPI.type = Long.class;
                __LocationIdPI.value = LocationId;

                PropertyInfo __FilterClassPI = android.support.v4.media.a_2.i(__soapReq, __LocationIdPI);
                __FilterClassPI.namespace = "https://services.vendor.example/TC2/";
                __FilterClassPI.name = "FilterClass";
                __FilterClassPI.type = Integer.class;
                __FilterClassPI.value = FilterClass;

                // EventRecordId is the last property, so it is the one passed to addProperty
                // below.
                PropertyInfo __EventRecordIdPI = android.support.v4.media.a_2.i(__soapReq, __FilterClassPI);
                __EventRecordIdPI.namespace = "https://services.vendor.example/TC2/";
                __EventRecordIdPI.name = "EventRecordId";
                __EventRecordIdPI.type = Long.class;
                __EventRecordIdPI.value = EventRecordId;
                __soapReq.addProperty(__EventRecordIdPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (VideoFileURLResult) getResult(VideoFileURLResult.class, __res, "GetVideoFileURLsResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetVideoFileURLs", callContext);
    }

    /**
     * Non-blocking form of GetVideoFileURLs.
     */
    public AsyncTask<Void, Void, OperationResult<VideoFileURLResult>> GetVideoFileURLsAsync(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId) {
        return executeAsync(new Functions.IFunc<VideoFileURLResult>() {
            @Override
            public VideoFileURLResult Func() throws Exception {
                return GetVideoFileURLs(SessionId, LocationId, FilterClass, EventRecordId);
            }
        }, "GetVideoFileURLs");
    }

    /**
     * Same parameters and spellings as GetVideoFileURLs. The response is read from
     * GetVideoFileURLsExResult and cast to VideoFileURLExResult.
     */
    public VideoFileURLExResult GetVideoFileURLsEx(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId) throws Exception {
        CallContext callContext = new CallContext();

        return (VideoFileURLExResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetVideoFileURLsEx", __envelope);

                PropertyInfo __SessionIdPI = new PropertyInfo();
                __SessionIdPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIdPI.name = "SessionId";
                __SessionIdPI.type = String.class;
                __SessionIdPI.value = SessionId == null ? m_2.l : SessionId;

                PropertyInfo __LocationIdPI = android.support.v4.media.a_2.i(__soapReq, __SessionIdPI);
                __LocationIdPI.namespace = "https://services.vendor.example/TC2/";
                __LocationIdPI.name = "LocationId";
                __LocationIdPI.type = Long.class;
                __LocationIdPI.value = LocationId;

                PropertyInfo __FilterClassPI = android.support.v4.media.a_2.i(__soapReq, __LocationIdPI);
                __FilterClassPI.namespace = "https://services.vendor.example/TC2/";
                __FilterClassPI.name = "FilterClass";
                __FilterClassPI.type = Integer.class;
                __FilterClassPI.value = FilterClass;

                PropertyInfo __EventRecordIdPI = android.support.v4.media.a_2.i(__soapReq, __FilterClassPI);
                __EventRecordIdPI.namespace = "https://services.vendor.example/TC2/";
                __EventRecordIdPI.name = "EventRecordId";
                __EventRecordIdPI.type = Long.class;
                __EventRecordIdPI.value = EventRecordId;
                __soapReq.addProperty(__EventRecordIdPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (VideoFileURLExResult) getResult(VideoFileURLExResult.class, __res, "GetVideoFileURLsExResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetVideoFileURLsEx", callContext);
    }

    /**
     * Non-blocking form of GetVideoFileURLsEx.
     */
    public AsyncTask<Void, Void, OperationResult<VideoFileURLExResult>> GetVideoFileURLsExAsync(final String SessionId, final Long LocationId, final Integer FilterClass, final Long EventRecordId) {
        return executeAsync(new Functions.IFunc<VideoFileURLExResult>() {
            @Override
            public VideoFileURLExResult Func() throws Exception {
                return GetVideoFileURLsEx(SessionId, LocationId, FilterClass, EventRecordId);
            }
        }, "GetVideoFileURLsEx");
    }

    /**
     * The third element is AdditionalInfo, not AdditionalInput as in the user operations. The two
     * spellings must not be merged.
     */
    public VideoPIRCaptureTypesResults GetVideoPIRCaptureTypes(final String SessionID, final Integer DeviceClassID, final String AdditionalInfo) throws Exception {
        CallContext callContext = new CallContext();

        return (VideoPIRCaptureTypesResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.vendor.example/TC2/", "GetVideoPIRCaptureTypes", __envelope);

                PropertyInfo __SessionIDPI = new PropertyInfo();
                __SessionIDPI.namespace = "https://services.vendor.example/TC2/";
                __SessionIDPI.name = "SessionID";
                __SessionIDPI.type = String.class;
                __SessionIDPI.value = SessionID == null ? m_2.l : SessionID;

                // DeviceClassID is an Integer and is sent without null substitution.
                PropertyInfo __DeviceClassIDPI = android.support.v4.media.a_2.i(__soapReq, __SessionIDPI);
                __DeviceClassIDPI.namespace = "https://services.vendor.example/TC2/";
                __DeviceClassIDPI.name = "DeviceClassID";
                __DeviceClassIDPI.type = Integer.class;
                __DeviceClassIDPI.value = DeviceClassID;

                PropertyInfo __AdditionalInfoPI = android.support.v4.media.a_2.i(__soapReq, __DeviceClassIDPI);
                __AdditionalInfoPI.namespace = "https://services.vendor.example/TC2/";
                __AdditionalInfoPI.name = "AdditionalInfo";
                __AdditionalInfoPI.type = String.class;
                // Like AdditionalInput elsewhere, a null AdditionalInfo becomes m_2.l.
                __AdditionalInfoPI.value = AdditionalInfo == null ? m_2.l : AdditionalInfo;
                __soapReq.addProperty(__AdditionalInfoPI);

                return __envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __res) {
                return (VideoPIRCaptureTypesResults) getResult(VideoPIRCaptureTypesResults.class, __res, "GetVideoPIRCaptureTypesResult", __envelope);
            }
        }, "https://services.vendor.example/TC2/GetVideoPIRCaptureTypes", callContext);
    }

    /**
     * Non-blocking form of GetVideoPIRCaptureTypes.
     */
    public AsyncTask<Void, Void, OperationResult<VideoPIRCaptureTypesResults>> GetVideoPIRCaptureTypesAsync(final String SessionID, final Integer DeviceClassID, final String AdditionalInfo) {
        return executeAsync(new Functions.IFunc<VideoPIRCaptureTypesResults>() {
            @Override
            public VideoPIRCaptureTypesResults Func() throws Exception {
                return GetVideoPIRCaptureTypes(SessionID, DeviceClassID, AdditionalInfo);
            }
        }, "GetVideoPIRCaptureTypes");
    }

}
