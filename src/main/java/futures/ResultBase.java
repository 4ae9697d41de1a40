package futures;

/** A result that is set once; value holds the outcome, or a Cancelled marker. */
public class ResultBase {
    public volatile Object value;

    /** Marks a result that was cancelled. */
    public static final class Cancelled {
        public final boolean interrupted;

        public Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }
}
