package sorting;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;

import java.util.Comparator;

import app.partition.model.BaseRecord;

/**
 * Sort orders of the security lists, chosen by kind: 3 partition tab records (by their sort order,
 * then priority), 4 zones (by name, then zone id), 5 partitions (by partition id); items of other
 * types are ordered by their text.
 */
public final class PartitionComparator implements Comparator<Object> {

    private final int kind;

    public PartitionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (first instanceof BaseRecord && second instanceof BaseRecord) {
            BaseRecord a = (BaseRecord) first;
            BaseRecord b = (BaseRecord) second;
            int order = Integer.compare(a.sortOrder, b.sortOrder);
            return order != 0 ? order : Integer.compare(a.priority, b.priority);
        }
        if (first instanceof ZoneInfo && second instanceof ZoneInfo) {
            ZoneInfo a = (ZoneInfo) first;
            ZoneInfo b = (ZoneInfo) second;
            String nameA = a.getZoneDescription() != null ? a.getZoneDescription() : "";
            String nameB = b.getZoneDescription() != null ? b.getZoneDescription() : "";
            int byName = nameA.compareToIgnoreCase(nameB);
            return byName != 0 ? byName : Integer.compare(a.getZoneId(), b.getZoneId());
        }
        if (first instanceof PartitionsDisplayData && second instanceof PartitionsDisplayData) {
            return Integer.compare(((PartitionsDisplayData) first).partitionId,
                    ((PartitionsDisplayData) second).partitionId);
        }
        return String.valueOf(first).compareToIgnoreCase(String.valueOf(second));
    }
}
