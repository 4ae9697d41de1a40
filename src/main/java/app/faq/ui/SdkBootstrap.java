package app.faq.ui;

import android.app.Application;

import app.helpshift.sdk.SdkContext;
import app.common.ZoneStatusUtils;
import fj.InitTask;
import oo.CredentialValidator;
import app.analytics.AppHelper;
import yn.TaskExecutors;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SdkBootstrap {

    /**
     * Stores the given config, together with the current logging flag.
     */
    public static void applyConfig(Map config) {
        SdkContext sdk = SdkContext.instance;
        Map finalConfig;
        if (config == null) {
            finalConfig = new HashMap();
        } else {
            // The map is copied so the caller's map is never changed, and null becomes an empty
            // config.
            finalConfig = new HashMap(config);
        }
        // customIssueFields is renamed to cifs unless cifs is already set, in which case both keys
        // stay.
        if (finalConfig.containsKey("customIssueFields") && !finalConfig.containsKey("cifs")) {
            Object value = finalConfig.remove("customIssueFields");
            finalConfig.put("cifs", value);
        }
        // Any enableLogging from the caller is replaced by the flag set at install.
        finalConfig.put("enableLogging", sdk.loggingEnabled);
        String serializedConfig = new JSONObject(finalConfig).toString();
        sdk.settings.storage.putString("config", serializedConfig);
    }

    /**
     * Initializes the SDK once; later calls only log and return.
     *
     * @param application A reference of the Application subclass in your app.
     * @param platformId  The platform id of the app.
     * @param domain      The support domain.
     * @param config      (Optional) This is a hashmap object, which will contain your configuration
     *                    for the SDK.
     */
    public static synchronized void initialize(Application application, String platformId, String domain, HashMap config)
            throws SdkCheckedException {
        // The help SDK needs Android 5.0 (API 21) or later; older systems get the checked
        // unsupported-OS exception.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            throw new SdkCheckedException();
        }
        AtomicBoolean installed = SdkContext.installed;
        // The method is synchronized, so concurrent calls run one at a time and only the first one
        // installs.
        if (installed.get()) {
            String alreadyInstalled = "Helpshift is already initialized !";
            ZoneStatusUtils.logDebug("Helpshift", alreadyInstalled, null);
            return;
        }
        // Validation sees the untrimmed values; trimming happens afterwards.
        CredentialValidator.validate(domain, platformId);

        domain = domain.trim();
        platformId = platformId.trim();

        HashMap withDefaultConfig = AppHelper.withDefaultConfig(config);
        Object tmp = withDefaultConfig.get("isForChina");
        boolean forChina = tmp instanceof Boolean && ((Boolean) tmp);
        if (forChina) {
            AppHelper.switchToChinaUrls();
        }

        synchronized (SdkContext.class) {
            if (SdkContext.instance == null) {
                SdkContext.instance = new SdkContext(application);
            }
        }
        SdkContext manager = SdkContext.instance;
        TaskExecutors taskRunner = manager.taskRunner;

        InitTask task = new InitTask(new SdkPrepareTask(manager, application, withDefaultConfig));

        // Run the prepare task and block until it has finished
        synchronized (taskRunner.lock) {
            taskRunner.execute(task);
            task.waitForCompletion();
        }

        // The raw config, not the defaulted one, is passed on for the install log line.
        SdkInstallTask sdkInstallTask = new SdkInstallTask(manager, platformId, domain, application, withDefaultConfig, config);

        manager.taskRunner.execute(sdkInstallTask);
        // Set once the install task is queued, not when it finishes, so a repeat call can return
        // while install is still running.
        installed.compareAndSet(false, true);
    }
}
