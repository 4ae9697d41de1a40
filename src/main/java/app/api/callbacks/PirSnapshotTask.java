/*
 * Asks the SOAP service to take PIR snapshots for one id and reports the outcome as a
 * NetworkCoroutine.ResponseCallback. performRequest checks connectivity, then calls
 * TakeVideoPIRSnapshots with the session id held in CommonCache and the request's id, and returns
 * ActionResponse(5) when ResultCode is 0. The other three methods pass that response, or a
 * failure, on to the listener, tagged with the request model's API key.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ActionResponse;
import com.obrinia.wcf.WebMethodResults;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.NetworkCoroutine;
import app.partner.LongIdRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class PirSnapshotTask implements NetworkCoroutine.ResponseCallback {
    public final LongIdRequest request;
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;

    public PirSnapshotTask(LongIdRequest longIdRequest, ApiResultListener apiResultListener, BaseRequestModel requestModel) {
        this.request = longIdRequest;
        this.callback = apiResultListener;
        this.requestModel = requestModel;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        // Connectivity is checked before the SOAP call, so an offline device gets
        // NoInternetException and no request is sent.
        if (!NetworkCoroutine.Connectivity.isAvailable()) {
            throw new NoInternetException();
        }
        // The session id comes from the CommonCache singleton, not from the request; only the id
        // comes from the request.
        WebMethodResults result = AppHelper.aioSoapClient.TakeVideoPIRSnapshots(CommonCache.getInstance().sessionId, request.id, "");
        Logger2.debug("b", "Soap Response:" + result);
        // Any nonzero ResultCode is thrown as ApiFailedException, carrying the code and
        // ResultData.
        if (result.ResultCode != 0) {
            Logger2.error("b", "result.ResultCode::+" + result.ResultCode);
            throw new ApiFailedException(result.ResultCode, result.ResultData);
        }
        // A success carries nothing from the reply beyond its zero code, so the listener always
        // receives ActionResponse(5).
        return new ActionResponse(5);
    }

    @Override
    public void onApiFailed(ApiFailedException apiFailedException) {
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
