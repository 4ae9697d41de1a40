package listeners;

/**
 * Reports connection state changes; neither callback passes any data.
 */
public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    /** Scene flow: the name step's Next; the host moves on to the next step. */
    default void replaceFragmentOnClick() {
        onConnected();
    }

    /** Scene flow: the device settings step's Create; the host moves on to the summary step. */
    default void onCreateClick() {
        onConnected();
    }
}
