package ak;

/**
 * The app logger under the name ak.Logger2: logging calls and the helpers its callers use
 * (toggleSwitchState, needsLongerRefresh, formatLevel) come from the classes it extends.
 */
public class Logger2 extends app.log.Logger2 {

    protected Logger2() {
    }
}
