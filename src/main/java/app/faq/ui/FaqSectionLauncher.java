/*
 * Opens the help center on one FAQ section. Run first stores the given config through
 * SdkBootstrap.applyConfig, then starts HSMainActivity from the captured context with extras that
 * select help-center service mode, the FAQ_SECTION page and the section id, tagged with source
 * api.
 */
package app.faq.ui;

import android.content.Context;
import android.content.Intent;

import com.helpshift.activities.HSMainActivity;

import java.util.Map;

public final class FaqSectionLauncher implements Runnable {
    public final Map config;
    public final Context context;
    public final String faqSectionId;
    public final boolean proactive;

    public FaqSectionLauncher(Context hsApiContext, String sectionId, Map appConfig) {
        config = appConfig;
        context = hsApiContext;
        faqSectionId = sectionId;
        proactive = false;
    }

    @Override
    public void run() {
        SdkBootstrap.applyConfig(config);

        Intent intent = new Intent(context, HSMainActivity.class);

        intent.putExtra("SERVICE_MODE", "HELP_CENTER_SERVICE_FLAG");
        intent.putExtra("HELPCENTER_MODE", "FAQ_SECTION");
        // The section id is passed through as given; a null id becomes a null extra.
        intent.putExtra("FAQ_SECTION_ID", faqSectionId);
        intent.putExtra("source", "api");

        if (proactive) {
            intent.putExtra("source", "proactive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
