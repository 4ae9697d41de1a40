package app.camera.data;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.view.BaseView;
import app.view3.MvpView;

/**
 * View of a partner camera enrollment step, as CameraPresenter sees it: it gives the callback that
 * receives the step's server replies, its presenter, and takes the replies, failures and a
 * cancelled registration.
 */
public interface CameraData extends MvpView {

    SubscriptionCallback getCallback();

    BaseView getPresenter();

    void onApiResponse(BaseResponseModel response);

    void onRegistrationCancelled(int apiKey);

    void onCompletedWithError(int subscriptionKey, ApiFailedException error);

    /** A request of the step started (nothing by default). */
    default void onApiStarted(int apiKey) {
    }

    /** A request of the step failed with the server's error (nothing by default). */
    default void onApiError(int status, errors.ApiError data) {
    }

    /** The callback that receives the replies of requests made for this camera. */
    default SubscriptionCallback getCameraId() {
        return getCallback();
    }
}
