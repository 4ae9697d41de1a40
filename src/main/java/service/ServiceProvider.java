package service;

import app.camera.callbacks.CameraRequestHandler;

/** Hands out the request handler that sends the camera requests (the partner camera's enrollment, 74). */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static CameraRequestHandler getDefault() {
        return CameraRequestHandler.getInstance();
    }
}
