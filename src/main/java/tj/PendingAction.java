package tj;

/** An action waiting for the lifecycle delegate. */
public interface PendingAction {
    void run();
}
