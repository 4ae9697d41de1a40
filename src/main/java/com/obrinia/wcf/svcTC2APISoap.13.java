package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import soapcall.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * One synchronous method per TC2 SOAP operation, each paired with an Async wrapper that runs it
 * through executeAsync. Every synchronous method repeats the operation name in three places: the
 * request element, the SOAP action given to execute, and the "<name>Result" element read back. All
 * three must change together.
 */
public class svcTC2APISoap
{
	/**
	 * Per-call strategy handed to execute. CreateSoapEnvelope builds the outgoing request and
	 * ProcessResult turns the reply into the typed result. Each call creates a new anonymous
	 * instance that captures that call's arguments.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		/**
		 * The implementations below name the second argument tag and pass it straight to
		 * getResult.
		 */
		Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object result);

	}

	/**
	 * Runs GetEnteredGPSGeofences with the captured arguments. Any exception it throws goes to
	 * executeAsync, not to the caller of this method.
	 */
	public AsyncTask<Void, Void, OperationResult<GeofenceListResult>> GetEnteredGPSGeofencesAsync(final String SessionId, final Long DeviceID)
	{
		return executeAsync(new Functions.IFunc<GeofenceListResult>()
		{
			public GeofenceListResult Func() throws Exception
			{
				return GetEnteredGPSGeofences(SessionId, DeviceID);
			}
		}, "GetEnteredGPSGeofences");
	}

	/**
	 * Sends SessionID, then IsPostLoginEula. A null IsPostLoginEula is set as is, unlike the
	 * string parameter.
	 */
	public EULAResults GetEulaInfo(final String SessionID, final Boolean IsPostLoginEula) throws Exception
	{
		// Each call gets its own CallContext, so no state from one request reaches the next.
		CallContext callContext = new CallContext();
		return (EULAResults) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEulaInfo", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				// String parameters never reach setValue as null; m_2.l is sent in their place.
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				// Each earlier PropertyInfo is handed to a_2.i together with request, and the
				// returned PropertyInfo is filled in as the next parameter. This chain fixes the
				// parameter order.
				PropertyInfo postLoginEulaInfo = a_2.i(request, sessionIdInfo);
				postLoginEulaInfo.namespace = "https://services.example/TC2/";
				postLoginEulaInfo.name = "IsPostLoginEula";
				postLoginEulaInfo.type = PropertyInfo.BOOLEAN_CLASS;
				postLoginEulaInfo.setValue(IsPostLoginEula);
				// Only the last parameter is added directly. Removing this line leaves
				// IsPostLoginEula out of the request.
				request.addProperty(postLoginEulaInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				// If getResult returns an object of another type, the cast throws
				// ClassCastException.
				return (EULAResults) getResult(EULAResults.class, tag, "GetEulaInfoResult", envolope);
			}

		}, "https://services.example/TC2/GetEulaInfo", callContext);
	}

	/**
	 * The arguments are captured as finals, so the task later sends the values given here.
	 */
	public AsyncTask<Void, Void, OperationResult<EULAResults>> GetEulaInfoAsync(final String SessionID, final Boolean IsPostLoginEula)
	{
		return executeAsync(new Functions.IFunc<EULAResults>()
		{
			public EULAResults Func() throws Exception
			{
				return GetEulaInfo(SessionID, IsPostLoginEula);
			}
		}, "GetEulaInfo");
	}

	/**
	 * SessionID comes last here, after EulaID and LanguageID, unlike the other operations in this
	 * class.
	 */
	public EULATextResults GetEulaText(final Long EulaID, final Long LanguageID, final String SessionID) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EULATextResults) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEulaText", envolope);

				PropertyInfo eulaIdInfo = new PropertyInfo();
				eulaIdInfo.namespace = "https://services.example/TC2/";
				eulaIdInfo.name = "EulaID";
				eulaIdInfo.type = PropertyInfo.LONG_CLASS;
				// Long parameters are not null-checked: a null EulaID or LanguageID is set as is.
				eulaIdInfo.setValue(EulaID);

				PropertyInfo languageIdInfo = a_2.i(request, eulaIdInfo);
				languageIdInfo.namespace = "https://services.example/TC2/";
				languageIdInfo.name = "LanguageID";
				languageIdInfo.type = PropertyInfo.LONG_CLASS;
				languageIdInfo.setValue(LanguageID);

				PropertyInfo sessionIdInfo = a_2.i(request, languageIdInfo);
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);
				// Dropping this line leaves SessionID out of the request.
				request.addProperty(sessionIdInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (EULATextResults) getResult(EULATextResults.class, tag, "GetEulaTextResult", envolope);
			}

		}, "https://services.example/TC2/GetEulaText", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EULATextResults>> GetEulaTextAsync(final Long EulaID, final Long LanguageID, final String SessionID)
	{
		return executeAsync(new Functions.IFunc<EULATextResults>()
		{
			public EULATextResults Func() throws Exception
			{
				return GetEulaText(EulaID, LanguageID, SessionID);
			}
		}, "GetEulaText");
	}

	/**
	 * Sends SessionID, then LocationID. A null LocationID is set as is.
	 */
	public EventMetaDataResults GetEventMetaData(final String SessionID, final Long LocationID) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EventMetaDataResults) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaData", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);
				// Dropping this line leaves LocationID out of the request.
				request.addProperty(locationIdInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (EventMetaDataResults) getResult(EventMetaDataResults.class, tag, "GetEventMetaDataResult", envolope);
			}

		}, "https://services.example/TC2/GetEventMetaData", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EventMetaDataResults>> GetEventMetaDataAsync(final String SessionID, final Long LocationID)
	{
		return executeAsync(new Functions.IFunc<EventMetaDataResults>()
		{
			public EventMetaDataResults Func() throws Exception
			{
				return GetEventMetaData(SessionID, LocationID);
			}
		}, "GetEventMetaData");
	}

	/**
	 * Shares its three parameters and return type with the V1 and V2 variants. Only the operation
	 * name, and with it the action and result element, differs.
	 */
	public EventMetaDataExResult GetEventMetaDataEx(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EventMetaDataExResult) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataEx", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);

				PropertyInfo additionalInputInfo = a_2.i(request, locationIdInfo);
				additionalInputInfo.namespace = "https://services.example/TC2/";
				additionalInputInfo.name = "AdditionalInput";
				additionalInputInfo.type = PropertyInfo.STRING_CLASS;
				// AdditionalInput gets the same null substitution as SessionID.
				additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				request.addProperty(additionalInputInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (EventMetaDataExResult) getResult(EventMetaDataExResult.class, tag, "GetEventMetaDataExResult", envolope);
			}

		}, "https://services.example/TC2/GetEventMetaDataEx", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<EventMetaDataExResult>()
		{
			public EventMetaDataExResult Func() throws Exception
			{
				return GetEventMetaDataEx(SessionID, LocationID, AdditionalInput);
			}
		}, "GetEventMetaDataEx");
	}

	/**
	 * Same request shape as GetEventMetaDataEx. The reply is read from
	 * "GetEventMetaDataExV1Result", so copying the ProcessResult of another variant would read the
	 * wrong element.
	 */
	public EventMetaDataExResult GetEventMetaDataExV1(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EventMetaDataExResult) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataExV1", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);

				PropertyInfo additionalInputInfo = a_2.i(request, locationIdInfo);
				additionalInputInfo.namespace = "https://services.example/TC2/";
				additionalInputInfo.name = "AdditionalInput";
				additionalInputInfo.type = PropertyInfo.STRING_CLASS;
				additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				request.addProperty(additionalInputInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				// The result element carries the V1 suffix: "GetEventMetaDataExV1" + "Result".
				return (EventMetaDataExResult) getResult(EventMetaDataExResult.class, tag, "GetEventMetaDataExV1Result", envolope);
			}

		}, "https://services.example/TC2/GetEventMetaDataExV1", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExV1Async(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<EventMetaDataExResult>()
		{
			public EventMetaDataExResult Func() throws Exception
			{
				return GetEventMetaDataExV1(SessionID, LocationID, AdditionalInput);
			}
		}, "GetEventMetaDataExV1");
	}

	/**
	 * Same request shape and return type as V1. Action and result element use
	 * "GetEventMetaDataExV2".
	 */
	public EventMetaDataExResult GetEventMetaDataExV2(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EventMetaDataExResult) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventMetaDataExV2", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);

				PropertyInfo additionalInputInfo = a_2.i(request, locationIdInfo);
				additionalInputInfo.namespace = "https://services.example/TC2/";
				additionalInputInfo.name = "AdditionalInput";
				additionalInputInfo.type = PropertyInfo.STRING_CLASS;
				additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				request.addProperty(additionalInputInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				// The result element carries the V2 suffix: "GetEventMetaDataExV2" + "Result".
				return (EventMetaDataExResult) getResult(EventMetaDataExResult.class, tag, "GetEventMetaDataExV2Result", envolope);
			}

		}, "https://services.example/TC2/GetEventMetaDataExV2", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<EventMetaDataExResult>> GetEventMetaDataExV2Async(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<EventMetaDataExResult>()
		{
			public EventMetaDataExResult Func() throws Exception
			{
				return GetEventMetaDataExV2(SessionID, LocationID, AdditionalInput);
			}
		}, "GetEventMetaDataExV2");
	}

	/**
	 * This operation names its parameters "SessionId" and "EventRecordId". XML element names are
	 * case-sensitive, so they must not be aligned with the "SessionID" used elsewhere.
	 */
	public NotesResult GetEventNotes(final String SessionId, final Integer FilterClass, final Long EventRecordId) throws Exception
	{
		CallContext callContext = new CallContext();
		return (NotesResult) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventNotes", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				// Lower-case "Id", unlike the "SessionID" element in most other operations.
				sessionIdInfo.name = "SessionId";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionId == null ? m_2.l : SessionId);

				PropertyInfo filterClassInfo = a_2.i(request, sessionIdInfo);
				filterClassInfo.namespace = "https://services.example/TC2/";
				filterClassInfo.name = "FilterClass";
				// FilterClass is sent as an integer, while every id in this class is sent as a
				// long.
				filterClassInfo.type = PropertyInfo.INTEGER_CLASS;
				filterClassInfo.setValue(FilterClass);

				PropertyInfo eventRecordIdInfo = a_2.i(request, filterClassInfo);
				eventRecordIdInfo.namespace = "https://services.example/TC2/";
				eventRecordIdInfo.name = "EventRecordId";
				eventRecordIdInfo.type = PropertyInfo.LONG_CLASS;
				eventRecordIdInfo.setValue(EventRecordId);
				// Dropping this line leaves EventRecordId out of the request.
				request.addProperty(eventRecordIdInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (NotesResult) getResult(NotesResult.class, tag, "GetEventNotesResult", envolope);
			}

		}, "https://services.example/TC2/GetEventNotes", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<NotesResult>> GetEventNotesAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId)
	{
		return executeAsync(new Functions.IFunc<NotesResult>()
		{
			public NotesResult Func() throws Exception
			{
				return GetEventNotes(SessionId, FilterClass, EventRecordId);
			}
		}, "GetEventNotes");
	}

	/**
	 * Same three parameters as GetEventSummaryXML. The reply is decoded into
	 * SummaryConfiguredEventString from "GetEventSummaryResult".
	 */
	public SummaryConfiguredEventString GetEventSummary(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		return (SummaryConfiguredEventString) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventSummary", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);

				PropertyInfo additionalInputInfo = a_2.i(request, locationIdInfo);
				additionalInputInfo.namespace = "https://services.example/TC2/";
				additionalInputInfo.name = "AdditionalInput";
				additionalInputInfo.type = PropertyInfo.STRING_CLASS;
				additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				request.addProperty(additionalInputInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (SummaryConfiguredEventString) getResult(SummaryConfiguredEventString.class, tag, "GetEventSummaryResult", envolope);
			}

		}, "https://services.example/TC2/GetEventSummary", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SummaryConfiguredEventString>> GetEventSummaryAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<SummaryConfiguredEventString>()
		{
			public SummaryConfiguredEventString Func() throws Exception
			{
				return GetEventSummary(SessionID, LocationID, AdditionalInput);
			}
		}, "GetEventSummary");
	}

	/**
	 * Same request as GetEventSummary, but the reply is decoded into SummaryConfiguredEventXML
	 * from "GetEventSummaryXMLResult".
	 */
	public SummaryConfiguredEventXML GetEventSummaryXML(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception
	{
		CallContext callContext = new CallContext();
		return (SummaryConfiguredEventXML) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventSummaryXML", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionID";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionID == null ? m_2.l : SessionID);

				PropertyInfo locationIdInfo = a_2.i(request, sessionIdInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationID";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationID);

				PropertyInfo additionalInputInfo = a_2.i(request, locationIdInfo);
				additionalInputInfo.namespace = "https://services.example/TC2/";
				additionalInputInfo.name = "AdditionalInput";
				additionalInputInfo.type = PropertyInfo.STRING_CLASS;
				additionalInputInfo.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				request.addProperty(additionalInputInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (SummaryConfiguredEventXML) getResult(SummaryConfiguredEventXML.class, tag, "GetEventSummaryXMLResult", envolope);
			}

		}, "https://services.example/TC2/GetEventSummaryXML", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<SummaryConfiguredEventXML>> GetEventSummaryXMLAsync(final String SessionID, final Long LocationID, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<SummaryConfiguredEventXML>()
		{
			public SummaryConfiguredEventXML Func() throws Exception
			{
				return GetEventSummaryXML(SessionID, LocationID, AdditionalInput);
			}
		}, "GetEventSummaryXML");
	}

	/**
	 * Uses "SessionId" and "LocationId" in lower-case "Id" form, unlike GetEventMetaData's
	 * "SessionID" and "LocationID".
	 */
	public EventTypeFilterResult GetEventTypeFilter(final String SessionId, final Integer FilterClass, final Long LocationId) throws Exception
	{
		CallContext callContext = new CallContext();
		return (EventTypeFilterResult) execute(new IWcfMethod()
		{
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envolope = createEnvelope();
				SoapObject request = e_2.j("https://services.example/TC2/", "GetEventTypeFilter", envolope);

				PropertyInfo sessionIdInfo = new PropertyInfo();
				sessionIdInfo.namespace = "https://services.example/TC2/";
				sessionIdInfo.name = "SessionId";
				sessionIdInfo.type = PropertyInfo.STRING_CLASS;
				sessionIdInfo.setValue(SessionId == null ? m_2.l : SessionId);

				PropertyInfo filterClassInfo = a_2.i(request, sessionIdInfo);
				filterClassInfo.namespace = "https://services.example/TC2/";
				filterClassInfo.name = "FilterClass";
				filterClassInfo.type = PropertyInfo.INTEGER_CLASS;
				filterClassInfo.setValue(FilterClass);

				PropertyInfo locationIdInfo = a_2.i(request, filterClassInfo);
				locationIdInfo.namespace = "https://services.example/TC2/";
				locationIdInfo.name = "LocationId";
				locationIdInfo.type = PropertyInfo.LONG_CLASS;
				locationIdInfo.setValue(LocationId);
				// Dropping this line leaves LocationId out of the request.
				request.addProperty(locationIdInfo);

				return envolope;
			}

			public Object ProcessResult(ExtendedSoapSerializationEnvelope envolope, Object tag)
			{
				return (EventTypeFilterResult) getResult(EventTypeFilterResult.class, tag, "GetEventTypeFilterResult", envolope);
			}

		}, "https://services.example/TC2/GetEventTypeFilter", callContext);
	}

	/**
	 * Like the other wrappers, the name passed to executeAsync matches the synchronous operation
	 * it runs.
	 */
	public AsyncTask<Void, Void, OperationResult<EventTypeFilterResult>> GetEventTypeFilterAsync(final String SessionId, final Integer FilterClass, final Long LocationId)
	{
		return executeAsync(new Functions.IFunc<EventTypeFilterResult>()
		{
			public EventTypeFilterResult Func() throws Exception
			{
				return GetEventTypeFilter(SessionId, FilterClass, LocationId);
			}
		}, "GetEventTypeFilter");
	}

}
