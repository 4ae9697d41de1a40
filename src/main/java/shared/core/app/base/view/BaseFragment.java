package shared.core.app.base.view;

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

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /** An error dialog with the message; a null tag shows it untagged. */
    public void showErrorDialog(String tag, String message) {
        showErrorDialog(tag != null ? tag : "", message, true);
    }
}
