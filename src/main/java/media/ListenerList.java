package media;

/** A list of player listeners that events are sent to one by one. */
public final class ListenerList {
    private ListenerList() {
    }

    /** An event delivered to one listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
