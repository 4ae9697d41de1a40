/*
 * Empty interface that only extends MvpView and declares no members of its own.
 */
package app.marker;

import app.view3.MvpView;

public interface CameraMarker extends MvpView {

}
