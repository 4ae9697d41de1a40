/*
 * Holds one view reference for camera screens and sends a remove-partner-camera request. The kind
 * fixed at construction decides how attachView and getView cast the view: kinds 0, 1 and 2 treat
 * it as MvpView, and any other kind as CameraData. attachView must run before removePartnerCamera.
 */
package app.camera;

import com.caldeto.tc2.core.data.model.request.camera.RemovePartnerCameraRequest;

import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.camera.data.CameraData;
import presenter.BasePresenter2;
import settings.AppSettings;
import app.view3.MvpView;

public final class CameraPresenter extends BasePresenter2 implements app.mvp.Presenter {
    public final int kind;
    public MvpView view;

    public CameraPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void attachView(Object view) {
        switch (this.kind) {
            case 0:
                this.view = (MvpView) view;
                return;
            case 1:
                this.view = (MvpView) view;
                return;
            case 2:
                this.view = (MvpView) view;
                return;
            default:
                // Storing a CameraData in the MvpView field compiles only because CameraData is
                // assignable to MvpView.
                this.view = (CameraData) view;
                return;
        }
    }

    @Override
    public final MvpView getView() {
        switch (this.kind) {
            case 0:
                return this.view;
            case 1:
                return this.view;
            case 2:
                return this.view;
            default:
                return (CameraData) this.view;
        }
    }

    public final void removePartnerCamera() {
        AppSettings shared = AppSettings.getInstance();
        // The view is cast to CameraData whatever the kind, so the attached view must be
        // CameraData here. Otherwise this throws ClassCastException, or NullPointerException if no
        // view is attached.
        SubscriptionManager.INSTANCE.makeRequest(new RemovePartnerCameraRequest(10, shared.userId), CameraRequestHandler.getInstance(), ((CameraData) this.view).getCameraId());
    }
}
