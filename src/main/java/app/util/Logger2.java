package app.util;

/**
 * The app logger under the name app.util.Logger2: the same class as app.logging.Logger2 (its
 * callers use the logging calls and toEventRecord).
 */
public class Logger2 extends app.logging.Logger2 {

    protected Logger2() {
    }
}
