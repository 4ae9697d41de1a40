package sorting;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.video.model.camera.ICamera;

import java.util.Comparator;

/**
 * Alphabetical order (ignoring case) of device lists: kind 7 sorts locks by lock name; the
 * default kind sorts cameras and doorbells by device name. Other items are ordered by their text.
 */
public final class SensorSortComparator implements Comparator<Object> {

    public static final int KIND_DEVICES = 0;
    public static final int KIND_LOCKS = 7;

    private final int kind;

    public SensorSortComparator() {
        this(KIND_DEVICES);
    }

    public SensorSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return nameOf(first).compareToIgnoreCase(nameOf(second));
    }

    private String nameOf(Object item) {
        String name = null;
        if (item instanceof AutomationLockInfo) {
            name = ((AutomationLockInfo) item).getLockName();
        } else if (item instanceof ICamera) {
            name = ((ICamera) item).getDeviceName();
        } else if (item != null) {
            name = item.toString();
        }
        return name != null ? name : "";
    }
}
