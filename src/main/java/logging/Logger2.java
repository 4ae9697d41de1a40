package logging;

import android.util.Log;

/**
 * The app's static logger. Every call takes a tag and a message (and for the error levels an
 * optional throwable) and writes it to android.util.Log at the level the method names.
 * The short names (d, i, w, e, v) and the long ones (logDebug, debug, ...) are the same levels.
 */
public class Logger2 {

    protected Logger2() {
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    // Debug level

    public static void debug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void D(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logA(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logLine(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logDetail(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logResult(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logEvent(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    // Info level

    public static void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logExit(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    // Warning level

    public static void warn(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    // Verbose level

    public static void verbose(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void logTrace(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    // Error level

    public static void error(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void logException(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    // Helpers the partner enrollment, garage door and events card callers reach through this
    // class.

    /** A partner enrollment asks for a location first when the user has several locations. */
    public static boolean isLocationSelectionRequired(int deviceType) {
        return session.SessionManager.isMultiLocationMode();
    }

    /**
     * Whether the user already linked the partner's account at the current location: the token
     * validity the associated-partners reply (partner 1 TCC, 3 lock, 12 garage doors, 13 Carrier)
     * and the partner's sign-in or save last kept for it. Unlinked, the enrollment goes on to the
     * partner's sign-in.
     */
    public static boolean isPartnerEnabled(int deviceType) {
        app.session.CommonCache cache = app.session.CommonCache.getInstance();
        android.util.LongSparseArray<Boolean> tokens = deviceType == partners.DeviceType.TCC ? cache.pendingFlags
                : deviceType == partners.DeviceType.AUGUST ? cache.updatedFlags
                : deviceType == partners.DeviceType.VELDETRO ? cache.deviceFlags
                : deviceType == partners.DeviceType.CARRIER ? cache.readyFlags : null;
        return tokens != null && Boolean.TRUE.equals(tokens.get(session.SessionManager.getCurrentLocationId()));
    }

    /** Garage door state text to switch state: "open" 1, "closed" 0, "moving" 3, else -1. */
    public static int parseDoorState(String state) {
        if ("open".equals(state)) {
            return 1;
        } else if ("closed".equals(state)) {
            return 0;
        } else if ("moving".equals(state)) {
            return 3;
        }
        return -1;
    }

    /** LiveData that follows the LiveData mapper gives for each value of source. */
    public static <X, Y> androidx.lifecycle.LiveData<Y> switchMap(androidx.lifecycle.LiveData<X> source,
            final kotlin.jvm.functions.Function1<X, androidx.lifecycle.LiveData<Y>> mapper) {
        return androidx.lifecycle.Transformations.switchMap(source, mapper::invoke);
    }

    // ------------------------------------------------------------------ helpers the callers
    // reach through this class (text, JSON, switch state and event-record conversions)

    /** True for a non-null string with at least one character. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** True for a string holding something other than blanks. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** True when the text parses as a JSON object or array. */
    public static boolean isValidJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            new org.json.JSONObject(text);
            return true;
        } catch (org.json.JSONException notObject) {
            try {
                new org.json.JSONArray(text);
                return true;
            } catch (org.json.JSONException notArray) {
                return false;
            }
        }
    }

    /** A copy of the given properties (null stays null). */
    public static org.json.JSONObject copyProperties(org.json.JSONObject properties) {
        if (properties == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(properties.toString());
        } catch (org.json.JSONException e) {
            return new org.json.JSONObject();
        }
    }

    /** The other state of an on/off switch (1 on, 0 off). */
    public static int toggleSwitchState(int state) {
        return state == 1 ? 0 : 1;
    }

    public static int toggleState(int state) {
        return toggleSwitchState(state);
    }

    /** The event list's row for a server event. */
    public static com.caldeto.tc2.core.data.model.response.events.EventRecord toEventRecord(
            com.caldeto.tc2.home.data.model.response.EventsInfo info) {
        com.caldeto.tc2.core.data.model.response.events.EventRecord record =
                new com.caldeto.tc2.core.data.model.response.events.EventRecord();
        record.setEventRecordId(info.getEventRecordId());
        record.setEventFilterTypeID(info.getEventFilterTypeId());
        record.setEventType(info.getEventType());
        record.setEvent(info.getEvent());
        record.setOriginator(info.getOriginator());
        record.setIsLocked(info.isLocked());
        record.setRecDateTimeGMT(info.getRecDateTimeGmt());
        record.setRecDateLocal(info.getRecDateLocal());
        record.setRecDateSuffix(info.getRecDateSuffix());
        record.setDeviceId(info.getDeviceId());
        record.setMediaId(info.getMediaId());
        record.setIsaViewedEvent(info.getViewed() == 1);
        return record;
    }

    /** Text shown as is on a label (privacy on/off, thermostat set-point captions). */
    public static String formatText(String text) {
        return text;
    }

    public static String formatLabel(String text) {
        return text;
    }

    /** A display name without surrounding blanks. */
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    /** Text of an on/off device: 1 or 100 on, 0 or 101 off. */
    public static int binaryStateText(int state) {
        switch (state) {
            case 1:
            case 100:
                return com.northstar.connect.R.string.on;
            case 0:
            case 101:
                return com.northstar.connect.R.string.off;
            default:
                return com.northstar.connect.R.string.status_unknown;
        }
    }

    /** Text of a door, window, valve or garage door: 1 or 100 open, 0 or 101 closed. */
    public static int doorStateText(int state) {
        switch (state) {
            case 1:
            case 100:
                return com.northstar.connect.R.string.open;
            case 0:
            case 101:
                return com.northstar.connect.R.string.closed;
            default:
                return com.northstar.connect.R.string.status_unknown;
        }
    }

    /** Text of a plain switch. */
    public static int switchStateText(int state) {
        return binaryStateText(state);
    }

    /** Text of a dimmer or shade level (0 to 100): off/closed, on/open, or the percentage. */
    public static String levelText(int level, android.content.Context context, boolean isShade) {
        if (level <= 0) {
            return context.getString(isShade ? com.northstar.connect.R.string.closed : com.northstar.connect.R.string.off);
        }
        if (level >= 100) {
            return context.getString(isShade ? com.northstar.connect.R.string.open : com.northstar.connect.R.string.on);
        }
        return level + "%";
    }

    public static String formatLevel(int level, android.content.Context context, boolean isShade) {
        return levelText(level, context, isShade);
    }

    /** Wi-Fi (August) locks report their new state later, so their refresh waits longer. */
    public static boolean needsLongerRefresh(long deviceTypeId) {
        return deviceTypeId == partners.DeviceType.AUGUST_LOCK_ID;
    }
}
