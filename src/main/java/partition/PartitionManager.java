package partition;

import java.util.ArrayList;

import app.partition.PartitionSyncManager;
import com.caldeto.tc2.network.partition.Partitions;

/** The partitions of the selected location as the last panel status gave them. */
public final class PartitionManager {
    private static final PartitionManager instance = new PartitionManager();

    private PartitionManager() {
    }

    public static PartitionManager getInstance() {
        return instance;
    }

    /** Empty until the partition sync manager exists (it is created at sign-in). */
    public ArrayList<Partitions> getPartitions() {
        PartitionSyncManager manager = PartitionSyncManager.getInstance();
        return manager != null ? manager.getPartitions() : new ArrayList<>();
    }
}
