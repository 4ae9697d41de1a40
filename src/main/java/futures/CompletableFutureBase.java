package futures;

/**
 * A future completed once: value goes from null to its result (SUCCESS or a Failure) through
 * atomicHelper.casValue, and complete wakes the waiters.
 */
public abstract class CompletableFutureBase {
    /** The result of a future completed without a value. */
    public static final Object SUCCESS = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    volatile Object value;

    /** A failed result. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Compare-and-set of a future's value. */
    public static final class AtomicHelper {
        public boolean casValue(CompletableFutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value == expect) {
                    future.value = update;
                    return true;
                }
                return false;
            }
        }
    }

    /** Wakes the threads waiting on the future and runs its completion hook. */
    public static void complete(CompletableFutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
        future.afterDone();
    }

    protected void afterDone() {
    }

    public boolean isDone() {
        return value != null;
    }

    /** Completes the future with the exception unless it is already done. */
    public boolean setException(Throwable throwable) {
        if (atomicHelper.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    /** Waits for the result; throws the failure's exception, wrapped, if it failed. */
    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        Object result = value;
        if (result instanceof Failure) {
            throw new java.util.concurrent.ExecutionException(((Failure) result).exception);
        }
        return result == SUCCESS ? null : result;
    }
}
