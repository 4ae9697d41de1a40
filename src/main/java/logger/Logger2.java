package logger;

/**
 * The app logger under the name logger.Logger2: logging calls and the helpers its callers use
 * (hasText, sanitize) are logging.Logger2's.
 */
public class Logger2 extends logging.Logger2 {

    protected Logger2() {
    }
}
