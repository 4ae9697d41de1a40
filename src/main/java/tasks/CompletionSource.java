/*
 * Completes a PendingTask with a result or an exception; each setter marks the task complete and
 * wakes the threads waiting on its monitor.
 */
package tasks;

/** Completes a task with a result or an error. */
public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    /** The task being completed. */
    public static class PendingTask {
        private Object result;
        private Exception exception;
        private boolean complete;

        /**
         * A later call replaces the earlier outcome, and complete stays true.
         */
        public synchronized void setResult(Object result) {
            this.result = result;
            complete = true;
            // notifyAll wakes any thread in wait() on this task, and the synchronized methods make
            // the fields visible across threads.
            notifyAll();
        }

        public synchronized void setException(Exception exception) {
            this.exception = exception;
            complete = true;
            notifyAll();
        }

        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized Object getResult() {
            return result;
        }

        public synchronized Exception getException() {
            return exception;
        }
    }
}
