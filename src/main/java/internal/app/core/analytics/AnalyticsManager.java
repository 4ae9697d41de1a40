package internal.app.core.analytics;

import android.content.Context;

import com.caldeto.tc2.core.utils.ApplicationHolder;

import app.analytics.AppHelper;

/**
 * The app's analytics front: tags events and screens through AppHelper once the analytics key has
 * been applied (enabled is set by AppKeysManagementService after the key fetch).
 */
public final class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /** Whether tags are sent; false until the app keys are applied. */
    public boolean enabled;

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void tagEvent(String event) {
        Context context = ApplicationHolder.instance.getContext();
        if (enabled && context != null && event != null) {
            AppHelper.tagEvent(context, event);
        }
    }

    public void tagScreen(String screen) {
        Context context = ApplicationHolder.instance.getContext();
        if (enabled && context != null && screen != null) {
            AppHelper.tagScreen(context, screen);
        }
    }
}
