// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): runs the SDK's tasks one at a time on a
// background thread; lock guards waiting for a task.
package yn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {
    public final Object lock = new Object();
    private final ExecutorService fallback = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        fallback.execute(task);
    }
}
