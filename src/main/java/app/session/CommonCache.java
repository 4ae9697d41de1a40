package app.session;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

import session.SessionManager;
import app.cache.error.CacheClearedException;
import app.listeners2.ListenerRegistry;
import app.queue.PendingQueue;

import com.caldeto.tc2.core.data.model.Locations;
import com.caldeto.tc2.core.data.model.ModuleFlags;
import com.caldeto.tc2.core.data.model.UserFeatures;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unicorn.util.UnicornUtils;

/**
 * A single process-wide holder of session data. Its fields are public, and only getInstance,
 * addEnrollment and addSettings are synchronized.
 */
public final class CommonCache {
    public static boolean initialized;
    public static CommonCache instance;

    public String sessionId;
    public ModuleFlags moduleFlags;
    public UserInfo userInfo;

    /** The user's format settings (e.g. TimeFormatID), as the events screen reads them. */
    public UserInfo getLocationInfo() {
        return userInfo;
    }
    public UserFeatures userFeatures;
    public Locations locations;
    public String latestAppVersion;
    public boolean isNonApplicationContentDisplayed;
    public int armingState;
    /** The security state whose label the panel security actions show (without "bypassed"). */
    public int securityState;
    /** Set once the app keys (crash reporting, analytics) were fetched and applied. */
    public boolean appKeysFetched;

    public String searchQuery = "";
    public String logoUrl;
    public String backgroundUrl;

    public boolean isLoaded;
    /** Set once the partner camera data is loaded; the camera settings ask before a VAV change then. */
    public boolean loaded;
    /** What the partner camera settings clear after a camera is deleted (0: nothing pending). */
    public int cameraDeleteState;
    public boolean refreshed;
    public String pendingToken;
    public String refreshToken;
    /** "<token type> <access token>", the authorization header of REST calls. */
    public String auth;
    /** Set while the token refresh must not fall back to a fresh password sign-in. */
    public boolean skipOauthLogin;
    public boolean otpSupported;
    /** The user's partition authority, from the sign-in's user-authority call. */
    public com.caldeto.tc2.core.data.model.UserDetailsPartition userDetailsPartition;
    public boolean otpEnabled;
    /** The session runs with the extended (30 minute) inactivity timeout. */
    public boolean extendedSession;
    public boolean extendedSessionOverride;
    /** Set once a logout has been started, so the login screen is not launched again. */
    public boolean logoutTriggered;
    /** The location's secondary device (class 7 or 9) shown on the home card, and its id. */
    public int secondaryDeviceClass;
    public long secondaryDeviceId;
    /** The user accepted the camera privacy notice. */
    public boolean isCameraPrivacyAccepted;
    /** The account is flagged as on test by the monitoring station. */
    public boolean isAccountOnTest;

    /** True while a camera DIY set-up flow runs (cleared when the user leaves it). */
    public static boolean isDiyFlowActive;

    /** Garage (Genie / overhead) device type of each location, by location id; null until loaded. */
    public DeviceTypesByLocation genieDeviceTypes;
    public DeviceTypesByLocation overheadDeviceTypes;

    /** A device type text per location id; "" for a location without one. */
    public static final class DeviceTypesByLocation {
        private final HashMap<Long, String> types = new HashMap<>();

        public String get(long locationId) {
            String type = types.get(locationId);
            return type != null ? type : "";
        }

        public void put(long locationId, String deviceType) {
            types.put(locationId, deviceType);
        }
    }

    /** Whether the dealer's branding gives a company name for the drawer. */
    public boolean hasSubBrandName;

    /** The home screen's widgets per location id (null until built). */
    public java.util.HashMap<Long, java.util.List<com.caldeto.tc2.core.data.model.BaseWidgetModel>> homeCardWidgets;

    /** Lock access per location id (true = the user may operate locks there). */
    public java.util.HashMap<Long, Boolean> lockPermissionMap;
    /** The privacy statement address from the session details. */
    public String privacyPolicyUrl;
    /** Text the user entered on a setup step (the Wi-Fi network name). */
    public String extraInput;
    /** The address of the last page that failed to load. */
    public String lastError;
    /** Set at sign-out: the ended session's failing calls start no second clean-up; sign-in clears it. */
    public boolean isPaused;
    /** Told whenever the sign-in token changes. */
    public TokenListener tokenListener = token -> { };

    public interface TokenListener {
        void onTokenChanged(String token);
    }

    /** The refreshed sign-in tokens, for the screens (Flutter) that must hear of each one. */
    public final AuthTokenRefresh authTokenRefresh = new AuthTokenRefresh();

    {
        tokenListener = authTokenRefresh.tokens;
    }

    /** Holds the stream of sign-in tokens the token listener reports. */
    public static final class AuthTokenRefresh {
        public final TokenStream tokens = new TokenStream();
    }

    public Long selectedLocationId = 0L;
    public boolean isBusy = false;
    public boolean isCancelled = false;
    /** Set once a partner's device type has been stored for a location (associated partners). */
    public boolean cancelled;

    public int retryCount;
    public int pendingCount;
    public final PendingQueue<String> pendingQueue = new PendingQueue<>(
            new PendingQueue.Storage<>());

    public LongSparseArray<Boolean> readyFlags;
    public LongSparseArray<Boolean> deviceFlags;
    public LongSparseArray<Boolean> updatedFlags;
    public LongSparseArray<Boolean> pendingFlags;

    /** Per location: whether the partner account (TCC, Veldetro, Carrier, AlteTec) has a token. */
    public LongSparseArray<Boolean> tccAccessTokens;

    /** True while a dealer (not the account's user) is signed in. */
    public boolean isDealerLogin;
    public LongSparseArray<Boolean> veldetroAccessTokens;
    public LongSparseArray<Boolean> carrierAccessTokens;
    public LongSparseArray<Boolean> alteTecAccessTokens;

    public final void setVeldetroAccessToken(long locationId, boolean hasAccessToken) {
        if (veldetroAccessTokens == null) {
            veldetroAccessTokens = new LongSparseArray<>();
        }
        veldetroAccessTokens.put(locationId, hasAccessToken);
    }

    public final void setCarrierAccessToken(long locationId, boolean hasAccessToken) {
        if (carrierAccessTokens == null) {
            carrierAccessTokens = new LongSparseArray<>();
        }
        carrierAccessTokens.put(locationId, hasAccessToken);
    }

    public final void setAlteTecAccessToken(long locationId, boolean hasAccessToken) {
        if (alteTecAccessTokens == null) {
            alteTecAccessTokens = new LongSparseArray<>();
        }
        alteTecAccessTokens.put(locationId, hasAccessToken);
    }

    public boolean isFirstRun = true;
    /** The MFA screen's OTP switch answers the user's taps while set (SetupMfaFragment). */
    public boolean isDirty = true;
    /** The OTP switch state kept for the MFA setup screen (SetupMfaFragment restores it). */
    private boolean otpSwitchState;

    public boolean getState() {
        return otpSwitchState;
    }

    public void setState(boolean state) {
        otpSwitchState = state;
    }
    public boolean isRefreshing;
    public boolean isLoggedIn;
    public boolean isLocked;
    public boolean isSessionActive;
    public boolean isSyncing;
    public boolean isInForeground = false;

    public boolean isDemo;

    public long lastUpdateTime;
    public LongSparseArray<ArrayList<ElleFenEnrollment>> enrollmentsByLocation;
    public LongSparseArray<ArrayList<ElleFenEnrollment>> pendingEnrollments;
    public LongSparseArray<ArrayList<ElleFenSettings>> settingsByLocation;

    public LongSparseArray<String> deviceNames;
    public LongSparseArray<String> deviceSerials;
    public LongSparseArray<String> deviceLabels;
    public LongSparseArray<String> deviceTypes;
    public LongSparseArray<String> deviceStatuses;
    public LongSparseArray<Integer> deviceModes;
    public LongSparseArray<Integer> rssiLevels;

    public LongSparseArray<Bitmap> bitmapCache;
    public Bitmap logoBitmap;
    public Bitmap backgroundBitmap;

    public HashMap attributes;

    public boolean isConnected = false;
    public boolean hasAccess;

    public boolean hasNewEnrollment = false;
    public boolean hasNewTab;

    /**
     * Synchronized on the class, so two threads making the first call at the same time build only
     * one instance.
     */
    public synchronized static CommonCache getInstance() {
        if (instance == null) {
            instance = new CommonCache();
        }
        return instance;
    }

    /**
     * Clears only part of the state. deviceFlags, pendingFlags, updatedFlags,
     * enrollmentsByLocation and rssiLevels are emptied but stay non-null. bitmapCache and
     * attributes become null. readyFlags, settingsByLocation, refreshToken, searchQuery and
     * selectedLocationId are left as they are.
     */
    public final void clearCache() {
        sessionId = null;
        moduleFlags = null;
        userInfo = null;
        userFeatures = null;
        locations = null;
        latestAppVersion = null;
        isNonApplicationContentDisplayed = false;
        // After a clear, armingState is -999, not the int default 0, so a cleared cache can be
        // told apart from a fresh one.
        armingState = -999;
        pendingToken = null;
        logoUrl = null;
        backgroundUrl = null;
        refreshed = false;
        bitmapCache = null;
        attributes = null;
        isInForeground = false;
        if (deviceFlags != null) {
            deviceFlags.clear();
        }
        if (pendingFlags != null) {
            pendingFlags.clear();
        }
        if (updatedFlags != null) {
            updatedFlags.clear();
        }
        ListenerRegistry.instance.count = 0;

        if (enrollmentsByLocation != null) {
            enrollmentsByLocation.clear();
        }
        isLoaded = false;
        if (rssiLevels != null) {
            rssiLevels.clear();
        }
        String clipsTag = UnicornUtils.INSTANCE.getTAG();
        UnicornUtils.CameraHelper.clearClipsCache(ApplicationHolder.instance
                .getContext());
    }

    /**
     * locations is null before it is set and after clearCache. Callers must handle
     * CacheClearedException instead of getting null.
     */
    public final Locations getLocationsOrThrow() throws CacheClearedException {
        if (locations == null) {
            throw new CacheClearedException();
        } else {
            return locations;
        }
    }

    /**
     * A null map is treated as empty, and the temporary map is not stored. Returns null when the
     * active location has no enrollments.
     */
    public final ElleFenEnrollment getFirstEnrollment() {
        LongSparseArray<ArrayList<ElleFenEnrollment>> enrollmentArray = enrollmentsByLocation;
        if (enrollmentArray == null) {
            enrollmentArray = new LongSparseArray<>();
        }
        ArrayList<ElleFenEnrollment> enrollments = enrollmentArray.get(SessionManager.getActiveLocationId());
        if (enrollments != null && !enrollments.isEmpty()) {
            return enrollments.get(0);
        }
        return null;
    }

    /**
     * A deviceId of -1 returns the first enrollment of the location whose isPelvovikNewFlow is
     * true. Any other id returns the first enrollment with that device id. Returns null when the
     * map is null, the location is absent or nothing matches.
     */
    public final ElleFenEnrollment findEnrollment(long locationId, long deviceId) {

        ElleFenEnrollment enrollment = null;
        if (enrollmentsByLocation != null) {
            if (deviceId == -1) {
                if (enrollmentsByLocation != null) {
                    final ArrayList<ElleFenEnrollment> enrollmentsByLocationElement = enrollmentsByLocation.get(locationId);
                    if (enrollmentsByLocationElement != null && !enrollmentsByLocationElement.isEmpty()) {
                        Iterator<ElleFenEnrollment> iterator = enrollmentsByLocationElement.iterator();
                        while (iterator.hasNext()) {
                            ElleFenEnrollment tempEnrollment = iterator.next();
                            if (tempEnrollment.isPelvovikNewFlow()) {
                                enrollment = tempEnrollment;
                                break;
                            }
                        }
                    }
                }
            } else {
                final ArrayList<ElleFenEnrollment> enrollmentsByLocationElement = enrollmentsByLocation.get(locationId);
                if (enrollmentsByLocationElement != null) {
                    for (ElleFenEnrollment tempEnrollment : enrollmentsByLocationElement) {
                        if (tempEnrollment.getDeviceId() == deviceId) {
                            enrollment = tempEnrollment;
                            break;
                        }
                    }
                }
            }
        }
        return enrollment;
    }

    /**
     * The map is created on first use. A later call for the same deviceId overwrites the earlier
     * flag.
     */
    public final void setReadyFlag(long deviceId, boolean otaReadyFlag) {
        if (readyFlags == null) {
            readyFlags = new LongSparseArray<>();
        }
        readyFlags.put(deviceId, otaReadyFlag);
    }

    public final void setDeviceFlag(long deviceId, boolean deviceFlag) {
        if (deviceFlags == null) {
            deviceFlags = new LongSparseArray<>();
        }
        deviceFlags.put(deviceId, deviceFlag);
    }

    public final void setUpdatedFlag(long deviceId, boolean updatedFlag) {
        if (updatedFlags == null) {
            updatedFlags = new LongSparseArray<>();
        }
        updatedFlags.put(deviceId, updatedFlag);
    }

    /**
     * Appends without checking for duplicates. put is needed because a newly created list is not
     * in the map yet. A null locationId throws NullPointerException when unboxed.
     */
    public final synchronized void addEnrollment(ElleFenEnrollment enrollment, Long locationId) {
        if (enrollmentsByLocation == null) {
            enrollmentsByLocation = new LongSparseArray<>();
        }
        ArrayList<ElleFenEnrollment> enrollmentArray = enrollmentsByLocation.get(locationId);
        if (enrollmentArray == null) {
            enrollmentArray = new ArrayList<>();
        }
        enrollmentArray.add(enrollment);
        enrollmentsByLocation.put(locationId, enrollmentArray);

    }

    /**
     * Works like addEnrollment: the map is created on first use, duplicates are kept, and a null
     * locationId throws on unboxing.
     */
    public final synchronized void addSettings(ElleFenSettings settings, Long locationId) {
        if (settingsByLocation == null) {
            settingsByLocation = new LongSparseArray<>();
        }
        ArrayList<ElleFenSettings> settingsArray = settingsByLocation.get(locationId);
        if (settingsArray == null) {
            settingsArray = new ArrayList<>();
        }
        settingsArray.add(settings);
        settingsByLocation.put(locationId, settingsArray);
    }


    /**
     * Prints only a few fields and no tokens. additionalInput always appears as 'null'.
     */
    @Override
    public final String toString() {
        return "CommonCache{" +
                "sessionId='" + sessionId + '\'' +
                ", moduleFlags=" + moduleFlags +
                ", userInfo=" + userInfo +
                ", userFeatures=" + userFeatures +
                ", locations=" + locations +
                ", additionalInput='null'" +
                ", latestAvailableAppVersion='" + latestAppVersion + '\'' +
                ", armingState=" + armingState +
                ", mIsNonApplicationContentDisplayed=" + isNonApplicationContentDisplayed +
                '}';
    }

    /** The active location's first doorbell enrollment; same as getFirstEnrollment(). */
    public final ElleFenEnrollment getElleFenEnrollment() {
        return getFirstEnrollment();
    }
}
