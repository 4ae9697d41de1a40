package pw;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * A single deferred result: fromCallable wraps a Callable; subscribeOn names where the work runs
 * and observeOn where the observer is told; subscribe starts the work once and reports its result
 * or error to the observer.
 * Without an executor the step runs on the calling thread.
 */
public final class Single {
    private final Callable<?> work;
    private Executor workExecutor;
    private Executor resultExecutor;

    private Single(Callable<?> work) {
        this.work = work;
    }

    /** A stream of values (a mapped token stream) instead of one computed value; see forEach. */
    private uw.MappedStream stream;

    /** A deferred result over a stream of values: forEach subscribes to it. */
    public static Single fromStream(uw.MappedStream stream) {
        Single single = new Single(null);
        single.stream = stream;
        return single;
    }

    /** Subscribes to the stream: each value reaches the consumer (on the observeOn executor). */
    public void forEach(final kotlin.jvm.functions.Function1<Object, kotlin.Unit> consumer) {
        if (stream == null) {
            return;
        }
        stream.subscribe(value -> {
            deliver(() -> consumer.invoke(value));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A single whose value the callable computes. */
    public static Single fromCallable(Callable<?> work) {
        return new Single(work);
    }

    /** Runs the work on the given executor. */
    public Single subscribeOn(Executor executor) {
        this.workExecutor = executor;
        return this;
    }

    /** Tells the observer on the given executor. */
    public Single observeOn(Executor executor) {
        this.resultExecutor = executor;
        return this;
    }

    /** Starts the work and reports to the observer. */
    public void subscribe(final SingleObserver observer) {
        observer.onSubscribe();
        Runnable run = () -> {
            Object result;
            try {
                result = work.call();
            } catch (final Throwable t) {
                deliver(() -> observer.onError(t));
                return;
            }
            final Object value = result;
            deliver(() -> observer.onSuccess(value));
        };
        if (workExecutor != null) {
            workExecutor.execute(run);
        } else {
            run.run();
        }
    }

    private void deliver(Runnable runnable) {
        if (resultExecutor != null) {
            resultExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }
}
