/*
 * Wraps the list received on success in a CalendarCountResponse for the listener, logging it
 * first. Failures are forwarded tagged with the request model's API key, and the retry count goes
 * to ApiSimpleCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.model2.CalendarCountResponse;
import app.video.callback.ResultCallback;

import app.api.callback.ApiSimpleCallback;

import logging.Logger2;

import java.util.ArrayList;

public final class ClipsCalendarCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;

    public ClipsCalendarCallback(int maxRetries, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel) {
        super(maxRetries);
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be an ArrayList or the cast throws. The raw list is passed into
        // CalendarCountResponse without any check of its element type.
        ArrayList arrayList = (ArrayList) object;
        Logger2.info("y", "UnicornClipsCalendarResponse: onSuccess: " + arrayList);
        CalendarCountResponse calendarCountResponse = new CalendarCountResponse(arrayList);
        callback.onSuccess(calendarCountResponse);

    }

    @Override
    public void onFailure2(String message) {
        Logger2.error("y", "unicornClipsCalendarData: onFailure: " + message);
        // The failure message is logged, then wrapped in an Exception so that onFailure5 receives
        // it together with the API key.
        this.callback.onFailure5(this.requestModel.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("unicornGetAllEvents: onApiException: ", apiFailedException, "y");
        // The ApiFailedException is logged through SoapParameters.logException and then handed
        // unchanged to onApiError.
        this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);
    }
}
