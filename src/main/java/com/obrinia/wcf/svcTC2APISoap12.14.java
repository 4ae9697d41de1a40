package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP 1.2 operations. Each operation has a blocking method that builds its
 * request in an IWcfMethod and passes it to execute. Each also has an Async twin that only calls
 * the blocking method through executeAsync, so request-building changes belong in the blocking
 * method alone.
 */
public class svcTC2APISoap12 {
    /**
     * Blocking GetEvents call taking a single Long EventTypeFilter. Only the String arguments are
     * checked for null here; the boxed numbers and the Boolean are passed to setValue unchanged.
     */
    public EventsResult GetEvents(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) throws Exception {
        // A new CallContext is created for every call and handed to execute together with the SOAP
        // action.
        CallContext callContext = new CallContext();
        // The SOAP action given to execute is the service namespace followed by the operation
        // name. It has to change together with the request name and the result element name.
        return (EventsResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request;
                // The request element is named after the operation in the service namespace. Every
                // parameter below repeats the same namespace string, so a namespace change must
                // touch all of them.
                request = e_2.j("https://services.tc2api.example/TC2/", "GetEvents", envelope);
                PropertyInfo pi;
                pi = new PropertyInfo();
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                // A null session id is replaced by m_2.l instead of being set as null. The same
                // substitution is applied to every String and ArrayOfInt argument in this class.
                pi.setValue((SessionId != null) ? SessionId : m_2.l);
                // After each parameter, pi is reassigned from a_2.i(request, pi), and the next
                // block fills that returned object rather than a new PropertyInfo.
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                // No null substitution for Integer, Long or Boolean arguments: a null FilterClass
                // reaches setValue as null.
                pi.setValue(FilterClass);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LocationId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DeviceId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(DeviceId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "MaxRecords";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(MaxRecords);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EventTypeFilter";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(EventTypeFilter);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "ShowHidden";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(ShowHidden);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "StartDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((StartDateTime != null) ? StartDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EndDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((EndDateTime != null) ? EndDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DateFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(DateFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "TimeFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(TimeFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SortOrder";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(SortOrder);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LastEventIdReceived";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastEventIdReceived);
                // The last parameter goes through request.d rather than a_2.i, and pi is not
                // reassigned. To append a parameter, turn this call back into the a_2.i form and
                // end with request.d on the new last one.
                request.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult is told to read the operation name plus "Result". Renaming the
                // operation means renaming this string as well.
                return (EventsResult) getResult(EventsResult.class, result, "GetEventsResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/GetEvents", callContext);
    }

    /**
     * Non-blocking variant: returns the AsyncTask from executeAsync, whose OperationResult carries
     * the EventsResult produced by GetEvents. The arguments are final so the anonymous IFunc can
     * capture them.
     */
    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsAsync(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
            public EventsResult Func() throws Exception {
                // Arguments must stay in GetEvents' order. Several neighbours share a type
                // (Integer, Long, String), so a swap would still compile.
                return GetEvents(SessionId,FilterClass,LocationId,DeviceId,MaxRecords,EventTypeFilter,ShowHidden,StartDateTime,EndDateTime,DateFormat,TimeFormat,SortOrder,LastEventIdReceived);
            }
        }, "GetEvents");
    }

    /**
     * Like GetEvents, except the single Long EventTypeFilter becomes an ArrayOfInt list, and
     * ShowLocked is added right after ShowHidden.
     */
    public EventsResult GetEventsEx(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final ArrayOfInt EventTypeFilterList, final Boolean ShowHidden, final Boolean ShowLocked, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) throws Exception {
        CallContext callContext = new CallContext();
        return (EventsResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ArrayOfInt for the EventTypeFilterList element in this namespace
                // before the request is built. This gives the envelope a class for that element.
                envelope.addMapping("https://services.tc2api.example/TC2/", "EventTypeFilterList", ArrayOfInt.class);
                SoapObject request;
                request = e_2.j("https://services.tc2api.example/TC2/", "GetEventsEx", envelope);
                PropertyInfo pi;
                pi = new PropertyInfo();
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((SessionId != null) ? SessionId : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(FilterClass);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LocationId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DeviceId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(DeviceId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "MaxRecords";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(MaxRecords);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EventTypeFilterList";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // The list is typed VECTOR_CLASS, and a null list falls back to m_2.l just as the
                // strings do.
                pi.setValue((EventTypeFilterList != null) ? EventTypeFilterList : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "ShowHidden";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(ShowHidden);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "ShowLocked";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(ShowLocked);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "StartDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((StartDateTime != null) ? StartDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EndDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((EndDateTime != null) ? EndDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DateFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(DateFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "TimeFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(TimeFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SortOrder";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(SortOrder);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LastEventIdReceived";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastEventIdReceived);
                // LastEventIdReceived is last here too, so it takes the closing request.d.
                request.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads "GetEventsExResult", not "GetEventsResult"; each operation has its own
                // result element name.
                return (EventsResult) getResult(EventsResult.class, result, "GetEventsExResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/GetEventsEx", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsExAsync(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final ArrayOfInt EventTypeFilterList, final Boolean ShowHidden, final Boolean ShowLocked, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
            public EventsResult Func() throws Exception {
                return GetEventsEx(SessionId,FilterClass,LocationId,DeviceId,MaxRecords,EventTypeFilterList,ShowHidden,ShowLocked,StartDateTime,EndDateTime,DateFormat,TimeFormat,SortOrder,LastEventIdReceived);
            }
        }, "GetEventsEx");
    }

    /**
     * Same parameters as GetEventsEx, with an ArrayOfInt PartitionID appended after
     * LastEventIdReceived.
     */
    public EventsResult GetEventsEx_V1(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final ArrayOfInt EventTypeFilterList, final Boolean ShowHidden, final Boolean ShowLocked, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived, final ArrayOfInt PartitionID) throws Exception {
        CallContext callContext = new CallContext();
        return (EventsResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("https://services.tc2api.example/TC2/", "EventTypeFilterList", ArrayOfInt.class);
                // Each ArrayOfInt parameter gets its own mapping under its element name. A further
                // array parameter would need one as well.
                envelope.addMapping("https://services.tc2api.example/TC2/", "PartitionID", ArrayOfInt.class);
                SoapObject request;
                request = e_2.j("https://services.tc2api.example/TC2/", "GetEventsEx_V1", envelope);
                PropertyInfo pi;
                pi = new PropertyInfo();
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((SessionId != null) ? SessionId : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(FilterClass);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LocationId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LocationId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DeviceId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(DeviceId);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "MaxRecords";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(MaxRecords);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EventTypeFilterList";
                pi.type = PropertyInfo.VECTOR_CLASS;
                pi.setValue((EventTypeFilterList != null) ? EventTypeFilterList : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "ShowHidden";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(ShowHidden);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "ShowLocked";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.setValue(ShowLocked);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "StartDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((StartDateTime != null) ? StartDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "EndDateTime";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((EndDateTime != null) ? EndDateTime : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "DateFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(DateFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "TimeFormat";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(TimeFormat);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SortOrder";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.setValue(SortOrder);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LastEventIdReceived";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.setValue(LastEventIdReceived);
                // LastEventIdReceived is no longer last in this operation, so it goes through
                // a_2.i, and PartitionID takes the closing request.d.
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "PartitionID";
                pi.type = PropertyInfo.VECTOR_CLASS;
                // A null PartitionID is replaced by m_2.l, the same as EventTypeFilterList.
                pi.setValue((PartitionID != null) ? PartitionID : m_2.l);
                request.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (EventsResult) getResult(EventsResult.class, result, "GetEventsEx_V1Result", envelope);
            }
        }, "https://services.tc2api.example/TC2/GetEventsEx_V1", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetEventsEx_V1Async(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final ArrayOfInt EventTypeFilterList, final Boolean ShowHidden, final Boolean ShowLocked, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived, final ArrayOfInt PartitionID) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
            public EventsResult Func() throws Exception {
                return GetEventsEx_V1(SessionId,FilterClass,LocationId,DeviceId,MaxRecords,EventTypeFilterList,ShowHidden,ShowLocked,StartDateTime,EndDateTime,DateFormat,TimeFormat,SortOrder,LastEventIdReceived,PartitionID);
            }
        }, "GetEventsEx_V1");
    }

    /**
     * Unlike the event calls, MAC comes before the session id here, and the element is spelled
     * SessionID with a capital D.
     */
    public CameraFirmwareListResult GetFirmwareList(final String MAC, final String SessionID) throws Exception {
        CallContext callContext = new CallContext();
        return (CameraFirmwareListResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request;
                request = e_2.j("https://services.tc2api.example/TC2/", "GetFirmwareList", envelope);
                PropertyInfo pi;
                pi = new PropertyInfo();
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "MAC";
                pi.type = PropertyInfo.STRING_CLASS;
                // A null MAC is replaced by m_2.l like every other String argument.
                pi.setValue((MAC != null) ? MAC : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((SessionID != null) ? SessionID : m_2.l);
                request.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (CameraFirmwareListResult) getResult(CameraFirmwareListResult.class, result, "GetFirmwareListResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/GetFirmwareList", callContext);
    }

    public AsyncTask<Void, Void, OperationResult<CameraFirmwareListResult>> GetFirmwareListAsync(final String MAC, final String SessionID) {
        return executeAsync(new Functions.IFunc<CameraFirmwareListResult>() {
            public CameraFirmwareListResult Func() throws Exception {
                return GetFirmwareList(MAC,SessionID);
            }
        }, "GetFirmwareList");
    }

    /**
     * Session id first, then the location. Both element names end in a capital D here, unlike
     * SessionId and LocationId in the event calls.
     */
    public ForecastWeatherResult GetForecastWeather(final String SessionID, final Long LocationID) throws Exception {
        CallContext callContext = new CallContext();
        return (ForecastWeatherResult) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request;
                request = e_2.j("https://services.tc2api.example/TC2/", "GetForecastWeather", envelope);
                PropertyInfo pi;
                pi = new PropertyInfo();
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                pi.setValue((SessionID != null) ? SessionID : m_2.l);
                pi = a_2.i(request, pi);
                pi.namespace = "https://services.tc2api.example/TC2/";
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                // A null LocationID is set as null; only the String argument gets the m_2.l
                // fallback.
                pi.setValue(LocationID);
                request.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (ForecastWeatherResult) getResult(ForecastWeatherResult.class, result, "GetForecastWeatherResult", envelope);
            }
        }, "https://services.tc2api.example/TC2/GetForecastWeather", callContext);
    }

    /**
     * Non-blocking variant of GetForecastWeather; it only forwards both arguments in the same
     * order.
     */
    public AsyncTask<Void, Void, OperationResult<ForecastWeatherResult>> GetForecastWeatherAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<ForecastWeatherResult>() {
            public ForecastWeatherResult Func() throws Exception {
                return GetForecastWeather(SessionID,LocationID);
            }
        }, "GetForecastWeather");
    }

    /**
     * Each operation passes one of these to execute. CreateSoapEnvelope returns the fully built
     * request envelope, and ProcessResult turns the reply into the operation's typed result.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * Every implementation in this class treats the first argument as the envelope and the
         * second as the raw result, which is what getResult receives.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope result, Object state);
    }
}
