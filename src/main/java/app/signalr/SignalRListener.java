package app.signalr;

import callback2.ResponseCallback;

/**
 * A SignalR event subscriber told about the connection state: the event broadcaster's
 * onLoadingStarted, onLoadingFinished and onUpdateRequired are disconnected, initializing and
 * connected.
 */
public interface SignalRListener extends ResponseCallback {
    void onSignalRDisconnected();

    void onSignalRInitializing();

    void onSignalRConnected();

    @Override
    default void onLoadingStarted() {
        onSignalRDisconnected();
    }

    @Override
    default void onLoadingFinished() {
        onSignalRInitializing();
    }

    @Override
    default void onUpdateRequired() {
        onSignalRConnected();
    }
}
