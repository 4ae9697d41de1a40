package app.task;

/** Told when a status (such as connectivity) changes. */
public interface StatusListener {
    void onStatusChanged(boolean enabled);
}
