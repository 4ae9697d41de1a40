package bx;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Scheduler holder: io is the shared background (I/O) executor. */
public final class Schedulers {
    private static final Executor IO = Executors.newCachedThreadPool();

    private Schedulers() {
    }

    public static Executor io() {
        return IO;
    }
}
