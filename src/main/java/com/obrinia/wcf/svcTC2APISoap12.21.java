package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 operations. Each operation has a blocking method that builds its request
 * through an IWcfMethod and runs it via execute, plus an Async twin that runs the blocking method
 * inside executeAsync.
 */
public class svcTC2APISoap12 {
	/**
	 * Splits one call into two steps: building the request envelope and turning the raw reply into
	 * the typed result. Both methods are called with the same envelope type, so a result can be
	 * read using the mappings set up when the request was built.
	 */
	public interface IWcfMethod {
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}
	
	///<summary>
	///Retrieves the smart action configuration.
	///</summary>
	///<returns>an object of-type GetLormeLorConfigurationResults</returns>
	public GetLormeLorConfigurationResults GetLormeLorConfiguration(final String sessionID, final Long locationID) throws Exception {
		// This local shares its type's name, so inside this method an expression such as
		// CallContext.x resolves to the variable, not the class. A new instance is made for every
		// call, so nothing passes between calls through it.
		CallContext CallContext = new CallContext();
		// The action passed along with this call is the namespace followed by the operation name.
		// It must change together with the operation name used for the request.
		return ((GetLormeLorConfigurationResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetLormeLorConfiguration", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "sessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				// A null session ID is swapped for the ksoap2 NullSkip marker, which leaves the
				// element out of the request rather than sending it with no value.
				paramInfo.setValue((sessionID == null) ? SoapPrimitive.NullSkip : sessionID);
				// Properties are serialized in the order they are added. Keep this order matching
				// the operation's parameter sequence.
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "locationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				// Unlike the string above, a null Long is not swapped for NullSkip. It goes to the
				// envelope as null, so it is not omitted the way the session ID is.
				paramInfo.setValue(locationID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The element read here is the operation name followed by "Result". It has to
				// match the reply element exactly, including case.
				return (GetLormeLorConfigurationResults)getResult(GetLormeLorConfigurationResults.class, result, "GetLormeLorConfigurationResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetLormeLorConfiguration", CallContext));
	}

	/**
	 * Runs the blocking call through executeAsync. Exceptions thrown by the call leave Func and
	 * are left to executeAsync to handle. The label is the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<GetLormeLorConfigurationResults>> GetLormeLorConfigurationAsync(final String sessionID, final Long locationID) {
		return executeAsync(new Functions.IFunc<GetLormeLorConfigurationResults>() {
			public GetLormeLorConfigurationResults Func() throws Exception {
				return GetLormeLorConfiguration(sessionID, locationID);
			}
		}, "GetLormeLorConfiguration");
	}

	
	///<summary>
	///Retrieves the list of all smart actions on a location, or only specified actions.
	///</summary>
	///<returns>an object of-type GetLormeLorListResults</returns>
	public GetLormeLorListResults GetLormeLorList(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Boolean getState) throws Exception {
		CallContext CallContext = new CallContext();
		return ((GetLormeLorListResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The mapping is registered under the same name as the lormeLorIDs property
				// added below, and ties it to ArrayOfLong. Rename both together.
				envelope.addMapping("https://services.caldeto.com/TC2/", "lormeLorIDs", ArrayOfLong.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetLormeLorList", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "sessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((sessionID == null) ? SoapPrimitive.NullSkip : sessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "locationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(locationID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "lormeLorIDs";
				paramInfo.type = PropertyInfo.VECTOR_CLASS;
				// A null list is skipped like a null string, so the request carries no
				// lormeLorIDs element at all.
				paramInfo.setValue((lormeLorIDs == null) ? SoapPrimitive.NullSkip : lormeLorIDs);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "getState";
				paramInfo.type = PropertyInfo.BOOLEAN_CLASS;
				// A null getState is passed on as null rather than skipped, the same as the Long
				// parameters.
				paramInfo.setValue(getState);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GetLormeLorListResults)getResult(GetLormeLorListResults.class, result, "GetLormeLorListResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetLormeLorList", CallContext));
	}

	/**
	 * Passes all four arguments through unchanged, so null handling is the same as in the blocking
	 * call.
	 */
	public AsyncTask<Void, Void, OperationResult<GetLormeLorListResults>> GetLormeLorListAsync(final String sessionID, final Long locationID, final ArrayOfLong lormeLorIDs, final Boolean getState) {
		return executeAsync(new Functions.IFunc<GetLormeLorListResults>() {
			public GetLormeLorListResults Func() throws Exception {
				return GetLormeLorList(sessionID, locationID, lormeLorIDs, getState);
			}
		}, "GetLormeLorList");
	}

	
	///<summary>
	///Retrieves the smart scene configuration.
	///</summary>
	///<returns>an object of-type GetSmartSceneConfigurationResults</returns>
	public GetSmartSceneConfigurationResults GetSmartSceneConfiguration(final String sessionID, final Long locationID) throws Exception {
		CallContext CallContext = new CallContext();
		return ((GetSmartSceneConfigurationResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetSmartSceneConfiguration", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "sessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((sessionID == null) ? SoapPrimitive.NullSkip : sessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "locationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(locationID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (GetSmartSceneConfigurationResults)getResult(GetSmartSceneConfigurationResults.class, result, "GetSmartSceneConfigurationResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetSmartSceneConfiguration", CallContext));
	}

	public AsyncTask<Void, Void, OperationResult<GetSmartSceneConfigurationResults>> GetSmartSceneConfigurationAsync(final String sessionID, final Long locationID) {
		return executeAsync(new Functions.IFunc<GetSmartSceneConfigurationResults>() {
			public GetSmartSceneConfigurationResults Func() throws Exception {
				return GetSmartSceneConfiguration(sessionID, locationID);
			}
		}, "GetSmartSceneConfiguration");
	}

	
	///<summary>
	///Retrieves the list of all scenes on a location, or only specified scenes.
	///</summary>
	///<returns>an object of-type GetScenesListResults</returns>
	public GetScenesListResults GetSmartSceneList(final String SessionID, final Long LocationID, final ArrayOfLong SmartSceneIDs) throws Exception {
		CallContext CallContext = new CallContext();
		return ((GetScenesListResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registered under the capitalised name SmartSceneIDs, matching the property below
				// rather than the lormeLorIDs spelling used by GetLormeLorList.
				envelope.addMapping("https://services.caldeto.com/TC2/", "SmartSceneIDs", ArrayOfLong.class);
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetSmartSceneList", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				// Parameter names in this operation start with a capital letter, unlike sessionID
				// in the smart action calls. XML names are case sensitive, so each name must stay
				// exactly as written.
				paramInfo.name = "SessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "LocationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(LocationID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "SmartSceneIDs";
				paramInfo.type = PropertyInfo.VECTOR_CLASS;
				// A null list is skipped, so no SmartSceneIDs element is sent.
				paramInfo.setValue((SmartSceneIDs == null) ? SoapPrimitive.NullSkip : SmartSceneIDs);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The element name follows the operation (GetSmartSceneListResult), while the
				// class is GetScenesListResults. The two names do not follow the same pattern, so
				// change either one on its own terms.
				return (GetScenesListResults)getResult(GetScenesListResults.class, result, "GetSmartSceneListResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetSmartSceneList", CallContext));
	}

	/**
	 * Arguments keep the capitalised names of the blocking method and are passed in the same
	 * order.
	 */
	public AsyncTask<Void, Void, OperationResult<GetScenesListResults>> GetSmartSceneListAsync(final String SessionID, final Long LocationID, final ArrayOfLong SmartSceneIDs) {
		return executeAsync(new Functions.IFunc<GetScenesListResults>() {
			public GetScenesListResults Func() throws Exception {
				return GetSmartSceneList(SessionID, LocationID, SmartSceneIDs);
			}
		}, "GetSmartSceneList");
	}

	
	///<summary>
	///Retrieves the subscriber information.
	///</summary>
	///<returns>an object of-type SubscriberInfoResult</returns>
	public SubscriberInfoResult GetSubscriberInfo(final String sessionId, final Long LocationID) throws Exception {
		CallContext CallContext = new CallContext();
		return ((SubscriberInfoResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetSubscriberInfo", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				// Spelled sessionId with a lowercase d, while the next parameter is LocationID.
				// Both casings must stay exactly as written.
				paramInfo.name = "sessionId";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((sessionId == null) ? SoapPrimitive.NullSkip : sessionId);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "LocationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(LocationID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (SubscriberInfoResult)getResult(SubscriberInfoResult.class, result, "GetSubscriberInfoResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetSubscriberInfo", CallContext));
	}

	/**
	 * Wraps GetSubscriberInfo with the same mixed-case parameters.
	 */
	public AsyncTask<Void, Void, OperationResult<SubscriberInfoResult>> GetSubscriberInfoAsync(final String sessionId, final Long LocationID) {
		return executeAsync(new Functions.IFunc<SubscriberInfoResult>() {
			public SubscriberInfoResult Func() throws Exception {
				return GetSubscriberInfo(sessionId, LocationID);
			}
		}, "GetSubscriberInfo");
	}

	
	///<summary>
	///Retrieves the status of a sync job.
	///</summary>
	///<returns>an object of-type SyncJobResult</returns>
	public SyncJobResult GetSyncJobStatus(final String SessionID, final String JobID, final Long LocationID) throws Exception {
		CallContext CallContext = new CallContext();
		return ((SyncJobResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetSyncJobStatus", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "SessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "JobID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				// A null JobID is skipped like the session ID. LocationID below is passed through
				// even when null.
				paramInfo.setValue((JobID == null) ? SoapPrimitive.NullSkip : JobID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "LocationID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(LocationID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (SyncJobResult)getResult(SyncJobResult.class, result, "GetSyncJobStatusResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetSyncJobStatus", CallContext));
	}

	/**
	 * Argument order is SessionID, JobID, LocationID, matching the blocking call. Swapping the two
	 * strings would still compile.
	 */
	public AsyncTask<Void, Void, OperationResult<SyncJobResult>> GetSyncJobStatusAsync(final String SessionID, final String JobID, final Long LocationID) {
		return executeAsync(new Functions.IFunc<SyncJobResult>() {
			public SyncJobResult Func() throws Exception {
				return GetSyncJobStatus(SessionID, JobID, LocationID);
			}
		}, "GetSyncJobStatus");
	}

	
	///<summary>
	///Retrieves the status of a thermostat.
	///</summary>
	///<returns>an object of-type ThermostatResponse</returns>
	public ThermostatResponse GetThermostat(final String sessionID, final Long deviceID, final Long thermostatID) throws Exception {
		CallContext CallContext = new CallContext();
		return ((ThermostatResponse)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetThermostat", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "sessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((sessionID == null) ? SoapPrimitive.NullSkip : sessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "deviceID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				// deviceID and thermostatID are both Longs and are sent in this order. A null for
				// either is passed on, not skipped.
				paramInfo.setValue(deviceID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "thermostatID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(thermostatID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ThermostatResponse)getResult(ThermostatResponse.class, result, "GetThermostatResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetThermostat", CallContext));
	}

	/**
	 * deviceID comes before thermostatID. Both are Longs, so swapping them would still compile.
	 */
	public AsyncTask<Void, Void, OperationResult<ThermostatResponse>> GetThermostatAsync(final String sessionID, final Long deviceID, final Long thermostatID) {
		return executeAsync(new Functions.IFunc<ThermostatResponse>() {
			public ThermostatResponse Func() throws Exception {
				return GetThermostat(sessionID, deviceID, thermostatID);
			}
		}, "GetThermostat");
	}

	
	///<summary>
	///Retrieves a thermostat schedule.
	///</summary>
	///<returns>an object of-type ThermostatScheduleResults</returns>
	public ThermostatScheduleResults GetThermostatSchedule(final String SessionID, final Long DeviceID, final Long ThermostatID) throws Exception {
		CallContext CallContext = new CallContext();
		return ((ThermostatScheduleResults)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetThermostatSchedule", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "SessionID";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((SessionID == null) ? SoapPrimitive.NullSkip : SessionID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				// Same parameters as GetThermostat but capitalised (SessionID, DeviceID,
				// ThermostatID). The two operations cannot share one request builder without the
				// names diverging.
				paramInfo.name = "DeviceID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(DeviceID);
				request.addProperty(paramInfo);
		
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "ThermostatID";
				paramInfo.type = PropertyInfo.LONG_CLASS;
				paramInfo.setValue(ThermostatID);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				return (ThermostatScheduleResults)getResult(ThermostatScheduleResults.class, result, "GetThermostatScheduleResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetThermostatSchedule", CallContext));
	}

	/**
	 * Same argument order as GetThermostatAsync. Both IDs are Longs, so the compiler cannot catch
	 * them being swapped.
	 */
	public AsyncTask<Void, Void, OperationResult<ThermostatScheduleResults>> GetThermostatScheduleAsync(final String SessionID, final Long DeviceID, final Long ThermostatID) {
		return executeAsync(new Functions.IFunc<ThermostatScheduleResults>() {
			public ThermostatScheduleResults Func() throws Exception {
				return GetThermostatSchedule(SessionID, DeviceID, ThermostatID);
			}
		}, "GetThermostatSchedule");
	}

	
	///<summary>
	///Retrieves the list of supported time zones.
	///</summary>
	///<returns>an object of-type TimeZonesResult</returns>
	public TimeZonesResult GetTimeZones(final String SessionId) throws Exception {
		CallContext CallContext = new CallContext();
		return ((TimeZonesResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetTimeZones", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				// The only parameter. A null SessionId is skipped, which leaves the request with
				// no elements.
				paramInfo.name = "SessionId";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((SessionId == null) ? SoapPrimitive.NullSkip : SessionId);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Reads GetTimeZonesResult into TimeZonesResult. GetTimeZonesForCamera reuses this
				// class but reads a different element.
				return (TimeZonesResult)getResult(TimeZonesResult.class, result, "GetTimeZonesResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetTimeZones", CallContext));
	}

	/**
	 * Takes only the session ID.
	 */
	public AsyncTask<Void, Void, OperationResult<TimeZonesResult>> GetTimeZonesAsync(final String SessionId) {
		return executeAsync(new Functions.IFunc<TimeZonesResult>() {
			public TimeZonesResult Func() throws Exception {
				return GetTimeZones(SessionId);
			}
		}, "GetTimeZones");
	}

	
	///<summary>
	///Retrieves the list of supported camera time zones.
	///</summary>
	///<returns>an object of-type TimeZonesResult</returns>
	public TimeZonesResult GetTimeZonesForCamera(final String SessionId) throws Exception {
		CallContext CallContext = new CallContext();
		return ((TimeZonesResult)execute(new IWcfMethod() {
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.caldeto.com/TC2/", "GetTimeZonesForCamera", envelope);
				PropertyInfo paramInfo;
				paramInfo = new PropertyInfo();
				paramInfo.namespace = "https://services.caldeto.com/TC2/";
				paramInfo.name = "SessionId";
				paramInfo.type = PropertyInfo.STRING_CLASS;
				paramInfo.setValue((SessionId == null) ? SoapPrimitive.NullSkip : SessionId);
				request.addProperty(paramInfo);
		
				return envelope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Same result class as GetTimeZones, but the element is named after this
				// operation. Copying the other method's element name here would read the wrong
				// element.
				return (TimeZonesResult)getResult(TimeZonesResult.class, result, "GetTimeZonesForCameraResult", envelope);

			}

		}, "https://services.caldeto.com/TC2/GetTimeZonesForCamera", CallContext));
	}

	/**
	 * Shares TimeZonesResult with GetTimeZonesAsync, but calls the camera operation.
	 */
	public AsyncTask<Void, Void, OperationResult<TimeZonesResult>> GetTimeZonesForCameraAsync(final String SessionId) {
		return executeAsync(new Functions.IFunc<TimeZonesResult>() {
			public TimeZonesResult Func() throws Exception {
				return GetTimeZonesForCamera(SessionId);
			}
		}, "GetTimeZonesForCamera");
	}

}
