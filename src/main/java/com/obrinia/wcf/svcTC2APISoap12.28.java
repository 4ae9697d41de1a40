package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

import callcontext.CallContext;

public class svcTC2APISoap12 {

    /**
     * One operation as two steps. CreateSoapEnvelope builds the request and ProcessResult turns
     * the raw reply into the typed result. Both are supplied per call as an anonymous class handed
     * to execute.
     */
    public interface IWcfMethod {
        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Blocking call; it must not run on the Android main thread. The request elements follow the
     * parameter order: sessionID, PartnerId, LocationId, partnerCameraSerialNumber.
     */
    public SnapshotResponseResult RequestPartnerCameraSnapshot(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception {
        // A fresh CallContext per invocation, so no state is shared between two calls.
        CallContext callContext = new CallContext();
        return (SnapshotResponseResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The namespace and operation name here must match the SOAP action string passed
                // to execute.
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "RequestPartnerCameraSnapshot", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "sessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = sessionID;
                // String and complex-type arguments that are null are sent as SoapPrimitive.l,
                // never as a Java null value.
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                // Each earlier property goes to a_2.i together with soapObject, and its return
                // value becomes the next property to fill. Only the last property is passed to
                // soapObject.addProperty directly, so adding a parameter means extending this
                // chain in order.
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "PartnerId";
                pi1.type = PropertyInfo.INTEGER_CLASS;
                // Integer and Long arguments have no null branch and are set exactly as passed,
                // including null.
                Object instance1 = PartnerId;
                pi1.setValue(instance1);
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                pi2.name = "LocationId";
                pi2.type = PropertyInfo.LONG_CLASS;
                Object instance2 = LocationId;
                pi2.setValue(instance2);
                PropertyInfo pi3 = a_2.i(soapObject, pi2);
                pi3.namespace = "https://services.vendor.example/api/";
                pi3.name = "partnerCameraSerialNumber";
                pi3.type = PropertyInfo.STRING_CLASS;
                Object instance3 = partnerCameraSerialNumber;
                if(instance3 != null){
                    pi3.setValue(instance3);
                } else {
                    pi3.setValue(SoapPrimitive.l);
                };
                // The last property in the chain is attached here. Reordering the chain changes
                // the element order of the request.
                soapObject.addProperty(pi3);
               return envelope;
            }
            // Return value of operation RequestPartnerCameraSnapshot
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               // The reply is read from the element named "<operation>Result", here
               // "RequestPartnerCameraSnapshotResult". The cast must agree with the class passed
               // to getResult.
               return (SnapshotResponseResult) getResult(SnapshotResponseResult.class, result, "RequestPartnerCameraSnapshotResult", envelope);
            }
         }, "https://services.vendor.example/api/RequestPartnerCameraSnapshot", callContext);
    }

    /**
     * Captures the arguments as finals and defers to the blocking method. Any exception it throws
     * surfaces through the OperationResult of the returned task, not from this call. The string is
     * the operation name passed to executeAsync.
     */
    public AsyncTask<Void, Void, OperationResult<SnapshotResponseResult>> RequestPartnerCameraSnapshotAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
        return executeAsync(
                                new Functions.IFunc<SnapshotResponseResult>() {
                                    public SnapshotResponseResult Func() throws Exception {
                                        return RequestPartnerCameraSnapshot(sessionID, PartnerId, LocationId, partnerCameraSerialNumber);
                                    }
                                },
                                "RequestPartnerCameraSnapshot");
    }

    /**
     * Two-element request: SessionID, then LocationID. The result element
     * "RequestTWMSessionResult" is read as GPSPopupURLResult.
     */
    public GPSPopupURLResult RequestTWMSession(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();
        return (GPSPopupURLResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "RequestTWMSession", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                // The element name uses "SessionID" here but "sessionID" in
                // RequestPartnerCameraSnapshot and RunLormeLor. Each spelling is part of its
                // operation's request, so keep them exactly as written.
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "LocationID";
                pi1.type = PropertyInfo.LONG_CLASS;
                Object instance1 = LocationID;
                pi1.setValue(instance1);
                soapObject.addProperty(pi1);
               return envelope;
            }
            // Return value of operation RequestTWMSession
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (GPSPopupURLResult) getResult(GPSPopupURLResult.class, result, "RequestTWMSessionResult", envelope);
            }
         }, "https://services.vendor.example/api/RequestTWMSession", callContext);
    }

    /**
     * Async form of RequestTWMSession, built the same way as the other Async methods.
     */
    public AsyncTask<Void, Void, OperationResult<GPSPopupURLResult>> RequestTWMSessionAsync(final String SessionID, final Long LocationID) {
        return executeAsync(
                                new Functions.IFunc<GPSPopupURLResult>() {
                                    public GPSPopupURLResult Func() throws Exception {
                                        return RequestTWMSession(SessionID, LocationID);
                                    }
                                },
                                "RequestTWMSession");
    }

    /**
     * Five-element request in this order: SessionID, userName, newPassword, ApplicationID,
     * ApplicationVersion.
     */
    public WebMethodResults ResetUserPassword(final String SessionID, final String userName, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "ResetUserPassword", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "userName";
                pi1.type = PropertyInfo.STRING_CLASS;
                Object instance1 = userName;
                if(instance1 != null){
                    pi1.setValue(instance1);
                } else {
                    pi1.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                // The password string goes into the request element unchanged. Nothing in this
                // method encodes or hashes it.
                pi2.name = "newPassword";
                pi2.type = PropertyInfo.STRING_CLASS;
                Object instance2 = newPassword;
                if(instance2 != null){
                    pi2.setValue(instance2);
                } else {
                    pi2.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi3 = a_2.i(soapObject, pi2);
                pi3.namespace = "https://services.vendor.example/api/";
                // ApplicationID has no null substitute, unlike the string elements around it.
                pi3.name = "ApplicationID";
                pi3.type = PropertyInfo.INTEGER_CLASS;
                Object instance3 = ApplicationID;
                pi3.setValue(instance3);
                PropertyInfo pi4 = a_2.i(soapObject, pi3);
                pi4.namespace = "https://services.vendor.example/api/";
                pi4.name = "ApplicationVersion";
                pi4.type = PropertyInfo.STRING_CLASS;
                Object instance4 = ApplicationVersion;
                if(instance4 != null){
                    pi4.setValue(instance4);
                } else {
                    pi4.setValue(SoapPrimitive.l);
                };
                soapObject.addProperty(pi4);
               return envelope;
            }
            // Return value of operation ResetUserPassword
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "ResetUserPasswordResult", envelope);
            }
         }, "https://services.vendor.example/api/ResetUserPassword", callContext);
    }

    /**
     * Async form of ResetUserPassword. It holds the password in the captured final until the task
     * runs.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ResetUserPasswordAsync(final String SessionID, final String userName, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return ResetUserPassword(SessionID, userName, newPassword, ApplicationID, ApplicationVersion);
                                    }
                                },
                                "ResetUserPassword");
    }

    /**
     * Four-element request: sessionID, locationID, lormeLorID, userCode. Only the first is a
     * string, so only the first has the SoapPrimitive.l substitute.
     */
    public WebMethodResults RunLormeLor(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "RunLormeLor", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "sessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = sessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "locationID";
                pi1.type = PropertyInfo.LONG_CLASS;
                Object instance1 = locationID;
                pi1.setValue(instance1);
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                pi2.name = "lormeLorID";
                pi2.type = PropertyInfo.LONG_CLASS;
                Object instance2 = lormeLorID;
                pi2.setValue(instance2);
                PropertyInfo pi3 = a_2.i(soapObject, pi2);
                pi3.namespace = "https://services.vendor.example/api/";
                // userCode is typed as INTEGER_CLASS while the two IDs before it are LONG_CLASS.
                // Changing a PropertyInfo type changes how the value is written.
                pi3.name = "userCode";
                pi3.type = PropertyInfo.INTEGER_CLASS;
                Object instance3 = userCode;
                pi3.setValue(instance3);
                soapObject.addProperty(pi3);
               return envelope;
            }
            // Return value of operation RunLormeLor
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "RunLormeLorResult", envelope);
            }
         }, "https://services.vendor.example/api/RunLormeLor", callContext);
    }

    /**
     * Async form of RunLormeLor.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RunLormeLorAsync(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return RunLormeLor(sessionID, locationID, lormeLorID, userCode);
                                    }
                                },
                                "RunLormeLor");
    }

    /**
     * Three-element request: SessionID, LocationID, SmartSceneID. It reads the
     * "RunSmartSceneResult" element as WebMethodResults.
     */
    public WebMethodResults RunSmartScene(final String SessionID, final Long LocationID, final Long SmartSceneID) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "RunSmartScene", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "LocationID";
                pi1.type = PropertyInfo.LONG_CLASS;
                Object instance1 = LocationID;
                pi1.setValue(instance1);
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                pi2.name = "SmartSceneID";
                pi2.type = PropertyInfo.LONG_CLASS;
                Object instance2 = SmartSceneID;
                pi2.setValue(instance2);
                soapObject.addProperty(pi2);
               return envelope;
            }
            // Return value of operation RunSmartScene
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "RunSmartSceneResult", envelope);
            }
         }, "https://services.vendor.example/api/RunSmartScene", callContext);
    }

    /**
     * Async form of RunSmartScene.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RunSmartSceneAsync(final String SessionID, final Long LocationID, final Long SmartSceneID) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return RunSmartScene(SessionID, LocationID, SmartSceneID);
                                    }
                                },
                                "RunSmartScene");
    }

    /**
     * Sends a complex argument. Its class is registered on the envelope before the request is
     * built.
     */
    public WebMethodResults SaveContentConfiguration(final String SessionID, final Long LocationID, final ContentConfigurationInfo ContentConfiguration) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ContentConfigurationInfo under the same name as the element it is sent
                // in. Without a mapping, ksoap2 has no XML name for that class when it writes the
                // object.
                envelope.addMapping("https://services.vendor.example/api/", "ContentConfiguration", ContentConfigurationInfo.class);
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "SaveContentConfiguration", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "LocationID";
                pi1.type = PropertyInfo.LONG_CLASS;
                Object instance1 = LocationID;
                pi1.setValue(instance1);
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                pi2.name = "ContentConfiguration";
                // A complex property takes its class as the type instead of one of the
                // PropertyInfo primitive constants.
                pi2.type = ContentConfigurationInfo.class;
                Object instance2 = ContentConfiguration;
                if(instance2 != null){
                    pi2.setValue(instance2);
                } else {
                    pi2.setValue(SoapPrimitive.l);
                };
                soapObject.addProperty(pi2);
               return envelope;
            }
            // Return value of operation SaveContentConfiguration
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "SaveContentConfigurationResult", envelope);
            }
         }, "https://services.vendor.example/api/SaveContentConfiguration", callContext);
    }

    /**
     * Async form of SaveContentConfiguration. The configuration object is captured by reference,
     * so changes made to it before the task runs are what gets sent.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveContentConfigurationAsync(final String SessionID, final Long LocationID, final ContentConfigurationInfo ContentConfiguration) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return SaveContentConfiguration(SessionID, LocationID, ContentConfiguration);
                                    }
                                },
                                "SaveContentConfiguration");
    }

    /**
     * The parameter is named UserInfo, like its type. Within this method, UserInfo.class names the
     * type, while the bare UserInfo names the argument.
     */
    public SaveCreateUserInfoResults SaveCreateUserInfo(final String SessionID, final UserInfo UserInfo) throws Exception {
        CallContext callContext = new CallContext();
        return (SaveCreateUserInfoResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Mapping for the complex UserInfo argument, named after its request element.
                envelope.addMapping("https://services.vendor.example/api/", "UserInfo", UserInfo.class);
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "SaveCreateUserInfo", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "UserInfo";
                pi1.type = UserInfo.class;
                Object instance1 = UserInfo;
                if(instance1 != null){
                    pi1.setValue(instance1);
                } else {
                    pi1.setValue(SoapPrimitive.l);
                };
                soapObject.addProperty(pi1);
               return envelope;
            }
            // Return value of operation SaveCreateUserInfo
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               // The class name ends in "Results" but the element read is
               // "SaveCreateUserInfoResult" (singular). The element name follows the operation,
               // not the class.
               return (SaveCreateUserInfoResults) getResult(SaveCreateUserInfoResults.class, result, "SaveCreateUserInfoResult", envelope);
            }
         }, "https://services.vendor.example/api/SaveCreateUserInfo", callContext);
    }

    /**
     * Async form of SaveCreateUserInfo.
     */
    public AsyncTask<Void, Void, OperationResult<SaveCreateUserInfoResults>> SaveCreateUserInfoAsync(final String SessionID, final UserInfo UserInfo) {
        return executeAsync(
                                new Functions.IFunc<SaveCreateUserInfoResults>() {
                                    public SaveCreateUserInfoResults Func() throws Exception {
                                        return SaveCreateUserInfo(SessionID, UserInfo);
                                    }
                                },
                                "SaveCreateUserInfo");
    }

    /**
     * Two-element request: SessionId, then the GPSInfo object under "GPSData".
     */
    public WebMethodResults SaveGPSDeviceData(final String SessionId, final GPSInfo GPSData) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("https://services.vendor.example/api/", "GPSData", GPSInfo.class);
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "SaveGPSDeviceData", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                // The spelling here is "SessionId" with a lower-case d, which differs from the
                // other operations in this class.
                pi0.name = "SessionId";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionId;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "GPSData";
                pi1.type = GPSInfo.class;
                Object instance1 = GPSData;
                if(instance1 != null){
                    pi1.setValue(instance1);
                } else {
                    pi1.setValue(SoapPrimitive.l);
                };
                soapObject.addProperty(pi1);
               return envelope;
            }
            // Return value of operation SaveGPSDeviceData
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "SaveGPSDeviceDataResult", envelope);
            }
         }, "https://services.vendor.example/api/SaveGPSDeviceData", callContext);
    }

    /**
     * Async form of SaveGPSDeviceData. The GPSInfo object is captured by reference.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveGPSDeviceDataAsync(final String SessionId, final GPSInfo GPSData) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return SaveGPSDeviceData(SessionId, GPSData);
                                    }
                                },
                                "SaveGPSDeviceData");
    }

    /**
     * Three-element request whose last element, "geofenceSettings", is a complex GeofenceSettings
     * value.
     */
    public WebMethodResults SaveGeofenceInfo(final String SessionID, final Long LocationID, final GeofenceSettings geofenceSettings) throws Exception {
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name starts lower-case to match the element name "geofenceSettings",
                // not the class name.
                envelope.addMapping("https://services.vendor.example/api/", "geofenceSettings", GeofenceSettings.class);
                org.ksoap2.serialization.SoapObject soapObject = e_2.j("https://services.vendor.example/api/", "SaveGeofenceInfo", envelope);

                PropertyInfo pi0 = new PropertyInfo();
                pi0.namespace = "https://services.vendor.example/api/";
                pi0.name = "SessionID";
                pi0.type = PropertyInfo.STRING_CLASS;
                Object instance0 = SessionID;
                if(instance0 != null){
                    pi0.setValue(instance0);
                } else {
                    pi0.setValue(SoapPrimitive.l);
                };
                PropertyInfo pi1 = a_2.i(soapObject, pi0);
                pi1.namespace = "https://services.vendor.example/api/";
                pi1.name = "LocationID";
                pi1.type = PropertyInfo.LONG_CLASS;
                Object instance1 = LocationID;
                pi1.setValue(instance1);
                PropertyInfo pi2 = a_2.i(soapObject, pi1);
                pi2.namespace = "https://services.vendor.example/api/";
                pi2.name = "geofenceSettings";
                pi2.type = GeofenceSettings.class;
                Object instance2 = geofenceSettings;
                if(instance2 != null){
                    pi2.setValue(instance2);
                } else {
                    pi2.setValue(SoapPrimitive.l);
                };
                soapObject.addProperty(pi2);
               return envelope;
            }
            // Return value of operation SaveGeofenceInfo
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
               return (WebMethodResults) getResult(WebMethodResults.class, result, "SaveGeofenceInfoResult", envelope);
            }
         }, "https://services.vendor.example/api/SaveGeofenceInfo", callContext);
    }

    /**
     * Async form of SaveGeofenceInfo.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveGeofenceInfoAsync(final String SessionID, final Long LocationID, final GeofenceSettings geofenceSettings) {
        return executeAsync(
                                new Functions.IFunc<WebMethodResults>() {
                                    public WebMethodResults Func() throws Exception {
                                        return SaveGeofenceInfo(SessionID, LocationID, geofenceSettings);
                                    }
                                },
                                "SaveGeofenceInfo");
    }

}
