package bx;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** R8-named scheduler holder: a is the shared background (I/O) executor. */
public final class a_2 {
    private static final Executor IO = Executors.newCachedThreadPool();

    private a_2() {
    }

    public static Executor a() {
        return IO;
    }
}
