package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP service. Each operation comes as a blocking method and an Async wrapper.
 * Each blocking method builds its request through an anonymous IWcfMethod and hands it to execute
 * together with the operation's SOAP action.
 */
public class svcTC2APISoap {

    /**
     * Sends DisconnectPanel with SessionID, DeviceID and LocationID and returns the parsed
     * DisconnectPanelResult. Any failure from execute or from parsing reaches the caller as the
     * declared Exception.
     */
    public WebMethodResults DisconnectPanel(String SessionID, Long DeviceID, Long LocationID) throws Exception {

        // A new CallContext is made for every call, so nothing in this method shares call state
        // between invocations.
        CallContext callContext = new CallContext();


        // The anonymous class reads the method parameters directly, so they must not be reassigned
        // anywhere in the method body.
        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        // Three strings must stay in step: the namespace and operation name given
                        // here, the SOAP action passed to execute and the result element name
                        // given to getResult. Renaming one without the others breaks the call.
                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "DisconnectPanel", envelope);

                        // This holder is declared Object rather than String so the same
                        // null-substitution pattern could also carry a boxed number.
                        // EnrollPartnerCamera uses it that way for PartitionId.
                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        // Only a null string is swapped for m_2.l. An empty string is passed
                        // through unchanged.
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        // addProperty appends, so the order of these calls is the order of the
                        // child elements in the request. Keep it matching the parameter order of
                        // the operation.
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_DeviceID = new PropertyInfo();
                        pi_DeviceID.namespace = "https://services.provider.example/TC2/";
                        pi_DeviceID.name = "DeviceID";
                        pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                        // Long parameters get no substitute. A null DeviceID or LocationID reaches
                        // setValue as null.
                        pi_DeviceID.setValue(DeviceID);
                        rpc.addProperty(pi_DeviceID);

                        PropertyInfo pi_LocationID = new PropertyInfo();
                        pi_LocationID.namespace = "https://services.provider.example/TC2/";
                        pi_LocationID.name = "LocationID";
                        pi_LocationID.type = PropertyInfo.LONG_CLASS;
                        pi_LocationID.setValue(LocationID);
                        rpc.addProperty(pi_LocationID);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        // The class passed to getResult must be the same type as the cast, or the
                        // cast throws ClassCastException. "DisconnectPanelResult" is the operation
                        // name with "Result" appended, for example.
                        return (WebMethodResults) getResult(WebMethodResults.class, result, "DisconnectPanelResult", envelope);
                    }
                };

        // The SOAP action is the namespace followed by the operation name, for example ".../TC2/"
        // + "DisconnectPanel".
        return
                (WebMethodResults)
                        execute(method, "https://services.provider.example/TC2/DisconnectPanel", callContext);
    }

    /**
     * Returns an AsyncTask that runs DisconnectPanel with the same arguments. The label string
     * matches the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DisconnectPanelAsync(final String SessionID, final Long DeviceID, final Long LocationID) {
        return
                executeAsync(
                        new Functions.IFunc<WebMethodResults>() {
                            public WebMethodResults Func() throws Exception {
                                return DisconnectPanel(SessionID, DeviceID, LocationID);
                            }
                        }, "DisconnectPanel");
    }


    /**
     * Sends EnrollPartnerCamera with eight values and returns the parsed
     * EnrollPartnerCameraResult. The parameters are final because the anonymous class reads them.
     */
    public EnrollmentResults EnrollPartnerCamera(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final String PartnerCameraMacAddress, final String PartnerCameraType, final Integer PartitionId) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "EnrollPartnerCamera", envelope);

                        Object __unboundString;

                        PropertyInfo pi_sessionID = new PropertyInfo();
                        pi_sessionID.namespace = "https://services.provider.example/TC2/";
                        // This operation spells the element "sessionID" with a lower-case s,
                        // unlike "SessionID" elsewhere. Element names are matched exactly, so each
                        // one must keep its spelling.
                        pi_sessionID.name = "sessionID";
                        pi_sessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = sessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_sessionID.setValue(__unboundString);
                        rpc.addProperty(pi_sessionID);

                        PropertyInfo pi_PartnerId = new PropertyInfo();
                        pi_PartnerId.namespace = "https://services.provider.example/TC2/";
                        pi_PartnerId.name = "PartnerId";
                        pi_PartnerId.type = PropertyInfo.INTEGER_CLASS;
                        // PartnerId has no null substitute, so a null PartnerId is set as null.
                        // PartitionId is handled differently below.
                        pi_PartnerId.setValue(PartnerId);
                        rpc.addProperty(pi_PartnerId);

                        PropertyInfo pi_LocationId = new PropertyInfo();
                        pi_LocationId.namespace = "https://services.provider.example/TC2/";
                        pi_LocationId.name = "LocationId";
                        pi_LocationId.type = PropertyInfo.LONG_CLASS;
                        pi_LocationId.setValue(LocationId);
                        rpc.addProperty(pi_LocationId);

                        // The four string fields below all use the m_2.l substitute when null, the
                        // same as sessionID.
                        PropertyInfo pi_PartnerCameraSerialNumber = new PropertyInfo();
                        pi_PartnerCameraSerialNumber.namespace = "https://services.provider.example/TC2/";
                        pi_PartnerCameraSerialNumber.name = "PartnerCameraSerialNumber";
                        pi_PartnerCameraSerialNumber.type = PropertyInfo.STRING_CLASS;
                        __unboundString = PartnerCameraSerialNumber;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_PartnerCameraSerialNumber.setValue(__unboundString);
                        rpc.addProperty(pi_PartnerCameraSerialNumber);

                        PropertyInfo pi_PartnerCameraName = new PropertyInfo();
                        pi_PartnerCameraName.namespace = "https://services.provider.example/TC2/";
                        pi_PartnerCameraName.name = "PartnerCameraName";
                        pi_PartnerCameraName.type = PropertyInfo.STRING_CLASS;
                        __unboundString = PartnerCameraName;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_PartnerCameraName.setValue(__unboundString);
                        rpc.addProperty(pi_PartnerCameraName);

                        PropertyInfo pi_PartnerCameraMacAddress = new PropertyInfo();
                        pi_PartnerCameraMacAddress.namespace = "https://services.provider.example/TC2/";
                        pi_PartnerCameraMacAddress.name = "PartnerCameraMacAddress";
                        pi_PartnerCameraMacAddress.type = PropertyInfo.STRING_CLASS;
                        __unboundString = PartnerCameraMacAddress;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_PartnerCameraMacAddress.setValue(__unboundString);
                        rpc.addProperty(pi_PartnerCameraMacAddress);

                        PropertyInfo pi_PartnerCameraType = new PropertyInfo();
                        pi_PartnerCameraType.namespace = "https://services.provider.example/TC2/";
                        pi_PartnerCameraType.name = "PartnerCameraType";
                        pi_PartnerCameraType.type = PropertyInfo.STRING_CLASS;
                        __unboundString = PartnerCameraType;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_PartnerCameraType.setValue(__unboundString);
                        rpc.addProperty(pi_PartnerCameraType);

                        PropertyInfo pi_PartitionId = new PropertyInfo();
                        pi_PartitionId.namespace = "https://services.provider.example/TC2/";
                        pi_PartitionId.name = "PartitionId";
                        pi_PartitionId.type = PropertyInfo.INTEGER_CLASS;
                        // PartitionId is the only numeric parameter in this class that has a null
                        // substitute, m_2.m. Here the Object holder carries an Integer, not a
                        // String.
                        __unboundString = PartitionId;
                        if (__unboundString == null)
                            __unboundString = m_2.m;
                        pi_PartitionId.setValue(__unboundString);
                        rpc.addProperty(pi_PartitionId);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (EnrollmentResults) getResult(EnrollmentResults.class, result, "EnrollPartnerCameraResult", envelope);
                    }
                };

        return
                (EnrollmentResults)
                        execute(method, "https://services.provider.example/TC2/EnrollPartnerCamera", callContext);
    }

    /**
     * Returns an AsyncTask that runs EnrollPartnerCamera with the same eight arguments, in the
     * same order.
     */
    public AsyncTask<Void, Void, OperationResult<EnrollmentResults>> EnrollPartnerCameraAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber, final String PartnerCameraName, final String PartnerCameraMacAddress, final String PartnerCameraType, final Integer PartitionId) {
        return
                executeAsync(
                        new Functions.IFunc<EnrollmentResults>() {
                            public EnrollmentResults Func() throws Exception {
                                return EnrollPartnerCamera(sessionID, PartnerId, LocationId, PartnerCameraSerialNumber, PartnerCameraName, PartnerCameraMacAddress, PartnerCameraType, PartitionId);
                            }
                        }, "EnrollPartnerCamera");
    }


    /**
     * Sends ExecuteAScene. The request has the same shape as GetAScene: SessionID, DeviceID and
     * SceneID. Only the operation name, the SOAP action and the result type differ.
     */
    public ExecuteASceneResults ExecuteAScene(String SessionID, Long DeviceID, Long SceneID) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        // The operation name here must match "ExecuteAScene" in the SOAP action
                        // and the "ExecuteASceneResult" element read below.
                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "ExecuteAScene", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_DeviceID = new PropertyInfo();
                        pi_DeviceID.namespace = "https://services.provider.example/TC2/";
                        pi_DeviceID.name = "DeviceID";
                        pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                        // A null DeviceID or SceneID is set as null, with no substitute.
                        pi_DeviceID.setValue(DeviceID);
                        rpc.addProperty(pi_DeviceID);

                        PropertyInfo pi_SceneID = new PropertyInfo();
                        pi_SceneID.namespace = "https://services.provider.example/TC2/";
                        pi_SceneID.name = "SceneID";
                        pi_SceneID.type = PropertyInfo.LONG_CLASS;
                        pi_SceneID.setValue(SceneID);
                        rpc.addProperty(pi_SceneID);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (ExecuteASceneResults) getResult(ExecuteASceneResults.class, result, "ExecuteASceneResult", envelope);
                    }
                };

        return
                (ExecuteASceneResults)
                        execute(method, "https://services.provider.example/TC2/ExecuteAScene", callContext);
    }

    /**
     * Returns an AsyncTask that runs ExecuteAScene with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<ExecuteASceneResults>> ExecuteASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID) {
        return
                executeAsync(
                        new Functions.IFunc<ExecuteASceneResults>() {
                            public ExecuteASceneResults Func() throws Exception {
                                return ExecuteAScene(SessionID, DeviceID, SceneID);
                            }
                        }, "ExecuteAScene");
    }


    /**
     * Sends GenerateAccessToken and returns the parsed WiFiAuthTokenResponse. The element names
     * here are all lower camel case (sessionId, locationId, accessCode) and must stay that way.
     */
    public WiFiAuthTokenResponse GenerateAccessToken(final String sessionId, final Long locationId, final String accessCode) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GenerateAccessToken", envelope);

                        Object __unboundString;

                        PropertyInfo pi_sessionId = new PropertyInfo();
                        pi_sessionId.namespace = "https://services.provider.example/TC2/";
                        pi_sessionId.name = "sessionId";
                        pi_sessionId.type = PropertyInfo.STRING_CLASS;
                        __unboundString = sessionId;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_sessionId.setValue(__unboundString);
                        rpc.addProperty(pi_sessionId);

                        PropertyInfo pi_locationId = new PropertyInfo();
                        pi_locationId.namespace = "https://services.provider.example/TC2/";
                        pi_locationId.name = "locationId";
                        pi_locationId.type = PropertyInfo.LONG_CLASS;
                        pi_locationId.setValue(locationId);
                        rpc.addProperty(pi_locationId);

                        PropertyInfo pi_accessCode = new PropertyInfo();
                        pi_accessCode.namespace = "https://services.provider.example/TC2/";
                        pi_accessCode.name = "accessCode";
                        pi_accessCode.type = PropertyInfo.STRING_CLASS;
                        // A null accessCode is sent as m_2.l, the same as a null sessionId. An
                        // empty accessCode is passed through unchanged.
                        __unboundString = accessCode;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_accessCode.setValue(__unboundString);
                        rpc.addProperty(pi_accessCode);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (WiFiAuthTokenResponse) getResult(WiFiAuthTokenResponse.class, result, "GenerateAccessTokenResult", envelope);
                    }
                };

        return
                (WiFiAuthTokenResponse)
                        execute(method, "https://services.provider.example/TC2/GenerateAccessToken", callContext);
    }

    /**
     * Returns an AsyncTask that runs GenerateAccessToken with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<WiFiAuthTokenResponse>> GenerateAccessTokenAsync(final String sessionId, final Long locationId, final String accessCode) {
        return
                executeAsync(
                        new Functions.IFunc<WiFiAuthTokenResponse>() {
                            public WiFiAuthTokenResponse Func() throws Exception {
                                return GenerateAccessToken(sessionId, locationId, accessCode);
                            }
                        }, "GenerateAccessToken");
    }


    /**
     * Sends GetAScene and returns the parsed GetASceneResult. The request fields are the same as
     * for ExecuteAScene.
     */
    public SceneDataResults GetAScene(String SessionID, Long DeviceID, Long SceneID) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GetAScene", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_DeviceID = new PropertyInfo();
                        pi_DeviceID.namespace = "https://services.provider.example/TC2/";
                        pi_DeviceID.name = "DeviceID";
                        pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                        pi_DeviceID.setValue(DeviceID);
                        rpc.addProperty(pi_DeviceID);

                        PropertyInfo pi_SceneID = new PropertyInfo();
                        pi_SceneID.namespace = "https://services.provider.example/TC2/";
                        pi_SceneID.name = "SceneID";
                        pi_SceneID.type = PropertyInfo.LONG_CLASS;
                        pi_SceneID.setValue(SceneID);
                        rpc.addProperty(pi_SceneID);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (SceneDataResults) getResult(SceneDataResults.class, result, "GetASceneResult", envelope);
                    }
                };

        return
                (SceneDataResults)
                        execute(method, "https://services.provider.example/TC2/GetAScene", callContext);
    }

    /**
     * Returns an AsyncTask that runs GetAScene with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<SceneDataResults>> GetASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID) {
        return
                executeAsync(
                        new Functions.IFunc<SceneDataResults>() {
                            public SceneDataResults Func() throws Exception {
                                return GetAScene(SessionID, DeviceID, SceneID);
                            }
                        }, "GetAScene");
    }


    /**
     * Sends GetAllAppKeys and returns the parsed GetAllAppKeysResult. ApplicationID is an Integer
     * with no null substitute.
     */
    public AppStaticKeyListInfo GetAllAppKeys(String SessionID, Integer ApplicationID) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GetAllAppKeys", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_ApplicationID = new PropertyInfo();
                        pi_ApplicationID.namespace = "https://services.provider.example/TC2/";
                        pi_ApplicationID.name = "ApplicationID";
                        pi_ApplicationID.type = PropertyInfo.INTEGER_CLASS;
                        // A null ApplicationID is set as null.
                        pi_ApplicationID.setValue(ApplicationID);
                        rpc.addProperty(pi_ApplicationID);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (AppStaticKeyListInfo) getResult(AppStaticKeyListInfo.class, result, "GetAllAppKeysResult", envelope);
                    }
                };

        return
                (AppStaticKeyListInfo)
                        execute(method, "https://services.provider.example/TC2/GetAllAppKeys", callContext);
    }

    /**
     * Returns an AsyncTask that runs GetAllAppKeys with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<AppStaticKeyListInfo>> GetAllAppKeysAsync(final String SessionID, final Integer ApplicationID) {
        return
                executeAsync(
                        new Functions.IFunc<AppStaticKeyListInfo>() {
                            public AppStaticKeyListInfo Func() throws Exception {
                                return GetAllAppKeys(SessionID, ApplicationID);
                            }
                        }, "GetAllAppKeys");
    }


    /**
     * Sends GetAllAutomationDeviceStatusEx. The V1 method below builds the same request, so
     * changing the fields of one does not change the other.
     */
    public AutomationDataResults_Transitional GetAllAutomationDeviceStatusEx(String SessionID, Long DeviceID, String AdditionalInput) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GetAllAutomationDeviceStatusEx", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_DeviceID = new PropertyInfo();
                        pi_DeviceID.namespace = "https://services.provider.example/TC2/";
                        pi_DeviceID.name = "DeviceID";
                        pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                        pi_DeviceID.setValue(DeviceID);
                        rpc.addProperty(pi_DeviceID);

                        PropertyInfo pi_AdditionalInput = new PropertyInfo();
                        pi_AdditionalInput.namespace = "https://services.provider.example/TC2/";
                        pi_AdditionalInput.name = "AdditionalInput";
                        pi_AdditionalInput.type = PropertyInfo.STRING_CLASS;
                        // A null AdditionalInput is sent as m_2.l, the same as SessionID.
                        __unboundString = AdditionalInput;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_AdditionalInput.setValue(__unboundString);
                        rpc.addProperty(pi_AdditionalInput);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (AutomationDataResults_Transitional) getResult(AutomationDataResults_Transitional.class, result, "GetAllAutomationDeviceStatusExResult", envelope);
                    }
                };

        return
                (AutomationDataResults_Transitional)
                        execute(method, "https://services.provider.example/TC2/GetAllAutomationDeviceStatusEx", callContext);
    }

    /**
     * Returns an AsyncTask that runs GetAllAutomationDeviceStatusEx with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAllAutomationDeviceStatusExAsync(final String SessionID, final Long DeviceID, final String AdditionalInput) {
        return
                executeAsync(
                        new Functions.IFunc<AutomationDataResults_Transitional>() {
                            public AutomationDataResults_Transitional Func() throws Exception {
                                return GetAllAutomationDeviceStatusEx(SessionID, DeviceID, AdditionalInput);
                            }
                        }, "GetAllAutomationDeviceStatusEx");
    }


    /**
     * Same request fields and result type as GetAllAutomationDeviceStatusEx, but sent under the
     * "...ExV1" operation name, SOAP action and result element.
     */
    public AutomationDataResults_Transitional GetAllAutomationDeviceStatusExV1(String SessionID, Long DeviceID, String AdditionalInput) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GetAllAutomationDeviceStatusExV1", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        PropertyInfo pi_DeviceID = new PropertyInfo();
                        pi_DeviceID.namespace = "https://services.provider.example/TC2/";
                        pi_DeviceID.name = "DeviceID";
                        pi_DeviceID.type = PropertyInfo.LONG_CLASS;
                        pi_DeviceID.setValue(DeviceID);
                        rpc.addProperty(pi_DeviceID);

                        PropertyInfo pi_AdditionalInput = new PropertyInfo();
                        pi_AdditionalInput.namespace = "https://services.provider.example/TC2/";
                        pi_AdditionalInput.name = "AdditionalInput";
                        pi_AdditionalInput.type = PropertyInfo.STRING_CLASS;
                        __unboundString = AdditionalInput;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_AdditionalInput.setValue(__unboundString);
                        rpc.addProperty(pi_AdditionalInput);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        // The result element carries the V1 suffix before "Result":
                        // "GetAllAutomationDeviceStatusExV1Result".
                        return (AutomationDataResults_Transitional) getResult(AutomationDataResults_Transitional.class, result, "GetAllAutomationDeviceStatusExV1Result", envelope);
                    }
                };

        return
                (AutomationDataResults_Transitional)
                        execute(method, "https://services.provider.example/TC2/GetAllAutomationDeviceStatusExV1", callContext);
    }

    /**
     * Returns an AsyncTask that runs GetAllAutomationDeviceStatusExV1 with the same arguments.
     */
    public AsyncTask<Void, Void, OperationResult<AutomationDataResults_Transitional>> GetAllAutomationDeviceStatusExV1Async(final String SessionID, final Long DeviceID, final String AdditionalInput) {
        return
                executeAsync(
                        new Functions.IFunc<AutomationDataResults_Transitional>() {
                            public AutomationDataResults_Transitional Func() throws Exception {
                                return GetAllAutomationDeviceStatusExV1(SessionID, DeviceID, AdditionalInput);
                            }
                        }, "GetAllAutomationDeviceStatusExV1");
    }


    /**
     * Sends GetAllCountryStateList with SessionID as its only field and returns the parsed
     * CountryStateListResultEx.
     */
    public CountryStateListResultEx GetAllCountryStateList(String SessionID) throws Exception {

        CallContext callContext = new CallContext();


        IWcfMethod method =
                new IWcfMethod() {

                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                        SoapObject rpc = e_2.j("https://services.provider.example/TC2/", "GetAllCountryStateList", envelope);

                        Object __unboundString;

                        PropertyInfo pi_SessionID = new PropertyInfo();
                        pi_SessionID.namespace = "https://services.provider.example/TC2/";
                        pi_SessionID.name = "SessionID";
                        pi_SessionID.type = PropertyInfo.STRING_CLASS;
                        __unboundString = SessionID;
                        if (__unboundString == null)
                            __unboundString = m_2.l;
                        pi_SessionID.setValue(__unboundString);
                        rpc.addProperty(pi_SessionID);

                        return envelope;
                    }


                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (CountryStateListResultEx) getResult(CountryStateListResultEx.class, result, "GetAllCountryStateListResult", envelope);
                    }
                };

        return
                (CountryStateListResultEx)
                        execute(method, "https://services.provider.example/TC2/GetAllCountryStateList", callContext);
    }

    /**
     * Returns an AsyncTask that runs GetAllCountryStateList with the same argument.
     */
    public AsyncTask<Void, Void, OperationResult<CountryStateListResultEx>> GetAllCountryStateListAsync(final String SessionID) {
        return
                executeAsync(
                        new Functions.IFunc<CountryStateListResultEx>() {
                            public CountryStateListResultEx Func() throws Exception {
                                return GetAllCountryStateList(SessionID);
                            }
                        }, "GetAllCountryStateList");
    }

    /**
     * One instance per call. CreateSoapEnvelope builds the request envelope from the captured
     * parameters, and ProcessResult turns the raw result into the operation's result type.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Returns Object, so each caller casts the value from execute to the same type that its
         * ProcessResult passes to getResult.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }
}
