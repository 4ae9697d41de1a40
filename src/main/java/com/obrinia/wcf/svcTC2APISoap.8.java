package com.obrinia.wcf;

import android.os.AsyncTask;
import android.support.v4.media.a_2;

import androidx.activity.e_2;

import org.ksoap2.serialization.SoapPrimitive;

import soap.CallContext;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that builds the request
 * and types the response, plus an Async variant that wraps the blocking one.
 */
public class svcTC2APISoap {

    /**
     * Splits an operation into two steps: building its request envelope, and turning the raw
     * response into the typed result that the caller casts to.
     */
    public interface IWcfMethod {
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    ///====EventTypeFilter===
    public EventTypeFilterResult GetAllEventTypeFilter(String SessionId, Integer FilterClass,
                                                       Long LocationId) throws Exception {
        // A new CallContext is made on every invocation, so no context is shared between calls.
        CallContext context = new CallContext();

        // The SOAP action passed to execute is the namespace followed by the operation name. It
        // must name the same operation as the request built below.
        return (EventTypeFilterResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                // The envelope is built inside CreateSoapEnvelope, so each time this method runs
                // it starts from a new envelope.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // creates the request object for the envelope
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllEventTypeFilter", envelope);

                // Only the first parameter is constructed directly. Each later PropertyInfo comes
                // back from a_2.i, called with the request and the previous property.
                org.ksoap2.serialization.PropertyInfo SessionIdPI = new org.ksoap2.serialization.PropertyInfo();
                // Every parameter repeats the namespace string given to the request. Changing one
                // copy without the others puts them out of step.
                SessionIdPI.setNamespace("https://services.example/TC2/");
                // Element names are sent exactly as spelled. This operation uses "SessionId",
                // while the notification, RSI and sensor operations use "SessionID".
                SessionIdPI.setName("SessionId");
                SessionIdPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                // A null String is never set directly; SoapPrimitive.l is set in its place. Boxed
                // Integer, Long and Boolean values are set as given, null included.
                SessionIdPI.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                // adds the property to the request and returns a fresh one
                org.ksoap2.serialization.PropertyInfo FilterClassPI = a_2.i(request, SessionIdPI);
                FilterClassPI.setNamespace("https://services.example/TC2/");
                FilterClassPI.setName("FilterClass");
                FilterClassPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                // The declared type constant must agree with the Java type of the value:
                // INTEGER_CLASS with Integer, LONG_CLASS with Long.
                FilterClassPI.setValue(FilterClass);
                org.ksoap2.serialization.PropertyInfo LocationIdPI = a_2.i(request, FilterClassPI);
                LocationIdPI.setNamespace("https://services.example/TC2/");
                LocationIdPI.setName("LocationId");
                LocationIdPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIdPI.setValue(LocationId);
                // The last property goes to request.d instead of the chain. A parameter added at
                // the end must be chained from LocationIdPI, and this call moved to the new last
                // property.
                request.d(LocationIdPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response is looked up under the operation name plus "Result". If getResult
                // returns any other type, the cast throws ClassCastException.
                return (EventTypeFilterResult) getResult(EventTypeFilterResult.class, result, "GetAllEventTypeFilterResult", envelope);
            }
        }, "https://services.example/TC2/GetAllEventTypeFilter", context);

    }

    /**
     * Returns the task from executeAsync. The typed value or failure is delivered wrapped in
     * OperationResult, not thrown from this method.
     */
    public AsyncTask<Void, Void, OperationResult<EventTypeFilterResult>> GetAllEventTypeFilterAsync(final String SessionId,
                                                                                                     final Integer FilterClass, final Long LocationId) {
        // The anonymous IFunc captures the arguments, which is why every parameter of the Async
        // method is final.
        return executeAsync(new Functions.IFunc<EventTypeFilterResult>() {
                                 @Override
                                 public EventTypeFilterResult Func() throws Exception {
                                     // All work happens in the blocking method; the Async variant
                                     // adds no parameter handling of its own.
                                     return GetAllEventTypeFilter(SessionId, FilterClass, LocationId);
                                 }
                             }
                , "GetAllEventTypeFilter");
    }

    ///====Events===
    public EventsResult GetAllEvents(String SessionId, Integer FilterClass, Long LocationId,
                                     Long DeviceId, Integer MaxRecords, Long EventTypeFilter, Boolean ShowHidden, String StartDateTime,
                                     String EndDateTime, Integer DateFormat, Integer TimeFormat, Integer SortOrder,
                                     Long LastEventIdReceived) throws Exception {
        CallContext context = new CallContext();

        return (EventsResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // "GetAllEvents" here must match the operation at the end of the SOAP action
                // passed to execute below.
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllEvents", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIdPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIdPI.setNamespace("https://services.example/TC2/");
                SessionIdPI.setName("SessionId");
                SessionIdPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIdPI.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo FilterClassPI = a_2.i(request, SessionIdPI);
                FilterClassPI.setNamespace("https://services.example/TC2/");
                FilterClassPI.setName("FilterClass");
                FilterClassPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                FilterClassPI.setValue(FilterClass);
                org.ksoap2.serialization.PropertyInfo LocationIdPI = a_2.i(request, FilterClassPI);
                LocationIdPI.setNamespace("https://services.example/TC2/");
                LocationIdPI.setName("LocationId");
                LocationIdPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIdPI.setValue(LocationId);
                org.ksoap2.serialization.PropertyInfo DeviceIdPI = a_2.i(request, LocationIdPI);
                DeviceIdPI.setNamespace("https://services.example/TC2/");
                DeviceIdPI.setName("DeviceId");
                DeviceIdPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                // DeviceId follows LocationId and has the same Long type. The compiler cannot
                // catch the two being swapped at a call site.
                DeviceIdPI.setValue(DeviceId);
                org.ksoap2.serialization.PropertyInfo MaxRecordsPI = a_2.i(request, DeviceIdPI);
                MaxRecordsPI.setNamespace("https://services.example/TC2/");
                MaxRecordsPI.setName("MaxRecords");
                MaxRecordsPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                // MaxRecords is sent unchanged. Nothing here bounds it or rejects zero or negative
                // values.
                MaxRecordsPI.setValue(MaxRecords);
                org.ksoap2.serialization.PropertyInfo EventTypeFilterPI = a_2.i(request, MaxRecordsPI);
                EventTypeFilterPI.setNamespace("https://services.example/TC2/");
                EventTypeFilterPI.setName("EventTypeFilter");
                EventTypeFilterPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                EventTypeFilterPI.setValue(EventTypeFilter);
                org.ksoap2.serialization.PropertyInfo ShowHiddenPI = a_2.i(request, EventTypeFilterPI);
                ShowHiddenPI.setNamespace("https://services.example/TC2/");
                ShowHiddenPI.setName("ShowHidden");
                ShowHiddenPI.setType(org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS);
                // ShowHidden is a boxed Boolean, so a null from the caller is set as null rather
                // than defaulting to false.
                ShowHiddenPI.setValue(ShowHidden);
                org.ksoap2.serialization.PropertyInfo StartDateTimePI = a_2.i(request, ShowHiddenPI);
                StartDateTimePI.setNamespace("https://services.example/TC2/");
                StartDateTimePI.setName("StartDateTime");
                StartDateTimePI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                // Dates travel as plain strings and are neither parsed nor checked here. Their
                // format is entirely up to the caller; a null becomes SoapPrimitive.l.
                StartDateTimePI.setValue(StartDateTime != null ? StartDateTime : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo EndDateTimePI = a_2.i(request, StartDateTimePI);
                EndDateTimePI.setNamespace("https://services.example/TC2/");
                EndDateTimePI.setName("EndDateTime");
                EndDateTimePI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                EndDateTimePI.setValue(EndDateTime != null ? EndDateTime : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo DateFormatPI = a_2.i(request, EndDateTimePI);
                DateFormatPI.setNamespace("https://services.example/TC2/");
                DateFormatPI.setName("DateFormat");
                DateFormatPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                // DateFormat and TimeFormat are integers passed through without validation.
                DateFormatPI.setValue(DateFormat);
                org.ksoap2.serialization.PropertyInfo TimeFormatPI = a_2.i(request, DateFormatPI);
                TimeFormatPI.setNamespace("https://services.example/TC2/");
                TimeFormatPI.setName("TimeFormat");
                TimeFormatPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                TimeFormatPI.setValue(TimeFormat);
                org.ksoap2.serialization.PropertyInfo SortOrderPI = a_2.i(request, TimeFormatPI);
                SortOrderPI.setNamespace("https://services.example/TC2/");
                SortOrderPI.setName("SortOrder");
                SortOrderPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                // SortOrder is passed through as given; no range is enforced here.
                SortOrderPI.setValue(SortOrder);
                org.ksoap2.serialization.PropertyInfo LastEventIdReceivedPI = a_2.i(request, SortOrderPI);
                LastEventIdReceivedPI.setNamespace("https://services.example/TC2/");
                LastEventIdReceivedPI.setName("LastEventIdReceived");
                LastEventIdReceivedPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                // LastEventIdReceived is the final element of this request. It is a Long and may
                // be null.
                LastEventIdReceivedPI.setValue(LastEventIdReceived);
                request.d(LastEventIdReceivedPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // GetAllEvents and GetAllLiveEvents both produce EventsResult. Only the element
                // name given to getResult differs between them.
                return (EventsResult) getResult(EventsResult.class, result, "GetAllEventsResult", envelope);
            }
        }, "https://services.example/TC2/GetAllEvents", context);

    }

    /**
     * Same thirteen parameters, in the same order, as GetAllEvents.
     */
    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetAllEventsAsync(final String SessionId,
                                                                                   final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords,
                                                                                   final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime,
                                                                                   final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder,
                                                                                   final Long LastEventIdReceived) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
                                 @Override
                                 public EventsResult Func() throws Exception {
                                     // Arguments are forwarded positionally. Several neighbours
                                     // share a type (Long, Long; Integer, Integer, Integer), so an
                                     // order slip still compiles.
                                     return GetAllEvents(SessionId, FilterClass, LocationId, DeviceId, MaxRecords,
                                             EventTypeFilter, ShowHidden, StartDateTime, EndDateTime, DateFormat, TimeFormat,
                                             SortOrder, LastEventIdReceived);
                                 }
                             }
                , "GetAllEvents");
    }

    ///====LiveEvents===
    public EventsResult GetAllLiveEvents(String SessionId, Long LocationId, Long LastEventIdReceived,
                                         Integer MaxRecords, Integer DateFormat, Integer TimeFormat) throws Exception {
        // Parameter order differs from GetAllEvents. Here LastEventIdReceived comes right after
        // LocationId, and MaxRecords follows it.
        CallContext context = new CallContext();

        return (EventsResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // This operation has no FilterClass, DeviceId, EventTypeFilter, ShowHidden, date
                // range or SortOrder elements.
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllLiveEvents", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIdPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIdPI.setNamespace("https://services.example/TC2/");
                SessionIdPI.setName("SessionId");
                SessionIdPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIdPI.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo LocationIdPI = a_2.i(request, SessionIdPI);
                LocationIdPI.setNamespace("https://services.example/TC2/");
                LocationIdPI.setName("LocationId");
                LocationIdPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIdPI.setValue(LocationId);
                // LastEventIdReceived is the third element here, not the last as in GetAllEvents.
                org.ksoap2.serialization.PropertyInfo LastEventIdReceivedPI = a_2.i(request, LocationIdPI);
                LastEventIdReceivedPI.setNamespace("https://services.example/TC2/");
                LastEventIdReceivedPI.setName("LastEventIdReceived");
                LastEventIdReceivedPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LastEventIdReceivedPI.setValue(LastEventIdReceived);
                org.ksoap2.serialization.PropertyInfo MaxRecordsPI = a_2.i(request, LastEventIdReceivedPI);
                MaxRecordsPI.setNamespace("https://services.example/TC2/");
                MaxRecordsPI.setName("MaxRecords");
                MaxRecordsPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                MaxRecordsPI.setValue(MaxRecords);
                org.ksoap2.serialization.PropertyInfo DateFormatPI = a_2.i(request, MaxRecordsPI);
                DateFormatPI.setNamespace("https://services.example/TC2/");
                DateFormatPI.setName("DateFormat");
                DateFormatPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                DateFormatPI.setValue(DateFormat);
                org.ksoap2.serialization.PropertyInfo TimeFormatPI = a_2.i(request, DateFormatPI);
                TimeFormatPI.setNamespace("https://services.example/TC2/");
                TimeFormatPI.setName("TimeFormat");
                TimeFormatPI.setType(org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS);
                TimeFormatPI.setValue(TimeFormat);
                // TimeFormat is the final element, so it goes to request.d.
                request.d(TimeFormatPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The response is typed as EventsResult and read from "GetAllLiveEventsResult".
                return (EventsResult) getResult(EventsResult.class, result, "GetAllLiveEventsResult", envelope);
            }
        }, "https://services.example/TC2/GetAllLiveEvents", context);

    }

    public AsyncTask<Void, Void, OperationResult<EventsResult>> GetAllLiveEventsAsync(final String SessionId,
                                                                                       final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords,
                                                                                       final Integer DateFormat, final Integer TimeFormat) {
        return executeAsync(new Functions.IFunc<EventsResult>() {
                                 @Override
                                 public EventsResult Func() throws Exception {
                                     // Forwarding order must follow this method's own signature,
                                     // not the GetAllEvents one.
                                     return GetAllLiveEvents(SessionId, LocationId, LastEventIdReceived, MaxRecords,
                                             DateFormat, TimeFormat);
                                 }
                             }
                , "GetAllLiveEvents");
    }

    ///====NotificationConditionalStates===
    public NotificationConditionalStateResult GetAllNotificationConditionalStates(String SessionID,
                                                                                  Long LocationID, String AdditionalInput) throws Exception {
        // From here on the parameter names end in "ID", matching the element names sent.
        CallContext context = new CallContext();

        return (NotificationConditionalStateResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllNotificationConditionalStates", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIDPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIDPI.setNamespace("https://services.example/TC2/");
                // The element is "SessionID", not "SessionId". The service sees the two spellings
                // as different names.
                SessionIDPI.setName("SessionID");
                SessionIDPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIDPI.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo LocationIDPI = a_2.i(request, SessionIDPI);
                LocationIDPI.setNamespace("https://services.example/TC2/");
                // The element is "LocationID", again with the "ID" spelling.
                LocationIDPI.setName("LocationID");
                LocationIDPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIDPI.setValue(LocationID);
                org.ksoap2.serialization.PropertyInfo AdditionalInputPI = a_2.i(request, LocationIDPI);
                AdditionalInputPI.setNamespace("https://services.example/TC2/");
                AdditionalInputPI.setName("AdditionalInput");
                AdditionalInputPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                // AdditionalInput follows the String null rule: null is replaced by
                // SoapPrimitive.l.
                AdditionalInputPI.setValue(AdditionalInput != null ? AdditionalInput : SoapPrimitive.l);
                request.d(AdditionalInputPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result element name is the operation name plus "Result".
                return (NotificationConditionalStateResult) getResult(NotificationConditionalStateResult.class, result, "GetAllNotificationConditionalStatesResult", envelope);
            }
        }, "https://services.example/TC2/GetAllNotificationConditionalStates", context);

    }

    public AsyncTask<Void, Void, OperationResult<NotificationConditionalStateResult>> GetAllNotificationConditionalStatesAsync(final String SessionID,
                                                                                                                                final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<NotificationConditionalStateResult>() {
                                 @Override
                                 public NotificationConditionalStateResult Func() throws Exception {
                                     return GetAllNotificationConditionalStates(SessionID, LocationID, AdditionalInput);
                                 }
                             }
                , "GetAllNotificationConditionalStates");
    }

    ///====NotificationLists===
    public GetAllNotificationListsResults GetAllNotificationLists(String SessionID) throws Exception {
        // This operation takes a single parameter.
        CallContext context = new CallContext();

        return (GetAllNotificationListsResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllNotificationLists", envelope);

                // With only one parameter there is no chain; the property goes straight to
                // request.d.
                org.ksoap2.serialization.PropertyInfo SessionIDPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIDPI.setNamespace("https://services.example/TC2/");
                SessionIDPI.setName("SessionID");
                SessionIDPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIDPI.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                request.d(SessionIDPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The class is GetAllNotificationListsResults, plural, but the element looked up
                // is "GetAllNotificationListsResult", singular. Keep the element name as written
                // when renaming types.
                return (GetAllNotificationListsResults) getResult(GetAllNotificationListsResults.class, result, "GetAllNotificationListsResult", envelope);
            }
        }, "https://services.example/TC2/GetAllNotificationLists", context);

    }

    public AsyncTask<Void, Void, OperationResult<GetAllNotificationListsResults>> GetAllNotificationListsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<GetAllNotificationListsResults>() {
                                 @Override
                                 public GetAllNotificationListsResults Func() throws Exception {
                                     return GetAllNotificationLists(SessionID);
                                 }
                             }
                , "GetAllNotificationLists");
    }

    ///====NotificationSchedules===
    public NotificationScheduleResult GetAllNotificationSchedules(String SessionID, String AdditionalInput) throws Exception {
        CallContext context = new CallContext();

        return (NotificationScheduleResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Here SessionID and AdditionalInput are both Strings, so both go through the null
                // replacement.
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllNotificationSchedules", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIDPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIDPI.setNamespace("https://services.example/TC2/");
                SessionIDPI.setName("SessionID");
                SessionIDPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIDPI.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo AdditionalInputPI = a_2.i(request, SessionIDPI);
                AdditionalInputPI.setNamespace("https://services.example/TC2/");
                AdditionalInputPI.setName("AdditionalInput");
                AdditionalInputPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                AdditionalInputPI.setValue(AdditionalInput != null ? AdditionalInput : SoapPrimitive.l);
                // AdditionalInput is the final element and is passed to request.d.
                request.d(AdditionalInputPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result is typed as NotificationScheduleResult, singular, even though the
                // operation name is plural.
                return (NotificationScheduleResult) getResult(NotificationScheduleResult.class, result, "GetAllNotificationSchedulesResult", envelope);
            }
        }, "https://services.example/TC2/GetAllNotificationSchedules", context);

    }

    public AsyncTask<Void, Void, OperationResult<NotificationScheduleResult>> GetAllNotificationSchedulesAsync(final String SessionID,
                                                                                                                final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<NotificationScheduleResult>() {
                                 @Override
                                 public NotificationScheduleResult Func() throws Exception {
                                     return GetAllNotificationSchedules(SessionID, AdditionalInput);
                                 }
                             }
                , "GetAllNotificationSchedules");
    }

    ///====RSIDeviceStatus===
    public RSIDeviceStatusResults GetAllRSIDeviceStatus(String SessionID, Long LocationID) throws Exception {
        CallContext context = new CallContext();

        return (RSIDeviceStatusResults) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // RSIDeviceStatus and SensorsMaskStatus build identical request shapes; only the
                // operation name and result type differ.
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllRSIDeviceStatus", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIDPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIDPI.setNamespace("https://services.example/TC2/");
                SessionIDPI.setName("SessionID");
                SessionIDPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIDPI.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo LocationIDPI = a_2.i(request, SessionIDPI);
                LocationIDPI.setNamespace("https://services.example/TC2/");
                LocationIDPI.setName("LocationID");
                LocationIDPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIDPI.setValue(LocationID);
                request.d(LocationIDPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The class is RSIDeviceStatusResults, plural, while the element is
                // "GetAllRSIDeviceStatusResult", singular.
                return (RSIDeviceStatusResults) getResult(RSIDeviceStatusResults.class, result, "GetAllRSIDeviceStatusResult", envelope);
            }
        }, "https://services.example/TC2/GetAllRSIDeviceStatus", context);

    }

    public AsyncTask<Void, Void, OperationResult<RSIDeviceStatusResults>> GetAllRSIDeviceStatusAsync(final String SessionID,
                                                                                                      final Long LocationID) {
        return executeAsync(new Functions.IFunc<RSIDeviceStatusResults>() {
                                 @Override
                                 public RSIDeviceStatusResults Func() throws Exception {
                                     return GetAllRSIDeviceStatus(SessionID, LocationID);
                                 }
                             }
                , "GetAllRSIDeviceStatus");
    }

    ///====SensorsMaskStatus===
    public SensorEventResult GetAllSensorsMaskStatus(String SessionID, Long LocationID) throws Exception {
        CallContext context = new CallContext();

        return (SensorEventResult) execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The request has the same two elements as GetAllRSIDeviceStatus.
                org.ksoap2.serialization.SoapObject request = e_2.j("https://services.example/TC2/", "GetAllSensorsMaskStatus", envelope);

                org.ksoap2.serialization.PropertyInfo SessionIDPI = new org.ksoap2.serialization.PropertyInfo();
                SessionIDPI.setNamespace("https://services.example/TC2/");
                SessionIDPI.setName("SessionID");
                SessionIDPI.setType(org.ksoap2.serialization.PropertyInfo.STRING_CLASS);
                SessionIDPI.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
                org.ksoap2.serialization.PropertyInfo LocationIDPI = a_2.i(request, SessionIDPI);
                LocationIDPI.setNamespace("https://services.example/TC2/");
                LocationIDPI.setName("LocationID");
                LocationIDPI.setType(org.ksoap2.serialization.PropertyInfo.LONG_CLASS);
                LocationIDPI.setValue(LocationID);
                request.d(LocationIDPI);

                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result type is SensorEventResult, which does not follow the operation name.
                // Only the element string ties it to this call.
                return (SensorEventResult) getResult(SensorEventResult.class, result, "GetAllSensorsMaskStatusResult", envelope);
            }
        }, "https://services.example/TC2/GetAllSensorsMaskStatus", context);

    }

    /**
     * A thin wrapper. Failures surface through the returned task's OperationResult rather than as
     * a thrown exception here.
     */
    public AsyncTask<Void, Void, OperationResult<SensorEventResult>> GetAllSensorsMaskStatusAsync(final String SessionID,
                                                                                                   final Long LocationID) {
        return executeAsync(new Functions.IFunc<SensorEventResult>() {
                                 @Override
                                 public SensorEventResult Func() throws Exception {
                                     return GetAllSensorsMaskStatus(SessionID, LocationID);
                                 }
                             }
                , "GetAllSensorsMaskStatus");
    }


}
