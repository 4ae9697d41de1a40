/*
 * Performs the heavy part of SDK setup on the SDK task runner, after SdkBootstrap.initialize has
 * run the prepare task. Every setting is read from the defaults-merged config and written into
 * stores on the shared SdkContext: domain and platform into settings, notification options into
 * the poller manager, device and app metadata into the network client's parameter maps, and flags
 * into SDK storage. It then evicts old help center cache files at most weekly and makes sure an
 * anonymous user id exists. Later steps depend on state set earlier, such as the resource bundle.
 */
package app.faq.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.helpshift.sdk.AppContextHolder;
import app.helpshift.sdk.SdkContext;
import bo.DebugExceptionHandler;
import app.common.ZoneStatusUtils;
import eo.DebugConfig;
import eo.DebugLogger;
import app.tracker.NetworkClient;
import jo.DebugNotification;
import jo.PollerManager;
import ko.DeviceInfo;
import mo.SharedPreferencesStore;
import no.UserManager;
import validation.FaqValidator;
import t.KeyValueStorage;
import app.home.response.TypeReference;
import zn.ConfigStore;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Task for doing the init of the SDK. This init includes all heavy stuff
 * involved in SDK initialisation.
 */
public final class SdkInstallTask implements Runnable {

    /**
     * Shared SDK context whose stores and managers the steps below write into.
     */
    public final SdkContext sdk;
    public final String platformId;
    public final String installDomain;
    public final Application application;
    /**
     * Config merged with defaults by AppHelper; all settings are read from this map.
     */
    public final Map withDefaultConfig;
    /**
     * The caller's config as passed to initialize, before defaults; used only in the install log
     * message.
     */
    public final Map app;

    public SdkInstallTask(SdkContext sdk, String platformId, String installDomain, Application application, HashMap withDefaultConfig, HashMap app) {
        this.sdk = sdk;
        this.platformId = platformId;
        this.installDomain = installDomain;
        this.application = application;
        this.withDefaultConfig = withDefaultConfig;
        this.app = app;
    }

    @Override
    public void run() {
        Object tmp;

        // The install domain has the form "<domain>.<host>"
        ConfigStore settings = sdk.settings;
        // Splits at the first dot only, because the limit is 2: "a.b.c" gives domain "a" and host
        // "b.c". installDomain needs at least one dot for domainParts[1] to exist.
        String[] domainParts = this.installDomain.split("\\.", 2);
        settings.storage.putString("domain", domainParts[0].trim());
        settings.storage.putString("host", domainParts[1].trim());
        settings.storage.putString("platform_id", this.platformId);
        // True only for builds that have the FLAG_DEBUGGABLE bit set.
        boolean debuggable = ((this.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        tmp = this.withDefaultConfig.get("enableLogging");
        // A missing or non-Boolean enableLogging counts as false.
        boolean logging = tmp instanceof Boolean && ((Boolean) tmp);
        // Kept on the context so that SdkBootstrap.applyConfig copies it into each stored config
        // as enableLogging.
        sdk.loggingEnabled = logging;
        DebugConfig debugConfig = new DebugConfig(debuggable, logging);
        PollerManager pollerManager = sdk.pollerManager;
        // The file logger, the wrapped crash handler and the debug notification are set up only
        // when the app is debuggable and logging is enabled; otherwise no logger is assigned here.
        if (debuggable && logging) {
            String timestamp = DebugLogger.dateFormat.format(new Date(System.currentTimeMillis()));
            long mainThreadId = Looper.getMainLooper().getThread().getId();
            debugConfig.logger = new DebugLogger(mainThreadId, this.application, timestamp);
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The new handler receives the previous default handler, so the earlier handler is
            // kept rather than dropped.
            Thread.setDefaultUncaughtExceptionHandler(new DebugExceptionHandler(defaultHandler));
            Log.d("notifMngr", "Posting debug notification");
            pollerManager.executor.execute(new DebugNotification(pollerManager));
        }
        ZoneStatusUtils.debugConfig = debugConfig;
        String presentConfig = "Install called: Domain : "
                + this.installDomain
                + ", Config: "
                + this.app
                + " SDK X Version: 10.3.0";
        ZoneStatusUtils.logDebug("Helpshift", presentConfig, null);

        String packageName = this.application.getPackageName();
        // Each notification setting is written only when the config holds a value of the expected
        // type; otherwise the stored value is not touched.
        tmp = this.withDefaultConfig.get("notificationChannelId");
        if (tmp instanceof String) {
            pollerManager.storage.putString("notificationChannelId", (String) tmp);
        }
        tmp = this.withDefaultConfig.get("notificationSoundId");
        // An Integer is stored as a resource id directly. A String is looked up as a raw resource
        // name in the app package: "chime" resolves to the id of res/raw/chime, and getIdentifier
        // returns 0 when no such resource exists.
        if (tmp instanceof Integer) {
            pollerManager.storage.putInt((Integer) tmp, "notificationSoundId");
        } else if (tmp instanceof String) {
            int soundId = this.application.getResources().getIdentifier((String) tmp, "raw", packageName);
            pollerManager.storage.putInt(soundId, "notificationSoundId");
        }
        tmp = this.withDefaultConfig.get("notificationIcon");
        // Icon names are resolved the same way, but among drawable resources.
        if (tmp instanceof Integer) {
            pollerManager.storage.putInt((Integer) tmp, "notificationIcon");
        } else if (tmp instanceof String) {
            int iconId = this.application.getResources().getIdentifier((String) tmp, "drawable", packageName);
            pollerManager.storage.putInt(iconId, "notificationIcon");
        }
        tmp = this.withDefaultConfig.get("notificationLargeIcon");
        if (tmp instanceof Integer) {
            pollerManager.storage.putInt((Integer) tmp, "notificationLargeIcon");
        } else if (tmp instanceof String) {
            int largeIconId = this.application.getResources().getIdentifier((String) tmp, "drawable", packageName);
            pollerManager.storage.putInt(largeIconId, "notificationLargeIcon");
        }

        NetworkClient api = sdk.networkClient;

        Map meta = (Map) api.metaParams;
        DeviceInfo deviceInfo = (DeviceInfo) api.deviceInfo;

        // meta collects the SDK version, device model, app version and OS release; each key set on
        // meta is also copied into baseParams.
        meta.put("v", "10.3.0");
        AppContextHolder appInfo = (AppContextHolder) deviceInfo;
        meta.put("dm", Build.MODEL);
        meta.put("av", appInfo.getAppVersion());
        meta.put("os", Build.VERSION.RELEASE);

        tmp = this.withDefaultConfig.get("sdkType");

        String sdkType;

        // sdkType falls back to androidx when it is absent, is not a String, or is rejected by
        // FaqValidator.isValid.
        if (tmp instanceof String && FaqValidator.isValid((String) tmp)) {
            sdkType = (String) tmp;
        } else {
            sdkType = "androidx";
        }
        meta.put("s", sdkType);

        tmp = this.withDefaultConfig.get("pluginVersion");

        // pv and rv are added only when a valid String is supplied; neither has a default.
        if (tmp instanceof String && FaqValidator.isValid((String) tmp)) {
            meta.put("pv", (String) tmp);
        }

        tmp = this.withDefaultConfig.get("runtimeVersion");

        if (tmp instanceof String && FaqValidator.isValid((String) tmp)) {
            String runtimeVersion = (String) tmp;
            meta.put("rv", runtimeVersion);
        }

        Map baseParams = (Map) api.baseParams;
        // Runs after every meta key is set, so baseParams ends up with all of them, plus rs and
        // cc, which meta does not get.
        baseParams.putAll(meta);
        // rs joins the kernel version and the build fingerprint with a colon.
        baseParams.put("rs", System.getProperty("os.version") + ":" + Build.FINGERPRINT);
        TelephonyManager telephonyManager = (TelephonyManager) appInfo.context.getSystemService("phone");
        String countryCode;
        // With no telephony service the country code is set to empty; either way, cc is added only
        // if FaqValidator.isValid accepts the code.
        if (telephonyManager == null) {
            countryCode = "";
        } else {
            countryCode = telephonyManager.getSimCountryIso();
        }
        if (FaqValidator.isValid(countryCode)) {
            baseParams.put("cc", countryCode);
        }

        tmp = this.withDefaultConfig.get("enableInAppNotification");
        // In-app notifications default to enabled when the setting is missing or is not a Boolean.
        boolean inAppNotiConfig = tmp instanceof Boolean ? ((Boolean) tmp) : true;
        KeyValueStorage metaStorage = sdk.storage;
        SharedPreferences.Editor editor = ((SharedPreferencesStore) metaStorage.store).preferences.edit();
        editor.putBoolean("enable_inapp_notificaiton", inAppNotiConfig);
        // Retry once if the first commit fails
        if (!editor.commit()) {
            editor.commit();
        }
        tmp = this.withDefaultConfig.get("screenOrientation");
        // When no Integer orientation is configured, -1 is stored.
        int orientation = tmp instanceof Integer ? ((Integer) tmp) : -1;
        metaStorage.putInt(orientation, "screenOrientation");
        // The resource bundle is created once per context and reused on later installs; it holds
        // the cache location used to build the eviction path below.
        if (sdk.resourceBundle == null) {
            String cacheLocation = sdk.context.getCacheDir().getAbsolutePath();
            sdk.resourceBundle = new TypeReference(metaStorage, cacheLocation);
        }
        TypeReference resourceBundle = sdk.resourceBundle;

        // Evict stale help center cache files at most once a week
        long now = System.currentTimeMillis();
        SharedPreferences evictionPrefs = ((SharedPreferencesStore) ((KeyValueStorage) resourceBundle.storage).store).preferences;
        long lastEviction = evictionPrefs.getLong("last_helpcenter_cache_eviction_time", 0L);
        // The first run only records the current time, so nothing is evicted for a week. For
        // example, with day 0 recorded, a run on day 3 does nothing, while a run on day 8 records
        // day 8 and scans the cache.
        if (lastEviction == 0L) {
            SharedPreferences.Editor evictionEditor = evictionPrefs.edit();
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }
        } else if (now - lastEviction >= 604800000L) {
            SharedPreferences.Editor evictionEditor = evictionPrefs.edit();
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }
            String separator = File.separator;
            // Resolves to <cache location>/helpshift/resource_cache/<folderName>.
            String cacheDir = (String) resourceBundle.cacheLocation
                    + separator + "helpshift"
                    + separator + "resource_cache"
                    + separator + (String) resourceBundle.folderName;
            File[] files = new File(cacheDir).listFiles();
            // listFiles returns null when the folder is missing or unreadable, so the scan is
            // skipped.
            if (files != null && files.length != 0) {
                for (File file : files) {
                    // A lastModified of 0 means the time is unknown, so such files are kept; a
                    // failed delete is only logged, and the loop goes on.
                    long lastModified = file.lastModified();
                    // Delete files older than 30 days
                    if (lastModified != 0L && now - lastModified > 2592000000L && !file.delete()) {
                        ZoneStatusUtils.logDebug("HCCacheEvctnMngr", "Failed to delete file : " + file.getPath(), null);
                    }
                }
            }
        }

        UserManager userManager = sdk.userManager;
        String message;
        // A new anonymous id is generated only when no stored anonymous user data is found.
        if (userManager.getAnonymousUserData().isEmpty()) {
            ZoneStatusUtils.logDebug("UsrMngr", "Existing anon user details not found. Generating new anon user ID", null);
            JSONObject anonUser = new JSONObject();
            message = "Error in saving the anonymous local user id";
            try {
                // The suffix is the first 15 hex digits of a random UUID with its dashes removed,
                // giving ids of the form hsft_anon_<millis>-<15 hex digits>.
                String suffix = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 15);
                anonUser.put("userId", "hsft_anon_" + System.currentTimeMillis() + "-" + suffix);
                userManager.storage.putString("anon_user_id_map", anonUser.toString());
                // On success the method returns here, so the error message set above is logged
                // only when the save throws.
                return;
            } catch (Exception e) {
            }
        } else {
            // Existing anonymous data is left untouched, and only this message is logged.
            message = "Existing anon user details found. Not generating new anon user ID";
        }
        ZoneStatusUtils.logDebug("UsrMngr", message, null);
    }
}
