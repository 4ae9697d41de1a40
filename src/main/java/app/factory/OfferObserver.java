package app.factory;

import futures.CompletableFutureBase;

/**
 * A future completed by running a task: DispatchRunnable kind 11 runs the task, then completes
 * this observer with SUCCESS, or hands the thrown exception to its listener.
 */
public class OfferObserver extends CompletableFutureBase {

    /** Receives the outcome of the task. */
    public interface Listener {
        void setException(Exception exception);
    }

    /** The listener bound to one observer. */
    public static class ListenerImpl implements Listener {
        public final OfferObserver this$0;

        public ListenerImpl(OfferObserver observer) {
            this.this$0 = observer;
        }

        @Override
        public void setException(Exception exception) {
            this$0.setException(exception);
        }
    }
}
