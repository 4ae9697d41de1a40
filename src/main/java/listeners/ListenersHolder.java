package listeners;

/**
 * Listener types that screens hand to each other.
 */
public final class ListenersHolder {

    private ListenersHolder() {
    }

    /** Implemented by the host activity of the security card: handles a panel command while in alarm. */
    public interface Callbacks {
        void handleCommand(int commandId);
    }
}
