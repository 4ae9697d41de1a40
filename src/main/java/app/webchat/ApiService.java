package app.webchat;

import f0.AppState;

/**
 * The help SDK's API surface toward the app: state is the app's events listener, which
 * AppStateUpdater sets.
 */
public final class ApiService {
    public AppState state;
}
