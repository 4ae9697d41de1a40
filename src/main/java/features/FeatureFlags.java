package features;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.LocationModuleFlags;

import java.util.HashMap;
import java.util.Map;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.ConfigResponse;
import app.video.callback.ResultCallback;
import session.SessionManager;

/**
 * The features the selected location has, as the server sends them in the location's module
 * flags ("Security=1,Video=1,Automation=0,..."): a feature is on when its flag is 1 or true. For
 * the main modules the parsed LocationModuleFlags are used when the flag string lacks them.
 * Flags that hold before sign-in come with the app keys (their AdditionalInfo, in the same form):
 * an instance receives those keys (key 1013, a ConfigResponse) and publishes them on.
 */
public class FeatureFlags implements ResultCallback {

    private static String parsedFrom;
    private static Map<String, String> parsed = new HashMap<>();
    private static Map<String, String> appFlags = new HashMap<>();

    private static synchronized Map<String, String> flags(Location location) {
        String raw = location.getLocationModuleFlagsString();
        if (raw == null) {
            raw = "";
        }
        if (!raw.equals(parsedFrom)) {
            parsed = parse(raw);
            parsedFrom = raw;
        }
        return parsed;
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("[,;]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq).trim().toLowerCase(), pair.substring(eq + 1).trim());
            } else if (!pair.trim().isEmpty()) {
                map.put(pair.trim().toLowerCase(), "1");
            }
        }
        return map;
    }

    @Override
    public void onSuccess(BaseResponseModel result) {
        String raw = ((ConfigResponse) result).message;
        appFlags = parse(raw == null ? "" : raw);
        SubscriptionManager.INSTANCE.publish(result);
    }

    @Override
    public void onApiError(int apiKey, ApiFailedException exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }

    @Override
    public void onFailure5(int apiKey, Exception exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }

    /** Whether the selected location (or, for a flag it does not name, the app) has the feature. */
    public static boolean isEnabled(String feature) {
        Location location = SessionManager.getCurrentLocation();
        if (feature == null) {
            return false;
        }
        String value = location == null ? null : flags(location).get(feature.toLowerCase());
        if (value == null) {
            value = appFlags.get(feature.toLowerCase());
        }
        if (value != null) {
            // GeofenceStatus holds the fence's state (1 offered, 2 placed, 3 off): each offers the feature.
            return "1".equals(value) || "true".equalsIgnoreCase(value) || LocationModuleFlags.GEOFENCE.equals(feature) && !"0".equals(value);
        }
        LocationModuleFlags module = location == null ? null : location.getLocationModuleFlags();
        if (module == null) {
            return false;
        }
        switch (feature) {
            case LocationModuleFlags.SECURITY:
                return module.isSecurity();
            case LocationModuleFlags.AUTOMATION:
                return module.isAutomation();
            case LocationModuleFlags.VIDEO:
                return module.isVideo();
            case LocationModuleFlags.GPS:
                return module.isGps();
            case LocationModuleFlags.UNICORN_FEATURE_AVAILABLE:
                return module.isUnicornSupported();
            case LocationModuleFlags.SMART_ACTION:
                return module.isLormeLor();
            case LocationModuleFlags.VAV_ENABLED:
                return module.isVavEnabled();
            case LocationModuleFlags.ARM_CUSTOM:
                return module.isCustomArm();
            case LocationModuleFlags.IS_MANAGE_DEVICE_SUPPORTED:
                return module.isManageDevicesSupported();
            default:
                return false;
        }
    }

    public static boolean isFeatureEnabled(String feature) {
        return isEnabled(feature);
    }

    public static boolean isFeatureActive(String feature) {
        return isEnabled(feature);
    }

    public static boolean hasFeature(String feature) {
        return isEnabled(feature);
    }

    public static boolean isAvailable(String feature) {
        return isEnabled(feature);
    }

    public static boolean isLocationFeatureEnabled(String feature) {
        return isEnabled(feature);
    }

    /** True when the location offers none of security, automation and video. */
    public static boolean hasNoDevices() {
        return !isEnabled(LocationModuleFlags.SECURITY) && !isEnabled(LocationModuleFlags.AUTOMATION)
                && !isEnabled(LocationModuleFlags.VIDEO);
    }

    public static boolean isKeypadEnabled() {
        return SessionManager.isKeypadSupported();
    }

    /** The shortcut button is hidden when there is no security panel to act on. */
    public static boolean isFabSuppressed() {
        return !isEnabled(LocationModuleFlags.SECURITY);
    }

    /** Whether the location is monitored by the user only (messages then address the user). */
    public static boolean isPersonalMessaging() {
        Location location = SessionManager.getCurrentLocation();
        return location != null && location.getLocationModuleFlags() != null
                && location.getLocationModuleFlags().getMonitoringType() == 0;
    }
}
