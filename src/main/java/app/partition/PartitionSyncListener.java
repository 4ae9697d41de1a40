package app.partition;

import app.common.PanelStatusResponse2;

/**
 * Receives the partition status that PartitionSyncManager fetches and the outcome of the arm and
 * disarm commands it sends. Every method has an empty default, so a listener overrides only what
 * it shows.
 */
public interface PartitionSyncListener {

    /** A status (key 1025) or command result changed the partitions' state. */
    default void onPartitionsStatusReceived(PanelStatusResponse2 status) {
    }

    /** A full status (key 1024) arrived: partitions, zones and panel flags. */
    default void onFullStatusReceived(PanelStatusResponse2 status) {
    }

    /** A partition's arming state changed from what was held before. */
    default void onPartitionStatusChanged(int partitionId, int armingState) {
    }

    /** A status or command request failed. */
    default void onSyncError(int requestType, Exception e) {
    }

    /** The panel did not confirm a command for this partition within the first wait. */
    default void onFirstCommandTimeout(int partitionId) {
    }
}
