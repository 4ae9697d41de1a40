package provider;

import app.home.callbacks.HomeDataManager;

/** Hands out the request handler of the app's home data (panel state, panic alarm ...). */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static HomeDataManager getAppContext() {
        return HomeDataManager.getInstance();
    }
}
