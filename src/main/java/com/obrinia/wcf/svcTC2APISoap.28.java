package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP service. Each operation has a blocking method and an Async wrapper that
 * calls the blocking one. All requests and parameters use the same TC2 namespace string.
 */
public class svcTC2APISoap {

	/**
	 * The per-call pieces handed to execute: how the request envelope is built and how the raw
	 * reply becomes a typed result.
	 */
	public interface IWcfMethod {
		/**
		 * Called to build the outgoing envelope, with the operation's request object and its
		 * parameters attached.
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		/**
		 * Turns the raw result into the operation's result type. The implementations cast it, so
		 * the class given to getResult must match the cast.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Parameter element names are sent exactly as written and their casing differs between
	 * operations (sessionID, SessionID, SessionId). Match the service's spelling, not a common
	 * one.
	 */
	public SnapshotResponseResult RequestPartnerCameraSnapshot(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception {
		// A fresh CallContext is made for every call and is never shared between calls.
		CallContext ctx = new CallContext();
		// The SOAPAction passed to execute is the namespace followed by the operation name, e.g.
		// the TC2 namespace plus "RequestPartnerCameraSnapshot".
		return (SnapshotResponseResult) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				// The operation name here must match the one at the end of the SOAPAction string
				// passed to execute.
				SoapObject request = e_2.j("https://services.provider.example/TC2/", "RequestPartnerCameraSnapshot", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("sessionID");
				pi.setType(String.class);
				// A null String is never sent as null. It is replaced by m_2.l.
				pi.setValue(sessionID != null ? sessionID : m_2.l);
				// Each configured PropertyInfo goes through a_2.i with the request, and the
				// returned object is reused for the next parameter. Parameters are therefore
				// attached in the order they are written.
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("PartnerId");
				pi.setType(Integer.class);
				// Integer and Long parameters get no null substitution. A null is passed on as-is.
				pi.setValue(PartnerId);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("LocationId");
				pi.setType(Long.class);
				pi.setValue(LocationId);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("partnerCameraSerialNumber");
				pi.setType(String.class);
				pi.setValue(partnerCameraSerialNumber != null ? partnerCameraSerialNumber : m_2.l);
				// The last parameter is attached with addProperty directly instead of through
				// a_2.i. Keep it last if more parameters are added.
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				// The result element name is the operation name plus "Result". Renaming the
				// operation means changing this string too.
				return (SnapshotResponseResult) svcTC2APISoap.this.getResult(SnapshotResponseResult.class, result, "RequestPartnerCameraSnapshotResult", envelope);
			}
		}, "https://services.provider.example/TC2/RequestPartnerCameraSnapshot", ctx);
	}

	/**
	 * Wraps the blocking call for executeAsync. Exceptions from RequestPartnerCameraSnapshot are
	 * reported through the returned OperationResult, with the operation name as the label.
	 */
	public AsyncTask<Void, Void, OperationResult<SnapshotResponseResult>> RequestPartnerCameraSnapshotAsync(final String sessionID, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) {
		return this.executeAsync(new Functions.IFunc<SnapshotResponseResult>() {
			public SnapshotResponseResult Func() throws Exception {
				return svcTC2APISoap.this.RequestPartnerCameraSnapshot(sessionID, PartnerId, LocationId, partnerCameraSerialNumber);
			}
		}, "RequestPartnerCameraSnapshot");
	}

	/**
	 * Sends only the session and location IDs. A null LocationID is passed through unchanged.
	 */
	public GPSPopupURLResult RequestTWMSession(final String SessionID, final Long LocationID) throws Exception {
		CallContext ctx = new CallContext();
		return (GPSPopupURLResult) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				SoapObject request = e_2.j("https://services.provider.example/TC2/", "RequestTWMSession", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("LocationID");
				pi.setType(Long.class);
				pi.setValue(LocationID);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (GPSPopupURLResult) svcTC2APISoap.this.getResult(GPSPopupURLResult.class, result, "RequestTWMSessionResult", envelope);
			}
		}, "https://services.provider.example/TC2/RequestTWMSession", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<GPSPopupURLResult>> RequestTWMSessionAsync(final String SessionID, final Long LocationID) {
		return this.executeAsync(new Functions.IFunc<GPSPopupURLResult>() {
			public GPSPopupURLResult Func() throws Exception {
				return svcTC2APISoap.this.RequestTWMSession(SessionID, LocationID);
			}
		}, "RequestTWMSession");
	}

	/**
	 * Five parameters, attached in this order: SessionID, userName, newPassword, ApplicationID,
	 * ApplicationVersion. A null newPassword is sent as m_2.l, not omitted.
	 */
	public WebMethodResults ResetUserPassword(final String SessionID, final String userName, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				SoapObject request = e_2.j("https://services.provider.example/TC2/", "ResetUserPassword", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("userName");
				pi.setType(String.class);
				pi.setValue(userName != null ? userName : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("newPassword");
				pi.setType(String.class);
				pi.setValue(newPassword != null ? newPassword : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("ApplicationID");
				pi.setType(Integer.class);
				// ApplicationID is the only non-String parameter here and is sent without null
				// substitution.
				pi.setValue(ApplicationID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("ApplicationVersion");
				pi.setType(String.class);
				pi.setValue(ApplicationVersion != null ? ApplicationVersion : m_2.l);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "ResetUserPasswordResult", envelope);
			}
		}, "https://services.provider.example/TC2/ResetUserPassword", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ResetUserPasswordAsync(final String SessionID, final String userName, final String newPassword, final Integer ApplicationID, final String ApplicationVersion) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.ResetUserPassword(SessionID, userName, newPassword, ApplicationID, ApplicationVersion);
			}
		}, "ResetUserPassword");
	}

	/**
	 * userCode is an Integer and is sent even when null. Only sessionID gets the m_2.l
	 * substitution.
	 */
	public WebMethodResults RunLormeLor(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				SoapObject request = e_2.j("https://services.provider.example/TC2/", "RunLormeLor", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("sessionID");
				pi.setType(String.class);
				pi.setValue(sessionID != null ? sessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("locationID");
				pi.setType(Long.class);
				pi.setValue(locationID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("lormeLorID");
				pi.setType(Long.class);
				pi.setValue(lormeLorID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("userCode");
				pi.setType(Integer.class);
				pi.setValue(userCode);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "RunLormeLorResult", envelope);
			}
		}, "https://services.provider.example/TC2/RunLormeLor", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RunLormeLorAsync(final String sessionID, final Long locationID, final Long lormeLorID, final Integer userCode) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.RunLormeLor(sessionID, locationID, lormeLorID, userCode);
			}
		}, "RunLormeLor");
	}

	/**
	 * Same shape as RunLormeLor but without a user code. Both return WebMethodResults.
	 */
	public WebMethodResults RunSmartScene(final String SessionID, final Long LocationID, final Long SmartSceneID) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				SoapObject request = e_2.j("https://services.provider.example/TC2/", "RunSmartScene", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("LocationID");
				pi.setType(Long.class);
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SmartSceneID");
				pi.setType(Long.class);
				pi.setValue(SmartSceneID);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "RunSmartSceneResult", envelope);
			}
		}, "https://services.provider.example/TC2/RunSmartScene", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> RunSmartSceneAsync(final String SessionID, final Long LocationID, final Long SmartSceneID) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.RunSmartScene(SessionID, LocationID, SmartSceneID);
			}
		}, "RunSmartScene");
	}

	public WebMethodResults SaveContentConfiguration(final String SessionID, final Long LocationID, final ContentConfigurationInfo ContentConfiguration) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				// Registers ContentConfigurationInfo under the parameter's element name before the
				// request is built. The mapping name and the later setName value must stay
				// identical.
				envelope.addMapping("https://services.provider.example/TC2/", "ContentConfiguration", ContentConfigurationInfo.class);
				SoapObject request = e_2.j("https://services.provider.example/TC2/", "SaveContentConfiguration", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("LocationID");
				pi.setType(Long.class);
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("ContentConfiguration");
				pi.setType(ContentConfigurationInfo.class);
				// Unlike the numeric IDs, a null complex object is replaced by m_2.l, the same as
				// the strings, while the declared type stays ContentConfigurationInfo.
				pi.setValue(ContentConfiguration != null ? ContentConfiguration : m_2.l);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SaveContentConfigurationResult", envelope);
			}
		}, "https://services.provider.example/TC2/SaveContentConfiguration", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveContentConfigurationAsync(final String SessionID, final Long LocationID, final ContentConfigurationInfo ContentConfiguration) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.SaveContentConfiguration(SessionID, LocationID, ContentConfiguration);
			}
		}, "SaveContentConfiguration");
	}

	public SaveCreateUserInfoResults SaveCreateUserInfo(final String SessionID, final UserInfo UserInfo) throws Exception {
		CallContext ctx = new CallContext();
		return (SaveCreateUserInfoResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				// The parameter UserInfo shares its name with its type. UserInfo.class still means
				// the type because a class literal needs a type name, while "UserInfo != null"
				// below tests the parameter.
				envelope.addMapping("https://services.provider.example/TC2/", "UserInfo", UserInfo.class);
				SoapObject request = e_2.j("https://services.provider.example/TC2/", "SaveCreateUserInfo", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("UserInfo");
				pi.setType(UserInfo.class);
				pi.setValue(UserInfo != null ? UserInfo : m_2.l);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				// The element name is "SaveCreateUserInfoResult" (singular) while the class is
				// SaveCreateUserInfoResults. Only the string has to match the response.
				return (SaveCreateUserInfoResults) svcTC2APISoap.this.getResult(SaveCreateUserInfoResults.class, result, "SaveCreateUserInfoResult", envelope);
			}
		}, "https://services.provider.example/TC2/SaveCreateUserInfo", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<SaveCreateUserInfoResults>> SaveCreateUserInfoAsync(final String SessionID, final UserInfo UserInfo) {
		return this.executeAsync(new Functions.IFunc<SaveCreateUserInfoResults>() {
			public SaveCreateUserInfoResults Func() throws Exception {
				return svcTC2APISoap.this.SaveCreateUserInfo(SessionID, UserInfo);
			}
		}, "SaveCreateUserInfo");
	}

	public WebMethodResults SaveGPSDeviceData(final String SessionId, final GPSInfo GPSData) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				// The mapping name "GPSData" must equal the parameter element name set below.
				envelope.addMapping("https://services.provider.example/TC2/", "GPSData", GPSInfo.class);
				SoapObject request = e_2.j("https://services.provider.example/TC2/", "SaveGPSDeviceData", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				// This operation spells the element "SessionId", with a lowercase d, unlike the
				// other operations.
				pi.setName("SessionId");
				pi.setType(String.class);
				pi.setValue(SessionId != null ? SessionId : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("GPSData");
				pi.setType(GPSInfo.class);
				pi.setValue(GPSData != null ? GPSData : m_2.l);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SaveGPSDeviceDataResult", envelope);
			}
		}, "https://services.provider.example/TC2/SaveGPSDeviceData", ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveGPSDeviceDataAsync(final String SessionId, final GPSInfo GPSData) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.SaveGPSDeviceData(SessionId, GPSData);
			}
		}, "SaveGPSDeviceData");
	}

	public WebMethodResults SaveGeofenceInfo(final String SessionID, final Long LocationID, final GeofenceSettings geofenceSettings) throws Exception {
		CallContext ctx = new CallContext();
		return (WebMethodResults) this.execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap.this.createEnvelope();

				// The mapping uses the lowercase element name "geofenceSettings", so it must keep
				// that casing to line up with setName below.
				envelope.addMapping("https://services.provider.example/TC2/", "geofenceSettings", GeofenceSettings.class);
				SoapObject request = e_2.j("https://services.provider.example/TC2/", "SaveGeofenceInfo", envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("SessionID");
				pi.setType(String.class);
				pi.setValue(SessionID != null ? SessionID : m_2.l);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("LocationID");
				pi.setType(Long.class);
				pi.setValue(LocationID);
				pi = android.support.v4.media.a_2.i(request, pi);
				pi.setNamespace("https://services.provider.example/TC2/");
				pi.setName("geofenceSettings");
				pi.setType(GeofenceSettings.class);
				pi.setValue(geofenceSettings != null ? geofenceSettings : m_2.l);
				request.addProperty(pi);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,
										Object result) {
				return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "SaveGeofenceInfoResult", envelope);
			}
		}, "https://services.provider.example/TC2/SaveGeofenceInfo", ctx);
	}

	/**
	 * Like the other Async wrappers, the arguments are captured as final values when this is
	 * called and are read only when Func runs.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SaveGeofenceInfoAsync(final String SessionID, final Long LocationID, final GeofenceSettings geofenceSettings) {
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() {
			public WebMethodResults Func() throws Exception {
				return svcTC2APISoap.this.SaveGeofenceInfo(SessionID, LocationID, geofenceSettings);
			}
		}, "SaveGeofenceInfo");
	}

}
