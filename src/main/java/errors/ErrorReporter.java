package errors;

/** Delivers errors to a listener. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public interface Listener {
        void onError(Exception error);
    }

    /** One pending delivery to a listener. */
    public static class Delivery {
        public final Listener listener;

        public Delivery(Listener listener) {
            this.listener = listener;
        }
    }
}
