package executors;

/** Schedules work whose outcome is handed to a Resolver. */
public final class FutureScheduler {
    private FutureScheduler() {
    }

    /** Receives the outcome of scheduled work. */
    public interface Resolver {
        void set(Object value);

        void fail(Exception e);
    }

    /** A Resolver that keeps the outcome. */
    public static class ResolverImpl implements Resolver {
        public volatile Object value;
        public volatile Exception failure;

        @Override
        public void set(Object value) {
            this.value = value;
        }

        @Override
        public void fail(Exception e) {
            this.failure = e;
        }
    }
}
