package app.contract2;

import app.lifecycle.LifecycleListener;
import tunnel.ErrorListener;

/**
 * The presenter side of a legacy camera's remote stream: the player reports that negotiation
 * started, and the reflector reports failures through ErrorListener. The action and lifecycle
 * stages it does not use do nothing.
 */
public interface ActionContract extends ExtendedActionView, LifecycleListener, ErrorListener {

    /** The player started negotiating the stream with the reflector. */
    void onStateExtCreate();

    @Override
    default void onAction() {
    }

    @Override
    default void onCreate() {
    }

    @Override
    default void onStart() {
    }

    @Override
    default void onStop() {
    }
}
