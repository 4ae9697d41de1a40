package app.config;

import app.camera.callbacks.CameraRequestHandler;
import location.RequestHandler;

/**
 * Request handlers of the partner camera set-up screens: the default one is the camera request
 * handler (settings, activation and partner camera calls).
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static RequestHandler getDefault() {
        return CameraRequestHandler.getInstance();
    }
}
