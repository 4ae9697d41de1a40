package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Client for operations in the TC2 namespace. Each operation has a blocking method that builds its
 * request and reads one named result element. Each also has an Async variant that wraps the
 * blocking call in a Functions.IFunc and hands it to executeAsync under the operation name.
 */
public class svcTC2APISoap12
{
	/**
	 * The two steps execute is given for one call. CreateSoapEnvelope builds the outgoing request
	 * and ProcessResult turns the response into the operation's result type. Each operation
	 * implements them anonymously, so every call captures its own arguments.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result);
	}
	
	/**
	 * Adds SessionId, FilterClass, EventRecordId and Note to the request in that order. A null
	 * String is replaced with SoapPrimitive.l, but a null FilterClass or EventRecordId goes into
	 * the property unchanged.
	 */
	public WebMethodResults UpdateEventNotes(final String SessionId, final Integer FilterClass, final Long EventRecordId, final String Note) throws Exception
	{
		// A new CallContext is made for every call, so no state from an earlier call reaches
		// execute.
		CallContext callContext = new CallContext();
		// The action string is the namespace followed directly by the operation name, with no
		// separator added because the namespace already ends in a slash. The cast relies on
		// ProcessResult below returning a WebMethodResults.
		return (WebMethodResults)execute(new IWcfMethod() {
                    @Override
                    public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				// A fresh envelope is built per call, so a mapping added to it in one operation
				// never applies to another.
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Every property below and the start of the action string use this same namespace;
				// changing one without the others makes them disagree.
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateEventNotes", soapEnvelope);
				// the shared helper takes each filled property and hands back the one to fill next;
				// the last one is added to the request directly
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionId";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					// Only String and complex arguments get this null substitution in this class.
					propertyInfo.value = (SessionId == null) ? SoapPrimitive.l : SessionId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "FilterClass";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					// Boxed numbers are not substituted, so a null here reaches the request as
					// null.
					propertyInfo.value = FilterClass;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "EventRecordId";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = EventRecordId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "Note";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (Note == null) ? SoapPrimitive.l : Note;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                    @Override
                    public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				// The element name is the operation name plus "Result": "UpdateEventNotes" gives
				// "UpdateEventNotesResult".
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateEventNotesResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateEventNotes", callContext);
	}
	/**
	 * The arguments are final so the deferred Func sends the values given at this call. Func
	 * declares Exception, so anything UpdateEventNotes throws passes out of it unchanged.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventNotesAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final String Note)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdateEventNotes(SessionId, FilterClass, EventRecordId, Note);
			}
		}, "UpdateEventNotes");
	}

	/**
	 * Same request shape as UpdateEventNotes, with the Boolean IsHidden last instead of Note.
	 */
	public WebMethodResults UpdateEventRecordHideState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsHidden) throws Exception
	{
		CallContext callContext = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateEventRecordHideState", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionId";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionId == null) ? SoapPrimitive.l : SessionId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "FilterClass";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					propertyInfo.value = FilterClass;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "EventRecordId";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = EventRecordId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "IsHidden";
					propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
					// A null Boolean is not substituted and goes into the property as null.
					propertyInfo.value = IsHidden;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateEventRecordHideStateResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateEventRecordHideState", callContext);
	}
	/**
	 * Captures the four arguments for a deferred call to UpdateEventRecordHideState.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventRecordHideStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsHidden)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdateEventRecordHideState(SessionId, FilterClass, EventRecordId, IsHidden);
			}
		}, "UpdateEventRecordHideState");
	}

	/**
	 * Same request shape as UpdateEventNotes, with the Boolean IsLocked last. Only SessionId is
	 * substituted when null.
	 */
	public WebMethodResults UpdateEventRecordLockState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsLocked) throws Exception
	{
		CallContext callContext = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateEventRecordLockState", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionId";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionId == null) ? SoapPrimitive.l : SessionId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "FilterClass";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					propertyInfo.value = FilterClass;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "EventRecordId";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = EventRecordId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "IsLocked";
					propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
					propertyInfo.value = IsLocked;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateEventRecordLockStateResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateEventRecordLockState", callContext);
	}
	/**
	 * Captures the four arguments for a deferred call to UpdateEventRecordLockState.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateEventRecordLockStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsLocked)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdateEventRecordLockState(SessionId, FilterClass, EventRecordId, IsLocked);
			}
		}, "UpdateEventRecordLockState");
	}

	/**
	 * Same request shape as UpdateEventNotes, with the Boolean IsMarked last. Only SessionId is
	 * substituted when null.
	 */
	public WebMethodResults UpdateFavoriteEventRecordState(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsMarked) throws Exception
	{
		CallContext callContext = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateFavoriteEventRecordState", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionId";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionId == null) ? SoapPrimitive.l : SessionId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "FilterClass";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					propertyInfo.value = FilterClass;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "EventRecordId";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = EventRecordId;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "IsMarked";
					propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
					propertyInfo.value = IsMarked;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdateFavoriteEventRecordStateResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateFavoriteEventRecordState", callContext);
	}
	/**
	 * Captures the four arguments for a deferred call to UpdateFavoriteEventRecordState.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdateFavoriteEventRecordStateAsync(final String SessionId, final Integer FilterClass, final Long EventRecordId, final Boolean IsMarked)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdateFavoriteEventRecordState(SessionId, FilterClass, EventRecordId, IsMarked);
			}
		}, "UpdateFavoriteEventRecordState");
	}

	/**
	 * Parameter and property names here end in "ID", not "Id" as in the event operations. Property
	 * names are sent exactly as written, so the casing must stay. Only SessionID and
	 * PartitionDetails are substituted when null; the three Long values pass through as given.
	 */
	public WebMethodResults UpdatePartitionConfiguration(final String SessionID, final Long LocationID, final Long DeviceID, final Long UserID, final ArrayOfPartitionDetails PartitionDetails) throws Exception
	{
		CallContext callContext = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Registers ArrayOfPartitionDetails under the same namespace and the name
				// "PartitionDetails" that the last property uses. It is added to this call's
				// envelope only.
				soapEnvelope.addMapping("https://services.caldeto.com/TC2/", "PartitionDetails", ArrayOfPartitionDetails.class);
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdatePartitionConfiguration", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionID";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionID == null) ? SoapPrimitive.l : SessionID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "LocationID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = LocationID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "DeviceID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = DeviceID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "UserID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = UserID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "PartitionDetails";
					propertyInfo.type = PropertyInfo.u;
					// A null array becomes SoapPrimitive.l, while an empty array is sent as the
					// object it is.
					propertyInfo.value = (PartitionDetails == null) ? SoapPrimitive.l : PartitionDetails;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdatePartitionConfigurationResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdatePartitionConfiguration", callContext);
	}
	/**
	 * Captures all five arguments, including the array reference, for a deferred call to
	 * UpdatePartitionConfiguration.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdatePartitionConfigurationAsync(final String SessionID, final Long LocationID, final Long DeviceID, final Long UserID, final ArrayOfPartitionDetails PartitionDetails)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdatePartitionConfiguration(SessionID, LocationID, DeviceID, UserID, PartitionDetails);
			}
		}, "UpdatePartitionConfiguration");
	}

	/**
	 * Sends three values. PushNotificationStatus is the last one and goes straight to addProperty;
	 * a null status is not substituted.
	 */
	public WebMethodResults UpdatePushSubscription(final String SessionID, final Long UserID, final Integer PushNotificationStatus) throws Exception
	{
		CallContext callContext = new CallContext();
		return (WebMethodResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdatePushSubscription", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionID";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionID == null) ? SoapPrimitive.l : SessionID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "UserID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = UserID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "PushNotificationStatus";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					propertyInfo.value = PushNotificationStatus;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, result, "UpdatePushSubscriptionResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdatePushSubscription", callContext);
	}
	/**
	 * Captures the three arguments for a deferred call to UpdatePushSubscription.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> UpdatePushSubscriptionAsync(final String SessionID, final Long UserID, final Integer PushNotificationStatus)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception
			{
				return UpdatePushSubscription(SessionID, UserID, PushNotificationStatus);
			}
		}, "UpdatePushSubscription");
	}

	/**
	 * Returns UpdateSwitchIconResults, but the response element read is "UpdateSwitchIconResult",
	 * which follows the operation name and not the class name.
	 */
	public UpdateSwitchIconResults UpdateSwitchIcon(final String SessionID, final Long DeviceID, final Long SwitchID, final Integer SwitchIconID) throws Exception
	{
		CallContext callContext = new CallContext();
		return (UpdateSwitchIconResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateSwitchIcon", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionID";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionID == null) ? SoapPrimitive.l : SessionID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "DeviceID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = DeviceID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SwitchID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = SwitchID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SwitchIconID";
					propertyInfo.type = PropertyInfo.INTEGER_CLASS;
					// A null SwitchIconID is not substituted and reaches the request as null.
					propertyInfo.value = SwitchIconID;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				// The class and element name differ by one letter, so both must be kept as they
				// are.
				return (UpdateSwitchIconResults)getResult(UpdateSwitchIconResults.class, result, "UpdateSwitchIconResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateSwitchIcon", callContext);
	}
	/**
	 * Captures the four arguments for a deferred call to UpdateSwitchIcon.
	 */
	public AsyncTask<Void, Void, OperationResult<UpdateSwitchIconResults>> UpdateSwitchIconAsync(final String SessionID, final Long DeviceID, final Long SwitchID, final Integer SwitchIconID)
	{
		return executeAsync(new Functions.IFunc<UpdateSwitchIconResults>() {
			@Override
			public UpdateSwitchIconResults Func() throws Exception
			{
				return UpdateSwitchIcon(SessionID, DeviceID, SwitchID, SwitchIconID);
			}
		}, "UpdateSwitchIcon");
	}

	/**
	 * The ThermostatSchedule parameter shares its name with its type. A bare ThermostatSchedule in
	 * this method is the parameter, while ThermostatSchedule.class is still the type.
	 */
	public UpdateThermostatScheduleResults UpdateThermostatSchedule(final String SessionID, final Long DeviceID, final ThermostatSchedule ThermostatSchedule) throws Exception
	{
		CallContext callContext = new CallContext();
		return (UpdateThermostatScheduleResults)execute(new IWcfMethod() {@Override
		public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Registers the schedule type under the name "ThermostatSchedule", matching the
				// last property, on this envelope only.
				soapEnvelope.addMapping("https://services.caldeto.com/TC2/", "ThermostatSchedule", ThermostatSchedule.class);
				SoapObject soapReq = e_2.j("https://services.caldeto.com/TC2/", "UpdateThermostatSchedule", soapEnvelope);
				PropertyInfo propertyInfo = new PropertyInfo();
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "SessionID";
					propertyInfo.type = PropertyInfo.STRING_CLASS;
					propertyInfo.value = (SessionID == null) ? SoapPrimitive.l : SessionID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "DeviceID";
					propertyInfo.type = PropertyInfo.LONG_CLASS;
					propertyInfo.value = DeviceID;
					propertyInfo = a_2.i(soapReq, propertyInfo);
				}
				{
					propertyInfo.namespace = "https://services.caldeto.com/TC2/";
					propertyInfo.name = "ThermostatSchedule";
					// This class literal names the type, not the parameter, so it is the same
					// class registered above.
					propertyInfo.type = ThermostatSchedule.class;
					// A null schedule is replaced with SoapPrimitive.l like the session string.
					propertyInfo.value = (ThermostatSchedule == null) ? SoapPrimitive.l : ThermostatSchedule;
					soapReq.addProperty(propertyInfo);
				}
				return soapEnvelope;
			}

                        @Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object result)
			{
				// The result element is the operation name plus "Result", so it also ends in
				// "Result" and not "Results".
				return (UpdateThermostatScheduleResults)getResult(UpdateThermostatScheduleResults.class, result, "UpdateThermostatScheduleResult", soapEnvelope);
			}
		}, "https://services.caldeto.com/TC2/UpdateThermostatSchedule", callContext);
	}
	/**
	 * Captures the three arguments, including the schedule reference, for a deferred call to
	 * UpdateThermostatSchedule.
	 */
	public AsyncTask<Void, Void, OperationResult<UpdateThermostatScheduleResults>> UpdateThermostatScheduleAsync(final String SessionID, final Long DeviceID, final ThermostatSchedule ThermostatSchedule)
	{
		return executeAsync(new Functions.IFunc<UpdateThermostatScheduleResults>() {
			@Override
			public UpdateThermostatScheduleResults Func() throws Exception
			{
				return UpdateThermostatSchedule(SessionID, DeviceID, ThermostatSchedule);
			}
		}, "UpdateThermostatSchedule");
	}

}
