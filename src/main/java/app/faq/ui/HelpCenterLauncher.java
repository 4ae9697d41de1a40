/*
 * Opens the help center main page. Run stores the config with SdkBootstrap.applyConfig, then
 * starts HSMainActivity from the captured context in help-center service mode with the
 * APP_MAIN_PAGE mode and source api.
 */
package app.faq.ui;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.helpshift.activities.HSMainActivity;

import java.util.Map;

public final class HelpCenterLauncher implements Runnable {

    public final Map config;
    public final Context context;
    public final boolean proactive;

    /**
     * Accepts an ArrayMap but keeps it as a plain Map; applyConfig turns a null map into an empty
     * config.
     */
    public HelpCenterLauncher(Context hsApiContext, ArrayMap appConfig) {
        config = appConfig;
        context = hsApiContext;
        proactive = false;
    }

    @Override
    public void run() {
        SdkBootstrap.applyConfig(config);

        Intent intent = new Intent(context, HSMainActivity.class);

        intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
        intent.putExtra("HELPCENTER_MODE", "APP_MAIN_PAGE");
        intent.putExtra("source", "api");

        if (proactive) {
            intent.putExtra("source", "proactive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
