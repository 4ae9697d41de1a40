package tj;

import java.util.LinkedList;

/** Holds the lifecycle delegate once created, and the actions queued until then. */
public class DeferredLifecycleHelper {
    public LifecycleDelegate lifecycleDelegate;
    public final LinkedList<PendingAction> pendingActions = new LinkedList<>();
}
