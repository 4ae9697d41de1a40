package logging;

/**
 * The app's static logger under the name the streaming code uses: the same calls as
 * {@link Logger2} (debug, info, warn, error, logException ...), which it inherits.
 */
public class AppLogger extends Logger2 {

    protected AppLogger() {
    }
}
