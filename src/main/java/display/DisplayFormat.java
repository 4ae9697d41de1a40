package display;

import com.caldeto.tc2.core.utils.DateTimeUtils;

/** Formats stored values for display. */
public final class DisplayFormat {
    private DisplayFormat() {
    }

    /** A stored "HH:mm:ss" time in the user's time format. */
    public static String toDisplayTime(String time) {
        return DateTimeUtils.formatTimeForDisplay(time);
    }
}
