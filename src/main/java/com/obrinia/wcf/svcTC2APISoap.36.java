package com.obrinia.wcf;

import android.os.AsyncTask;
import android.util.Log;

import androidx.activity.e_2;

import soap.HttpHeader;
import soap.SoapFaultException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import http.HttpsTransport;
import http.HttpTransport;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import call.CallContext;

import transport.Transport;

import holder.CallContextHolder;

@SuppressWarnings({"unchecked", "rawtypes"})
public class svcTC2APISoap
{
	public boolean enableLogging;
		
	String url = "https://tcdev.monitoring.example/TC3APIDevET/TC2.asmx";
	// This one value is passed to both HttpsTransport and HttpTransport.
	int timeOut = 60000;
	// The same list is sent with every call, so headers added or removed apply to all calls
	// started afterwards.
	public List<HttpHeader> httpHeaders= new ArrayList<HttpHeader>();
	public boolean createClassesForAny = false;
		
	IServiceEvents callback;

	public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> ValidateEmailAddressAsync(
	final java.lang.String UserName,
	final java.lang.String ValidationKey
	)
	{
		return executeAsync(new Functions.IFunc<EmailValidationResult>() { @Override public EmailValidationResult Func() throws Exception { return ValidateEmailAddress(UserName,ValidationKey); } },"ValidateEmailAddress");
	}
	
	
	public EmailValidationResult ValidateEmailAddressInSession(
	java.lang.String SessionId,
	java.lang.String EmailAddress,
	java.lang.String ValidationKey
	) throws Exception
	{
		CallContext callContext=new CallContext();
		// The soapAction is the namespace followed by the operation name, and ProcessResult looks
		// for the operation name plus "Result". Renaming an operation means changing the request
		// name, the soapAction and the result name together.
		return (EmailValidationResult)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			// Properties are added to Request in the order shown, and that order is the order they
			// are serialised in.
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "ValidateEmailAddressInSession",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("SessionId");
			pi.setType(PropertyInfo.STRING_CLASS);
			// A null string is sent as an explicit SOAP nil instead of being left out. Every
			// string parameter in this class follows the same rule.
			pi.setValue(SessionId != null ? SessionId : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("EmailAddress");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(EmailAddress != null ? EmailAddress : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("ValidationKey");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (EmailValidationResult)getResult(EmailValidationResult.class, result, "ValidateEmailAddressInSessionResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/ValidateEmailAddressInSession", callContext);
	}
	
	// Each Async method wraps its synchronous counterpart in executeAsync. The method name passed
	// in is copied to OperationResult.MethodName, so it should match the wrapped operation.
	public AsyncTask<Void, Void, OperationResult<EmailValidationResult>> ValidateEmailAddressInSessionAsync(
	final java.lang.String SessionId,
	final java.lang.String EmailAddress,
	final java.lang.String ValidationKey
	)
	{
		return executeAsync(new Functions.IFunc<EmailValidationResult>() { @Override public EmailValidationResult Func() throws Exception { return ValidateEmailAddressInSession(SessionId,EmailAddress,ValidationKey); } },"ValidateEmailAddressInSession");
	}
	
	
	public NewEmailValidationResult ValidateNewEmailAddress(
	java.lang.String ValidationKey
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (NewEmailValidationResult)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "ValidateNewEmailAddress",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("ValidationKey");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (NewEmailValidationResult)getResult(NewEmailValidationResult.class, result, "ValidateNewEmailAddressResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/ValidateNewEmailAddress", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<NewEmailValidationResult>> ValidateNewEmailAddressAsync(
	final java.lang.String ValidationKey
	)
	{
		return executeAsync(new Functions.IFunc<NewEmailValidationResult>() { @Override public NewEmailValidationResult Func() throws Exception { return ValidateNewEmailAddress(ValidationKey); } },"ValidateNewEmailAddress");
	}
	
	
	public WebMethodResults ValidateUserCode(
	java.lang.String SessionID,
	java.lang.Long DeviceID,
	java.lang.Integer UserCode
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (WebMethodResults)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "ValidateUserCode",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("SessionID");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(SessionID != null ? SessionID : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("DeviceID");
			pi.setType(PropertyInfo.LONG_CLASS);
			// Numeric wrappers are passed as given, with no nil substitution of the kind strings
			// get.
			pi.setValue(DeviceID);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("UserCode");
			pi.setType(PropertyInfo.INTEGER_CLASS);
			pi.setValue(UserCode);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (WebMethodResults)getResult(WebMethodResults.class, result, "ValidateUserCodeResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/ValidateUserCode", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ValidateUserCodeAsync(
	final java.lang.String SessionID,
	final java.lang.Long DeviceID,
	final java.lang.Integer UserCode
	)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() { @Override public WebMethodResults Func() throws Exception { return ValidateUserCode(SessionID,DeviceID,UserCode); } },"ValidateUserCode");
	}
	
	
	public WebMethodResults WLLED_Control(
	java.lang.String MAC,
	java.lang.String SessionID,
	java.lang.Integer NewState
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (WebMethodResults)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "WLLED_Control",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("MAC");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(MAC != null ? MAC : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("SessionID");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(SessionID != null ? SessionID : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("NewState");
			pi.setType(PropertyInfo.INTEGER_CLASS);
			pi.setValue(NewState);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (WebMethodResults)getResult(WebMethodResults.class, result, "WLLED_ControlResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/WLLED_Control", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> WLLED_ControlAsync(
	final java.lang.String MAC,
	final java.lang.String SessionID,
	final java.lang.Integer NewState
	)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() { @Override public WebMethodResults Func() throws Exception { return WLLED_Control(MAC,SessionID,NewState); } },"WLLED_Control");
	}
	
	
	public WebMethodResults WiFiSmartAway(
	java.lang.String sessionID,
	java.lang.Long deviceID,
	java.lang.Long thermostatID,
	java.lang.Integer active,
	java.lang.Integer hours
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (WebMethodResults)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "WiFiSmartAway",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("sessionID");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(sessionID != null ? sessionID : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("deviceID");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(deviceID);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("thermostatID");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(thermostatID);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("active");
			pi.setType(PropertyInfo.INTEGER_CLASS);
			pi.setValue(active);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("hours");
			pi.setType(PropertyInfo.INTEGER_CLASS);
			pi.setValue(hours);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (WebMethodResults)getResult(WebMethodResults.class, result, "WiFiSmartAwayResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/WiFiSmartAway", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> WiFiSmartAwayAsync(
	final java.lang.String sessionID,
	final java.lang.Long deviceID,
	final java.lang.Long thermostatID,
	final java.lang.Integer active,
	final java.lang.Integer hours
	)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() { @Override public WebMethodResults Func() throws Exception { return WiFiSmartAway(sessionID,deviceID,thermostatID,active,hours); } },"WiFiSmartAway");
	}
	
	
	public WiFiWeatherResponse WiFiWeatherFromDevice(
	java.lang.String sessionID,
	java.lang.Long deviceID,
	java.lang.Long thermostatID
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (WiFiWeatherResponse)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "WiFiWeatherFromDevice",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("sessionID");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(sessionID != null ? sessionID : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("deviceID");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(deviceID);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("thermostatID");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(thermostatID);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (WiFiWeatherResponse)getResult(WiFiWeatherResponse.class, result, "WiFiWeatherFromDeviceResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/WiFiWeatherFromDevice", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<WiFiWeatherResponse>> WiFiWeatherFromDeviceAsync(
	final java.lang.String sessionID,
	final java.lang.Long deviceID,
	final java.lang.Long thermostatID
	)
	{
		return executeAsync(new Functions.IFunc<WiFiWeatherResponse>() { @Override public WiFiWeatherResponse Func() throws Exception { return WiFiWeatherFromDevice(sessionID,deviceID,thermostatID); } },"WiFiWeatherFromDevice");
	}
	
	
	public WebMethodResults signEULA(
	java.lang.String SessionID,
	java.lang.Long EulaId,
	java.lang.Long LanguageId,
	java.lang.Long CountryId
	) throws Exception
	{
		CallContext callContext=new CallContext();
		return (WebMethodResults)execute(new IWcfMethod()
		{
		@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
		{
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		
			SoapObject Request = e_2.j("https://services.monitoring.example/TC2/", "signEULA",envelope);
			
			PropertyInfo pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("SessionID");
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setValue(SessionID != null ? SessionID : SoapPrimitive.NULL_VALUE);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("EulaId");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(EulaId);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("LanguageId");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(LanguageId);
			Request.addProperty(pi);

			pi=new PropertyInfo();
			pi.setNamespace("https://services.monitoring.example/TC2/");
			pi.setName("CountryId");
			pi.setType(PropertyInfo.LONG_CLASS);
			pi.setValue(CountryId);
			Request.addProperty(pi);

			return envelope;
		}
		
		@Override
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result)
		{
			return (WebMethodResults)getResult(WebMethodResults.class, result, "signEULAResult", envelope);
		}
		
		},"https://services.monitoring.example/TC2/signEULA", callContext);
	}
	
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> signEULAAsync(
	final java.lang.String SessionID,
	final java.lang.Long EulaId,
	final java.lang.Long LanguageId,
	final java.lang.Long CountryId
	)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() { @Override public WebMethodResults Func() throws Exception { return signEULA(SessionID,EulaId,LanguageId,CountryId); } },"signEULA");
	}
	
	
		
	// CreateSoapEnvelope is called once per execute, before the request is sent. ProcessResult is
	// called only when the response body is not a fault.
	public interface IWcfMethod
	{
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result);
	}
				
	// This is the hook for mapping a fault to another exception type. As written it returns the
	// fault itself, so callers of the synchronous methods receive the SoapFaultException
	// unchanged.
	public Exception convertToException(SoapFaultException soapFaultException,ExtendedSoapSerializationEnvelope envelope)
	{
		return soapFaultException;
	}

	public ExtendedSoapSerializationEnvelope createEnvelope()
	{
		// 110 = SOAP 1.1
		ExtendedSoapSerializationEnvelope envelope=new ExtendedSoapSerializationEnvelope(110);
		// The flag is copied when the envelope is built, so a change to createClassesForAny
		// affects only envelopes created afterwards.
		envelope.createClassesForAny = this.createClassesForAny;
		return envelope;
	}

	
	public Transport createTransport()
	{
		
		try {
			
			// The url is parsed again on every call, so a change to url applies from the next call
			// on.
			URI url2 = new URI(url);
			
			if (url2.getScheme().equalsIgnoreCase("https"))
			{
				int port = url2.getPort() > 0 ? url2.getPort() : 443;
				String file = url2.getPath();
				if ((url2.getQuery()!=null) && (url2.getQuery() != ""))
				{
					file += "?" + url2.getQuery();
				}
				return new HttpsTransport(url2.getHost(), port, file,timeOut);
			}
			else
			{
				// A url whose scheme is not https is handed over whole, with no host, port or path
				// splitting.
				return new HttpTransport(url, timeOut);
			}
			
		} catch (URISyntaxException e) {
				// A malformed url yields null here instead of an exception.
				return null;
		}
	}
	
	public Object execute(IWcfMethod method,String soapAction, CallContext callContext) throws Exception
	{
			Transport transport = createTransport();
			// debug mirrors enableLogging per call, and the dumps below are logged only when it is
			// set.
			transport.debug = enableLogging;
			
			ExtendedSoapSerializationEnvelope envelope = method.CreateSoapEnvelope();

			try
			{
				sendRequest(soapAction, envelope, transport, callContext);
			}
			finally
			{
				// The dumps are logged in finally, so a request that throws still leaves its
				// request and response text in the log when enableLogging is on.
				if (transport.debug)
				{
					if (transport.requestDump!=null)
					{
						Log.i("requestDump", transport.requestDump);
					}

					if (transport.responseDump!=null)
					{
						Log.i("responseDump", transport.responseDump);
					}
				}
			}

			Object result = envelope.bodyIn;

			// A SOAP fault arrives as the envelope body rather than as an exception from the
			// transport, so it is rethrown here. ProcessResult runs only for non-fault bodies.
			if (result instanceof SoapFaultException)
			{
				throw convertToException((SoapFaultException) result, envelope);
			}
			else
			{
				return method.ProcessResult(envelope, result);
			}

	}
	
	public <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> func,final String methodName)
	{
		// The task starts as soon as it is created. Starting and Completed both run on the UI
		// thread, while Func runs in the background.
		return new AsyncTask<Void, Void, OperationResult<T>>()
		{
			@Override
			public OperationResult<T> doInBackground(Void... params)
			{
				OperationResult<T> result = new OperationResult<T>();
				try
				{
					// MethodName is set before Func runs, so a failed result still names the
					// operation.
					result.MethodName = methodName;
					result.Result = func.Func();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					result.Exception = ex;
				}
				return result;
			}

			@Override
			public void onPostExecute(OperationResult<T> result)
			{
				// callback must be assigned before any Async method is called, since both Starting
				// and Completed are invoked on it.
				callback.Completed(result);
			}

			@Override
			public void onPreExecute()
			{
				callback.Starting();
			}
		}.execute();
	}
	
	public List sendRequest(String soapAction,ExtendedSoapSerializationEnvelope envelope,Transport transport,CallContext callContext) throws IOException
	{
		// The transport must be an HttpTransport or an HttpsTransport, which are the only two that
		// createTransport builds. Both branches do the same work; the casts are needed because
		// each class exposes its own call and callContextHolder.
		if (transport instanceof HttpTransport)
		{
			HttpTransport ht=(HttpTransport)transport;
			List<HttpHeader> hs = httpHeaders;
			
			CallContextHolder callContextHolder = ht.callContextHolder;
						
			// The context is attached to the transport's holder only for the span of this call.
			// The finally block clears it even when call throws, so a later call through the same
			// holder never sees a stale context.
			callContextHolder.callContext = callContext;
			try
			{
				return ht.call(soapAction, envelope,hs);
			}
			finally
			{
				callContextHolder.callContext = null;
			}
		}
		else
		{
			HttpsTransport ht=(HttpsTransport)transport;
			List<HttpHeader> hs = httpHeaders;

			CallContextHolder callContextHolder = ht.callContextHolder;
						
			callContextHolder.callContext = callContext;
			try
			{
				return ht.call(soapAction, envelope,hs);
			}
			finally
			{
				callContextHolder.callContext = null;
			}
		}
	}
	
	
	 // This converts the response body into destObj. A null body gives null, and so does a body
	 // that neither is nor contains an element named resultName.
	 public Object getResult(Class destObj,Object source,String resultName,ExtendedSoapSerializationEnvelope envelope) 
	 { 
        if (source == null) 
        { 
            return null; 
        } 

        if (source instanceof SoapPrimitive) 
        { 
            SoapPrimitive soap = (SoapPrimitive) source; 
            // A primitive with any other name falls through to the final null.
            if (soap.getName().equals(resultName)) 
            { 
                Object instance = envelope.get(source, destObj,false); 
                return instance; 
            } 
        } 
        else 
        { 
            SoapObject soap = (SoapObject) source; 
            // A wrapped response carries the result as a child property. That child is checked
            // before the object's own name is compared.
            if (soap.hasProperty(resultName)) 
            { 
                Object j = soap.getProperty(resultName); 
                // A property that is present but null maps to null without conversion.
                if (j == null) 
                { 
                    return null; 
                } 
                Object instance = envelope.get(j, destObj,false); 
                return instance; 
            } 
            else if (soap.getName().equals(resultName)) 
            { 
                Object instance = envelope.get(source, destObj,false); 
                return instance; 
            } 
        } 
        return null; 
	 } 
}
