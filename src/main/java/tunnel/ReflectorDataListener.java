package tunnel;

import listener.PlayerCallback;

/** Data of the reflector tunnel: server replies and media, and the local player's messages. */
public interface ReflectorDataListener extends PlayerCallback {
    void handleData(String message, byte[] data);

    void handlePlayerMessage(String message);
}
