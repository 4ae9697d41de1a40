package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import headers.HttpHeader;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import calls.CallContext;

/**
 * Client for the TC2 SOAP service. Each operation comes in two forms. The blocking method builds
 * its request in an anonymous IWcfMethod and returns the typed result. The ...Async method wraps
 * the blocking one in an AsyncTask whose result is an OperationResult of the same type.
 */
public class svcTC2APISoap {
	
	//region "Constructors"
	
		public interface IWcfMethod
		{
			/**
			 * Per-call hooks handed to execute. CreateSoapEnvelope builds the request envelope,
			 * and ProcessResult turns the reply into the operation's result object.
			 */
			ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
			/**
			 * result is untyped here; each operation casts the value to its own result type.
			 */
			Object ProcessResult(ExtendedSoapSerializationEnvelope envelope,Object result );
		}

	/**
	 * Leaves callback null and keeps the default url and timeOut.
	 */
	public svcTC2APISoap()
	{
	}

	/**
	 * Only callback is set; url and timeOut keep their field defaults.
	 */
	public svcTC2APISoap(IServiceEvents callbackSoapClient)
	{
		callback = callbackSoapClient;
	}

	/**
	 * Field initializers run before this body, so the given url replaces the default, and a null
	 * url replaces it as well.
	 */
	public svcTC2APISoap(IServiceEvents callbackSoapClient, String url)
	{
		this.callback = callbackSoapClient;
		this.url = url;
	}

	/**
	 * timeOut is stored as given, with no range check, so zero or negative values pass through
	 * unchanged.
	 */
	public svcTC2APISoap(IServiceEvents callbackSoapClient, String url, int timeOut)
	{
		this.callback = callbackSoapClient;
		this.url = url;
		this.timeOut = timeOut;
	}

	String url = "https://tcdev.vendor.example/TC3APIDevET/TC2.asmx";
	/**
	 * 60*1000 = 60000.
	 */
	int timeOut = 60*1000;
	/**
	 * Public and starting empty, so callers add headers after construction. The same list object
	 * stays on this instance for every call made through it.
	 */
	public List<HttpHeader> httpHeaders = new ArrayList<>();
	public boolean createClassesForAny = false;
	IServiceEvents callback;
	public boolean enableLogging;


//endregion


//region "Operations"

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AcceptRootedDeviceUsage'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AcceptRootedDeviceUsageResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults AcceptRootedDeviceUsage (final String SessionID) throws Exception
		{
			// A new CallContext is created on every call, so each call gets its own instance
			// rather than sharing one across calls.
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// The namespace and operation name given here must agree with the namespace on
					// every property and with the SOAPAction passed to execute. That SOAPAction is
					// this namespace followed by the operation name.
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AcceptRootedDeviceUsage", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						// A null string is passed as SoapPrimitive.NULL_VALUE, ksoap2's marker for
						// a missing value, instead of as a Java null.
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					// The reply is read from the element named after the operation plus "Result".
					// Renaming the operation means renaming this string too.
					return (WebMethodResults)getResult(WebMethodResults.class, result, "AcceptRootedDeviceUsageResult", envelope);
				}
			},"https://services.vendor.example/TC2/AcceptRootedDeviceUsage",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AcceptRootedDeviceUsage'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AcceptRootedDeviceUsageResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AcceptRootedDeviceUsageAsync(final String SessionID)
		{
			// The async form only wraps the blocking call. The parameters are final because the
			// anonymous IFunc captures them, and the string names the operation for executeAsync.
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					// Calls the same blocking method, so envelope building and result handling are
					// written once and shared by both forms.
					return AcceptRootedDeviceUsage(SessionID);
				}
			},"AcceptRootedDeviceUsage");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'ActivateWiFiDevice'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>locationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricUsername</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricPassword</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricDevice</b> (ArrayOfLyricDevice)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>ActivateWiFiDeviceResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults ActivateWiFiDevice (final String SessionID, final Integer locationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricDevice lyricDevice) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// The name registered here must equal the property name "lyricDevice" set
					// below. If one is renamed without the other, the array element loses its
					// class mapping.
					envelope.addMapping("https://services.vendor.example/TC2/","lyricDevice",ArrayOfLyricDevice.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "ActivateWiFiDevice", envelope);
					{
						// ksoap2 writes properties in the order they are added, so the order of
						// these blocks is the element order of the request; moving a block changes
						// that order.
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "locationID";
						___pi.type = PropertyInfo.INTEGER_CLASS;
						// Integer and Long values are set as given, without the NULL_VALUE
						// substitution used for strings and objects, so a null locationID reaches
						// the serializer as a plain Java null.
						___pi.setValue(locationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LyricUsername";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(LyricUsername == null ? SoapPrimitive.NULL_VALUE : LyricUsername);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LyricPassword";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(LyricPassword == null ? SoapPrimitive.NULL_VALUE : LyricPassword);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "lyricLocationID";
						___pi.type = PropertyInfo.INTEGER_CLASS;
						___pi.setValue(lyricLocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "lyricDevice";
						// Arrays are typed as VECTOR_CLASS. A null array becomes NULL_VALUE in the
						// same way as a null string.
						___pi.type = PropertyInfo.VECTOR_CLASS;
						___pi.setValue(lyricDevice == null ? SoapPrimitive.NULL_VALUE : lyricDevice);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					return (WebMethodResults)getResult(WebMethodResults.class, result, "ActivateWiFiDeviceResult", envelope);
				}
			},"https://services.vendor.example/TC2/ActivateWiFiDevice",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'ActivateWiFiDevice'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>locationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricUsername</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricPassword</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricDevice</b> (ArrayOfLyricDevice)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>ActivateWiFiDeviceResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ActivateWiFiDeviceAsync (final String SessionID, final Integer locationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricDevice lyricDevice)
		{
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					return ActivateWiFiDevice(SessionID, locationID, LyricUsername, LyricPassword, lyricLocationID, lyricDevice);
				}
			},"ActivateWiFiDevice");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddDeleteWiFiThermostats'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>TCCLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>TCCWiFiDeviceInfo</b> (ArrayOfTCCWiFiDeviceInfo)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddDeleteWiFiThermostatsResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults AddDeleteWiFiThermostats (final String SessionID, final Long LocationID, final Integer TCCLocationID, final ArrayOfTCCWiFiDeviceInfo TCCWiFiDeviceInfo) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// Registered under "TCCWiFiDeviceInfo", the same name as the property added
					// last below. The two strings must stay identical.
					envelope.addMapping("https://services.vendor.example/TC2/","TCCWiFiDeviceInfo",ArrayOfTCCWiFiDeviceInfo.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AddDeleteWiFiThermostats", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LocationID";
						// LONG_CLASS here matches the Long parameter. Changing one without the
						// other sends a value whose Java type disagrees with its declared property
						// type.
						___pi.type = PropertyInfo.LONG_CLASS;
						___pi.setValue(LocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "TCCLocationID";
						___pi.type = PropertyInfo.INTEGER_CLASS;
						___pi.setValue(TCCLocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "TCCWiFiDeviceInfo";
						___pi.type = PropertyInfo.VECTOR_CLASS;
						___pi.setValue(TCCWiFiDeviceInfo == null ? SoapPrimitive.NULL_VALUE : TCCWiFiDeviceInfo);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					return (WebMethodResults)getResult(WebMethodResults.class, result, "AddDeleteWiFiThermostatsResult", envelope);
				}
			},"https://services.vendor.example/TC2/AddDeleteWiFiThermostats",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddDeleteWiFiThermostats'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>TCCLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>TCCWiFiDeviceInfo</b> (ArrayOfTCCWiFiDeviceInfo)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddDeleteWiFiThermostatsResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddDeleteWiFiThermostatsAsync (final String SessionID, final Long LocationID, final Integer TCCLocationID, final ArrayOfTCCWiFiDeviceInfo TCCWiFiDeviceInfo)
		{
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					return AddDeleteWiFiThermostats(SessionID, LocationID, TCCLocationID, TCCWiFiDeviceInfo);
				}
			},"AddDeleteWiFiThermostats");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditLormeLor'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>sessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>locationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lormeLor</b> (LormeLor)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>userCode</b> (Integer)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditLormeLorResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults AddEditLormeLor (final String sessionID, final Long locationID, final LormeLor lormeLor, final Integer userCode) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					envelope.addMapping("https://services.vendor.example/TC2/","lormeLor",LormeLor.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AddEditLormeLor", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						// This operation spells the element "sessionID" with a lower-case s. XML
						// names are case sensitive, so changing it to match the "SessionID" of the
						// other operations would change what the request carries.
						___pi.name = "sessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(sessionID == null ? SoapPrimitive.NULL_VALUE : sessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "locationID";
						___pi.type = PropertyInfo.LONG_CLASS;
						___pi.setValue(locationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "lormeLor";
						// Complex objects use their own class as the property type. The class is
						// also registered on the envelope under the same element name by
						// addMapping above.
						___pi.type = LormeLor.class;
						___pi.setValue(lormeLor == null ? SoapPrimitive.NULL_VALUE : lormeLor);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "userCode";
						___pi.type = PropertyInfo.INTEGER_CLASS;
						___pi.setValue(userCode);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					return (WebMethodResults)getResult(WebMethodResults.class, result, "AddEditLormeLorResult", envelope);
				}
			},"https://services.vendor.example/TC2/AddEditLormeLor",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditLormeLor'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>sessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>locationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lormeLor</b> (LormeLor)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>userCode</b> (Integer)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditLormeLorResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddEditLormeLorAsync (final String sessionID, final Long locationID, final LormeLor lormeLor, final Integer userCode)
		{
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					return AddEditLormeLor(sessionID, locationID, lormeLor, userCode);
				}
			},"AddEditLormeLor");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditSmartScene'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>smartScene</b> (SmartScene)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditSmartSceneResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults AddEditSmartScene (final String SessionID, final Long LocationID, final SmartScene smartScene) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					envelope.addMapping("https://services.vendor.example/TC2/","smartScene",SmartScene.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AddEditSmartScene", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LocationID";
						___pi.type = PropertyInfo.LONG_CLASS;
						___pi.setValue(LocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "smartScene";
						___pi.type = SmartScene.class;
						___pi.setValue(smartScene == null ? SoapPrimitive.NULL_VALUE : smartScene);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					return (WebMethodResults)getResult(WebMethodResults.class, result, "AddEditSmartSceneResult", envelope);
				}
			},"https://services.vendor.example/TC2/AddEditSmartScene",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditSmartScene'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>smartScene</b> (SmartScene)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditSmartSceneResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddEditSmartSceneAsync (final String SessionID, final Long LocationID, final SmartScene smartScene)
		{
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					return AddEditSmartScene(SessionID, LocationID, smartScene);
				}
			},"AddEditSmartScene");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditUser'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>UserDetails</b> (UserDetailsEx)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AdditionalInput</b> (String)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditUserResult</b> (SaveUserResults)
	</p>
	*/
	public SaveUserResults AddEditUser (final String SessionID, final UserDetailsEx UserDetails, final String AdditionalInput) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (SaveUserResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// The element is named UserDetails, but the class mapped to it is
					// UserDetailsEx; the mapping, the property type and the parameter type all use
					// UserDetailsEx.
					envelope.addMapping("https://services.vendor.example/TC2/","UserDetails",UserDetailsEx.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AddEditUser", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "UserDetails";
						___pi.type = UserDetailsEx.class;
						___pi.setValue(UserDetails == null ? SoapPrimitive.NULL_VALUE : UserDetails);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "AdditionalInput";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(AdditionalInput == null ? SoapPrimitive.NULL_VALUE : AdditionalInput);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					// AddEditUser is the one operation here that returns SaveUserResults. The
					// class passed in, the cast and the generic type of the async form must all
					// agree.
					return (SaveUserResults)getResult(SaveUserResults.class, result, "AddEditUserResult", envelope);
				}
			},"https://services.vendor.example/TC2/AddEditUser",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddEditUser'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>UserDetails</b> (UserDetailsEx)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AdditionalInput</b> (String)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddEditUserResult</b> (SaveUserResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<SaveUserResults>> AddEditUserAsync (final String SessionID, final UserDetailsEx UserDetails, final String AdditionalInput)
		{
			return executeAsync(new Functions.IFunc<SaveUserResults>()
			{
				@Override
				public SaveUserResults Func() throws Exception
				{
					return AddEditUser(SessionID, UserDetails, AdditionalInput);
				}
			},"AddEditUser");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddRemoveLyricThermostat'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricUsername</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricPassword</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricThermostatDeviceInfo</b> (ArrayOfLyricThermostatDeviceInfo)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddRemoveLyricThermostatResult</b> (WebMethodResults)
	</p>
	*/
	public WebMethodResults AddRemoveLyricThermostat (final String SessionID, final Integer LocationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricThermostatDeviceInfo lyricThermostatDeviceInfo) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (WebMethodResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					envelope.addMapping("https://services.vendor.example/TC2/","lyricThermostatDeviceInfo",ArrayOfLyricThermostatDeviceInfo.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AddRemoveLyricThermostat", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LocationID";
						// LocationID goes out as INTEGER_CLASS here, and in ActivateWiFiDevice as
						// locationID. AddDeleteWiFiThermostats, AnythingChanged and the smart
						// action and scene calls send it as LONG_CLASS. The Java parameter types
						// follow the same split.
						___pi.type = PropertyInfo.INTEGER_CLASS;
						___pi.setValue(LocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LyricUsername";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(LyricUsername == null ? SoapPrimitive.NULL_VALUE : LyricUsername);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LyricPassword";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(LyricPassword == null ? SoapPrimitive.NULL_VALUE : LyricPassword);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "lyricLocationID";
						___pi.type = PropertyInfo.INTEGER_CLASS;
						___pi.setValue(lyricLocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "lyricThermostatDeviceInfo";
						// Same array pattern as lyricDevice: VECTOR_CLASS, with a null mapped to
						// NULL_VALUE, and the name kept equal to the one registered above.
						___pi.type = PropertyInfo.VECTOR_CLASS;
						___pi.setValue(lyricThermostatDeviceInfo == null ? SoapPrimitive.NULL_VALUE : lyricThermostatDeviceInfo);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					return (WebMethodResults)getResult(WebMethodResults.class, result, "AddRemoveLyricThermostatResult", envelope);
				}
			},"https://services.vendor.example/TC2/AddRemoveLyricThermostat",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AddRemoveLyricThermostat'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricUsername</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LyricPassword</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricLocationID</b> (Integer)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>lyricThermostatDeviceInfo</b> (ArrayOfLyricThermostatDeviceInfo)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AddRemoveLyricThermostatResult</b> (WebMethodResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> AddRemoveLyricThermostatAsync (final String SessionID, final Integer LocationID, final String LyricUsername, final String LyricPassword, final Integer lyricLocationID, final ArrayOfLyricThermostatDeviceInfo lyricThermostatDeviceInfo)
		{
			return executeAsync(new Functions.IFunc<WebMethodResults>()
			{
				@Override
				public WebMethodResults Func() throws Exception
				{
					return AddRemoveLyricThermostat(SessionID, LocationID, LyricUsername, LyricPassword, lyricLocationID, lyricThermostatDeviceInfo);
				}
			},"AddRemoveLyricThermostat");
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AnythingChanged'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Modules</b> (ArrayOfModule)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AnythingChangedResult</b> (AnythingChangedResults)
	</p>
	*/
	public AnythingChangedResults AnythingChanged (final String SessionID, final Long LocationID, final ArrayOfModule Modules) throws Exception
		{
			CallContext ___callContext = new CallContext();
			return (AnythingChangedResults)execute(new IWcfMethod()
			{
				@Override
				public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envelope = createEnvelope();
					// Modules is registered as ArrayOfModule before the request is built, matching
					// the VECTOR_CLASS property added below under the same name.
					envelope.addMapping("https://services.vendor.example/TC2/","Modules",ArrayOfModule.class);
					SoapObject request = e_2.j("https://services.vendor.example/TC2/", "AnythingChanged", envelope);
					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "SessionID";
						___pi.type = PropertyInfo.STRING_CLASS;
						___pi.setValue(SessionID == null ? SoapPrimitive.NULL_VALUE : SessionID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "LocationID";
						___pi.type = PropertyInfo.LONG_CLASS;
						___pi.setValue(LocationID);
						request.addProperty(___pi); }

					{
						PropertyInfo ___pi = new PropertyInfo();
						___pi.namespace = "https://services.vendor.example/TC2/";
						___pi.name = "Modules";
						___pi.type = PropertyInfo.VECTOR_CLASS;
						___pi.setValue(Modules == null ? SoapPrimitive.NULL_VALUE : Modules);
						request.addProperty(___pi); }

					return envelope;
				}
				@Override
				public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
				{
					// AnythingChanged returns AnythingChangedResults rather than WebMethodResults.
					// The class argument, the cast and the generic type of AnythingChangedAsync
					// must change together.
					return (AnythingChangedResults)getResult(AnythingChangedResults.class, result, "AnythingChangedResult", envelope);
				}
			},"https://services.vendor.example/TC2/AnythingChanged",___callContext);
		}

	/**	<p><i>Remarks</i>:
	<br/><i>Info about the soap operation 'AnythingChanged'
	</i><br/><br/><i>Input</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>SessionID</b> (String)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>LocationID</b> (Long)
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>Modules</b> (ArrayOfModule)
		<br/><i>Output</i>:
		<br/>&nbsp;&nbsp;&nbsp;&nbsp;<b>AnythingChangedResult</b> (AnythingChangedResults)
	</p>
	*/
	public AsyncTask<Void, Void, OperationResult<AnythingChangedResults>> AnythingChangedAsync (final String SessionID, final Long LocationID, final ArrayOfModule Modules)
		{
			// The generic argument of IFunc and of OperationResult must match AnythingChanged's
			// return type, or the wrapped call will not compile.
			return executeAsync(new Functions.IFunc<AnythingChangedResults>()
			{
				@Override
				public AnythingChangedResults Func() throws Exception
				{
					return AnythingChanged(SessionID, LocationID, Modules);
				}
			},"AnythingChanged");
		}

//endregion

}
