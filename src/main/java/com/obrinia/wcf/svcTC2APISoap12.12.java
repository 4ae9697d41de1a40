package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation has a blocking method that builds an
 * IWcfMethod and passes it to execute with the SOAP action, and an Async twin that wraps the
 * blocking method for executeAsync.
 */
public class svcTC2APISoap12 {

    /**
     * Per-call strategy that execute works with: one half builds the request envelope, the other
     * turns the raw reply into the typed result.
     */
    public static interface IWcfMethod {
        /**
         * Must return a new envelope with the operation's request element and all of its
         * parameters added, in the order the method declares them.
         */
        public ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
        /**
         * Receives the envelope and raw result of one call and returns the typed object. The
         * blocking method casts the object that execute hands back to that same type.
         */
        public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Used as the request element's namespace and as the prefix of every SOAP action. For example,
     * ns + "GetDealerMessages" gives the action for that operation. The property namespaces below
     * repeat this text literally, so a change here must be made there too.
     */
    static final String ns = "https://services.caldeto.com/TC2/";

    /**
     * Blocking call. Any exception raised while building, sending or reading the call is thrown to
     * the caller unchanged.
     */
    public DealerMessageResult GetDealerMessages(final String SessionID, final Long LocationID) throws java.lang.Exception {
        // A new CallContext is made for every call, so no per-call state is shared between
        // invocations.
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDealerMessages";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                // Written out in full rather than taken from ns. It must stay equal to ns, or the
                // parameter ends up in a different namespace from its request element.
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                // Parameter names are matched by the service exactly as written, and the casing
                // differs between operations (SessionID here, SessionId or sessionId elsewhere).
                // Copy the name from the operation, not from a neighbouring method.
                unnamed1.name = "SessionID";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                // A null string is sent as SoapPrimitive.NullSkip, not as a plain null value.
                // Every String and array parameter in this class follows this rule.
                Object SessionIDVal = SessionID;
                if (SessionIDVal == null)
                    SessionIDVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIDVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "LocationID";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                // Unlike the strings, a null Long gets no NullSkip replacement and goes into the
                // property as null. The same is true of every Long, Integer and Boolean parameter
                // in this class.
                Long LocationIDVal = LocationID;
                unnamed2.value = LocationIDVal;
                // The last parameter is added directly with addProperty. When a parameter is
                // appended, this call has to move to the new last property.
                request.addProperty(unnamed2);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply element name is the operation name plus "Result", even when the result
                // class is named differently.
                Object retObj = (DealerMessageResult) svcTC2APISoap12.this.getResult(DealerMessageResult.class, result, "GetDealerMessagesResult", envelope);
                return retObj;
            }
        };

        // The cast must name the same class that ProcessResult returns. Otherwise the mismatch
        // only shows up at run time as a ClassCastException.
        @SuppressWarnings("unchecked")
        DealerMessageResult __getDealerMessagesResult = (DealerMessageResult) this.execute(method, ns + "GetDealerMessages", context);
        return __getDealerMessagesResult;
    }

    /**
     * Asynchronous twin. It wraps a call to the blocking method, so the envelope is only built
     * when the task body runs. The operation name passed to executeAsync matches the SOAP action
     * suffix.
     */
    public AsyncTask<Void, Void, OperationResult<DealerMessageResult>> GetDealerMessagesAsync(final String SessionID, final Long LocationID) {

        AsyncTask<Void, Void, OperationResult<DealerMessageResult>> task = this.executeAsync(new Functions.IFunc<DealerMessageResult>() {
            public DealerMessageResult Func() throws java.lang.Exception {

                // The parameters are final so the anonymous function can capture them. They must
                // be passed in the same order the blocking method declares them.
                DealerMessageResult __retObj = GetDealerMessages(SessionID, LocationID);
                return __retObj;
            }
        }, "GetDealerMessages");
        return task;
    }

    /**
     * Three parameters: a null sessionId or AdditionalInput becomes NullSkip, while a null
     * locationId stays null.
     */
    public DeviceInviteTokenResults GetDeviceInviteToken(final String sessionId, final Long locationId, final String AdditionalInput) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDeviceInviteToken";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                // This operation uses camel-case "sessionId" and "locationId", unlike
                // GetDealerMessages.
                unnamed1.name = "sessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object sessionIdVal = sessionId;
                if (sessionIdVal == null)
                    sessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = sessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "locationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long locationIdVal = locationId;
                unnamed2.value = locationIdVal;

                PropertyInfo unnamed3 = android.support.v4.media.a_2.i(request, unnamed2);
                unnamed3.namespace = "https://services.caldeto.com/TC2/";
                unnamed3.name = "AdditionalInput";
                unnamed3.type = PropertyInfo.STRING_CLASS;

                Object AdditionalInputVal = AdditionalInput;
                if (AdditionalInputVal == null)
                    AdditionalInputVal = SoapPrimitive.NullSkip;

                unnamed3.value = AdditionalInputVal;

                request.addProperty(unnamed3);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (DeviceInviteTokenResults) svcTC2APISoap12.this.getResult(DeviceInviteTokenResults.class, result, "GetDeviceInviteTokenResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        DeviceInviteTokenResults __getDeviceInviteTokenResult = (DeviceInviteTokenResults) this.execute(method, ns + "GetDeviceInviteToken", context);
        return __getDeviceInviteTokenResult;
    }

    public AsyncTask<Void, Void, OperationResult<DeviceInviteTokenResults>> GetDeviceInviteTokenAsync(final String sessionId, final Long locationId, final String AdditionalInput) {

        AsyncTask<Void, Void, OperationResult<DeviceInviteTokenResults>> task = this.executeAsync(new Functions.IFunc<DeviceInviteTokenResults>() {
            public DeviceInviteTokenResults Func() throws java.lang.Exception {

                DeviceInviteTokenResults __retObj = GetDeviceInviteToken(sessionId, locationId, AdditionalInput);
                return __retObj;
            }
        }, "GetDeviceInviteToken");
        return task;
    }

    /**
     * The operation is GetDeviceMaxCount, but the result class is GetMaxDeviceCountResults. The
     * reply element name follows the operation, not the class.
     */
    public GetMaxDeviceCountResults GetDeviceMaxCount(final String SessionId, final Long LocationId) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDeviceMaxCount";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIdVal = SessionId;
                if (SessionIdVal == null)
                    SessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "LocationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long LocationIdVal = LocationId;
                unnamed2.value = LocationIdVal;
                request.addProperty(unnamed2);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name here is GetDeviceMaxCountResult, not the class name.
                Object retObj = (GetMaxDeviceCountResults) svcTC2APISoap12.this.getResult(GetMaxDeviceCountResults.class, result, "GetDeviceMaxCountResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        GetMaxDeviceCountResults __getDeviceMaxCountResult = (GetMaxDeviceCountResults) this.execute(method, ns + "GetDeviceMaxCount", context);
        return __getDeviceMaxCountResult;
    }

    public AsyncTask<Void, Void, OperationResult<GetMaxDeviceCountResults>> GetDeviceMaxCountAsync(final String SessionId, final Long LocationId) {

        AsyncTask<Void, Void, OperationResult<GetMaxDeviceCountResults>> task = this.executeAsync(new Functions.IFunc<GetMaxDeviceCountResults>() {
            public GetMaxDeviceCountResults Func() throws java.lang.Exception {

                GetMaxDeviceCountResults __retObj = GetDeviceMaxCount(SessionId, LocationId);
                return __retObj;
            }
        }, "GetDeviceMaxCount");
        return task;
    }

    /**
     * The token parameter is a string, so a null token becomes NullSkip.
     */
    public WebMethodResults GetDeviceProvisioningStatus(final String sessionId, final Long locationId, final String token) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDeviceProvisioningStatus";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "sessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object sessionIdVal = sessionId;
                if (sessionIdVal == null)
                    sessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = sessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "locationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long locationIdVal = locationId;
                unnamed2.value = locationIdVal;

                PropertyInfo unnamed3 = android.support.v4.media.a_2.i(request, unnamed2);
                unnamed3.namespace = "https://services.caldeto.com/TC2/";
                unnamed3.name = "token";
                unnamed3.type = PropertyInfo.STRING_CLASS;

                Object tokenVal = token;
                if (tokenVal == null)
                    tokenVal = SoapPrimitive.NullSkip;

                unnamed3.value = tokenVal;

                request.addProperty(unnamed3);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (WebMethodResults) svcTC2APISoap12.this.getResult(WebMethodResults.class, result, "GetDeviceProvisioningStatusResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        WebMethodResults __getDeviceProvisioningStatusResult = (WebMethodResults) this.execute(method, ns + "GetDeviceProvisioningStatus", context);
        return __getDeviceProvisioningStatusResult;
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> GetDeviceProvisioningStatusAsync(final String sessionId, final Long locationId, final String token) {

        AsyncTask<Void, Void, OperationResult<WebMethodResults>> task = this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws java.lang.Exception {

                WebMethodResults __retObj = GetDeviceProvisioningStatus(sessionId, locationId, token);
                return __retObj;
            }
        }, "GetDeviceProvisioningStatus");
        return task;
    }

    /**
     * The only operation in this class that sends a complex array parameter, so it also needs a
     * type mapping on the envelope.
     */
    public GetDeviceStatusResult GetDeviceStatus(final String SessionId, final Long LocationId, final ArrayOfDeviceTypeAndID DeviceTypeandId) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDeviceStatus";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                // Registers ArrayOfDeviceTypeAndID under the parameter's own name before the
                // request is built. The envelope then has the mapping for this class before
                // DeviceTypeandId is added and the call is sent.
                envelope.addMapping(ns, "DeviceTypeandId", ArrayOfDeviceTypeAndID.class);
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIdVal = SessionId;
                if (SessionIdVal == null)
                    SessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "LocationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long LocationIdVal = LocationId;
                unnamed2.value = LocationIdVal;

                PropertyInfo unnamed3 = android.support.v4.media.a_2.i(request, unnamed2);
                unnamed3.namespace = "https://services.caldeto.com/TC2/";
                unnamed3.name = "DeviceTypeandId";
                // Typed as a vector instead of a simple type, because the value is the array class
                // registered above.
                unnamed3.type = PropertyInfo.VECTOR_CLASS;

                Object DeviceTypeandIdVal = DeviceTypeandId;
                // A null array becomes NullSkip, the same as a null string.
                if (DeviceTypeandIdVal == null)
                    DeviceTypeandIdVal = SoapPrimitive.NullSkip;

                unnamed3.value = DeviceTypeandIdVal;

                request.addProperty(unnamed3);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (GetDeviceStatusResult) svcTC2APISoap12.this.getResult(GetDeviceStatusResult.class, result, "GetDeviceStatusResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        GetDeviceStatusResult __getDeviceStatusResult = (GetDeviceStatusResult) this.execute(method, ns + "GetDeviceStatus", context);
        return __getDeviceStatusResult;
    }

    public AsyncTask<Void, Void, OperationResult<GetDeviceStatusResult>> GetDeviceStatusAsync(final String SessionId, final Long LocationId, final ArrayOfDeviceTypeAndID DeviceTypeandId) {

        AsyncTask<Void, Void, OperationResult<GetDeviceStatusResult>> task = this.executeAsync(new Functions.IFunc<GetDeviceStatusResult>() {
            public GetDeviceStatusResult Func() throws java.lang.Exception {

                GetDeviceStatusResult __retObj = GetDeviceStatus(SessionId, LocationId, DeviceTypeandId);
                return __retObj;
            }
        }, "GetDeviceStatus");
        return task;
    }

    /**
     * Single-parameter operation, so the only property is added directly with addProperty.
     */
    public WebMethodResults GetDoorBellClientID(final String SessionID) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDoorBellClientID";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionID";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIDVal = SessionID;
                if (SessionIDVal == null)
                    SessionIDVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIDVal;

                request.addProperty(unnamed1);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (WebMethodResults) svcTC2APISoap12.this.getResult(WebMethodResults.class, result, "GetDoorBellClientIDResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        WebMethodResults __getDoorBellClientIDResult = (WebMethodResults) this.execute(method, ns + "GetDoorBellClientID", context);
        return __getDoorBellClientIDResult;
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> GetDoorBellClientIDAsync(final String SessionID) {

        AsyncTask<Void, Void, OperationResult<WebMethodResults>> task = this.executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws java.lang.Exception {

                WebMethodResults __retObj = GetDoorBellClientID(SessionID);
                return __retObj;
            }
        }, "GetDoorBellClientID");
        return task;
    }

    /**
     * Twelve parameters, added in exactly this declaration order. Of these, only SessionId,
     * StartDateTime and EndDateTime get NullSkip on null. Every Long, Integer and Boolean is
     * passed through as given.
     */
    public DoorbellEventsResult GetDoorbellEvents(final String SessionId, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDoorbellEvents";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIdVal = SessionId;
                if (SessionIdVal == null)
                    SessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "LocationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long LocationIdVal = LocationId;
                unnamed2.value = LocationIdVal;

                PropertyInfo unnamed3 = android.support.v4.media.a_2.i(request, unnamed2);
                unnamed3.namespace = "https://services.caldeto.com/TC2/";
                unnamed3.name = "DeviceId";
                unnamed3.type = PropertyInfo.LONG_CLASS;

                Long DeviceIdVal = DeviceId;
                unnamed3.value = DeviceIdVal;

                PropertyInfo unnamed4 = android.support.v4.media.a_2.i(request, unnamed3);
                unnamed4.namespace = "https://services.caldeto.com/TC2/";
                unnamed4.name = "MaxRecords";
                unnamed4.type = PropertyInfo.INTEGER_CLASS;

                Integer MaxRecordsVal = MaxRecords;
                unnamed4.value = MaxRecordsVal;

                PropertyInfo unnamed5 = android.support.v4.media.a_2.i(request, unnamed4);
                unnamed5.namespace = "https://services.caldeto.com/TC2/";
                unnamed5.name = "EventTypeFilter";
                unnamed5.type = PropertyInfo.LONG_CLASS;

                Long EventTypeFilterVal = EventTypeFilter;
                unnamed5.value = EventTypeFilterVal;

                PropertyInfo unnamed6 = android.support.v4.media.a_2.i(request, unnamed5);
                unnamed6.namespace = "https://services.caldeto.com/TC2/";
                unnamed6.name = "ShowHidden";
                unnamed6.type = PropertyInfo.BOOLEAN_CLASS;

                // Held as Object like the strings, but it is a Boolean with no null check, so a
                // null ShowHidden goes through as null.
                Object ShowHiddenVal = ShowHidden;
                unnamed6.value = ShowHiddenVal;

                PropertyInfo unnamed7 = android.support.v4.media.a_2.i(request, unnamed6);
                unnamed7.namespace = "https://services.caldeto.com/TC2/";
                unnamed7.name = "StartDateTime";
                unnamed7.type = PropertyInfo.STRING_CLASS;

                // Start and end times are passed as caller-formatted strings. Nothing here parses
                // or checks them before sending.
                Object StartDateTimeVal = StartDateTime;
                if (StartDateTimeVal == null)
                    StartDateTimeVal = SoapPrimitive.NullSkip;

                unnamed7.value = StartDateTimeVal;

                PropertyInfo unnamed8 = android.support.v4.media.a_2.i(request, unnamed7);
                unnamed8.namespace = "https://services.caldeto.com/TC2/";
                unnamed8.name = "EndDateTime";
                unnamed8.type = PropertyInfo.STRING_CLASS;

                Object EndDateTimeVal = EndDateTime;
                if (EndDateTimeVal == null)
                    EndDateTimeVal = SoapPrimitive.NullSkip;

                unnamed8.value = EndDateTimeVal;

                PropertyInfo unnamed9 = android.support.v4.media.a_2.i(request, unnamed8);
                unnamed9.namespace = "https://services.caldeto.com/TC2/";
                unnamed9.name = "DateFormat";
                unnamed9.type = PropertyInfo.INTEGER_CLASS;

                Integer DateFormatVal = DateFormat;
                unnamed9.value = DateFormatVal;

                PropertyInfo unnamed10 = android.support.v4.media.a_2.i(request, unnamed9);
                unnamed10.namespace = "https://services.caldeto.com/TC2/";
                unnamed10.name = "TimeFormat";
                unnamed10.type = PropertyInfo.INTEGER_CLASS;

                Integer TimeFormatVal = TimeFormat;
                unnamed10.value = TimeFormatVal;

                PropertyInfo unnamed11 = android.support.v4.media.a_2.i(request, unnamed10);
                unnamed11.namespace = "https://services.caldeto.com/TC2/";
                unnamed11.name = "SortOrder";
                unnamed11.type = PropertyInfo.INTEGER_CLASS;

                Integer SortOrderVal = SortOrder;
                unnamed11.value = SortOrderVal;

                PropertyInfo unnamed12 = android.support.v4.media.a_2.i(request, unnamed11);
                unnamed12.namespace = "https://services.caldeto.com/TC2/";
                unnamed12.name = "LastEventIdReceived";
                unnamed12.type = PropertyInfo.LONG_CLASS;

                Long LastEventIdReceivedVal = LastEventIdReceived;
                unnamed12.value = LastEventIdReceivedVal;
                // LastEventIdReceived is the twelfth and last parameter, so it is the one added
                // with addProperty.
                request.addProperty(unnamed12);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (DoorbellEventsResult) svcTC2APISoap12.this.getResult(DoorbellEventsResult.class, result, "GetDoorbellEventsResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        DoorbellEventsResult __getDoorbellEventsResult = (DoorbellEventsResult) this.execute(method, ns + "GetDoorbellEvents", context);
        return __getDoorbellEventsResult;
    }

    /**
     * Same twelve parameters as GetDoorbellEvents, forwarded positionally. Several share a type
     * (Long, Integer), so a swapped argument would still compile.
     */
    public AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> GetDoorbellEventsAsync(final String SessionId, final Long LocationId, final Long DeviceId, final Integer MaxRecords, final Long EventTypeFilter, final Boolean ShowHidden, final String StartDateTime, final String EndDateTime, final Integer DateFormat, final Integer TimeFormat, final Integer SortOrder, final Long LastEventIdReceived) {

        AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> task = this.executeAsync(new Functions.IFunc<DoorbellEventsResult>() {
            public DoorbellEventsResult Func() throws java.lang.Exception {

                DoorbellEventsResult __retObj = GetDoorbellEvents(SessionId, LocationId, DeviceId, MaxRecords, EventTypeFilter, ShowHidden, StartDateTime, EndDateTime, DateFormat, TimeFormat, SortOrder, LastEventIdReceived);
                return __retObj;
            }
        }, "GetDoorbellEvents");
        return task;
    }

    /**
     * The parameter order differs from GetDoorbellEvents. Here LastEventIdReceived comes third and
     * MaxRecords fourth, so arguments cannot be copied over positionally from that method.
     */
    public DoorbellEventsResult GetDoorbellLiveEvents(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetDoorbellLiveEvents";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIdVal = SessionId;
                if (SessionIdVal == null)
                    SessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "LocationId";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long LocationIdVal = LocationId;
                unnamed2.value = LocationIdVal;

                PropertyInfo unnamed3 = android.support.v4.media.a_2.i(request, unnamed2);
                unnamed3.namespace = "https://services.caldeto.com/TC2/";
                unnamed3.name = "LastEventIdReceived";
                unnamed3.type = PropertyInfo.LONG_CLASS;

                Long LastEventIdReceivedVal = LastEventIdReceived;
                unnamed3.value = LastEventIdReceivedVal;

                PropertyInfo unnamed4 = android.support.v4.media.a_2.i(request, unnamed3);
                unnamed4.namespace = "https://services.caldeto.com/TC2/";
                unnamed4.name = "MaxRecords";
                unnamed4.type = PropertyInfo.INTEGER_CLASS;

                Integer MaxRecordsVal = MaxRecords;
                unnamed4.value = MaxRecordsVal;

                PropertyInfo unnamed5 = android.support.v4.media.a_2.i(request, unnamed4);
                unnamed5.namespace = "https://services.caldeto.com/TC2/";
                unnamed5.name = "DateFormat";
                unnamed5.type = PropertyInfo.INTEGER_CLASS;

                Integer DateFormatVal = DateFormat;
                unnamed5.value = DateFormatVal;

                PropertyInfo unnamed6 = android.support.v4.media.a_2.i(request, unnamed5);
                unnamed6.namespace = "https://services.caldeto.com/TC2/";
                unnamed6.name = "TimeFormat";
                unnamed6.type = PropertyInfo.INTEGER_CLASS;

                Integer TimeFormatVal = TimeFormat;
                unnamed6.value = TimeFormatVal;
                // TimeFormat is the last of the six parameters and is added with addProperty.
                request.addProperty(unnamed6);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Same result class as GetDoorbellEvents, but the reply element is named after
                // this operation.
                Object retObj = (DoorbellEventsResult) svcTC2APISoap12.this.getResult(DoorbellEventsResult.class, result, "GetDoorbellLiveEventsResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        DoorbellEventsResult __getDoorbellLiveEventsResult = (DoorbellEventsResult) this.execute(method, ns + "GetDoorbellLiveEvents", context);
        return __getDoorbellLiveEventsResult;
    }

    public AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> GetDoorbellLiveEventsAsync(final String SessionId, final Long LocationId, final Long LastEventIdReceived, final Integer MaxRecords, final Integer DateFormat, final Integer TimeFormat) {

        AsyncTask<Void, Void, OperationResult<DoorbellEventsResult>> task = this.executeAsync(new Functions.IFunc<DoorbellEventsResult>() {
            public DoorbellEventsResult Func() throws java.lang.Exception {

                DoorbellEventsResult __retObj = GetDoorbellLiveEvents(SessionId, LocationId, LastEventIdReceived, MaxRecords, DateFormat, TimeFormat);
                return __retObj;
            }
        }, "GetDoorbellLiveEvents");
        return task;
    }

    /**
     * The second parameter is a device ID named "DeviceID", not a location ID. This method has no
     * Async twin in this class.
     */
    public GeofenceListResult GetEnteredGPSGeofences(final String SessionId, final Long DeviceID) throws java.lang.Exception {
        CallContext context = new CallContext();
        IWcfMethod method = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                String methodName = "GetEnteredGPSGeofences";
                ExtendedSoapSerializationEnvelope envelope = svcTC2APISoap12.this.createEnvelope();
                SoapObject request = e_2.j(ns, methodName, envelope);

                PropertyInfo unnamed1 = new PropertyInfo();
                unnamed1.namespace = "https://services.caldeto.com/TC2/";
                unnamed1.name = "SessionId";
                unnamed1.type = PropertyInfo.STRING_CLASS;

                Object SessionIdVal = SessionId;
                if (SessionIdVal == null)
                    SessionIdVal = SoapPrimitive.NullSkip;

                unnamed1.value = SessionIdVal;

                PropertyInfo unnamed2 = android.support.v4.media.a_2.i(request, unnamed1);
                unnamed2.namespace = "https://services.caldeto.com/TC2/";
                unnamed2.name = "DeviceID";
                unnamed2.type = PropertyInfo.LONG_CLASS;

                Long DeviceIDVal = DeviceID;
                unnamed2.value = DeviceIDVal;
                request.addProperty(unnamed2);

                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                Object retObj = (GeofenceListResult) svcTC2APISoap12.this.getResult(GeofenceListResult.class, result, "GetEnteredGPSGeofencesResult", envelope);
                return retObj;
            }
        };

        @SuppressWarnings("unchecked")
        GeofenceListResult __getEnteredGPSGeofencesResult = (GeofenceListResult) this.execute(method, ns + "GetEnteredGPSGeofences", context);
        return __getEnteredGPSGeofencesResult;
    }


}
