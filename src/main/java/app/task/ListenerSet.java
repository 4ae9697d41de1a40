package app.task;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners of events from a source; dispatch hands an event to every listener. */
public class ListenerSet {
    /** Receives events. */
    public interface EventListener {
        void onEvent(Object source, Object payload);
    }

    /** An event waiting to be handed out: its source and payload. */
    public static final class Listener {
        public final Object source;
        public final Object payload;

        public Listener(Object source, Object payload) {
            this.source = source;
            this.payload = payload;
        }

        /** Reports a failure of this event: a payload that is a listener gets the error. */
        public void onError(Exception error) {
            if (payload instanceof EventListener) {
                ((EventListener) payload).onEvent(source, error);
            }
        }
    }

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void add(EventListener listener) {
        listeners.add(listener);
    }

    public void dispatch(Object source, Object payload) {
        for (EventListener listener : listeners) {
            listener.onEvent(source, payload);
        }
    }
}
