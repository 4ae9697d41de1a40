/*
 * Reads a camera's IO state through the SOAP client, using the camera's MAC and the cached session
 * id, and returns it as a NullableIntResponse. performRequest does the blocking call and throws on
 * connectivity or result-code failures. The three callbacks forward success, API failures and
 * other errors to the listener, all keyed by the MacRequest's API key.
 */
package app.callback2;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.partner.MacRequest;
import app.response.NullableIntResponse;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.CameraIOStateResult;

public final class CameraIoStateTask implements NetworkCoroutine.ResponseCallback {

    public final MacRequest camera;
    public final ResultCallback listener;

    public CameraIoStateTask(MacRequest macRequest, ApiResultListener apiResultListener) {
        camera = macRequest;
        listener = apiResultListener;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        boolean testMode = NetworkCoroutine.testMode;
        // When isTestMode() returns false, NoInternetException is thrown before any SOAP call is
        // made.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        }
        CameraIOStateResult cameraIOState = AppHelper.soapClient.GetCameraIOState(camera.mac, CommonCache.getInstance().sessionId);
        int i = AppContextHolder.state;
        NullableIntResponse nullableIntResponse = new NullableIntResponse();
        // A null SOAP result is not treated as an error; the response is returned with its code
        // left unset.
        if (cameraIOState != null) {
            Logger2.info("a", "Soap Response:" + cameraIOState);
            // Any non-zero result code becomes an ApiFailedException carrying that code and the
            // result data. A zero code copies WlledState into the response.
            if (cameraIOState.ResultCode.intValue() != 0) {
                Logger2.error("a", "result.ResultCode::+" + cameraIOState.ResultCode);
                throw new ApiFailedException(cameraIOState.ResultCode, cameraIOState.ResultData);
            }
            nullableIntResponse.code = cameraIOState.WlledState;
        }
        return nullableIntResponse;
    }

    @Override
    public final void onApiFailed(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        Logger2.error("y", "onPostAPIFailure: " + apiFailedException);
        // API failures use onApiError, while other exceptions below use onFailure5.
        this.listener.onApiError(this.camera.getApiKey(), apiFailedException);
    }

    @Override
    public final void onSuccess(BaseResponseModel model) {
        this.listener.onSuccess(model);
    }

    @Override
    public final void onError(Exception exc) {
        int i = ApiConstants.ZERO;
        Logger2.error("y", "onPostAPIFailure: " + exc);
        this.listener.onFailure5(this.camera.getApiKey(), exc);
    }
}
