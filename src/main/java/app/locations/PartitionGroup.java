/*
 * Plain holder pairing a group id with its list of Partitions; the public fields and the getters
 * expose the same values.
 */
package app.locations;

import com.caldeto.tc2.network.partition.Partitions;

import java.util.List;

public final class PartitionGroup {
    public long groupId;
    public List<? extends Partitions> partitions;

    public long getGroupId() {
        return groupId;
    }

    public List<? extends Partitions> getPartitions() {
        return partitions;
    }
}
