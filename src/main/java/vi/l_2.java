package vi;

/** The event store of the upload queue; j is its wall clock. */
public class l_2 {
    public final Clock j;

    public l_2(Clock j) {
        this.j = j;
    }

    /** Gives the current time in milliseconds. */
    public interface Clock {
        long a();
    }

    /** A function run on the store's database. */
    public interface a_2<T, U> {
        U apply(T input);
    }
}
