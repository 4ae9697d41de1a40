package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/*
 * SOAP 1.2 client for the TC2 web service: each call builds its request envelope,
 * and each *Async variant runs the same call in the background.
 */
public class svcTC2APISoap12
{
	/**
	 * One request/response pair handed to execute: it builds the outgoing envelope and turns the
	 * raw result into the typed return value.
	 */
	public interface IWcfMethod
	{
		/**
		 * Builds a new envelope holding the operation element and all of its parameters.
		 */
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		/**
		 * Converts the raw call result into the method's return type, using the given envelope.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Runs UpdateUserCode as a background task. The parameters are final so the anonymous IFunc
	 * can capture them, and the string names the operation for executeAsync.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserCodeAsync(final String SessionID, final String oldUsercode, final String newUsercode, final Integer UserId, final Long LocationID )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateUserCode(SessionID, oldUsercode, newUsercode, UserId, LocationID);
			}

		}, "UpdateUserCode");		
	}

	/**
	 * Sends UpdateUserCode and blocks until the WebMethodResults is read from the response. Any
	 * failure raised by execute propagates to the caller.
	 */
	public WebMethodResults UpdateUserCode(
		String SessionID,
		String oldUsercode,
		String newUsercode,
		Integer UserId,
		Long LocationID ) throws Exception
	{
		// Each call gets its own CallContext instance, so none is shared between requests.
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Parameters are added below in the operation's parameter order, and the request
				// body follows that order, so keep it when adding or removing one.
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateUserCode", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				// A null string is replaced by SoapPrimitive.l before it is set. The Integer and
				// Long parameters below get no such substitution and are set as given, null
				// included.
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				// From here on, pi refers to the object this call returns, so each later field is
				// written onto that object rather than onto the one created above.
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "oldUsercode";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(oldUsercode != null ? oldUsercode : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "newUsercode";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(newUsercode != null ? newUsercode : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "UserId";
				pi.type = PropertyInfo.INTEGER_CLASS;
				// A null UserId is set unchanged.
				pi.setValue(UserId);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "LocationID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LocationID);
				// The last parameter goes through soapReq.d instead of a_2.i, and pi is not
				// reassigned because nothing follows it.
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				// The response element read is the operation name plus "Result", here
				// "UpdateUserCodeResult".
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateUserCodeResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateUserCode", __callContext);
	}
	/**
	 * Background form of UpdateUserLanguage, capturing the same arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserLanguageAsync(final String SessionID, final String LocaleCode, final Long LanguageID )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateUserLanguage(SessionID, LocaleCode, LanguageID);
			}

		}, "UpdateUserLanguage");		
	}

	/**
	 * Sends UpdateUserLanguage with the session, locale code and language id. A null LanguageID is
	 * set unchanged.
	 */
	public WebMethodResults UpdateUserLanguage(
		String SessionID,
		String LocaleCode,
		Long LanguageID ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateUserLanguage", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "LocaleCode";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(LocaleCode != null ? LocaleCode : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "LanguageID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LanguageID);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateUserLanguageResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateUserLanguage", __callContext);
	}
	/**
	 * Background form of UpdateUserPassword, capturing the same arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateUserPasswordAsync(final String SessionID, final String oldPassword, final String newPassword, final Integer ApplicationID, final String ApplicationVersion )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateUserPassword(SessionID, oldPassword, newPassword, ApplicationID, ApplicationVersion);
			}

		}, "UpdateUserPassword");		
	}

	/**
	 * Sends UpdateUserPassword. ApplicationID is an Integer and is set even when null, while the
	 * four strings are null-substituted.
	 */
	public WebMethodResults UpdateUserPassword(
		String SessionID,
		String oldPassword,
		String newPassword,
		Integer ApplicationID,
		String ApplicationVersion ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateUserPassword", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "oldPassword";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(oldPassword != null ? oldPassword : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "newPassword";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(newPassword != null ? newPassword : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "ApplicationID";
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.setValue(ApplicationID);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "ApplicationVersion";
				pi.type = PropertyInfo.STRING_CLASS;
				// ApplicationVersion is the last parameter, so it is added with soapReq.d rather
				// than a_2.i.
				pi.setValue(ApplicationVersion != null ? ApplicationVersion : SoapPrimitive.l);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateUserPasswordResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateUserPassword", __callContext);
	}
	/**
	 * Background form of UpdateVideoPIRConfiguration, capturing all eight arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateVideoPIRConfigurationAsync(final String SessionID, final Long DeviceID, final String DeviceName, final String SYSTEM_Data, final String VIDEO_Data, final String MOTION_Data, final String EVENT_Data, final String AdditionalInfo )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateVideoPIRConfiguration(SessionID, DeviceID, DeviceName, SYSTEM_Data, VIDEO_Data, MOTION_Data, EVENT_Data, AdditionalInfo);
			}

		}, "UpdateVideoPIRConfiguration");		
	}

	/**
	 * Sends UpdateVideoPIRConfiguration. DeviceID is the only non-string parameter and is set even
	 * when null.
	 */
	public WebMethodResults UpdateVideoPIRConfiguration(
		String SessionID,
		Long DeviceID,
		String DeviceName,
		String SYSTEM_Data,
		String VIDEO_Data,
		String MOTION_Data,
		String EVENT_Data,
		String AdditionalInfo ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateVideoPIRConfiguration", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "DeviceID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(DeviceID);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "DeviceName";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(DeviceName != null ? DeviceName : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "SYSTEM_Data";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SYSTEM_Data != null ? SYSTEM_Data : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "VIDEO_Data";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(VIDEO_Data != null ? VIDEO_Data : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "MOTION_Data";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(MOTION_Data != null ? MOTION_Data : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "EVENT_Data";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(EVENT_Data != null ? EVENT_Data : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "AdditionalInfo";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(AdditionalInfo != null ? AdditionalInfo : SoapPrimitive.l);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateVideoPIRConfigurationResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateVideoPIRConfiguration", __callContext);
	}
	/**
	 * Background form of UpdateElleFenSettings, capturing the same arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateElleFenSettingsAsync(final String SessionId, final Long LocationId, final String PartnerDeviceID, final ElleFenSettings elleFenSettings )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateElleFenSettings(SessionId, LocationId, PartnerDeviceID, elleFenSettings);
			}

		}, "UpdateElleFenSettings");		
	}

	/**
	 * Sends UpdateElleFenSettings. Its parameter names use the "Id" spelling (SessionId,
	 * LocationId), and those exact names are what the request carries.
	 */
	public WebMethodResults UpdateElleFenSettings(
		String SessionId,
		Long LocationId,
		String PartnerDeviceID,
		ElleFenSettings elleFenSettings ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The class is registered under the same name as the property that carries it
				// below. Renaming one of the two strings means renaming the other.
				envelope.addMapping("https://services.example/TC2/", "elleFenSettings", ElleFenSettings.class);
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateElleFenSettings", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				// "SessionId" here differs in case from the "SessionID" used by the other
				// operations and is sent exactly as written.
				pi.name = "SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "LocationId";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LocationId);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "PartnerDeviceID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(PartnerDeviceID != null ? PartnerDeviceID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "elleFenSettings";
				pi.type = ElleFenSettings.class;
				// The complex settings object is null-substituted the same way as the string
				// parameters.
				pi.setValue(elleFenSettings != null ? elleFenSettings : SoapPrimitive.l);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateElleFenSettingsResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateElleFenSettings", __callContext);
	}
	/**
	 * Background form of UpdateWifiThermostatSchedule, capturing the same arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateWifiThermostatScheduleAsync(final String SessionID, final Long DeviceID, final Long ThermostatID, final ArrayOfSchedulePeriodInfo SchedulePeriodInfo )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpdateWifiThermostatSchedule(SessionID, DeviceID, ThermostatID, SchedulePeriodInfo);
			}

		}, "UpdateWifiThermostatSchedule");		
	}

	/**
	 * Sends UpdateWifiThermostatSchedule with the device, thermostat and schedule list. The two
	 * Long ids are set even when null.
	 */
	public WebMethodResults UpdateWifiThermostatSchedule(
		String SessionID,
		Long DeviceID,
		Long ThermostatID,
		ArrayOfSchedulePeriodInfo SchedulePeriodInfo ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The mapping name matches the SchedulePeriodInfo property below, whose declared
				// type is VECTOR_CLASS rather than the mapped class.
				envelope.addMapping("https://services.example/TC2/", "SchedulePeriodInfo", ArrayOfSchedulePeriodInfo.class);
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpdateWifiThermostatSchedule", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "DeviceID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(DeviceID);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "ThermostatID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(ThermostatID);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "SchedulePeriodInfo";
				pi.type = PropertyInfo.VECTOR_CLASS;
				// A null schedule list is substituted like a null string. A non-null one is set
				// as-is under the vector type.
				pi.setValue(SchedulePeriodInfo != null ? SchedulePeriodInfo : SoapPrimitive.l);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateWifiThermostatScheduleResult", envelope);
			}

		}
		, "https://services.example/TC2/UpdateWifiThermostatSchedule", __callContext);
	}
	/**
	 * Background form of UpgradeCameraFirmware, capturing the same arguments.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpgradeCameraFirmwareAsync(final String MAC, final String SessionID, final Integer FirmwareVersionNumber )
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>(){

			@Override
			public WebMethodResults Func() throws Exception {
				return UpgradeCameraFirmware(MAC, SessionID, FirmwareVersionNumber);
			}

		}, "UpgradeCameraFirmware");		
	}

	/**
	 * Sends UpgradeCameraFirmware. MAC comes before SessionID in this operation, unlike the other
	 * calls where the session is first.
	 */
	public WebMethodResults UpgradeCameraFirmware(
		String MAC,
		String SessionID,
		Integer FirmwareVersionNumber ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (WebMethodResults)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "UpgradeCameraFirmware", envelope);

				PropertyInfo pi = new PropertyInfo();
				// MAC is the first parameter here, so the request order is MAC, SessionID,
				// FirmwareVersionNumber.
				pi.namespace = "https://services.example/TC2/";
				pi.name = "MAC";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(MAC != null ? MAC : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "FirmwareVersionNumber";
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.setValue(FirmwareVersionNumber);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpgradeCameraFirmwareResult", envelope);
			}

		}
		, "https://services.example/TC2/UpgradeCameraFirmware", __callContext);
	}
	/**
	 * Sends ValidateEmailAddress and returns an EmailValidationResult rather than
	 * WebMethodResults. This call takes no session id, only the user name and validation key.
	 */
	public EmailValidationResult ValidateEmailAddress(
		String UserName,
		String ValidationKey ) throws Exception
	{
		CallContext __callContext = new CallContext();
		return (EmailValidationResult)this.execute(new IWcfMethod(){

			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() 
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.example/TC2/", "ValidateEmailAddress", envelope);

				PropertyInfo pi = new PropertyInfo();
				pi.namespace = "https://services.example/TC2/";
				pi.name = "UserName";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(UserName != null ? UserName : SoapPrimitive.l);
				pi = a_2.i(soapReq, pi);

				pi.namespace = "https://services.example/TC2/";
				pi.name = "ValidationKey";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(ValidationKey != null ? ValidationKey : SoapPrimitive.l);
				soapReq.d(pi);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) 
			{
				// The response element read is "ValidateEmailAddressResult", converted to
				// EmailValidationResult.
				return (EmailValidationResult)getResult(EmailValidationResult.class, result, "ValidateEmailAddressResult", envelope);
			}

		}
		, "https://services.example/TC2/ValidateEmailAddress", __callContext);
	}
}
