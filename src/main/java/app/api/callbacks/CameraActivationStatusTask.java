/*
 * Runs the camera activation status lookup as a NetworkCoroutine.ResponseCallback. performRequest
 * checks connectivity, calls GetCameraActivationStatus on the shared AppHelper.aioSoapClient with
 * the session id, location id and partner camera serial number taken from the request, and wraps
 * the returned activation status in a CameraActivationStatusResponse. The other three methods pass
 * that response, or a failure, on to the listener. Failures are tagged with the request model's
 * API key.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.camera.CameraActivationStatusRequest;
import com.caldeto.tc2.core.data.model.response.camera.CameraActivationStatusResponse;
import com.obrinia.wcf.CameraActivationStatusResult;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class CameraActivationStatusTask implements NetworkCoroutine.ResponseCallback {
    public final CameraActivationStatusRequest request;
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;


    public CameraActivationStatusTask(CameraActivationStatusRequest cameraActivationStatusRequest, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel) {
        this.request = cameraActivationStatusRequest;
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        BaseResponseModel baseResponseModel = null;
        // Connectivity is checked first, so an offline device gets NoInternetException before any
        // SOAP call is made.
        if (!NetworkCoroutine.Connectivity.isAvailable()) {
            throw new NoInternetException();
        }
        CameraActivationStatusResult result = AppHelper.aioSoapClient.GetCameraActivationStatus(request.getSessionId(), request.getLocationId(), request.getPartnerCameraSerialNumber());
        // A null SOAP result skips the code check and the response building, so null is returned
        // as the response model.
        if (result != null) {
            Logger2.debug("b", "Soap Response:" + result);
            // Any nonzero ResultCode counts as failure. The code and ResultData travel inside
            // ApiFailedException, and no response model is built.
            if (result.ResultCode != 0) {
                Logger2.error("b", "result.ResultCode::+" + result.ResultCode);
                throw new ApiFailedException(result.ResultCode, result.ResultData);
            }
            baseResponseModel = new CameraActivationStatusResponse(result.ActivationStatus);
        }
        return baseResponseModel;
    }

    @Override
    public void onApiFailed(ApiFailedException apiFailedException) {

        // Both failure paths use requestModel's API key rather than request's; the two arrive as
        // separate constructor arguments.
        this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);

    }

    @Override
    public void onSuccess(BaseResponseModel baseResponseModel) {
        callback.onSuccess(baseResponseModel);
    }

    @Override
    public void onError(Exception e) {
        Logger2.error("y", "onPostAPIFailure: " + e);
        this.callback.onFailure5(this.requestModel.getApiKey(), e);
    }
}
