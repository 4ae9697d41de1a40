package ui;

/** On start, schedules the upload of every context that still has stored events. */
public class l_2 {
    public final Store b;
    public final Scheduler c;

    public l_2(Store b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    /** The event store: w() gives the contexts that have pending events. */
    public interface Store {
        Iterable<Object> w();
    }

    /** Schedules the upload of a context; the int is the attempt number. */
    public interface Scheduler {
        void a(Object context, int attempt);
    }
}
