package live;

/**
 * State of the partner camera live SDK connection shared by the live screens: 0 while no
 * connection is open.
 */
public final class LiveHelper {

    public static final int STATUS_IDLE = 0;

    public static int status = STATUS_IDLE;

    private LiveHelper() {
    }
}
