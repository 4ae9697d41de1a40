package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import encoding.ByteEncoder;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 operations shown here. Each operation has a blocking method that hands an
 * IWcfMethod to execute. It also has an Async twin that calls the blocking method from inside
 * executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * Splits one call into two steps for execute: CreateSoapEnvelope builds the request, and
     * ProcessResult turns the response into the typed result.
     */
    public interface IWcfMethod {

        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * inObj is passed straight to getResult together with the expected result element name; it
         * is not inspected here.
         */
        public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                Object inObj);
    }

    /**
     * Sends SaveLocation. Null strings, a null Locale and a null Image are replaced by m_2.l. The
     * two Boolean flags are sent as given, null included.
     */
    public LocationResult SaveLocation(final String SessionId,
                                       final LocationInfo Locale,
                                       final byte[] Image,
                                       final Boolean dataChanged,
                                       final Boolean imageChanged,
                                       final String Alias) throws Exception {
        // Each call builds its own CallContext rather than sharing one across operations.
        CallContext newCC = new CallContext();
        // The action passed to execute is the TC2 namespace followed by the operation name, the
        // same name given to e_2.j. If the operation is renamed, both must change together.
        return (LocationResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // Maps the element "Locale" in the TC2 namespace to LocationInfo so the envelope
                // can serialize this complex parameter. Operations whose parameters are all simple
                // types skip this step.
                env.addMapping("https://api.service.example/TC2/", "Locale",
                        LocationInfo.class);
                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SaveLocation", env);

                PropertyInfo __pi;

                // Only one PropertyInfo is created here. After each a_2.i call, the object
                // returned into __pi receives the next parameter's namespace, name, type and
                // value.
                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionId";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionId != null ? (String) SessionId : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Locale";
                __pi.type = LocationInfo.class;
                __pi.setValue((LocationInfo) Locale != null ? (LocationInfo) Locale : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Image";
                // The type is STRING_CLASS, not a byte array type, because the value set is the
                // string that ByteEncoder.encode returns.
                __pi.type = PropertyInfo.STRING_CLASS;
                // Only a null Image becomes m_2.l. An empty array is not treated as null and still
                // goes through ByteEncoder.encode.
                __pi.setValue((byte[]) Image == null ? m_2.l
                        : ByteEncoder.encode((byte[]) Image));
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "dataChanged";
                __pi.type = PropertyInfo.BOOLEAN_CLASS;
                // There is no null substitution here. A null dataChanged is set as null, unlike
                // the string and complex parameters above.
                __pi.setValue(dataChanged);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "imageChanged";
                __pi.type = PropertyInfo.BOOLEAN_CLASS;
                __pi.setValue(imageChanged);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Alias";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) Alias != null ? (String) Alias : m_2.l);
                // The last parameter is added with soapReq.addProperty directly instead of through
                // a_2.i. Every operation in this class ends this way.
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                // The result element name is the operation name plus "Result": "SaveLocation"
                // gives "SaveLocationResult".
                return (LocationResult) getResult(LocationResult.class, inObj,
                        "SaveLocationResult", env);
            }
        }, "https://api.service.example/TC2/SaveLocation", newCC);
    }

    /**
     * Async form of SaveLocation. The arguments are captured and passed unchanged to SaveLocation
     * when Func runs, so both forms send the same request. Image and Locale are captured by
     * reference, so any change the caller makes to them before Func runs is what gets sent.
     */
    public AsyncTask<Void, Void, OperationResult<LocationResult>> SaveLocationAsync(
            final String SessionId,
            final LocationInfo Locale,
            final byte[] Image,
            final Boolean dataChanged,
            final Boolean imageChanged,
            final String Alias) {
        // The name given to executeAsync is the operation name, the same one used in the action
        // string.
        return executeAsync(new Functions.IFunc<LocationResult>() {
            @Override
            public LocationResult Func() throws Exception {
                return SaveLocation(SessionId, Locale, Image,
                        dataChanged, imageChanged, Alias);
            }
        }, "SaveLocation");
    }

    /**
     * Same request shape as SaveLocation, but under the name SaveLocationSimple, with a
     * LocationInfoSimple for Locale and a LocationSimpleResult back.
     */
    public LocationSimpleResult SaveLocationSimple(final String SessionId,
                                                   final LocationInfoSimple Locale,
                                                   final byte[] Image,
                                                   final Boolean dataChanged,
                                                   final Boolean imageChanged,
                                                   final String Alias) throws Exception {
        CallContext newCC = new CallContext();
        return (LocationSimpleResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // "Locale" is mapped to LocationInfoSimple here, not LocationInfo. The mapping has
                // to agree with the type set on the Locale property below.
                env.addMapping("https://api.service.example/TC2/", "Locale",
                        LocationInfoSimple.class);
                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SaveLocationSimple", env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionId";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionId != null ? (String) SessionId : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Locale";
                __pi.type = LocationInfoSimple.class;
                __pi.setValue((LocationInfoSimple) Locale != null ? (LocationInfoSimple) Locale : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Image";
                __pi.type = PropertyInfo.STRING_CLASS;
                // Same Image rule as SaveLocation: null becomes m_2.l, anything else is sent as
                // the encoded string.
                __pi.setValue((byte[]) Image == null ? m_2.l
                        : ByteEncoder.encode((byte[]) Image));
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "dataChanged";
                __pi.type = PropertyInfo.BOOLEAN_CLASS;
                __pi.setValue(dataChanged);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "imageChanged";
                __pi.type = PropertyInfo.BOOLEAN_CLASS;
                __pi.setValue(imageChanged);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Alias";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) Alias != null ? (String) Alias : m_2.l);
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (LocationSimpleResult) getResult(
                        LocationSimpleResult.class, inObj, "SaveLocationSimpleResult", env);
            }
        }, "https://api.service.example/TC2/SaveLocationSimple", newCC);
    }

    /**
     * Async twin of SaveLocationSimple; the arguments are passed through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<LocationSimpleResult>> SaveLocationSimpleAsync(
            final String SessionId,
            final LocationInfoSimple Locale,
            final byte[] Image,
            final Boolean dataChanged,
            final Boolean imageChanged,
            final String Alias) {
        return executeAsync(new Functions.IFunc<LocationSimpleResult>() {
            @Override
            public LocationSimpleResult Func() throws Exception {
                return SaveLocationSimple(SessionId, Locale,
                        Image, dataChanged, imageChanged, Alias);
            }
        }, "SaveLocationSimple");
    }

    /**
     * Sends SaveMasterUserCode. No addMapping is needed because every parameter is a String or a
     * Long.
     */
    public SaveUserResults SaveMasterUserCode(final String SessionID,
                                              final Long ManageUserID,
                                              final Long DeviceID,
                                              final String PanelUserCode,
                                              final String AdditionalInput) throws Exception {
        CallContext newCC = new CallContext();
        return (SaveUserResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SaveMasterUserCode", env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionID";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionID != null ? (String) SessionID : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "ManageUserID";
                __pi.type = PropertyInfo.LONG_CLASS;
                // ManageUserID and DeviceID are set as given, so a null Long is not replaced by
                // m_2.l.
                __pi.setValue(ManageUserID);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "DeviceID";
                __pi.type = PropertyInfo.LONG_CLASS;
                __pi.setValue(DeviceID);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "PanelUserCode";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) PanelUserCode != null ? (String) PanelUserCode
                        : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "AdditionalInput";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) AdditionalInput != null ? (String) AdditionalInput
                        : m_2.l);
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (SaveUserResults) getResult(SaveUserResults.class,
                        inObj, "SaveMasterUserCodeResult", env);
            }
        }, "https://api.service.example/TC2/SaveMasterUserCode", newCC);
    }

    /**
     * Async twin of SaveMasterUserCode; the arguments are passed through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveMasterUserCodeAsync(
            final String SessionID,
            final Long ManageUserID,
            final Long DeviceID,
            final String PanelUserCode,
            final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveMasterUserCode(SessionID,
                        ManageUserID, DeviceID, PanelUserCode,
                        AdditionalInput);
            }
        }, "SaveMasterUserCode");
    }

    /**
     * Sends SavePartnerCameraPrivacySettings. All parameters are simple types, so no mapping is
     * registered.
     */
    public WebMethodResults SavePartnerCameraPrivacySettings(
            final String SessionId,
            final Integer PartnerId,
            final Long LocationId,
            final String partnerCameraSerialNumber,
            final Integer PrivacyMode) throws Exception {
        CallContext newCC = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SavePartnerCameraPrivacySettings",
                        env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionId";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionId != null ? (String) SessionId : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "PartnerId";
                // Integer and Long parameters are set without null substitution. Only SessionId
                // and partnerCameraSerialNumber fall back to m_2.l.
                __pi.type = PropertyInfo.INTEGER_CLASS;
                __pi.setValue(PartnerId);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "LocationId";
                __pi.type = PropertyInfo.LONG_CLASS;
                __pi.setValue(LocationId);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "partnerCameraSerialNumber";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) partnerCameraSerialNumber != null ? (String) partnerCameraSerialNumber
                        : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "PrivacyMode";
                __pi.type = PropertyInfo.INTEGER_CLASS;
                __pi.setValue(PrivacyMode);
                // PrivacyMode is the last parameter, so it is added with addProperty directly.
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (WebMethodResults) getResult(WebMethodResults.class,
                        inObj, "SavePartnerCameraPrivacySettingsResult", env);
            }
        }, "https://api.service.example/TC2/SavePartnerCameraPrivacySettings",
                newCC);
    }

    /**
     * Async twin of SavePartnerCameraPrivacySettings.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SavePartnerCameraPrivacySettingsAsync(
            final String SessionId,
            final Integer PartnerId,
            final Long LocationId,
            final String partnerCameraSerialNumber,
            final Integer PrivacyMode) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SavePartnerCameraPrivacySettings(SessionId,
                        PartnerId, LocationId, partnerCameraSerialNumber,
                        PrivacyMode);
            }
        }, "SavePartnerCameraPrivacySettings");
    }

    /**
     * Sends SavePartnerCameraSettings. CameraSettings is the only complex parameter and the only
     * one mapped.
     */
    public WebMethodResults SavePartnerCameraSettings(
            final String SessionId,
            final Integer PartnerId,
            final Long LocationId,
            final String partnerCameraSerialNumber,
            final PartnerCameraSetting CameraSettings) throws Exception {
        CallContext newCC = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // Maps "CameraSettings" to PartnerCameraSetting. The name must equal the property
                // name set below.
                env.addMapping("https://api.service.example/TC2/",
                        "CameraSettings", PartnerCameraSetting.class);
                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SavePartnerCameraSettings", env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionId";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionId != null ? (String) SessionId : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "PartnerId";
                __pi.type = PropertyInfo.INTEGER_CLASS;
                __pi.setValue(PartnerId);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "LocationId";
                __pi.type = PropertyInfo.LONG_CLASS;
                __pi.setValue(LocationId);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "partnerCameraSerialNumber";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) partnerCameraSerialNumber != null ? (String) partnerCameraSerialNumber
                        : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "CameraSettings";
                __pi.type = PartnerCameraSetting.class;
                // A null CameraSettings is replaced by m_2.l, the same as the string parameters.
                __pi.setValue((PartnerCameraSetting) CameraSettings != null ? (PartnerCameraSetting) CameraSettings
                        : m_2.l);
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (WebMethodResults) getResult(WebMethodResults.class,
                        inObj, "SavePartnerCameraSettingsResult", env);
            }
        }, "https://api.service.example/TC2/SavePartnerCameraSettings", newCC);
    }

    /**
     * Async twin of SavePartnerCameraSettings.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SavePartnerCameraSettingsAsync(
            final String SessionId,
            final Integer PartnerId,
            final Long LocationId,
            final String partnerCameraSerialNumber,
            final PartnerCameraSetting CameraSettings) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SavePartnerCameraSettings(SessionId,
                        PartnerId, LocationId, partnerCameraSerialNumber,
                        CameraSettings);
            }
        }, "SavePartnerCameraSettings");
    }

    /**
     * Sends SavePhotoForGPSDevice with the image as an encoded string.
     */
    public PhotoURLResult SavePhotoForGPSDevice(final String SessionId,
                                                final Long DeviceID,
                                                final byte[] Image) throws Exception {
        CallContext newCC = new CallContext();
        return (PhotoURLResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SavePhotoForGPSDevice", env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionId";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionId != null ? (String) SessionId : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "DeviceID";
                __pi.type = PropertyInfo.LONG_CLASS;
                __pi.setValue(DeviceID);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "Image";
                __pi.type = PropertyInfo.STRING_CLASS;
                // Image is the last parameter here, so it is encoded and then added with
                // addProperty. A null Image is sent as m_2.l.
                __pi.setValue((byte[]) Image == null ? m_2.l
                        : ByteEncoder.encode((byte[]) Image));
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (PhotoURLResult) getResult(PhotoURLResult.class, inObj,
                        "SavePhotoForGPSDeviceResult", env);
            }
        }, "https://api.service.example/TC2/SavePhotoForGPSDevice", newCC);
    }

    /**
     * Async twin of SavePhotoForGPSDevice. Image is captured by reference.
     */
    public AsyncTask<Void, Void, OperationResult<PhotoURLResult>> SavePhotoForGPSDeviceAsync(
            final String SessionId,
            final Long DeviceID,
            final byte[] Image) {
        return executeAsync(new Functions.IFunc<PhotoURLResult>() {
            @Override
            public PhotoURLResult Func() throws Exception {
                return SavePhotoForGPSDevice(SessionId, DeviceID,
                        Image);
            }
        }, "SavePhotoForGPSDevice");
    }

    /**
     * Sends SaveUser. It returns SaveUserResults like SaveMasterUserCode but reads it from the
     * "SaveUserResult" element.
     */
    public SaveUserResults SaveUser(final String SessionID,
                                    final UserDetails UserDetails,
                                    final String AdditionalInput) throws Exception {
        CallContext newCC = new CallContext();
        return (SaveUserResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                // The parameter named UserDetails hides the type name inside this method, but
                // UserDetails.class still means the class, because a class literal only accepts a
                // type.
                env.addMapping("https://api.service.example/TC2/", "UserDetails",
                        UserDetails.class);
                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SaveUser", env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionID";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionID != null ? (String) SessionID : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "UserDetails";
                __pi.type = UserDetails.class;
                // The cast names the type and the operand names the parameter. A null UserDetails
                // is sent as m_2.l.
                __pi.setValue((UserDetails) UserDetails != null ? (UserDetails) UserDetails
                        : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "AdditionalInput";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) AdditionalInput != null ? (String) AdditionalInput
                        : m_2.l);
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                return (SaveUserResults) getResult(SaveUserResults.class,
                        inObj, "SaveUserResult", env);
            }
        }, "https://api.service.example/TC2/SaveUser", newCC);
    }

    /**
     * Async twin of SaveUser; the arguments are passed through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserAsync(
            final String SessionID,
            final UserDetails UserDetails,
            final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveUser(SessionID, UserDetails, AdditionalInput);
            }
        }, "SaveUser");
    }

    /**
     * Sends SaveUserClientPreferences. The preferences travel as one string, and a null one
     * becomes m_2.l.
     */
    public WebMethodResults SaveUserClientPreferences(
            final String SessionID,
            final String PreferencesString) throws Exception {
        CallContext newCC = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();

                SoapObject soapReq = e_2.j(
                        "https://api.service.example/TC2/", "SaveUserClientPreferences",
                        env);

                PropertyInfo __pi;

                __pi = new PropertyInfo();
                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "SessionID";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) SessionID != null ? (String) SessionID : m_2.l);
                __pi = a_2.i(soapReq, __pi);

                __pi.namespace = "https://api.service.example/TC2/";
                __pi.name = "PreferencesString";
                __pi.type = PropertyInfo.STRING_CLASS;
                __pi.setValue((String) PreferencesString != null ? (String) PreferencesString
                        : m_2.l);
                soapReq.addProperty(__pi);

                return env;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope env,
                                        Object inObj) {
                // The result is read from "SaveUserClientPreferencesResult", the operation name
                // plus "Result".
                return (WebMethodResults) getResult(WebMethodResults.class,
                        inObj, "SaveUserClientPreferencesResult", env);
            }
        }, "https://api.service.example/TC2/SaveUserClientPreferences", newCC);
    }

}
