package internal.app.core.common.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AppHelper;

/**
 * The analytics calls of the screens: screen views and events, handed to AppHelper's tagging.
 * The vendor analytics SDK that would replay cached events is not part of this build, so
 * isAnalyticsEnabled reports it as off and callers drop their cached events.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static boolean isAnalyticsEnabled() {
        return false;
    }

    public static void tagScreen(Context context, String screen) {
        AppHelper.tagScreen(context, screen);
    }

    public static void logEvent(Context context, String event) {
        AppHelper.tagEvent(context, event);
    }

    /** An event with a label attribute. */
    public static void logEvent(Context context, String event, Object label) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Label", label);
        AppHelper.tagEvent(context, event, attributes);
    }

    public static void logEventWithAttribute(Context context, String event, String key, Object value) {
        AppHelper.tagEvent(context, event, key, value);
    }
}
