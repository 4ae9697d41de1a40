package com.obrinia.wcf;

import android.os.AsyncTask;

import android.support.v4.media.a_2;

import androidx.activity.e_2;

import context.CallContext;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.m_2;

/**
 * Client for the TC2 SOAP service. Every operation has a blocking method that builds the request
 * and returns the typed result. It also has an Async method that wraps the blocking call.
 */
public class svcTC2APISoap
    extends Object
{

	/**
	 * Each operation supplies one of these to execute, together with its SOAP action.
	 * CreateSoapEnvelope builds the request envelope, and ProcessResult turns the raw response
	 * into the operation's typed result.
	 */
	public interface IWcfMethod
	{
		ExtendedSoapSerializationEnvelope CreateSoapEnvelope();
		Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret);
	}

	public WebMethodResults SubscribeUnsubscrbeCHILAccount(String sessionID, Long appID, Long locationID, String connectionID, Boolean IsEnable)
	    throws Exception
	{
    	// A new CallContext is created for every call and passed to execute alongside the SOAP
    	// action, so no context is shared between requests.
    	CallContext callContext = new CallContext();

		return (WebMethodResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// This exact spelling is used three times: as the operation name here, in the SOAP
				// action passed to execute, and in the result element name read in ProcessResult.
				// A rename has to change all three together.
				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "SubscribeUnsubscrbeCHILAccount", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				// Element names are case-sensitive and differ between operations, so each must
				// stay exactly as written. For example, it is "sessionID" here but "SessionID" in
				// the other operations.
				info.name = "sessionID";
				info.type = PropertyInfo.STRING_CLASS;
				// m_2.l stands in for a missing value
				info.setValue(sessionID == null ? m_2.l : sessionID);
				// adds the filled property to the request and hands back a new one for the next parameter
				info = a_2.i(soapReq, info);
				// Properties are written in the order they are added, so this chain fixes the
				// element order of the request body. Moving a block changes the message that is
				// sent, even if every name and value stays the same.
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "appID";
				info.type = PropertyInfo.LONG_CLASS;
				// Unlike the string and array parameters, a null Long or Boolean is passed through
				// unchanged and does not get the m_2.l value.
				info.setValue(appID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "locationID";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(locationID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "connectionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(connectionID == null ? m_2.l : connectionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "IsEnable";
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.setValue(IsEnable);
				// The last parameter is added with addProperty directly, because no further
				// property object is needed after it.
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				// The result is read from the element named after the operation plus "Result". The
				// cast matches the class handed to getResult, so the two must change together.
				return (WebMethodResults)getResult(WebMethodResults.class, ret, "SubscribeUnsubscrbeCHILAccountResult", envelope);
			}
		} , "https://services.provider.example/TC2/SubscribeUnsubscrbeCHILAccount", callContext);
	}

	/**
	 * Wraps the blocking call in executeAsync. The parameters are final so the anonymous IFunc can
	 * capture them. The label passed last is the operation name.
	 */
	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> SubscribeUnsubscrbeCHILAccountAsync(final String sessionID, final Long appID, final Long locationID, final String connectionID, final Boolean IsEnable)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func()
				throws Exception
			{
				return SubscribeUnsubscrbeCHILAccount(sessionID, appID, locationID, connectionID, IsEnable);
			}
		} , "SubscribeUnsubscrbeCHILAccount");
	}

	public SynchronizeUserResults SynchronizePanelUser(String SessionID, ArrayOfDeviceAuthorizingCode DeviceList, Boolean StatusOnly, String AdditionalInput)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (SynchronizeUserResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Registers DeviceList in the service namespace with ArrayOfDeviceAuthorizingCode
				// on this envelope before the request is built. The element name must be the same
				// as the property name set below.
				envelope.addMapping("https://services.provider.example/TC2/", "DeviceList", ArrayOfDeviceAuthorizingCode.class);

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "SynchronizePanelUser", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionID == null ? m_2.l : SessionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "DeviceList";
				// Array parameters are typed as vectors. A null list gets m_2.l, the same as a
				// null string.
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(DeviceList == null ? m_2.l : DeviceList);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "StatusOnly";
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.setValue(StatusOnly);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "AdditionalInput";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (SynchronizeUserResults)getResult(SynchronizeUserResults.class, ret, "SynchronizePanelUserResult", envelope);
			}
		} , "https://services.provider.example/TC2/SynchronizePanelUser", callContext);
	}

	/**
	 * Same wrapper shape as the other Async methods: it forwards every argument unchanged to
	 * SynchronizePanelUser, in the same order.
	 */
	public AsyncTask<Void, Void, OperationResult<SynchronizeUserResults>> SynchronizePanelUserAsync(final String SessionID, final ArrayOfDeviceAuthorizingCode DeviceList, final Boolean StatusOnly, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<SynchronizeUserResults>()
		{
			@Override
			public SynchronizeUserResults Func()
				throws Exception
			{
				return SynchronizePanelUser(SessionID, DeviceList, StatusOnly, AdditionalInput);
			}
		} , "SynchronizePanelUser");
	}

	/**
	 * InstallerCode and UserCode are sent as strings, and a null for either gets m_2.l. LocationID
	 * and ForceImport keep a null as is.
	 */
	public AutomationSyncResults SynchronizeSecurityPanel(String SessionID, String InstallerCode, String UserCode, Long LocationID, Boolean ForceImport)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (AutomationSyncResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "SynchronizeSecurityPanel", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionID == null ? m_2.l : SessionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "InstallerCode";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(InstallerCode == null ? m_2.l : InstallerCode);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "UserCode";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(UserCode == null ? m_2.l : UserCode);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "LocationID";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(LocationID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "ForceImport";
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.setValue(ForceImport);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (AutomationSyncResults)getResult(AutomationSyncResults.class, ret, "SynchronizeSecurityPanelResult", envelope);
			}
		} , "https://services.provider.example/TC2/SynchronizeSecurityPanel", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<AutomationSyncResults>> SynchronizeSecurityPanelAsync(final String SessionID, final String InstallerCode, final String UserCode, final Long LocationID, final Boolean ForceImport)
	{
		return executeAsync(new Functions.IFunc<AutomationSyncResults>()
		{
			@Override
			public AutomationSyncResults Func()
				throws Exception
			{
				return SynchronizeSecurityPanel(SessionID, InstallerCode, UserCode, LocationID, ForceImport);
			}
		} , "SynchronizeSecurityPanel");
	}

	/**
	 * Only the session ID and AdditionalInfo get m_2.l when null. A null DeviceID is passed
	 * through as is.
	 */
	public WebMethodResults TakeVideoPIRSnapshots(String SessionID, Long DeviceID, String AdditionalInfo)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (WebMethodResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "TakeVideoPIRSnapshots", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionID == null ? m_2.l : SessionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "DeviceID";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(DeviceID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "AdditionalInfo";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(AdditionalInfo == null ? m_2.l : AdditionalInfo);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, ret, "TakeVideoPIRSnapshotsResult", envelope);
			}
		} , "https://services.provider.example/TC2/TakeVideoPIRSnapshots", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TakeVideoPIRSnapshotsAsync(final String SessionID, final Long DeviceID, final String AdditionalInfo)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func()
				throws Exception
			{
				return TakeVideoPIRSnapshots(SessionID, DeviceID, AdditionalInfo);
			}
		} , "TakeVideoPIRSnapshots");
	}

	public WebMethodResults TestEmergencyAlert(Long AccountId, Long LocationId, String SessionId, String Message, Integer AcKrequired)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (WebMethodResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "TestEmergencyAlert", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				// In this operation the account and location IDs come before the session ID,
				// unlike the other operations. Keep the order as written.
				info.name = "AccountId";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(AccountId);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "LocationId";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(LocationId);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionId";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionId == null ? m_2.l : SessionId);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "Message";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(Message == null ? m_2.l : Message);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "AcKrequired";
				// AcKrequired is sent as an integer, not a boolean, so callers pass a number. A
				// null is passed through unchanged.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.setValue(AcKrequired);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, ret, "TestEmergencyAlertResult", envelope);
			}
		} , "https://services.provider.example/TC2/TestEmergencyAlert", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TestEmergencyAlertAsync(final Long AccountId, final Long LocationId, final String SessionId, final String Message, final Integer AcKrequired)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func()
				throws Exception
			{
				return TestEmergencyAlert(AccountId, LocationId, SessionId, Message, AcKrequired);
			}
		} , "TestEmergencyAlert");
	}

	/**
	 * Six of these parameters are arrays. Each needs both a mapping on the envelope and a
	 * vector-typed property, and the two must use the same element name.
	 */
	public WebMethodResults TransactNotificationListEvents(String SessionID, Long LocationID, ArrayOfSentToPanelEvents SentToPanelEvents, ArrayOfEventNotification EventNotifications, ArrayOfSceneTrigger SceneTriggers, ArrayOfVideoTrigger VideoTriggers, ArrayOfTimeTriggeredAction TimeTriggeredActions, ArrayOfCloudSceneTrigger CloudSceneTriggers, String AdditionalInput)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (WebMethodResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// There is one mapping for each array parameter. Each element name here must equal
				// the name given to the matching property further down, or the class and element
				// are not paired.
				envelope.addMapping("https://services.provider.example/TC2/", "SentToPanelEvents", ArrayOfSentToPanelEvents.class);
				envelope.addMapping("https://services.provider.example/TC2/", "EventNotifications", ArrayOfEventNotification.class);
				envelope.addMapping("https://services.provider.example/TC2/", "SceneTriggers", ArrayOfSceneTrigger.class);
				envelope.addMapping("https://services.provider.example/TC2/", "VideoTriggers", ArrayOfVideoTrigger.class);
				envelope.addMapping("https://services.provider.example/TC2/", "TimeTriggeredActions", ArrayOfTimeTriggeredAction.class);
				envelope.addMapping("https://services.provider.example/TC2/", "CloudSceneTriggers", ArrayOfCloudSceneTrigger.class);

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "TransactNotificationListEvents", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionID == null ? m_2.l : SessionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "LocationID";
				info.type = PropertyInfo.LONG_CLASS;
				info.setValue(LocationID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SentToPanelEvents";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(SentToPanelEvents == null ? m_2.l : SentToPanelEvents);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "EventNotifications";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(EventNotifications == null ? m_2.l : EventNotifications);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SceneTriggers";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(SceneTriggers == null ? m_2.l : SceneTriggers);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "VideoTriggers";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(VideoTriggers == null ? m_2.l : VideoTriggers);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "TimeTriggeredActions";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(TimeTriggeredActions == null ? m_2.l : TimeTriggeredActions);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "CloudSceneTriggers";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(CloudSceneTriggers == null ? m_2.l : CloudSceneTriggers);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "AdditionalInput";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(AdditionalInput == null ? m_2.l : AdditionalInput);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (WebMethodResults)getResult(WebMethodResults.class, ret, "TransactNotificationListEventsResult", envelope);
			}
		} , "https://services.provider.example/TC2/TransactNotificationListEvents", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<WebMethodResults>> TransactNotificationListEventsAsync(final String SessionID, final Long LocationID, final ArrayOfSentToPanelEvents SentToPanelEvents, final ArrayOfEventNotification EventNotifications, final ArrayOfSceneTrigger SceneTriggers, final ArrayOfVideoTrigger VideoTriggers, final ArrayOfTimeTriggeredAction TimeTriggeredActions, final ArrayOfCloudSceneTrigger CloudSceneTriggers, final String AdditionalInput)
	{
		return executeAsync(new Functions.IFunc<WebMethodResults>()
		{
			@Override
			public WebMethodResults Func()
				throws Exception
			{
				return TransactNotificationListEvents(SessionID, LocationID, SentToPanelEvents, EventNotifications, SceneTriggers, VideoTriggers, TimeTriggeredActions, CloudSceneTriggers, AdditionalInput);
			}
		} , "TransactNotificationListEvents");
	}

	/**
	 * The collection parameter follows the same pattern as the other array parameters: it has a
	 * mapping on the envelope and a vector-typed property, and a null list gets m_2.l.
	 */
	public TransactNotificationListResults TransactNotificationLists(String SessionID, ArrayOfNotificationListBaseInfo NotificationListCollection)
	    throws Exception
	{
    	CallContext callContext = new CallContext();

		return (TransactNotificationListResults)execute(new IWcfMethod()
		{
			@Override
			public ExtendedSoapSerializationEnvelope CreateSoapEnvelope()
			{
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				envelope.addMapping("https://services.provider.example/TC2/", "NotificationListCollection", ArrayOfNotificationListBaseInfo.class);

				SoapObject soapReq = e_2.j("https://services.provider.example/TC2/", "TransactNotificationLists", envelope);
				PropertyInfo info = new PropertyInfo();
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "SessionID";
				info.type = PropertyInfo.STRING_CLASS;
				info.setValue(SessionID == null ? m_2.l : SessionID);
				info = a_2.i(soapReq, info);
				info.namespace = "https://services.provider.example/TC2/";
				info.name = "NotificationListCollection";
				info.type = PropertyInfo.VECTOR_CLASS;
				info.setValue(NotificationListCollection == null ? m_2.l : NotificationListCollection);
				soapReq.addProperty(info);

				return envelope;
			}

			@Override
			public Object ProcessResult(ExtendedSoapSerializationEnvelope envelope, Object ret)
			{
				return (TransactNotificationListResults)getResult(TransactNotificationListResults.class, ret, "TransactNotificationListsResult", envelope);
			}
		} , "https://services.provider.example/TC2/TransactNotificationLists", callContext);
	}

	public AsyncTask<Void, Void, OperationResult<TransactNotificationListResults>> TransactNotificationListsAsync(final String SessionID, final ArrayOfNotificationListBaseInfo NotificationListCollection)
	{
		return executeAsync(new Functions.IFunc<TransactNotificationListResults>()
		{
			@Override
			public TransactNotificationListResults Func()
				throws Exception
			{
				return TransactNotificationLists(SessionID, NotificationListCollection);
			}
		} , "TransactNotificationLists");
	}

}
