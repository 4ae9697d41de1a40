package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import soapcall.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP service: each operation has a blocking method that builds and sends the
 * request, and an Async twin that runs that method through executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * One SOAP operation, split into building the request and reading the reply, so every
     * operation in this class can be passed to execute in the same shape.
     */
    public interface IWcfMethod {

        /**
         * Builds a fresh request envelope for one call, with the operation element and all of its
         * arguments in place.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Turns the reply of one call into the typed result. Implementations name the second
         * parameter response, and it carries the reply.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object request) ;

    }

    /**
     * Calls GetPartitionsDetails for one session, location, device and set of partition IDs, and
     * blocks until the typed result is returned.
     */
    public SecurityPanelPartitionsResults GetPartitionsDetails(
            String SessionID,
            Long locationID,
            Long deviceID,
            ArrayOfInt PartitionIDs) throws Exception {

        CallContext ctx = new CallContext();

        return (SecurityPanelPartitionsResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // Registers ArrayOfInt for the PartitionIDs element in the service namespace so
                // the envelope knows which class that complex value uses. The other operations
                // here take only strings and numbers and register nothing.
                _envelope.addMapping("https://api.panel.example/TC2/", "PartitionIDs", ArrayOfInt.class);

                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartitionsDetails", _envelope);

                // Keep these blocks in parameter order, from SessionID through PartitionIDs, when
                // adding or moving an argument.
                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                // XML element names are case-sensitive, so each name must match the service
                // exactly. This operation spells it SessionID, while the camera operations use
                // sessionID or SessionId.
                _sessionID_PI .setName("SessionID");
                _sessionID_PI .setType(String.class);
                // A null SessionID is replaced by a fixed SoapPrimitive field rather than passed
                // as Java null. Every String argument and PartitionIDs get the same swap, while
                // Long and Integer arguments are set as given, null included.
                _sessionID_PI .setValue(SessionID == null ? SoapPrimitive.l : SessionID);
                PropertyInfo _locationID_PI = a_2.i(_soapReq, _sessionID_PI);
                _locationID_PI .setNamespace("https://api.panel.example/TC2/");
                _locationID_PI .setName("locationID");
                _locationID_PI .setType(Long.class);
                _locationID_PI .setValue(locationID);
                PropertyInfo _deviceID_PI = a_2.i(_soapReq, _locationID_PI);
                _deviceID_PI .setNamespace("https://api.panel.example/TC2/");
                _deviceID_PI .setName("deviceID");
                _deviceID_PI .setType(Long.class);
                _deviceID_PI .setValue(deviceID);
                PropertyInfo _PartitionIDs_PI = a_2.i(_soapReq, _deviceID_PI);
                _PartitionIDs_PI .setNamespace("https://api.panel.example/TC2/");
                _PartitionIDs_PI .setName("PartitionIDs");
                _PartitionIDs_PI .setType(PropertyInfo.u);
                _PartitionIDs_PI .setValue(PartitionIDs == null ? SoapPrimitive.l : PartitionIDs);
                _soapReq.d(_PartitionIDs_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                // The reply is read from the element named after the operation with "Result"
                // appended, then cast to the type this method returns.
                return (SecurityPanelPartitionsResults)getResult(SecurityPanelPartitionsResults.class, response, "GetPartitionsDetailsResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartitionsDetails", ctx);
    }

    /**
     * The parameters are final so the anonymous IFunc can capture them. The work is the blocking
     * GetPartitionsDetails above, passed to executeAsync with the operation name as its label.
     */
    public AsyncTask<Void, Void, OperationResult<SecurityPanelPartitionsResults>> GetPartitionsDetailsAsync(final String SessionID,final Long locationID,final Long deviceID,final ArrayOfInt PartitionIDs) {
        return executeAsync(new Functions.IFunc<SecurityPanelPartitionsResults>() {
            @Override
            public SecurityPanelPartitionsResults Func() throws Exception {
                return GetPartitionsDetails(SessionID,locationID,deviceID,PartitionIDs);
            }
        }, "GetPartitionsDetails");
    }

    /**
     * Requests a camera access token for a partner, location and camera serial number. The serial
     * number is sent as a string, so a null value gets the same SoapPrimitive swap as the session.
     */
    public AccessTokenResult GetPartnerCameraAccessToken(
            String sessionID,
            Integer PartnerId,
            Long LocationId,
            String partnerCameraSerialNumber) throws Exception {

        CallContext ctx = new CallContext();

        return (AccessTokenResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraAccessToken", _envelope);

                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                _sessionID_PI .setName("sessionID");
                _sessionID_PI .setType(String.class);
                _sessionID_PI .setValue(sessionID == null ? SoapPrimitive.l : sessionID);
                PropertyInfo _PartnerId_PI = a_2.i(_soapReq, _sessionID_PI);
                _PartnerId_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerId_PI .setName("PartnerId");
                _PartnerId_PI .setType(Integer.class);
                // PartnerId is set as given, so a null Integer reaches the request unchanged.
                _PartnerId_PI .setValue(PartnerId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _PartnerId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _partnerCameraSerialNumber_PI = a_2.i(_soapReq, _LocationId_PI);
                _partnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _partnerCameraSerialNumber_PI .setName("partnerCameraSerialNumber");
                _partnerCameraSerialNumber_PI .setType(String.class);
                _partnerCameraSerialNumber_PI .setValue(partnerCameraSerialNumber == null ? SoapPrimitive.l : partnerCameraSerialNumber);
                _soapReq.d(_partnerCameraSerialNumber_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                // GetPartnerCameraRefreshToken also returns AccessTokenResult, but each operation
                // reads its own result element. Copying this line between them must keep the
                // element name in step with the operation.
                return (AccessTokenResult)getResult(AccessTokenResult.class, response, "GetPartnerCameraAccessTokenResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraAccessToken", ctx);
    }

    /**
     * Async twin of GetPartnerCameraAccessToken, with the same capture-and-delegate shape as the
     * other Async methods.
     */
    public AsyncTask<Void, Void, OperationResult<AccessTokenResult>> GetPartnerCameraAccessTokenAsync(final String sessionID,final Integer PartnerId,final Long LocationId,final String partnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<AccessTokenResult>() {
            @Override
            public AccessTokenResult Func() throws Exception {
                return GetPartnerCameraAccessToken(sessionID,PartnerId,LocationId,partnerCameraSerialNumber);
            }
        }, "GetPartnerCameraAccessToken");
    }

    /**
     * Asks for a partner camera's activation status. Unlike the other camera operations, it takes
     * no PartnerId, so the request has three elements only.
     */
    public CameraActivationStatusResult GetPartnerCameraActivationStatus(
            String SessionId,
            Long LocationId,
            String PartnerCameraSerialNumber) throws Exception {

        CallContext ctx = new CallContext();

        return (CameraActivationStatusResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraActivationStatus", _envelope);

                PropertyInfo _SessionId_PI =new PropertyInfo();
                _SessionId_PI .setNamespace("https://api.panel.example/TC2/");
                // Spelled SessionId here, unlike the sessionID used by the other camera
                // operations, so keep each spelling with its own operation.
                _SessionId_PI .setName("SessionId");
                _SessionId_PI .setType(String.class);
                _SessionId_PI .setValue(SessionId == null ? SoapPrimitive.l : SessionId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _SessionId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _PartnerCameraSerialNumber_PI = a_2.i(_soapReq, _LocationId_PI);
                _PartnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerCameraSerialNumber_PI .setName("PartnerCameraSerialNumber");
                _PartnerCameraSerialNumber_PI .setType(String.class);
                _PartnerCameraSerialNumber_PI .setValue(PartnerCameraSerialNumber == null ? SoapPrimitive.l : PartnerCameraSerialNumber);
                _soapReq.d(_PartnerCameraSerialNumber_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                return (CameraActivationStatusResult)getResult(CameraActivationStatusResult.class, response, "GetPartnerCameraActivationStatusResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraActivationStatus", ctx);
    }

    /**
     * Async twin of GetPartnerCameraActivationStatus.
     */
    public AsyncTask<Void, Void, OperationResult<CameraActivationStatusResult>> GetPartnerCameraActivationStatusAsync(final String SessionId,final Long LocationId,final String PartnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<CameraActivationStatusResult>() {
            @Override
            public CameraActivationStatusResult Func() throws Exception {
                return GetPartnerCameraActivationStatus(SessionId,LocationId,PartnerCameraSerialNumber);
            }
        }, "GetPartnerCameraActivationStatus");
    }

    /**
     * Fetches the clip key for one device event on a partner camera. deviceEventId is the last
     * element and is the only argument this operation adds over the access-token call.
     */
    public ClipKeyResponseResult GetPartnerCameraClipKey(
            String sessionID,
            Integer PartnerId,
            Long LocationId,
            String partnerCameraSerialNumber,
            Long deviceEventId) throws Exception {

        CallContext ctx = new CallContext();

        return (ClipKeyResponseResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraClipKey", _envelope);

                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                _sessionID_PI .setName("sessionID");
                _sessionID_PI .setType(String.class);
                _sessionID_PI .setValue(sessionID == null ? SoapPrimitive.l : sessionID);
                PropertyInfo _PartnerId_PI = a_2.i(_soapReq, _sessionID_PI);
                _PartnerId_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerId_PI .setName("PartnerId");
                _PartnerId_PI .setType(Integer.class);
                _PartnerId_PI .setValue(PartnerId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _PartnerId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _partnerCameraSerialNumber_PI = a_2.i(_soapReq, _LocationId_PI);
                _partnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _partnerCameraSerialNumber_PI .setName("partnerCameraSerialNumber");
                _partnerCameraSerialNumber_PI .setType(String.class);
                _partnerCameraSerialNumber_PI .setValue(partnerCameraSerialNumber == null ? SoapPrimitive.l : partnerCameraSerialNumber);
                PropertyInfo _deviceEventId_PI = a_2.i(_soapReq, _partnerCameraSerialNumber_PI);
                _deviceEventId_PI .setNamespace("https://api.panel.example/TC2/");
                _deviceEventId_PI .setName("deviceEventId");
                _deviceEventId_PI .setType(Long.class);
                // deviceEventId is a Long and is set as given, so a null value is not swapped the
                // way the string arguments are.
                _deviceEventId_PI .setValue(deviceEventId);
                _soapReq.d(_deviceEventId_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                return (ClipKeyResponseResult)getResult(ClipKeyResponseResult.class, response, "GetPartnerCameraClipKeyResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraClipKey", ctx);
    }

    /**
     * Async twin of GetPartnerCameraClipKey.
     */
    public AsyncTask<Void, Void, OperationResult<ClipKeyResponseResult>> GetPartnerCameraClipKeyAsync(final String sessionID,final Integer PartnerId,final Long LocationId,final String partnerCameraSerialNumber,final Long deviceEventId) {
        return executeAsync(new Functions.IFunc<ClipKeyResponseResult>() {
            @Override
            public ClipKeyResponseResult Func() throws Exception {
                return GetPartnerCameraClipKey(sessionID,PartnerId,LocationId,partnerCameraSerialNumber,deviceEventId);
            }
        }, "GetPartnerCameraClipKey");
    }

    /**
     * Requests a live stream for a partner camera. DeviceId, with a capital D, is the fifth and
     * last element.
     */
    public LiveStreamResult GetPartnerCameraLiveStream(
            String sessionID,
            Integer PartnerId,
            Long LocationId,
            String partnerCameraSerialNumber,
            Long DeviceId) throws Exception {

        CallContext ctx = new CallContext();

        return (LiveStreamResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraLiveStream", _envelope);

                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                _sessionID_PI .setName("sessionID");
                _sessionID_PI .setType(String.class);
                _sessionID_PI .setValue(sessionID == null ? SoapPrimitive.l : sessionID);
                PropertyInfo _PartnerId_PI = a_2.i(_soapReq, _sessionID_PI);
                _PartnerId_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerId_PI .setName("PartnerId");
                _PartnerId_PI .setType(Integer.class);
                _PartnerId_PI .setValue(PartnerId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _PartnerId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _partnerCameraSerialNumber_PI = a_2.i(_soapReq, _LocationId_PI);
                _partnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _partnerCameraSerialNumber_PI .setName("partnerCameraSerialNumber");
                _partnerCameraSerialNumber_PI .setType(String.class);
                _partnerCameraSerialNumber_PI .setValue(partnerCameraSerialNumber == null ? SoapPrimitive.l : partnerCameraSerialNumber);
                PropertyInfo _DeviceId_PI = a_2.i(_soapReq, _partnerCameraSerialNumber_PI);
                _DeviceId_PI .setNamespace("https://api.panel.example/TC2/");
                _DeviceId_PI .setName("DeviceId");
                _DeviceId_PI .setType(Long.class);
                _DeviceId_PI .setValue(DeviceId);
                _soapReq.d(_DeviceId_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                return (LiveStreamResult)getResult(LiveStreamResult.class, response, "GetPartnerCameraLiveStreamResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraLiveStream", ctx);
    }

    /**
     * Async twin of GetPartnerCameraLiveStream.
     */
    public AsyncTask<Void, Void, OperationResult<LiveStreamResult>> GetPartnerCameraLiveStreamAsync(final String sessionID,final Integer PartnerId,final Long LocationId,final String partnerCameraSerialNumber,final Long DeviceId) {
        return executeAsync(new Functions.IFunc<LiveStreamResult>() {
            @Override
            public LiveStreamResult Func() throws Exception {
                return GetPartnerCameraLiveStream(sessionID,PartnerId,LocationId,partnerCameraSerialNumber,DeviceId);
            }
        }, "GetPartnerCameraLiveStream");
    }

    /**
     * Exchanges a refresh token for a new access token. refreshToken is sent between LocationId
     * and partnerCameraSerialNumber, which is a different position from the serial-number-last
     * order of the access-token call.
     */
    public AccessTokenResult GetPartnerCameraRefreshToken(
            String sessionID,
            Integer PartnerId,
            Long LocationId,
            String refreshToken,
            String partnerCameraSerialNumber) throws Exception {

        CallContext ctx = new CallContext();

        return (AccessTokenResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraRefreshToken", _envelope);

                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                _sessionID_PI .setName("sessionID");
                _sessionID_PI .setType(String.class);
                _sessionID_PI .setValue(sessionID == null ? SoapPrimitive.l : sessionID);
                PropertyInfo _PartnerId_PI = a_2.i(_soapReq, _sessionID_PI);
                _PartnerId_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerId_PI .setName("PartnerId");
                _PartnerId_PI .setType(Integer.class);
                _PartnerId_PI .setValue(PartnerId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _PartnerId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _refreshToken_PI = a_2.i(_soapReq, _LocationId_PI);
                _refreshToken_PI .setNamespace("https://api.panel.example/TC2/");
                _refreshToken_PI .setName("refreshToken");
                _refreshToken_PI .setType(String.class);
                // A null refreshToken is swapped for the SoapPrimitive field like the other
                // strings, so the call is still sent, just without a real token value.
                _refreshToken_PI .setValue(refreshToken == null ? SoapPrimitive.l : refreshToken);
                PropertyInfo _partnerCameraSerialNumber_PI = a_2.i(_soapReq, _refreshToken_PI);
                _partnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _partnerCameraSerialNumber_PI .setName("partnerCameraSerialNumber");
                _partnerCameraSerialNumber_PI .setType(String.class);
                _partnerCameraSerialNumber_PI .setValue(partnerCameraSerialNumber == null ? SoapPrimitive.l : partnerCameraSerialNumber);
                _soapReq.d(_partnerCameraSerialNumber_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                // The reply is read from GetPartnerCameraRefreshTokenResult, not
                // GetPartnerCameraAccessTokenResult, even though both operations return the same
                // class.
                return (AccessTokenResult)getResult(AccessTokenResult.class, response, "GetPartnerCameraRefreshTokenResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraRefreshToken", ctx);
    }

    /**
     * Async twin of GetPartnerCameraRefreshToken.
     */
    public AsyncTask<Void, Void, OperationResult<AccessTokenResult>> GetPartnerCameraRefreshTokenAsync(final String sessionID,final Integer PartnerId,final Long LocationId,final String refreshToken,final String partnerCameraSerialNumber) {
        return executeAsync(new Functions.IFunc<AccessTokenResult>() {
            @Override
            public AccessTokenResult Func() throws Exception {
                return GetPartnerCameraRefreshToken(sessionID,PartnerId,LocationId,refreshToken,partnerCameraSerialNumber);
            }
        }, "GetPartnerCameraRefreshToken");
    }

    /**
     * Requests an RTSP live stream. It takes the same first five arguments as
     * GetPartnerCameraLiveStream, plus streamingMode as a sixth element.
     */
    public RtspLiveStreamResult GetPartnerCameraRtspLiveStream(
            String sessionID,
            Integer PartnerId,
            Long LocationId,
            String partnerCameraSerialNumber,
            Long DeviceId,
            String streamingMode) throws Exception {

        CallContext ctx = new CallContext();

        return (RtspLiveStreamResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();


                SoapObject _soapReq = e_2.j("https://api.panel.example/TC2/", "GetPartnerCameraRtspLiveStream", _envelope);

                PropertyInfo _sessionID_PI =new PropertyInfo();
                _sessionID_PI .setNamespace("https://api.panel.example/TC2/");
                _sessionID_PI .setName("sessionID");
                _sessionID_PI .setType(String.class);
                _sessionID_PI .setValue(sessionID == null ? SoapPrimitive.l : sessionID);
                PropertyInfo _PartnerId_PI = a_2.i(_soapReq, _sessionID_PI);
                _PartnerId_PI .setNamespace("https://api.panel.example/TC2/");
                _PartnerId_PI .setName("PartnerId");
                _PartnerId_PI .setType(Integer.class);
                _PartnerId_PI .setValue(PartnerId);
                PropertyInfo _LocationId_PI = a_2.i(_soapReq, _PartnerId_PI);
                _LocationId_PI .setNamespace("https://api.panel.example/TC2/");
                _LocationId_PI .setName("LocationId");
                _LocationId_PI .setType(Long.class);
                _LocationId_PI .setValue(LocationId);
                PropertyInfo _partnerCameraSerialNumber_PI = a_2.i(_soapReq, _LocationId_PI);
                _partnerCameraSerialNumber_PI .setNamespace("https://api.panel.example/TC2/");
                _partnerCameraSerialNumber_PI .setName("partnerCameraSerialNumber");
                _partnerCameraSerialNumber_PI .setType(String.class);
                _partnerCameraSerialNumber_PI .setValue(partnerCameraSerialNumber == null ? SoapPrimitive.l : partnerCameraSerialNumber);
                PropertyInfo _DeviceId_PI = a_2.i(_soapReq, _partnerCameraSerialNumber_PI);
                _DeviceId_PI .setNamespace("https://api.panel.example/TC2/");
                _DeviceId_PI .setName("DeviceId");
                _DeviceId_PI .setType(Long.class);
                _DeviceId_PI .setValue(DeviceId);
                PropertyInfo _streamingMode_PI = a_2.i(_soapReq, _DeviceId_PI);
                _streamingMode_PI .setNamespace("https://api.panel.example/TC2/");
                _streamingMode_PI .setName("streamingMode");
                _streamingMode_PI .setType(String.class);
                // streamingMode is a free string here, and a null value gets the same
                // SoapPrimitive swap as the other strings.
                _streamingMode_PI .setValue(streamingMode == null ? SoapPrimitive.l : streamingMode);
                _soapReq.d(_streamingMode_PI);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response)
            {
                return (RtspLiveStreamResult)getResult(RtspLiveStreamResult.class, response, "GetPartnerCameraRtspLiveStreamResult", envelope);
            }
        }, "https://api.panel.example/TC2/GetPartnerCameraRtspLiveStream", ctx);
    }

    /**
     * Async twin of GetPartnerCameraRtspLiveStream.
     */
    public AsyncTask<Void, Void, OperationResult<RtspLiveStreamResult>> GetPartnerCameraRtspLiveStreamAsync(final String sessionID,final Integer PartnerId,final Long LocationId,final String partnerCameraSerialNumber,final Long DeviceId,final String streamingMode) {
        return executeAsync(new Functions.IFunc<RtspLiveStreamResult>() {
            @Override
            public RtspLiveStreamResult Func() throws Exception {
                return GetPartnerCameraRtspLiveStream(sessionID,PartnerId,LocationId,partnerCameraSerialNumber,DeviceId,streamingMode);
            }
        }, "GetPartnerCameraRtspLiveStream");
    }

}
