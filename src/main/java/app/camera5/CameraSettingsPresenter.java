/*
 * Presenter for the camera settings screen that sends partner camera requests through
 * SubscriptionManager.INSTANCE with CameraRequestHandler, routing every answer to the view's
 * settings callback. bindData must run before any request method, because each one reads view.
 * loadSettings fetches settings for a MAC address only when none are passed in. saveSettings sends
 * the edited settings with a response URL, and deleteCamera removes a camera by serial number.
 */
package app.camera5;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.partner.CameraSetupRequest;
import app.partner.NameLongRequest;
import app.partner.PartnerCameraRequest;
import app.view3.MvpView;
import cameraui.CameraSettingsView;
import presenter.BasePresenter2;
import session.SessionManager;

public final class CameraSettingsPresenter extends BasePresenter2 {

    public CameraSettingsView view;

    @Override
    public void bindData(Object view) {
        // Throws ClassCastException unless the object is a CameraSettingsView.
        this.view = (CameraSettingsView) view;
    }

    @Override
    public MvpView getView() {
        return this.view;
    }


    public void loadSettings(PartnerCameraSetting settings, String mac) {
        // A request goes out only when no settings are passed in. Otherwise the view is told at
        // once that its settings are loaded, and nothing is sent.
        if (settings == null) {
            SubscriptionManager.INSTANCE.makeRequest(new CameraSetupRequest(mac), CameraRequestHandler.getInstance(), view.getSettingsCallback(), false);
        } else {
            view.onSettingsLoaded();
        }
    }


    public void saveSettings(PartnerCameraSetting cameraSettings, String responseUrl) {
        SubscriptionManager.INSTANCE.makeRequest(new PartnerCameraRequest(0, cameraSettings, null, responseUrl), CameraRequestHandler.getInstance(), view.getSettingsCallback());
    }


    /**
     * Removes the partner camera with this serial number from the selected location (key 81); the
     * answer carries the location id back.
     */
    public void deleteCamera(String serialNo) {
        // The selected location id is read when the delete is issued, so a later change of
        // selection does not affect this request.
        SubscriptionManager.INSTANCE.makeRequest(new NameLongRequest(serialNo, SessionManager.getSelectedLocationId()), CameraRequestHandler.getInstance(), view.getSettingsCallback());
    }
}
