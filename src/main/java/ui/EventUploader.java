package ui;

/**
 * The uploader of the app's logged events: it holds the event store. Work run under the store's
 * guard marks a batch of sent events through eventStore.recordSuccess(events), which drops them
 * from the store.
 */
public class EventUploader {

    /** The store the logged events wait in until they are sent. */
    public interface EventStore {
        /** The given events were sent: they leave the store. */
        void recordSuccess(Iterable<?> events);
    }

    public final EventStore eventStore;

    public EventUploader(EventStore store) {
        this.eventStore = store;
    }
}
