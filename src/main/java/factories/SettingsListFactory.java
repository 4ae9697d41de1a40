package factories;

import android.content.Context;

import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

/**
 * Builds the rows of the partner camera's choice screens for SettingsAdapter: radio rows (type 4,
 * the value is the label's string id, which the screens read back from the row's tag), switch
 * rows (type 5) and headings (type 1).
 */
public final class SettingsListFactory {

    public static final int TYPE_HEADING = 1;
    public static final int TYPE_RADIO = 4;
    public static final int TYPE_SWITCH = 5;

    /** Sensitivity levels as stored by the camera: low, medium and high. */
    public static final int LOW = 33;
    public static final int MEDIUM = 66;
    public static final int HIGH = 99;

    private SettingsListFactory() {
    }

    /** Night mode 2 = auto, 0 = off, 1 = on. */
    public static ArrayList<SettingsItem> createNightModeList(int nightMode) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(TYPE_RADIO, R.string.auto, 0, nightMode == 2));
        items.add(new SettingsItem(TYPE_RADIO, R.string.off, 0, nightMode == 0));
        items.add(new SettingsItem(TYPE_RADIO, R.string.on, 0, nightMode == 1));
        return items;
    }

    /** A heading and the low, medium and high rows, the one nearest the sensitivity checked. */
    public static ArrayList<SettingsItem> createSensitivityItems(int sensitivity) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(TYPE_HEADING, R.string.sensitivity));
        items.add(new SettingsItem(TYPE_RADIO, R.string.low, 0, sensitivity > 0 && sensitivity <= LOW));
        items.add(new SettingsItem(TYPE_RADIO, R.string.medium, 0, sensitivity > LOW && sensitivity <= MEDIUM));
        items.add(new SettingsItem(TYPE_RADIO, R.string.high, 0, sensitivity > MEDIUM));
        return items;
    }

    /** Puts the sound detection switch (on when detection is 1) before the given rows. */
    public static ArrayList<SettingsItem> addDetectionToggle(ArrayList<SettingsItem> items, int detection) {
        items.add(0, new SettingsItem(TYPE_SWITCH, R.string.sound_detection, 0, detection == 1));
        return items;
    }

    /**
     * Rows of one motion area. enabled is -1 for the first area, which is always on and has no
     * switch; otherwise 1 or 0 sets the area's switch. The sensitivity rows show while the area
     * is on.
     */
    public static ArrayList<SettingsItem> createMotionAreaList(Context context, int sensitivity, int enabled) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        if (enabled != -1) {
            items.add(new SettingsItem(TYPE_SWITCH, R.string.motion_detection, 0, enabled == 1));
        }
        if (enabled != 0) {
            items.addAll(createSensitivityItems(sensitivity));
        }
        return items;
    }
}
