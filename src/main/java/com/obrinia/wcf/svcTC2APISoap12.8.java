package com.obrinia.wcf;

import android.os.AsyncTask;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP 1.2 operations. Each operation has a blocking method, which builds the
 * request and reads the reply, and an Async twin that runs the blocking method through
 * executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * Callback pair handed to execute for one call. CreateSoapEnvelope builds the outgoing
     * request, and ProcessResult turns the raw reply into the typed result.
     */
    public interface IWcfMethod {
        /**
         * Builds a new envelope holding exactly one request object, whose child properties are the
         * call's parameters.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Receives the envelope used for the call and the raw response object. Returns the typed
         * result that the public method then casts.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object response);
    }

    /**
     * Blocking call for GetAllEventTypeFilter. SessionId may be null; FilterClass and LocationId
     * are put into the request unchanged, with no null check.
     */
    public EventTypeFilterResult GetAllEventTypeFilter(final String SessionId, final Integer FilterClass, final Long LocationId) throws Exception {
        // Each call gets its own new context, so nothing carries over between calls through it.
        CallContext ctx = new CallContext();

        return (EventTypeFilterResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The namespace and operation name here must match the SOAP action passed to
                // execute below, or the request and the action name different operations.
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllEventTypeFilter");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionId= new PropertyInfo();
                // Every property repeats the request namespace, so the parameter elements are
                // qualified the same way as the operation element.
                __pi__SessionId.namespace="https://api.example/TC2/";
                __pi__SessionId.name="SessionId";
                __pi__SessionId.type= PropertyInfo.STRING_CLASS;

                // a missing string is sent as the SOAP null placeholder
                if (SessionId != null)
                    __pi__SessionId.setValue(SessionId);
                else
                    __pi__SessionId.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionId);
                // Properties are written in the order they are added, so keep this sequence the
                // same as the service's parameter order.
                PropertyInfo __pi__FilterClass= new PropertyInfo();
                __pi__FilterClass.namespace="https://api.example/TC2/";
                __pi__FilterClass.name="FilterClass";
                __pi__FilterClass.type= PropertyInfo.INTEGER_CLASS;

                // Unlike the string parameters, a null Integer is stored as is and gets no
                // placeholder substitution.
                __pi__FilterClass.setValue(FilterClass);
                request.addProperty(__pi__FilterClass);
                PropertyInfo __pi__LocationId= new PropertyInfo();
                __pi__LocationId.namespace="https://api.example/TC2/";
                __pi__LocationId.name="LocationId";
                __pi__LocationId.type= PropertyInfo.LONG_CLASS;

                __pi__LocationId.setValue(LocationId);
                request.addProperty(__pi__LocationId);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                // The reply is looked up under the element name "GetAllEventTypeFilterResult". It
                // must be spelled exactly as the service returns it, or no result is read.
                EventTypeFilterResult result= (EventTypeFilterResult)getResult(EventTypeFilterResult.class, ___result, "GetAllEventTypeFilterResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllEventTypeFilter", ctx);
    }

    /**
     * Asynchronous form of GetAllEventTypeFilter. The parameters are final because the anonymous
     * callback captures them and uses them when it runs.
     */
    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.EventTypeFilterResult>> GetAllEventTypeFilterAsync(final String SessionId, final Integer FilterClass, final Long LocationId) {
        return executeAsync(new Functions.IFunc<EventTypeFilterResult>()
        {
            @Override
            public EventTypeFilterResult Func() throws Exception {
                // Delegates to the blocking method, so the request is built the same way in both
                // forms, and any exception it throws is what executeAsync receives.
                return GetAllEventTypeFilter(SessionId, FilterClass, LocationId);
            }
        }, "GetAllEventTypeFilter");
    }

    /**
     * Blocking call for GetAllEvents with thirteen parameters. The three strings get the null
     * placeholder. The Integer, Long and Boolean parameters are put into the request unchanged, so
     * a null one goes out as null.
     */
    public EventsResult GetAllEvents(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) throws Exception {
        CallContext ctx = new CallContext();

        return (EventsResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllEvents");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionId= new PropertyInfo();
                __pi__SessionId.namespace="https://api.example/TC2/";
                __pi__SessionId.name="SessionId";
                __pi__SessionId.type= PropertyInfo.STRING_CLASS;

                if (SessionId != null)
                    __pi__SessionId.setValue(SessionId);
                else
                    __pi__SessionId.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionId);
                PropertyInfo __pi__FilterClass= new PropertyInfo();
                __pi__FilterClass.namespace="https://api.example/TC2/";
                __pi__FilterClass.name="FilterClass";
                __pi__FilterClass.type= PropertyInfo.INTEGER_CLASS;

                __pi__FilterClass.setValue(FilterClass);
                request.addProperty(__pi__FilterClass);
                PropertyInfo __pi__LocationId= new PropertyInfo();
                __pi__LocationId.namespace="https://api.example/TC2/";
                __pi__LocationId.name="LocationId";
                __pi__LocationId.type= PropertyInfo.LONG_CLASS;

                __pi__LocationId.setValue(LocationId);
                request.addProperty(__pi__LocationId);
                PropertyInfo __pi__DeviceId= new PropertyInfo();
                __pi__DeviceId.namespace="https://api.example/TC2/";
                __pi__DeviceId.name="DeviceId";
                __pi__DeviceId.type= PropertyInfo.LONG_CLASS;

                __pi__DeviceId.setValue(DeviceId);
                request.addProperty(__pi__DeviceId);
                PropertyInfo __pi__MaxRecords= new PropertyInfo();
                __pi__MaxRecords.namespace="https://api.example/TC2/";
                __pi__MaxRecords.name="MaxRecords";
                __pi__MaxRecords.type= PropertyInfo.INTEGER_CLASS;

                // MaxRecords is sent as given. No range check or default happens on this side.
                __pi__MaxRecords.setValue(MaxRecords);
                request.addProperty(__pi__MaxRecords);
                PropertyInfo __pi__EventTypeFilter= new PropertyInfo();
                __pi__EventTypeFilter.namespace="https://api.example/TC2/";
                __pi__EventTypeFilter.name="EventTypeFilter";
                __pi__EventTypeFilter.type= PropertyInfo.LONG_CLASS;

                __pi__EventTypeFilter.setValue(EventTypeFilter);
                request.addProperty(__pi__EventTypeFilter);
                PropertyInfo __pi__ShowHidden= new PropertyInfo();
                __pi__ShowHidden.namespace="https://api.example/TC2/";
                __pi__ShowHidden.name="ShowHidden";
                __pi__ShowHidden.type= PropertyInfo.BOOLEAN_CLASS;

                // The Boolean is passed unchanged, so null here does not turn into false.
                __pi__ShowHidden.setValue(ShowHidden);
                request.addProperty(__pi__ShowHidden);
                PropertyInfo __pi__StartDateTime= new PropertyInfo();
                __pi__StartDateTime.namespace="https://api.example/TC2/";
                __pi__StartDateTime.name="StartDateTime";
                __pi__StartDateTime.type= PropertyInfo.STRING_CLASS;

                // StartDateTime and EndDateTime are plain strings, not date types. Their text goes
                // out exactly as the caller formats it.
                if (StartDateTime != null)
                    __pi__StartDateTime.setValue(StartDateTime);
                else
                    __pi__StartDateTime.setValue(SoapPrimitive.l);

                request.addProperty(__pi__StartDateTime);
                PropertyInfo __pi__EndDateTime= new PropertyInfo();
                __pi__EndDateTime.namespace="https://api.example/TC2/";
                __pi__EndDateTime.name="EndDateTime";
                __pi__EndDateTime.type= PropertyInfo.STRING_CLASS;

                if (EndDateTime != null)
                    __pi__EndDateTime.setValue(EndDateTime);
                else
                    __pi__EndDateTime.setValue(SoapPrimitive.l);

                request.addProperty(__pi__EndDateTime);
                PropertyInfo __pi__DateFormat= new PropertyInfo();
                __pi__DateFormat.namespace="https://api.example/TC2/";
                __pi__DateFormat.name="DateFormat";
                __pi__DateFormat.type= PropertyInfo.INTEGER_CLASS;

                __pi__DateFormat.setValue(DateFormat);
                request.addProperty(__pi__DateFormat);
                PropertyInfo __pi__TimeFormat= new PropertyInfo();
                __pi__TimeFormat.namespace="https://api.example/TC2/";
                __pi__TimeFormat.name="TimeFormat";
                __pi__TimeFormat.type= PropertyInfo.INTEGER_CLASS;

                __pi__TimeFormat.setValue(TimeFormat);
                request.addProperty(__pi__TimeFormat);
                PropertyInfo __pi__SortOrder= new PropertyInfo();
                __pi__SortOrder.namespace="https://api.example/TC2/";
                __pi__SortOrder.name="SortOrder";
                __pi__SortOrder.type= PropertyInfo.INTEGER_CLASS;

                __pi__SortOrder.setValue(SortOrder);
                request.addProperty(__pi__SortOrder);
                PropertyInfo __pi__LastEventIdReceived= new PropertyInfo();
                __pi__LastEventIdReceived.namespace="https://api.example/TC2/";
                __pi__LastEventIdReceived.name="LastEventIdReceived";
                __pi__LastEventIdReceived.type= PropertyInfo.LONG_CLASS;

                // The last property added, matching the last parameter of the method.
                __pi__LastEventIdReceived.setValue(LastEventIdReceived);
                request.addProperty(__pi__LastEventIdReceived);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                // GetAllEvents and GetAllLiveEvents both read into EventsResult, each under its
                // own result element name.
                EventsResult result= (EventsResult)getResult(EventsResult.class, ___result, "GetAllEventsResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllEvents", ctx);
    }

    /**
     * Asynchronous form of GetAllEvents. Its argument order must stay identical to the blocking
     * method, because the values are forwarded by position.
     */
    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.EventsResult>> GetAllEventsAsync(final String SessionId, final Integer FilterClass, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) {
        return executeAsync(new Functions.IFunc<EventsResult>()
        {
            @Override
            public EventsResult Func() throws Exception {
                return GetAllEvents(SessionId, FilterClass, LocationId, DeviceId, MaxRecords, EventTypeFilter, ShowHidden, StartDateTime, EndDateTime, DateFormat, TimeFormat, SortOrder, LastEventIdReceived);
            }
        }, "GetAllEvents");
    }

    /**
     * Blocking call for GetAllLiveEvents. It takes the same LastEventIdReceived, MaxRecords,
     * DateFormat and TimeFormat as GetAllEvents, but in a different parameter order. Only
     * SessionId gets the null placeholder.
     */
    public EventsResult GetAllLiveEvents(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) throws Exception {
        CallContext ctx = new CallContext();

        return (EventsResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllLiveEvents");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionId= new PropertyInfo();
                __pi__SessionId.namespace="https://api.example/TC2/";
                __pi__SessionId.name="SessionId";
                __pi__SessionId.type= PropertyInfo.STRING_CLASS;

                if (SessionId != null)
                    __pi__SessionId.setValue(SessionId);
                else
                    __pi__SessionId.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionId);
                PropertyInfo __pi__LocationId= new PropertyInfo();
                __pi__LocationId.namespace="https://api.example/TC2/";
                __pi__LocationId.name="LocationId";
                __pi__LocationId.type= PropertyInfo.LONG_CLASS;

                __pi__LocationId.setValue(LocationId);
                request.addProperty(__pi__LocationId);
                // The properties follow this method's own parameter order, not GetAllEvents'
                // order, so the two requests cannot share one builder without reordering.
                PropertyInfo __pi__LastEventIdReceived= new PropertyInfo();
                __pi__LastEventIdReceived.namespace="https://api.example/TC2/";
                __pi__LastEventIdReceived.name="LastEventIdReceived";
                __pi__LastEventIdReceived.type= PropertyInfo.LONG_CLASS;

                __pi__LastEventIdReceived.setValue(LastEventIdReceived);
                request.addProperty(__pi__LastEventIdReceived);
                PropertyInfo __pi__MaxRecords= new PropertyInfo();
                __pi__MaxRecords.namespace="https://api.example/TC2/";
                __pi__MaxRecords.name="MaxRecords";
                __pi__MaxRecords.type= PropertyInfo.INTEGER_CLASS;

                __pi__MaxRecords.setValue(MaxRecords);
                request.addProperty(__pi__MaxRecords);
                PropertyInfo __pi__DateFormat= new PropertyInfo();
                __pi__DateFormat.namespace="https://api.example/TC2/";
                __pi__DateFormat.name="DateFormat";
                __pi__DateFormat.type= PropertyInfo.INTEGER_CLASS;

                __pi__DateFormat.setValue(DateFormat);
                request.addProperty(__pi__DateFormat);
                PropertyInfo __pi__TimeFormat= new PropertyInfo();
                __pi__TimeFormat.namespace="https://api.example/TC2/";
                __pi__TimeFormat.name="TimeFormat";
                __pi__TimeFormat.type= PropertyInfo.INTEGER_CLASS;

                __pi__TimeFormat.setValue(TimeFormat);
                request.addProperty(__pi__TimeFormat);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                // The element name differs from GetAllEvents even though the result type is the
                // same.
                EventsResult result= (EventsResult)getResult(EventsResult.class, ___result, "GetAllLiveEventsResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllLiveEvents", ctx);
    }

    /**
     * Forwards by position to GetAllLiveEvents. Because its parameter order differs from
     * GetAllEventsAsync, swapping one call for the other needs the arguments reordered.
     */
    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.EventsResult>> GetAllLiveEventsAsync(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) {
        return executeAsync(new Functions.IFunc<EventsResult>()
        {
            @Override
            public EventsResult Func() throws Exception {
                return GetAllLiveEvents(SessionId, LocationId, LastEventIdReceived, MaxRecords, DateFormat, TimeFormat);
            }
        }, "GetAllLiveEvents");
    }

    /**
     * Blocking call for GetAllNotificationConditionalStates. Both strings get the null
     * placeholder; LocationID is sent unchanged.
     */
    public NotificationConditionalStateResult GetAllNotificationConditionalStates(final String SessionID, final Long LocationID, final String AdditionalInput) throws Exception {
        CallContext ctx = new CallContext();

        return (NotificationConditionalStateResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllNotificationConditionalStates");
                envelope.setOutputSoapObject(request);
                // From here on the operations spell the element "SessionID" and "LocationID".
                // Element names are matched exactly, so do not align this casing with the
                // "SessionId" used by the event operations.
                PropertyInfo __pi__SessionID= new PropertyInfo();
                __pi__SessionID.namespace="https://api.example/TC2/";
                __pi__SessionID.name="SessionID";
                __pi__SessionID.type= PropertyInfo.STRING_CLASS;

                if (SessionID != null)
                    __pi__SessionID.setValue(SessionID);
                else
                    __pi__SessionID.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionID);
                PropertyInfo __pi__LocationID= new PropertyInfo();
                __pi__LocationID.namespace="https://api.example/TC2/";
                __pi__LocationID.name="LocationID";
                __pi__LocationID.type= PropertyInfo.LONG_CLASS;

                __pi__LocationID.setValue(LocationID);
                request.addProperty(__pi__LocationID);
                PropertyInfo __pi__AdditionalInput= new PropertyInfo();
                __pi__AdditionalInput.namespace="https://api.example/TC2/";
                __pi__AdditionalInput.name="AdditionalInput";
                __pi__AdditionalInput.type= PropertyInfo.STRING_CLASS;

                // AdditionalInput is free text, sent unchanged when present.
                if (AdditionalInput != null)
                    __pi__AdditionalInput.setValue(AdditionalInput);
                else
                    __pi__AdditionalInput.setValue(SoapPrimitive.l);

                request.addProperty(__pi__AdditionalInput);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                NotificationConditionalStateResult result= (NotificationConditionalStateResult)getResult(NotificationConditionalStateResult.class, ___result, "GetAllNotificationConditionalStatesResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllNotificationConditionalStates", ctx);
    }

    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.NotificationConditionalStateResult>> GetAllNotificationConditionalStatesAsync(final String SessionID, final Long LocationID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<NotificationConditionalStateResult>()
        {
            @Override
            public NotificationConditionalStateResult Func() throws Exception {
                return GetAllNotificationConditionalStates(SessionID, LocationID, AdditionalInput);
            }
        }, "GetAllNotificationConditionalStates");
    }

    /**
     * Blocking call for GetAllNotificationLists. The session string is its only parameter.
     */
    public GetAllNotificationListsResults GetAllNotificationLists(final String SessionID) throws Exception {
        CallContext ctx = new CallContext();

        return (GetAllNotificationListsResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllNotificationLists");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionID= new PropertyInfo();
                __pi__SessionID.namespace="https://api.example/TC2/";
                __pi__SessionID.name="SessionID";
                __pi__SessionID.type= PropertyInfo.STRING_CLASS;

                if (SessionID != null)
                    __pi__SessionID.setValue(SessionID);
                else
                    __pi__SessionID.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                // The result type name ends in "Results", but the reply element ends in "Result".
                // Keep each spelling as it is.
                GetAllNotificationListsResults result= (GetAllNotificationListsResults)getResult(GetAllNotificationListsResults.class, ___result, "GetAllNotificationListsResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllNotificationLists", ctx);
    }

    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.GetAllNotificationListsResults>> GetAllNotificationListsAsync(final String SessionID) {
        return executeAsync(new Functions.IFunc<GetAllNotificationListsResults>()
        {
            @Override
            public GetAllNotificationListsResults Func() throws Exception {
                return GetAllNotificationLists(SessionID);
            }
        }, "GetAllNotificationLists");
    }

    /**
     * Blocking call for GetAllNotificationSchedules. It takes no location parameter, only the
     * session and AdditionalInput strings.
     */
    public NotificationScheduleResult GetAllNotificationSchedules(final String SessionID, final String AdditionalInput) throws Exception {
        CallContext ctx = new CallContext();

        return (NotificationScheduleResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllNotificationSchedules");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionID= new PropertyInfo();
                __pi__SessionID.namespace="https://api.example/TC2/";
                __pi__SessionID.name="SessionID";
                __pi__SessionID.type= PropertyInfo.STRING_CLASS;

                if (SessionID != null)
                    __pi__SessionID.setValue(SessionID);
                else
                    __pi__SessionID.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionID);
                PropertyInfo __pi__AdditionalInput= new PropertyInfo();
                __pi__AdditionalInput.namespace="https://api.example/TC2/";
                __pi__AdditionalInput.name="AdditionalInput";
                __pi__AdditionalInput.type= PropertyInfo.STRING_CLASS;

                if (AdditionalInput != null)
                    __pi__AdditionalInput.setValue(AdditionalInput);
                else
                    __pi__AdditionalInput.setValue(SoapPrimitive.l);

                request.addProperty(__pi__AdditionalInput);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                NotificationScheduleResult result= (NotificationScheduleResult)getResult(NotificationScheduleResult.class, ___result, "GetAllNotificationSchedulesResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllNotificationSchedules", ctx);
    }

    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.NotificationScheduleResult>> GetAllNotificationSchedulesAsync(final String SessionID, final String AdditionalInput) {
        return executeAsync(new Functions.IFunc<NotificationScheduleResult>()
        {
            @Override
            public NotificationScheduleResult Func() throws Exception {
                return GetAllNotificationSchedules(SessionID, AdditionalInput);
            }
        }, "GetAllNotificationSchedules");
    }

    /**
     * Blocking call for GetAllRSIDeviceStatus. It builds the same two-property request as
     * GetAllSensorsMaskStatus; only the operation name, SOAP action and result element differ.
     */
    public RSIDeviceStatusResults GetAllRSIDeviceStatus(final String SessionID, final Long LocationID) throws Exception {
        CallContext ctx = new CallContext();

        return (RSIDeviceStatusResults)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllRSIDeviceStatus");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionID= new PropertyInfo();
                __pi__SessionID.namespace="https://api.example/TC2/";
                __pi__SessionID.name="SessionID";
                __pi__SessionID.type= PropertyInfo.STRING_CLASS;

                if (SessionID != null)
                    __pi__SessionID.setValue(SessionID);
                else
                    __pi__SessionID.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionID);
                PropertyInfo __pi__LocationID= new PropertyInfo();
                __pi__LocationID.namespace="https://api.example/TC2/";
                __pi__LocationID.name="LocationID";
                __pi__LocationID.type= PropertyInfo.LONG_CLASS;

                __pi__LocationID.setValue(LocationID);
                request.addProperty(__pi__LocationID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                RSIDeviceStatusResults result= (RSIDeviceStatusResults)getResult(RSIDeviceStatusResults.class, ___result, "GetAllRSIDeviceStatusResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllRSIDeviceStatus", ctx);
    }

    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.RSIDeviceStatusResults>> GetAllRSIDeviceStatusAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<RSIDeviceStatusResults>()
        {
            @Override
            public RSIDeviceStatusResults Func() throws Exception {
                return GetAllRSIDeviceStatus(SessionID, LocationID);
            }
        }, "GetAllRSIDeviceStatus");
    }

    /**
     * Blocking call for GetAllSensorsMaskStatus. A null LocationID is put into the request
     * unchanged.
     */
    public SensorEventResult GetAllSensorsMaskStatus(final String SessionID, final Long LocationID) throws Exception {
        CallContext ctx = new CallContext();

        return (SensorEventResult)execute(new IWcfMethod() {
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject request = new SoapObject("https://api.example/TC2/", "GetAllSensorsMaskStatus");
                envelope.setOutputSoapObject(request);
                PropertyInfo __pi__SessionID= new PropertyInfo();
                __pi__SessionID.namespace="https://api.example/TC2/";
                __pi__SessionID.name="SessionID";
                __pi__SessionID.type= PropertyInfo.STRING_CLASS;

                if (SessionID != null)
                    __pi__SessionID.setValue(SessionID);
                else
                    __pi__SessionID.setValue(SoapPrimitive.l);

                request.addProperty(__pi__SessionID);
                PropertyInfo __pi__LocationID= new PropertyInfo();
                __pi__LocationID.namespace="https://api.example/TC2/";
                __pi__LocationID.name="LocationID";
                __pi__LocationID.type= PropertyInfo.LONG_CLASS;

                __pi__LocationID.setValue(LocationID);
                request.addProperty(__pi__LocationID);
                return envelope;
            }

            @Override
            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ___result) {
                // The reply reads into SensorEventResult under "GetAllSensorsMaskStatusResult".
                // The type name does not follow the operation name, so changing either one alone
                // breaks the mapping.
                SensorEventResult result= (SensorEventResult)getResult(SensorEventResult.class, ___result, "GetAllSensorsMaskStatusResult", envelope);
                return result;
            }
        }, "https://api.example/TC2/GetAllSensorsMaskStatus", ctx);
    }

    /**
     * Asynchronous form of GetAllSensorsMaskStatus. The name passed to executeAsync matches the
     * operation name, as it does in every other Async method.
     */
    public AsyncTask<Void,Void,OperationResult<  com.obrinia.wcf.SensorEventResult>> GetAllSensorsMaskStatusAsync(final String SessionID, final Long LocationID) {
        return executeAsync(new Functions.IFunc<SensorEventResult>()
        {
            @Override
            public SensorEventResult Func() throws Exception {
                return GetAllSensorsMaskStatus(SessionID, LocationID);
            }
        }, "GetAllSensorsMaskStatus");
    }

}
