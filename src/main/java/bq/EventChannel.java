package bq;

/** Events sent from the platform view back over the channel. */
public final class EventChannel {
    private EventChannel() {
    }

    /** Sends one event value (a map of named values) to the other side. */
    public interface EventSink {
        void success(Object event);
    }
}
