package app.helpshift;

import android.app.Activity;

import java.util.Map;

import app.faq.ui.FaqSectionLauncher;
import app.helpshift.sdk.SdkContext;
import logging.Logger2;

/**
 * Opens pages of the in-app help (FAQ) SDK. One shared instance is created lazily under holder by
 * the screens that use it; the page calls are static.
 */
public final class HelpShiftWrapper {

    public static final Object holder = new Object();
    public static HelpShiftWrapper instance;

    /** Opens the FAQ section sectionId with the given help configuration. */
    public static void showFAQSection(Activity activity, String sectionId, Map config) {
        if (!SdkContext.isInstalled()) {
            Logger2.debug("HelpShiftWrapper", "help SDK not installed, section " + sectionId + " not shown");
            return;
        }
        new FaqSectionLauncher(activity, sectionId, config).run();
    }

    /** The sign-in help page: the FAQ section of that topic. */
    public static void showHelpPage(Activity activity, String sectionId, Map config) {
        showFAQSection(activity, sectionId, config);
    }
}
