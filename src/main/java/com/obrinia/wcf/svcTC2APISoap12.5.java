package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP service. Each operation comes as a blocking method, which builds its
 * request through an IWcfMethod and passes it to execute, and an Async variant, which wraps that
 * same blocking call in executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * Callback pair that execute is given for one operation. CreateSoapEnvelope builds the
     * outgoing request and ProcessResult turns the raw result into the operation's result type.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Implementations here return the value of getResult cast to the operation's result class.
         * The caller of execute casts it again, so both must name the same class.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Sends CreateEditAScene and blocks until the result arrives. String and array arguments may
     * be null and are then sent as SoapPrimitive.l. The Long, Integer and Boolean arguments are
     * passed on as given, null included.
     */
    public CreateEditASceneResults CreateEditAScene(String SessionID, Long DeviceID, Long SceneID, String SceneName, Integer SceneIconID, Boolean IsSceneEnabled, ArrayOfSceneSwitch Automation_Switch, ArrayOfSceneThermostat Automation_Thermostat, ArrayOfSceneLock Automation_Lock) throws Exception
    {
        // A new CallContext is made on every call, so two calls never share one.
        final CallContext callContext = new CallContext();
        // The SOAP action is the namespace string with the operation name appended directly, with
        // no separator added. The namespace already ends in a slash, so the result ends in
        // "/TC2/CreateEditAScene".
        return (CreateEditASceneResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // These three mappings use the same element names as the array parameters
                        // filled below. Renaming a parameter means renaming its mapping too.
                        envelope.addMapping("https://services.vendor.example/TC2/", "Automation_Switch", ArrayOfSceneSwitch.class);
                        envelope.addMapping("https://services.vendor.example/TC2/", "Automation_Thermostat", ArrayOfSceneThermostat.class);
                        envelope.addMapping("https://services.vendor.example/TC2/", "Automation_Lock", ArrayOfSceneLock.class);
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "CreateEditAScene", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SessionID";
                        propInfo.m = PropertyInfo.q;
                        // Null strings are swapped for SoapPrimitive.l, while null numbers and
                        // booleans further down are not swapped. Keep that split when adding a
                        // parameter of either kind.
                        propInfo.l = SessionID != null ? SessionID : SoapPrimitive.l;

                        // the helper takes the filled property; filling goes on with the one it returns
                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "DeviceID";
                        propInfo.m = PropertyInfo.s;
                        // The boxed value goes in unchanged, so a null DeviceID reaches the
                        // request as null.
                        propInfo.l = DeviceID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SceneID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = SceneID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SceneName";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = SceneName != null ? SceneName : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SceneIconID";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = SceneIconID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "IsSceneEnabled";
                        propInfo.m = PropertyInfo.t;
                        propInfo.l = IsSceneEnabled;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "Automation_Switch";
                        propInfo.m = PropertyInfo.u;
                        propInfo.l = Automation_Switch != null ? Automation_Switch : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "Automation_Thermostat";
                        propInfo.m = PropertyInfo.u;
                        propInfo.l = Automation_Thermostat != null ? Automation_Thermostat : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "Automation_Lock";
                        propInfo.m = PropertyInfo.u;
                        propInfo.l = Automation_Lock != null ? Automation_Lock : SoapPrimitive.l;
                        // Only the last property is given to rpc.d, and every earlier one goes
                        // through the helper. To append a parameter, give the current last
                        // property to the helper and move rpc.d to the new last block.
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        // The element name is "CreateEditASceneResult", without the trailing "s"
                        // of the class name. It follows the operation name plus "Result", not the
                        // Java class.
                        return (CreateEditASceneResults) getResult(CreateEditASceneResults.class, result, "CreateEditASceneResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "CreateEditAScene", callContext);
    }

    /**
     * Runs CreateEditAScene through executeAsync, labelled with the operation name. The parameters
     * are final so the anonymous IFunc below can capture them.
     */
    public AsyncTask<Void, Void, OperationResult<CreateEditASceneResults>> CreateEditASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID, final String SceneName, final Integer SceneIconID, final Boolean IsSceneEnabled, final ArrayOfSceneSwitch Automation_Switch, final ArrayOfSceneThermostat Automation_Thermostat, final ArrayOfSceneLock Automation_Lock)
    {
        return executeAsync(new Functions.IFunc<CreateEditASceneResults>() {
            @Override
            public CreateEditASceneResults Func() throws Exception {
                // Func is declared to throw Exception, so whatever the blocking call throws is
                // handed to executeAsync rather than caught here.
                return CreateEditAScene(SessionID, DeviceID, SceneID, SceneName, SceneIconID, IsSceneEnabled, Automation_Switch, Automation_Thermostat, Automation_Lock);
            }
        }, "CreateEditAScene");
    }

    /**
     * Sends CustomArmSecuritySystem and blocks for the result. ArmType and UserCode are boxed
     * Integers and are sent as given, null included. Only SessionID and CustomArmSettings get the
     * SoapPrimitive.l substitute.
     */
    public CustomArmSecuritySystemResults CustomArmSecuritySystem(String SessionID, Long LocationID, Long DeviceID, Integer ArmType, Integer UserCode, CustomArmInfo CustomArmSettings) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (CustomArmSecuritySystemResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // The element name registered here must match the "CustomArmSettings"
                        // property filled at the end of the request.
                        envelope.addMapping("https://services.vendor.example/TC2/", "CustomArmSettings", CustomArmInfo.class);
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "CustomArmSecuritySystem", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = SessionID != null ? SessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "LocationID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = LocationID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "DeviceID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = DeviceID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "ArmType";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = ArmType;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "UserCode";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = UserCode;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "CustomArmSettings";
                        // This parameter is typed with CustomArmInfo.class, the same class mapped
                        // above, rather than PropertyInfo.u as the array parameters elsewhere are.
                        propInfo.m = CustomArmInfo.class;
                        propInfo.l = CustomArmSettings != null ? CustomArmSettings : SoapPrimitive.l;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (CustomArmSecuritySystemResults) getResult(CustomArmSecuritySystemResults.class, result, "CustomArmSecuritySystemResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "CustomArmSecuritySystem", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CustomArmSecuritySystemResults>> CustomArmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final CustomArmInfo CustomArmSettings)
    {
        return executeAsync(new Functions.IFunc<CustomArmSecuritySystemResults>() {
            @Override
            public CustomArmSecuritySystemResults Func() throws Exception {
                return CustomArmSecuritySystem(SessionID, LocationID, DeviceID, ArmType, UserCode, CustomArmSettings);
            }
        }, "CustomArmSecuritySystem");
    }

    /**
     * Sends DeleteAScene with the session, device and scene identifiers, and blocks for the
     * result. Both Long identifiers are sent as given, null included.
     */
    public SceneDeletionResults DeleteAScene(String SessionID, Long DeviceID, Long SceneID) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (SceneDeletionResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "DeleteAScene", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = SessionID != null ? SessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "DeviceID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = DeviceID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SceneID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = SceneID;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        // The result class is SceneDeletionResults, while the element read is
                        // "DeleteASceneResult". The two names do not follow each other.
                        return (SceneDeletionResults) getResult(SceneDeletionResults.class, result, "DeleteASceneResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "DeleteAScene", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<SceneDeletionResults>> DeleteASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID)
    {
        return executeAsync(new Functions.IFunc<SceneDeletionResults>() {
            @Override
            public SceneDeletionResults Func() throws Exception {
                return DeleteAScene(SessionID, DeviceID, SceneID);
            }
        }, "DeleteAScene");
    }

    /**
     * Sends DeleteEnrolledPartnerCamera and blocks for the result. PartnerId is an Integer while
     * LocationId is a Long, so each is filled with its own type constant.
     */
    public WebMethodResults DeleteEnrolledPartnerCamera(String sessionID, Integer PartnerId, Long LocationId, String PartnerCameraSerialNumber) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "DeleteEnrolledPartnerCamera", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        // XML element names are case-sensitive. "sessionID" here stays distinct
                        // from the "SessionID" used by the scene operations, so each must match
                        // what its operation expects.
                        propInfo.i = "sessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = sessionID != null ? sessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "PartnerId";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = PartnerId;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "LocationId";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = LocationId;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "PartnerCameraSerialNumber";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = PartnerCameraSerialNumber != null ? PartnerCameraSerialNumber : SoapPrimitive.l;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteEnrolledPartnerCameraResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "DeleteEnrolledPartnerCamera", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteEnrolledPartnerCameraAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber)
    {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return DeleteEnrolledPartnerCamera(sessionID, PartnerId, LocationId, PartnerCameraSerialNumber);
            }
        }, "DeleteEnrolledPartnerCamera");
    }

    /**
     * Sends DeleteLormeLor for a single action identifier and blocks for the result.
     * DeleteLormeLorList below takes several identifiers in one call.
     */
    public WebMethodResults DeleteLormeLor(String sessionID, Long locationID, Long lormeLorID, Integer userCode) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "DeleteLormeLor", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "sessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = sessionID != null ? sessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "locationID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = locationID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "lormeLorID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = lormeLorID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "userCode";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = userCode;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteLormeLorResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "DeleteLormeLor", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteLormeLorAsync(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode)
    {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return DeleteLormeLor(sessionID, locationID, lormeLorID, userCode);
            }
        }, "DeleteLormeLor");
    }

    /**
     * Sends DeleteLormeLorList and blocks for the result. A null lormeLorIDs is sent as
     * SoapPrimitive.l rather than as an empty list.
     */
    public WebMethodResults DeleteLormeLorList(String sessionID, Long locationID, ArrayOfLong lormeLorIDs, Integer userCode) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        // Registers ArrayOfLong under the "lormeLorIDs" element name, so both
                        // the name and the class must agree with the property filled below.
                        envelope.addMapping("https://services.vendor.example/TC2/", "lormeLorIDs", ArrayOfLong.class);
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "DeleteLormeLorList", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "sessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = sessionID != null ? sessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "locationID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = locationID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "lormeLorIDs";
                        propInfo.m = PropertyInfo.u;
                        propInfo.l = lormeLorIDs != null ? lormeLorIDs : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "userCode";
                        propInfo.m = PropertyInfo.r;
                        propInfo.l = userCode;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteLormeLorListResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "DeleteLormeLorList", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteLormeLorListAsync(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Integer userCode)
    {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return DeleteLormeLorList(sessionID, locationID, lormeLorIDs, userCode);
            }
        }, "DeleteLormeLorList");
    }

    /**
     * Sends DeleteSmartScene and blocks for the result. Like DeleteAScene it takes a session and
     * two Long identifiers, but the second one is a location rather than a device.
     */
    public WebMethodResults DeleteSmartScene(String SessionID, Long LocationID, Long SmartSceneID) throws Exception
    {
        final CallContext callContext = new CallContext();
        return (WebMethodResults) execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                        ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                        SoapObject rpc = e_2.j("https://services.vendor.example/TC2/", "DeleteSmartScene", envelope);

                        PropertyInfo propInfo = new PropertyInfo();
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SessionID";
                        propInfo.m = PropertyInfo.q;
                        propInfo.l = SessionID != null ? SessionID : SoapPrimitive.l;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "LocationID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = LocationID;

                        propInfo = android.support.v4.media.a_2.i(rpc, propInfo);
                        propInfo.j = "https://services.vendor.example/TC2/";
                        propInfo.i = "SmartSceneID";
                        propInfo.m = PropertyInfo.s;
                        propInfo.l = SmartSceneID;
                        rpc.d(propInfo);

                        return envelope;
                    }

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                        return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteSmartSceneResult", envelope);
                    }
                },
                "https://services.vendor.example/TC2/" + "DeleteSmartScene", callContext);
    }

    /**
     * Async form of DeleteSmartScene. The label "DeleteSmartScene" passed to executeAsync names
     * the operation, not the method with the Async suffix.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteSmartSceneAsync(final String SessionID, final Long LocationID, final Long SmartSceneID)
    {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return DeleteSmartScene(SessionID, LocationID, SmartSceneID);
            }
        }, "DeleteSmartScene");
    }

}
