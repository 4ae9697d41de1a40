package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import servicecall.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import android.support.v4.media.a_2;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that passes an
 * IWcfMethod, its SOAP action and a new CallContext to execute. Each also has an Async twin that
 * wraps that blocking method for executeAsync.
 */
public class svcTC2APISoap12
{

	/**
	 * The label passed to executeAsync matches the operation name. The arguments are captured as
	 * final values when the task is created, not when it runs.
	 */
	public AsyncTask<Void, Void, OperationResult<AuthenticateLoginResults>> AuthenticateUserLoginExAsync(final String userName, final String password, final Integer ApplicationID, final String ApplicationVersion, final String LocaleCode)
	{
		return executeAsync(new Functions.IFunc<AuthenticateLoginResults>()
		{
			@Override
			public AuthenticateLoginResults Func() throws Exception
			{
				return AuthenticateUserLoginEx(userName, password, ApplicationID, ApplicationVersion, LocaleCode);
			}
		}
		, "AuthenticateUserLoginEx");
	}

	/**
	 * Bypasses one zone, given as an Integer. BypassAll takes a list of zone IDs instead. A new
	 * CallContext is made for each call, so no call state is shared between calls.
	 */
	public ZoneBypassResults Bypass(final String SessionID, final Long LocationID, final Long DeviceID, final Integer Zone, final Integer UserCode) throws Exception
	{
		CallContext callContext = new CallContext();

		return (ZoneBypassResults) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "Bypass", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					// A null string is replaced by SoapPrimitive.l rather than left null. The
					// boxed Long and Integer values below get no such substitution and are
					// assigned even when null.
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					// Every field below is set on the object this call returns. Moving an
					// assignment above the call would change the preceding parameter instead.
					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "Zone";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = Zone;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "UserCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = UserCode;
					// The last parameter goes to d on the request rather than through a_2.i. To
					// add a parameter after it, switch this one to the a_2.i pattern used above.
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					// The response element name is the operation name plus "Result", here "Bypass"
					// giving "BypassResult". Renaming the operation without renaming this leaves
					// the result unread.
					return (ZoneBypassResults) getResult(ZoneBypassResults.class, inObj, "BypassResult", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/Bypass"
			, callContext
		);
	}

	/**
	 * Sends the zone IDs as one ArrayOfInt in a single request, rather than one request per zone.
	 */
	public ZoneBypassResultEx BypassAll(final String SessionID, final Long LocationID, final Long DeviceID, final ArrayOfInt ZoneIDs, final Integer UserCode) throws Exception
	{
		CallContext callContext = new CallContext();

		return (ZoneBypassResultEx) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					// The mapping is registered on the same envelope that is returned, before the
					// request is built. It binds ArrayOfInt to the element name "ZoneIDs" in this
					// namespace. It must use the same name as the parameter set below.
					envl.addMapping("https://services.monitoring.example/TC2/", "ZoneIDs", ArrayOfInt.class);
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "BypassAll", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "ZoneIDs";
					__propInfo.type = PropertyInfo.VECTOR_CLASS;
					// The zone list is sent as a vector type. A null list is replaced by
					// SoapPrimitive.l, like a null string.
					__propInfo.value = ZoneIDs == null ? SoapPrimitive.l : ZoneIDs;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "UserCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = UserCode;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					// "BypassAll" plus "Result" gives "BypassAllResult".
					return (ZoneBypassResultEx) getResult(ZoneBypassResultEx.class, inObj, "BypassAllResult", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/BypassAll"
			, callContext
		);
	}

	/**
	 * Wraps BypassAll. Any exception it throws is declared by Func, so it reaches executeAsync
	 * rather than the caller of this method.
	 */
	public AsyncTask<Void, Void, OperationResult<ZoneBypassResultEx>> BypassAllAsync(final String SessionID, final Long LocationID, final Long DeviceID, final ArrayOfInt ZoneIDs, final Integer UserCode)
	{
		return executeAsync(new Functions.IFunc<ZoneBypassResultEx>()
		{
			@Override
			public ZoneBypassResultEx Func() throws Exception
			{
				return BypassAll(SessionID, LocationID, DeviceID, ZoneIDs, UserCode);
			}
		}
		, "BypassAll");
	}

	/**
	 * Wraps Bypass under the label "Bypass".
	 */
	public AsyncTask<Void, Void, OperationResult<ZoneBypassResults>> BypassAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer Zone, final Integer UserCode)
	{
		return executeAsync(new Functions.IFunc<ZoneBypassResults>()
		{
			@Override
			public ZoneBypassResults Func() throws Exception
			{
				return Bypass(SessionID, LocationID, DeviceID, Zone, UserCode);
			}
		}
		, "Bypass");
	}

	/**
	 * Same five-part request shape as Bypass, except that the fourth parameter is CommandCode.
	 */
	public WebMethodResults CheckSecurityPanelLastCommandState(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode) throws Exception
	{
		CallContext callContext = new CallContext();

		return (WebMethodResults) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "CheckSecurityPanelLastCommandState", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "CommandCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = CommandCode;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					return (WebMethodResults) getResult(WebMethodResults.class, inObj, "CheckSecurityPanelLastCommandStateResult", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/CheckSecurityPanelLastCommandState"
			, callContext
		);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func() throws Exception
			{
				return CheckSecurityPanelLastCommandState(SessionID, LocationID, DeviceID, CommandCode);
			}
		}
		, "CheckSecurityPanelLastCommandState");
	}

	/**
	 * Same parameters as CheckSecurityPanelLastCommandState. Only the operation name, action and
	 * result element differ, so each Ex string must carry the suffix.
	 */
	public WebMethodResults CheckSecurityPanelLastCommandStateEx(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode) throws Exception
	{
		CallContext callContext = new CallContext();

		return (WebMethodResults) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "CheckSecurityPanelLastCommandStateEx", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "CommandCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = CommandCode;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					// "CheckSecurityPanelLastCommandStateEx" plus "Result".
					return (WebMethodResults) getResult(WebMethodResults.class, inObj, "CheckSecurityPanelLastCommandStateExResult", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/CheckSecurityPanelLastCommandStateEx"
			, callContext
		);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateExAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func() throws Exception
			{
				return CheckSecurityPanelLastCommandStateEx(SessionID, LocationID, DeviceID, CommandCode);
			}
		}
		, "CheckSecurityPanelLastCommandStateEx");
	}

	/**
	 * Adds a Partitions list after CommandCode. This needs its own ArrayOfInt mapping, registered
	 * under the name "Partitions".
	 */
	public WebMethodResults CheckSecurityPanelLastCommandStateExV1(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions) throws Exception
	{
		CallContext callContext = new CallContext();

		return (WebMethodResults) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					// The mapped name must equal the parameter name set for Partitions below.
					envl.addMapping("https://services.monitoring.example/TC2/", "Partitions", ArrayOfInt.class);
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "CheckSecurityPanelLastCommandStateExV1", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "CommandCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = CommandCode;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "Partitions";
					__propInfo.type = PropertyInfo.VECTOR_CLASS;
					// A null partition list is sent as SoapPrimitive.l.
					__propInfo.value = Partitions == null ? SoapPrimitive.l : Partitions;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					return (WebMethodResults) getResult(WebMethodResults.class, inObj, "CheckSecurityPanelLastCommandStateExV1Result", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/CheckSecurityPanelLastCommandStateExV1"
			, callContext
		);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> CheckSecurityPanelLastCommandStateExV1Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func() throws Exception
			{
				return CheckSecurityPanelLastCommandStateExV1(SessionID, LocationID, DeviceID, CommandCode, Partitions);
			}
		}
		, "CheckSecurityPanelLastCommandStateExV1");
	}

	/**
	 * Sends the same request as ExV1 but reads a SecurityCommentStateResult rather than
	 * WebMethodResults. Both the cast and the class passed to getResult must change together.
	 */
	public SecurityCommentStateResult CheckSecurityPanelLastCommandStateExV2(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions) throws Exception
	{
		CallContext callContext = new CallContext();

		return (SecurityCommentStateResult) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					envl.addMapping("https://services.monitoring.example/TC2/", "Partitions", ArrayOfInt.class);
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "CheckSecurityPanelLastCommandStateExV2", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "LocationID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = LocationID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "DeviceID";
					__propInfo.type = PropertyInfo.LONG_CLASS;
					__propInfo.value = DeviceID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "CommandCode";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = CommandCode;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "Partitions";
					__propInfo.type = PropertyInfo.VECTOR_CLASS;
					__propInfo.value = Partitions == null ? SoapPrimitive.l : Partitions;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					// The class given to getResult and the cast must name the same type.
					return (SecurityCommentStateResult) getResult(SecurityCommentStateResult.class, inObj, "CheckSecurityPanelLastCommandStateExV2Result", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/CheckSecurityPanelLastCommandStateExV2"
			, callContext
		);
	}

	public AsyncTask<Void, Void, OperationResult<SecurityCommentStateResult>> CheckSecurityPanelLastCommandStateExV2Async(final String SessionID, final Long LocationID, final Long DeviceID, final Integer CommandCode, final ArrayOfInt Partitions)
	{
		return executeAsync(new Functions.IFunc<SecurityCommentStateResult>()
		{
			@Override
			public SecurityCommentStateResult Func() throws Exception
			{
				return CheckSecurityPanelLastCommandStateExV2(SessionID, LocationID, DeviceID, CommandCode, Partitions);
			}
		}
		, "CheckSecurityPanelLastCommandStateExV2");
	}

	/**
	 * Unlike the other operations, MAC comes first and SessionID second. The parameter order here
	 * follows the argument order.
	 */
	public ConfigStreamModeResult ConfigStreamMode(final String MAC, final String SessionID, final Integer ModeSelector, final Integer Size, final Integer FramesPerSecond, final Integer QualityType, final Integer Quality, final Integer BitRate) throws Exception
	{
		CallContext callContext = new CallContext();

		return (ConfigStreamModeResult) execute
		(
			new IWcfMethod()
			{
				@Override
				public final ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
				{
					ExtendedSoapSerializationEnvelope envl = createEnvelope();
					SoapObject __soapReq = e_2.j("https://services.monitoring.example/TC2/", "ConfigStreamMode", envl);

					PropertyInfo __propInfo = new PropertyInfo();
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "MAC";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					// A null MAC is replaced by SoapPrimitive.l, like SessionID.
					__propInfo.value = MAC == null ? SoapPrimitive.l : MAC;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "SessionID";
					__propInfo.type = PropertyInfo.STRING_CLASS;
					__propInfo.value = SessionID == null ? SoapPrimitive.l : SessionID;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "ModeSelector";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					// The six Integer settings are assigned as given, with no range check and no
					// null substitution.
					__propInfo.value = ModeSelector;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "Size";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = Size;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "FramesPerSecond";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = FramesPerSecond;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "QualityType";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = QualityType;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "Quality";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = Quality;

					__propInfo = a_2.i(__soapReq, __propInfo);
					__propInfo.namespace = "https://services.monitoring.example/TC2/";
					__propInfo.name = "BitRate";
					__propInfo.type = PropertyInfo.INTEGER_CLASS;
					__propInfo.value = BitRate;
					__soapReq.d(__propInfo);

					return envl;
				}
				@Override
				public final Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj)
				{
					return (ConfigStreamModeResult) getResult(ConfigStreamModeResult.class, inObj, "ConfigStreamModeResult", envelope);
				}
			}
			, "https://services.monitoring.example/TC2/ConfigStreamMode"
			, callContext
		);
	}

	/**
	 * The argument order is passed through unchanged to ConfigStreamMode, so MAC stays ahead of
	 * SessionID.
	 */
	public AsyncTask<Void, Void, OperationResult<ConfigStreamModeResult>> ConfigStreamModeAsync(final String MAC, final String SessionID, final Integer ModeSelector, final Integer Size, final Integer FramesPerSecond, final Integer QualityType, final Integer Quality, final Integer BitRate)
	{
		return executeAsync(new Functions.IFunc<ConfigStreamModeResult>()
		{
			@Override
			public ConfigStreamModeResult Func() throws Exception
			{
				return ConfigStreamMode(MAC, SessionID, ModeSelector, Size, FramesPerSecond, QualityType, Quality, BitRate);
			}
		}
		, "ConfigStreamMode");
	}

	// Builds the SOAP request of one service call and converts its response.
	public static interface IWcfMethod
	{
		/**
		 * Returns the envelope holding the request. Any type mapping must be added to this same
		 * envelope.
		 */
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		/**
		 * Receives the envelope together with inObj, and returns the typed result that the calling
		 * method casts.
		 */
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object inObj);
	}
}
