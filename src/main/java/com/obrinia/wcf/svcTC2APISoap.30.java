package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

import soapcall.CallContext;

public class svcTC2APISoap {

    /**
     * Async wrapper only. The blocking SaveUserClientPreferences it calls is defined elsewhere in
     * this class. The string passed last names the operation for executeAsync and matches the
     * blocking method's name.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveUserClientPreferencesAsync(final String sessionID, final String preferencesString) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SaveUserClientPreferences(sessionID, preferencesString);
            }
        }, "SaveUserClientPreferences");
    }

    /**
     * Sends SessionID, UserDetails and AdditionalInput, in that order. A null argument is replaced
     * by m_2.l, so no property ever holds a Java null here.
     */
    public SaveUserResults SaveUserEx(final String sessionID, final UserDetailsEx userDetails, final String additionalInput) throws Exception {
        // The cast to SaveUserResults must agree with the class given to getResult in
        // ProcessResult below. If the two differ, the call fails with a ClassCastException.
        return (SaveUserResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers UserDetailsEx under the same namespace and element name as the
                // UserDetails property built below. Keep the name equal to that property's name.
                envelope.addMapping("https://services.vendor.example/TC2/", "UserDetails", UserDetailsEx.class);
                // The operation name here must equal the last path segment of the SOAP action
                // passed to execute. For example, "SaveUserEx" goes with ".../TC2/SaveUserEx".
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SaveUserEx", envelope);

                // The first property is created directly. Each later one comes from a_2.i, which
                // receives the one before it, so the chain runs in parameter order. A new
                // parameter has to be spliced into this chain, not added on its own.
                PropertyInfo SessionIDProp = new PropertyInfo();
                SessionIDProp.namespace = "https://services.vendor.example/TC2/";
                SessionIDProp.name = "SessionID";
                SessionIDProp.type = PropertyInfo.STRING_CLASS;
                // m_2.l stands in for a missing string, so callers may pass null without the
                // request building a null-valued property.
                SessionIDProp.value = sessionID != null ? sessionID : m_2.l;

                // a_2.i is handed the request and the previous property and returns the next property
                PropertyInfo UserDetailsProp = a_2.i(request, SessionIDProp);
                UserDetailsProp.namespace = "https://services.vendor.example/TC2/";
                UserDetailsProp.name = "UserDetails";
                UserDetailsProp.type = UserDetailsEx.class;
                UserDetailsProp.value = userDetails != null ? userDetails : m_2.l;

                PropertyInfo AdditionalInputProp = a_2.i(request, UserDetailsProp);
                AdditionalInputProp.namespace = "https://services.vendor.example/TC2/";
                AdditionalInputProp.name = "AdditionalInput";
                AdditionalInputProp.type = PropertyInfo.STRING_CLASS;
                AdditionalInputProp.value = additionalInput != null ? additionalInput : m_2.l;
                // This is the only property the code hands to the request directly. No later a_2.i
                // call receives it, so removing this line would leave it out of this code's
                // request.
                request.addProperty(AdditionalInputProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element name is always the operation name plus "Result". For example,
                // SaveUserEx reads "SaveUserExResult".
                return (SaveUserResults) getResult(SaveUserResults.class, result, "SaveUserExResult", envelope);

            }
        }, "https://services.vendor.example/TC2/SaveUserEx", new CallContext());
    }

    /**
     * Identical to SaveUserEx except for the operation name, the SOAP action and the result
     * element "SaveUserEx1Result". Changes to one usually belong in both.
     */
    public SaveUserResults SaveUserEx1(final String sessionID, final UserDetailsEx userDetails, final String additionalInput) throws Exception {
        return (SaveUserResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("https://services.vendor.example/TC2/", "UserDetails", UserDetailsEx.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SaveUserEx1", envelope);

                PropertyInfo SessionIDProp = new PropertyInfo();
                SessionIDProp.namespace = "https://services.vendor.example/TC2/";
                SessionIDProp.name = "SessionID";
                SessionIDProp.type = PropertyInfo.STRING_CLASS;
                SessionIDProp.value = sessionID != null ? sessionID : m_2.l;

                PropertyInfo UserDetailsProp = a_2.i(request, SessionIDProp);
                UserDetailsProp.namespace = "https://services.vendor.example/TC2/";
                UserDetailsProp.name = "UserDetails";
                UserDetailsProp.type = UserDetailsEx.class;
                UserDetailsProp.value = userDetails != null ? userDetails : m_2.l;

                PropertyInfo AdditionalInputProp = a_2.i(request, UserDetailsProp);
                AdditionalInputProp.namespace = "https://services.vendor.example/TC2/";
                AdditionalInputProp.name = "AdditionalInput";
                AdditionalInputProp.type = PropertyInfo.STRING_CLASS;
                AdditionalInputProp.value = additionalInput != null ? additionalInput : m_2.l;
                request.addProperty(AdditionalInputProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // "SaveUserEx1Result" pairs with operation "SaveUserEx1". Reusing
                // "SaveUserExResult" here would look for the wrong element.
                return (SaveUserResults) getResult(SaveUserResults.class, result, "SaveUserEx1Result", envelope);

            }
        }, "https://services.vendor.example/TC2/SaveUserEx1", new CallContext());
    }

    /**
     * The arguments are captured as final fields of the anonymous function, and the request is
     * built only when Func runs.
     */
    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserEx1Async(final String sessionID, final UserDetailsEx userDetails, final String additionalInput) {
        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveUserEx1(sessionID, userDetails, additionalInput);
            }
        }, "SaveUserEx1");
    }

    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserExAsync(final String sessionID, final UserDetailsEx userDetails, final String additionalInput) {
        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveUserEx(sessionID, userDetails, additionalInput);
            }
        }, "SaveUserEx");
    }

    /**
     * Save VAV Camera Settings
     **/
    public WebMethodResults SaveVAVCameraSettings(final String sessionId, final Long locationId, final String cameraSerialNumber, final ArrayOfInt zoneIDs) throws Exception {
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name "ZoneIDs" matches the zoneIDs property name, tying ArrayOfInt
                // to that element.
                envelope.addMapping("https://services.vendor.example/TC2/", "ZoneIDs", ArrayOfInt.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SaveVAVCameraSettings", envelope);

                PropertyInfo sessionIdProp = new PropertyInfo();
                sessionIdProp.namespace = "https://services.vendor.example/TC2/";
                sessionIdProp.name = "SessionId";
                sessionIdProp.type = PropertyInfo.STRING_CLASS;
                sessionIdProp.value = sessionId != null ? sessionId : m_2.l;

                PropertyInfo locationIdProp = a_2.i(request, sessionIdProp);
                locationIdProp.namespace = "https://services.vendor.example/TC2/";
                locationIdProp.name = "LocationId";
                // Long values are assigned as they are, with no m_2.l substitution. A null
                // locationId therefore goes into the property as null, unlike the string
                // arguments.
                locationIdProp.type = PropertyInfo.LONG_CLASS;
                locationIdProp.value = locationId;

                PropertyInfo cameraSerialNumberProp = a_2.i(request, locationIdProp);
                cameraSerialNumberProp.namespace = "https://services.vendor.example/TC2/";
                cameraSerialNumberProp.name = "CameraSerialNumber";
                cameraSerialNumberProp.type = PropertyInfo.STRING_CLASS;
                cameraSerialNumberProp.value = cameraSerialNumber != null ? cameraSerialNumber : m_2.l;

                PropertyInfo zoneIDsProp = a_2.i(request, cameraSerialNumberProp);
                zoneIDsProp.namespace = "https://services.vendor.example/TC2/";
                zoneIDsProp.name = "ZoneIDs";
                // The array argument is declared as VECTOR_CLASS, while its element class comes
                // from the ArrayOfInt mapping above.
                zoneIDsProp.type = PropertyInfo.VECTOR_CLASS;
                zoneIDsProp.value = zoneIDs != null ? zoneIDs : m_2.l;
                request.addProperty(zoneIDsProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "SaveVAVCameraSettingsResult", envelope);

            }
        }, "https://services.vendor.example/TC2/SaveVAVCameraSettings", new CallContext());
    }

    /**
     * Same argument order as SaveVAVCameraSettings. Swapping the two Long or two String arguments
     * would still compile, so order mistakes are not caught.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveVAVCameraSettingsAsync(final String sessionId, final Long locationId, final String cameraSerialNumber, final ArrayOfInt zoneIDs) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SaveVAVCameraSettings(sessionId, locationId, cameraSerialNumber, zoneIDs);
            }
        }, "SaveVAVCameraSettings");
    }

    public WebMethodResults SaveWiFiLockDevice(final String sessionId, final Long locationId, final String wifiLockLocationID, final ArrayOfWiFiLockInfo wifiLockDevices) throws Exception {
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Lower-case "wifiLockDevices" must match the property name set below exactly.
                // Element names are case-sensitive, and this operation uses lower-case names
                // throughout.
                envelope.addMapping("https://services.vendor.example/TC2/", "wifiLockDevices", ArrayOfWiFiLockInfo.class);
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SaveWiFiLockDevice", envelope);

                PropertyInfo sessionIdProp = new PropertyInfo();
                sessionIdProp.namespace = "https://services.vendor.example/TC2/";
                // This operation spells the element "sessionId", while others use "SessionId" or
                // "SessionID". Each spelling belongs to its own operation, so they are not
                // interchangeable.
                sessionIdProp.name = "sessionId";
                sessionIdProp.type = PropertyInfo.STRING_CLASS;
                sessionIdProp.value = sessionId != null ? sessionId : m_2.l;

                PropertyInfo locationIdProp = a_2.i(request, sessionIdProp);
                locationIdProp.namespace = "https://services.vendor.example/TC2/";
                locationIdProp.name = "locationId";
                locationIdProp.type = PropertyInfo.LONG_CLASS;
                // A null locationId is sent as null; only the string and array arguments fall back
                // to m_2.l.
                locationIdProp.value = locationId;

                PropertyInfo wifiLockLocationIDProp = a_2.i(request, locationIdProp);
                wifiLockLocationIDProp.namespace = "https://services.vendor.example/TC2/";
                wifiLockLocationIDProp.name = "wifiLockLocationID";
                wifiLockLocationIDProp.type = PropertyInfo.STRING_CLASS;
                wifiLockLocationIDProp.value = wifiLockLocationID != null ? wifiLockLocationID : m_2.l;

                PropertyInfo wifiLockDevicesProp = a_2.i(request, wifiLockLocationIDProp);
                wifiLockDevicesProp.namespace = "https://services.vendor.example/TC2/";
                wifiLockDevicesProp.name = "wifiLockDevices";
                wifiLockDevicesProp.type = PropertyInfo.VECTOR_CLASS;
                // A null device list becomes m_2.l rather than an empty ArrayOfWiFiLockInfo.
                wifiLockDevicesProp.value = wifiLockDevices != null ? wifiLockDevices : m_2.l;
                request.addProperty(wifiLockDevicesProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "SaveWiFiLockDeviceResult", envelope);

            }
        }, "https://services.vendor.example/TC2/SaveWiFiLockDevice", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveWiFiLockDeviceAsync(final String sessionId, final Long locationId, final String wifiLockLocationID, final ArrayOfWiFiLockInfo wifiLockDevices) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SaveWiFiLockDevice(sessionId, locationId, wifiLockLocationID, wifiLockDevices);
            }
        }, "SaveWiFiLockDevice");
    }

    /**
     * Sends SessionId and EmailAddress and returns an EmailValidationResult. No mapping is added
     * because both properties are plain strings.
     */
    public EmailValidationResult SendEmailValidationDetails(final String sessionId, final String emailAddress) throws Exception {
        return (EmailValidationResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SendEmailValidationDetails", envelope);

                PropertyInfo sessionIdProp = new PropertyInfo();
                sessionIdProp.namespace = "https://services.vendor.example/TC2/";
                sessionIdProp.name = "SessionId";
                sessionIdProp.type = PropertyInfo.STRING_CLASS;
                sessionIdProp.value = sessionId != null ? sessionId : m_2.l;

                PropertyInfo emailAddressProp = a_2.i(request, sessionIdProp);
                emailAddressProp.namespace = "https://services.vendor.example/TC2/";
                emailAddressProp.name = "EmailAddress";
                emailAddressProp.type = PropertyInfo.STRING_CLASS;
                emailAddressProp.value = emailAddress != null ? emailAddress : m_2.l;
                request.addProperty(emailAddressProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EmailValidationResult) getResult(EmailValidationResult.class, result, "SendEmailValidationDetailsResult", envelope);
            }
        }, "https://services.vendor.example/TC2/SendEmailValidationDetails", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> SendEmailValidationDetailsAsync(final String sessionId, final String emailAddress) {
        return executeAsync(new Functions.IFunc<EmailValidationResult>() {
            @Override
            public EmailValidationResult Func() throws Exception {
                return SendEmailValidationDetails(sessionId, emailAddress);
            }
        }, "SendEmailValidationDetails");
    }

    /**
     * Sends SessionId, DeviceID and LocationId. The element is named "DeviceID" even though the
     * Java parameter is deviceId.
     */
    public WebMethodResults SendGPSLocateNowMessage(final String sessionId, final Long deviceId, final Long locationId) throws Exception {
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SendGPSLocateNowMessage", envelope);

                PropertyInfo sessionIdProp = new PropertyInfo();
                sessionIdProp.namespace = "https://services.vendor.example/TC2/";
                sessionIdProp.name = "SessionId";
                sessionIdProp.type = PropertyInfo.STRING_CLASS;
                sessionIdProp.value = sessionId != null ? sessionId : m_2.l;

                PropertyInfo deviceIDProp = a_2.i(request, sessionIdProp);
                deviceIDProp.namespace = "https://services.vendor.example/TC2/";
                deviceIDProp.name = "DeviceID";
                deviceIDProp.type = PropertyInfo.LONG_CLASS;
                // deviceId is passed without null substitution, like every Long argument in this
                // class.
                deviceIDProp.value = deviceId;

                PropertyInfo locationIdProp = a_2.i(request, deviceIDProp);
                locationIdProp.namespace = "https://services.vendor.example/TC2/";
                locationIdProp.name = "LocationId";
                locationIdProp.type = PropertyInfo.LONG_CLASS;
                locationIdProp.value = locationId;
                request.addProperty(locationIdProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "SendGPSLocateNowMessageResult", envelope);
            }
        }, "https://services.vendor.example/TC2/SendGPSLocateNowMessage", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendGPSLocateNowMessageAsync(final String sessionId, final Long deviceId, final Long locationId) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SendGPSLocateNowMessage(sessionId, deviceId, locationId);
            }
        }, "SendGPSLocateNowMessage");
    }

    /**
     * Sends SessionID, LocationID, DeviceID and KeyChar in that order. keyChar is a String, so it
     * may hold more than one character, and a null becomes m_2.l.
     */
    public WebMethodResults SendKey(final String sessionID, final Long locationID, final Long deviceID, final String keyChar) throws Exception {
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SendKey", envelope);

                PropertyInfo SessionIDProp = new PropertyInfo();
                SessionIDProp.namespace = "https://services.vendor.example/TC2/";
                SessionIDProp.name = "SessionID";
                SessionIDProp.type = PropertyInfo.STRING_CLASS;
                SessionIDProp.value = sessionID != null ? sessionID : m_2.l;

                PropertyInfo LocationIDProp = a_2.i(request, SessionIDProp);
                LocationIDProp.namespace = "https://services.vendor.example/TC2/";
                LocationIDProp.name = "LocationID";
                LocationIDProp.type = PropertyInfo.LONG_CLASS;
                LocationIDProp.value = locationID;

                PropertyInfo DeviceIDProp = a_2.i(request, LocationIDProp);
                DeviceIDProp.namespace = "https://services.vendor.example/TC2/";
                DeviceIDProp.name = "DeviceID";
                DeviceIDProp.type = PropertyInfo.LONG_CLASS;
                DeviceIDProp.value = deviceID;

                PropertyInfo KeyCharProp = a_2.i(request, DeviceIDProp);
                KeyCharProp.namespace = "https://services.vendor.example/TC2/";
                KeyCharProp.name = "KeyChar";
                KeyCharProp.type = PropertyInfo.STRING_CLASS;
                KeyCharProp.value = keyChar != null ? keyChar : m_2.l;
                request.addProperty(KeyCharProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "SendKeyResult", envelope);
            }
        }, "https://services.vendor.example/TC2/SendKey", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendKeyAsync(final String sessionID, final Long locationID, final Long deviceID, final String keyChar) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SendKey(sessionID, locationID, deviceID, keyChar);
            }
        }, "SendKey");
    }

    /**
     * userIdList goes out as one string property, not an array. Only the result is an array type,
     * ArrayOfMultiEmailValidationResult.
     */
    public ArrayOfMultiEmailValidationResult SendMultipleEmailValidationDetails(final String sessionId, final String userIdList) throws Exception {
        return (ArrayOfMultiEmailValidationResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SendMultipleEmailValidationDetails", envelope);

                PropertyInfo sessionIdProp = new PropertyInfo();
                sessionIdProp.namespace = "https://services.vendor.example/TC2/";
                sessionIdProp.name = "SessionId";
                sessionIdProp.type = PropertyInfo.STRING_CLASS;
                sessionIdProp.value = sessionId != null ? sessionId : m_2.l;

                PropertyInfo userIdListProp = a_2.i(request, sessionIdProp);
                userIdListProp.namespace = "https://services.vendor.example/TC2/";
                // "userIdList" starts lower-case while "SessionId" in the same request does not.
                // Both must stay exactly as written.
                userIdListProp.name = "userIdList";
                userIdListProp.type = PropertyInfo.STRING_CLASS;
                userIdListProp.value = userIdList != null ? userIdList : m_2.l;
                request.addProperty(userIdListProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ArrayOfMultiEmailValidationResult) getResult(ArrayOfMultiEmailValidationResult.class, result, "SendMultipleEmailValidationDetailsResult", envelope);
            }
        }, "https://services.vendor.example/TC2/SendMultipleEmailValidationDetails", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<ArrayOfMultiEmailValidationResult>> SendMultipleEmailValidationDetailsAsync(final String sessionId, final String userIdList) {
        return executeAsync(new Functions.IFunc<ArrayOfMultiEmailValidationResult>() {
            @Override
            public ArrayOfMultiEmailValidationResult Func() throws Exception {
                return SendMultipleEmailValidationDetails(sessionId, userIdList);
            }
        }, "SendMultipleEmailValidationDetails");
    }

    /**
     * Sends a test notification.
     **/
    public WebMethodResults SendTestNotification(final String sessionID, final Long locationID, final Long notificationListID) throws Exception {
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SendTestNotification", envelope);

                PropertyInfo SessionIDProp = new PropertyInfo();
                SessionIDProp.namespace = "https://services.vendor.example/TC2/";
                SessionIDProp.name = "SessionID";
                SessionIDProp.type = PropertyInfo.STRING_CLASS;
                SessionIDProp.value = sessionID != null ? sessionID : m_2.l;

                PropertyInfo LocationIDProp = a_2.i(request, SessionIDProp);
                LocationIDProp.namespace = "https://services.vendor.example/TC2/";
                LocationIDProp.name = "LocationID";
                LocationIDProp.type = PropertyInfo.LONG_CLASS;
                LocationIDProp.value = locationID;

                PropertyInfo NotificationListIDProp = a_2.i(request, LocationIDProp);
                NotificationListIDProp.namespace = "https://services.vendor.example/TC2/";
                NotificationListIDProp.name = "NotificationListID";
                NotificationListIDProp.type = PropertyInfo.LONG_CLASS;
                NotificationListIDProp.value = notificationListID;
                request.addProperty(NotificationListIDProp);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) getResult(WebMethodResults.class, result, "SendTestNotificationResult", envelope);
            }
        }, "https://services.vendor.example/TC2/SendTestNotification", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SendTestNotificationAsync(final String sessionID, final Long locationID, final Long notificationListID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SendTestNotification(sessionID, locationID, notificationListID);
            }
        }, "SendTestNotification");
    }

    /**
     * Contract for one SOAP call. CreateSoapEnvelope builds the full request, and ProcessResult
     * turns the raw result into the operation's return type. Each blocking method above supplies
     * both in one anonymous class.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope built by CreateSoapEnvelope along with the raw result.
         * Implementations here pick the "<Operation>Result" element through getResult.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

}
