/*
 * Handles the reply to a user code length update. On success it reports an ActionResponse(4) and
 * then marks the selected session location as having shown the code length change dialog. Failures
 * are logged and forwarded with the request's API key. The retry count and options go to the
 * RetryingCallback base.
 */
package app.home3;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.home.data.model.response.ActionResponse;

import app.common.ApiResponse;
import app.home.callbacks.PublishCallback;
import app.network.RetryingCallback;
import app.request.UserCodeLengthRequest;
import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger2;
import session.SessionManager;

public final class UserCodeLengthCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final UserCodeLengthRequest request;

    public UserCodeLengthCallback(int numberOfRetries, int[] options, PublishCallback publishCallback, UserCodeLengthRequest userCodeLengthRequest) {
        super(numberOfRetries, options);
        this.callback = publishCallback;
        this.request = userCodeLengthRequest;
    }

    @Override
    public final void onSuccess(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.debug("h", "updateUserCodeLengthFlag successful");
        // The ResultCallback is told of success before the location flag is set, so code run from
        // onSuccess still sees the old flag value.
        this.callback.onSuccess(new ActionResponse(4));
        Location selectedLocation = SessionManager.getSelectedLocation();
        // With no selected location the flag update is skipped, but success has already been
        // reported.
        if (selectedLocation != null) {
            selectedLocation.setUsecodeLengthChangedDialogDisplayed(true);
        }
    }

    @Override
    public final void onFailure2(String s) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        android.support.v4.media.SoapParameters.logError("updateUserCodeLengthFlag api failure error ", s, "h");
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(s));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.info("h", "updateUserCodeLengthFlag api failure exception");
        this.callback.onApiError(this.request.getApiKey(), exception);
    }
}
