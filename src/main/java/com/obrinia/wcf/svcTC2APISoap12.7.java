package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

// SOAP web method wrappers of the TC2 API, each with a synchronous form and an async form.
public class svcTC2APISoap12 {

    /**
     * Couples one web method to execute. CreateSoapEnvelope builds the request and ProcessResult
     * turns the raw response object into the typed result.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object resultObj);
    }

    /**
     * Sends DisconnectPanel with the session, device and location IDs and returns the parsed
     * WebMethodResults. Any exception from execute reaches the caller.
     */
    public WebMethodResults DisconnectPanel(String SessionID, Long DeviceID, Long LocationID) throws Exception {
        // A new CallContext is created for every call and passed to execute. None is kept on the
        // instance or reused between calls.
        CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                // Each call to CreateSoapEnvelope builds a fresh envelope and request, so nothing
                // carries over from an earlier build.
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The operation name here, the SOAP action passed to execute and the result
                // element name in ProcessResult all use "DisconnectPanel". Rename them together or
                // they no longer agree.
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "DisconnectPanel", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                // Every string parameter in this class sends m_2.l in place of null. The Long and
                // Integer IDs get no such replacement, so a null DeviceID is set as null.
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                // adds the property to the request and returns a fresh one
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "DeviceID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(DeviceID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "LocationID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(LocationID);
                // The last parameter is added with addProperty directly instead of through a_2.i,
                // because no property follows it. A parameter added after this one should follow
                // the a_2.i pattern of the lines above, and only the new last one should use
                // addProperty.
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                // The result element is the operation name plus "Result", here
                // "DisconnectPanelResult". It is read as WebMethodResults and cast to the same
                // type that the outer method casts to.
                return (WebMethodResults) getResult(WebMethodResults.class, _o, "DisconnectPanelResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/DisconnectPanel", callContext);
    }

    /**
     * Asynchronous form of DisconnectPanel. It wraps the synchronous call in an IFunc and gives
     * executeAsync the operation name. The parameters are final because the inner class captures
     * them.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DisconnectPanelAsync(final String SessionID, final Long DeviceID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                // This runs the synchronous method unchanged, so the null handling and property
                // order are the same as in DisconnectPanel.
                return DisconnectPanel(SessionID, DeviceID, LocationID);
            }
        }, "DisconnectPanel");
    }

    /**
     * Sends eight parameters in the order of this signature. Session and camera strings fall back
     * to m_2.l when null, and PartitionId falls back to m_2.m.
     */
    public EnrollmentResults EnrollPartnerCamera(final String sessionID, final Integer PartnerId, final Long LocationId,
                                                 final String PartnerCameraSerialNumber, final String PartnerCameraName,
                                                 final String PartnerCameraMacAddress,
                                                 final String PartnerCameraType, final Integer PartitionId) throws Exception {
        // Fresh per call, as in the other methods.
        CallContext callContext = new CallContext();
        return (EnrollmentResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "EnrollPartnerCamera", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                // The property name goes into the request exactly as written, and its casing
                // differs by method: "sessionID" here, "SessionID" in most methods and "sessionId"
                // in GenerateAccessToken. Keep each spelling as it stands.
                _property.name = "sessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(sessionID == null ? m_2.l : sessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartnerId";
                _property.type = PropertyInfo.INTEGER_CLASS;
                _property.setValue(PartnerId);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "LocationId";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(LocationId);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartnerCameraSerialNumber";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(PartnerCameraSerialNumber == null ? m_2.l : PartnerCameraSerialNumber);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartnerCameraName";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(PartnerCameraName == null ? m_2.l : PartnerCameraName);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartnerCameraMacAddress";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(PartnerCameraMacAddress == null ? m_2.l : PartnerCameraMacAddress);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartnerCameraType";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(PartnerCameraType == null ? m_2.l : PartnerCameraType);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "PartitionId";
                _property.type = PropertyInfo.INTEGER_CLASS;
                // PartitionId is the only numeric parameter here whose null is replaced, by m_2.m.
                // PartnerId and LocationId go into the request unchanged, null included.
                _property.setValue(PartitionId == null ? m_2.m : PartitionId);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (EnrollmentResults) getResult(EnrollmentResults.class, _o, "EnrollPartnerCameraResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/EnrollPartnerCamera", callContext);
    }

    /**
     * Asynchronous form of EnrollPartnerCamera. It passes all eight arguments through in the same
     * order as the synchronous method.
     */
    public AsyncTask<Void, Void, OperationResult<EnrollmentResults>> EnrollPartnerCameraAsync(final String sessionID, final Integer PartnerId,
                                                                                               final Long LocationId,
                                                                                               final String PartnerCameraSerialNumber,
                                                                                               final String PartnerCameraName,
                                                                                               final String PartnerCameraMacAddress,
                                                                                               final String PartnerCameraType, final Integer PartitionId) {
        return executeAsync(new Functions.IFunc<EnrollmentResults>() {
            @Override
            public EnrollmentResults Func() throws Exception {
                return EnrollPartnerCamera(sessionID, PartnerId, LocationId, PartnerCameraSerialNumber, PartnerCameraName,
                        PartnerCameraMacAddress, PartnerCameraType, PartitionId);
            }
        }, "EnrollPartnerCamera");
    }

    /**
     * Sends ExecuteAScene with session, device and scene IDs and returns ExecuteASceneResults. The
     * request has the same parameters as GetAScene, but the operation and result element differ.
     */
    public ExecuteASceneResults ExecuteAScene(String SessionID, Long DeviceID, Long SceneID) throws Exception {
        CallContext callContext = new CallContext();
        return (ExecuteASceneResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "ExecuteAScene", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "DeviceID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(DeviceID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SceneID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(SceneID);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (ExecuteASceneResults) getResult(ExecuteASceneResults.class, _o, "ExecuteASceneResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/ExecuteAScene", callContext);
    }

    /**
     * Asynchronous form of ExecuteAScene, keyed by the operation name "ExecuteAScene".
     */
    public AsyncTask<Void, Void, OperationResult<ExecuteASceneResults>> ExecuteASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID) {
        return executeAsync(new Functions.IFunc<ExecuteASceneResults>() {
            @Override
            public ExecuteASceneResults Func() throws Exception {
                return ExecuteAScene(SessionID, DeviceID, SceneID);
            }
        }, "ExecuteAScene");
    }

    /**
     * Sends GenerateAccessToken with session, location and access code and returns
     * WiFiAuthTokenResponse. Both string parameters get the m_2.l fallback when null.
     */
    public WiFiAuthTokenResponse GenerateAccessToken(final String sessionId, final Long locationId, final String accessCode) throws Exception {
        CallContext callContext = new CallContext();
        return (WiFiAuthTokenResponse) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GenerateAccessToken", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                // Spelled "sessionId" for this operation only. The other methods spell it
                // differently.
                _property.name = "sessionId";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(sessionId == null ? m_2.l : sessionId);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "locationId";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(locationId);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "accessCode";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(accessCode == null ? m_2.l : accessCode);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (WiFiAuthTokenResponse) getResult(WiFiAuthTokenResponse.class, _o, "GenerateAccessTokenResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GenerateAccessToken", callContext);
    }

    /**
     * Asynchronous form of GenerateAccessToken.
     */
    public AsyncTask<Void, Void, OperationResult<WiFiAuthTokenResponse>> GenerateAccessTokenAsync(final String sessionId, final Long locationId, final String accessCode) {
        return executeAsync(new Functions.IFunc<WiFiAuthTokenResponse>() {
            @Override
            public WiFiAuthTokenResponse Func() throws Exception {
                return GenerateAccessToken(sessionId, locationId, accessCode);
            }
        }, "GenerateAccessToken");
    }

    /**
     * Sends GetAScene with session, device and scene IDs and returns SceneDataResults read from
     * "GetASceneResult".
     */
    public SceneDataResults GetAScene(String SessionID, Long DeviceID, Long SceneID) throws Exception {
        CallContext callContext = new CallContext();
        return (SceneDataResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GetAScene", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "DeviceID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(DeviceID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SceneID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(SceneID);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (SceneDataResults) getResult(SceneDataResults.class, _o, "GetASceneResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetAScene", callContext);
    }

    /**
     * Asynchronous form of GetAScene.
     */
    public AsyncTask<Void, Void, OperationResult<SceneDataResults>> GetASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID) {
        return executeAsync(new Functions.IFunc<SceneDataResults>() {
            @Override
            public SceneDataResults Func() throws Exception {
                return GetAScene(SessionID, DeviceID, SceneID);
            }
        }, "GetAScene");
    }

    /**
     * Sends GetAllAppKeys with a session and an application ID. A null ApplicationID is sent as
     * null, with no fallback.
     */
    public AppStaticKeyListInfo GetAllAppKeys(String SessionID, Integer ApplicationID) throws Exception {
        CallContext callContext = new CallContext();
        return (AppStaticKeyListInfo) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GetAllAppKeys", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "ApplicationID";
                _property.type = PropertyInfo.INTEGER_CLASS;
                // Integer parameter with no null replacement, unlike PartitionId in
                // EnrollPartnerCamera.
                _property.setValue(ApplicationID);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (AppStaticKeyListInfo) getResult(AppStaticKeyListInfo.class, _o, "GetAllAppKeysResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetAllAppKeys", callContext);
    }

    /**
     * Asynchronous form of GetAllAppKeys.
     */
    public AsyncTask<Void, Void, OperationResult<AppStaticKeyListInfo>> GetAllAppKeysAsync(final String SessionID, final Integer ApplicationID) {
        return executeAsync(new Functions.IFunc<AppStaticKeyListInfo>() {
            @Override
            public AppStaticKeyListInfo Func() throws Exception {
                return GetAllAppKeys(SessionID, ApplicationID);
            }
        }, "GetAllAppKeys");
    }

    /**
     * Sends GetAllAutomationDeviceStatusEx. AdditionalInput is a string, so null becomes m_2.l.
     */
    public AutomationDataResults_Transitional GetAllAutomationDeviceStatusEx(String SessionID, Long DeviceID, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (AutomationDataResults_Transitional) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GetAllAutomationDeviceStatusEx", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "DeviceID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(DeviceID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "AdditionalInput";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (AutomationDataResults_Transitional) getResult(AutomationDataResults_Transitional.class, _o, "GetAllAutomationDeviceStatusExResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetAllAutomationDeviceStatusEx", callContext);
    }

    /**
     * Asynchronous form of GetAllAutomationDeviceStatusEx. Its results have the same type as the
     * V1 variant's.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAllAutomationDeviceStatusExAsync(final String SessionID, final Long DeviceID,
                                                                                                                          final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<AutomationDataResults_Transitional>() {
            @Override
            public AutomationDataResults_Transitional Func() throws Exception {
                return GetAllAutomationDeviceStatusEx(SessionID, DeviceID, AdditionalInput);
            }
        }, "GetAllAutomationDeviceStatusEx");
    }

    /**
     * Same parameters and result type as GetAllAutomationDeviceStatusEx, under a different
     * operation name, SOAP action and result element.
     */
    public AutomationDataResults_Transitional GetAllAutomationDeviceStatusExV1(String SessionID, Long DeviceID, String AdditionalInput) throws Exception {
        CallContext callContext = new CallContext();
        return (AutomationDataResults_Transitional) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GetAllAutomationDeviceStatusExV1", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "DeviceID";
                _property.type = PropertyInfo.LONG_CLASS;
                _property.setValue(DeviceID);
                _property = a_2.i(_soapReq, _property);
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "AdditionalInput";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                // This method returns the same type as GetAllAutomationDeviceStatusEx but reads
                // its own element, "GetAllAutomationDeviceStatusExV1Result". Sharing the type does
                // not allow sharing the element name.
                return (AutomationDataResults_Transitional) getResult(AutomationDataResults_Transitional.class, _o, "GetAllAutomationDeviceStatusExV1Result", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetAllAutomationDeviceStatusExV1", callContext);
    }

    /**
     * Asynchronous form of the V1 variant, keyed by "GetAllAutomationDeviceStatusExV1".
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAllAutomationDeviceStatusExV1Async(final String SessionID, final Long DeviceID,
                                                                                                                             final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<AutomationDataResults_Transitional>() {
            @Override
            public AutomationDataResults_Transitional Func() throws Exception {
                return GetAllAutomationDeviceStatusExV1(SessionID, DeviceID, AdditionalInput);
            }
        }, "GetAllAutomationDeviceStatusExV1");
    }

    /**
     * Takes only the session, so its single property is both the first and the last one added.
     */
    public CountryStateListResultEx GetAllCountryStateList(String SessionID) throws Exception {
        CallContext callContext = new CallContext();
        return (CountryStateListResultEx) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                final SoapObject _soapReq = e_2.j("https://soap.vendor.example/TC2/", "GetAllCountryStateList", envelope);
                PropertyInfo _property = new PropertyInfo();
                _property.namespace = "https://soap.vendor.example/TC2/";
                _property.name = "SessionID";
                _property.type = PropertyInfo.STRING_CLASS;
                _property.setValue(SessionID == null ? m_2.l : SessionID);
                // With one parameter there is no a_2.i step, and the property goes straight into
                // the request.
                _soapReq.addProperty(_property);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object _o) {
                return (CountryStateListResultEx) getResult(CountryStateListResultEx.class, _o, "GetAllCountryStateListResult", envelope);
            }
        }, "https://soap.vendor.example/TC2/GetAllCountryStateList", callContext);
    }

    /**
     * Asynchronous form of GetAllCountryStateList.
     */
    public AsyncTask<Void, Void, OperationResult<CountryStateListResultEx>> GetAllCountryStateListAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<CountryStateListResultEx>() {
            @Override
            public CountryStateListResultEx Func() throws Exception {
                return GetAllCountryStateList(SessionID);
            }
        }, "GetAllCountryStateList");
    }

}
