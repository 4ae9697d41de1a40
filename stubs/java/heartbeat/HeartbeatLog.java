// Stand-in for Firebase's heartbeat internals: the stored heartbeat entries (kept in memory).
package heartbeat;

import java.util.ArrayList;

public class HeartbeatLog {
    private final ArrayList<HeartbeatEntry> entries = new ArrayList<>();

    public synchronized void addEntry(HeartbeatEntry entry) {
        entries.add(entry);
    }

    public synchronized ArrayList<HeartbeatEntry> getAllEntries() {
        return new ArrayList<>(entries);
    }

    public synchronized void clearEntries() {
        entries.clear();
    }
}
