package listeners;

/** Told when the event it subscribed to happens. */
public interface Subscriber {
    void onEvent();
}
