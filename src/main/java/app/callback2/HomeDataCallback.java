/*
 * Reports a list request's outcome. Success ignores the payload and always sends
 * ActionResponse(7). Plain failures use the ListRequestModel's API key, while API exceptions use
 * the BaseRequestModel's key, so the two paths may report different keys.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.ActionResponse;
import requests2.ListRequestModel;

public final class HomeDataCallback extends RetryingCallback {

    public final ResultCallback listener;
    public final ListRequestModel camera;
    public final BaseRequestModel model;

    public HomeDataCallback(int i, int[] iArr, ApiResultListener apiResultListener, ListRequestModel listRequestModel, BaseRequestModel baseRequestModel) {
        super(i, iArr);
        listener = apiResultListener;
        camera = listRequestModel;
        model = baseRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The reply payload is never read.
        listener.onSuccess(new ActionResponse(7));
    }

    @Override
    public final void onFailure2(String str) {
        // The key comes from the ListRequestModel field named camera, not from model.
        listener.onFailure5(camera.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        // The key here comes from model, unlike onFailure2 above.
        listener.onApiError(model.getApiKey(), apiFailedException);
    }
}
