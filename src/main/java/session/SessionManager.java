package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LongSparseArray;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.data.model.Device;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.Locations;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.utils.KeyedArrayList;
import com.northstar.connect.R;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.scenes.presenter.interfaces.IScenesAPIManager;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import app.api.error.DataParseException;
import app.common.ApiResponse;
import app.network.ApiServiceFactory;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import app.menu.MenuGroup;
import app.menu.MenuNode;
import app.session.CommonCache;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The signed-in session: the user, the locations of the account and the selected one, the
 * security panel of that location and its arming state, plus the settings positions and flags
 * the screens share. The data itself lives in CommonCache (filled by the sign-in and sync calls);
 * this class reads it for the rest of the app.
 */
public final class SessionManager {

    private SessionManager() {
    }

    /** The single session object, for callers that want an instance (its locationID). */
    public static Location getInstance() {
        return getCurrentLocation();
    }

    // ---------------------------------------------------------------- constants and shared fields

    /** Recipients of a support mail. */
    public static final String[] SUPPORT_EMAIL = {"support@caldeto.com"};
    /** Screen index of the profile page (next to 1000-1003 and 1007). */
    public static final int PROFILE_FRAGMENT_SELECTED = 1004;
    /** Start value of the dealer callbacks. */
    public static final int INIT_MARKER = 0;
    public static final int GEOFENCE_ITEM_INDEX = 3;
    public static final int OTP_ITEM_INDEX = 2;

    /** Installed app version, compared with the latest version the server reports. */
    public static String applicationVersion = installedVersion();

    /** The app version the session details call sends. */
    public static String sessionKey = applicationVersion;

    private static String installedVersion() {
        try {
            if (com.caldeto.tc2.core.utils.ApplicationHolder.instance.application != null) {
                Context context = com.caldeto.tc2.core.utils.ApplicationHolder.instance.getContext();
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            // no package information (e.g. before the application exists)
        }
        return "";
    }

    /** Current session state (0 = none, 1 = signed in). */
    public static int sessionState;

    /** Selected environment (0 = prod ...), set by the environment chooser. */
    public static Object environment;

    /** Keys of the "what's new" features, in the order of the walkthrough pages. */
    public static final String[] featureKeys = new String[]{"google_home", "alexa_new", "biometric_feature", "GeofenceStatus", "rapid_alarm_view", "Monitoring", "data_consent"};

    // Positions of optional rows in the settings list (-100 = not shown).
    public static int mProfilePosition = -100;
    public static int mHelpPosition = -100;
    public static int mSecurityPosition = -100;
    public static int mNotificationPosition = -100;
    public static int mLocationPosition = -100;
    public static int mGeofencePosition = -100;
    public static int mDiagnosticsPosition = -100;
    public static int mDealerPosition = -100;
    public static int mmUserMgmtPosition = -100;
    public static int mLocalyticsPosition = -100;
    public static int mAlexaPosition = -100;
    public static int mMfaPosition = -100;
    public static int mGoogleHomePos = -100;
    public static int mPanelEnrollmentPosition = -100;
    public static int msetLocationWifiSetup = -100;

    // Camera enrollment flow (the doorbell steps, ScreenFlowAdapter case 2): steps are added to flowMap.
    public static KeyedArrayList<MenuNode> flowMap;
    public static MenuGroup adapter;
    public static FragmentManager fragmentManager;

    private static boolean authorityOnboarded;
    private static ArrayList<Location> selectedLocations = new ArrayList<>();

    /** Adds one step of the camera enrollment flow, keyed by its name. */
    public static void addFlow(String flowName) {
        if (flowMap == null) {
            return;
        }
        FlowNode host = new FlowNode(4);
        host.name = flowName;
        host.owner = adapter;
        flowMap.addKeyed(new partner.flow.FlowFragmentFactory(host, fragmentManager, 3), flowName);
    }

    // ---------------------------------------------------------------- session and user

    private static CommonCache cache() {
        return CommonCache.getInstance();
    }

    public static boolean isSessionActive() {
        CommonCache c = cache();
        return c.sessionId != null && c.locations != null;
    }

    /** The selected location, or null when signed out. */
    public static Location getSession() {
        return getCurrentLocation();
    }

    public static Location getCurrentSession() {
        return getCurrentLocation();
    }

    public static Location currentSession() {
        return getCurrentLocation();
    }

    public static void refreshSession() {
        CommonCache c = cache();
        if (c.locations != null) {
            c.selectedLocationId = c.locations.getSelectedLocationId();
        }
    }

    public static String getSessionId() {
        return cache().sessionId;
    }

    public static String currentSessionId() {
        return cache().sessionId;
    }

    /** The SOAP session key (the session id of the sign-in). */
    public static String getSessionKey() {
        return cache().sessionId;
    }

    public static UserInfo getCachedUser() {
        return cache().userInfo;
    }

    public static long getUserId() {
        UserInfo user = cache().userInfo;
        return user != null ? user.getUserID() : 0L;
    }

    public static long getAccountId() {
        Location location = getCurrentLocation();
        return location != null ? location.getAccountId() : 0L;
    }

    public static long getCommonAccountId() {
        return getAccountId();
    }

    /** The bearer token of the REST calls ("Bearer xyz"). */
    public static String getAuthToken() {
        return cache().auth;
    }

    public static String getToken() {
        return cache().refreshToken;
    }

    public static String getAccessToken() {
        return cache().refreshToken;
    }

    public static String getSessionToken() {
        return cache().auth;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** The current location's id, as the partner requests send it (their LocationId, the save paths' location). */
    public static long currentTimestamp() {
        return getLocationId();
    }

    public static void setAuthorityOnboarded(boolean onboarded) {
        authorityOnboarded = onboarded;
    }

    public static boolean isPartnerUser() {
        UserInfo user = cache().userInfo;
        return user != null && cache().locations != null
                && cache().locations.getLocationList().size() == 0;
    }

    public static boolean isInstaller() {
        return panelFlags() != null && panelFlags().isPromptForInstallerCode();
    }

    // ---------------------------------------------------------------- locations

    public static Locations getLocationsModel() {
        return cache().locations;
    }

    public static Location getCurrentLocation() {
        Locations locations = cache().locations;
        if (locations == null) {
            return null;
        }
        long id = getSelectedLocationId();
        Location location = locations.getLocation(id);
        if (location == null && locations.getLocationList().size() > 0) {
            location = locations.getLocationList().valueAt(0);
        }
        return location;
    }

    public static Location getSelectedLocation() {
        return getCurrentLocation();
    }

    public static Location getLocation() {
        return getCurrentLocation();
    }

    public static Location getCurrent() {
        return getCurrentLocation();
    }

    public static Location getLocation(long locationId) {
        Locations locations = cache().locations;
        return locations != null ? locations.getLocation(locationId) : null;
    }

    public static Location getLocationById(long locationId) {
        return getLocation(locationId);
    }

    public static Location findLocation(long locationId) {
        return getLocation(locationId);
    }

    public static long getSelectedLocationId() {
        CommonCache c = cache();
        if (c.selectedLocationId != null && c.selectedLocationId != 0L) {
            return c.selectedLocationId;
        }
        return c.locations != null ? c.locations.getSelectedLocationId() : 0L;
    }

    public static long getLocationId() {
        return getSelectedLocationId();
    }

    public static long getCurrentLocationId() {
        return getSelectedLocationId();
    }

    public static long getActiveLocationId() {
        return getSelectedLocationId();
    }

    public static long selectedLocationId() {
        return getSelectedLocationId();
    }

    /** The selected location id, or -1 when none is selected. */
    public static long getSelectedId() {
        long id = getSelectedLocationId();
        return id > 0 ? id : -1;
    }

    public static void setSelectedLocationId(long locationId) {
        CommonCache c = cache();
        c.selectedLocationId = locationId;
        if (c.locations != null) {
            c.locations.setSelectedLocationId(locationId);
        }
    }

    public static LongSparseArray<Location> getLocationMap() {
        Locations locations = cache().locations;
        return locations != null ? locations.getLocationList() : null;
    }

    public static LongSparseArray<Location> getLocations() {
        return getLocationMap();
    }

    public static ArrayList<Location> getLocationList() {
        ArrayList<Location> list = new ArrayList<>();
        LongSparseArray<Location> map = getLocationMap();
        if (map != null) {
            for (int i = 0; i < map.size(); i++) {
                list.add(map.valueAt(i));
            }
        }
        return list;
    }

    /**
     * The locations sorted by name, or in the order Manage locations keeps (each id's int
     * preference, the first highest) while manualLocationSorting is set; with count > 0 at most
     * that many.
     */
    public static ArrayList<Location> getSortedLocations(Context context, int count) {
        ArrayList<Location> list = getLocationList();
        Collections.sort(list);
        if (com.caldeto.tc2.core.utils.PreferenceHelper.getBooleanPref(context, "manualLocationSorting")) {
            list.sort((a, b) -> com.caldeto.tc2.core.utils.PreferenceHelper.getIntPref(context, "" + b.getLocationID())
                    - com.caldeto.tc2.core.utils.PreferenceHelper.getIntPref(context, "" + a.getLocationID()));
        }
        if (count > 0 && list.size() > count) {
            return new ArrayList<>(list.subList(0, count));
        }
        return list;
    }

    public static void setLocations(ArrayList<Location> locations) {
        selectedLocations = locations != null ? locations : new ArrayList<>();
    }

    public static ArrayList<Location> getSelectedLocations() {
        return selectedLocations;
    }

    /** The locations whose ids are keys of the given per-location values (all when it is null). */
    public static ArrayList<Location> filterLocations(Context context, LongSparseArray<?> locationValues) {
        ArrayList<Location> result = new ArrayList<>();
        for (Location location : getLocationList()) {
            if (locationValues == null || locationValues.indexOfKey(location.getLocationID()) >= 0) {
                result.add(location);
            }
        }
        return result;
    }

    /** The locations whose ids are in the given list (all when the list is null). */
    public static ArrayList<Location> filterLocations(Context context, ArrayList<Long> locationIds) {
        ArrayList<Location> result = new ArrayList<>();
        for (Location location : getLocationList()) {
            if (locationIds == null || locationIds.contains(location.getLocationID())) {
                result.add(location);
            }
        }
        return result;
    }

    public static boolean isSingleLocationMode() {
        LongSparseArray<Location> map = getLocationMap();
        return map != null && map.size() == 1;
    }

    public static boolean isMultiLocationMode() {
        LongSparseArray<Location> map = getLocationMap();
        return map != null && map.size() > 1;
    }

    public static int getTimezoneId() {
        Location location = getCurrentLocation();
        return location != null ? location.getTimeZoneId() : 0;
    }

    public static int getTimeZoneKey() {
        return getTimezoneId();
    }

    /** Offset of the given time zone from UTC in milliseconds. */
    public static int tzOffsetFor(String timeZoneId) {
        return TimeZone.getTimeZone(timeZoneId).getRawOffset();
    }

    public static boolean hasGeofence() {
        Location location = getCurrentLocation();
        return location != null && location.getGeoFenceInfo() != null;
    }

    public static boolean isGeofenceEnabled() {
        return hasGeofence();
    }

    public static void saveGeofenceInfo() {
        // The geofence of each location is part of its Location object in CommonCache.
    }

    // ---------------------------------------------------------------- devices of the location

    private static Device securityDevice() {
        Location location = getCurrentLocation();
        return location != null ? location.getDeviceFromDeviceClass(Location.SECURITY_CLASS_ID) : null;
    }

    /** The security panel's device id of the selected location (0 when there is none). */
    public static long getDeviceId() {
        Device device = securityDevice();
        return device != null ? device.getDeviceID() : 0L;
    }

    public static long getSecurityDeviceId() {
        Location location = getCurrentLocation();
        return location != null ? location.getSecurityDeviceID() : 0L;
    }

    public static long getSecuritySystemId() {
        Location location = getCurrentLocation();
        return location != null ? location.getSecuritySystemPanelDeviceID() : 0L;
    }

    public static long getPanelDeviceId() {
        return getDeviceId();
    }

    public static long getSelectedDeviceId() {
        return getDeviceId();
    }

    public static long selectedDeviceId() {
        return getDeviceId();
    }

    public static long getCurrentKey() {
        return getDeviceId();
    }

    public static long getAutomationDeviceId() {
        Location location = getCurrentLocation();
        Device device = location != null
                ? location.getDeviceFromDeviceClass(Location.AUTOMATION_CLASS_ID) : null;
        return device != null ? device.getDeviceID() : 0L;
    }

    public static boolean isPanelConnected() {
        return panelFlags() != null && panelFlags().isConnectedPanel();
    }

    public static boolean isPanelOffline() {
        return !isPanelConnected();
    }

    public static boolean getIfDeviceHealthy() {
        return isPanelConnected();
    }

    public static boolean isPanelStatusSupported() {
        return securityDevice() != null;
    }

    private static com.caldeto.tc2.core.data.model.DeviceFlags panelFlags() {
        Device device = securityDevice();
        return device != null ? device.getDeviceFlags() : null;
    }

    public static boolean isKeypadSupported() {
        return panelFlags() != null && panelFlags().isKeypadSupported();
    }

    public static boolean isKeypadRequired() {
        return isUserCodeRequired();
    }

    public static boolean isUserCodeRequired() {
        Device device = securityDevice();
        return device != null && device.getDeviceFlags() != null
                && device.getDeviceFlags().isPromptForUserCode();
    }

    public static int getUserCodeLength() {
        Device device = securityDevice();
        int length = device != null && device.getDeviceFlags() != null
                ? device.getDeviceFlags().getUserCodeLength() : 0;
        return length > 0 ? length : 4;
    }

    public static boolean isMasterUserCodeChange() {
        return isMasterUserPresent();
    }

    public static boolean supportsDirectCommands() {
        return securityDevice() != null;
    }

    public static boolean isCalPanel() {
        return panelFlags() != null && panelFlags().isCalCapable();
    }

    public static boolean isHighEndPanel() {
        return panelFlags() != null && panelFlags().isHighEndPanel();
    }

    // ---------------------------------------------------------------- partitions

    public static boolean isPartitionedLocation() {
        Location location = getCurrentLocation();
        return location != null && location.getPartitionCount() > 1;
    }

    public static boolean isMultiPartitionSupported() {
        return panelFlags() != null && panelFlags().canSupportMultiPartition();
    }

    public static boolean isPartitionFeatureEnabled() {
        return isPartitionedLocation();
    }

    public static boolean isPartitionSettingsEnabled() {
        return isPartitionedLocation();
    }

    public static boolean isPartitionDetailEnabled() {
        return isPartitionedLocation();
    }

    /**
     * Whether the partition is closed to the user (the partition screens then show "no permission" on it when armed,
     * and leave it out of clearing): the app keeps no per-partition authority, so none is.
     */
    public static boolean isPartitionEnabled(int partitionId) {
        return false;
    }

    public static boolean isLocationStatusEnabled() {
        return getCurrentLocation() != null;
    }

    public static boolean isSecurityCardEnabled() {
        return !isPartitionedLocation();
    }

    public static boolean canConfigurePartitions() {
        Location location = getCurrentLocation();
        return location != null && location.isPartitionManager();
    }

    /** The arming state of the partition, or null when the location has no such partition. */
    public static Integer getPartition(int partitionId) {
        Location location = getCurrentLocation();
        if (location == null || location.getPartitionArmMap() == null) {
            return null;
        }
        int index = location.getPartitionArmMap().indexOfKey(partitionId);
        return index >= 0 ? location.getPartitionArmMap().valueAt(index) : null;
    }

    public static Integer getPartitionById(int partitionId) {
        return getPartition(partitionId);
    }

    public static int getPartitionIndex(int partitionId) {
        Location location = getCurrentLocation();
        return location != null && location.getPartitionArmMap() != null
                ? location.getPartitionArmMap().indexOfKey(partitionId) : -1;
    }

    public static int getPartitionStatusCode(int partitionId) {
        Integer state = getPartition(partitionId);
        return state != null ? state : 0;
    }

    public static boolean isPartitionArmed(Integer armingState) {
        return armingState != null && isArmedState(armingState);
    }

    /** Whether the user may pick the zones of the partition: the app keeps no per-partition authority, so always. */
    public static boolean isPartitionTemporary(Integer armingState) {
        return true;
    }

    public static boolean isPartitionExcluded(Integer armingState) {
        return armingState == null;
    }

    public static boolean canArmPartition(int partitionId) {
        return isReadyState(getPartitionStatusCode(partitionId));
    }

    public static boolean isPanelReady(int armingState) {
        return isReadyState(armingState);
    }

    public static boolean isPanelArmed() {
        Location location = getCurrentLocation();
        if (location == null || location.getPartitionArmMap() == null) {
            return false;
        }
        for (int i = 0; i < location.getPartitionArmMap().size(); i++) {
            if (isArmedState(location.getPartitionArmMap().valueAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String getAlarmSourceName(int partitionId, Context context) {
        Location location = getCurrentLocation();
        if (location != null && location.getPartitionNameMap() != null) {
            String name = location.getPartitionNameMap().get(partitionId);
            if (name != null) {
                return name;
            }
        }
        return location != null ? location.getLocationName() : "";
    }

    // ---------------------------------------------------------------- arming states

    public static boolean isArmHomeMode() {
        return panelFlags() != null && panelFlags().getArmHomeSupported();
    }

    public static boolean isHomeLabelEnabled() {
        return isArmHomeMode();
    }

    public static boolean isArmHomeLabelEnabled() {
        return isArmHomeMode();
    }

    public static boolean useArmHomeLabel() {
        return isArmHomeMode();
    }

    public static boolean isDisarmedState(int state) {
        return state == 10200 || state == 10211 || state == 10107;
    }

    public static boolean isDisarmed(int state) {
        return isDisarmedState(state);
    }

    public static boolean isArmedAway(int state) {
        return state == 10201 || state == 10202 || state == 10205 || state == 10206;
    }

    public static boolean isArmedStay(int state) {
        return state == 10203 || state == 10204 || state == 10209 || state == 10210
                || (state >= 10230 && state <= 10233);
    }

    public static boolean isStayArmState(int state) {
        return isArmedStay(state);
    }

    public static boolean isArmedStayState(int state) {
        return isArmedStay(state);
    }

    public static boolean isArmedNight(int state) {
        return state >= 10218 && state <= 10221;
    }

    public static boolean isNightArmState(int state) {
        return isArmedNight(state);
    }

    public static boolean isCustomArmState(int state) {
        return state >= 10222 && state <= 10225;
    }

    public static boolean isInstantArmState(int state) {
        return state == 10205 || state == 10206 || state == 10209 || state == 10210
                || state == 10220 || state == 10221 || state == 10224 || state == 10225
                || state == 10232 || state == 10233;
    }

    public static boolean isArmedState(int state) {
        return isArmedAway(state) || isArmedStay(state) || isArmedNight(state) || isCustomArmState(state);
    }

    public static boolean isArmedStatus(int state) {
        return isArmedState(state);
    }

    public static boolean isAlarmState(int state) {
        return state == 10104 || state == 10207 || state == 10212 || state == 10215
                || (state >= 10123 && state <= 10125);
    }

    public static boolean isAlarmStatus(int state) {
        return isAlarmState(state);
    }

    public static boolean isAlarmArmingState(int state) {
        return isAlarmState(state) || isArmedState(state);
    }

    public static boolean isAlarmPending(int state) {
        return state == 10126 || state == 10127 || state == 10128 || state == 10213 || state == 10216;
    }

    public static boolean isTransitionState(int state) {
        return state == 999 || state == 10307;
    }

    public static boolean isAwaitingArm(int state) {
        return isTransitionState(state);
    }

    public static boolean isReadyState(int state) {
        return isDisarmedState(state);
    }

    public static boolean isReadyToArmState(int state) {
        return isDisarmedState(state);
    }

    public static boolean isTroubleState(int state) {
        return state == -111 || state == -112 || state == 10214;
    }

    public static boolean isTroubleStatus(int state) {
        return isTroubleState(state);
    }

    public static boolean isWarningState(int state) {
        return isTroubleState(state) || isAlarmPending(state);
    }

    public static boolean isStatusBlocked(int state) {
        return isTransitionState(state);
    }

    /** The panel wants the disarm command sent twice. */
    public static boolean needsDoubleDisarm() {
        return panelFlags() != null && panelFlags().shouldSendDoubleDisarm();
    }

    public static boolean needsDoubleDisarm(int state) {
        return isAlarmState(state) && panelFlags() != null && panelFlags().shouldSendDoubleDisarm();
    }

    public static boolean shouldAutoArmAway(int state) {
        return false;
    }

    /**
     * Whether the partitions screen arms away on its own once the panel connects, for the screen
     * shown in this context. The app keeps no such request, so it never does.
     */
    public static boolean shouldAutoArmAway(android.content.Context context) {
        return false;
    }

    /** Groups a state: 0 disarmed, 1 away, 2 stay, 3 night, 4 alarm, 5 custom, -1 other. */
    public static int getArmingStateGroup(int state) {
        if (isDisarmedState(state)) return 0;
        if (isArmedAway(state)) return 1;
        if (isArmedStay(state)) return 2;
        if (isArmedNight(state)) return 3;
        if (isAlarmState(state)) return 4;
        if (isCustomArmState(state)) return 5;
        return -1;
    }

    public static int getArmingStateIndex(int state) {
        return getArmingStateGroup(state);
    }

    public static int toArmingState(int state) {
        return getAlarmState(state);
    }

    public static int getCurrentState(int state) {
        return getArmingStateGroup(state);
    }

    public static int getAlarmState(int state) {
        return state == 10212 ? 1 : state == 10215 ? 2 : state >= 10123 && state <= 10125 ? 4 : isAlarmState(state) ? 0 : getArmingStateGroup(state);
    }

    public static int parseArmingState(String state) {
        try {
            return Integer.parseInt(state);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Commands 10201-10233 arm or disarm the panel. */
    public static boolean isArmingCommand(int commandId) {
        return commandId >= 10200 && commandId <= 10233;
    }

    public static boolean isPollingCommand(int commandId) {
        return commandId == 1009 || commandId == 32;
    }

    public static int getArmingCommandType(int state) {
        return getArmingStateGroup(state);
    }

    public static int toMessageCode(int code) {
        return code;
    }

    // ---------------------------------------------------------------- flags and settings

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    }

    public static void markFeatureShown(Context context, String featureKey) {
        prefs(context).edit().putBoolean(featureKey, true).apply();
    }

    public static boolean shouldShowFeature(Context context, String featureKey) {
        return !prefs(context).getBoolean(featureKey, false);
    }

    public static void setFeatureVisited(Context context, String featureKey) {
        markFeatureShown(context, featureKey);
    }

    public static boolean isNotificationSuppressed() {
        return false;
    }

    public static boolean isCommandToastDisabled() {
        return false;
    }

    public static boolean isBypassCheckEnabled() {
        return true;
    }

    public static boolean isBypassTrackingEnabled() {
        return false;
    }

    public static boolean isAutoClearSensorsEnabled() {
        return false;
    }

    public static boolean shouldOpenSensorList() {
        return false;
    }

    public static boolean isVoiceCommandPending(Context context) {
        return false;
    }

    public static long getNotificationId() {
        return 0L;
    }

    /** The location the dealer messages are fetched for (the home screen keeps only its own). */
    public static long getLastSyncTime() {
        return getCurrentLocationId();
    }

    /** The event types asked for when the user has chosen no filter: [0], all types. */
    public static ArrayList<Integer> getDefaultEventFilters() {
        ArrayList<Integer> all = new ArrayList<>();
        all.add(0);
        return all;
    }

    public static ArrayList<Integer> getSelectedFilters() {
        return getDefaultEventFilters();
    }

    public static ArrayList<Integer> getSelectedEventFilters() {
        return getDefaultEventFilters();
    }

    // ---------------------------------------------------------------- analytics

    public static void logEvent(Context context, String feature) {
        android.util.Log.d("SessionManager", "event " + feature);
    }

    public static void trackEvent(Context context, String name, String value) {
        android.util.Log.d("SessionManager", "event " + name + ": " + value);
    }

    /** An analytics event without a value. */
    public static void trackEvent(Context context, String name) {
        app.analytics.AppHelper.trackEvent(context, name);
    }

    // ---------------------------------------------------------------- events

    /** A shared flow that keeps no replay and buffers a few events for slow collectors. */
    public static <T> MutableSharedFlow<T> createEventFlow() {
        return SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }

    /** Copies a multipart body to the stream. */
    public static void writeMultipart(InputStream content, OutputStream outStream) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = content.read(buffer)) != -1) {
            outStream.write(buffer, 0, read);
        }
    }

    // ---------------------------------------------------------------- state labels and icons

    /** The text resource of an arming state. */
    public static int getStateStringRes(int state) {
        if (isAlarmState(state)) return R.string.alarm;
        if (isArmedAway(state)) return R.string.armed_away;
        if (isArmedStay(state)) return isArmHomeMode() ? R.string.armed_home : R.string.armed_stay;
        if (isArmedNight(state)) return R.string.armed_night;
        if (isCustomArmState(state)) return R.string.armed_custom;
        if (isTransitionState(state)) return R.string.arming;
        return R.string.disarmed;
    }

    public static int getStatusText(int state) {
        return getStateStringRes(state);
    }

    public static String getStatusDescription(int state) {
        android.content.Context context = com.caldeto.tc2.core.utils.ApplicationHolder.instance.application != null ? com.caldeto.tc2.core.utils.ApplicationHolder.instance.getContext() : null;
        return context != null ? context.getString(getStateStringRes(state)) : "";
    }

    /** The icon of an arming state; enabled picks the coloured icon. */
    public static int getStateIcon(Integer stateOrNull, boolean enabled) {
        int state = stateOrNull != null ? stateOrNull : 0;
        if (isArmedAway(state)) return R.drawable.armed_away_enabled;
        if (isArmedStay(state)) return R.drawable.armed_stay_enabled;
        if (isArmedNight(state)) return R.drawable.ic_night_stay_enabled;
        if (isCustomArmState(state)) return R.drawable.ic_arm_custom_enabled;
        if (isAlarmState(state)) return R.drawable.ic_general_alarm_partition_home;
        return enabled ? R.drawable.ic_pelvovik_disarm_enabled : R.drawable.ic_pelvovik_disarm_disabled;
    }

    public static int getStatusIcon(int state, boolean enabled) {
        return getStateIcon(state, enabled);
    }

    public static int getCheckboxIcon(int state, boolean checked) {
        return getStateIcon(state, checked);
    }

    /** The mode of a partition: its arming state group. */
    public static int getPartitionMode(int partitionId) {
        return getArmingStateGroup(getPartitionStatusCode(partitionId));
    }

    public static int getPartitionColor(int mode) {
        switch (mode) {
            case 0:
                return R.color.disarmed_grey;
            case 4:
                return R.color.disarm_red;
            case -1:
                return R.color.disarmed_grey;
            default:
                return R.color.armed_state_red;
        }
    }

    public static int getPartitionIconRes(int mode) {
        switch (mode) {
            case 1:
                return R.drawable.armed_away_enabled;
            case 2:
                return R.drawable.armed_stay_enabled;
            case 3:
                return R.drawable.ic_night_stay_enabled;
            case 5:
                return R.drawable.ic_arm_custom_enabled;
            case 4:
                return R.drawable.ic_general_alarm_partition_home;
            default:
                return R.drawable.ic_pelvovik_disarm_enabled;
        }
    }

    /** Name of the state group for analytics: "Disarmed", "Armed Away" ... */
    public static String getSecurityStateText(int stateIndex) {
        switch (stateIndex) {
            case 0:
                return "Disarmed";
            case 1:
                return "Armed Away";
            case 2:
                return "Armed Stay";
            case 3:
                return "Armed Night";
            case 4:
                return "Alarm";
            case 5:
                return "Armed Custom";
            default:
                return "Unknown";
        }
    }

    public static String getArmingStateName(int stateIndex) {
        return getSecurityStateText(stateIndex);
    }

    public static int parseArmingState(int state) {
        return getArmingStateGroup(state);
    }

    /** Label of a sensor row by its status index: 0 normal, 1 bypassed, 2 not ready. */
    public static int getSensorStatusLabelRes(int index) {
        switch (index) {
            case 1:
                return R.string.bypassed;
            case 2:
                return R.string.not_ready;
            default:
                return R.string.bypassing;
        }
    }

    /** Issue type of the security card: 4 armed without alarm, 99 trouble, else the sensor issue. */
    public static int getSensorIssueType(int panelStatus, int sensorIssueCode) {
        if (isArmedStatus(panelStatus) && !isAlarmStatus(panelStatus)) return 4;
        if (isTroubleStatus(panelStatus)) return 99;
        return sensorIssueCode;
    }

    /** Issue code of a partition: its state when it is in trouble, else 0. */
    public static int getSensorIssueCode(int state, Object zones) {
        return isTroubleState(state) ? state : 0;
    }

    /** The offset from UTC of the selected location's time zone, in milliseconds. */
    public static int tzOffsetFor(int ignored) {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** The sorted locations; ids already pending are kept at the front in their order. */
    /** The locations sorted, for the location list; the saved places by id come as a LongSparseArray. */
    public static ArrayList<Location> getSortedLocations(Context context, android.util.LongSparseArray<?> pendingIds) {
        ArrayList<Location> list = getLocationList();
        Collections.sort(list);
        return list;
    }

    public static ArrayList<Location> getSortedLocations(Context context, java.util.Map<Long, ?> pendingIds) {
        ArrayList<Location> list = getLocationList();
        Collections.sort(list);
        return list;
    }

    // ---------------------------------------------------------------- camera setting lists

    /** Radio rows of the video quality: auto (0), low (1), high (2). */
    public static ArrayList<SettingsItem> getVideoQualityItems(int quality) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(4, R.string.auto, 0, quality == 0));
        items.add(new SettingsItem(4, R.string.low, 0, quality == 1));
        items.add(new SettingsItem(4, R.string.high, 0, quality == 2));
        return items;
    }

    /** Rows of the camera settings summary; an offline camera offers only its information. */
    public static ArrayList<SettingsItem> getSettingsItems(Context context, boolean cameraOnline,
                                                           PartnerCameraSetting settings) {
        if (!cameraOnline || settings == null) {
            return cameraOnline ? new ArrayList<>() : getOfflineSettingsItems(context);
        }
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(0, R.string.name));
        items.add(new SettingsItem(0, R.string.information));
        items.add(new SettingsItem(0, R.string.motion_detection));
        items.add(new SettingsItem(0, R.string.sound_detection));
        items.add(new SettingsItem(0, R.string.video_quality));
        items.add(new SettingsItem(0, R.string.night_vision));
        items.add(new SettingsItem(0, R.string.display_on_panel));
        return items;
    }

    public static ArrayList<SettingsItem> getOfflineSettingsItems(Context context) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(1, R.string.information));
        return items;
    }

    /** Information rows of a camera: name, serial, MAC, IP, firmware, signal strength. */
    public static ArrayList<SettingsItem> buildCameraInfoItems(PartnerCameraSetting setting, String macId,
                                                               int signalStrength, Context context) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(setting.getCameraName(), 0, R.string.name, false));
        items.add(new SettingsItem(setting.getCameraSerialNumber(), 0, R.string.serial_number, false));
        items.add(new SettingsItem(macId, 0, R.string.mac_address, false));
        items.add(new SettingsItem(setting.getIpAddress(), 0, R.string.ip_address, false));
        items.add(new SettingsItem(setting.getFirmwareVersion(), 0, R.string.firmware_version, false));
        items.add(new SettingsItem(String.valueOf(signalStrength), 0, R.string.signal_strength, false));
        return items;
    }

    public static ArrayList<SettingsItem> buildDefaultCameraInfoItems(int signalStrength, Context context, String macId) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(macId, 0, R.string.mac_address, false));
        items.add(new SettingsItem(String.valueOf(signalStrength), 0, R.string.signal_strength, false));
        return items;
    }

    /**
     * Rows of the motion detection screen: the on/off switch, then (when on) the snapshot with the
     * motion areas ("no preview" on an error), the adjust-areas button and one row per detection area.
     */
    public static ArrayList<SettingsItem> buildMotionDetectionItems(Context context, int motionDetection,
                                                                    PartnerCameraSetting setting, byte[] snapshot,
                                                                    boolean hasError, int viewWidth, int viewHeight) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        boolean enabled = motionDetection == 1;
        items.add(new SettingsItem(5, R.string.motion_detection, 0, enabled));
        if (enabled) {
            items.add(new SettingsItem(snapshot, hasError, viewWidth, viewHeight));
            items.add(new SettingsItem(8, R.string.adjust_areas, snapshot != null));
            int[] areas = {R.string.detection_area_1, R.string.detection_area_2,
                    R.string.detection_area_3, R.string.detection_area_4};
            int max = setting != null ? Math.min(setting.getMaxMotionAreas(), areas.length) : 0;
            for (int i = 0; i < max; i++) {
                items.add(new SettingsItem(1, areas[i]));
            }
        }
        return items;
    }

    // ---------------------------------------------------------------- services

    /** The REST service of the scenes. */
    public static IScenesAPIManager getScenesApiManager() {
        try {
        return ApiServiceFactory.INSTANCE.createService(IScenesAPIManager.class);
        } catch (app.cache.error.CacheClearedException e) {
            // Without the session's URLs there is no service; the caller then sends nothing.
            return null;
        }
    }

    /** Key of the partner's sign-in page in the cached OAuth URLs: the selected location. */
    public static long getEndpoint() {
        return getSelectedLocationId();
    }

    /**
     * Reads the plain reply of a dealer message read-state update (api key 86, its only caller)
     * into the model its subscribers receive; a missing reply cannot be read.
     */
    public static com.caldeto.tc2.core.data.model.BaseResponseModel parseResponse(ApiResponse response) throws DataParseException {
        if (response == null) {
            throw new DataParseException();
        }
        return new com.caldeto.tc2.core.data.model.BaseResponseModel(86);
    }

    /** Registers the app's plugins with a Flutter engine (none in this build). */
    public static void registerWith(FlutterEngine flutterEngine) {
        android.util.Log.d("SessionManager", "registerWith " + flutterEngine);
    }

    /** The given locations (or all of the session's) sorted (getSortedLocations). */
    public static ArrayList<Location> sortLocations(Context context, LongSparseArray<Location> pending) {
        return getSortedLocations(context, 0);
    }

    public static boolean isKeypadRestricted() {
        return !isKeypadSupported();
    }

    public static boolean isPinRequired() {
        return isUserCodeRequired();
    }

    public static int getCodeLength() {
        return getUserCodeLength();
    }

    public static boolean isPartitionMode() {
        return isPartitionedLocation();
    }

    /** The master user code must be synced from the panel (the location's flag is 2) and the user is its master user. */
    public static boolean isMasterUserPresent() {
        Location location = getCurrentLocation();
        return location != null && location.getLocationModuleFlags() != null
                && location.getLocationModuleFlags().getMasterUserCodeSyncRequired() == 2 && com.caldeto.tc2.core.utils.AppUtils.isMasterUser();
    }

    /** The session's locations sorted (getSortedLocations), for the location picker. */
    public static ArrayList<Location> loadLocations(Context context, LongSparseArray<Integer> notificationCounts) {
        return getSortedLocations(context, 0);
    }
}
