package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that builds the
 * request, runs it through execute under its SOAP action and converts the reply, plus an Async
 * variant that wraps the blocking method.
 */
public class svcTC2APISoap {

    /**
     * Callback pair handed to execute. CreateSoapEnvelope builds the outgoing request and
     * ProcessResult turns the reply into the typed result of the operation.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result);

    }


    /**
     * Properties are written in argument order, and each name is sent exactly as spelled, case
     * included. Null strings and arrays are replaced by SoapPrimitive.l, while null Long, Integer
     * and Boolean values are passed through unchanged.
     */
    public CreateEditASceneResults CreateEditAScene(final String SessionID, final Long DeviceID, final Long SceneID, final String SceneName, final Integer SceneIconID, final Boolean IsSceneEnabled, final ArrayOfSceneSwitch Automation_Switch, final ArrayOfSceneThermostat Automation_Thermostat, final ArrayOfSceneLock Automation_Lock) throws Exception {
        // The action string given to execute must belong to this operation, and every call gets
        // its own new CallContext.
        return (CreateEditASceneResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					// These mappings tie the three array property names to their classes. They are
					// registered on the envelope before the request is built, and each name must
					// match the info.name used below.
					___envelope.addMapping("https://services.provider.example/TC2/", "Automation_Switch", ArrayOfSceneSwitch.class);
					___envelope.addMapping("https://services.provider.example/TC2/", "Automation_Thermostat", ArrayOfSceneThermostat.class);
					___envelope.addMapping("https://services.provider.example/TC2/", "Automation_Lock", ArrayOfSceneLock.class);
					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "CreateEditAScene", ___envelope);

					// each helper call adds the filled property to the request and hands back a fresh one
					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="SessionID";
					// The type is also kept in ___t so SceneName can reuse it later. Moving or
					// removing this line leaves SceneName without its string type.
					Class ___t = (Class) (info.type = PropertyInfo.STRING_CLASS);
					info.value = (SessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : SessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="DeviceID";
					// ___t1 keeps LONG_CLASS so SceneID, the next property, can reuse it.
					Class ___t1 = (Class) (info.type = PropertyInfo.LONG_CLASS);
					info.value = DeviceID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="SceneID";
					info.type = ___t1;
					info.value = SceneID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="SceneName";
					// Reuses the STRING_CLASS captured for SessionID, so SceneName goes out typed
					// as a string.
					info.type = ___t;
					info.value = (SceneName == null ? org.ksoap2.serialization.SoapPrimitive.l : SceneName);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="SceneIconID";
					info.type = PropertyInfo.INTEGER_CLASS;
					info.value = SceneIconID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="IsSceneEnabled";
					info.type = PropertyInfo.BOOLEAN_CLASS;
					info.value = IsSceneEnabled;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="Automation_Switch";
					// Array properties are typed with PropertyInfo.u. Their concrete classes come
					// from the mappings registered above.
					info.type = PropertyInfo.u;
					info.value = (Automation_Switch == null ? org.ksoap2.serialization.SoapPrimitive.l : Automation_Switch);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="Automation_Thermostat";
					info.type = PropertyInfo.u;
					info.value = (Automation_Thermostat == null ? org.ksoap2.serialization.SoapPrimitive.l : Automation_Thermostat);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="Automation_Lock";
					info.type = PropertyInfo.u;
					info.value = (Automation_Lock == null ? org.ksoap2.serialization.SoapPrimitive.l : Automation_Lock);
					// The last property is added directly because no helper call follows to add
					// it. Without this line the request goes out without Automation_Lock.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					// The name passed here must match the result element the service returns for
					// this operation.
					return (CreateEditASceneResults) getResult(CreateEditASceneResults.class, result, "CreateEditASceneResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/CreateEditAScene", new CallContext());
    }


    /**
     * The arguments are final so the anonymous IFunc can capture them. The label passed with it is
     * the operation name.
     */
    public AsyncTask<Void, Void, OperationResult<CreateEditASceneResults>> CreateEditASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID, final String SceneName, final Integer SceneIconID, final Boolean IsSceneEnabled, final ArrayOfSceneSwitch Automation_Switch, final ArrayOfSceneThermostat Automation_Thermostat, final ArrayOfSceneLock Automation_Lock) {
        return this.executeAsync(new Functions.IFunc<CreateEditASceneResults>() {
            @Override
            public CreateEditASceneResults Func() throws Exception {
                return svcTC2APISoap.this.CreateEditAScene(SessionID, DeviceID, SceneID, SceneName, SceneIconID, IsSceneEnabled, Automation_Switch, Automation_Thermostat, Automation_Lock);
            }
        }, "CreateEditAScene");
    }


    /**
     * ArmType and UserCode are sent as integers, and a null value for either is passed through
     * without substitution.
     */
    public CustomArmSecuritySystemResults CustomArmSecuritySystem(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final CustomArmInfo CustomArmSettings) throws Exception {
        return (CustomArmSecuritySystemResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					// CustomArmSettings is mapped to CustomArmInfo, a single object rather than an
					// array type.
					___envelope.addMapping("https://services.provider.example/TC2/", "CustomArmSettings", CustomArmInfo.class);
					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "CustomArmSecuritySystem", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="SessionID";
					info.type = PropertyInfo.STRING_CLASS;
					info.value = (SessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : SessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="LocationID";
					// ___t keeps LONG_CLASS for DeviceID, which follows directly.
					Class ___t = (Class) (info.type = PropertyInfo.LONG_CLASS);
					info.value = LocationID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="DeviceID";
					info.type = ___t;
					info.value = DeviceID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="ArmType";
					// ___t1 keeps INTEGER_CLASS for UserCode, which follows directly.
					Class ___t1 = (Class) (info.type = PropertyInfo.INTEGER_CLASS);
					info.value = ArmType;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="UserCode";
					info.type = ___t1;
					info.value = UserCode;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="CustomArmSettings";
					// Unlike the array parameters, this property takes the mapped class itself as
					// its type, matching the mapping registered above.
					info.type = CustomArmInfo.class;
					info.value = (CustomArmSettings == null ? org.ksoap2.serialization.SoapPrimitive.l : CustomArmSettings);
					// This is the last property, so it is added here explicitly. Without this line
					// CustomArmSettings would be dropped from the request.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (CustomArmSecuritySystemResults) getResult(CustomArmSecuritySystemResults.class, result, "CustomArmSecuritySystemResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/CustomArmSecuritySystem", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<CustomArmSecuritySystemResults>> CustomArmSecuritySystemAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer ArmType, final Integer UserCode, final CustomArmInfo CustomArmSettings) {
        return this.executeAsync(new Functions.IFunc<CustomArmSecuritySystemResults>() {
            @Override
            public CustomArmSecuritySystemResults Func() throws Exception {
                return svcTC2APISoap.this.CustomArmSecuritySystem(SessionID, LocationID, DeviceID, ArmType, UserCode, CustomArmSettings);
            }
        }, "CustomArmSecuritySystem");
    }


    /**
     * The reply is read from DeleteASceneResult but returned as SceneDeletionResults, so the
     * element name and the result class differ from each other.
     */
    public SceneDeletionResults DeleteAScene(final String SessionID, final Long DeviceID, final Long SceneID) throws Exception {
        return (SceneDeletionResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "DeleteAScene", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="SessionID";
					info.type = PropertyInfo.STRING_CLASS;
					info.value = (SessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : SessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="DeviceID";
					Class ___t = (Class) (info.type = PropertyInfo.LONG_CLASS);
					info.value = DeviceID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="SceneID";
					info.type = ___t;
					info.value = SceneID;
					// The last property needs this explicit add, otherwise SceneID is missing from
					// the request.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (SceneDeletionResults) getResult(SceneDeletionResults.class, result, "DeleteASceneResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/DeleteAScene", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<SceneDeletionResults>> DeleteASceneAsync(final String SessionID, final Long DeviceID, final Long SceneID) {
        return this.executeAsync(new Functions.IFunc<SceneDeletionResults>() {
            @Override
            public SceneDeletionResults Func() throws Exception {
                return svcTC2APISoap.this.DeleteAScene(SessionID, DeviceID, SceneID);
            }
        }, "DeleteAScene");
    }


    /**
     * This operation sends sessionID, PartnerId and LocationId with this exact casing, unlike the
     * SessionID used by the scene operations. Names must follow the service spelling per
     * operation.
     */
    public WebMethodResults DeleteEnrolledPartnerCamera(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber) throws Exception {
        return (WebMethodResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "DeleteEnrolledPartnerCamera", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="sessionID";
					// ___t holds STRING_CLASS until PartnerCameraSerialNumber, three properties
					// later. A property inserted in between must not reassign ___t.
					Class ___t = (Class) (info.type = PropertyInfo.STRING_CLASS);
					info.value = (sessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : sessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="PartnerId";
					info.type = PropertyInfo.INTEGER_CLASS;
					info.value = PartnerId;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="LocationId";
					// LocationId is typed directly rather than through a captured variable, and it
					// gets the same LONG_CLASS either way.
					info.type = PropertyInfo.LONG_CLASS;
					info.value = LocationId;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="PartnerCameraSerialNumber";
					info.type = ___t;
					info.value = (PartnerCameraSerialNumber == null ? org.ksoap2.serialization.SoapPrimitive.l : PartnerCameraSerialNumber);
					// Explicit add for the final property, PartnerCameraSerialNumber.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteEnrolledPartnerCameraResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/DeleteEnrolledPartnerCamera", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteEnrolledPartnerCameraAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String PartnerCameraSerialNumber) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.DeleteEnrolledPartnerCamera(sessionID, PartnerId, LocationId, PartnerCameraSerialNumber);
            }
        }, "DeleteEnrolledPartnerCamera");
    }


    /**
     * The request carries sessionID, locationID, lormeLorID and userCode in that order, and
     * userCode is sent last.
     */
    public WebMethodResults DeleteLormeLor(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) throws Exception {
        return (WebMethodResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "DeleteLormeLor", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="sessionID";
					info.type = PropertyInfo.STRING_CLASS;
					info.value = (sessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : sessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="locationID";
					// ___t keeps LONG_CLASS for lormeLorID, which follows directly.
					Class ___t = (Class) (info.type = PropertyInfo.LONG_CLASS);
					info.value = locationID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="lormeLorID";
					info.type = ___t;
					info.value = lormeLorID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="userCode";
					info.type = PropertyInfo.INTEGER_CLASS;
					info.value = userCode;
					// Explicit add for the final property, userCode.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteLormeLorResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/DeleteLormeLor", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteLormeLorAsync(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.DeleteLormeLor(sessionID, locationID, lormeLorID, userCode);
            }
        }, "DeleteLormeLor");
    }


    /**
     * Same request as DeleteLormeLor, except that the single ID is replaced by an ArrayOfLong
     * of IDs.
     */
    public WebMethodResults DeleteLormeLorList(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Integer userCode) throws Exception {
        return (WebMethodResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					// The mapping name must equal the lormeLorIDs property written below, or
					// the array is not tied to ArrayOfLong.
					___envelope.addMapping("https://services.provider.example/TC2/", "lormeLorIDs", ArrayOfLong.class);
					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "DeleteLormeLorList", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="sessionID";
					info.type = PropertyInfo.STRING_CLASS;
					info.value = (sessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : sessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="locationID";
					info.type = PropertyInfo.LONG_CLASS;
					info.value = locationID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="lormeLorIDs";
					info.type = PropertyInfo.u;
					// A null list is replaced by SoapPrimitive.l rather than being omitted from
					// the request.
					info.value = (lormeLorIDs == null ? org.ksoap2.serialization.SoapPrimitive.l : lormeLorIDs);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="userCode";
					info.type = PropertyInfo.INTEGER_CLASS;
					info.value = userCode;
					// Explicit add for the final property, userCode.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteLormeLorListResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/DeleteLormeLorList", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteLormeLorListAsync(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Integer userCode) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.DeleteLormeLorList(sessionID, locationID, lormeLorIDs, userCode);
            }
        }, "DeleteLormeLorList");
    }


    /**
     * The property is named SmartSceneID here, not SceneID as in DeleteAScene, and the name must
     * stay as the service spells it.
     */
    public WebMethodResults DeleteSmartScene(final String SessionID, final Long LocationID, final Long SmartSceneID) throws Exception {
        return (WebMethodResults) this.execute(new IWcfMethod(){

				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
					ExtendedSoapSerializationEnvelope ___envelope = createEnvelope();

					SoapObject __soapReq = e_2.j("https://services.provider.example/TC2/", "DeleteSmartScene", ___envelope);

					PropertyInfo info = new PropertyInfo();
					info.namespace="https://services.provider.example/TC2/";
					info.name="SessionID";
					info.type = PropertyInfo.STRING_CLASS;
					info.value = (SessionID == null ? org.ksoap2.serialization.SoapPrimitive.l : SessionID);

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="LocationID";
					// ___t keeps LONG_CLASS for SmartSceneID, which follows directly.
					Class ___t = (Class) (info.type = PropertyInfo.LONG_CLASS);
					info.value = LocationID;

					info = android.support.v4.media.a_2.i(__soapReq, info);
					info.namespace="https://services.provider.example/TC2/";
					info.name="SmartSceneID";
					info.type = ___t;
					info.value = SmartSceneID;
					// Explicit add for the final property, SmartSceneID.
					__soapReq.addProperty(info);

					return ___envelope;
				}

				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result) {
					return (WebMethodResults) getResult(WebMethodResults.class, result, "DeleteSmartSceneResult", soapEnvelope);
				}
			}, "https://services.provider.example/TC2/DeleteSmartScene", new CallContext());
    }


    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> DeleteSmartSceneAsync(final String SessionID, final Long LocationID, final Long SmartSceneID) {
        return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            @Override
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.DeleteSmartScene(SessionID, LocationID, SmartSceneID);
            }
        }, "DeleteSmartScene");
    }

}
