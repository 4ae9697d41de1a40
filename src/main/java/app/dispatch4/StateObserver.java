package app.dispatch4;

/** Holds a state under a lock; listeners are told the state outside the lock. */
public class StateObserver {
    public final Object lock = new Object();
    public int state;

    public interface Listener {
        void onStateChanged(int state);
    }
}
