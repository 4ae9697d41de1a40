package futures;

/** A result whose outcome is set (or cancelled) from outside. */
public class SettableResult extends ResultBase {
    public synchronized boolean set(Object result) {
        if (value != null) {
            return false;
        }
        value = result;
        notifyAll();
        return true;
    }

    public synchronized boolean cancel(boolean mayInterrupt) {
        if (value != null) {
            return false;
        }
        value = new Cancelled(mayInterrupt);
        notifyAll();
        return true;
    }
}
