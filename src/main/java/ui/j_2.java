package ui;

/**
 * The uploader of the app's logged events (an R8-merged class of the event transport): it holds
 * the event store (c). Work run under the store's guard marks a batch of sent events through
 * c.f(events), which drops them from the store.
 */
public class j_2 {

    /** The store the logged events wait in until they are sent. */
    public interface EventStore {
        /** The given events were sent: they leave the store. */
        void f(Iterable<?> events);
    }

    public final EventStore c;

    public j_2(EventStore store) {
        this.c = store;
    }
}
