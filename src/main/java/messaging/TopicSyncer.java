package messaging;

import java.util.ArrayDeque;
import java.util.Queue;

/** Keeps the queue of push topic subscribe/unsubscribe operations and schedules their sync. */
public class TopicSyncer {
    public final Store store = new Store();
    /** True while a sync is scheduled or running; read and written under this object's lock. */
    public boolean syncScheduled;

    /** Schedules a sync after the given delay in milliseconds. */
    public void syncWithDelay(long delayMs) {
        synchronized (this) {
            syncScheduled = true;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this::sync, delayMs);
    }

    /** Runs the queued operations in order. */
    public void sync() {
        while (store.nextTopicOperation() != null) {
            store.pollTopicOperation();
        }
        synchronized (this) {
            syncScheduled = false;
        }
    }

    /** The queued topic operations, such as "S!topic" or "U!topic". */
    public static class Store {
        private final Queue<String> operations = new ArrayDeque<>();

        public synchronized void addTopicOperation(String operation) {
            operations.add(operation);
        }

        public synchronized String nextTopicOperation() {
            return operations.peek();
        }

        public synchronized String pollTopicOperation() {
            return operations.poll();
        }
    }
}
