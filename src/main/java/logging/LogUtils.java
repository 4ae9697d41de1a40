package logging;

/**
 * The app's static logger under the name the doorbell settings screens use: the same calls as
 * {@link Logger2} (d, debug, info, error ...), which it inherits.
 */
public class LogUtils extends Logger2 {

    protected LogUtils() {
    }
}
