package ui;

/** On start, schedules the upload of every context that still has stored events. */
public class PendingUploadScheduler {
    public final Store store;
    public final Scheduler scheduler;

    public PendingUploadScheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** The event store: loadActiveContexts() gives the contexts that have pending events. */
    public interface Store {
        Iterable<Object> loadActiveContexts();
    }

    /** Schedules the upload of a context; the int is the attempt number. */
    public interface Scheduler {
        void schedule(Object context, int attempt);
    }
}
