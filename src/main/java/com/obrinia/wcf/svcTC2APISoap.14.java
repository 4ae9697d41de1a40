package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import android.support.v4.media.a_2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP service. Every operation comes in two forms: a blocking method that
 * throws on failure, and an ...Async method that wraps the blocking one in an AsyncTask producing
 * an OperationResult.
 */
public class svcTC2APISoap {

	/**
	 * Each operation supplies one of these. CreateSoapEnvelope builds the request and
	 * ProcessResult turns the raw result into the typed result that the caller casts.
	 */
	public interface IWcfMethod {
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
	}
	
	public EventsResult GetEvents(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final java.lang.Long EventTypeFilter
,final java.lang.Boolean ShowHidden
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
 ) throws java.lang.Exception  {
		// Each invocation creates its own CallContext and gives it only to execute, so concurrent
		// calls never share one.
		CallContext context = new CallContext();
		return (EventsResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Create Envelope
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Create request
				SoapObject _request = e_2.j("https://services.provider.example/TC2/", "GetEvents", envelope);
				
				// ksoap2 writes a SoapObject's properties in the order they are added. This
				// sequence follows the Java parameter order, so moving a block changes the element
				// order of the request.
				PropertyInfo pi = new PropertyInfo();
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SessionId";
					pi.type = PropertyInfo.STRING_CLASS;
					// A null String is replaced with m_2.l before it is set. The Integer, Long and
					// Boolean parameters below get no such replacement, so a null among them
					// reaches setValue unchanged.
					pi.setValue(SessionId !=null ? SessionId : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "FilterClass";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(FilterClass);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LocationId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LocationId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DeviceId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(DeviceId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "MaxRecords";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(MaxRecords);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EventTypeFilter";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(EventTypeFilter);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "ShowHidden";
					pi.type = PropertyInfo.BOOLEAN_CLASS;
					pi.setValue(ShowHidden);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "StartDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(StartDateTime !=null ? StartDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EndDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(EndDateTime !=null ? EndDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DateFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(DateFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "TimeFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(TimeFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SortOrder";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(SortOrder);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LastEventIdReceived";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LastEventIdReceived);
				// The last PropertyInfo is not passed through a_2.i like the ones before it; it
				// goes to _request.addProperty here. Any parameter appended after
				// LastEventIdReceived has to take over this closing call.
				_request.addProperty(pi);
				

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				// The response element is the operation name plus "Result", e.g. "GetEvents" gives
				// "GetEventsResult". It must change whenever the operation name passed to e_2.j
				// changes.
				return (EventsResult)getResult(EventsResult.class,result,"GetEventsResult",env);
			}

		}, "https://services.provider.example/TC2/GetEvents",context);
	}

	public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsAsync(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final java.lang.Long EventTypeFilter
,final java.lang.Boolean ShowHidden
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
 ) {
		// Func only calls the blocking GetEvents with the same arguments in the same order. The
		// label "GetEvents" matches the SOAP operation name.
		return executeAsync(new Functions.IFunc<EventsResult>() {
			@Override
			public EventsResult Func() throws Exception {
				return GetEvents(SessionId, FilterClass
,LocationId
,DeviceId
,MaxRecords
,EventTypeFilter
,ShowHidden
,StartDateTime
,EndDateTime
,DateFormat
,TimeFormat
,SortOrder
,LastEventIdReceived
 );
			}
		}, "GetEvents");
	}

	/**
	 * This differs from GetEvents in two ways. EventTypeFilter, a single Long, becomes
	 * EventTypeFilterList, an ArrayOfInt. ShowLocked is inserted right after ShowHidden.
	 */
	public EventsResult GetEventsEx(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final ArrayOfInt EventTypeFilterList
,final java.lang.Boolean ShowHidden
,final java.lang.Boolean ShowLocked
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
 ) throws java.lang.Exception  {
		CallContext context = new CallContext();
		return (EventsResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Create Envelope
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// add known types
				envelope.addMapping("https://services.provider.example/TC2/", "EventTypeFilterList", ArrayOfInt.class);
 

				// Create request
				SoapObject _request = e_2.j("https://services.provider.example/TC2/", "GetEventsEx", envelope);
				
				PropertyInfo pi = new PropertyInfo();
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SessionId";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(SessionId !=null ? SessionId : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "FilterClass";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(FilterClass);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LocationId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LocationId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DeviceId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(DeviceId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "MaxRecords";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(MaxRecords);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EventTypeFilterList";
					pi.type = PropertyInfo.VECTOR_CLASS;
					// The VECTOR_CLASS type goes together with the ArrayOfInt mapping registered
					// for this element name above. A null list is replaced with m_2.l, just as the
					// String parameters are.
					pi.setValue(EventTypeFilterList !=null ? EventTypeFilterList : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "ShowHidden";
					pi.type = PropertyInfo.BOOLEAN_CLASS;
					pi.setValue(ShowHidden);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "ShowLocked";
					pi.type = PropertyInfo.BOOLEAN_CLASS;
					pi.setValue(ShowLocked);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "StartDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(StartDateTime !=null ? StartDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EndDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(EndDateTime !=null ? EndDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DateFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(DateFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "TimeFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(TimeFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SortOrder";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(SortOrder);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LastEventIdReceived";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LastEventIdReceived);
				// The last PropertyInfo is handed to _request.addProperty here rather than through
				// a_2.i. A parameter added after LastEventIdReceived must move this call below it.
				_request.addProperty(pi);
				

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				// Here the element is "GetEventsEx" plus "Result" = "GetEventsExResult".
				return (EventsResult)getResult(EventsResult.class,result,"GetEventsExResult",env);
			}

		}, "https://services.provider.example/TC2/GetEventsEx",context);
	}

	public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsExAsync(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final ArrayOfInt EventTypeFilterList
,final java.lang.Boolean ShowHidden
,final java.lang.Boolean ShowLocked
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
 ) {
		// Delegates to the blocking GetEventsEx. The argument order must stay identical to that
		// method's signature, because most neighbouring parameters share a type and a swap would
		// still compile.
		return executeAsync(new Functions.IFunc<EventsResult>() {
			@Override
			public EventsResult Func() throws Exception {
				return GetEventsEx(SessionId, FilterClass
,LocationId
,DeviceId
,MaxRecords
,EventTypeFilterList
,ShowHidden
,ShowLocked
,StartDateTime
,EndDateTime
,DateFormat
,TimeFormat
,SortOrder
,LastEventIdReceived
 );
			}
		}, "GetEventsEx");
	}

	/**
	 * This takes the same parameters as GetEventsEx and adds PartitionID as the final argument.
	 */
	public EventsResult GetEventsEx_V1(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final ArrayOfInt EventTypeFilterList
,final java.lang.Boolean ShowHidden
,final java.lang.Boolean ShowLocked
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
,final ArrayOfInt PartitionID
 ) throws java.lang.Exception  {
		CallContext context = new CallContext();
		return (EventsResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Create Envelope
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// add known types
				envelope.addMapping("https://services.provider.example/TC2/", "EventTypeFilterList", ArrayOfInt.class);
				// PartitionID needs its own mapping even though it uses the same ArrayOfInt class
				// as EventTypeFilterList, because each mapping is keyed by element name.
				envelope.addMapping("https://services.provider.example/TC2/", "PartitionID", ArrayOfInt.class);
 

				// Create request
				SoapObject _request = e_2.j("https://services.provider.example/TC2/", "GetEventsEx_V1", envelope);
				
				PropertyInfo pi = new PropertyInfo();
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SessionId";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(SessionId !=null ? SessionId : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "FilterClass";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(FilterClass);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LocationId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LocationId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DeviceId";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(DeviceId);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "MaxRecords";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(MaxRecords);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EventTypeFilterList";
					pi.type = PropertyInfo.VECTOR_CLASS;
					pi.setValue(EventTypeFilterList !=null ? EventTypeFilterList : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "ShowHidden";
					pi.type = PropertyInfo.BOOLEAN_CLASS;
					pi.setValue(ShowHidden);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "ShowLocked";
					pi.type = PropertyInfo.BOOLEAN_CLASS;
					pi.setValue(ShowLocked);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "StartDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(StartDateTime !=null ? StartDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "EndDateTime";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(EndDateTime !=null ? EndDateTime : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "DateFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(DateFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "TimeFormat";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(TimeFormat);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SortOrder";
					pi.type = PropertyInfo.INTEGER_CLASS;
					pi.setValue(SortOrder);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LastEventIdReceived";
					pi.type = PropertyInfo.LONG_CLASS;
					pi.setValue(LastEventIdReceived);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "PartitionID";
					pi.type = PropertyInfo.VECTOR_CLASS;
					pi.setValue(PartitionID !=null ? PartitionID : m_2.l);
				// PartitionID is the last element of GetEventsEx_V1 and is closed with
				// addProperty. The two ArrayOfInt parameters sit at different positions:
				// EventTypeFilterList is sixth and PartitionID is fourteenth.
				_request.addProperty(pi);
				

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				// Here the element is "GetEventsEx_V1" plus "Result" = "GetEventsEx_V1Result".
				return (EventsResult)getResult(EventsResult.class,result,"GetEventsEx_V1Result",env);
			}

		}, "https://services.provider.example/TC2/GetEventsEx_V1",context);
	}

	public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsEx_V1Async(final java.lang.String SessionId, final java.lang.Integer FilterClass
,final java.lang.Long LocationId
,final java.lang.Long DeviceId
,final java.lang.Integer MaxRecords
,final ArrayOfInt EventTypeFilterList
,final java.lang.Boolean ShowHidden
,final java.lang.Boolean ShowLocked
,final java.lang.String StartDateTime
,final java.lang.String EndDateTime
,final java.lang.Integer DateFormat
,final java.lang.Integer TimeFormat
,final java.lang.Integer SortOrder
,final java.lang.Long LastEventIdReceived
,final ArrayOfInt PartitionID
 ) {
		// Delegates to the blocking GetEventsEx_V1, passing the arguments in signature order.
		return executeAsync(new Functions.IFunc<EventsResult>() {
			@Override
			public EventsResult Func() throws Exception {
				return GetEventsEx_V1(SessionId, FilterClass
,LocationId
,DeviceId
,MaxRecords
,EventTypeFilterList
,ShowHidden
,ShowLocked
,StartDateTime
,EndDateTime
,DateFormat
,TimeFormat
,SortOrder
,LastEventIdReceived
,PartitionID
 );
			}
		}, "GetEventsEx_V1");
	}

	/**
	 * MAC and SessionID are both Strings, so passing them swapped still compiles. Of the two, MAC
	 * is written first in the request.
	 */
	public CameraFirmwareListResult GetFirmwareList(final java.lang.String MAC
,final java.lang.String SessionID
 ) throws java.lang.Exception  {
		CallContext context = new CallContext();
		return (CameraFirmwareListResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Create Envelope
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Create request
				SoapObject _request = e_2.j("https://services.provider.example/TC2/", "GetFirmwareList", envelope);
				
				PropertyInfo pi = new PropertyInfo();
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "MAC";
					pi.type = PropertyInfo.STRING_CLASS;
					// A null MAC or SessionID is replaced with m_2.l, the same as the other String
					// parameters.
					pi.setValue(MAC !=null ? MAC : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SessionID";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(SessionID !=null ? SessionID : m_2.l);
				_request.addProperty(pi);
				

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (CameraFirmwareListResult)getResult(CameraFirmwareListResult.class,result,"GetFirmwareListResult",env);
			}

		}, "https://services.provider.example/TC2/GetFirmwareList",context);
	}

	public AsyncTask<Void, Void, OperationResult<CameraFirmwareListResult>> GetFirmwareListAsync(final java.lang.String MAC
,final java.lang.String SessionID
 ) {
		// Delegates to the blocking GetFirmwareList under the label "GetFirmwareList".
		return executeAsync(new Functions.IFunc<CameraFirmwareListResult>() {
			@Override
			public CameraFirmwareListResult Func() throws Exception {
				return GetFirmwareList(MAC
,SessionID
 );
			}
		}, "GetFirmwareList");
	}

	/**
	 * SessionID comes first here, before LocationID. The capitalisation of "SessionID" has to
	 * match this operation's element name, which differs from the "SessionId" used by GetEvents.
	 */
	public ForecastWeatherResult GetForecastWeather(final java.lang.String SessionID
,final java.lang.Long LocationID
 ) throws java.lang.Exception  {
		CallContext context = new CallContext();
		return (ForecastWeatherResult)execute(new IWcfMethod(){
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				// Create Envelope
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Create request
				SoapObject _request = e_2.j("https://services.provider.example/TC2/", "GetForecastWeather", envelope);
				
				PropertyInfo pi = new PropertyInfo();
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "SessionID";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(SessionID !=null ? SessionID : m_2.l);
				
				pi = a_2.i(_request,pi);
					pi.namespace ="https://services.provider.example/TC2/";
					pi.name = "LocationID";
					pi.type = PropertyInfo.LONG_CLASS;
					// A null LocationID is passed to setValue as is. It is the last property, so
					// it is closed with addProperty.
					pi.setValue(LocationID);
				_request.addProperty(pi);
				

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (ForecastWeatherResult)getResult(ForecastWeatherResult.class,result,"GetForecastWeatherResult",env);
			}

		}, "https://services.provider.example/TC2/GetForecastWeather",context);
	}

	public AsyncTask<Void, Void, OperationResult<ForecastWeatherResult>> GetForecastWeatherAsync(final java.lang.String SessionID
,final java.lang.Long LocationID
 ) {
		// Delegates to the blocking GetForecastWeather under the label "GetForecastWeather".
		return executeAsync(new Functions.IFunc<ForecastWeatherResult>() {
			@Override
			public ForecastWeatherResult Func() throws Exception {
				return GetForecastWeather(SessionID
,LocationID
 );
			}
		}, "GetForecastWeather");
	}

}
