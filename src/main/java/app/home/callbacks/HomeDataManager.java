/*
 * Dispatches request models by their integer API key to the matching network or panel call, and
 * builds a grouped zone summary from cached responses. handle switches on getApiKey(). Each branch
 * passes either the shared publishCallback, which forwards results to SubscriptionManager, or a
 * dedicated callback to a helper that sends the call. zoneList and panelStatus are cached
 * responses read by buildZoneSummary, and ZonesListCallback writes zoneList. Keys with no case do
 * nothing. When a service cannot be created because of CacheClearedException, the branch logs the
 * error and sends nothing.
 */
package app.home.callbacks;

import android.os.Build;
import android.util.Log;

import app.arm.ArmSettingsCallback;
import app.cache.error.CacheClearedException;
import app.events2.EventsFetcher;
import app.home3.AccountOnTestCallback;
import app.home3.HomeApiHandler;
import app.home3.StopAccountCallback;
import app.home3.UserCodeLengthCallback;
import app.image.ImageDownloader;
import logging.Logger2;
import app.network.ApiServiceFactory;
import app.network.NetworkCoroutine;
import app.notifications.request.NotificationStatusRequest;
import app.panel.HomeInfoCallback;
import app.panel.CustomArmSettingsTask;
import app.panel.LocationResponseCallback;
import app.panel.PanelRequestHandler;
import app.panel.HomeResponseCallback;
import app.panel.ZoneBypassStatusCallback;
import app.panel.PanelServiceFactory;
import app.request.UserCodeLengthRequest;
import app.request2.IdSetRequest;
import app.request2.ClearBypassRequest;
import app.request2.DynamicRequest;
import app.request2.SettingsRequest;
import app.request2.FeedbackRequest;
import app.request2.CustomArmSettingsRequest;
import app.request2.PanicAlarmRequest;
import app.request2.ProfileRequest;
import app.request2.SessionRequest;
import app.request2.StatusRequest;
import app.request2.TimedCommandRequest;
import app.securitycard.request.ChangeUserCodeCallback;
import app.session.CommonCache;
import partition.PartitionApi;
import partition.PartitionApiClient;
import app.task.forecast.ForecastCallable;
import app.task.forecast.ForecastLogTag;
import session.SessionManager;
import app.callback2.VideoApiCalls;
import download.DownloadRequestHelper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.events.EventRequest;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.caldeto.tc2.home.data.model.response.AckResponse;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;
import com.caldeto.tc2.network.common.ICommonApiManager;
import com.caldeto.tc2.network.location.ILocationManager;
import com.caldeto.tc2.network.panel.IPanelRestManager;
import com.caldeto.tc2.network.sensor.IFilterSensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import location.RequestHandler;

public final class HomeDataManager extends RequestHandler {
    /**
     * Set to 2, together with busy being cleared, when key 1008 is handled.
     */
    public int state;
    public boolean busy;
    /**
     * Last zone list delivered to a ZonesListCallback, and null until then. buildZoneSummary
     * treats null as having no zones to group.
     */
    public ZonesResponse zoneList;
    /**
     * Read by buildZoneSummary only to copy zone descriptions by matching zone id.
     */
    public PanelStatusResponse panelStatus;

    /**
     * One stateless forwarder shared by every branch that only needs plain publishing, so those
     * branches allocate no callback per request.
     */
    public final PublishCallback publishCallback = new PublishCallback();
    public static HomeDataManager instance;

    /**
     * Lazily creates the single instance. The method is synchronized so that two threads racing on
     * the first call cannot each create one. The field is public and can still be assigned
     * directly.
     */
    public static synchronized HomeDataManager getInstance() {
        if (instance == null) {
            instance = new HomeDataManager();
        }
        return instance;
    }

    @Override
    public final void handle(BaseRequestModel requestModel) {
        // A null requestModel throws NullPointerException here. Each case casts requestModel to
        // the type its key implies, so a key paired with the wrong request class throws
        // ClassCastException.
        switch (requestModel.getApiKey()) {
            case 2:
                // Locks on this instance, the same monitor that key 1008 uses, so the dispatch
                // steps of those two branches do not interleave. The reply itself arrives later,
                // outside the lock.
                synchronized (this) {
                    Log.i("HomeDataManager", "Enter getHomeData");
                    long locationID = SessionManager.getLocationId();
                    // For a location id of 0 or less nothing is sent, so no reply of any kind
                    // reaches the caller.
                    if (locationID > 0) {
                        GetLocationRequest locationRequest = new GetLocationRequest(locationID);
                        HomeApiHandler.fetchLocationInfo(new LocationInfoCallback(this, requestModel), locationRequest);
                    }
                }
                break;

            case 9:
                EventsFetcher.getEvents((EventRequest) requestModel, new EventsCallback(requestModel));
                Log.i("HomeDataManager", "Exit getHomeData");
                break;

            case 13:
                // ensureInitialized must run before PartitionApiClient.instance is read and cast.
                // Keys 14, 32, 1008 and 1024 keep the same order.
                PartitionApiClient.ensureInitialized();
                ((PartitionApi) PartitionApiClient.instance).armPartitions(publishCallback, requestModel);
                break;

            case 14:
                PartitionApiClient.ensureInitialized();
                ((PartitionApi) PartitionApiClient.instance).disarmPartitions(publishCallback, requestModel);
                break;

            case 15:
                Logger2.debug("HomeDataManager", "getPanelArmStatus request " + requestModel);
                PanelRequestHandler.getPanelMetaDataAndFullStatusEx(new PanelMetaDataCallback(this), requestModel);
                break;

            case 32:
                PartitionApiClient.ensureInitialized();
                ((PartitionApi) PartitionApiClient.instance).getLastCommandState(publishCallback, requestModel);
                break;

            case 35: {
                PublishCallback callback = publishCallback;
                String forecastTag = ForecastLogTag.logTag;
                Logger2.info(forecastTag, "Enter getForecastWeatherDetails");
                DynamicRequest request = (DynamicRequest) requestModel;
                // Runs ForecastCallable inside NetworkCoroutine with the request's retry count,
                // and isSerial() is passed to execute.
                new NetworkCoroutine(request.getmNumberOfRetries(), new ForecastCallable(request, callback, requestModel)).execute(requestModel.isSerial());
                Logger2.info(forecastTag, "Exit getForecastWeatherDetails");
                break;
            }

            case 36: {
                Logger2.info("HomeDataManager", "Enter submitFeedback");
                FeedbackRequest request4 = (FeedbackRequest) requestModel;
                FeedbackCallback callback4 = new FeedbackCallback(request4);
                Logger2.info("e", "Enter submit Feedback");
                Logger2.debug("e", "Rating: " + request4.toString());
                try {
                    ICommonApiManager fetchWeatherIconsData = ApiServiceFactory.createService(ICommonApiManager.class);
                    HashMap<String, Object> paramHashMap = new HashMap<>();
                    try {
                        String username;
                        // Without cached user info, the feedback is still sent, with an empty
                        // userName.
                        if (CommonCache.getInstance().userInfo != null) {
                            username = CommonCache.getInstance().userInfo.getUsername();
                        } else {
                            username = "";
                        }
                        paramHashMap.put("userName", username);
                        // The app id, app version and category are fixed values. The user name,
                        // client name, OS release, message, email and rating come from the cache,
                        // the request or the device.
                        paramHashMap.put("appId", 28860L);
                        paramHashMap.put("appVer", "6.47.3.508.pr.");
                        paramHashMap.put("clientName", request4.clientName);
                        paramHashMap.put("clientOS", Build.VERSION.RELEASE);
                        paramHashMap.put("UserMessage", request4.feedback);
                        paramHashMap.put("EmailID", request4.email);
                        paramHashMap.put("Rating", request4.rating);
                        paramHashMap.put("Category", "Other");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    try {
                        // Errors thrown while creating or enqueuing the call are logged and
                        // swallowed, so the caller receives no error from this path.
                        fetchWeatherIconsData.submitUserFeedback(paramHashMap).enqueue(new ChangeUserCodeCallback(request4.getmNumberOfRetries(), callback4, request4));
                    } catch (Exception exception) {
                        Logger2.error("e", exception.getMessage());
                    }
                } catch (CacheClearedException exception) {
                    Logger2.error("e", "caught cache clear exception");
                }
                Logger2.info("HomeDataManager", "Exit Submit Feedback");
                break;
            }

            case 40:
                // getInstance is called first and its result is discarded, then the static
                // panelService is used. Keys 97 and 108 keep the same order.
                PanelServiceFactory.getInstance();
                PanelServiceFactory.panelService.requestSecurityAction(publishCallback, requestModel);
                break;

            case 41:
                DownloadRequestHelper.execute(publishCallback, requestModel);
                break;

            case 72:
                VideoApiCalls.fetchCameraStatus(publishCallback, requestModel);
                break;

            case 77:
                ImageDownloader.downloadImage(publishCallback, requestModel);
                break;

            case 97:
                PanelServiceFactory.getInstance();
                PanelServiceFactory.panelService.requestStatusUpdate(publishCallback, requestModel);
                break;

            case 106: {
                // The incoming request is ignored. A fresh StatusRequest is sent instead, and
                // HomeCardDataManager.instance receives the reply rather than publishCallback.
                StatusRequest statusRequest = new StatusRequest();
                HomeApiHandler.fetchHomeCardOrder(HomeCardDataManager.instance, statusRequest);
                break;
            }

            case 107:
                // Here the reply goes to publishCallback, whereas HomeCardDataManager.handle
                // passes itself as the callback for the same key.
                HomeApiHandler.setHomeCardOrder(publishCallback, requestModel);
                break;

            case 108:
                PanelServiceFactory.getInstance();
                // This is the same call as key 40: both keys send requestSecurityAction with the
                // shared publishCallback.
                PanelServiceFactory.panelService.requestSecurityAction(publishCallback, requestModel);
                break;

            case 109: {
                // Uses a fresh ArmSettingsCallback instead of publishCallback, with the same
                // NetworkCoroutine pattern as key 35.
                ArmSettingsCallback armSettingsCallback = new ArmSettingsCallback();
                Logger2.info("p", "Enter getCustomArmSettings");
                CustomArmSettingsRequest armSettingsRequest = (CustomArmSettingsRequest) requestModel;
                new NetworkCoroutine(armSettingsRequest.getmNumberOfRetries(), new CustomArmSettingsTask(armSettingsRequest, armSettingsCallback, requestModel)).execute(requestModel.isSerial());
                Logger2.info("p", "Exit getCustomArmSettings");
                break;
            }

            case 129: {
                Logger2.info("HomeDataManager", "triggerEnablePanelBle");
                PublishCallback bleListener = publishCallback;
                Logger2.debug("p", "triggerEnableBle entered");
                SettingsRequest enableBleRequest = (SettingsRequest) requestModel;
                IPanelRestManager panelRestManager;
                try {
                    panelRestManager = ApiServiceFactory.createService(IPanelRestManager.class);
                } catch (CacheClearedException exception) {
                    Logger2.error("p", "CacheClearedException");
                    break;
                }
                // The location and device ids come from SessionManager, not from the request. The
                // request supplies only the retry count and is handed to the callback.
                panelRestManager.enableBle(SessionManager.getLocationId(), SessionManager.getDeviceId())
                        .enqueue(new LocationResponseCallback(enableBleRequest.getmNumberOfRetries(), new int[0], bleListener, enableBleRequest));
                break;
            }

            case 130: {
                Logger2.info("HomeDataManager", "clearBypassRequest");
                ClearBypassCallback clearBypassCallback = new ClearBypassCallback();
                Logger2.debug("p", "clearBypassSecurity entered");
                ClearBypassRequest clearBypassRequest = (ClearBypassRequest) requestModel;
                IPanelRestManager panelRestManager;
                try {
                    panelRestManager = ApiServiceFactory.createService(IPanelRestManager.class);
                } catch (CacheClearedException exception) {
                    Logger2.error("p", "CacheClearedException");
                    break;
                }
                // The body carries the arm type, user code and partitions from the request. The
                // location id and security device id are passed as separate arguments, also taken
                // from the request.
                HashMap<String, Object> params = new HashMap<>();
                params.put("armType", clearBypassRequest.getCommandType());
                params.put("userCode", clearBypassRequest.getUserCode());
                params.put("partitions", clearBypassRequest.getPartitionList());
                panelRestManager.clearBypass(clearBypassRequest.getLocationID(), clearBypassRequest.getSecurityDeviceID(), params)
                        .enqueue(new HomeInfoCallback(clearBypassRequest.getmNumberOfRetries(), new int[0], clearBypassCallback, clearBypassRequest));
                break;
            }

            case 132: {
                PublishCallback callback = publishCallback;
                Logger2.info("h", "Enter updateUserCodeLengthFlag");
                UserCodeLengthRequest codeLengthRequest = (UserCodeLengthRequest) requestModel;
                ILocationManager locationManager;
                try {
                    locationManager = ApiServiceFactory.createService(ILocationManager.class);
                } catch (CacheClearedException exception) {
                    Logger2.error("h", "CacheClearedException");
                    break;
                }
                UserCodeLengthCallback codeLengthCallback = new UserCodeLengthCallback(codeLengthRequest.getmNumberOfRetries(), new int[0], callback, codeLengthRequest);
                // When userInfo is missing, user id 0 is sent rather than the call being aborted.
                locationManager.updateCodeLengthFlag(SessionManager.getLocationId(), SessionManager.getDeviceId(),
                        CommonCache.getInstance().userInfo != null ? CommonCache.getInstance().userInfo.getUserID() : 0L).enqueue(codeLengthCallback);
                break;
            }

            case 1003:
                PanelRequestHandler.getZonesListInStateEx(new ZonesListCallback(this), requestModel);
                break;

            case 1008:
                synchronized (this) {
                    // Resets state to 2 and clears busy before the refresh requests go out, under
                    // the same lock as key 2.
                    state = 2;
                    busy = false;
                    SessionRequest sessionRequest = new SessionRequest();
                    // Two independent requests start here: the zone list with a new
                    // SessionRequest, and the full status list with a new
                    // NotificationStatusRequest. requestModel itself is not passed on, and neither
                    // call waits for the other.
                    PanelRequestHandler.getZonesListInStateEx(new ZoneListCallback(this), sessionRequest);
                    PartitionApiClient.ensureInitialized();
                    NotificationStatusRequest notificationStatusRequest = new NotificationStatusRequest();
                    FullStatusCallback fullStatusCallback = new FullStatusCallback(this);
                    ((PartitionApi) PartitionApiClient.instance).getFullStatusList(fullStatusCallback, notificationStatusRequest);
                }
                break;

            case 1010: {
                PublishCallback callback = publishCallback;
                IdSetRequest bypassZonesRequest = (IdSetRequest) requestModel;
                IFilterSensorManager filterSensorManager;
                try {
                    filterSensorManager = ApiServiceFactory.createService(IFilterSensorManager.class);
                } catch (CacheClearedException exception) {
                    Logger2.error("p", "CacheClearedException");
                    break;
                }
                // The ids are sent as strings. The keys are copied into a new ArrayList, so the
                // call receives a list separate from the request's own collection.
                filterSensorManager.bypassZones(String.valueOf(SessionManager.getLocationId()), String.valueOf(SessionManager.getDeviceId()),
                        new ArrayList<>(bypassZonesRequest.keys), bypassZonesRequest.mode)
                        .enqueue(new ZoneBypassStatusCallback(bypassZonesRequest.getmNumberOfRetries(), new int[0], callback, bypassZonesRequest));
                break;
            }

            case 1024:
                Logger2.debug("HomeDataManager", "getFullStatusList");
                PartitionApiClient.ensureInitialized();
                ((PartitionApi) PartitionApiClient.instance).getFullStatusList(publishCallback, requestModel);
                break;

            case 1028: {
                Logger2.info("HomeDataManager", "triggerPanicAlarm");
                PublishCallback panicListener = publishCallback;
                Logger2.debug("p", "triggerPanicAlarm entered");
                PanicAlarmRequest panicAlarmRequest = (PanicAlarmRequest) requestModel;
                IPanelRestManager panelRestManager;
                try {
                    panelRestManager = ApiServiceFactory.createService(IPanelRestManager.class);
                } catch (CacheClearedException exception) {
                    Logger2.error("p", "CacheClearedException");
                    break;
                }
                panelRestManager.panicAlarm(SessionManager.getLocationId(), SessionManager.getDeviceId())
                        .enqueue(new HomeResponseCallback(panicAlarmRequest.getmNumberOfRetries(), new int[0], panicAlarmRequest, panicListener));
                break;
            }

            case 1088: {
                Logger2.info("HomeDataManager", "getAccountOntestRequest");
                ProfileRequest profileRequest = (ProfileRequest) requestModel;
                // AotDetailsCallback keeps the request so that its errors are published under the
                // request's key.
                AotDetailsCallback aotDetailsCallback = new AotDetailsCallback(requestModel);
                try {
                    // Keys 1088 and 1089 use createNewService, where the other branches use
                    // createService.
                    ILocationManager locationManager = ApiServiceFactory.createNewService(ILocationManager.class);
                    locationManager.getAccountOnTestData(SessionManager.getLocationId())
                            .enqueue(new AccountOnTestCallback(profileRequest.getmNumberOfRetries(), aotDetailsCallback, profileRequest));
                } catch (CacheClearedException exception) {
                    Logger2.error("h", "CacheClearedException");
                }
                Log.i("HomeDataManager", "Exit getAccountOnTestDetails");
                break;
            }

            case 1089: {
                Logger2.info("HomeDataManager", "stopAccountOntestRequest");
                TimedCommandRequest timedCommandRequest = (TimedCommandRequest) requestModel;
                StopAotDetailsCallback stopAotDetailsCallback = new StopAotDetailsCallback(requestModel);
                try {
                    ILocationManager locationManager = ApiServiceFactory.createNewService(ILocationManager.class);
                    // Both the device id and the request body come from timedCommandRequest.
                    locationManager.stopAccountOnTest(timedCommandRequest.getDeviceId(), timedCommandRequest)
                            .enqueue(new StopAccountCallback(stopAotDetailsCallback, timedCommandRequest));
                } catch (CacheClearedException exception) {
                    Logger2.error("h", "CacheClearedException");
                }
                Log.i("HomeDataManager", "Exit getAccountOnTestDetails");
                break;
            }

            // Keys without a case, such as 1, are ignored and get no reply.
            default:
                break;
        }
    }

    /**
     * Groups zones by status for display into the response's zones. When zoneList is null, an
     * empty AckResponse is returned. When zoneList is set, panelStatus must also be set.
     */
    public static AckResponse buildZoneSummary(HomeDataManager homeDataManager) {
        // When zoneList is null, this response is returned with its zones never assigned.
        AckResponse response = new AckResponse();
        // TreeMaps keyed by zone id keep each group sorted by id. A later zone with the same id
        // replaces the earlier one in that group.
        Map<Object, ZoneInfo> alarmZonesTreeMap = new TreeMap<>();
        Map<Object, ZoneInfo> troubleZoneTreeMap = new TreeMap<>();
        Map<Object, ZoneInfo> tamperZoneTreeMap = new TreeMap<>();
        Map<Object, ZoneInfo> faultZoneTreeMap = new TreeMap<>();
        Map<Object, ZoneInfo> lowBatteryZoneTreemap = new TreeMap<>();
        Map<Object, ZoneInfo> mateZoneTreeMap = new TreeMap<>();
        Map<Object, ZoneInfo> normalZoneTreemap = new TreeMap<>();
        List<ZoneInfo> mainZoneList = new ArrayList<>();


        if (homeDataManager.zoneList != null) {
            for (ZoneInfo baseZoneInfo : homeDataManager.zoneList.zones) {

                // This is a linear scan, so the work grows with zones times panel zones. The first
                // panel zone with the same id wins, and a zone with no match keeps its current
                // description. The ZoneInfo objects inside zoneList are changed in place.
                for (ZoneInfo panelZoneInfo : homeDataManager.panelStatus.zones) {
                    Logger2.debug("HomeDataManager", "PanelStatusResponse Zone id: " + panelZoneInfo.getZoneId() + " status: " + panelZoneInfo.getZoneStatus() + " state list: " + baseZoneInfo.statusFlags);
                    if (baseZoneInfo.getZoneId() == panelZoneInfo.getZoneId()) {
                        baseZoneInfo.setZoneDescription(panelZoneInfo.resolveZoneDescription(null));
                        break;
                    }
                }

                // each zone goes into the group of the first matching state, in this order
                if (baseZoneInfo.statusFlags.contains(256)) {
                    alarmZonesTreeMap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else if (baseZoneInfo.statusFlags.contains(8)) {
                    // For example, flags {64, 8} land here because 8 is tested before 64.
                    troubleZoneTreeMap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else if (baseZoneInfo.statusFlags.contains(16)) {
                    tamperZoneTreeMap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else if (baseZoneInfo.statusFlags.contains(2)) {
                    faultZoneTreeMap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else if (baseZoneInfo.statusFlags.contains(64)) {
                    lowBatteryZoneTreemap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else if (baseZoneInfo.statusFlags.contains(512)) {
                    mateZoneTreeMap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                } else {
                    // A zone with none of the six tested flags lands here, for example an empty
                    // set or only flag 4.
                    normalZoneTreemap.put(baseZoneInfo.getZoneId(), baseZoneInfo);
                }

                Logger2.debug("HomeDataManager", "Zone id: " + baseZoneInfo.getZoneId() + " status: " + baseZoneInfo.getZoneStatus() + " state list: " + baseZoneInfo.statusFlags);
            }
            Logger2.debug("HomeDataManager", "alarmZoneInfoList size" + alarmZonesTreeMap.size());
            Logger2.debug("HomeDataManager", "troubleZoneInfoList size" + troubleZoneTreeMap.size());
            Logger2.debug("HomeDataManager", "tamperZoneInfoList size" + tamperZoneTreeMap.size());
            Logger2.debug("HomeDataManager", "faultZoneInfoList size" + faultZoneTreeMap.size());
            Logger2.debug("HomeDataManager", "lowBatteryZoneInfoList size" + lowBatteryZoneTreemap.size());
            Logger2.debug("HomeDataManager", "makedZoneInfoList size" + mateZoneTreeMap.size());
            Logger2.debug("HomeDataManager", "normalZoneInfoList size" + normalZoneTreemap.size());

            // The order of concatenation sets the output order: the 256, 8, 16, 2, 64 and 512
            // groups, then normal, each ascending by zone id. For example, zone 3 with flags {2}
            // and zone 1 with flags {256} give the order [1, 3].
            mainZoneList.addAll(alarmZonesTreeMap.values());
            mainZoneList.addAll(troubleZoneTreeMap.values());
            mainZoneList.addAll(tamperZoneTreeMap.values());
            mainZoneList.addAll(faultZoneTreeMap.values());
            mainZoneList.addAll(lowBatteryZoneTreemap.values());
            mainZoneList.addAll(mateZoneTreeMap.values());
            mainZoneList.addAll(normalZoneTreemap.values());
            response.zones = mainZoneList;
        }
        return response;
    }
}
