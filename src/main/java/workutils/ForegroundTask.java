package workutils;

import futures.ResultBase;

/** A worker's request to run in the foreground: the worker and the future of its own work. */
public class ForegroundTask {
    public final Worker worker;
    public final ResultBase resultFuture;

    public ForegroundTask(Worker worker, ResultBase resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    /** The worker that supplies the foreground information (notification). */
    public interface Worker {
        Object requestForegroundInfo();
    }
}
