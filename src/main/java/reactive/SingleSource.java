/*
 * Runs the Callable once for each subscribe call. Each builder step returns a new source, so a
 * configured source can be subscribed many times. The returned Subscription and the delivery step
 * share one flag.
 */
package reactive;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.internal.util.ActionSubscriber;

/**
 * One value computed by a Callable: subscribeOn picks where it runs (the caller's thread when not
 * set), observeOn where its subscriber hears of it (the computing thread when not set). The
 * subscriber gets the value, or the Throwable the Callable threw.
 */
public final class SingleSource<T> {

    private final Callable<T> callable;
    private final Executor runOn;
    private final Executor deliverOn;

    private SingleSource(Callable<T> callable, Executor runOn, Executor deliverOn) {
        this.callable = callable;
        this.runOn = runOn;
        this.deliverOn = deliverOn;
    }

    public static <T> SingleSource<T> fromCallable(Callable<T> callable) {
        return new SingleSource<>(callable, null, null);
    }

    /**
     * This returns a copy and leaves the receiver's executors unchanged, so one base source can be
     * set up with different threads.
     */
    public SingleSource<T> subscribeOn(Executor executor) {
        return new SingleSource<>(callable, executor, deliverOn);
    }

    public SingleSource<T> observeOn(Executor executor) {
        return new SingleSource<>(callable, runOn, executor);
    }

    public Subscription subscribe(final ActionSubscriber<T> subscriber) {
        // There is a fresh flag for each subscribe, and both unsubscribe() and delivery set it.
        // Whichever sets it first decides whether the subscriber hears anything.
        final AtomicBoolean unsubscribed = new AtomicBoolean(false);
        Subscription subscription = new Subscription() {
            @Override
            public boolean isUnsubscribed() {
                return unsubscribed.get();
            }

            @Override
            public void unsubscribe() {
                unsubscribed.set(true);
            }
        };
        Runnable job = () -> {
            T value = null;
            Throwable error = null;
            try {
                value = callable.call();
            } catch (Throwable t) {
                // Any Throwable, including Errors, is caught here and handed to onError. It is not
                // thrown out of subscribe or out of the executor.
                error = t;
            }
            final T result = value;
            final Throwable failure = error;
            Runnable delivery = () -> {
                // getAndSet makes sure delivery happens at most once. After an earlier
                // unsubscribe() the result is dropped, although the callable has already run.
                if (unsubscribed.getAndSet(true)) {
                    return;
                }
                if (failure != null) {
                    subscriber.onError(failure);
                } else {
                    subscriber.onSuccess(result);
                }
            };
            if (deliverOn != null) {
                deliverOn.execute(delivery);
            } else {
                delivery.run();
            }
        };
        if (runOn != null) {
            runOn.execute(job);
        } else {
            // Without runOn, the job runs before subscribe returns. If deliverOn is also unset,
            // the subscriber is told first and the Subscription returned already reports
            // isUnsubscribed() as true.
            job.run();
        }
        return subscription;
    }
}
