package com.obrinia.wcf;

import android.os.AsyncTask;
import android.util.Log;

import androidx.activity.e_2;

import soap.SoapFaultException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import calls.CallContext;
import transports.Transport;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 service over SOAP 1.2. Each operation has a blocking method and an Async
 * wrapper. The async wrappers report through callback.
 */
public class svcTC2APISoap12 {

	/**
	 * Must be set before any Async method is called. onPreExecute and onPostExecute call it
	 * without a null check.
	 */
	IServiceEvents callback;
	/**
	 * Copied into transport.debug on every call. When true, the raw request and response are
	 * written to the Android log.
	 */
	public boolean enableLogging;
	String url = "https://tcdev.service.example/TC3APIDevET/TC2.asmx";

	int timeOut = 60000;

	
	/**
	 * The same list is passed on every request, so changes apply to all later calls.
	 */
	public java.util.List<soap.HttpHeader> httpHeaders = new java.util.ArrayList<soap.HttpHeader>();


	/**
	 * Copied into each envelope when it is built, so a change affects only calls made afterwards.
	 */
	public boolean createClassesForAny = false;

	/**
	 * Runs ValidateEmailAddress on a background thread and starts at once. The outcome reaches
	 * callback.Completed tagged "ValidateEmailAddress".
	 */
	public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> ValidateEmailAddressAsync(final String UserName, final String ValidationKey)

	{
		return this.executeAsync(new Functions.IFunc<EmailValidationResult>() { public EmailValidationResult Func() throws Exception {return svcTC2APISoap12.this.ValidateEmailAddress(UserName, ValidationKey);}} , "ValidateEmailAddress");
	}
	/**
	 * Blocking call. Parameter element names are sent exactly as written, and their case differs
	 * between operations (SessionId, SessionID, sessionID). Null strings are replaced before
	 * sending. The value is read from the "ValidateEmailAddressInSessionResult" element.
	 */
	public EmailValidationResult ValidateEmailAddressInSession(final String SessionId, final String EmailAddress, final String ValidationKey) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (EmailValidationResult)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "ValidateEmailAddressInSession", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("SessionId"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(SessionId != null ? SessionId : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("EmailAddress"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(EmailAddress != null ? EmailAddress : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("ValidationKey"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.l); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (EmailValidationResult)getResult(EmailValidationResult.class, result, "ValidateEmailAddressInSessionResult", env); } }, "https://api.service.example/TC2/ValidateEmailAddressInSession",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> ValidateEmailAddressInSessionAsync(final String SessionId, final String EmailAddress, final String ValidationKey)

	{
		return this.executeAsync(new Functions.IFunc<EmailValidationResult>() { public EmailValidationResult Func() throws Exception {return svcTC2APISoap12.this.ValidateEmailAddressInSession(SessionId, EmailAddress, ValidationKey);}} , "ValidateEmailAddressInSession");
	}
	/**
	 * Sends a single ValidationKey element. The SOAP action is the namespace followed by the
	 * operation name.
	 */
	public NewEmailValidationResult ValidateNewEmailAddress(final String ValidationKey) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (NewEmailValidationResult)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "ValidateNewEmailAddress", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("ValidationKey"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.l); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (NewEmailValidationResult)getResult(NewEmailValidationResult.class, result, "ValidateNewEmailAddressResult", env); } }, "https://api.service.example/TC2/ValidateNewEmailAddress",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<NewEmailValidationResult>> ValidateNewEmailAddressAsync(final String ValidationKey)

	{
		return this.executeAsync(new Functions.IFunc<NewEmailValidationResult>() { public NewEmailValidationResult Func() throws Exception {return svcTC2APISoap12.this.ValidateNewEmailAddress(ValidationKey);}} , "ValidateNewEmailAddress");
	}
	/**
	 * Null strings are replaced, but the boxed DeviceID and UserCode are set as given, null
	 * included.
	 */
	public WebMethodResults ValidateUserCode(final String SessionID, final Long DeviceID, final Integer UserCode) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (WebMethodResults)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "ValidateUserCode", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("SessionID"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(SessionID != null ? SessionID : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("DeviceID"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(DeviceID); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("UserCode"); prop.setType(PropertyInfo.INTEGER_CLASS);prop.setValue(UserCode); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (WebMethodResults)getResult(WebMethodResults.class, result, "ValidateUserCodeResult", env); } }, "https://api.service.example/TC2/ValidateUserCode",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ValidateUserCodeAsync(final String SessionID, final Long DeviceID, final Integer UserCode)

	{
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() { public WebMethodResults Func() throws Exception {return svcTC2APISoap12.this.ValidateUserCode(SessionID, DeviceID, UserCode);}} , "ValidateUserCode");
	}
	/**
	 * Element order in the request follows the order of the addProperty steps: MAC, SessionID,
	 * NewState.
	 */
	public WebMethodResults WLLED_Control(final String MAC, final String SessionID, final Integer NewState) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (WebMethodResults)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "WLLED_Control", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("MAC"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(MAC != null ? MAC : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("SessionID"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(SessionID != null ? SessionID : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("NewState"); prop.setType(PropertyInfo.INTEGER_CLASS);prop.setValue(NewState); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (WebMethodResults)getResult(WebMethodResults.class, result, "WLLED_ControlResult", env); } }, "https://api.service.example/TC2/WLLED_Control",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> WLLED_ControlAsync(final String MAC, final String SessionID, final Integer NewState)

	{
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() { public WebMethodResults Func() throws Exception {return svcTC2APISoap12.this.WLLED_Control(MAC, SessionID, NewState);}} , "WLLED_Control");
	}
	/**
	 * Sends five elements in the order sessionID, deviceID, thermostatID, active, hours. The reply
	 * is read from "WiFiSmartAwayResult".
	 */
	public WebMethodResults WiFiSmartAway(final String sessionID, final Long deviceID, final Long thermostatID, final Integer active, final Integer hours) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (WebMethodResults)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "WiFiSmartAway", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("sessionID"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(sessionID != null ? sessionID : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("deviceID"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(deviceID); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("thermostatID"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(thermostatID); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("active"); prop.setType(PropertyInfo.INTEGER_CLASS);prop.setValue(active); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("hours"); prop.setType(PropertyInfo.INTEGER_CLASS);prop.setValue(hours); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (WebMethodResults)getResult(WebMethodResults.class, result, "WiFiSmartAwayResult", env); } }, "https://api.service.example/TC2/WiFiSmartAway",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> WiFiSmartAwayAsync(final String sessionID, final Long deviceID, final Long thermostatID, final Integer active, final Integer hours)

	{
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() { public WebMethodResults Func() throws Exception {return svcTC2APISoap12.this.WiFiSmartAway(sessionID, deviceID, thermostatID, active, hours);}} , "WiFiSmartAway");
	}
	public WiFiWeatherResponse WiFiWeatherFromDevice(final String sessionID, final Long deviceID, final Long thermostatID) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (WiFiWeatherResponse)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "WiFiWeatherFromDevice", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("sessionID"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(sessionID != null ? sessionID : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("deviceID"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(deviceID); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("thermostatID"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(thermostatID); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (WiFiWeatherResponse)getResult(WiFiWeatherResponse.class, result, "WiFiWeatherFromDeviceResult", env); } }, "https://api.service.example/TC2/WiFiWeatherFromDevice",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WiFiWeatherResponse>> WiFiWeatherFromDeviceAsync(final String sessionID, final Long deviceID, final Long thermostatID)

	{
		return this.executeAsync(new Functions.IFunc<WiFiWeatherResponse>() { public WiFiWeatherResponse Func() throws Exception {return svcTC2APISoap12.this.WiFiWeatherFromDevice(sessionID, deviceID, thermostatID);}} , "WiFiWeatherFromDevice");
	}
	/**
	 * The three ids are sent as long values and may be null.
	 */
	public WebMethodResults signEULA(final String SessionID, final Long EulaId, final Long LanguageId, final Long CountryId) throws Exception

	{
		CallContext ctx = new CallContext();
		 return (WebMethodResults)this.execute(new IWcfMethod() { public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {  ExtendedSoapSerializationEnvelope env = createEnvelope(); SoapObject soapReq = e_2.j("https://api.service.example/TC2/", "signEULA", env); PropertyInfo prop; prop = new PropertyInfo(); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("SessionID"); prop.setType(PropertyInfo.STRING_CLASS); prop.setValue(SessionID != null ? SessionID : SoapPrimitive.l); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("EulaId"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(EulaId); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("LanguageId"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(LanguageId); prop = android.support.v4.media.a_2.i(soapReq, prop); prop.setNamespace("https://api.service.example/TC2/"); prop.setName("CountryId"); prop.setType(PropertyInfo.LONG_CLASS);prop.setValue(CountryId); soapReq.addProperty(prop);  return env;}  public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) { return (WebMethodResults)getResult(WebMethodResults.class, result, "signEULAResult", env); } }, "https://api.service.example/TC2/signEULA",ctx);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> signEULAAsync(final String SessionID, final Long EulaId, final Long LanguageId, final Long CountryId)

	{
		return this.executeAsync(new Functions.IFunc<WebMethodResults>() { public WebMethodResults Func() throws Exception {return svcTC2APISoap12.this.signEULA(SessionID, EulaId, LanguageId, CountryId);}} , "signEULA");
	}


	/**
	 * The per-operation part of execute. CreateSoapEnvelope runs once before sending.
	 * ProcessResult runs only when the response body is not a fault.
	 */
	public interface IWcfMethod {

		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result);

	}

	/**
	 * Returns the fault unchanged. Because this method is public and non-final, a subclass can map
	 * faults to other exception types.
	 */
	public Exception convertToException(SoapFaultException soapFault, ExtendedSoapSerializationEnvelope env)

	{
		return soapFault;
	}


	/**
	 * An https URL is split into host, port and path plus query. Any other scheme passes the whole
	 * URL string to HttpTransport. Returns null if the URL does not parse.
	 */
	public Transport createTransport() {
		URI uri;
		try {
			uri = new URI(this.url);
			if (uri.getScheme().equalsIgnoreCase("https")) {
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				String file = uri.getPath();
				if (uri.getQuery() != null && uri.getQuery() != "") {
					file += "?" + uri.getQuery();
				}

				return new http.HttpsTransport(uri.getHost(), port, file, this.timeOut);
			} else {
				return new http.HttpTransport(this.url, this.timeOut);
			}
		} catch (URISyntaxException e) {
			return null;
		}

	}


	public ExtendedSoapSerializationEnvelope createEnvelope() {
		// 120 selects SOAP 1.2
		ExtendedSoapSerializationEnvelope env = new ExtendedSoapSerializationEnvelope(120);
		env.createClassesForAny = this.createClassesForAny;
		return env;
	}


	/**
	 * Builds the envelope, sends it, and then returns either the processed result or the converted
	 * fault as an exception.
	 */
	public Object execute(IWcfMethod method, String action, CallContext ctx) throws Exception

	{
		Transport transport = this.createTransport();
		transport.debug = this.enableLogging;
		ExtendedSoapSerializationEnvelope env = method.CreateSoapEnvelope();
		try {
			this.sendRequest(action, env, transport, ctx);
		} finally {
			// This runs in finally, so the dumps are logged even when sendRequest throws.
			if (transport.debug) {
				if (transport.requestDump != null) {
					Log.i("requestDump", transport.requestDump);
				}

				if (transport.responseDump != null) {
					Log.i("responseDump", transport.responseDump);
				}
			}

		}

		// The response is read from the envelope after the call, not from sendRequest's return
		// value, which holds only response headers.
		Object result = env.bodyIn;

		// A fault body is thrown instead of being passed to ProcessResult.
		if ((result instanceof SoapFaultException)) {
			throw this.convertToException((SoapFaultException) result, env);
		} else {
			return method.ProcessResult(env, result);
		}
	}

	/**
	 * The task is started here, so the returned AsyncTask is already running. Exceptions never
	 * propagate from it; they end up in OperationResult.Exception.
	 */
	public <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> fn, final String methodName)
	{
		return new AsyncTask<Void, Void, OperationResult<T> >()
		{

			@Override
			public void onPostExecute(OperationResult<T> res) {
				callback.Completed(res);
			}

			@Override
			public OperationResult<T>  doInBackground(Void... params) {
				// MethodName is set before fn.Func() runs, so a failed result still carries the
				// operation name.
				OperationResult<T> res = new OperationResult<T>();
				try
				{
					res.MethodName = methodName;
					res.Result = fn.Func();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					res.Exception = ex;
				}

				return res;
			}

			@Override
			public void onPreExecute() {
				callback.Starting();
			}

		}.execute();
	}


	/**
	 * Finds the named result in a response body. Lookup order: a null body gives null. A primitive
	 * is used only if its own name matches. For an object, a child property with the name is used
	 * first, then the object itself if its own name matches. Otherwise the result is null.
	 */
	public Object getResult(Class<?> class1, Object soapObject, String name, ExtendedSoapSerializationEnvelope env)

	{
		if (soapObject == null) {
			return null;
		}
		if (soapObject instanceof SoapPrimitive) {
			if (((SoapPrimitive)soapObject).getName().equals(name))
				return env.get(soapObject, class1, false);
			else
				return null;
		} else {
			if (((SoapObject) soapObject).hasProperty(name)) {
				Object value = ((SoapObject) soapObject).getProperty(name);
				// A property that is present but null yields null without conversion.
				return value == null ? null : env.get(value, class1, false);
			}
			else {
				if (((SoapObject)soapObject).getName().equals(name))
					return env.get(soapObject, class1, false);
				return null;
			}
		}
	}


	/**
	 * Returns the response headers from the transport call. Any transport that is not an
	 * HttpTransport is cast to HttpsTransport.
	 */
	public java.util.List sendRequest(String action, ExtendedSoapSerializationEnvelope envelope, Transport transport, CallContext ctx) throws IOException {
		java.util.List headers= null;
		if (transport instanceof http.HttpTransport)
		{
			http.HttpTransport httpTransport = (http.HttpTransport) transport;
			java.util.List headerIn = this.httpHeaders;
			holders.ContextHolder holder = httpTransport.contextHolder;
			// ctx is visible to the transport only while this call runs.
			holder.context = ctx;
			try {
				headers = httpTransport.call(action, envelope, headerIn);
			}
			finally {
				// Cleared in finally so a later call on the same transport never sees this call's
				// context, even after an IOException.
				holder.context = null;
			}
		}
		else {
			http.HttpsTransport
			httpTransport = (http.HttpsTransport) transport;
			java.util.List headerIn = this.httpHeaders;
			holders.ContextHolder holder = httpTransport.contextHolder;
			holder.context = ctx;
			try {
				headers = httpTransport.call(action, envelope, headerIn);
			}
			finally {
				holder.context = null;
			}
		}
		return headers;
	}

}
