/*
 * Stands in for the remote SOAP service without touching the network, answering each call from
 * fixed values built in code, from JSON assets loaded through the DoorBellDataLoader, or with
 * null. Asset-backed methods follow one path: loadAssetJson reads a named asset with the stored
 * Context, and the loader's jsonSerializer turns it into the result type the interface declares.
 * Arm and disarm calls also write shared state. They replace the loader's serialized securityData
 * from an asset, then reschedule message 111 on the loader's handler two seconds out, so whatever
 * handles that message reads the data they just stored. Several methods block the calling thread
 * through Thread.sleep or the loader's waitOneSecond, so callers should not invoke them on the
 * main thread. SendKey alone uses SessionManager and PartitionSyncManager, turning a key value
 * into a partition request that is posted to the main looper.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;
import com.caldeto.tc2.network.partition.Partitions;
import com.obrinia.wcf.AllCameraListResult;
import com.obrinia.wcf.AnythingChangedResults;
import com.obrinia.wcf.AppStaticKeyListInfo;
import com.obrinia.wcf.ArmSecuritySystemResults;
import com.obrinia.wcf.ArrayOfCloudSceneTrigger;
import com.obrinia.wcf.ArrayOfDealerMessageInfo;
import com.obrinia.wcf.ArrayOfDeviceAuthorizingCode;
import com.obrinia.wcf.ArrayOfDeviceTypeAndID;
import com.obrinia.wcf.ArrayOfEventNotification;
import com.obrinia.wcf.ArrayOfInt;
import com.obrinia.wcf.ArrayOfLong;
import com.obrinia.wcf.ArrayOfLyricDevice;
import com.obrinia.wcf.ArrayOfLyricThermostatDeviceInfo;
import com.obrinia.wcf.ArrayOfModule;
import com.obrinia.wcf.ArrayOfNotificationListBaseInfo;
import com.obrinia.wcf.ArrayOfNotificationSchedule;
import com.obrinia.wcf.ArrayOfSceneTrigger;
import com.obrinia.wcf.ArrayOfSentToPanelEvents;
import com.obrinia.wcf.ArrayOfTimeTriggeredAction;
import com.obrinia.wcf.ArrayOfVideoTrigger;
import com.obrinia.wcf.ArrayOfZoneMaskInfo;
import com.obrinia.wcf.AuthenticateLoginResults;
import com.obrinia.wcf.AutomationDataResults_Transitional;
import com.obrinia.wcf.AutomationLockDataResult;
import com.obrinia.wcf.CameraBatteryStatusResult;
import com.obrinia.wcf.CameraConfigurationResults;
import com.obrinia.wcf.CameraConfigurationResults2;
import com.obrinia.wcf.CameraFirmwareListResult;
import com.obrinia.wcf.CameraIOStateResult;
import com.obrinia.wcf.CameraInformationResults;
import com.obrinia.wcf.CameraListResult;
import com.obrinia.wcf.CameraPositionResult;
import com.obrinia.wcf.CameraSignalStrengthResults;
import com.obrinia.wcf.CameraStateResult;
import com.obrinia.wcf.CameraStatusResults;
import com.obrinia.wcf.ConfigStreamModeResult;
import com.obrinia.wcf.ConfiguredEventNotificationResult;
import com.obrinia.wcf.ConfiguredEventResult;
import com.obrinia.wcf.CountryListResult;
import com.obrinia.wcf.CountryStateListResult;
import com.obrinia.wcf.CountryStateListResultEx;
import com.obrinia.wcf.DealerInfoResult;
import com.obrinia.wcf.DealerMessageInfo;
import com.obrinia.wcf.DealerMessageResult;
import com.obrinia.wcf.DeviceStatusInfo;
import com.obrinia.wcf.DisarmSecuritySystemResults;
import com.obrinia.wcf.DoorbellEventsResult;
import com.obrinia.wcf.EULAResults;
import com.obrinia.wcf.EULATextResults;
import com.obrinia.wcf.EventMetaDataExResult;
import com.obrinia.wcf.EventTypeFilterResult;
import com.obrinia.wcf.EventsResult;
import com.obrinia.wcf.ExtendedSoapSerializationEnvelope;
import com.obrinia.wcf.GeofenceSettings;
import com.obrinia.wcf.GetAllNotificationListsResults;
import com.obrinia.wcf.GetDeviceStatusResult;
import com.obrinia.wcf.GetDoorBellSettingsResult;
import com.obrinia.wcf.GetLormeLorConfigurationResults;
import com.obrinia.wcf.GetLormeLorListResults;
import com.obrinia.wcf.GetSmartSceneConfigurationResults;
import com.obrinia.wcf.GetVideoPIRDeviceEventsResults;
import com.obrinia.wcf.GetVideoPIREventRecordResults;
import com.obrinia.wcf.GetElleFenDiagnosticsResult;
import com.obrinia.wcf.GetZonesListInStateExResult;
import com.obrinia.wcf.InsertMobileDeviceTokenResult;
import com.obrinia.wcf.InterfaceSchemaAndLogoResults;
import com.obrinia.wcf.InterfaceSchemaInfoEx;
import com.obrinia.wcf.InterfaceSchemaResults;
import com.obrinia.wcf.InterfaceSchemaResultsEx;
import com.obrinia.wcf.IsUserNameValidResults;
import com.obrinia.wcf.ListHelpDocsResults;
import com.obrinia.wcf.LiveStreamResult;
import com.obrinia.wcf.LocationIDList;
import com.obrinia.wcf.LocationInfo;
import com.obrinia.wcf.LocationInfoSimple;
import com.obrinia.wcf.LocationResult;
import com.obrinia.wcf.LocationSimpleResult;
import com.obrinia.wcf.LockControlDataResults;
import com.obrinia.wcf.LockStausInfo;
import com.obrinia.wcf.LyricThermostatLocationsResults;
import com.obrinia.wcf.MediaServerConfigurationResults;
import com.obrinia.wcf.NotesResult;
import com.obrinia.wcf.NotificationConditionalStateResult;
import com.obrinia.wcf.NotificationMethodResults;
import com.obrinia.wcf.NotificationPauseResult;
import com.obrinia.wcf.NotificationScheduleResult;
import com.obrinia.wcf.NotificationStatus;
import com.obrinia.wcf.NotificationStatusResult;
import com.obrinia.wcf.PanelMetadataAndStatusResultsEx_V1;
import com.obrinia.wcf.PartnerCameraSetting;
import com.obrinia.wcf.PartnerListMultiLocationResult;
import com.obrinia.wcf.PartnerListResult;
import com.obrinia.wcf.RemoteAuthenticateLoginResults;
import com.obrinia.wcf.SMSEmailCarrierResults;
import com.obrinia.wcf.SaveCreateUserInfoResults;
import com.obrinia.wcf.SaveUserResults;
import com.obrinia.wcf.SessionDetailResults;
import com.obrinia.wcf.SessionDetailResultsEx;
import com.obrinia.wcf.LormeLor;
import com.obrinia.wcf.SubscriberInfoResult;
import com.obrinia.wcf.SummaryConfiguredEventString;
import com.obrinia.wcf.SummaryConfiguredEventXML;
import com.obrinia.wcf.SwitchControlDataResults;
import com.obrinia.wcf.SynchronizeUserResults;
import com.obrinia.wcf.ThermostatControlDataResults;
import com.obrinia.wcf.ThermostatResponse;
import com.obrinia.wcf.TimeZonesResult;
import com.obrinia.wcf.TransactNotificationListResults;
import com.obrinia.wcf.UserDetailResults;
import com.obrinia.wcf.UserDetails;
import com.obrinia.wcf.UserDetailsEx;
import com.obrinia.wcf.UserDetailsExResults;
import com.obrinia.wcf.UserInfo;
import com.obrinia.wcf.UserListResults;
import com.obrinia.wcf.UserNameInfo;
import com.obrinia.wcf.VideoFileURLExResult;
import com.obrinia.wcf.VideoPIRCaptureTypesResults;
import com.obrinia.wcf.VideoPIRConfigurationResults;
import com.obrinia.wcf.VideoPIRListResults;
import com.obrinia.wcf.WAPClientsListResults;
import com.obrinia.wcf.WebMethodResults;
import com.obrinia.wcf.ElleFenInfoResult;
import com.obrinia.wcf.WiFiLocationsResults;
import com.obrinia.wcf.WiFiWeatherResponse;
import com.obrinia.wcf.svcTC2APISoap;

import com.google.gson.JsonObject;
import logging.Logger2;
import app.partition.PartitionSyncManager;
import app.request2.HistoryRequest;
import app.request2.NotificationRequest;
import session.SessionManager;
import org.ksoap2.SoapFault;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

/**
 * No method reads its session ID argument, and most ignore the rest of their arguments too. Where
 * results vary, they depend only on arm type, location ID, key value, notification state,
 * appliance ID or temperature unit, as traced at each method below.
 */
public final class MockTc2ApiService extends svcTC2APISoap
{

    /**
     * Owned by this instance and shared by nearly every non-null method: it loads assets, holds
     * the serializer, the log tag and the handler, and keeps securityData between arm and disarm
     * calls.
     */
    public final DoorBellDataLoader repository;

    /**
     * Kept only to be passed to the loader for asset reads and doorbell lookups; no method here
     * uses it directly for anything else.
     */
    public final Context context;

    public MockTc2ApiService(Context context)
    {
        // The superclass constructor runs first, then this instance's own loader is created, so
        // two service instances never share securityData or the loader's handler.
        super();
        repository = new DoorBellDataLoader();
        this.context = context;
    }

    @Override
    public WebMethodResults ActivateWiFiDevice(String sessionId, Integer locationType, String imei, String macAddress, Integer deviceType, ArrayOfLyricDevice locationInfo)
    {
        return null;
    }

    @Override
    public WebMethodResults AddEditLormeLor(String sessionId, Long actionId, LormeLor lormeLor, Integer ruleModifyMode)
    {
        return null;
    }

    @Override
    public SaveUserResults AddEditUser(String sessionID, UserDetailsEx userDetails, String cultureName)
    {
        return null;
    }

    @Override
    public WebMethodResults AddRemoveLyricThermostat(String sessionId, Integer locationId, String addAll, String thermostatMacId, Integer updateMode, ArrayOfLyricThermostatDeviceInfo thermostatSet)
    {
        return null;
    }

    @Override
    public AnythingChangedResults AnythingChanged(String sessionId, Long lastIndex, ArrayOfModule moduleList)
    {
        return null;
    }

    @Override
    public ArmSecuritySystemResults ArmSecuritySystem(String sessionID, Long PanelID, Long LocationID, Integer ArmType, Integer NoEntryDelay)
    {
        // The result is filled in before the arm type is inspected, so every arm type, including
        // ones with no asset, reports code 0 and "Success".
        ArmSecuritySystemResults armSecuritySystemResults = new ArmSecuritySystemResults();
        armSecuritySystemResults.ResultData = "Success";
        armSecuritySystemResults.ResultCode = 0;
        // Arm type 0 is away, 1 is stay, 4 is night stay
        String assetName = null;
        // Switching on the boxed Integer unboxes it, so a null ArmType throws NullPointerException
        // before any state changes. Any other value, for example 2, falls to the default branch
        // and leaves assetName null.
        switch (ArmType)
        {
            case 0:
                assetName = "ArmAwayResponse.json";
                break;
            case 1:
                assetName = "ArmStayResponse.json";
                break;
            case 4:
                assetName = "ArmNightStayResponse.json";
                break;
            default:
                break;
        }
        // When no asset matched, securityData keeps whatever an earlier arm or disarm stored (or
        // its initial value), yet it is still logged and the handler message is still rescheduled
        // below.
        if (null != assetName)
        {
            // The asset is parsed to a JsonObject and then serialized back to a string, and that
            // string overwrites the loader's securityData, which is the value the later handler
            // message will see.
            JsonObject jsonData = repository.loadAssetJson(context, assetName);
            repository.securityData = repository.jsonSerializer.serialize(jsonData);
        }
        // Logs the current securityData, which after an unmatched arm type is the value left by
        // the previous call.
        Logger2.info(repository.tag, "Security Data" + repository.securityData);
        // Replace any pending message 111 with one delayed by two seconds
        Handler handler = repository.handler;
        handler.removeMessages(111);
        // Since pending copies are removed first, calls within two seconds of each other collapse
        // into one delivery timed from the last call. For example, arm at 0 ms and disarm at 1500
        // ms give a single message near 3500 ms.
        handler.sendEmptyMessageDelayed(111, 2000L);
        return armSecuritySystemResults;
    }

    @Override
    public AuthenticateLoginResults AuthenticateGUIDLogin(String sessionId, Integer panelType, String guid)
    {
        return null;
    }

    @Override
    public AuthenticateLoginResults AuthenticateGUIDLoginEx(String sessionId, Integer panelType, String guid, String partnerPortal)
    {
        return null;
    }

    @Override
    public AuthenticateLoginResults AuthenticateUserLogin(String sessionID, String userName, Integer cultureID, String password)
    {
        return null;
    }

    @Override
    public AuthenticateLoginResults AuthenticateUserLoginEx(String sessionID, String userName, Integer cultureID, String password, String partnerPortal)
    {
        return null;
    }

    @Override
    public ConfigStreamModeResult ConfigStreamMode(String sessionId, String terminalID, Integer tier, Integer resolution, Integer width, Integer height, Integer kbRate,
                                                   Integer frameRate)
    {
        return null;
    }

    @Override
    public LockControlDataResults ControlALock(String sessionID, Long locationID, Long lockID, Integer command, String pinCode)
    {

        // Every lock command, lock ID and PIN is answered the same way: code 0 and "Success", with
        // no stored state changed.
        LockControlDataResults lockControlDataResults = new LockControlDataResults();
        lockControlDataResults.ResultCode = 0;
        lockControlDataResults.ResultData = "Success";
        // The call to waitOneSecond comes after the result is built but before it is returned, so
        // any delay it imposes falls on the calling thread.
        repository.waitOneSecond();
        return lockControlDataResults;
    }

    @Override
    public SwitchControlDataResults ControlASwitch(String sessionID, Long locationID, Long switchID, Integer action)
    {
        // Like ControlALock, every switch and action gets code 0 and "Success" after the loader's
        // waitOneSecond call, and nothing is stored.
        SwitchControlDataResults switchControlDataResults = new SwitchControlDataResults();
        switchControlDataResults.ResultCode = 0;
        switchControlDataResults.ResultData = "Success";
        repository.waitOneSecond();
        return switchControlDataResults;
    }

    @Override
    public ThermostatControlDataResults ControlAThermostat(String sessionID, Long PanelID, Long locationID, Integer SystemMode, Integer FanMode,
                                                           Integer HeatSetPoint, Integer CoolSetPoint, Integer HoldType, Integer HoldTime, Integer UnitType)
    {
        // None of the mode, set point, hold or unit arguments are read or stored, so a later
        // status read does not reflect them; the reply is always code 0 and "Success" after
        // waitOneSecond.
        ThermostatControlDataResults thermostatControlDataResults = new ThermostatControlDataResults();
        thermostatControlDataResults.ResultCode = 0;
        thermostatControlDataResults.ResultData = "Success";
        repository.waitOneSecond();
        return thermostatControlDataResults;
    }

    @Override
    public WebMethodResults DeleteLormeLor(String sessionId, Long panelId, Long deviceId, Integer automationId)
    {
        return null;
    }

    @Override
    public WebMethodResults DeleteLormeLorList(String sessionId, Long panelId, ArrayOfLong deviceList, Integer automationListId)
    {
        return null;
    }

    @Override
    public WebMethodResults DeleteSmartScene(String sessionId, Long panelId, Long informationList)
    {
        return null;
    }

    @Override
    public WebMethodResults DirectPanTilt(String sessionId, String camera, Integer Pan, Integer Tilt)
    {
        return null;
    }

    @Override
    public DisarmSecuritySystemResults DisarmSecuritySystem(String sessionID, Long locationID, Long panelID, Integer UserCode)
    {
        // Unlike ArmSecuritySystem, no argument selects the asset, so each disarm loads the same
        // file whatever user code or panel is passed.
        DisarmSecuritySystemResults disarmSecuritySystemResults = new DisarmSecuritySystemResults();
        disarmSecuritySystemResults.ResultData = "Success";
        disarmSecuritySystemResults.ResultCode = 0;
        // Overwrites securityData exactly as the arm path does. An arm followed quickly by a
        // disarm therefore leaves the disarm data in place by the time the single rescheduled
        // message arrives.
        JsonObject jsonData = repository.loadAssetJson(context, "DisarmResponse.json");
        repository.securityData = repository.jsonSerializer.serialize(jsonData);
        Logger2.info(repository.tag, "Security Data" + repository.securityData);
        // Replace any pending message 111 with one delayed by two seconds
        Handler handler = repository.handler;
        handler.removeMessages(111);
        handler.sendEmptyMessageDelayed(111, 2000L);
        return disarmSecuritySystemResults;
    }

    @Override
    public AppStaticKeyListInfo GetAllAppKeys(String sessionId, Integer surveyDays)
    {
        // Returns a fresh, empty key list instead of null, so callers can read it without a null
        // check; surveyDays is not used.
        return new AppStaticKeyListInfo();
    }

    @Override
    public AutomationDataResults_Transitional GetAllAutomationDeviceStatusExV1(String sessionId, Long panelId, String panelPortal)
    {
        return null;
    }

    @Override
    public CountryStateListResultEx GetAllCountryStateList(String sessionID)
    {
        return null;
    }

    @Override
    public EventTypeFilterResult GetAllEventTypeFilter(String sessionID, Integer deviceTypesFilter, Long locationID)
    {
        return null;
    }

    @Override
    public EventsResult GetAllEvents(String sessionID, Integer StartEventIndex, Long PanelID, Long LocationID, Integer EventType, Long LogType,
                                     Boolean ReturnEventTags, String pageSize, String partnerPortal, Integer pageNumber, Integer unused, Integer eventTag,
                                     Long newestDate)
    {
        return null;
    }

    @Override
    public EventsResult GetAllLiveEvents(String sessionID, Long PanelID, Long LocationID, Integer TimeSpanMinutes, Integer PageSize, Integer CameraState)
    {
        return null;
    }

    @Override
    public NotificationConditionalStateResult GetAllNotificationConditionalStates(String sessionID, Long PanelID, String cultureName)
    {
        return null;
    }

    @Override
    public GetAllNotificationListsResults GetAllNotificationLists(String sessionId)
    {
        return null;
    }

    @Override
    public NotificationScheduleResult GetAllNotificationSchedules(String sessionID, String panelPortal)
    {
        return null;
    }

    @Override
    public PartnerListResult GetAssociatedPartners(String sessionId, Long panelId)
    {
        // Both panelId and sessionId are ignored, so every panel gets the partner list read from
        // the same asset.
        JsonObject jsonString = repository.loadAssetJson(context, "PartnerListResult.json");
        return repository.jsonSerializer.deserialize(jsonString, PartnerListResult.class);
    }

    @Override
    public PartnerListResult GetAssociatedPartnersEx(String sessionId, Long panelId)
    {
        // The Ex variant delegates, so both names return the same asset-backed result and any
        // change to one changes both.
        return GetAssociatedPartners(sessionId, panelId);
    }

    @Override
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocation(String sessionId, LocationIDList panelId)
    {
        // The LocationIDList is not inspected; the multi-location result always comes from the
        // same asset, whatever locations are asked for.
        JsonObject jsonString = repository.loadAssetJson(context, "PartnerListMultilocation.json");
        return repository.jsonSerializer.deserialize(jsonString, PartnerListMultiLocationResult.class);
    }

    @Override
    public PartnerListMultiLocationResult GetAssociatedPartnersMultiLocationEx(String sessionId, LocationIDList panelId)
    {
        // Delegates like GetAssociatedPartnersEx, keeping the Ex and plain multi-location calls
        // identical.
        return GetAssociatedPartnersMultiLocation(sessionId, panelId);
    }

    @Override
    public AutomationLockDataResult GetAutomationLocks(String sessionID, Long PanelID, Long LocationID, String panelPortal)
    {
        return null;
    }

    @Override
    public CameraBatteryStatusResult GetBatteryStatus(String sessionId, String cameraId, Integer locationId)
    {
        return null;
    }

    @Override
    public CameraConfigurationResults GetCameraConfiguration(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public CameraConfigurationResults2 GetCameraConfiguration2(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public CameraIOStateResult GetCameraIOState(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public CameraInformationResults GetCameraInformation(String sessionId, String cameraId, Integer cultureId)
    {
        return null;
    }

    @Override
    public CameraPositionResult GetCameraPosition(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public CameraStateResult GetCameraState(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public CameraStatusResults GetCameraStatus(String sessionId, Long cultureId)
    {
        return null;
    }

    @Override
    public ConfiguredEventResult GetConfiguredEvents(String sessionID, Long PanelID, String panelPortal)
    {
        return null;
    }

    @Override
    public ConfiguredEventNotificationResult GetConfiguredEventsEx(String sessionID, Long PanelID, String panelPortal)
    {
        return null;
    }

    @Override
    public CountryListResult GetCountryList(String sessionId)
    {
        return null;
    }

    @Override
    public CountryStateListResult GetCountryStateList(String sessionID, Long ParentId)
    {
        return null;
    }

    @Override
    public DealerInfoResult GetDealerInfo(String sessionId)
    {
        return null;
    }

    @Override
    public DealerMessageResult GetDealerMessages(String sessionID, Long PanelID)
    {

        // A new SecureRandom is created on each call, so every call draws fresh offsets for the
        // three received times.
        Random random = new SecureRandom();
        DealerMessageResult dealerMessageResult = new DealerMessageResult();
        ArrayOfDealerMessageInfo dealerMessageList = new ArrayOfDealerMessageInfo();
        dealerMessageResult.ResultCode = 0;
        dealerMessageResult.ResultData = "Success";
        // Builds three messages in a fixed order with IDs 1000, 1001 and 1002. Only the second has
        // Priority 1, and all three start with ReadState 0.
        DealerMessageInfo firstMessage = new DealerMessageInfo();
        firstMessage.Title = "Please confirm service call";
        firstMessage.MessageData = "555-555-5555";
        firstMessage.MessageID = 1000;
        firstMessage.Priority = 0;
        firstMessage.ReadState = 0;
        // nextInt(1000000) yields a value from 0 to 999999 inclusive, which getReceivedTime turns
        // into the received time, so the order of the three times varies between calls.
        firstMessage.ReceivedTime = DoorBellDataLoader.getReceivedTime(random.nextInt(1000000));
        dealerMessageList.add(firstMessage);
        DealerMessageInfo secondMessage = new DealerMessageInfo();
        secondMessage.Title = "Please call, 555-555-5555";
        secondMessage.MessageData = "Special Offer this month";
        secondMessage.MessageID = 1001;
        secondMessage.Priority = 1;
        secondMessage.ReadState = 0;
        secondMessage.ReceivedTime = DoorBellDataLoader.getReceivedTime(random.nextInt(1000000));
        dealerMessageList.add(secondMessage);
        DealerMessageInfo thirdMessage = new DealerMessageInfo();
        thirdMessage.Title = "Sale on new products";
        thirdMessage.MessageData = "Please call 555-555-5555";
        thirdMessage.MessageID = 1002;
        thirdMessage.Priority = 0;
        thirdMessage.ReadState = 0;
        thirdMessage.ReceivedTime = DoorBellDataLoader.getReceivedTime(random.nextInt(1000000));
        dealerMessageList.add(thirdMessage);
        // The list is attached only after all three messages are added, and PanelID does not
        // affect its content.
        dealerMessageResult.DealerMessageList = dealerMessageList;
        return dealerMessageResult;
    }

    @Override
    public GetDeviceStatusResult GetDeviceStatus(String sessionId, Long panelId, ArrayOfDeviceTypeAndID deviceList)
    {

        // The loader's waitOneSecond runs before any result is built, so the caller waits first
        // whatever devices it asks about.
        repository.waitOneSecond();
        GetDeviceStatusResult result = new GetDeviceStatusResult();
        // The requested deviceList is ignored. The reply always carries a single lock status with
        // ID 82112, LockState 0 and DeviceStatus 0, and no other device types.
        DeviceStatusInfo deviceStatusInfo = new DeviceStatusInfo();
        LockStausInfo lockInfo = new LockStausInfo();
        lockInfo.LockState = 0;
        lockInfo.LockID = 82112L;
        lockInfo.LockName = "Front Door Lock";
        lockInfo.DeviceStatus = 0;
        deviceStatusInfo.lockInfo = lockInfo;
        result.deviceInfo = deviceStatusInfo;
        return result;
    }

    @Override
    public DoorbellEventsResult GetDoorbellEvents(String sessionID, Long PanelID, Long LocationID, Integer TimeSpanMinutes, Long EventTypeFilter, Boolean GetReadState,
                                                  String NonTCUserName, String EventTagsFilter, Integer MaxEvents, Integer IncludeUnconfiguredDevices, Integer IncludeDeviceInfo, Long NewestEventAgeMinutes)
    {
        return null;
    }

    @Override
    public DoorbellEventsResult GetDoorbellLiveEvents(String sessionID, Long PanelID, Long LocationID, Integer TimeSpanMinutes, Integer PageSize, Integer CameraState)
    {
        return null;
    }

    @Override
    public EULAResults GetEulaInfo(String sessionID, Boolean forSignup)
    {
        return null;
    }

    @Override
    public EULATextResults GetEulaText(Long locationId, Long EULAID, String sessionID)
    {
        return null;
    }

    @Override
    public EventMetaDataExResult GetEventMetaDataEx(String sessionId, Long panelId, String panelPortal)
    {
        return null;
    }

    @Override
    public EventMetaDataExResult GetEventMetaDataExV1(String sessionId, Long panelId, String panelPortal)
    {
        return null;
    }

    @Override
    public NotesResult GetEventNotes(String sessionId, Integer eventType, Long eventId)
    {
        return null;
    }

    @Override
    public SummaryConfiguredEventString GetEventSummary(String sessionID, Long PanelID, String panelPortal)
    {
        return null;
    }

    @Override
    public SummaryConfiguredEventXML GetEventSummaryXML(String sessionID, Long PanelID, String panelPortal)
    {
        return null;
    }

    @Override
    public EventTypeFilterResult GetEventTypeFilter(String sessionId, Integer deviceId, Long panelId)
    {
        // Neither deviceId nor panelId narrows the filter; the whole asset is deserialized and
        // returned.
        JsonObject jsonData = repository.loadAssetJson(context, "EventTypeFilter.json");
        return repository.jsonSerializer.deserialize(jsonData, EventTypeFilterResult.class);
    }

    @Override
    public EventsResult GetEvents(String sessionID, Integer StartEventIndex, Long PanelID, Long LocationID, Integer EventType, Long LogType, Boolean ReturnEventTags,
                                  String pageSize, String partnerPortal, Integer pageNumber, Integer unused, Integer eventTag, Long newestDate)
    {
        return null;
    }

    @Override
    public EventsResult GetEventsEx(String sessionId, Integer startEventIndex, Long panelId, Long locationId, Integer sortOrder, ArrayOfInt eventId,
                                    Boolean returnReadState, Boolean returnEventTags, String pageSize, String partnerPortal,
                                    Integer pageNumber, Integer stateType, Integer returnPanelType, Long newestDate)
    {
        return null;
    }

    @Override
    public EventsResult GetEventsEx_V1(String sessionId, Integer startEventIndex, Long panelId, Long locationId, Integer sortOrder, ArrayOfInt stateList,
                                       Boolean returnReadState, Boolean returnEventTags, String pageSize, String partnerPortal,
                                       Integer pageNumber, Integer localEventType, Integer sortByPriority, Long newestDate, ArrayOfInt eventsToExclude)
    {
        return null;
    }

    @Override
    public CameraFirmwareListResult GetFirmwareList(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public ListHelpDocsResults GetHelpDocuments(String sessionId)
    {
        return null;
    }

    @Override
    public byte[] GetImage(String sessionId, Long imageId)
    {
        return null;
    }

    @Override
    public InterfaceSchemaAndLogoResults GetInterfaceSchemaAndLogoDetails(String sessionID)
    {
        return null;
    }

    @Override
    public InterfaceSchemaResults GetInterfaceSchemaDetails(String sessionID)
    {
        return null;
    }

    @Override
    public InterfaceSchemaResultsEx GetInterfaceSchemaDetailsEx(String sessionID)
    {

        // Built in code, not from an asset: a success result whose schema info has a null logo URL
        // and a fixed company phone number.
        InterfaceSchemaResultsEx result = new InterfaceSchemaResultsEx();
        result.ResultCode = 0;
        result.ResultData = "Success";
        InterfaceSchemaInfoEx interfaceSchemaInfoEx = new InterfaceSchemaInfoEx();
        // The info object is linked to the result before its fields are set; since the result
        // holds the same reference, the assignments below still show up in what is returned.
        result.InterfaceSchemaDetailsEx = interfaceSchemaInfoEx;
        interfaceSchemaInfoEx.LogoURL = null;
        interfaceSchemaInfoEx.CompanyPhoneNumber = "1234567890";
        return result;
    }

    @Override
    public EventsResult GetLiveEvents(String sessionID, Long PanelID, Long LocationID, Integer TimeSpanMinutes, Integer PageSize, Integer CameraState)
    {
        return null;
    }

    @Override
    public LocationResult GetLocation(String sessionId, Long locationId)
    {
        JsonObject jsonData;
        // locationId is unboxed, so null throws NullPointerException. intValue keeps only the low
        // 32 bits, so 424896 + 4294967296 also selects the first case.
        switch (locationId.intValue())
        {
            // Four specific IDs each select their own asset, and every other ID falls through to
            // the default asset.
            case 424896:
                jsonData = repository.loadAssetJson(context, "GetLocation_Lake_House.json");
                break;

            case 424897:
                jsonData = repository.loadAssetJson(context, "GetLocation_GRIPS_Home.json");
                break;

            case 424894:
                jsonData = repository.loadAssetJson(context, "GetLocation_Demo_Home.json");
                break;

            case 469187:
                jsonData = repository.loadAssetJson(context, "GetLocation_Demo_Business.json");
                break;

            default:
                // The default covers any unlisted ID, so a request for location 12345 still
                // returns a complete location, built from this asset.
                jsonData = repository.loadAssetJson(context, "GetLocation_Business_plaza.json");
                break;
        }
        // The asset must contain a LocationInfo object, or the next line throws
        // NullPointerException.
        LocationResult locationResult = repository.jsonSerializer.deserialize(jsonData, LocationResult.class);
        // The requested ID is written over whatever ID the asset holds. For example, 12345 yields
        // the default asset's data labelled 12345, so callers always get back the ID they asked
        // for.
        locationResult.LocationInfo.LocationId = locationId;
        return locationResult;
    }

    @Override
    public AllCameraListResult GetLocationAllCameraList(String sessionId, Long locationId)
    {
        return null;
    }

    @Override
    public AllCameraListResult GetLocationAllCameraListEx(String sessionId, Long locationId)
    {
        return null;
    }

    @Override
    public CameraListResult GetLocationCameraList(String sessionId, Long locationId)
    {
        return null;
    }

    @Override
    public LocationSimpleResult GetLocationSimple(String sessionId, Long locationId)
    {
        return null;
    }

    @Override
    public byte[] GetLogoImage(Long logoId)
    {
        return null;
    }

    @Override
    public LyricThermostatLocationsResults GetLyricLocations(String sessionId, Long locationId, String imei, String macAddress)
    {
        return null;
    }

    @Override
    public MediaServerConfigurationResults GetMediaServerConfiguration(String sessionId)
    {
        return null;
    }

    @Override
    public NotificationMethodResults GetNotificationMethods(String sessionId)
    {
        return null;
    }

    @Override
    public PanelMetadataAndStatusResultsEx_V1 GetPanelMetaDataAndFullStatusEx_V1(String sessionID, Long panelID, Integer cultureID, Long partitionID, Integer zoneFullStatusOnly)
    {
        // The panel, culture, partition and zone-status arguments are ignored; each call returns
        // the result deserialized from the same asset.
        JsonObject jsonData = repository.loadAssetJson(context, "PanelMetadataAndStatus.json");
        return repository.jsonSerializer.deserialize(jsonData, PanelMetadataAndStatusResultsEx_V1.class);
    }

    @Override
    public LiveStreamResult GetPartnerCameraLiveStream(String sessionId, Integer partnerTypeId, Long partnerId, String partnerCameraUID, Long user)
    {
        return null;
    }

    @Override
    public EULAResults GetPreLoginEulaInfo()
    {
        return null;
    }

    @Override
    public EULATextResults GetPreLoginEulaText(Long EULAVersionId, Long cultureId)
    {
        return null;
    }

    @Override
    public SMSEmailCarrierResults GetSMSEmailCarriers(String sessionID, String formatType)
    {
        return null;
    }

    @Override
    public SessionDetailResults GetSessionDetails(String sessionId, Integer returnEulaUrl, String panelPortal)
    {
        return null;
    }

    @Override
    public GetLormeLorConfigurationResults GetLormeLorConfiguration(String sessionId, Long panelId)
    {
        return null;
    }

    @Override
    public GetLormeLorListResults GetLormeLorList(String sessionId, Long panelId, ArrayOfLong deviceList, Boolean automationScope)
    {
        return null;
    }

    @Override
    public GetSmartSceneConfigurationResults GetSmartSceneConfiguration(String sessionId, Long panelId)
    {
        return null;
    }

    @Override
    public SubscriberInfoResult GetSubscriberInfo(String sessionID, Long PanelID)
    {
        return null;
    }

    @Override
    public ThermostatResponse GetThermostat(String sessionId, Long panelId, Long deviceId)
    {
        return null;
    }

    @Override
    public TimeZonesResult GetTimeZones(String sessionId)
    {
        return null;
    }

    @Override
    public TimeZonesResult GetTimeZonesForCamera(String sessionId)
    {
        return null;
    }

    @Override
    public UserDetailResults GetUserDetails(String sessionId, Long userId, Integer cultureId, String userCode)
    {
        return null;
    }

    @Override
    public UserDetailsExResults GetUserDetailsEx(String sessionID, Long PanelID, Integer UserID, String panelPortal)
    {
        return null;
    }

    @Override
    public UserListResults GetUsersEx(String sessionId, Long panelId, String cultureName)
    {
        return null;
    }

    @Override
    public VideoFileURLExResult GetVideoFileURLsEx(String sessionID, Long PanelID, Integer CultureID, Long EventID)
    {
        return null;
    }

    @Override
    public VideoPIRCaptureTypesResults GetVideoPIRCaptureTypes(String sessionId, Integer cultureId, String UserName)
    {
        return null;
    }

    @Override
    public VideoPIRConfigurationResults GetVideoPIRConfiguration(String sessionId, Long sensorList, String panelPortal)
    {
        return null;
    }

    @Override
    public GetVideoPIRDeviceEventsResults GetVideoPIRDeviceEvents(String sessionId, Long deviceId, Long eventTagId, Long maxEventsList, Integer newestEventAgeMinutes,
                                                                  Integer storage, String partnerPortal)
    {
        return null;
    }

    @Override
    public GetVideoPIREventRecordResults GetVideoPIREventRecord(String sessionId, Long deviceId, String userCode)
    {
        return null;
    }

    @Override
    public VideoPIRListResults GetVideoPIRLocationDeviceList(String sessionId, Long locationId, String panelPortal)
    {
        return null;
    }

    @Override
    public WAPClientsListResults GetWAPClientsInfo(String sessionID, String panelPortal)
    {
        return null;
    }

    @Override
    public ElleFenInfoResult GetElleFenDeviceDetails(String sessionId, Long applianceId)
    {
        // The applianceId argument is never read; the lookup always uses 1, so every appliance
        // resolves to the same doorbell info.
        Long appliceId = 1L;
        return repository.getDoorBellInfo(context, appliceId);
    }

    @Override
    public ElleFenInfoResult GetElleFenDeviceDetailsEx(String sessionId, Long panelId, Long applianceId)
    {
        try
        {
            // Blocks the calling thread for two seconds before the lookup, unlike
            // GetElleFenDeviceDetails, which returns without this sleep.
            Thread.sleep(2000L);
        }
        catch (InterruptedException e)
        {
            Logger2.error(repository.tag, e.getMessage());
            // Re-asserting the interrupt flag after logging lets code further up the stack still
            // see the interruption; execution then continues to the lookup anyway.
            Thread.currentThread().interrupt();
        }
        // Unlike the non-Ex variant, the caller's applianceId is passed through, so different
        // appliances can resolve to different info.
        return repository.getDoorBellInfo(context, applianceId);
    }

    @Override
    public GetElleFenDiagnosticsResult GetElleFenDeviceDiagnosticDetailsEx(String sessionId, Long panelId, Long deviceId)
    {
        return null;
    }

    @Override
    public GetDoorBellSettingsResult GetElleFenSettings(String sessionId, Long deviceId, String unitOfTemp)
    {
        // Only the temperature unit is forwarded; deviceId is ignored, so the settings differ only
        // by unitOfTemp.
        return repository.getDoorBellSettings(context, unitOfTemp);
    }

    @Override
    public WiFiLocationsResults GetWiFiLocations(String sessionId, String imei, String macAddress)
    {
        return null;
    }

    @Override
    public CameraSignalStrengthResults GetWirelessStatus(String sessionId, String cameraId, Integer locationId)
    {
        return null;
    }

    @Override
    public GetZonesListInStateExResult GetZonesListInStateEx(String sessionId, Long panelId, Integer partition, Integer state)
    {
        // Ignores panel, partition and state, so every state query returns the same zone list from
        // the asset.
        JsonObject jsonData = repository.loadAssetJson(context, "ZonelistInState.json");
        return repository.jsonSerializer.deserialize(jsonData, GetZonesListInStateExResult.class);
    }

    @Override
    public WebMethodResults GotoPreset(String sessionId, String cameraId, Integer cameraStatus)
    {
        return null;
    }

    @Override
    public InsertMobileDeviceTokenResult InsertUserMobileDeviceToken(String sessionId, Long panelId, Long locationId, String address)
    {
        // Only ResultCode is set to 0, and ResultData keeps the result type's default value; the
        // token address is not stored.
        InsertMobileDeviceTokenResult insertMobileDeviceTokenResult = new InsertMobileDeviceTokenResult();
        insertMobileDeviceTokenResult.ResultCode = 0;
        return insertMobileDeviceTokenResult;
    }

    @Override
    public WebMethodResults IsCameraAvailable(String sessionId, String cameraId)
    {
        return null;
    }

    @Override
    public IsUserNameValidResults IsUserNameValid(String sessionID, UserNameInfo userNameInfo)
    {
        return null;
    }

    @Override
    public WebMethodResults KeepAlive(String sessionId)
    {
        return null;
    }

    @Override
    public SessionDetailResults LoginAndGetSessionDetails(String sessionId, String userCode, Integer locationId, String applianceId, String panelPortal)
    {
        // Returns the session details deserialized from the asset. The user code, location,
        // appliance and portal arguments do not affect the result.
        JsonObject jsonData = repository.loadAssetJson(context, "loginAndSession.json");
        return repository.jsonSerializer.deserialize(jsonData, SessionDetailResults.class);
    }

    @Override
    public SessionDetailResultsEx LoginAndGetSessionDetailsEncryptEx(String sessionId, String userCode, Integer sessionCode, String password, String refreshId)
    {
        return null;
    }

    @Override
    public SessionDetailResultsEx LoginAndGetSessionDetailsEx(String sessionId, String userCode, Integer locationId, String applianceId, String panelPortal)
    {
        return null;
    }

    @Override
    public WebMethodResults Logout(String sessionID)
    {
        return null;
    }

    @Override
    public WebMethodResults MoveCamera(String sessionId, String cameraId, Integer pan, Integer tilt, Integer zoom, Integer speed)
    {
        return null;
    }

    @Override
    public NotificationPauseResult NotificationPause(String sessionID, Integer notificationState, Integer notificationIntervalInMinutes, String panelPortal)
    {

        // Unboxing notificationState throws NullPointerException when it is null. Otherwise the
        // value is echoed back unchanged, for example 1 returns NotificationPaused 1, and the
        // interval is ignored.
        int notificationStatus = notificationState;
        NotificationPauseResult notPauseResult = new NotificationPauseResult();
        notPauseResult.ResultCode = 0;
        notPauseResult.NotificationPaused = notificationStatus;
        return notPauseResult;
    }

    @Override
    public WebMethodResults Output_Control(String sessionId, String cameraId, Integer siodTerID, Integer identifier)
    {
        return null;
    }

    @Override
    public NotificationStatusResult PauseAllNotifications(String sessionID, Boolean bPause, Integer iPushID)
    {
        // bPause and iPushID are ignored, so every call reports PushNotificationStatus 2 and
        // NotificationsPaused 0, whether the caller asked to pause or resume.
        NotificationStatusResult notificationStatusResult = new NotificationStatusResult();
        notificationStatusResult.ResultCode = 0;
        notificationStatusResult.NotificationStatus = new NotificationStatus();
        notificationStatusResult.NotificationStatus.PushNotificationStatus = 2;
        notificationStatusResult.NotificationStatus.NotificationsPaused = 0;
        return notificationStatusResult;
    }

    @Override
    public WebMethodResults RefreshSecrurityPanelStatus(String sessionID, Long PanelID)
    {

        // The shared successResult from the loader is returned for every panel, and no status is
        // refreshed or stored here.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public RemoteAuthenticateLoginResults RemoteAuthenticateUserLogin(String sessionID, String userName, Integer UserType)
    {
        return null;
    }

    @Override
    public WebMethodResults RemoveDoorbellDeviceEx(String sessionId, Long panelId, Long deviceId)
    {
        // Returns the loader's shared success result without removing anything, so a later device
        // read still returns the same data.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public WebMethodResults RemovePartnerCamera(String sessionId, Integer partnerTypeId, Long partnerId, String deviceId)
    {
        // Returns the same shared success result; the partner and device identifiers are not read.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public WebMethodResults RemoveWiFiDevice(String sessionId, Long applianceId, Long switchId)
    {
        return null;
    }

    @Override
    public WebMethodResults ResetUserPassword(String sessionId, String userCode, String deviceId, Integer locationId, String eula)
    {
        return null;
    }

    @Override
    public WebMethodResults RunLormeLor(String sessionId, Long panelId, Long actionId, Integer fireNow)
    {
        return null;
    }

    @Override
    public WebMethodResults RunSmartScene(String sessionId, Long panelId, Long sceneAction)
    {
        return null;
    }

    @Override
    public SaveCreateUserInfoResults SaveCreateUserInfo(String sessionId, UserInfo userInfo)
    {
        return null;
    }

    @Override
    public WebMethodResults SaveGeofenceInfo(String sessionID, Long PanelID, GeofenceSettings geofenceSettings)
    {
        // The geofence settings are discarded, and a success result is returned.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public LocationResult SaveLocation(String sessionId, LocationInfo locationInfo, byte[] imageBytes, Boolean isBackgroundImage, Boolean isJpgImage,
                                       String userCode)
    {
        return null;
    }

    @Override
    public LocationSimpleResult SaveLocationSimple(String sessionID, LocationInfoSimple locationInfoSimple, byte[] Image, Boolean isBackgroundImage, Boolean isJpgImage,
                                                   String UserCode)
    {
        return null;
    }

    @Override
    public WebMethodResults SavePartnerCameraSettings(String sessionId, Integer partnerTypeId, Long partnerId, String partnerCameraUID, PartnerCameraSetting settings)
    {
        // Settings are not stored, so a later read of partner camera settings does not reflect
        // them.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public SaveUserResults SaveUser(String sessionID, UserDetails userDetails, String cultureName)
    {
        return null;
    }

    @Override
    public WebMethodResults SaveUserClientPreferences(String sessionId, String preferences)
    {
        return null;
    }

    @Override
    public SaveUserResults SaveUserEx(String sessionID, UserDetailsEx userDetails, String cultureName)
    {
        return null;
    }

    @Override
    public SaveUserResults SaveUserEx1(String sessionID, UserDetailsEx userDetails, String cultureName)
    {
        return null;
    }

    @Override
    public WebMethodResults SendKey(String sessionId, Long applianceId, Long userId, String keyValue)
    {
        // This result is returned only on the accepted-key path, with code 0 and empty ResultData
        // rather than "Success".
        WebMethodResults webMethodResults = new WebMethodResults();
        webMethodResults.ResultCode = 0;
        webMethodResults.ResultData = "";

        // Simulate sending a key
        Location location = SessionManager.getCurrentLocation();
        // Checked before the key is parsed, so with no manager instance the call returns null even
        // for a non-numeric key.
        if (PartitionSyncManager.getInstance() == null)
        {
            Logger2.info(repository.tag, "PartitionSyncManager instance is null");
            return null;
        }
        // Get all partitions
        ArrayList<Partitions> partitionList = PartitionSyncManager.getInstance().getPartitions();
        // Integer.parseInt throws NumberFormatException when keyValue is null or not a decimal
        // integer, so such keys raise an exception instead of returning null.
        int selectedMenuItem = Integer.parseInt(keyValue);
        // Only keys 1 to 3 are handled, and only when there is at least one partition
        if ((selectedMenuItem == 1 || selectedMenuItem == 2 || selectedMenuItem == 3) && !partitionList.isEmpty())
        {

            // Get the first partition ID
            int partitionId = partitionList.get(0).getPartitionId();

            //Set base request for each module
            BaseRequestModel baseRequestModel = null;
            // The guard above restricts selectedMenuItem to 1, 2 or 3, so one of the three cases
            // always assigns baseRequestModel and the request is never null here.
            switch (selectedMenuItem)
            {
                // Key 1 builds a NotificationRequest for the current location's security device,
                // scoped to the first partition only, whatever other partitions exist.
                case 1:
                    baseRequestModel = new NotificationRequest(-1, location.getLocationID(),
                            location.getSecurityDeviceID(), partitionId);
                    break;
                // Keys 2 and 3 both build a HistoryRequest and differ only in the second argument,
                // 0 for key 2 and 1 for key 3.
                case 2:
                    baseRequestModel = new HistoryRequest(location.getLocationID(),
                            0, -1, partitionId, location.getSecurityDeviceID());
                    break;
                case 3:
                    baseRequestModel = new HistoryRequest(location.getLocationID(),
                            1, -1, partitionId, location.getSecurityDeviceID());
                    break;
                default:
                    break;
            }
            // The singleton is read again here, and once more inside the posted lambda when it
            // runs, so the request goes to whichever instance exists at that moment.
            if (PartitionSyncManager.getInstance() != null)
            {
                // Copying into a final local lets the lambda capture it, since baseRequestModel is
                // reassigned in the switch and so is not effectively final.
                final BaseRequestModel requestModel = baseRequestModel;
                // Posting to the main looper moves the partition request onto the main thread.
                // SendKey returns before the request is sent, so callers cannot read its outcome
                // from the returned result.
                new Handler(Looper.getMainLooper()).post(() -> PartitionSyncManager.getInstance()
                        .sendPartitionIDsRequestFromNotifications(requestModel));
            }
            return webMethodResults;
        }

        // Keys other than 1, 2 and 3, for example 7, or an empty partition list return null
        // without posting anything.
        return null;
    }

    @Override
    public WebMethodResults SendTestNotification(String sessionID, Long PanelID, Long notificationMethod)
    {
        return null;
    }

    @Override
    public WebMethodResults ServiceVersion()
    {
        return null;
    }

    @Override
    public WebMethodResults SetDefaultCamera(String sessionId, String cameraId, Long panelId)
    {
        return null;
    }

    @Override
    public WebMethodResults SetLormeLorState(String sessionId, Long panelId, Long actionId, Integer on, Integer panelMetadataId)
    {
        return null;
    }

    @Override
    public WebMethodResults SubmitUserFeedback(String sessionID, Long PanelID, String Subject, String Message, String username, String phoneNumber)
    {
        return null;
    }

    @Override
    public WebMethodResults SubmitUserFeedback_V1(String sessionID, Long PanelID, String Subject, String Message, String username, String phoneNumber, String partnerPortal,
                                                  Integer iPanelVersion, String emailAddress)
    {
        return null;
    }

    @Override
    public WebMethodResults SubscribeUnsubscrbeCHILAccount(String sessionID, Long PanelID, Long UserID, String panelPortal, Boolean bSubscribe)
    {
        return null;
    }

    @Override
    public SynchronizeUserResults SynchronizePanelUser(String sessionID, ArrayOfDeviceAuthorizingCode arDeviceAuthorizingCode, Boolean bCreateAllMobileUsers,
                                                       String strCultureName)
    {
        return null;
    }

    @Override
    public WebMethodResults TakeVideoPIRSnapshots(String sessionId, Long deviceId, String imageCapture)
    {
        return null;
    }

    @Override
    public WebMethodResults TransactNotificationListEvents(String sessionID, Long PanelID, ArrayOfSentToPanelEvents SentToDeviceEvents, ArrayOfEventNotification EventsNotificationLists,
                                                           ArrayOfSceneTrigger SceneTriggerList, ArrayOfVideoTrigger VideoTriggerList, ArrayOfTimeTriggeredAction TimeTriggerList,
                                                           ArrayOfCloudSceneTrigger CloudSceneTriggerList, String panelPortal)
    {
        return null;
    }

    @Override
    public TransactNotificationListResults TransactNotificationLists(String sessionId, ArrayOfNotificationListBaseInfo NotificationLists)
    {
        return null;
    }

    @Override
    public WebMethodResults TransactNotificationSchedules(String sessionID, ArrayOfNotificationSchedule Schedules, String panelPortal)
    {
        return null;
    }

    @Override
    public WebMethodResults TransactSensorsMaskStatus(String sessionID, Long PanelID, ArrayOfZoneMaskInfo ZoneMask)
    {
        return null;
    }

    @Override
    public WebMethodResults TransactSensorsMaskStatusEx(String sessionID, Long PanelID, ArrayOfZoneMaskInfo ZoneMask, ArrayOfInt GetZonesFromPartitions)
    {
        return null;
    }

    @Override
    public WebMethodResults TriggerVideoCapture(String sessionId, String terminalID)
    {
        // The result is built before the sleep, so the terminal ID never changes the outcome.
        WebMethodResults results = new WebMethodResults();
        results.ResultCode = 0;
        results.ResultData = "Success";
        
        // Simulate a capture delay
        try 
        {
            // Blocks the calling thread for half a second per capture request.
            Thread.sleep(500L);
        } 
        catch (InterruptedException e) 
        {
            // The interrupt flag is restored but the exception is not logged, and the success
            // result is still returned after an interrupted sleep.
            Thread.currentThread().interrupt();
        }

        return results;
    }

    @Override
    public WebMethodResults UpdateCameraConfiguration(String sessionId, String cameraId, String command, String direction, String value, String sensitivity, String value2, String iso, String tier)
    {
        return null;
    }

    @Override
    public WebMethodResults UpdateDealerMessageReadState(String sessionID, Long PanelID, Long MessageId)
    {
        // The message ID is not recorded, so GetDealerMessages still reports ReadState 0 for every
        // message afterwards.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public WebMethodResults UpdateEventNotes(String sessionId, Integer notifLevel, Long eventId, String notes)
    {
        return null;
    }

    @Override
    public WebMethodResults UpdatePushSubscription(String sessionID, Long PanelID, Integer iNotificationType)
    {
        // The notification type is not stored; every call returns the shared success result.
        return DoorBellDataLoader.successResult();
    }

    @Override
    public WebMethodResults UpdateUserLanguage(String sessionId, String language, Long userId)
    {
        return null;
    }

    @Override
    public WebMethodResults UpdateUserPassword(String sessionId, String userCode, String oldPassword, Integer newPassword, String newUserCode)
    {
        return null;
    }

    @Override
    public WebMethodResults UpdateVideoPIRConfiguration(String sessionId, Long deviceId, String userCode, String ntpServerSetting, String timeSetting, String viewSetting,
                                                        String storageSetting, String streamingSetting)
    {
        return null;
    }

    @Override
    public WebMethodResults UpgradeCameraFirmware(String sessionId, String cameraId, Integer firmwareId)
    {
        return null;
    }

    @Override
    public WebMethodResults ValidateUserCode(String sessionId, Long panelId, Integer userId)
    {
        return null;
    }

    @Override
    public WebMethodResults WLLED_Control(String sessionId, String cameraId, Integer state)
    {
        return null;
    }

    @Override
    public WebMethodResults WiFiSmartAway(String sessionId, Long panelId, Long deviceId, Integer state, Integer deviceType)
    {
        return null;
    }


    @Override
    public WiFiWeatherResponse WiFiWeatherFromDevice(String sessionId, Long panelId, Long deviceId)
    {
        return null;
    }

    @Override
    public Exception convertToException(SoapFault soapFault, ExtendedSoapSerializationEnvelope envelope)
    {
        // SoapFault is itself an exception type in ksoap2, so the fault is returned as is, and the
        // envelope is not consulted.
        return soapFault;
    }

    @Override
    public WebMethodResults signEULA(String sessionID, Long EULAVersion, Long LanguageId, Long PanelID)
    {
        return null;
    }

}
