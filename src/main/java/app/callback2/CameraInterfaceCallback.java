/*
 * Answers a camera request by handing the listener a CameraResponse that holds the camera from the
 * ICameraRequest. The reply's content is not read. Failure text and API exceptions go to the
 * listener under the request model's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.partner.ICameraRequest;
import app.response.CameraResponse;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.ICamera;

public final class CameraInterfaceCallback extends RetryingCallback {


    public final ResultCallback listener;
    public final BaseRequestModel model;
    public final ICameraRequest cameraService;

    public CameraInterfaceCallback(int i,int[] iArr, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel, ICameraRequest cameraRequest) {
        super(i, iArr);
        this.listener = apiResultListener;
        this.model = baseRequestModel;
        this.cameraService = cameraRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only the cast uses the payload; a payload that is not an ApiResponse throws
        // ClassCastException before the listener is called.
        ApiResponse apiResponse = (ApiResponse) obj;
        ICamera camera = this.cameraService.camera;
        int i = AppContextHolder.state;
        CameraResponse cameraResponse = new CameraResponse();
        // The response carries the request's camera, not data from the reply.
        cameraResponse.camera = camera;
        this.listener.onSuccess(cameraResponse);
    }

    @Override
    public final void onFailure2(String str) {
        // The message is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.model.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.listener.onApiError(this.model.getApiKey(), apiFailedException);
    }
}
