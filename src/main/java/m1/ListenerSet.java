package m1;

/** Listener set of the media player: the callbacks sent to each registered listener. */
public final class ListenerSet {
    private ListenerSet() {
    }

    /** An event delivered to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** Called for each listener after a batch of events, with the flags of the events sent. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, androidx.media3.common.FlagSet flags);
    }
}
