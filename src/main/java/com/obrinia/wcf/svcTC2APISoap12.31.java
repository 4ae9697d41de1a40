package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for one SOAP namespace. Each operation has a blocking method that builds its request in
 * an IWcfMethod and hands it to execute, plus an Async twin that runs the blocking method through
 * executeAsync. Arguments are declared final because the anonymous classes capture them.
 */
public class svcTC2APISoap12
{
	
	/**
	 * Per-call strategy handed to execute. CreateSoapEnvelope builds the request body and
	 * ProcessResult turns the reply into the typed result. The implementations below are anonymous
	 * and hold no state besides the captured arguments.
	 */
	public interface IWcfMethod
	{
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}

	/**
	 * Operation without parameters: the request is only the bare method element, so no
	 * PropertyInfo is added.
	 */
	public WebMethodResults ServiceVersion() throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Built with new SoapObject and setOutputSoapObject directly because there is
                // nothing to attach. The other operations get their request object from e_2.j,
                // which is given the envelope.
                SoapObject methodRequest = new SoapObject("https://services.caldeto.com/TC2/", "ServiceVersion");
                envelope.setOutputSoapObject(methodRequest);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The string names the reply element to read. It is the method name followed by
                // "Result" and has to match what the server sends.
                return (WebMethodResults)getResult(WebMethodResults.class, result, "ServiceVersionResult", envelope);
            }
        };
		// The action is the namespace followed by the method name. It has to stay in step with the
		// method name used in CreateSoapEnvelope and the reply element name in ProcessResult.
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/ServiceVersion", callContext);
    }

	/**
	 * Async twin: wraps the blocking call in a Functions.IFunc so executeAsync runs exactly the
	 * same request. The string passed alongside is the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> ServiceVersionAsync()
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return ServiceVersion();
            }
        };
        return executeAsync(func, "ServiceVersion");
    }
	
	/**
	 * Sends SessionID, MAC and LocationID in that order.
	 */
	public WebMethodResults SetDefaultCamera(final String SessionID, final String MAC, final Long LocationID) throws Exception
    {
		// Every call makes its own CallContext. No context is kept on the client between calls.
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SetDefaultCamera", envelope);
                // a_2.i adds prop to methodRequest and hands back a fresh PropertyInfo for the next parameter
                PropertyInfo prop = new PropertyInfo();
                // ksoap2 writes properties in the order they are added, so the order of these
                // blocks is the order of the elements in the request. Moving a block reorders the
                // request.
                prop.namespace = "https://services.caldeto.com/TC2/";
                // XML element names are case-sensitive. This operation uses "SessionID", while
                // SetLormeLorState and SetThermostatSchedule use "sessionID", so keep the
                // casing per operation.
                prop.name = "SessionID";
                prop.type = PropertyInfo.STRING_CLASS;
                // A null String is never passed to setValue: it is swapped for m_2.l first. Every
                // String parameter in this class gets the same substitution.
                prop.setValue(SessionID == null ? m_2.l : SessionID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "MAC";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(MAC == null ? m_2.l : MAC);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "LocationID";
                prop.type = PropertyInfo.LONG_CLASS;
                // Numeric wrappers get no substitution. A null Long or Integer goes into setValue
                // unchanged.
                prop.setValue(LocationID);
                // The last parameter is added with addProperty itself rather than through a_2.i,
                // because no PropertyInfo follows it.
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "SetDefaultCameraResult", envelope);
            }
        };
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/SetDefaultCamera", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SetDefaultCameraAsync(final String SessionID, final String MAC, final Long LocationID)
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return SetDefaultCamera(SessionID, MAC, LocationID);
            }
        };
        return executeAsync(func, "SetDefaultCamera");
    }

	/**
	 * LocationID comes second, right after SessionID, then RSIModuleSerialNo, CameraIndex and
	 * Sensitivity. CameraIndex and Sensitivity are both Integer, so swapping them at a call site
	 * still compiles but sends each value under the other's element.
	 */
	public SetRSICameraSettingsResult SetRSICameraSettings(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex, final Integer Sensitivity) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SetRSICameraSettings", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "SessionID";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(SessionID == null ? m_2.l : SessionID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "LocationID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(LocationID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "RSIModuleSerialNo";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(RSIModuleSerialNo == null ? m_2.l : RSIModuleSerialNo);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "CameraIndex";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(CameraIndex);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "Sensitivity";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(Sensitivity);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The result class and the reply element share the name
                // SetRSICameraSettingsResult. The class is the target type and the string is the
                // element name; renaming one does not rename the other.
                return (SetRSICameraSettingsResult)getResult(SetRSICameraSettingsResult.class, result, "SetRSICameraSettingsResult", envelope);
            }
        };
		return (SetRSICameraSettingsResult)execute(wcfMethod, "https://services.caldeto.com/TC2/SetRSICameraSettings", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<SetRSICameraSettingsResult>> SetRSICameraSettingsAsync(final String SessionID, final Long LocationID, final String RSIModuleSerialNo, final Integer CameraIndex, final Integer Sensitivity)
    {
        Functions.IFunc<SetRSICameraSettingsResult> func = new Functions.IFunc<SetRSICameraSettingsResult>()
        {
            @Override
            public SetRSICameraSettingsResult Func() throws Exception
            {
                return SetRSICameraSettings(SessionID, LocationID, RSIModuleSerialNo, CameraIndex, Sensitivity);
            }
        };
        return executeAsync(func, "SetRSICameraSettings");
    }

	/**
	 * Parameter names start lower-case here and are sent exactly as written. state and userCode
	 * are both Integer and locationID and lormeLorID are both Long, so a swapped argument is
	 * not caught by the compiler.
	 */
	public WebMethodResults SetLormeLorState(final String sessionID, final Long locationID, final Long lormeLorID, final Integer state, final Integer userCode) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SetLormeLorState", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "sessionID";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(sessionID == null ? m_2.l : sessionID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "locationID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(locationID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "lormeLorID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(lormeLorID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "state";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(state);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "userCode";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(userCode);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "SetLormeLorStateResult", envelope);
            }
        };
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/SetLormeLorState", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SetLormeLorStateAsync(final String sessionID, final Long locationID, final Long lormeLorID, final Integer state, final Integer userCode)
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return SetLormeLorState(sessionID, locationID, lormeLorID, state, userCode);
            }
        };
        return executeAsync(func, "SetLormeLorState");
    }

	/**
	 * deviceID, locationID and thermostatID are all Long. Passing them in another order compiles
	 * and sends each ID under the wrong element. scheduleStatus is the last element and is added
	 * with addProperty.
	 */
	public ThermostatControlDataResults SetThermostatSchedule(final String sessionID, final Long deviceID, final Long locationID, final Long thermostatID, final Integer scheduleStatus) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SetThermostatSchedule", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "sessionID";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(sessionID == null ? m_2.l : sessionID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "deviceID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(deviceID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "locationID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(locationID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "thermostatID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(thermostatID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "scheduleStatus";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(scheduleStatus);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The result type here is ThermostatControlDataResults, not WebMethodResults. The
                // cast at the execute call has to name the same class.
                return (ThermostatControlDataResults)getResult(ThermostatControlDataResults.class, result, "SetThermostatScheduleResult", envelope);
            }
        };
		return (ThermostatControlDataResults)execute(wcfMethod, "https://services.caldeto.com/TC2/SetThermostatSchedule", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<ThermostatControlDataResults>> SetThermostatScheduleAsync(final String sessionID, final Long deviceID, final Long locationID, final Long thermostatID, final Integer scheduleStatus)
    {
        Functions.IFunc<ThermostatControlDataResults> func = new Functions.IFunc<ThermostatControlDataResults>()
        {
            @Override
            public ThermostatControlDataResults Func() throws Exception
            {
                return SetThermostatSchedule(sessionID, deviceID, locationID, thermostatID, scheduleStatus);
            }
        };
        return executeAsync(func, "SetThermostatSchedule");
    }

	/**
	 * MAC comes before SessionID here, the reverse of SetDefaultCamera. Both are Strings, so
	 * swapped arguments compile and send each value under the other's element.
	 */
	public WebMethodResults StorePreset(final String MAC, final String SessionID, final Integer PresetSlot) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "StorePreset", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "MAC";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(MAC == null ? m_2.l : MAC);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "SessionID";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(SessionID == null ? m_2.l : SessionID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "PresetSlot";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(PresetSlot);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "StorePresetResult", envelope);
            }
        };
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/StorePreset", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> StorePresetAsync(final String MAC, final String SessionID, final Integer PresetSlot)
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return StorePreset(MAC, SessionID, PresetSlot);
            }
        };
        return executeAsync(func, "StorePreset");
    }

	/**
	 * Six parameters. AppID is the only one that is not a String, so it is the only one a null can
	 * reach setValue for.
	 */
	public WebMethodResults SubmitUserFeedback(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SubmitUserFeedback", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "UserName";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(UserName == null ? m_2.l : UserName);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "AppID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(AppID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "AppVersion";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(AppVersion == null ? m_2.l : AppVersion);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "ClientName";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(ClientName == null ? m_2.l : ClientName);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "ClientOS";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(ClientOS == null ? m_2.l : ClientOS);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "UserMessage";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(UserMessage == null ? m_2.l : UserMessage);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                return (WebMethodResults)getResult(WebMethodResults.class, result, "SubmitUserFeedbackResult", envelope);
            }
        };
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/SubmitUserFeedback", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubmitUserFeedbackAsync(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage)
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return SubmitUserFeedback(UserName, AppID, AppVersion, ClientName, ClientOS, UserMessage);
            }
        };
        return executeAsync(func, "SubmitUserFeedback");
    }

	/**
	 * Sends the same six leading parameters as SubmitUserFeedback, in the same order, then
	 * EmailID, Rating and Category. Rating and AppID are the only values that are not
	 * null-substituted.
	 */
	public WebMethodResults SubmitUserFeedback_V1(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage, final String EmailID, final Integer Rating, final String Category) throws Exception
    {
		CallContext callContext = new CallContext();
		IWcfMethod wcfMethod = new IWcfMethod()
        {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
            {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.caldeto.com/TC2/", "SubmitUserFeedback_V1", envelope);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "UserName";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(UserName == null ? m_2.l : UserName);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "AppID";
                prop.type = PropertyInfo.LONG_CLASS;
                prop.setValue(AppID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "AppVersion";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(AppVersion == null ? m_2.l : AppVersion);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "ClientName";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(ClientName == null ? m_2.l : ClientName);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "ClientOS";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(ClientOS == null ? m_2.l : ClientOS);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "UserMessage";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(UserMessage == null ? m_2.l : UserMessage);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "EmailID";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(EmailID == null ? m_2.l : EmailID);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "Rating";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(Rating);
                prop = a_2.i(methodRequest, prop);
                prop.namespace = "https://services.caldeto.com/TC2/";
                prop.name = "Category";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(Category == null ? m_2.l : Category);
                methodRequest.addProperty(prop);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result)
            {
                // The reply element appends "Result" after the "_V1" suffix, giving
                // "SubmitUserFeedback_V1Result".
                return (WebMethodResults)getResult(WebMethodResults.class, result, "SubmitUserFeedback_V1Result", envelope);
            }
        };
		// The action carries the "_V1" suffix too. SubmitUserFeedback and SubmitUserFeedback_V1
		// are separate server operations, not overloads.
		return (WebMethodResults)execute(wcfMethod, "https://services.caldeto.com/TC2/SubmitUserFeedback_V1", callContext);
    }

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubmitUserFeedback_V1Async(final String UserName, final Long AppID, final String AppVersion, final String ClientName, final String ClientOS, final String UserMessage, final String EmailID, final Integer Rating, final String Category)
    {
        Functions.IFunc<WebMethodResults> func = new Functions.IFunc<WebMethodResults>()
        {
            @Override
            public WebMethodResults Func() throws Exception
            {
                return SubmitUserFeedback_V1(UserName, AppID, AppVersion, ClientName, ClientOS, UserMessage, EmailID, Rating, Category);
            }
        };
        // The operation name given to executeAsync includes "_V1", matching the blocking method it
        // wraps.
        return executeAsync(func, "SubmitUserFeedback_V1");
    }
	
}
