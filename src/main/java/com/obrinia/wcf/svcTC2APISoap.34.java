package com.obrinia.wcf;

import android.os.AsyncTask;

import androidx.activity.e_2;

import android.support.v4.media.a_2;

import calls.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for the TC2 SOAP operations. Each operation comes as a blocking method, which builds the
 * request and waits for the reply, and an Async twin that runs the blocking method through
 * executeAsync.
 */
public class svcTC2APISoap {

    /**
     * The two steps that execute runs for one call: build the request envelope, then turn the raw
     * response into the typed result.
     */
    public interface IWcfMethod {
        /**
         * Called for every call, so each request is built from the parameters captured when the
         * call was made.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

        /**
         * Returns Object, so callers must cast the value to the operation's result type.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result);
    }

    /**
     * Sends the note for one event record. SessionId and Note are swapped for SoapPrimitive.l when
     * null. FilterClass and EventRecordId are passed through as given, null included.
     */
    public WebMethodResults UpdateEventNotes(final String SessionId, final Integer FilterClass, final Long EventRecordId, final String Note) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Every property in this request uses this same namespace. If the namespace
                // changes, change it here, on each property below, and in the SOAP action passed
                // to execute.
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateEventNotes", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionId";
                // Kept in a local so the Note property below reuses the same string type.
                Class type = PropertyInfo.STRING_CLASS;
                pi.type = type;
                Object obj = SessionId;
                // Only the string and object parameters get this null replacement. The boxed
                // Integer, Long and Boolean parameters have no such check anywhere in this class.
                if (obj == null) {
                    obj = SoapPrimitive.l;
                }
                pi.value = obj;
                // the helper adds the property and hands back a fresh one for the next parameter
                pi = a_2.i(methodRequest, pi);
                // Properties go into the request in the order they are added. If a parameter is
                // added or removed, keep this order in line with the operation's parameter order.
                pi.namespace = "https://services.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = FilterClass;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "EventRecordId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = EventRecordId;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "Note";
                // Same string type as SessionId, taken from the local captured above.
                pi.type = type;
                Object obj2 = Note;
                if (obj2 == null) {
                    obj2 = SoapPrimitive.l;
                }
                pi.value = obj2;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name is the operation name plus "Result". It must match the response
                // element, or the result will not be found.
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdateEventNotesResult", envelope);
            }
        };
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdateEventNotes", new CallContext());
    }

    /**
     * Does not block. The returned task wraps the blocking call with the same arguments. The
     * string names the operation and matches the method name.
     */
    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventNotesAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final String Note) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateEventNotes(SessionId, FilterClass, EventRecordId, Note);
            }
        }, "UpdateEventNotes");
    }

    /**
     * Same shape as UpdateEventNotes, but the last parameter is a Boolean and goes in without a
     * null replacement.
     */
    public WebMethodResults UpdateEventRecordHideState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsHidden) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateEventRecordHideState", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionId;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = FilterClass;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "EventRecordId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = EventRecordId;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                // Unlike the string parameters, a null IsHidden is put into the request as null.
                pi.name = "IsHidden";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.value = IsHidden;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdateEventRecordHideStateResult", envelope);
            }
        };
        // SOAP action: the namespace followed by "UpdateEventRecordHideState".
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdateEventRecordHideState", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventRecordHideStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsHidden) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateEventRecordHideState(SessionId, FilterClass, EventRecordId, IsHidden);
            }
        }, "UpdateEventRecordHideState");
    }

    /**
     * Same as the hide-state call, except for the operation name and the IsLocked flag.
     */
    public WebMethodResults UpdateEventRecordLockState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsLocked) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateEventRecordLockState", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionId;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = FilterClass;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "EventRecordId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = EventRecordId;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "IsLocked";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.value = IsLocked;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdateEventRecordLockStateResult", envelope);
            }
        };
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdateEventRecordLockState", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventRecordLockStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsLocked) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateEventRecordLockState(SessionId, FilterClass, EventRecordId, IsLocked);
            }
        }, "UpdateEventRecordLockState");
    }

    /**
     * Same request shape as the lock and hide calls. Only the flag name IsMarked and the operation
     * name differ.
     */
    public WebMethodResults UpdateFavoriteEventRecordState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsMarked) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateFavoriteEventRecordState", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionId";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionId;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "FilterClass";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = FilterClass;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "EventRecordId";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = EventRecordId;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "IsMarked";
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.value = IsMarked;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdateFavoriteEventRecordStateResult", envelope);
            }
        };
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdateFavoriteEventRecordState", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateFavoriteEventRecordStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsMarked) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateFavoriteEventRecordState(SessionId, FilterClass, EventRecordId, IsMarked);
            }
        }, "UpdateFavoriteEventRecordState");
    }

    /**
     * The parameter names here use "ID" in capitals, unlike the "Id" of the event-record calls.
     * The property names below must keep that exact spelling.
     */
    public WebMethodResults UpdatePartitionConfiguration(final String SessionID, final Long LocationID, final Long DeviceID, final Long UserID, final ArrayOfPartitionDetails PartitionDetails) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ArrayOfPartitionDetails under the element name "PartitionDetails" on
                // the envelope created above, so that envelope can serialize the list. This
                // happens before the request is built.
                envelope.addMapping("https://services.example/TC2/", "PartitionDetails", ArrayOfPartitionDetails.class);
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdatePartitionConfiguration", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionID;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "LocationID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = LocationID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = DeviceID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "UserID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = UserID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "PartitionDetails";
                // Sent with the vector type, so the value is treated as a list of items rather
                // than a single object.
                pi.type = PropertyInfo.VECTOR_CLASS;
                // A null list is replaced in the same way as a null string. An empty list is
                // passed through unchanged.
                Object details = PartitionDetails;
                if (details == null) {
                    details = SoapPrimitive.l;
                }
                pi.value = details;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdatePartitionConfigurationResult", envelope);
            }
        };
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdatePartitionConfiguration", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdatePartitionConfigurationAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Long UserID, final ArrayOfPartitionDetails PartitionDetails) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdatePartitionConfiguration(SessionID, LocationID, DeviceID, UserID, PartitionDetails);
            }
        }, "UpdatePartitionConfiguration");
    }

    /**
     * Three parameters only. The status Integer is the last one and goes in without a null
     * replacement.
     */
    public WebMethodResults UpdatePushSubscription(final String SessionID, final Long UserID, final Integer PushNotificationStatus) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdatePushSubscription", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionID;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "UserID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = UserID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "PushNotificationStatus";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = PushNotificationStatus;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return (WebMethodResults) svcTC2APISoap.this.getResult(WebMethodResults.class, result, "UpdatePushSubscriptionResult", envelope);
            }
        };
        return (WebMethodResults) execute(task, "https://services.example/TC2/UpdatePushSubscription", new CallContext());
    }

    public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdatePushSubscriptionAsync(final String SessionID, final Long UserID, final Integer PushNotificationStatus) {
        return executeAsync(new Functions.IFunc<WebMethodResults>() {
            public WebMethodResults Func() throws Exception {
                return svcTC2APISoap.this.UpdatePushSubscription(SessionID, UserID, PushNotificationStatus);
            }
        }, "UpdatePushSubscription");
    }

    /**
     * Returns UpdateSwitchIconResults rather than WebMethodResults, so both ProcessResult and the
     * cast in execute use that type.
     */
    public UpdateSwitchIconResults UpdateSwitchIcon(final String SessionID, final Long DeviceID, final Long SwitchID, final Integer SwitchIconID) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateSwitchIcon", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionID;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = DeviceID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SwitchID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = SwitchID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SwitchIconID";
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.value = SwitchIconID;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The element name is singular, "UpdateSwitchIconResult", while the Java type is
                // the plural UpdateSwitchIconResults. Keep the element name as it is.
                return (UpdateSwitchIconResults) svcTC2APISoap.this.getResult(UpdateSwitchIconResults.class, result, "UpdateSwitchIconResult", envelope);
            }
        };
        return (UpdateSwitchIconResults) execute(task, "https://services.example/TC2/UpdateSwitchIcon", new CallContext());
    }

    /**
     * The generic type of the task follows the blocking method's return type,
     * UpdateSwitchIconResults.
     */
    public AsyncTask<Void, Void, OperationResult<UpdateSwitchIconResults>> UpdateSwitchIconAsync(final String SessionID, final Long DeviceID, final Long SwitchID, final Integer SwitchIconID) {
        return executeAsync(new Functions.IFunc<UpdateSwitchIconResults>() {
            public UpdateSwitchIconResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateSwitchIcon(SessionID, DeviceID, SwitchID, SwitchIconID);
            }
        }, "UpdateSwitchIcon");
    }

    /**
     * The ThermostatSchedule parameter has the same name as its type. In a class literal such as
     * ThermostatSchedule.class, Java reads the name as the type. Elsewhere in this method, the
     * bare name means the parameter.
     */
    public UpdateThermostatScheduleResults UpdateThermostatSchedule(final String SessionID, final Long DeviceID, final ThermostatSchedule ThermostatSchedule) throws Exception {
        IWcfMethod task = new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The schedule type is registered on the envelope before the request is built, in
                // the same way as the partition list.
                envelope.addMapping("https://services.example/TC2/", "ThermostatSchedule", ThermostatSchedule.class);
                SoapObject methodRequest = e_2.j("https://services.example/TC2/", "UpdateThermostatSchedule", envelope);
                PropertyInfo pi = new PropertyInfo();
                pi.namespace = "https://services.example/TC2/";
                pi.name = "SessionID";
                pi.type = PropertyInfo.STRING_CLASS;
                Object str = SessionID;
                if (str == null) {
                    str = SoapPrimitive.l;
                }
                pi.value = str;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "DeviceID";
                pi.type = PropertyInfo.LONG_CLASS;
                pi.value = DeviceID;
                pi = a_2.i(methodRequest, pi);
                pi.namespace = "https://services.example/TC2/";
                pi.name = "ThermostatSchedule";
                // Here the type is the schedule class itself, not one of the PropertyInfo
                // constants, which is why the mapping above is needed.
                pi.type = ThermostatSchedule.class;
                Object obj = ThermostatSchedule;
                // A null schedule is replaced in the same way as a null string.
                if (obj == null) {
                    obj = SoapPrimitive.l;
                }
                pi.value = obj;
                methodRequest.d(pi);
                return envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Returns UpdateThermostatScheduleResults. The element name is the operation name
                // plus "Result".
                return (UpdateThermostatScheduleResults) svcTC2APISoap.this.getResult(UpdateThermostatScheduleResults.class, result, "UpdateThermostatScheduleResult", envelope);
            }
        };
        return (UpdateThermostatScheduleResults) execute(task, "https://services.example/TC2/UpdateThermostatSchedule", new CallContext());
    }

    /**
     * Wraps UpdateThermostatSchedule. The captured parameter named ThermostatSchedule is the
     * schedule object, not the class.
     */
    public AsyncTask<Void, Void, OperationResult<UpdateThermostatScheduleResults>> UpdateThermostatScheduleAsync(final String SessionID, final Long DeviceID, final ThermostatSchedule ThermostatSchedule) {
        return executeAsync(new Functions.IFunc<UpdateThermostatScheduleResults>() {
            public UpdateThermostatScheduleResults Func() throws Exception {
                return svcTC2APISoap.this.UpdateThermostatSchedule(SessionID, DeviceID, ThermostatSchedule);
            }
        }, "UpdateThermostatSchedule");
    }
}
