package shared.core.app.base.view;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import shared.core.app.data.error.ErrorResult;
import shared.core.app.data.listener.RequestProvider;

/**
 * The base of the older screens (the sensor alarm card): the app's BaseFragment with the names
 * those screens use for its request results and progress dialog.
 */
public abstract class BaseFragment extends com.caldeto.tc2.core.view.BaseFragment {

    /** Where this screen's request results go. */
    public abstract RequestProvider getRequestProvider();

    /** A request failed with an exception: handled as any request error of the screen. */
    public boolean onRequestException(int requestCode, Exception exception) {
        return onError(requestCode, exception);
    }

    /** Replies to this screen's requests go to its RequestProvider. */
    @Override
    public void onCompleted(BaseResponseModel response) {
        getRequestProvider().onRequestSuccess(response);
    }

    @Override
    public boolean onError2(int apiKey, Exception exception) {
        return getRequestProvider().onRequestException(apiKey, exception);
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException failure) {
        getRequestProvider().onRequestError(apiKey, new ErrorResult(failure.resultCode != null ? failure.resultCode : 0, failure.resultData));
    }

    /** A reply the screen does not handle itself: the app's common handling. */
    public void onRequestSuccess(BaseResponseModel response) {
        super.onCompleted(response);
    }

    /** Called when the screen becomes visible again. */
    public void onFragmentVisible() {
    }

    /** Asks whether to refresh the panel's security status. */
    public void refreshSecurityStatus() {
        showSecurityStatusRefreshDialog();
    }

    /** The progress dialog with the given message. */
    public void showProgressDialog(String message) {
        showProgressDialog(null, message, false);
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /** An error dialog with the message; a null tag shows it untagged. */
    public void showErrorDialog(String tag, String message) {
        showErrorDialog(tag != null ? tag : "", message, true);
    }
}
