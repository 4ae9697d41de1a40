package comparators;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;

import java.util.Comparator;

import sorting.PartitionComparator;

/**
 * Alphabetical order of the partner-location and sensor lists, chosen by kind: partner
 * locations by name (ignoring case); zones, partitions and records as PartitionComparator orders
 * them; other items by their text.
 */
public final class LocationComparator implements Comparator<Object> {

    private final PartitionComparator fallback;

    public LocationComparator(int kind) {
        this.fallback = new PartitionComparator(kind);
    }

    @Override
    public int compare(Object first, Object second) {
        if (first instanceof DeviceLocationInfo && second instanceof DeviceLocationInfo) {
            String a = ((DeviceLocationInfo) first).getLocationName();
            String b = ((DeviceLocationInfo) second).getLocationName();
            return (a != null ? a : "").compareToIgnoreCase(b != null ? b : "");
        }
        return fallback.compare(first, second);
    }
}
