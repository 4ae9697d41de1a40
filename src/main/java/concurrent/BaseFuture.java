package concurrent;

/** A future whose outcome is held in value (a result, a Cancelled, or a failure). */
public class BaseFuture<V> {
    public volatile Object value;

    /** The value of a cancelled future. */
    public static final class Cancelled {
        public final boolean interrupted;

        public Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }
}
