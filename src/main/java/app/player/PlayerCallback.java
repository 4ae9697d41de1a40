package app.player;

/**
 * Events of the reflector that tunnels a legacy camera's stream to the local player: the
 * stream timed out, or the reflector closed.
 */
public interface PlayerCallback {
    void playerStreamingDidTimeout();

    void onReflectorClosed();
}
