package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import callcontext.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Each service operation comes as a pair. The blocking method builds the request and hands it to
 * execute. The Async variant calls that blocking method through executeAsync. Every operation uses
 * one namespace string for the request, for each parameter and as the prefix of its SOAP action.
 */
public class svcTC2APISoap12
{

	/**
	 * Callbacks for one invocation. CreateSoapEnvelope builds the outgoing request and
	 * ProcessResult turns the reply into the typed result. Each call passes a new anonymous
	 * instance to execute.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();

		Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result);
	}
	/**
	 * A null reference string (sessionID, connectionID) is sent as SoapPrimitive.l rather than
	 * null. appID, locationID and IsEnable get no such substitution, so a null one is set on the
	 * property as it is.
	 */
	public WebMethodResults SubscribeUnsubscrbeCHILAccount(final String sessionID,final Long appID,final Long locationID,final String connectionID,final Boolean IsEnable)throws Exception {


		// A new context is made for every call and never stored, so concurrent calls never share
		// one.
		CallContext call= new CallContext();

		return (WebMethodResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Three names must agree for each operation. The operation name here, the action
				// string given to execute (namespace plus operation name, e.g. namespace +
				// "SubscribeUnsubscrbeCHILAccount"), and the result element
				// ("SubscribeUnsubscrbeCHILAccountResult") all have to match.
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SubscribeUnsubscrbeCHILAccount",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="sessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(sessionID != null ? sessionID : SoapPrimitive.l);
				// Every parameter but the last goes through a_2.i, and pi is taken from its return
				// before the next one is filled. Only the last goes to request.d. Appending a
				// parameter after IsEnable means moving that request.d call to the new last one.
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="appID";
				pi.type = PropertyInfo.LONG_CLASS;
				// The blocks run in signature order, which sets the order in which parameters are
				// added to the request. Keep that order when editing.
				pi.setValue(appID);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="locationID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(locationID);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="connectionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(connectionID != null ? connectionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="IsEnable";
				pi.type = PropertyInfo.BOOLEAN_CLASS;
				pi.setValue(IsEnable);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				// The class literal, the cast and the declared return type must name the same
				// type, or the cast fails at run time.
				return (WebMethodResults) getResult(WebMethodResults.class, result, "SubscribeUnsubscrbeCHILAccountResult", env);
			}
		}, "https://services.vendor.example/TC2/SubscribeUnsubscrbeCHILAccount",call);
	}

	/**
	 * The arguments are captured as final references and the envelope is built only when the task
	 * runs.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubscribeUnsubscrbeCHILAccountAsync(final String sessionID,final Long appID,final Long locationID,final String connectionID,final Boolean IsEnable) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception{
				return SubscribeUnsubscrbeCHILAccount( sessionID, appID, locationID, connectionID, IsEnable);
			}
		}, "SubscribeUnsubscrbeCHILAccount");

	}
	/**
	 * The three reference parameters (SessionID, DeviceList, AdditionalInput) are replaced by
	 * SoapPrimitive.l when null. StatusOnly is not.
	 */
	public SynchronizeUserResults SynchronizePanelUser(final String SessionID,final ArrayOfDeviceAuthorizingCode DeviceList,final Boolean StatusOnly,final String AdditionalInput)throws Exception {


		CallContext call= new CallContext();

		return (SynchronizeUserResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The array type is registered under its element name before the request is built.
				// Each array parameter needs its own mapping, and the name must equal the pi.name
				// used below.
				envelope.addMapping("https://services.vendor.example/TC2/", "DeviceList", ArrayOfDeviceAuthorizingCode.class);
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SynchronizePanelUser",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="DeviceList";
				// Array parameters use VECTOR_CLASS. A null list is sent as SoapPrimitive.l, like
				// a null string.
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(DeviceList != null ? DeviceList : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="StatusOnly";
				pi.type = PropertyInfo.BOOLEAN_CLASS;
				pi.setValue(StatusOnly);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="AdditionalInput";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(AdditionalInput != null ? AdditionalInput : SoapPrimitive.l);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (SynchronizeUserResults) getResult(SynchronizeUserResults.class, result, "SynchronizePanelUserResult", env);
			}
		}, "https://services.vendor.example/TC2/SynchronizePanelUser",call);
	}

	/**
	 * DeviceList is captured by reference. If the caller changes that object before the task
	 * builds the envelope, the changed contents are what gets sent.
	 */
	public AsyncTask<Void, Void, OperationResult<SynchronizeUserResults>> SynchronizePanelUserAsync(final String SessionID,final ArrayOfDeviceAuthorizingCode DeviceList,final Boolean StatusOnly,final String AdditionalInput) {
		return executeAsync(new Functions.IFunc<SynchronizeUserResults>() {
			@Override
			public SynchronizeUserResults Func() throws Exception{
				return SynchronizePanelUser( SessionID, DeviceList, StatusOnly, AdditionalInput);
			}
		}, "SynchronizePanelUser");

	}
	/**
	 * InstallerCode and UserCode fall back to SoapPrimitive.l when null. LocationID and
	 * ForceImport are passed through even when null.
	 */
	public AutomationSyncResults SynchronizeSecurityPanel(final String SessionID,final String InstallerCode,final String UserCode,final Long LocationID,final Boolean ForceImport)throws Exception {


		CallContext call= new CallContext();

		return (AutomationSyncResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "SynchronizeSecurityPanel",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="InstallerCode";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(InstallerCode != null ? InstallerCode : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="UserCode";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(UserCode != null ? UserCode : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="LocationID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LocationID);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="ForceImport";
				pi.type = PropertyInfo.BOOLEAN_CLASS;
				pi.setValue(ForceImport);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (AutomationSyncResults) getResult(AutomationSyncResults.class, result, "SynchronizeSecurityPanelResult", env);
			}
		}, "https://services.vendor.example/TC2/SynchronizeSecurityPanel",call);
	}

	public AsyncTask<Void, Void, OperationResult<AutomationSyncResults>> SynchronizeSecurityPanelAsync(final String SessionID,final String InstallerCode,final String UserCode,final Long LocationID,final Boolean ForceImport) {
		return executeAsync(new Functions.IFunc<AutomationSyncResults>() {
			@Override
			public AutomationSyncResults Func() throws Exception{
				return SynchronizeSecurityPanel( SessionID, InstallerCode, UserCode, LocationID, ForceImport);
			}
		}, "SynchronizeSecurityPanel");

	}
	/**
	 * DeviceID is a Long and goes in without a null check. The two strings fall back to
	 * SoapPrimitive.l.
	 */
	public WebMethodResults TakeVideoPIRSnapshots(final String SessionID,final Long DeviceID,final String AdditionalInfo)throws Exception {


		CallContext call= new CallContext();

		return (WebMethodResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "TakeVideoPIRSnapshots",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="DeviceID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(DeviceID);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="AdditionalInfo";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(AdditionalInfo != null ? AdditionalInfo : SoapPrimitive.l);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (WebMethodResults) getResult(WebMethodResults.class, result, "TakeVideoPIRSnapshotsResult", env);
			}
		}, "https://services.vendor.example/TC2/TakeVideoPIRSnapshots",call);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TakeVideoPIRSnapshotsAsync(final String SessionID,final Long DeviceID,final String AdditionalInfo) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception{
				return TakeVideoPIRSnapshots( SessionID, DeviceID, AdditionalInfo);
			}
		}, "TakeVideoPIRSnapshots");

	}
	/**
	 * This operation takes the two ids before the session id, unlike the others, and the blocks
	 * below keep that order. AcKrequired is sent as an Integer with no null substitution.
	 */
	public WebMethodResults TestEmergencyAlert(final Long AccountId,final Long LocationId,final String SessionId,final String Message,final Integer AcKrequired)throws Exception {


		CallContext call= new CallContext();

		return (WebMethodResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "TestEmergencyAlert",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="AccountId";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(AccountId);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="LocationId";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LocationId);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionId";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionId != null ? SessionId : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="Message";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(Message != null ? Message : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="AcKrequired";
				// INTEGER_CLASS matches the Integer parameter type. The other ids in this file are
				// Long and use LONG_CLASS.
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.setValue(AcKrequired);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (WebMethodResults) getResult(WebMethodResults.class, result, "TestEmergencyAlertResult", env);
			}
		}, "https://services.vendor.example/TC2/TestEmergencyAlert",call);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TestEmergencyAlertAsync(final Long AccountId,final Long LocationId,final String SessionId,final String Message,final Integer AcKrequired) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception{
				return TestEmergencyAlert( AccountId, LocationId, SessionId, Message, AcKrequired);
			}
		}, "TestEmergencyAlert");

	}
	/**
	 * Six array parameters sit between LocationID and AdditionalInput. Each one has a mapping
	 * below and falls back to SoapPrimitive.l when null.
	 */
	public WebMethodResults TransactNotificationListEvents(final String SessionID,final Long LocationID,final ArrayOfSentToPanelEvents SentToPanelEvents,final ArrayOfEventNotification EventNotifications,final ArrayOfSceneTrigger SceneTriggers,final ArrayOfVideoTrigger VideoTriggers,final ArrayOfTimeTriggeredAction TimeTriggeredActions,final ArrayOfCloudSceneTrigger CloudSceneTriggers,final String AdditionalInput)throws Exception {


		CallContext call= new CallContext();

		return (WebMethodResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// There is one mapping per array parameter, six in all. Each name repeats the
				// pi.name of the matching block.
				envelope.addMapping("https://services.vendor.example/TC2/", "SentToPanelEvents", ArrayOfSentToPanelEvents.class);
				envelope.addMapping("https://services.vendor.example/TC2/", "EventNotifications", ArrayOfEventNotification.class);
				envelope.addMapping("https://services.vendor.example/TC2/", "SceneTriggers", ArrayOfSceneTrigger.class);
				envelope.addMapping("https://services.vendor.example/TC2/", "VideoTriggers", ArrayOfVideoTrigger.class);
				envelope.addMapping("https://services.vendor.example/TC2/", "TimeTriggeredActions", ArrayOfTimeTriggeredAction.class);
				envelope.addMapping("https://services.vendor.example/TC2/", "CloudSceneTriggers", ArrayOfCloudSceneTrigger.class);
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "TransactNotificationListEvents",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="LocationID";
				pi.type = PropertyInfo.LONG_CLASS;
				pi.setValue(LocationID);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SentToPanelEvents";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(SentToPanelEvents != null ? SentToPanelEvents : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="EventNotifications";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(EventNotifications != null ? EventNotifications : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SceneTriggers";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(SceneTriggers != null ? SceneTriggers : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="VideoTriggers";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(VideoTriggers != null ? VideoTriggers : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="TimeTriggeredActions";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(TimeTriggeredActions != null ? TimeTriggeredActions : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="CloudSceneTriggers";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(CloudSceneTriggers != null ? CloudSceneTriggers : SoapPrimitive.l);
				// AdditionalInput is the last parameter, so it alone goes to request.d.
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="AdditionalInput";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(AdditionalInput != null ? AdditionalInput : SoapPrimitive.l);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				return (WebMethodResults) getResult(WebMethodResults.class, result, "TransactNotificationListEventsResult", env);
			}
		}, "https://services.vendor.example/TC2/TransactNotificationListEvents",call);
	}

	/**
	 * The six arrays are captured by reference like the rest. Their contents are read only when
	 * the task builds the envelope.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TransactNotificationListEventsAsync(final String SessionID,final Long LocationID,final ArrayOfSentToPanelEvents SentToPanelEvents,final ArrayOfEventNotification EventNotifications,final ArrayOfSceneTrigger SceneTriggers,final ArrayOfVideoTrigger VideoTriggers,final ArrayOfTimeTriggeredAction TimeTriggeredActions,final ArrayOfCloudSceneTrigger CloudSceneTriggers,final String AdditionalInput) {
		return executeAsync(new Functions.IFunc<WebMethodResults>() {
			@Override
			public WebMethodResults Func() throws Exception{
				return TransactNotificationListEvents( SessionID, LocationID, SentToPanelEvents, EventNotifications, SceneTriggers, VideoTriggers, TimeTriggeredActions, CloudSceneTriggers, AdditionalInput);
			}
		}, "TransactNotificationListEvents");

	}
	/**
	 * There are only two parameters, so the second is already the last and goes to request.d.
	 */
	public TransactNotificationListResults TransactNotificationLists(final String SessionID,final ArrayOfNotificationListBaseInfo NotificationListCollection)throws Exception {


		CallContext call= new CallContext();

		return (TransactNotificationListResults)execute(new IWcfMethod() {
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// This registers the collection type for the NotificationListCollection element
				// before the request object exists.
				envelope.addMapping("https://services.vendor.example/TC2/", "NotificationListCollection", ArrayOfNotificationListBaseInfo.class);
				SoapObject request = e_2.j("https://services.vendor.example/TC2/", "TransactNotificationLists",envelope);
				PropertyInfo pi = new PropertyInfo();
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="SessionID";
				pi.type = PropertyInfo.STRING_CLASS;
				pi.setValue(SessionID != null ? SessionID : SoapPrimitive.l);
				pi = a_2.i(request, pi);
				pi.namespace="https://services.vendor.example/TC2/";
				pi.name="NotificationListCollection";
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.setValue(NotificationListCollection != null ? NotificationListCollection : SoapPrimitive.l);
				request.d(pi);
				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope env, Object result) {
				// The result type here is TransactNotificationListResults, not WebMethodResults.
				// The cast and class literal must change together.
				return (TransactNotificationListResults) getResult(TransactNotificationListResults.class, result, "TransactNotificationListsResult", env);
			}
		}, "https://services.vendor.example/TC2/TransactNotificationLists",call);
	}

	/**
	 * The name given to executeAsync is the operation name, the same as in the blocking method's
	 * action string.
	 */
	public AsyncTask<Void, Void, OperationResult<TransactNotificationListResults>> TransactNotificationListsAsync(final String SessionID,final ArrayOfNotificationListBaseInfo NotificationListCollection) {
		return executeAsync(new Functions.IFunc<TransactNotificationListResults>() {
			@Override
			public TransactNotificationListResults Func() throws Exception{
				return TransactNotificationLists( SessionID, NotificationListCollection);
			}
		}, "TransactNotificationLists");

	}
}
