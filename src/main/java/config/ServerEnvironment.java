package config;

import android.content.Context;

import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.PreferenceHelper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The server environment the app talks to and every address derived from it: the REST bases
 * (PRIMARY_URL for the API, SECONDARY_URL for the token call, loginUrl(), THIRD_URL), the SOAP
 * service, the web pages (profile, users, notifications, maintenance, password reset ...) and the
 * client credentials. The environment is chosen on the environment screen (preference
 * "default_env": 1001 et, 1003 prod, 1004 staging, 1008 custom); the custom one uses the address
 * stored as "custom_environment_url" (for example a local stand-in server) for everything.
 */
public final class ServerEnvironment {

    private ServerEnvironment() {
    }

    public static final int ENV_ET = 1001;
    public static final int ENV_PROD = 1003;
    public static final int ENV_STAGING = 1004;
    public static final int ENV_CUSTOM = 1008;

    /** "et", "staging", "prod" or "custom". */
    public static String environment = "prod";
    /** Same as environment (another name the callers use). */
    public static String environments = "prod";

    /** Root of the selected environment, ending in "/". */
    private static String root;

    public static String PRIMARY_URL;
    public static String SECONDARY_URL;
    public static String THIRD_URL;
    public static String elleFenBaseUrl;
    /** Web root (no trailing "/"), e.g. for account recovery and partner pages. */
    public static String baseUrl;
    /** Host name of the video service. */
    public static String host;
    public static String selectedUrl;
    public static String html5DefaultUrl;

    public static String maintenanceUrl;
    public static String resetPasswordUrl;
    public static String resetUsernameUrl;
    public static String LIVE_CHAT_URL;
    public static String SMART_SCENES_URL;
    public static String GPS_URL;
    public static String profileUrl;
    public static String PROFILE_URL;
    public static String userManagementUrl;
    public static String locationDetailsUrl;
    public static String LOCATION_DETAILS_URL;
    public static String notificationListUrl;
    public static String notificationGroupsUrl;
    public static String notificationSchedulesUrl;
    public static String sensorEventsUrl;
    public static String partitionSettingsUrl;
    public static String PARTITION_SETTINGS_URL;
    public static String webViewUrl;
    /** SignalR hub of the environment ending in "?at=" (the token follows), used until the interface schema names one. */
    public static String URL;
    /** Web root the deep links into the installer app are built on (no trailing "/"). */
    public static String deepLinkBase;

    public static final String TWITTER_HANDLE = "caldeto";
    public static String twitterHandle = TWITTER_HANDLE;

    /** OAuth client of the app (the "token" call). */
    public static String clientId = "tc2-android";
    public static String clientSecret = "";
    public static String appId = "";

    static {
        int env = ENV_PROD;
        String custom = null;
        try {
            if (ApplicationHolder.instance.application != null) {
                Context context = ApplicationHolder.instance.getContext();
                if (context != null) {
                    int stored = PreferenceHelper.getIntPref(context, "default_env");
                    if (stored != 0) {
                        env = stored;
                    }
                    custom = PreferenceHelper.getStringPref(context, "custom_environment_url");
                }
            }
        } catch (RuntimeException e) {
            // No application yet: the production environment until one is chosen.
        }
        select(env, custom);
    }

    /** Switches to the environment (1001, 1003, 1004 or 1008) and rebuilds every address. */
    public static void applyEnvironment(int env, Context context) {
        String custom = context != null
                ? PreferenceHelper.getStringPref(context, "custom_environment_url") : null;
        select(env, custom);
        app.analytics.AppHelper.initSoapClients(soapUrl());
    }

    /** Called after the custom address was saved: applies the environment and rebuilds REST. */
    public static void notifyEnvironmentChanged(int env, Context context) {
        if (context != null) {
            PreferenceHelper.putIntPref(env, context, "default_env");
        }
        applyEnvironment(env, context);
        app.network.ApiServiceFactory.initRetrofit();
    }

    private static void select(int env, String customUrl) {
        switch (env) {
            case ENV_ET:
                environment = "et";
                root = "https://et.services.caldeto.com/";
                break;
            case ENV_STAGING:
                environment = "staging";
                root = "https://staging.services.caldeto.com/";
                break;
            case ENV_CUSTOM:
                environment = "custom";
                root = normalize(customUrl);
                if (root == null) {
                    environment = "prod";
                    root = "https://services.caldeto.com/";
                }
                break;
            default:
                environment = "prod";
                root = "https://services.caldeto.com/";
                break;
        }
        environments = environment;
        PRIMARY_URL = root;
        SECONDARY_URL = root;
        THIRD_URL = root;
        elleFenBaseUrl = root;
        baseUrl = root.substring(0, root.length() - 1);
        host = android.net.Uri.parse(root).getHost();
        html5DefaultUrl = root + "html5/";
        selectedUrl = html5DefaultUrl;
        maintenanceUrl = root + "maintenance";
        resetPasswordUrl = root + "resetpassword";
        resetUsernameUrl = root + "resetusername";
        LIVE_CHAT_URL = root + "livechat";
        SMART_SCENES_URL = root + "html5/smartscenes";
        GPS_URL = root + "html5/gps";
        profileUrl = root + "html5/profile";
        PROFILE_URL = profileUrl;
        userManagementUrl = root + "html5/usermanagement";
        locationDetailsUrl = root + "html5/locationdetails";
        LOCATION_DETAILS_URL = locationDetailsUrl;
        notificationListUrl = root + "html5/notifications";
        notificationGroupsUrl = root + "html5/notificationgroups";
        notificationSchedulesUrl = root + "html5/notificationschedules";
        AppConstants.SCHEDULE_URL = root + "html5/thermostatschedule";
        sensorEventsUrl = root + "html5/sensorevents";
        partitionSettingsUrl = root + "html5/partitionsettings";
        PARTITION_SETTINGS_URL = partitionSettingsUrl;
        webViewUrl = root + "html5/";
        URL = root + "signalr/hubs?at=";
        deepLinkBase = baseUrl;
    }

    /** "http://host:port" or "http://host:port/x" -> with a single trailing "/"; null when blank. */
    private static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        if (u.isEmpty()) {
            return null;
        }
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = "http://" + u;
        }
        while (u.endsWith("/")) {
            u = u.substring(0, u.length() - 1);
        }
        return u + "/";
    }

    /** Base of the sign-in ("token") calls. */
    public static String loginUrl() {
        return SECONDARY_URL;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The SOAP service of the environment. */
    public static String soapUrl() {
        return root + "TC2API/TC2.asmx";
    }

    /** Awareness events are shown where the location's awarenessevents_feature flag is on. */
    public static boolean isAwarenessEventsEnabled() {
        return features.FeatureFlags.isEnabled(com.caldeto.tc2.core.data.model.LocationModuleFlags.AWARENESSEVENTS_FEATURE_ENABLED);
    }

    /**
     * The scope of NetworkCoroutine: on the main thread, where its outcome reaches the screens;
     * the request itself runs on the IO threads (async/withContext(Dispatchers.IO)).
     */
    public static CoroutineScope createScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
