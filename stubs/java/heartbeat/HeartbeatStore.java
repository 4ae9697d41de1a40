// Stand-in for Firebase's heartbeat internals: the heartbeat controller, whose storage provider
// gives its HeartbeatLog.
package heartbeat;

import java.util.function.Supplier;

public class HeartbeatStore {
    private final HeartbeatLog log = new HeartbeatLog();

    public final Supplier<HeartbeatLog> storageProvider = () -> log;
}
