package service;

import app.config2.ApiRequestDispatcher;

/** Hands out the request dispatcher that sends the app's REST requests. */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static ApiRequestDispatcher getDefault() {
        return ApiRequestDispatcher.getInstance();
    }
}
