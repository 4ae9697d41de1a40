/*
 * Opens a single FAQ article. Run stores the config through SdkBootstrap.applyConfig, then starts
 * HSMainActivity from the captured context in help-center service mode, with the SINGLE_FAQ page,
 * the publish id under SINGLE_FAQ_PUBLISH_ID and source api.
 */
package app.faq.ui;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;

import com.helpshift.activities.HSMainActivity;

import java.util.Map;

public final class SingleFaqLauncher implements Runnable {
    public final Map config;
    public final Context context;
    public final String publishId;
    public final boolean proactive;

    public SingleFaqLauncher(Context hsApiContext, String ePublishId, ArrayMap appConfig) {
        config = appConfig;
        context = hsApiContext;
        publishId = ePublishId;
        proactive = false;
    }

    @Override
    public void run() {
        // Runs before the intent is built, so the config is stored, with the current enableLogging
        // flag, before the activity starts.
        SdkBootstrap.applyConfig(config);
        Intent intent = new Intent(context, HSMainActivity.class);

        intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
        intent.putExtra("HELPCENTER_MODE", "SINGLE_FAQ");
        intent.putExtra("SINGLE_FAQ_PUBLISH_ID", publishId);
        intent.putExtra("source", "api");

        if (proactive) {
            intent.putExtra("source", "proactive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
