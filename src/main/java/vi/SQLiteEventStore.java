package vi;

/** The event store of the upload queue; clock is its wall clock. */
public class SQLiteEventStore {
    public final Clock clock;

    public SQLiteEventStore(Clock clock) {
        this.clock = clock;
    }

    /** Gives the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** A function run on the store's database. */
    public interface Function<T, U> {
        U apply(T input);
    }
}
