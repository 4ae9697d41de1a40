/*
 * Marker view for camera screens; it adds nothing to MvpView.
 */
package app.camera.view2;

import app.view3.MvpView;

public interface CameraView extends MvpView {
}
