package background;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where blocking work (file and network I/O) runs: a pool that grows as jobs need threads and
 * reuses idle ones.
 */
public final class IoScheduler {

    private static final Executor IO = Executors.newCachedThreadPool();

    private IoScheduler() {
    }

    public static Executor get() {
        return IO;
    }
}
