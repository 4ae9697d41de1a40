package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import request.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

public class svcTC2APISoap12 {
	
	/**
	 * The per-operation callbacks passed to execute. CreateSoapEnvelope builds a fresh request
	 * each time it is called. ProcessResult receives the envelope and raw result and returns the
	 * typed result for that operation.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	public PartnerCameraSettingResults GetPartnerCameraSettings(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber) throws Exception
	{
		// Every call gets its own CallContext, so no state is shared between calls.
		CallContext callContext = new CallContext();

		// The SOAPAction passed with the callback is the namespace followed by the operation name.
		// It has to stay in step with the name given to e_2.j below.
		return (PartnerCameraSettingResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetPartnerCameraSettings", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionId";
				info.type = PropertyInfo.STRING_CLASS;
				// Null strings are never sent as null; m_2.l is put in their place. The Integer
				// and Long parameters below get no such substitution and are passed through as
				// given, null included.
				info.value = SessionId != null ? SessionId : m_2.l;
				// info is replaced by the value returned here, so namespace, name, type and value
				// are all set again below; leave out one of them and that field is not carried
				// over from the previous parameter.
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "PartnerId";
				info.type = PropertyInfo.INTEGER_CLASS;
				info.value = PartnerId;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "LocationId";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = LocationId;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				// The lower-case "partnerCameraSerialNumber" differs in case from the other
				// element names here, and it is sent exactly as written.
				info.name = "partnerCameraSerialNumber";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = partnerCameraSerialNumber != null ? partnerCameraSerialNumber : m_2.l;
				// The last parameter is added straight to soapReq rather than through the helper
				// above. A new parameter appended after this one must take the helper step first.
				// Properties go out in the order they are added, so keep them in the order the
				// operation declares.
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// The response element is named after the operation with "Result" appended, e.g.
				// "GetPartnerCameraSettings" gives "GetPartnerCameraSettingsResult". Renaming an
				// operation means changing this name too.
				return (PartnerCameraSettingResults)getResult(PartnerCameraSettingResults.class, result, "GetPartnerCameraSettingsResult", envelope);
			}
		}, "https://services.api.example/TC2/GetPartnerCameraSettings", callContext);
	}

	/**
	 * The arguments are captured as finals and the request is only built when the deferred
	 * function runs. The name passed to executeAsync is the bare operation name, without the
	 * namespace.
	 */
	public AsyncTask<Void, Void, OperationResult<PartnerCameraSettingResults>> GetPartnerCameraSettingsAsync(final String SessionId, final Integer PartnerId, final Long LocationId, final String partnerCameraSerialNumber)
	{

		// Func simply calls the blocking method, so both paths build the same request.
		return executeAsync(new Functions.IFunc<PartnerCameraSettingResults>()
		{
			public PartnerCameraSettingResults Func() throws Exception
			{
				return GetPartnerCameraSettings(SessionId, PartnerId, LocationId, partnerCameraSerialNumber);
			}
		}, "GetPartnerCameraSettings");
	}

	public CameraStatusResults GetPartnerCameraStatus(final String SessionID, final Long LocationID, final ArrayOfLong DeviceIDs) throws Exception
	{
		CallContext callContext = new CallContext();

		return (CameraStatusResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// This registers ArrayOfLong for the DeviceIDs element before the request is
				// built, so that class can be used for that element. The mapping exists only on
				// this envelope, because each call creates a new one.
				envelope.addMapping("https://services.api.example/TC2/", "DeviceIDs", ArrayOfLong.class);
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetPartnerCameraStatus", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				// This operation spells the element "SessionID", while GetPartnerCameraSettings
				// uses "SessionId". Element names go into the request exactly as written, so keep
				// each spelling to its operation.
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionID != null ? SessionID : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "LocationID";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = LocationID;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "DeviceIDs";
				// DeviceIDs is a complex array type, so it uses PropertyInfo.u instead of one of
				// the primitive class constants used for the other parameters.
				info.type = PropertyInfo.u;
				// A null DeviceIDs is replaced by m_2.l, as null strings are, so the property is
				// always present in the request.
				info.value = DeviceIDs != null ? DeviceIDs : m_2.l;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (CameraStatusResults)getResult(CameraStatusResults.class, result, "GetPartnerCameraStatusResult", envelope);
			}
		}, "https://services.api.example/TC2/GetPartnerCameraStatus", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<CameraStatusResults>> GetPartnerCameraStatusAsync(final String SessionID, final Long LocationID, final ArrayOfLong DeviceIDs)
	{

		return executeAsync(new Functions.IFunc<CameraStatusResults>()
		{
			public CameraStatusResults Func() throws Exception
			{
				return GetPartnerCameraStatus(SessionID, LocationID, DeviceIDs);
			}
		}, "GetPartnerCameraStatus");
	}

	public GetPartnerVideoURLResult GetPartnerVideoURL(final String SessionId, final Long locationId, final Long deviceEventId) throws Exception
	{
		CallContext callContext = new CallContext();

		return (GetPartnerVideoURLResult)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetPartnerVideoURL", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionId";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionId != null ? SessionId : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "locationId";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = locationId;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "deviceEventId";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = deviceEventId;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// Here the element name "GetPartnerVideoURLResult" happens to equal the result
				// class name, but it comes from the operation name, not the class.
				return (GetPartnerVideoURLResult)getResult(GetPartnerVideoURLResult.class, result, "GetPartnerVideoURLResult", envelope);
			}
		}, "https://services.api.example/TC2/GetPartnerVideoURL", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<GetPartnerVideoURLResult>> GetPartnerVideoURLAsync(final String SessionId, final Long locationId, final Long deviceEventId)
	{

		return executeAsync(new Functions.IFunc<GetPartnerVideoURLResult>()
		{
			public GetPartnerVideoURLResult Func() throws Exception
			{
				return GetPartnerVideoURL(SessionId, locationId, deviceEventId);
			}
		}, "GetPartnerVideoURL");
	}

	public EULAResults GetPreLoginEulaInfo() throws Exception
	{
		CallContext callContext = new CallContext();

		return (EULAResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// This operation takes no parameters and no session, so the request object is
				// built and set as the envelope output directly, without the helper used by the
				// other operations.
				SoapObject soapReq = new SoapObject( "https://services.api.example/TC2/","GetPreLoginEulaInfo");
				envelope.setOutputSoapObject(soapReq);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (EULAResults)getResult(EULAResults.class, result, "GetPreLoginEulaInfoResult", envelope);
			}
		}, "https://services.api.example/TC2/GetPreLoginEulaInfo", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EULAResults>> GetPreLoginEulaInfoAsync()
	{

		return executeAsync(new Functions.IFunc<EULAResults>()
		{
			public EULAResults Func() throws Exception
			{
				return GetPreLoginEulaInfo();
			}
		}, "GetPreLoginEulaInfo");
	}

	/**
	 * Unlike most operations here, this one sends no session: only the two ids, and both may go
	 * out as null.
	 */
	public EULATextResults GetPreLoginEulaText(final Long EulaID, final Long LanguageID) throws Exception
	{
		CallContext callContext = new CallContext();

		return (EULATextResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetPreLoginEulaText", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "EulaID";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = EulaID;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "LanguageID";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = LanguageID;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (EULATextResults)getResult(EULATextResults.class, result, "GetPreLoginEulaTextResult", envelope);
			}
		}, "https://services.api.example/TC2/GetPreLoginEulaText", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EULATextResults>> GetPreLoginEulaTextAsync(final Long EulaID, final Long LanguageID)
	{

		return executeAsync(new Functions.IFunc<EULATextResults>()
		{
			public EULATextResults Func() throws Exception
			{
				return GetPreLoginEulaText(EulaID, LanguageID);
			}
		}, "GetPreLoginEulaText");
	}

	/**
	 * CameraIndex is an Integer while LocationID is a Long, matching the types declared for these
	 * elements. Changing the Java type means changing info.type to match.
	 */
	public GetRSICameraSettingsResult GetRSICameraSettings(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex) throws Exception
	{
		CallContext callContext = new CallContext();

		return (GetRSICameraSettingsResult)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetRSICameraSettings", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionID != null ? SessionID : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "LocationID";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = LocationID;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "RSIModuleSerialNo";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = RSIModuleSerialNo != null ? RSIModuleSerialNo : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "CameraIndex";
				info.type = PropertyInfo.INTEGER_CLASS;
				info.value = CameraIndex;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (GetRSICameraSettingsResult)getResult(GetRSICameraSettingsResult.class, result, "GetRSICameraSettingsResult", envelope);
			}
		}, "https://services.api.example/TC2/GetRSICameraSettings", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<GetRSICameraSettingsResult>> GetRSICameraSettingsAsync(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex)
	{

		return executeAsync(new Functions.IFunc<GetRSICameraSettingsResult>()
		{
			public GetRSICameraSettingsResult Func() throws Exception
			{
				return GetRSICameraSettings(SessionID, LocationID, RSIModuleSerialNo, CameraIndex);
			}
		}, "GetRSICameraSettings");
	}

	public GetRSIVideoURLInfoResult GetRSIVideoURLInfo(final String SessionId, final Long locationId, final Long deviceEventId) throws Exception
	{
		CallContext callContext = new CallContext();

		return (GetRSIVideoURLInfoResult)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetRSIVideoURLInfo", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionId";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionId != null ? SessionId : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "locationId";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = locationId;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "deviceEventId";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = deviceEventId;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (GetRSIVideoURLInfoResult)getResult(GetRSIVideoURLInfoResult.class, result, "GetRSIVideoURLInfoResult", envelope);
			}
		}, "https://services.api.example/TC2/GetRSIVideoURLInfo", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<GetRSIVideoURLInfoResult>> GetRSIVideoURLInfoAsync(final String SessionId, final Long locationId, final Long deviceEventId)
	{

		return executeAsync(new Functions.IFunc<GetRSIVideoURLInfoResult>()
		{
			public GetRSIVideoURLInfoResult Func() throws Exception
			{
				return GetRSIVideoURLInfo(SessionId, locationId, deviceEventId);
			}
		}, "GetRSIVideoURLInfo");
	}

	public SMSEmailCarrierResults GetSMSEmailCarriers(final String SessionID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();

		return (SMSEmailCarrierResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetSMSEmailCarriers", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionID != null ? SessionID : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "AdditionalInput";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = AdditionalInput != null ? AdditionalInput : m_2.l;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (SMSEmailCarrierResults)getResult(SMSEmailCarrierResults.class, result, "GetSMSEmailCarriersResult", envelope);
			}
		}, "https://services.api.example/TC2/GetSMSEmailCarriers", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SMSEmailCarrierResults>> GetSMSEmailCarriersAsync(final String SessionID, final String AdditionalInput)
	{

		return executeAsync(new Functions.IFunc<SMSEmailCarrierResults>()
		{
			public SMSEmailCarrierResults Func() throws Exception
			{
				return GetSMSEmailCarriers(SessionID, AdditionalInput);
			}
		}, "GetSMSEmailCarriers");
	}

	public SceneListInfo GetSceneList(final String SessionID, final Long DeviceID) throws Exception
	{
		CallContext callContext = new CallContext();

		return (SceneListInfo)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetSceneList", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionID != null ? SessionID : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "DeviceID";
				info.type = PropertyInfo.LONG_CLASS;
				info.value = DeviceID;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (SceneListInfo)getResult(SceneListInfo.class, result, "GetSceneListResult", envelope);
			}
		}, "https://services.api.example/TC2/GetSceneList", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SceneListInfo>> GetSceneListAsync(final String SessionID, final Long DeviceID)
	{

		return executeAsync(new Functions.IFunc<SceneListInfo>()
		{
			public SceneListInfo Func() throws Exception
			{
				return GetSceneList(SessionID, DeviceID);
			}
		}, "GetSceneList");
	}

	/**
	 * ApplicationID is typed as INTEGER_CLASS and ApplicationVersion as a string. A null version
	 * is replaced by m_2.l, while a null ApplicationID is sent as is.
	 */
	public SessionDetailResults GetSessionDetails(final String SessionID, final Integer ApplicationID, final String ApplicationVersion) throws Exception
	{
		CallContext callContext = new CallContext();

		return (SessionDetailResults)execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.api.example/TC2/","GetSessionDetails", envelope );
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.api.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = SessionID != null ? SessionID : m_2.l;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "ApplicationID";
				info.type = PropertyInfo.INTEGER_CLASS;
				info.value = ApplicationID;
				info = android.support.v4.media.a_2.i(soapReq, info);
				info.namespace = "https://services.api.example/TC2/";
				info.name = "ApplicationVersion";
				info.type = PropertyInfo.STRING_CLASS;
				info.value = ApplicationVersion != null ? ApplicationVersion : m_2.l;
				soapReq.addProperty(info);
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
			{
				return (SessionDetailResults)getResult(SessionDetailResults.class, result, "GetSessionDetailsResult", envelope);
			}
		}, "https://services.api.example/TC2/GetSessionDetails", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SessionDetailResults>> GetSessionDetailsAsync(final String SessionID, final Integer ApplicationID, final String ApplicationVersion)
	{

		return executeAsync(new Functions.IFunc<SessionDetailResults>()
		{
			public SessionDetailResults Func() throws Exception
			{
				return GetSessionDetails(SessionID, ApplicationID, ApplicationVersion);
			}
		}, "GetSessionDetails");
	}

}
