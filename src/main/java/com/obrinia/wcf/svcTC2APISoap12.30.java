package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import soap.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each operation appears twice. The blocking method describes its request and result through an
 * IWcfMethod and passes it to execute together with the SOAPAction string. The matching ...Async
 * method returns an AsyncTask that calls the blocking method through executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * A per-call description of one SOAP operation. CreateSoapEnvelope builds the outgoing
     * request, and ProcessResult turns the raw result into the operation's typed value. The
     * implementations below are anonymous classes that capture the caller's final parameters.
     */
    public interface IWcfMethod {

        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The implementations pass obj to getResult together with the "<operation>Result" element
         * name and cast the outcome to the operation's result type.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * This runs SaveUserClientPreferences in the background. The label passed to executeAsync is
     * the operation name, and the parameters are final so the anonymous IFunc can capture them.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveUserClientPreferencesAsync(
            final String SessionID, final String PreferencesString) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SaveUserClientPreferences(SessionID, PreferencesString);
            }
        }, "SaveUserClientPreferences");
    }

    /**
     * Sends a session id, a UserDetailsEx and a free-form string. Any of them may be null, and a
     * null is replaced by the placeholder rather than rejected here.
     */
    public SaveUserResults SaveUserEx(final String SessionID, final UserDetailsEx UserDetails,
                                      final String AdditionalInput) throws Exception {

        // Each call creates its own CallContext, and it is handed to execute alongside the
        // SOAPAction.
        CallContext callContext = new CallContext();

        return (SaveUserResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // The mapping is keyed on the element name "UserDetails", the same name given to
                // the parameter below. Renaming one without the other leaves UserDetailsEx
                // unregistered for the element actually sent.
                _envelope.addMapping("https://services.example/TC2/", "UserDetails", UserDetailsEx.class);

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SaveUserEx", _envelope);

                PropertyInfo pi_SessionID = new PropertyInfo();
                pi_SessionID.namespace = "https://services.example/TC2/";
                pi_SessionID.name = "SessionID";
                pi_SessionID.type = PropertyInfo.STRING_CLASS;
                // a null value is sent as a placeholder
                pi_SessionID.value = (SessionID == null) ? SoapPrimitive.l : SessionID;

                PropertyInfo pi_UserDetails = android.support.v4.media.a_2.i(_soapReq, pi_SessionID);
                pi_UserDetails.namespace = "https://services.example/TC2/";
                pi_UserDetails.name = "UserDetails";
                pi_UserDetails.type = UserDetailsEx.class;
                pi_UserDetails.value = (UserDetails == null) ? SoapPrimitive.l : UserDetails;

                PropertyInfo pi_AdditionalInput = android.support.v4.media.a_2.i(_soapReq, pi_UserDetails);
                pi_AdditionalInput.namespace = "https://services.example/TC2/";
                pi_AdditionalInput.name = "AdditionalInput";
                pi_AdditionalInput.type = PropertyInfo.STRING_CLASS;
                pi_AdditionalInput.value = (AdditionalInput == null) ? SoapPrimitive.l : AdditionalInput;
                // Only the last parameter is passed to addProperty here. Each earlier one is
                // handed to the call that creates the next PropertyInfo, so parameters are built
                // strictly in the order they appear.
                _soapReq.addProperty(pi_AdditionalInput);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                // The cast throws ClassCastException if getResult returns a type other than
                // SaveUserResults.
                return (SaveUserResults) getResult(SaveUserResults.class, obj, "SaveUserExResult", _envelope);
            }
        }, "https://services.example/TC2/SaveUserEx", callContext);
    }

    /**
     * This builds the same request as SaveUserEx. Only the operation name, the SOAPAction and the
     * result element name differ, and those three must be edited together.
     */
    public SaveUserResults SaveUserEx1(final String SessionID, final UserDetailsEx UserDetails,
                                       final String AdditionalInput) throws Exception {

        CallContext callContext = new CallContext();

        return (SaveUserResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                _envelope.addMapping("https://services.example/TC2/", "UserDetails", UserDetailsEx.class);

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SaveUserEx1", _envelope);

                PropertyInfo pi_SessionID = new PropertyInfo();
                pi_SessionID.namespace = "https://services.example/TC2/";
                pi_SessionID.name = "SessionID";
                pi_SessionID.type = PropertyInfo.STRING_CLASS;
                pi_SessionID.value = (SessionID == null) ? SoapPrimitive.l : SessionID;

                PropertyInfo pi_UserDetails = android.support.v4.media.a_2.i(_soapReq, pi_SessionID);
                pi_UserDetails.namespace = "https://services.example/TC2/";
                pi_UserDetails.name = "UserDetails";
                pi_UserDetails.type = UserDetailsEx.class;
                pi_UserDetails.value = (UserDetails == null) ? SoapPrimitive.l : UserDetails;

                PropertyInfo pi_AdditionalInput = android.support.v4.media.a_2.i(_soapReq, pi_UserDetails);
                pi_AdditionalInput.namespace = "https://services.example/TC2/";
                pi_AdditionalInput.name = "AdditionalInput";
                pi_AdditionalInput.type = PropertyInfo.STRING_CLASS;
                pi_AdditionalInput.value = (AdditionalInput == null) ? SoapPrimitive.l : AdditionalInput;
                _soapReq.addProperty(pi_AdditionalInput);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (SaveUserResults) getResult(SaveUserResults.class, obj, "SaveUserEx1Result", _envelope);
            }
        }, "https://services.example/TC2/SaveUserEx1", callContext);
    }

    /**
     * The task wraps SaveUserEx1, not SaveUserEx. Both async methods exist side by side and differ
     * only in which blocking call they make and the label they pass.
     */
    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserEx1Async(
            final String SessionID, final UserDetailsEx UserDetails, final String AdditionalInput) {

        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            public SaveUserResults Func() throws Exception {
                return SaveUserEx1(SessionID, UserDetails, AdditionalInput);
            }
        }, "SaveUserEx1");
    }

    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserExAsync(
            final String SessionID, final UserDetailsEx UserDetails, final String AdditionalInput) {

        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            public SaveUserResults Func() throws Exception {
                return SaveUserEx(SessionID, UserDetails, AdditionalInput);
            }
        }, "SaveUserEx");
    }

    /**
     * Sends the camera settings for one location, with the zone ids as an ArrayOfInt. A null
     * ZoneIDs is sent as the placeholder, while a null LocationId is passed through unchanged.
     */
    public WebMethodResults SaveVAVCameraSettings(final String SessionId, final Long LocationId,
                                                  final String CameraSerialNumber, final ArrayOfInt ZoneIDs) throws Exception {

        CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // The ArrayOfInt mapping is keyed on "ZoneIDs", the element name of the parameter
                // below, so the two must stay identical.
                _envelope.addMapping("https://services.example/TC2/", "ZoneIDs", ArrayOfInt.class);

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SaveVAVCameraSettings", _envelope);

                PropertyInfo pi_SessionId = new PropertyInfo();
                pi_SessionId.namespace = "https://services.example/TC2/";
                pi_SessionId.name = "SessionId";
                pi_SessionId.type = PropertyInfo.STRING_CLASS;
                pi_SessionId.value = (SessionId == null) ? SoapPrimitive.l : SessionId;

                PropertyInfo pi_LocationId = android.support.v4.media.a_2.i(_soapReq, pi_SessionId);
                pi_LocationId.namespace = "https://services.example/TC2/";
                pi_LocationId.name = "LocationId";
                pi_LocationId.type = PropertyInfo.LONG_CLASS;
                // Unlike the string parameters, a null Long is assigned as it is and is not
                // replaced by the placeholder.
                pi_LocationId.value = LocationId;

                PropertyInfo pi_CameraSerialNumber = android.support.v4.media.a_2.i(_soapReq, pi_LocationId);
                pi_CameraSerialNumber.namespace = "https://services.example/TC2/";
                pi_CameraSerialNumber.name = "CameraSerialNumber";
                pi_CameraSerialNumber.type = PropertyInfo.STRING_CLASS;
                pi_CameraSerialNumber.value = (CameraSerialNumber == null) ? SoapPrimitive.l : CameraSerialNumber;

                PropertyInfo pi_ZoneIDs = android.support.v4.media.a_2.i(_soapReq, pi_CameraSerialNumber);
                pi_ZoneIDs.namespace = "https://services.example/TC2/";
                pi_ZoneIDs.name = "ZoneIDs";
                pi_ZoneIDs.type = PropertyInfo.u;
                pi_ZoneIDs.value = (ZoneIDs == null) ? SoapPrimitive.l : ZoneIDs;
                _soapReq.addProperty(pi_ZoneIDs);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (WebMethodResults) getResult(WebMethodResults.class, obj, "SaveVAVCameraSettingsResult", _envelope);
            }
        }, "https://services.example/TC2/SaveVAVCameraSettings", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveVAVCameraSettingsAsync(
            final String SessionId, final Long LocationId, final String CameraSerialNumber, final ArrayOfInt ZoneIDs) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SaveVAVCameraSettings(SessionId, LocationId, CameraSerialNumber, ZoneIDs);
            }
        }, "SaveVAVCameraSettings");
    }

    /**
     * Sends a WiFi lock location id and its devices for one location. The device list is
     * registered under its element name so it serialises as ArrayOfWiFiLockInfo.
     */
    public WebMethodResults SaveWiFiLockDevice(final String sessionId, final Long locationId,
                                               final String wifiLockLocationID, final ArrayOfWiFiLockInfo wifiLockDevices) throws Exception {

        CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();
                // XML element names are case-sensitive, so this operation keeps its lower-case
                // names ("sessionId", "locationId", "wifiLockDevices"). These cannot be swapped
                // for the "SessionId" spelling used by the other operations, and the mapping key
                // must match "wifiLockDevices" exactly.
                _envelope.addMapping("https://services.example/TC2/", "wifiLockDevices", ArrayOfWiFiLockInfo.class);

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SaveWiFiLockDevice", _envelope);

                PropertyInfo pi_sessionId = new PropertyInfo();
                pi_sessionId.namespace = "https://services.example/TC2/";
                pi_sessionId.name = "sessionId";
                pi_sessionId.type = PropertyInfo.STRING_CLASS;
                pi_sessionId.value = (sessionId == null) ? SoapPrimitive.l : sessionId;

                PropertyInfo pi_locationId = android.support.v4.media.a_2.i(_soapReq, pi_sessionId);
                pi_locationId.namespace = "https://services.example/TC2/";
                pi_locationId.name = "locationId";
                pi_locationId.type = PropertyInfo.LONG_CLASS;
                pi_locationId.value = locationId;

                PropertyInfo pi_wifiLockLocationID = android.support.v4.media.a_2.i(_soapReq, pi_locationId);
                pi_wifiLockLocationID.namespace = "https://services.example/TC2/";
                pi_wifiLockLocationID.name = "wifiLockLocationID";
                pi_wifiLockLocationID.type = PropertyInfo.STRING_CLASS;
                pi_wifiLockLocationID.value = (wifiLockLocationID == null) ? SoapPrimitive.l : wifiLockLocationID;

                PropertyInfo pi_wifiLockDevices = android.support.v4.media.a_2.i(_soapReq, pi_wifiLockLocationID);
                pi_wifiLockDevices.namespace = "https://services.example/TC2/";
                pi_wifiLockDevices.name = "wifiLockDevices";
                pi_wifiLockDevices.type = PropertyInfo.u;
                pi_wifiLockDevices.value = (wifiLockDevices == null) ? SoapPrimitive.l : wifiLockDevices;
                _soapReq.addProperty(pi_wifiLockDevices);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (WebMethodResults) getResult(WebMethodResults.class, obj, "SaveWiFiLockDeviceResult", _envelope);
            }
        }, "https://services.example/TC2/SaveWiFiLockDevice", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveWiFiLockDeviceAsync(
            final String sessionId, final Long locationId, final String wifiLockLocationID,
            final ArrayOfWiFiLockInfo wifiLockDevices) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SaveWiFiLockDevice(sessionId, locationId, wifiLockLocationID, wifiLockDevices);
            }
        }, "SaveWiFiLockDevice");
    }

    /**
     * Sends one email address for the session. The result type is EmailValidationResult, not
     * WebMethodResults like most operations here.
     */
    public EmailValidationResult SendEmailValidationDetails(final String SessionId, final String EmailAddress)
            throws Exception {

        CallContext callContext = new CallContext();

        // No addMapping call is needed here because both parameters are plain strings.
        return (EmailValidationResult) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SendEmailValidationDetails", _envelope);

                PropertyInfo pi_SessionId = new PropertyInfo();
                pi_SessionId.namespace = "https://services.example/TC2/";
                pi_SessionId.name = "SessionId";
                pi_SessionId.type = PropertyInfo.STRING_CLASS;
                pi_SessionId.value = (SessionId == null) ? SoapPrimitive.l : SessionId;

                PropertyInfo pi_EmailAddress = android.support.v4.media.a_2.i(_soapReq, pi_SessionId);
                pi_EmailAddress.namespace = "https://services.example/TC2/";
                pi_EmailAddress.name = "EmailAddress";
                pi_EmailAddress.type = PropertyInfo.STRING_CLASS;
                pi_EmailAddress.value = (EmailAddress == null) ? SoapPrimitive.l : EmailAddress;
                _soapReq.addProperty(pi_EmailAddress);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (EmailValidationResult) getResult(EmailValidationResult.class, obj, "SendEmailValidationDetailsResult", _envelope);
            }
        }, "https://services.example/TC2/SendEmailValidationDetails", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> SendEmailValidationDetailsAsync(
            final String SessionId, final String EmailAddress) {

        return executeAsync(new Functions.IFunc<EmailValidationResult>() {
            public EmailValidationResult Func() throws Exception {
                return SendEmailValidationDetails(SessionId, EmailAddress);
            }
        }, "SendEmailValidationDetails");
    }

    /**
     * The device and location ids are Long values. Only SessionId is replaced by the placeholder
     * when null.
     */
    public WebMethodResults SendGPSLocateNowMessage(final String SessionId, final Long DeviceID, final Long LocationId)
            throws Exception {

        CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SendGPSLocateNowMessage", _envelope);

                PropertyInfo pi_SessionId = new PropertyInfo();
                pi_SessionId.namespace = "https://services.example/TC2/";
                pi_SessionId.name = "SessionId";
                pi_SessionId.type = PropertyInfo.STRING_CLASS;
                pi_SessionId.value = (SessionId == null) ? SoapPrimitive.l : SessionId;

                PropertyInfo pi_DeviceID = android.support.v4.media.a_2.i(_soapReq, pi_SessionId);
                pi_DeviceID.namespace = "https://services.example/TC2/";
                pi_DeviceID.name = "DeviceID";
                pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                pi_DeviceID.value = DeviceID;

                PropertyInfo pi_LocationId = android.support.v4.media.a_2.i(_soapReq, pi_DeviceID);
                pi_LocationId.namespace = "https://services.example/TC2/";
                pi_LocationId.name = "LocationId";
                pi_LocationId.type = PropertyInfo.LONG_CLASS;
                pi_LocationId.value = LocationId;
                _soapReq.addProperty(pi_LocationId);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (WebMethodResults) getResult(WebMethodResults.class, obj, "SendGPSLocateNowMessageResult", _envelope);
            }
        }, "https://services.example/TC2/SendGPSLocateNowMessage", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendGPSLocateNowMessageAsync(
            final String SessionId, final Long DeviceID, final Long LocationId) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SendGPSLocateNowMessage(SessionId, DeviceID, LocationId);
            }
        }, "SendGPSLocateNowMessage");
    }

    /**
     * KeyChar is a String, so nothing here limits it to a single character or rejects an empty
     * one.
     */
    public WebMethodResults SendKey(final String SessionID, final Long LocationID, final Long DeviceID,
                                    final String KeyChar) throws Exception {

        CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SendKey", _envelope);

                PropertyInfo pi_SessionID = new PropertyInfo();
                pi_SessionID.namespace = "https://services.example/TC2/";
                pi_SessionID.name = "SessionID";
                pi_SessionID.type = PropertyInfo.STRING_CLASS;
                pi_SessionID.value = (SessionID == null) ? SoapPrimitive.l : SessionID;

                PropertyInfo pi_LocationID = android.support.v4.media.a_2.i(_soapReq, pi_SessionID);
                pi_LocationID.namespace = "https://services.example/TC2/";
                pi_LocationID.name = "LocationID";
                pi_LocationID.type = PropertyInfo.LONG_CLASS;
                pi_LocationID.value = LocationID;

                PropertyInfo pi_DeviceID = android.support.v4.media.a_2.i(_soapReq, pi_LocationID);
                pi_DeviceID.namespace = "https://services.example/TC2/";
                pi_DeviceID.name = "DeviceID";
                pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                pi_DeviceID.value = DeviceID;

                PropertyInfo pi_KeyChar = android.support.v4.media.a_2.i(_soapReq, pi_DeviceID);
                pi_KeyChar.namespace = "https://services.example/TC2/";
                pi_KeyChar.name = "KeyChar";
                pi_KeyChar.type = PropertyInfo.STRING_CLASS;
                // A null KeyChar is sent as the placeholder, not as an empty string.
                pi_KeyChar.value = (KeyChar == null) ? SoapPrimitive.l : KeyChar;
                _soapReq.addProperty(pi_KeyChar);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (WebMethodResults) getResult(WebMethodResults.class, obj, "SendKeyResult", _envelope);
            }
        }, "https://services.example/TC2/SendKey", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendKeyAsync(final String SessionID,
                                                                                  final Long LocationID, final Long DeviceID, final String KeyChar) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SendKey(SessionID, LocationID, DeviceID, KeyChar);
            }
        }, "SendKey");
    }

    /**
     * The result is the array type ArrayOfMultiEmailValidationResult, cast from whatever getResult
     * returns for "SendMultipleEmailValidationDetailsResult".
     */
    public ArrayOfMultiEmailValidationResult SendMultipleEmailValidationDetails(
            final String SessionId, final String userIdList) throws Exception {

        CallContext callContext = new CallContext();

        return (ArrayOfMultiEmailValidationResult) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SendMultipleEmailValidationDetails", _envelope);

                PropertyInfo pi_SessionId = new PropertyInfo();
                pi_SessionId.namespace = "https://services.example/TC2/";
                pi_SessionId.name = "SessionId";
                pi_SessionId.type = PropertyInfo.STRING_CLASS;
                pi_SessionId.value = (SessionId == null) ? SoapPrimitive.l : SessionId;

                PropertyInfo pi_userIdList = android.support.v4.media.a_2.i(_soapReq, pi_SessionId);
                pi_userIdList.namespace = "https://services.example/TC2/";
                pi_userIdList.name = "userIdList";
                // userIdList travels as one string under STRING_CLASS. No list mapping is
                // registered for it, so any list structure has to be inside that string.
                pi_userIdList.type = PropertyInfo.STRING_CLASS;
                pi_userIdList.value = (userIdList == null) ? SoapPrimitive.l : userIdList;
                _soapReq.addProperty(pi_userIdList);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (ArrayOfMultiEmailValidationResult) getResult(ArrayOfMultiEmailValidationResult.class, obj,
                        "SendMultipleEmailValidationDetailsResult", _envelope);
            }
        }, "https://services.example/TC2/SendMultipleEmailValidationDetails", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<ArrayOfMultiEmailValidationResult>> SendMultipleEmailValidationDetailsAsync(
            final String SessionId, final String userIdList) {

        return executeAsync(new Functions.IFunc<ArrayOfMultiEmailValidationResult>() {
            public ArrayOfMultiEmailValidationResult Func() throws Exception {
                return SendMultipleEmailValidationDetails(SessionId, userIdList);
            }
        }, "SendMultipleEmailValidationDetails");
    }

    /**
     * Sends a session, a location and a notification list id. Both ids are Long values that are
     * passed through even when null.
     */
    public WebMethodResults SendTestNotification(final String SessionID, final Long LocationID,
                                                 final Long NotificationListID) throws Exception {

        CallContext callContext = new CallContext();

        return (WebMethodResults) execute(new IWcfMethod() {

            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

                ExtendedSoapSerializationEnvelope _envelope = createEnvelope();

                org.ksoap2.serialization.SoapObject _soapReq = e_2.j(
                        "https://services.example/TC2/", "SendTestNotification", _envelope);

                PropertyInfo pi_SessionID = new PropertyInfo();
                pi_SessionID.namespace = "https://services.example/TC2/";
                pi_SessionID.name = "SessionID";
                pi_SessionID.type = PropertyInfo.STRING_CLASS;
                pi_SessionID.value = (SessionID == null) ? SoapPrimitive.l : SessionID;

                PropertyInfo pi_LocationID = android.support.v4.media.a_2.i(_soapReq, pi_SessionID);
                pi_LocationID.namespace = "https://services.example/TC2/";
                pi_LocationID.name = "LocationID";
                pi_LocationID.type = PropertyInfo.LONG_CLASS;
                pi_LocationID.value = LocationID;

                PropertyInfo pi_NotificationListID = android.support.v4.media.a_2.i(_soapReq, pi_LocationID);
                pi_NotificationListID.namespace = "https://services.example/TC2/";
                pi_NotificationListID.name = "NotificationListID";
                pi_NotificationListID.type = PropertyInfo.LONG_CLASS;
                pi_NotificationListID.value = NotificationListID;
                // NotificationListID is the last parameter, so it is the one passed straight to
                // addProperty.
                _soapReq.addProperty(pi_NotificationListID);

                return _envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope _envelope, Object obj) {
                return (WebMethodResults) getResult(WebMethodResults.class, obj, "SendTestNotificationResult", _envelope);
            }
        }, "https://services.example/TC2/SendTestNotification", callContext);
    }

    /**
     * The label "SendTestNotification" matches the operation name used in the envelope and
     * SOAPAction of the blocking method.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendTestNotificationAsync(
            final String SessionID, final Long LocationID, final Long NotificationListID) {

        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return SendTestNotification(SessionID, LocationID, NotificationListID);

            }
        }, "SendTestNotification");
    }

}
