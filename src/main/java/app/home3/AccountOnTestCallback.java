/*
 * Turns the outcome of one API call into ResultCallback events. A successful
 * LocationTimingResponse becomes a FlagMessageResponse, a failure message is wrapped in an
 * Exception, and an ApiFailedException is forwarded unchanged. The retry count goes to the
 * ApiSimpleCallback base. The callback and request given at construction serve every outcome, and
 * the request is used only for its API key.
 */
package app.home3;

import com.caldeto.tc2.home.data.model.response.FlagMessageResponse;
import com.caldeto.tc2.home.data.model.response.LocationTimingResponse;

import app.home.callbacks.AotDetailsCallback;
import app.request2.ProfileRequest;
import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.api.callback.ApiSimpleCallback;
import logging.Logger2;

public final class AccountOnTestCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final ProfileRequest request;

    public AccountOnTestCallback(int numberOfRetries, AotDetailsCallback aotDetailsCallback, ProfileRequest profileRequest) {
        super(numberOfRetries);
        this.callback = aotDetailsCallback;
        this.request = profileRequest;
    }

    @Override
    public final void onSuccess(Object o) {
        LocationTimingResponse locationTimingResponse = (LocationTimingResponse) o;
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.info("h", "GetAccountOntest Success");
        int flag = AppContextHolder.INIT_FLAG;
        FlagMessageResponse flagMessageResponse = new FlagMessageResponse();
        // The flag is true only when the value's text equals "on" ignoring case, so "ON" gives
        // true while "off" or "1" give false.
        flagMessageResponse.flag = locationTimingResponse.getValue().toString().equalsIgnoreCase("on");
        flagMessageResponse.message = locationTimingResponse.getTimings().getMessage();
        this.callback.onSuccess(flagMessageResponse);
    }

    @Override
    public final void onFailure(String s) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.info("h", "GetAccountOntest Failure");
        // Reported under the request's API key, with the failure text wrapped in a new Exception.
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(s));
    }

    /** A transport failure after the retries: reported as onFailure. */
    @Override
    public final void onFailure2(String s) {
        onFailure(s);
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        Logger2.info("h", "GetAccountOntest Failure");
        this.callback.onApiError(this.request.getApiKey(), exception);
    }
}
