/*
 * Callback interface whose one method receives a single CameraItem as its result.
 */
package app.callbacks;

import app.camera3.CameraItem;

public interface ResultCallback {
    void onResult(CameraItem cameraItem);
}
