package client;

import app.camera.callbacks.CameraRequestHandler;

/**
 * The request handler the AIO camera settings screens send their requests to (keys 89 and 90,
 * reading and saving the camera's settings): the camera request handler.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static CameraRequestHandler getInstance() {
        return CameraRequestHandler.getInstance();
    }
}
