/*
 * Presenter whose view is a publicly assigned CameraView field, returned unchanged by getView.
 */
package app.camera.view;

import app.callback.SimpleCallback;
import app.camera.view2.CameraView;
import app.view3.MvpView;

import presenter.BasePresenter2;

public final class CameraRootPresenter extends BasePresenter2 implements SimpleCallback {
    public CameraView viewData;

    /**
     * Get View
     *
     * @return reference provided view
     */
    @Override
    public final MvpView getView() {
        // Returns null until a caller assigns viewData, since nothing in this class sets it.
        return viewData;
    }

}
