package eventtypes;

import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.northstar.connect.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import features.FeatureFlags;

/**
 * Event type groups of the event history and the row texts and icons they share. Type numbers:
 * 11001-11003 camera clips and snapshots, 60000s camera events, 80000s PelvoVik camera events,
 * 81000s cloud camera (TMS) events, 81005 and 81040 doorbell presses, below 10000 panel events
 * (4 burglary, 51 alarm, 52 trouble, 53 restore).
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** Cloud camera clips: clip ready and the clip events that can be deleted. */
    public static boolean isUnicornClip(long eventType) {
        return eventType == 81004 || eventType == 81008 || (eventType >= 81014 && eventType <= 81021)
                || eventType == 81039;
    }

    public static boolean isPelvovikEvent(long eventType) {
        return eventType >= 80000 && eventType < 81000;
    }

    /** Camera events, with the motion viewers' video and image events (20100-20102), whose rows open their media. */
    public static boolean isCameraEvent(long eventType) {
        return (eventType >= 11001 && eventType <= 11003) || (eventType >= 60000 && eventType < 61000)
                || (eventType >= 20100 && eventType <= 20102);
    }

    public static boolean isDoorbellEvent(long eventType) {
        return eventType == 81005 || eventType == 81040;
    }

    /**
     * Events whose media is a video clip the player pages through: camera clips (11003, the
     * 20100s and 20500s clip events), PelvoVik clips (80003, 80007, 80008) and cloud camera
     * clips (81004 ... 81051).
     */
    public static boolean isClipEvent(long eventType) {
        return isUnicornClip(eventType) || eventType == 11003 || eventType == 20100 || eventType == 20101
                || (eventType >= 20500 && eventType < 20600 && eventType != 20521)
                || eventType == 80003 || eventType == 80007 || eventType == 80008
                || eventType == 81050 || eventType == 81051;
    }

    /** Events whose media is a set of snapshots (11002, 20102, 20521, 20600). */
    public static boolean isImageEvent(long eventType) {
        return eventType == 11002 || eventType == 20102 || eventType == 20521 || eventType == 20600;
    }

    /** Awareness events (11001-11003), which report back when their media was viewed. */
    public static boolean isViewedEvent(long eventType) {
        return eventType >= 11001 && eventType <= 11003;
    }

    /** Events of partner cameras (the 60000s). */
    public static boolean isPartnerEvent(long eventType) {
        return eventType >= 60000 && eventType < 61000;
    }

    /** Motion detected by a camera. */
    public static boolean isMotionEvent(long eventType) {
        return eventType == 11002 || eventType == 60003;
    }

    /** Camera online/offline and registration events. */
    public static boolean isSystemEvent(long eventType) {
        return eventType >= 81001 && eventType <= 81003;
    }

    public static boolean isAlarmEvent(long eventType) {
        return eventType == 4 || eventType == 51;
    }

    /** Zone (sensor) events of the panel. */
    public static boolean isSensorEvent(long eventType) {
        return eventType > 0 && eventType < 10000 && !isAlarmEvent(eventType);
    }

    /** Events whose row offers a help link: camera offline and failed registrations. */
    public static boolean needsHelp(long eventType) {
        return eventType == 81002 || eventType == 81003;
    }

    /** Awareness (unacknowledged) events come with the cloud camera service. */
    public static boolean isAwarenessEnabled() {
        return FeatureFlags.isEnabled("UnicornSupported");
    }

    public static int getEventIconRes(long eventType) {
        if (isAlarmEvent(eventType)) {
            return R.drawable.watch_live_sensor_alarm_icon;
        }
        if (isUnicornClip(eventType) || isCameraEvent(eventType) || isPelvovikEvent(eventType)
                || isDoorbellEvent(eventType)) {
            return eventType == 11003 ? R.drawable.ic_video_orientation : R.drawable.ic_motion_zone;
        }
        if (isSystemEvent(eventType)) {
            return R.drawable.ic_video_fault;
        }
        return R.drawable.ic_normal_sensors_black;
    }

    /**
     * The time of day of a record date ("MM/dd/yyyy hh:mm:ss a", or a dispatch record's UTC
     * "yyyy-MM-dd HH:mm:ss" as EventDateHeaderAdapter reads it), in the user's clock format.
     */
    public static String formatRecDate(String recDate) {
        if (recDate == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(recDate, new java.text.ParsePosition(0));
            if (date == null) {
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                date = utc.parse(recDate);
            }
            String pattern = DateTimeUtils.is24HourFormat() ? "HH:mm" : "hh:mm a";
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return recDate;
        }
    }

    /** Events shown with a clip icon: cloud camera clips and PelvoVik events. */
    public static boolean isSpecialEvent(long eventType) {
        return isUnicornClip(eventType) || isPelvovikEvent(eventType);
    }

    public static boolean isDoorEvent(long eventType) {
        return isDoorbellEvent(eventType);
    }

    /** The help topic of an event type: its number. */
    public static String getEventTypeName(long eventType) {
        return String.valueOf(eventType);
    }
}
