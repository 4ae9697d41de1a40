package labels;

import java.util.HashMap;

/**
 * Display labels of a zone's panel codes, keyed by the code's decimal text (e.g. "5"): alarm
 * report state, chime state, device type, response type and supervision type. The code gives no
 * table of the panel's codes, so the maps start empty and a code without a label reads as null
 * (or "" for the device type, see ZoneAdditionalInfo); entries are added with put as they become
 * known.
 */
public final class ZoneLabels {
    public static final HashMap<String, String> alarmReportLabels = new HashMap<>();
    public static final HashMap<String, String> chimeStateLabels = new HashMap<>();
    public static final HashMap<String, String> deviceTypeLabels = new HashMap<>();
    public static final HashMap<String, String> responseTypeLabels = new HashMap<>();
    public static final HashMap<String, String> zoneSupervisionLabels = new HashMap<>();

    private ZoneLabels() {
    }
}
