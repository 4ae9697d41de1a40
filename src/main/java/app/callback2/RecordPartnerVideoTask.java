/*
 * Runs the record-partner-camera-video SOAP call as a NetworkCoroutine response task.
 * performRequest checks connectivity, then sends the cached session id, the request's timeout, the
 * selected id from SessionManager and the request's MAC; a nonzero result code becomes an
 * ApiFailedException, otherwise a fixed ApiResponse is returned. The three outcome methods forward
 * the API failure, response or other exception to the result callback, failures under the
 * request's API key.
 */
package app.callback2;

import session.SessionManager;

import logging.Logger2;

import app.analytics.AppHelper;

import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;

import app.api.model.ApiResponse;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.NetworkCoroutine;
import app.network.NetworkCoroutine.ResponseCallback;

import app.partner.MacTimeoutRequest;

import app.session.CommonCache;

import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.WebMethodResults;

public final class RecordPartnerVideoTask implements ResponseCallback {
    public final MacTimeoutRequest request;
    public final ResultCallback callback;

    public RecordPartnerVideoTask(MacTimeoutRequest macTimeoutRequest, ApiResultListener apiResultListener) {
        this.request = macTimeoutRequest;
        this.callback = apiResultListener;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        boolean initialized = NetworkCoroutine.initialized;
        // With no connection it throws NoInternetException before any SOAP call is made.
        if (!NetworkCoroutine.Connectivity.isConnected()) {
            throw new NoInternetException();
        }
        // The session id and selected id come from shared state rather than the request, so they
        // must be set before this task runs.
        WebMethodResults recordPartnerCameraVideo = AppHelper.soapClient.RecordPartnerCameraVideo(CommonCache.getInstance().sessionId, this.request.timeout, SessionManager.getSelectedId(), this.request.mac);
        int i = DefaultValues.DEFAULT_VALUE;
        // Returned as is when the SOAP result is null or its ResultCode is 0.
        BaseResponseModel apiResponse = new ApiResponse(4, 0);
        if (recordPartnerCameraVideo != null) {
            StringBuilder stringBuilder = new StringBuilder("soap Response:");
            stringBuilder.append(recordPartnerCameraVideo);
            Logger2.debug("a", stringBuilder.toString());
            // A null ResultCode throws NullPointerException on unboxing; any nonzero code becomes
            // an ApiFailedException with that code and ResultData.
            if (recordPartnerCameraVideo.ResultCode.intValue() != 0) {
                throw new ApiFailedException(recordPartnerCameraVideo.ResultCode, recordPartnerCameraVideo.ResultData);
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
        // Unlike ConfigStreamModeTask, the exception is forwarded without being logged.
        this.callback.onFailure5(this.request.getApiKey(), exception);
    }
}
