package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// SOAP operations that get partition details, camera access tokens, activation status, clip keys,
// live streams and RTSP streams, each with an asynchronous wrapper. createEnvelope, execute,
// executeAsync and getResult are declared in other parts of this class.
public class svcTC2APISoap {

    /**
     * Each operation passes execute an implementation of this interface: CreateSoapEnvelope builds
     * the request envelope and ProcessResult turns the raw response into the typed result.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Sends SessionID, locationID, deviceID and the PartitionIDs vector, and returns the partition
     * details. Exceptions from building, sending or reading the call are thrown to the caller.
     */
    public SecurityPanelPartitionsResults GetPartitionsDetails(final String SessionID, final Long locationID, final Long deviceID, final ArrayOfInt PartitionIDs) throws Exception {
        // A new CallContext is made for every call, so no two calls share one.
        CallContext callContext = new CallContext();
        // The action string passed after the IWcfMethod is the namespace followed by the operation
        // name. It, the namespace and the operation name given to e_2.j must change together.
        return (SecurityPanelPartitionsResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                // Registers ArrayOfInt for this namespace and element name so ksoap2 can map the
                // PartitionIDs vector. This is the only operation here that needs a mapping, since
                // the others send only strings and numbers.
                __envelope.addMapping("https://services.example/TC2/", "PartitionIDs", ArrayOfInt.class);
                // ksoap2 writes properties in the order they are added, so the parameters are
                // added in the operation's own parameter order.
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartitionsDetails", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                // XML element names are case-sensitive and differ between operations (SessionID
                // here, sessionID or SessionId elsewhere). Keep each one exactly as written for
                // its operation.
                __info.setName("SessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                // A null string is never passed to setValue; SoapPrimitive.l takes its place. The
                // Long and Integer parameters below get no such substitution, so a null ID is set
                // as it is.
                __info.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                // The PropertyInfo returned by a_2.i is used for the next parameter, and every
                // field of it is set again before it is used.
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("locationID");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(locationID);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("deviceID");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(deviceID);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartitionIDs");
                __info.setType(PropertyInfo.VECTOR_CLASS);
                // As with the strings, a null PartitionIDs is replaced by SoapPrimitive.l rather
                // than sent as null.
                __info.setValue(PartitionIDs != null ? PartitionIDs : SoapPrimitive.l);
                // The last parameter is added with addProperty directly, not through a_2.i. A
                // parameter added after this one must follow the same pattern as the ones above.
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                // getResult is given the expected class and the response element name, which is
                // the operation name followed by "Result".
                return (SecurityPanelPartitionsResults) getResult(SecurityPanelPartitionsResults.class, __soapResult, "GetPartitionsDetailsResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartitionsDetails", callContext);
    }

    /**
     * Captures the parameters and runs the synchronous GetPartitionsDetails inside the task. The
     * string names the operation, and the task's result is an OperationResult wrapping
     * SecurityPanelPartitionsResults.
     */
    public AsyncTask<Void, Void, OperationResult<SecurityPanelPartitionsResults>> GetPartitionsDetailsAsync(final String SessionID, final Long locationID, final Long deviceID, final ArrayOfInt PartitionIDs) {
        return executeAsync(new Functions.IFunc<SecurityPanelPartitionsResults>() {
            public SecurityPanelPartitionsResults Func() throws Exception {
                return GetPartitionsDetails(SessionID, locationID, deviceID, PartitionIDs);
            }
        }, "GetPartitionsDetails");
    }

    /**
     * Sends the session, partner, location and camera serial number, and returns an
     * AccessTokenResult.
     */
    public AccessTokenResult GetPartnerCameraAccessToken(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception {
        CallContext callContext = new CallContext();
        return (AccessTokenResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraAccessToken", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("sessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerId");
                __info.setType(PropertyInfo.INTEGER_CLASS);
                __info.setValue(PartnerId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("partnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                // GetPartnerCameraRefreshToken returns the same AccessTokenResult type, but each
                // operation is read from its own result element.
                return (AccessTokenResult) getResult(AccessTokenResult.class, __soapResult, "GetPartnerCameraAccessTokenResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraAccessToken", callContext);
    }

    /**
     * Runs GetPartnerCameraAccessToken inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<AccessTokenResult>> GetPartnerCameraAccessTokenAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<AccessTokenResult>() {
            public AccessTokenResult Func() throws Exception {
                return GetPartnerCameraAccessToken(sessionID, PartnerId, LocationId, partnerCameraSerialNumber);
            }
        }, "GetPartnerCameraAccessToken");
    }

    /**
     * Unlike the other camera calls, this one sends no PartnerId. Its parameters are SessionId,
     * LocationId and PartnerCameraSerialNumber, with capitalised element names.
     */
    public CameraActivationStatusResult GetPartnerCameraActivationStatus(final String SessionId, final Long LocationId, final String PartnerCameraSerialNumber) throws Exception {
        CallContext callContext = new CallContext();
        return (CameraActivationStatusResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraActivationStatus", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("SessionId");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(PartnerCameraSerialNumber != null ? PartnerCameraSerialNumber : SoapPrimitive.l);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                return (CameraActivationStatusResult) getResult(CameraActivationStatusResult.class, __soapResult, "GetPartnerCameraActivationStatusResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraActivationStatus", callContext);
    }

    /**
     * Runs GetPartnerCameraActivationStatus inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<CameraActivationStatusResult>> GetPartnerCameraActivationStatusAsync(final String SessionId, final Long LocationId, final String PartnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<CameraActivationStatusResult>() {
            public CameraActivationStatusResult Func() throws Exception {
                return GetPartnerCameraActivationStatus(SessionId, LocationId, PartnerCameraSerialNumber);
            }
        }, "GetPartnerCameraActivationStatus");
    }

    /**
     * Adds deviceEventId as a Long after the serial number, to identify the event whose clip key
     * is requested.
     */
    public ClipKeyResponseResult GetPartnerCameraClipKey(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long deviceEventId) throws Exception {
        CallContext callContext = new CallContext();
        return (ClipKeyResponseResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraClipKey", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("sessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerId");
                __info.setType(PropertyInfo.INTEGER_CLASS);
                __info.setValue(PartnerId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("partnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("deviceEventId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(deviceEventId);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                return (ClipKeyResponseResult) getResult(ClipKeyResponseResult.class, __soapResult, "GetPartnerCameraClipKeyResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraClipKey", callContext);
    }

    /**
     * Runs GetPartnerCameraClipKey inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<ClipKeyResponseResult>> GetPartnerCameraClipKeyAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long deviceEventId) {
        return executeAsync(new Functions.IFunc<ClipKeyResponseResult>() {
            public ClipKeyResponseResult Func() throws Exception {
                return GetPartnerCameraClipKey(sessionID, PartnerId, LocationId, partnerCameraSerialNumber, deviceEventId);
            }
        }, "GetPartnerCameraClipKey");
    }

    /**
     * Same parameter layout as GetPartnerCameraClipKey, except that the final Long is DeviceId
     * rather than deviceEventId.
     */
    public LiveStreamResult GetPartnerCameraLiveStream(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long DeviceId) throws Exception {
        CallContext callContext = new CallContext();
        return (LiveStreamResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraLiveStream", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("sessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerId");
                __info.setType(PropertyInfo.INTEGER_CLASS);
                __info.setValue(PartnerId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("partnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("DeviceId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(DeviceId);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                return (LiveStreamResult) getResult(LiveStreamResult.class, __soapResult, "GetPartnerCameraLiveStreamResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraLiveStream", callContext);
    }

    /**
     * Runs GetPartnerCameraLiveStream inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<LiveStreamResult>> GetPartnerCameraLiveStreamAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long DeviceId) {
        return executeAsync(new Functions.IFunc<LiveStreamResult>() {
            public LiveStreamResult Func() throws Exception {
                return GetPartnerCameraLiveStream(sessionID, PartnerId, LocationId, partnerCameraSerialNumber, DeviceId);
            }
        }, "GetPartnerCameraLiveStream");
    }

    /**
     * Sends an existing refreshToken and returns a new AccessTokenResult. The order of the Java
     * parameters matches the order of the elements in the request.
     */
    public AccessTokenResult GetPartnerCameraRefreshToken(final String sessionID, final Integer PartnerId, final Long LocationId, final String refreshToken, final String partnerCameraSerialNumber) throws Exception {
        CallContext callContext = new CallContext();
        return (AccessTokenResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraRefreshToken", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("sessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerId");
                __info.setType(PropertyInfo.INTEGER_CLASS);
                __info.setValue(PartnerId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                // Here refreshToken comes before partnerCameraSerialNumber, while in the other
                // calls the serial number follows LocationId directly.
                __info.setName("refreshToken");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(refreshToken != null ? refreshToken : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("partnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                return (AccessTokenResult) getResult(AccessTokenResult.class, __soapResult, "GetPartnerCameraRefreshTokenResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraRefreshToken", callContext);
    }

    /**
     * Runs GetPartnerCameraRefreshToken inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<AccessTokenResult>> GetPartnerCameraRefreshTokenAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String refreshToken, final String partnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<AccessTokenResult>() {
            public AccessTokenResult Func() throws Exception {
                return GetPartnerCameraRefreshToken(sessionID, PartnerId, LocationId, refreshToken, partnerCameraSerialNumber);
            }
        }, "GetPartnerCameraRefreshToken");
    }

    /**
     * Extends the GetPartnerCameraLiveStream parameters with a trailing streamingMode string. It
     * is sent as given, and null becomes SoapPrimitive.l.
     */
    public RtspLiveStreamResult GetPartnerCameraRtspLiveStream(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long DeviceId, final String streamingMode) throws Exception {
        CallContext callContext = new CallContext();
        return (RtspLiveStreamResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = createEnvelope();
                SoapObject __soapReq = e_2.j("https://services.example/TC2/", "GetPartnerCameraRtspLiveStream", __envelope);
                PropertyInfo __info = new PropertyInfo();
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("sessionID");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("PartnerId");
                __info.setType(PropertyInfo.INTEGER_CLASS);
                __info.setValue(PartnerId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("LocationId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(LocationId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("partnerCameraSerialNumber");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("DeviceId");
                __info.setType(PropertyInfo.LONG_CLASS);
                __info.setValue(DeviceId);
                __info = a_2.i(__soapReq, __info);
                __info.setNamespace("https://services.example/TC2/");
                __info.setName("streamingMode");
                __info.setType(PropertyInfo.STRING_CLASS);
                __info.setValue(streamingMode != null ? streamingMode : SoapPrimitive.l);
                __soapReq.addProperty(__info);
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object __soapResult) {
                return (RtspLiveStreamResult) getResult(RtspLiveStreamResult.class, __soapResult, "GetPartnerCameraRtspLiveStreamResult", __envelope);
            }
        }, "https://services.example/TC2/GetPartnerCameraRtspLiveStream", callContext);
    }

    /**
     * Runs GetPartnerCameraRtspLiveStream inside the task with the captured parameters.
     */
    public AsyncTask<Void, Void, OperationResult<RtspLiveStreamResult>> GetPartnerCameraRtspLiveStreamAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Long DeviceId, final String streamingMode) {
        return executeAsync(new Functions.IFunc<RtspLiveStreamResult>() {
            public RtspLiveStreamResult Func() throws Exception {
                return GetPartnerCameraRtspLiveStream(sessionID, PartnerId, LocationId, partnerCameraSerialNumber, DeviceId, streamingMode);
            }
        }, "GetPartnerCameraRtspLiveStream");
    }

}
