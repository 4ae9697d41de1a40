package store;

import metrics.DropEvent;

/** The event store: records events that were dropped. */
public interface EventStore {
    void recordDropped(int count, DropEvent.Reason reason, String logSource);

    /** Maps a query result to a value. */
    interface Transform {
        Object apply(Object value);
    }
}
