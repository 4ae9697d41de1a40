package signalr;

import handlers.ActionDispatcher;

/**
 * Hands a live (SignalR) message to the app as if the hub had broadcast it: the test-drive data
 * (DoorBellDataLoader) sends its command and status messages through here, and they reach the
 * same handler as the hub's "BroadCastMessage".
 */
public final class SignalRManager {

    private static final SignalRManager INSTANCE = new SignalRManager();

    private SignalRManager() {
    }

    public static SignalRManager getInstance() {
        return INSTANCE;
    }

    /** Delivers one message (a JSON string) to the broadcast message handler. */
    public void send(String message) {
        new ActionDispatcher(10, SignalRClient.instance).invoke(message);
    }
}
