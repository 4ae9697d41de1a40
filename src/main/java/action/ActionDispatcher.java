/*
 * Routes a screen's request through a ring of default methods until it reaches one the host
 * overrides. Seventeen one-argument names form one ring and seven code-and-data names form
 * another. Each default passes Route the index of the next name, and Route calls that name on the
 * same object. A per-thread counter stops the walk after one lap, so a host that overrides none of
 * a ring's names gets a logged warning instead of endless recursion. sendRequest stands outside
 * the data ring and joins it at handleAction.
 */
package action;

import android.util.Log;

/**
 * What a screen asks its host activity to do: show the page or act on the code it gives (with
 * or without data). Hosts and screens use several names for these two requests; each name
 * passes the request on to the next until it reaches the one the host implements (a request
 * that no name of the host handles is logged and dropped).
 */
public interface ActionDispatcher {
    /**
     * Opens the code ring: its next name is navigate (index 1), and requestUpdate closes the ring
     * back here.
     */
    default void onAction(int code) {
        Route.code(this, 1, code);
    }

    default void navigate(int code) {
        Route.code(this, 2, code);
    }

    default void dispatch(int code) {
        Route.code(this, 3, code);
    }

    default void navigateTo(int code) {
        Route.code(this, 4, code);
    }

    default void select(int code) {
        Route.code(this, 5, code);
    }

    default void handleEvent(int code) {
        Route.code(this, 6, code);
    }

    default void handleAction(int code) {
        Route.code(this, 7, code);
    }

    default void onActionRequested(int code) {
        Route.code(this, 8, code);
    }

    default void handleActionCode(int code) {
        Route.code(this, 9, code);
    }

    default void onPageNavigate(int code) {
        Route.code(this, 10, code);
    }

    default void onPageChanged(int code) {
        Route.code(this, 11, code);
    }

    default void onItemSelected(int code) {
        Route.code(this, 12, code);
    }

    default void onSettingClicked(int code) {
        Route.code(this, 13, code);
    }

    default void onSettingSelected(int code) {
        Route.code(this, 14, code);
    }

    default void onSettingRequested(int code) {
        Route.code(this, 15, code);
    }

    default void onRequest(int code) {
        Route.code(this, 16, code);
    }

    /**
     * Last name of the code ring; index 0 sends the request back to onAction, which lets a walk
     * started at any name reach all the others.
     */
    default void requestUpdate(int code) {
        Route.code(this, 0, code);
    }

    /**
     * Opens the data ring (next is onActionWithData); onDataChanged closes it with index 0. The
     * one-argument handleAction belongs to the code ring, so overriding one overload does not
     * catch requests sent to the other.
     */
    default void handleAction(int code, Object data) {
        Route.data(this, 1, code, data);
    }

    /** A request with data (e.g. a dealer message to open); passed on as handleAction. */
    default void sendRequest(int code, Object data) {
        handleAction(code, data);
    }

    default void onActionWithData(int code, Object data) {
        Route.data(this, 2, code, data);
    }

    default void onResultAction(int code, Object data) {
        Route.data(this, 3, code, data);
    }

    default void onPageChangedWithData(int code, Object data) {
        Route.data(this, 4, code, data);
    }

    default void onFragmentAction(int code, Object data) {
        Route.data(this, 5, code, data);
    }

    default void handleDataAction(int code, Object data) {
        Route.data(this, 6, code, data);
    }

    default void onDataChanged(int code, Object data) {
        Route.data(this, 0, code, data);
    }

    /** Passes a request from one name to the next; stops after one round. */
    final class Route {
        private Route() {
        }

        /**
         * Hops taken by the current walk on this thread, held in a one-element array so the static
         * methods can change it in place. Both rings share it, and a request made from inside a
         * host's handler starts from the count its outer walk had reached.
         */
        private static final ThreadLocal<int[]> HOPS = ThreadLocal.withInitial(() -> new int[1]);

        /**
         * Calls the name at index next on target, in the switch's order: 0 is onAction and 16 is
         * requestUpdate.
         */
        static void code(ActionDispatcher target, int next, int code) {
            int[] hops = HOPS.get();
            // Seventeen hops is one lap. Example with no overrides, starting at onAction: calls 1
            // to 17 raise the count to 17, and the seventeenth call reaches onAction again through
            // requestUpdate; the eighteenth call sees 17, warns and returns.
            if (hops[0] >= 17) {
                hops[0] = 0;
                Log.w("ActionDispatcher", "no handler for action " + code);
                return;
            }
            hops[0]++;
            try {
                switch (next) {
                    case 0: target.onAction(code); break;
                    case 1: target.navigate(code); break;
                    case 2: target.dispatch(code); break;
                    case 3: target.navigateTo(code); break;
                    case 4: target.select(code); break;
                    case 5: target.handleEvent(code); break;
                    case 6: target.handleAction(code); break;
                    case 7: target.onActionRequested(code); break;
                    case 8: target.handleActionCode(code); break;
                    case 9: target.onPageNavigate(code); break;
                    case 10: target.onPageChanged(code); break;
                    case 11: target.onItemSelected(code); break;
                    case 12: target.onSettingClicked(code); break;
                    case 13: target.onSettingSelected(code); break;
                    case 14: target.onSettingRequested(code); break;
                    case 15: target.onRequest(code); break;
                    case 16: target.requestUpdate(code); break;
                    default: break;
                }
            } finally {
                // Sets the count back to zero rather than decrementing it once the called name
                // returns or throws, so the next request on this thread starts a full lap.
                hops[0] = 0;
            }
        }

        static void data(ActionDispatcher target, int next, int code, Object data) {
            int[] hops = HOPS.get();
            // One lap of the seven data names: the eighth call warns and returns, in the same way
            // as code.
            if (hops[0] >= 7) {
                hops[0] = 0;
                Log.w("ActionDispatcher", "no handler for action " + code);
                return;
            }
            hops[0]++;
            try {
                switch (next) {
                    case 0: target.handleAction(code, data); break;
                    case 1: target.onActionWithData(code, data); break;
                    case 2: target.onResultAction(code, data); break;
                    case 3: target.onPageChangedWithData(code, data); break;
                    case 4: target.onFragmentAction(code, data); break;
                    case 5: target.handleDataAction(code, data); break;
                    case 6: target.onDataChanged(code, data); break;
                    default: break;
                }
            } finally {
                hops[0] = 0;
            }
        }
    }
}
