package j.a0;

import android.app.Activity;

import app.helpshift.ExternalActivityLauncher;
import logging.Logger2;

/**
 * Static one-liners the project's callers share. openHelpPage opens a help article (as
 * AlarmFragment does for the same "51" and "45" pages); leaveBreadcrumb leaves a breadcrumb line
 * in the log (callers pass short status texts such as "Localytics Invoked").
 */
public final class HelpAndBreadcrumbs {

    private HelpAndBreadcrumbs() {
    }

    /** Opens help article page from activity. */
    public static void openHelpPage(Activity activity, String page) {
        ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, page);
    }

    /** Records a breadcrumb. */
    public static void leaveBreadcrumb(String breadcrumb) {
        Logger2.info("Breadcrumb", breadcrumb);
    }
}
