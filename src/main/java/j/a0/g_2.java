package j.a0;

import android.app.Activity;

import app.helpshift.ExternalActivityLauncher;
import logging.Logger2;

/**
 * R8 helper of the project: static one-liners its callers share. d opens a help article (as
 * AlarmFragment does for the same "51" and "45" pages); x0 leaves a breadcrumb line in the log
 * (callers pass short status texts such as "Localytics Invoked").
 */
public final class g_2 {

    private g_2() {
    }

    /** Opens help article page from activity. */
    public static void d(Activity activity, String page) {
        ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, page);
    }

    /** Records a breadcrumb. */
    public static void x0(String breadcrumb) {
        Logger2.info("Breadcrumb", breadcrumb);
    }
}
