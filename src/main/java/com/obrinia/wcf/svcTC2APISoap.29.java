package com.obrinia.wcf;

import android.os.AsyncTask;

import codec.ByteEncoder;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that builds the request
 * and converts the reply, plus an Async twin that wraps that same blocking call.
 */
public class svcTC2APISoap {

    /**
     * The contract handed to execute. One object builds the outgoing envelope and then turns the
     * reply into the typed result, so both halves of an operation stay together.
     */
    public interface IWcfMethod {
        /**
         * Returns an envelope with the request already set as its output object. ProcessResult
         * later receives an envelope of this same type.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * The second argument is typed Object, so each implementation casts the value returned by
         * getResult to its own result class.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object httpResponse);
    }


    /**
     * The parameters are final because the anonymous IWcfMethod reads them when the envelope is
     * built. Null strings, a null Locale and a null Image are swapped for SoapPrimitive.l. Null
     * Boolean flags are passed on unchanged.
     */
    public LocationResult SaveLocation(final String SessionId, final LocationInfo Locale, final byte[] Image, final Boolean dataChanged, final Boolean imageChanged, final String Alias) throws Exception

    {
         // A new CallContext is made for each call, so nothing from it is shared between requests.
         CallContext callContext = new CallContext();
        // Two strings are derived from the operation name. The SOAP action is the namespace plus
        // the name, for example ".../TC2/" + "SaveLocation". The reply element is the name plus
        // "Result", for example "SaveLocationResult". Renaming an operation means changing both
        // strings.
        return (LocationResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                // The mapping key is the element name "Locale", the same as pi2.name below. If one
                // is renamed, the other must be renamed with it, or LocationInfo is no longer tied
                // to that element.
                envelope.addMapping("https://soap.backend.example/TC2/", "Locale", LocationInfo.class);
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SaveLocation");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionId";
                pi1.type = PropertyInfo.STRING_CLASS;
                // Only reference-typed values get the null substitution. Compare pi4 and pi5,
                // whose Booleans are assigned as given.
                pi1.value = SessionId != null ? SessionId : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "Locale";
                pi2.type = LocationInfo.class;
                pi2.value = Locale != null ? Locale : SoapPrimitive.l;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "Image";
                pi3.type = PropertyInfo.STRING_CLASS;
                // The byte array is sent as text: its type is STRING_CLASS and its value is
                // whatever ByteEncoder.encode returns. A null array becomes SoapPrimitive.l and is
                // never passed to the encoder.
                pi3.value = Image != null ? ByteEncoder.encode(Image) : SoapPrimitive.l;
                Request.addProperty(pi3);
                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "https://soap.backend.example/TC2/";
                pi4.name = "dataChanged";
                pi4.type = PropertyInfo.BOOLEAN_CLASS;
                // A null dataChanged reaches the serializer as null, not as SoapPrimitive.l.
                pi4.value = dataChanged;
                Request.addProperty(pi4);
                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "https://soap.backend.example/TC2/";
                pi5.name = "imageChanged";
                pi5.type = PropertyInfo.BOOLEAN_CLASS;
                pi5.value = imageChanged;
                Request.addProperty(pi5);
                PropertyInfo pi6 = new PropertyInfo();
                pi6.namespace = "https://soap.backend.example/TC2/";
                pi6.name = "Alias";
                pi6.type = PropertyInfo.STRING_CLASS;
                pi6.value = Alias != null ? Alias : SoapPrimitive.l;
                Request.addProperty(pi6);
                // ksoap2 writes the properties in the order they were added, so the sequence pi1
                // to pi6 is the parameter order sent on the wire.
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                // The reply is read from the element named "SaveLocationResult" into
                // LocationResult. The outer cast in SaveLocation relies on this value having that
                // type.
                LocationResult res = (LocationResult) svcTC2APISoap.this.getResult(LocationResult.class, inResult, "SaveLocationResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SaveLocation", callContext);
    }

    /**
     * The Func body calls the blocking SaveLocation with the captured arguments, so request
     * building and null handling are exactly the same as in the synchronous path. "SaveLocation"
     * is the label passed to executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<LocationResult>> SaveLocationAsync(final String SessionId, final LocationInfo Locale, final byte[] Image, final Boolean dataChanged, final Boolean imageChanged, final String Alias) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<LocationResult>() {
            @Override
            public LocationResult Func() throws Exception {
                // Any exception thrown by SaveLocation leaves Func. The declared "throws
                // Exception" lets it propagate to executeAsync.
                return SaveLocation(SessionId, Locale, Image, dataChanged, imageChanged, Alias);
            }
        }, "SaveLocation");
    }


    /**
     * This is the same request shape as SaveLocation, with LocationInfoSimple in place of
     * LocationInfo and its own operation name, action and result element.
     */
    public LocationSimpleResult SaveLocationSimple(final String SessionId, final LocationInfoSimple Locale, final byte[] Image, final Boolean dataChanged, final Boolean imageChanged, final String Alias) throws Exception

    {
         CallContext callContext = new CallContext();
        return (LocationSimpleResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                // The element name "Locale" is reused here but mapped to LocationInfoSimple. The
                // mapping is added to this call's envelope, so it stays separate from the one in
                // SaveLocation.
                envelope.addMapping("https://soap.backend.example/TC2/", "Locale", LocationInfoSimple.class);
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SaveLocationSimple");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionId";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionId != null ? SessionId : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "Locale";
                pi2.type = LocationInfoSimple.class;
                pi2.value = Locale != null ? Locale : SoapPrimitive.l;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "Image";
                pi3.type = PropertyInfo.STRING_CLASS;
                pi3.value = Image != null ? ByteEncoder.encode(Image) : SoapPrimitive.l;
                Request.addProperty(pi3);
                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "https://soap.backend.example/TC2/";
                pi4.name = "dataChanged";
                pi4.type = PropertyInfo.BOOLEAN_CLASS;
                pi4.value = dataChanged;
                Request.addProperty(pi4);
                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "https://soap.backend.example/TC2/";
                pi5.name = "imageChanged";
                pi5.type = PropertyInfo.BOOLEAN_CLASS;
                pi5.value = imageChanged;
                Request.addProperty(pi5);
                PropertyInfo pi6 = new PropertyInfo();
                pi6.namespace = "https://soap.backend.example/TC2/";
                pi6.name = "Alias";
                pi6.type = PropertyInfo.STRING_CLASS;
                pi6.value = Alias != null ? Alias : SoapPrimitive.l;
                Request.addProperty(pi6);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                LocationSimpleResult res = (LocationSimpleResult) svcTC2APISoap.this.getResult(LocationSimpleResult.class, inResult, "SaveLocationSimpleResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SaveLocationSimple", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<LocationSimpleResult>> SaveLocationSimpleAsync(final String SessionId, final LocationInfoSimple Locale, final byte[] Image, final Boolean dataChanged, final Boolean imageChanged, final String Alias) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<LocationSimpleResult>() {
            @Override
            public LocationSimpleResult Func() throws Exception {
                return SaveLocationSimple(SessionId, Locale, Image, dataChanged, imageChanged, Alias);
            }
        }, "SaveLocationSimple");
    }


    /**
     * ManageUserID and DeviceID are boxed Longs and are sent as given, null included. Only the
     * three strings are swapped for SoapPrimitive.l when null.
     */
    public SaveUserResults SaveMasterUserCode(final String SessionID, final Long ManageUserID, final Long DeviceID, final String PanelUserCode, final String AdditionalInput) throws Exception

    {
         CallContext callContext = new CallContext();
        return (SaveUserResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SaveMasterUserCode");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                // The element is spelled "SessionID" here, not "SessionId" as in the location and
                // camera operations. XML names are case-sensitive, so each operation keeps its own
                // spelling.
                pi1.name = "SessionID";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionID != null ? SessionID : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "ManageUserID";
                pi2.type = PropertyInfo.LONG_CLASS;
                pi2.value = ManageUserID;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "DeviceID";
                pi3.type = PropertyInfo.LONG_CLASS;
                pi3.value = DeviceID;
                Request.addProperty(pi3);
                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "https://soap.backend.example/TC2/";
                pi4.name = "PanelUserCode";
                pi4.type = PropertyInfo.STRING_CLASS;
                pi4.value = PanelUserCode != null ? PanelUserCode : SoapPrimitive.l;
                Request.addProperty(pi4);
                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "https://soap.backend.example/TC2/";
                pi5.name = "AdditionalInput";
                pi5.type = PropertyInfo.STRING_CLASS;
                pi5.value = AdditionalInput != null ? AdditionalInput : SoapPrimitive.l;
                Request.addProperty(pi5);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                SaveUserResults res = (SaveUserResults) svcTC2APISoap.this.getResult(SaveUserResults.class, inResult, "SaveMasterUserCodeResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SaveMasterUserCode", callContext);
    }

    /**
     * The parameter list mirrors SaveMasterUserCode, and the arguments are forwarded in the same
     * order.
     */
    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveMasterUserCodeAsync(final String SessionID, final Long ManageUserID, final Long DeviceID, final String PanelUserCode, final String AdditionalInput) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveMasterUserCode(SessionID, ManageUserID, DeviceID, PanelUserCode, AdditionalInput);
            }
        }, "SaveMasterUserCode");
    }


    /**
     * PartnerId and PrivacyMode are Integers and LocationId is a Long. All three are sent
     * unchanged, null included. Because every parameter is a simple type, this operation adds no
     * type mapping.
     */
    public WebMethodResults SavePartnerCameraPrivacySettings(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Integer PrivacyMode) throws Exception

    {
         CallContext callContext = new CallContext();
        return (WebMethodResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SavePartnerCameraPrivacySettings");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionId";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionId != null ? SessionId : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "PartnerId";
                pi2.type = PropertyInfo.INTEGER_CLASS;
                pi2.value = PartnerId;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "LocationId";
                pi3.type = PropertyInfo.LONG_CLASS;
                pi3.value = LocationId;
                Request.addProperty(pi3);
                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "https://soap.backend.example/TC2/";
                // The element name begins with a lowercase letter. It must match the service
                // exactly, so it is not aligned with the capitalised names around it.
                pi4.name = "partnerCameraSerialNumber";
                pi4.type = PropertyInfo.STRING_CLASS;
                pi4.value = partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l;
                Request.addProperty(pi4);
                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "https://soap.backend.example/TC2/";
                pi5.name = "PrivacyMode";
                pi5.type = PropertyInfo.INTEGER_CLASS;
                pi5.value = PrivacyMode;
                Request.addProperty(pi5);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                WebMethodResults res = (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, inResult, "SavePartnerCameraPrivacySettingsResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SavePartnerCameraPrivacySettings", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SavePartnerCameraPrivacySettingsAsync(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final Integer PrivacyMode) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SavePartnerCameraPrivacySettings(SessionId, PartnerId, LocationId, partnerCameraSerialNumber, PrivacyMode);
            }
        }, "SavePartnerCameraPrivacySettings");
    }


    /**
     * This takes the same first four parameters as SavePartnerCameraPrivacySettings.
     * CameraSettings replaces PrivacyMode and is sent as a mapped complex type.
     */
    public WebMethodResults SavePartnerCameraSettings(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final PartnerCameraSetting CameraSettings) throws Exception

    {
         CallContext callContext = new CallContext();
        return (WebMethodResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                // The mapping key "CameraSettings" matches pi5.name, which ties that element to
                // PartnerCameraSetting.
                envelope.addMapping("https://soap.backend.example/TC2/", "CameraSettings", PartnerCameraSetting.class);
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SavePartnerCameraSettings");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionId";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionId != null ? SessionId : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "PartnerId";
                pi2.type = PropertyInfo.INTEGER_CLASS;
                pi2.value = PartnerId;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "LocationId";
                pi3.type = PropertyInfo.LONG_CLASS;
                pi3.value = LocationId;
                Request.addProperty(pi3);
                PropertyInfo pi4 = new PropertyInfo();
                pi4.namespace = "https://soap.backend.example/TC2/";
                pi4.name = "partnerCameraSerialNumber";
                pi4.type = PropertyInfo.STRING_CLASS;
                pi4.value = partnerCameraSerialNumber != null ? partnerCameraSerialNumber : SoapPrimitive.l;
                Request.addProperty(pi4);
                PropertyInfo pi5 = new PropertyInfo();
                pi5.namespace = "https://soap.backend.example/TC2/";
                pi5.name = "CameraSettings";
                pi5.type = PartnerCameraSetting.class;
                // A null CameraSettings becomes SoapPrimitive.l, as a null Locale does in the
                // location operations.
                pi5.value = CameraSettings != null ? CameraSettings : SoapPrimitive.l;
                Request.addProperty(pi5);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                WebMethodResults res = (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, inResult, "SavePartnerCameraSettingsResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SavePartnerCameraSettings", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SavePartnerCameraSettingsAsync(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber, final PartnerCameraSetting CameraSettings) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return SavePartnerCameraSettings(SessionId, PartnerId, LocationId, partnerCameraSerialNumber, CameraSettings);
            }
        }, "SavePartnerCameraSettings");
    }


    /**
     * A null DeviceID is sent as null. A null Image becomes SoapPrimitive.l without being encoded.
     */
    public PhotoURLResult SavePhotoForGPSDevice(final String SessionId, final Long DeviceID, final byte[] Image) throws Exception

    {
         CallContext callContext = new CallContext();
        return (PhotoURLResult) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SavePhotoForGPSDevice");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionId";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionId != null ? SessionId : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "DeviceID";
                pi2.type = PropertyInfo.LONG_CLASS;
                pi2.value = DeviceID;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "Image";
                pi3.type = PropertyInfo.STRING_CLASS;
                // The encoding follows the same rule as the location operations: the bytes go
                // through ByteEncoder.encode and are sent as STRING_CLASS.
                pi3.value = Image != null ? ByteEncoder.encode(Image) : SoapPrimitive.l;
                Request.addProperty(pi3);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                PhotoURLResult res = (PhotoURLResult) svcTC2APISoap.this.getResult(PhotoURLResult.class, inResult, "SavePhotoForGPSDeviceResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SavePhotoForGPSDevice", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<PhotoURLResult>> SavePhotoForGPSDeviceAsync(final String SessionId, final Long DeviceID, final byte[] Image) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<PhotoURLResult>() {
            @Override
            public PhotoURLResult Func() throws Exception {
                return SavePhotoForGPSDevice(SessionId, DeviceID, Image);
            }
        }, "SavePhotoForGPSDevice");
    }


    /**
     * The parameter UserDetails has the same name as its type. In a class literal, as in
     * UserDetails.class, the name means the type. In value positions such as "UserDetails !=
     * null", it means the parameter.
     */
    public SaveUserResults SaveUser(final String SessionID, final UserDetails UserDetails, final String AdditionalInput) throws Exception

    {
         CallContext callContext = new CallContext();
        return (SaveUserResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                // The element name "UserDetails" is mapped to the UserDetails type and matches
                // pi2.name, which is set below.
                envelope.addMapping("https://soap.backend.example/TC2/", "UserDetails", UserDetails.class);
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SaveUser");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionID";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionID != null ? SessionID : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "UserDetails";
                pi2.type = UserDetails.class;
                pi2.value = UserDetails != null ? UserDetails : SoapPrimitive.l;
                Request.addProperty(pi2);
                PropertyInfo pi3 = new PropertyInfo();
                pi3.namespace = "https://soap.backend.example/TC2/";
                pi3.name = "AdditionalInput";
                pi3.type = PropertyInfo.STRING_CLASS;
                pi3.value = AdditionalInput != null ? AdditionalInput : SoapPrimitive.l;
                Request.addProperty(pi3);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                SaveUserResults res = (SaveUserResults) svcTC2APISoap.this.getResult(SaveUserResults.class, inResult, "SaveUserResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SaveUser", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<SaveUserResults>> SaveUserAsync(final String SessionID, final UserDetails UserDetails, final String AdditionalInput) {
        return svcTC2APISoap.this.executeAsync(new Functions.IFunc<SaveUserResults>() {
            @Override
            public SaveUserResults Func() throws Exception {
                return SaveUser(SessionID, UserDetails, AdditionalInput);
            }
        }, "SaveUser");
    }


    /**
     * Both parameters are strings, so a null in either one is sent as SoapPrimitive.l. No type
     * mapping is needed.
     */
    public WebMethodResults SaveUserClientPreferences(final String SessionID, final String PreferencesString) throws Exception

    {
         CallContext callContext = new CallContext();
        return (WebMethodResults) this.execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();
                SoapObject Request = new SoapObject("https://soap.backend.example/TC2/", "SaveUserClientPreferences");
                PropertyInfo pi1 = new PropertyInfo();
                pi1.namespace = "https://soap.backend.example/TC2/";
                pi1.name = "SessionID";
                pi1.type = PropertyInfo.STRING_CLASS;
                pi1.value = SessionID != null ? SessionID : SoapPrimitive.l;
                Request.addProperty(pi1);
                PropertyInfo pi2 = new PropertyInfo();
                pi2.namespace = "https://soap.backend.example/TC2/";
                pi2.name = "PreferencesString";
                pi2.type = PropertyInfo.STRING_CLASS;
                // PreferencesString is passed through as a single string. Nothing here checks or
                // reshapes its content.
                pi2.value = PreferencesString != null ? PreferencesString : SoapPrimitive.l;
                Request.addProperty(pi2);
                envelope.setOutputSoapObject(Request);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object inResult) {
                WebMethodResults res = (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, inResult, "SaveUserClientPreferencesResult", soapEnvelope);
                return res;
            }
        }, "https://soap.backend.example/TC2/SaveUserClientPreferences", callContext);
    }

}
