package channel;

import java.util.ArrayList;

/** A named message channel between the app and its embedded web or plugin side. */
public final class MessageChannel {
    private MessageChannel() {
    }

    /** Handles a message and answers it through the reply. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** Handles a message and answers it through the reply. */
    public interface Listener<T> {
        void onMessage(T message, Reply reply);
    }

    /** Handles a message and answers it through the reply. */
    public interface Handler<T> {
        void onMessage(T message, Reply reply);
    }

    /** Receives a list that was loaded. */
    public interface ListCallback {
        void onListReady(ArrayList<?> list);
    }
}
