package listeners;

/**
 * Reports connection state changes; neither callback passes any data.
 */
public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
