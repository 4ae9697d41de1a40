package app.queue;

import java.util.ArrayDeque;

/**
 * A first-in, first-out queue of pending items (for example tokens waiting to be sent), kept in
 * its storage.
 */
public final class PendingQueue<T> {

    public final Storage<T> storage;

    public PendingQueue(Storage<T> storage) {
        this.storage = storage;
    }

    /** In-memory storage of the queued items. */
    public static final class Storage<T> {
        final ArrayDeque<T> items = new ArrayDeque<>();
    }
}
