package logging;

/**
 * The app's static logger under its shorter name: the same calls as {@link Logger2}
 * (debug, info, warn, error, d, i, w, e, v, logDebug ...), which it inherits.
 */
public class Logger extends Logger2 {

    protected Logger() {
    }
}
