// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): wraps a task so that a caller can wait until it ran.
package fj;

import java.util.concurrent.CountDownLatch;

public class InitTask implements Runnable {
    private final Runnable task;
    private final CountDownLatch done = new CountDownLatch(1);

    public InitTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            done.countDown();
        }
    }

    /** Blocks until run() has finished. */
    public void waitForCompletion() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
