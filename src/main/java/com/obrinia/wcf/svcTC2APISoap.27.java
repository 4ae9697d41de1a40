package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import request.CallContext;

// SOAP calls for camera, console, partner and device operations, each with a synchronous
// and an asynchronous form.
public class svcTC2APISoap {

    // Builds the SOAP request of one operation and turns its response into the result type.
    public interface IWcfMethod {
        /**
         * Called to build a fresh request; each implementation creates its own envelope and fills
         * the operation's parameters in the order the service expects.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the raw response object and must return an instance of the operation's result
         * class, because the caller casts the value returned by execute to that class.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Func declares throws Exception, so whatever RSICameraLookin throws reaches executeAsync
     * instead of being handled here; the last argument is the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<RSICamLookinResults>> RSICameraLookinAsync(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex) {
        return this.executeAsync(new Functions.IFunc<RSICamLookinResults>() {
            @Override
            public RSICamLookinResults Func() throws Exception {
                // Passes the four arguments in the order RSICameraLookin declares them, so the
                // async form sends the same request as the synchronous one.
                return RSICameraLookin(SessionID, LocationID, RSIModuleSerialNo, CameraIndex);
            }
        }, "RSICameraLookin");
    }

    public ReadConsoleDisplayResults ReadConsoleDisplay(final String SessionID, final Long LocationID, final Long DeviceID) throws Exception {
        // Each call gets its own CallContext; nothing is carried over from an earlier call.
        CallContext _context = new CallContext();
        // The operation name given to e_2.j, the SOAP action passed to execute and the result
        // element read in ProcessResult all derive from ReadConsoleDisplay, so they must change
        // together.
        return (ReadConsoleDisplayResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                // A new envelope is made on every CreateSoapEnvelope call, so a request is never
                // built on top of an earlier one.
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // e_2.j creates the request object of the operation on the envelope
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "ReadConsoleDisplay", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "SessionID";
                _pi.type = PropertyInfo.STRING_CLASS;
                // A null SessionID is replaced by SoapPrimitive.l, whereas LocationID and DeviceID
                // below are passed on as they are, null included.
                _pi.value = SessionID != null ? SessionID : SoapPrimitive.l;

                // a_2.i adds the filled property to the request and hands back the next one to fill
                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "LocationID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = LocationID;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "DeviceID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = DeviceID;
                // The last property is added straight to the request instead of through a_2.i,
                // because no further property follows. ksoap2 keeps properties in the order added,
                // so SessionID, LocationID and DeviceID must stay in this order.
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                // The class given to getResult must match the cast here and the cast on the value
                // returned by execute; a mismatch fails with ClassCastException.
                return (ReadConsoleDisplayResults) getResult(ReadConsoleDisplayResults.class, _result, "ReadConsoleDisplayResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/ReadConsoleDisplay", _context);
    }

    /**
     * Delegates to ReadConsoleDisplay, so the async task sends exactly the request the synchronous
     * call would; the string passed last is the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<ReadConsoleDisplayResults>> ReadConsoleDisplayAsync(final String SessionID, final Long LocationID, final Long DeviceID) {
        return this.executeAsync(new Functions.IFunc<ReadConsoleDisplayResults>() {
            @Override
            public ReadConsoleDisplayResults Func() throws Exception {
                return ReadConsoleDisplay(SessionID, LocationID, DeviceID);
            }
        }, "ReadConsoleDisplay");
    }

    /**
     * Parameter names in this operation start in lower case (sessionID) while the method
     * parameters mix cases; element names go on the wire exactly as written, so keep each one as
     * it is.
     */
    public RecordVideoResponseResult RecordPartnerCameraVideo(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception {
        CallContext _context = new CallContext();
        return (RecordVideoResponseResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RecordPartnerCameraVideo", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "sessionID";
                _pi.type = PropertyInfo.STRING_CLASS;
                // Only the string parameters get the SoapPrimitive.l substitute for null;
                // PartnerId and LocationId are sent as given.
                _pi.value = sessionID != null ? sessionID : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "PartnerId";
                // PartnerId is an Integer and LocationId a Long, and each property type matches
                // its Java type; changing one without the other puts a value of the wrong kind
                // under the declared type.
                _pi.type = PropertyInfo.INTEGER_CLASS;
                _pi.value = PartnerId;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "LocationId";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = LocationId;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "partnerCameraSerialNumber";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l;
                // partnerCameraSerialNumber is the fourth and final property, added directly since
                // nothing follows it.
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (RecordVideoResponseResult) getResult(RecordVideoResponseResult.class, _result, "RecordPartnerCameraVideoResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RecordPartnerCameraVideo", _context);
    }

    /**
     * Same argument order as RecordPartnerCameraVideo; the result arrives wrapped in
     * OperationResult rather than returned directly.
     */
    public AsyncTask<Void, Void, OperationResult<RecordVideoResponseResult>> RecordPartnerCameraVideoAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
        return this.executeAsync(new Functions.IFunc<RecordVideoResponseResult>() {
            @Override
            public RecordVideoResponseResult Func() throws Exception {
                return RecordPartnerCameraVideo(sessionID, PartnerId, LocationId, partnerCameraSerialNumber);
            }
        }, "RecordPartnerCameraVideo");
    }

    /**
     * RefreshSecrurityPanelStatus is spelled the same way in the operation name, the SOAP action
     * and the result element; the three strings must stay identical.
     */
    public WebMethodResults RefreshSecrurityPanelStatus(final String SessionID, final Long LocationID) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RefreshSecrurityPanelStatus", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "SessionID";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = SessionID != null ? SessionID : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "LocationID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = LocationID;
                // Only two properties, so the second one is added directly and a_2.i runs just
                // once.
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RefreshSecrurityPanelStatusResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RefreshSecrurityPanelStatus", _context);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RefreshSecrurityPanelStatusAsync(final String SessionID, final Long LocationID) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RefreshSecrurityPanelStatus(SessionID, LocationID);
            }
        }, "RefreshSecrurityPanelStatus");
    }

    /**
     * The only operation in this class without a session identifier; the user name and password
     * are sent as ordinary string properties, followed by RemoteApplicationID.
     */
    public RemoteAuthenticateLoginResults RemoteAuthenticateUserLogin(final String userName, final String password, final Integer RemoteApplicationID) throws Exception {
        CallContext _context = new CallContext();
        return (RemoteAuthenticateLoginResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemoteAuthenticateUserLogin", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "userName";
                _pi.type = PropertyInfo.STRING_CLASS;
                // A null userName or password is sent as SoapPrimitive.l, not left out of the
                // request.
                _pi.value = userName != null ? userName : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "password";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = password != null ? password : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "RemoteApplicationID";
                _pi.type = PropertyInfo.INTEGER_CLASS;
                // A null RemoteApplicationID is sent as null; unlike the strings, it gets no
                // substitute.
                _pi.value = RemoteApplicationID;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (RemoteAuthenticateLoginResults) getResult(RemoteAuthenticateLoginResults.class, _result, "RemoteAuthenticateUserLoginResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemoteAuthenticateUserLogin", _context);
    }

    public AsyncTask<Void, Void, OperationResult<RemoteAuthenticateLoginResults>> RemoteAuthenticateUserLoginAsync(final String userName, final String password, final Integer RemoteApplicationID) {
        return this.executeAsync(new Functions.IFunc<RemoteAuthenticateLoginResults>() {
            @Override
            public RemoteAuthenticateLoginResults Func() throws Exception {
                return RemoteAuthenticateUserLogin(userName, password, RemoteApplicationID);
            }
        }, "RemoteAuthenticateUserLogin");
    }

    /**
     * Takes only a session and a location; RemoveDoorbellDeviceEx below also names the device.
     */
    public WebMethodResults RemoveDoorbellDevice(final String sessionId, final Long locationId) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemoveDoorbellDevice", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "sessionId";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = sessionId != null ? sessionId : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "locationId";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = locationId;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RemoveDoorbellDeviceResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemoveDoorbellDevice", _context);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveDoorbellDeviceAsync(final String sessionId, final Long locationId) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemoveDoorbellDevice(sessionId, locationId);
            }
        }, "RemoveDoorbellDevice");
    }

    /**
     * Sends the same first two properties as RemoveDoorbellDevice, then deviceID as the third; its
     * result is read from RemoveDoorbellDeviceExResult, not RemoveDoorbellDeviceResult.
     */
    public WebMethodResults RemoveDoorbellDeviceEx(final String sessionId, final Long locationId, final Long deviceID) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemoveDoorbellDeviceEx", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "sessionId";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = sessionId != null ? sessionId : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "locationId";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = locationId;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "deviceID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = deviceID;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RemoveDoorbellDeviceExResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemoveDoorbellDeviceEx", _context);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveDoorbellDeviceExAsync(final String sessionId, final Long locationId, final Long deviceID) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemoveDoorbellDeviceEx(sessionId, locationId, deviceID);
            }
        }, "RemoveDoorbellDeviceEx");
    }

    /**
     * Sends the same four parameters in the same order as RecordPartnerCameraVideo, but the first
     * element name is SessionId with a capital S, and the result comes back as WebMethodResults.
     */
    public WebMethodResults RemovePartnerCamera(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemovePartnerCamera", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "SessionId";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = SessionId != null ? SessionId : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "PartnerId";
                _pi.type = PropertyInfo.INTEGER_CLASS;
                _pi.value = PartnerId;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "LocationId";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = LocationId;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "partnerCameraSerialNumber";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RemovePartnerCameraResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemovePartnerCamera", _context);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemovePartnerCameraAsync(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemovePartnerCamera(SessionId, PartnerId, LocationId, partnerCameraSerialNumber);
            }
        }, "RemovePartnerCamera");
    }

    /**
     * UserID is a Long and MobileDeviceTokenID a string, so only the token and the session get the
     * SoapPrimitive.l substitute when null.
     */
    public WebMethodResults RemoveUserMobileDeviceToken(final String SessionID, final Long UserID, final String MobileDeviceTokenID) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemoveUserMobileDeviceToken", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "SessionID";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = SessionID != null ? SessionID : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "UserID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = UserID;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "MobileDeviceTokenID";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = MobileDeviceTokenID != null ? MobileDeviceTokenID : SoapPrimitive.l;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RemoveUserMobileDeviceTokenResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemoveUserMobileDeviceToken", _context);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveUserMobileDeviceTokenAsync(final String SessionID, final Long UserID, final String MobileDeviceTokenID) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemoveUserMobileDeviceToken(SessionID, UserID, MobileDeviceTokenID);
            }
        }, "RemoveUserMobileDeviceToken");
    }

    /**
     * Carries no location; the device is named by deviceID together with thermostatID, both Long
     * and both sent even when null.
     */
    public WebMethodResults RemoveWiFiDevice(final String sessionID, final Long deviceID, final Long thermostatID) throws Exception {
        CallContext _context = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                SoapObject _soapReq = e_2.j("https://services.securityhub.example/TC2/", "RemoveWiFiDevice", _envelope);
                PropertyInfo _pi = new PropertyInfo();

                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "sessionID";
                _pi.type = PropertyInfo.STRING_CLASS;
                _pi.value = sessionID != null ? sessionID : SoapPrimitive.l;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "deviceID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = deviceID;

                _pi = a_2.i(_soapReq, _pi);
                _pi.namespace = "https://services.securityhub.example/TC2/";
                _pi.name = "thermostatID";
                _pi.type = PropertyInfo.LONG_CLASS;
                _pi.value = thermostatID;
                _soapReq.addProperty(_pi);

                return _envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object _result) {
                return (WebMethodResults) getResult(WebMethodResults.class, _result, "RemoveWiFiDeviceResult", _envelope);
            }
        }, "https://services.securityhub.example/TC2/RemoveWiFiDevice", _context);
    }

    /**
     * Argument order matches RemoveWiFiDevice exactly (sessionID, deviceID, thermostatID);
     * swapping the two Long values would still compile but target a different device.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RemoveWiFiDeviceAsync(final String sessionID, final Long deviceID, final Long thermostatID) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return RemoveWiFiDevice(sessionID, deviceID, thermostatID);
            }
        }, "RemoveWiFiDevice");
    }
}
