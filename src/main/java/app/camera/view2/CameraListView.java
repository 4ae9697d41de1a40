package app.camera.view2;

import android.util.ArrayMap;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.model.camera.ICamera;

import java.util.ArrayList;

/**
 * View contract for the camera list; setCameras replaces the whole list and notifyDataChanged
 * refreshes it.
 */
public interface CameraListView extends MvpView {
    void showProgress();

    void hideProgress();

    void showError(int resource);

    ArrayList<ICamera> getCameras();

    SubscriptionCallback getPresenter3();

    ArrayMap<String, PartnerCameraSetting> getPartnerCameraSettings();

    void notifyDataChanged();

    void setCameras(ArrayList<ICamera> cameras);

    /**
     * Shows the empty state once the list has no camera left; views without one ignore it.
     */
    /** Pull to refresh, download progress and cancel, and a failed request of the list. */
    default void onRefresh() {
    }

    default void onProgressUpdate(int progress, int total) {
    }

    default void onCancelled(int requestId) {
    }

    default void onHandleError(int requestId, Exception exception) {
    }

    default void showNoCameras() {
    }

    android.content.Context getContext();
}
