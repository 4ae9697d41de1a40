package messaging;

import java.util.HashMap;
import java.util.Map;

/** Sends requests across a messenger; pendingRequests holds the unanswered ones by id (lock it). */
public class MessengerBridge {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
