/*
 * Runs the stream-mode configuration SOAP call as a NetworkCoroutine response task and routes its
 * outcome to a result callback. performRequest checks connectivity, sends the request's camera id,
 * account token, mode, paging, timeout and flag fields to ConfigStreamMode, and turns a nonzero
 * result code into an ApiFailedException; otherwise it returns a fixed ApiResponse. onApiFailed,
 * onSuccess and onError pass the API failure, the response or any other exception on, failures
 * under the request's API key.
 */
package app.callback2;

import logging.Logger2;

import app.analytics.AppHelper;

import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;

import app.api.model.ApiResponse;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.NetworkCoroutine;
import app.network.NetworkCoroutine.ResponseCallback;

import app.partner.CameraSettingsRequest;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.WebMethodResults;

public final class ConfigStreamModeTask implements ResponseCallback {
    public final CameraSettingsRequest request;
    public final ResultCallback callback;

    /**
     * The listener is kept as the ResultCallback; the request supplies both the SOAP arguments and
     * the API key for failures.
     */
    public ConfigStreamModeTask(CameraSettingsRequest streamModeRequest, ApiResultListener apiResultListener) {
        this.request = streamModeRequest;
        this.callback = apiResultListener;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        boolean initialized = NetworkCoroutine.initialized;
        // With no connection it throws NoInternetException before any SOAP call is made.
        if (!NetworkCoroutine.Connectivity.isConnected()) {
            throw new NoInternetException();
        }
        WebMethodResults ConfigStreamMode = AppHelper.soapClient.ConfigStreamMode(this.request.cameraId, this.request.accountToken, this.request.mode, this.request.pageSize, this.request.timeout, this.request.flags, this.request.startIndex, this.request.pageCount);
        int i = DefaultValues.DEFAULT_VALUE;
        // The response is built before the result is checked and is returned unchanged both when
        // the call returns null and when ResultCode is 0.
        BaseResponseModel apiResponse = new ApiResponse(3, 0);
        if (ConfigStreamMode != null) {
            StringBuilder stringBuilder = new StringBuilder("Soap Response:");
            stringBuilder.append(ConfigStreamMode);
            Logger2.debug("a", stringBuilder.toString());
            stringBuilder = new StringBuilder("ResultCode::+");
            stringBuilder.append(ConfigStreamMode.ResultCode);
            Logger2.info("a", stringBuilder.toString());
            // ResultCode is unboxed, so a null code throws NullPointerException; any nonzero code,
            // for example 5, becomes an ApiFailedException carrying that code and ResultData.
            if (ConfigStreamMode.ResultCode.intValue() != 0) {
                throw new ApiFailedException(ConfigStreamMode.ResultCode, ConfigStreamMode.ResultData);
            }
        }
        return apiResponse;
    }

    @Override
    public final void onApiFailed(ApiFailedException apiFailedException) {
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        this.callback.onSuccess(baseResponseModel);
    }

    @Override
    public final void onError(Exception exception) {
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("onPostAPIFailure: ");
        stringBuilder.append(exception);
        Logger2.error("y", stringBuilder.toString());
        this.callback.onFailure5(this.request.getApiKey(), exception);
    }
}
