package pw;

import pw.k_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * R8-named single deferred result: d wraps a Callable; i names where the work runs and e where
 * the observer is told; g starts the work once and reports its result or error to the observer.
 * Without an executor the step runs on the calling thread.
 */
public final class e_2 {
    private final Callable<?> work;
    private Executor workExecutor;
    private Executor resultExecutor;

    private e_2(Callable<?> work) {
        this.work = work;
    }

    /** A stream of values (a mapped token stream) instead of one computed value; see h. */
    private uw.c_2 stream;

    /** A deferred result over a stream of values: h subscribes to it. */
    public static e_2 a(uw.c_2 stream) {
        e_2 single = new e_2(null);
        single.stream = stream;
        return single;
    }

    /** Subscribes to the stream: each value reaches the consumer (on the executor given to e). */
    public void h(final kotlin.jvm.functions.Function1<Object, kotlin.Unit> consumer) {
        if (stream == null) {
            return;
        }
        stream.subscribe(value -> {
            deliver(() -> consumer.invoke(value));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A single whose value the callable computes. */
    public static e_2 d(Callable<?> work) {
        return new e_2(work);
    }

    /** Runs the work on the given executor. */
    public e_2 i(Executor executor) {
        this.workExecutor = executor;
        return this;
    }

    /** Tells the observer on the given executor. */
    public e_2 e(Executor executor) {
        this.resultExecutor = executor;
        return this;
    }

    /** Starts the work and reports to the observer. */
    public void g(final k_2 observer) {
        observer.b();
        Runnable run = () -> {
            Object result;
            try {
                result = work.call();
            } catch (final Throwable t) {
                deliver(() -> observer.onError(t));
                return;
            }
            final Object value = result;
            deliver(() -> observer.c(value));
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
