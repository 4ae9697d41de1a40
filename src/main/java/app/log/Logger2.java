package app.log;

/**
 * The app logger under the name app.log.Logger2: logging calls, level texts and
 * toggleSwitchState all come from the classes it extends.
 */
public class Logger2 extends util.Logger2 {

    protected Logger2() {
    }
}
