/*
 * Removes a partner camera, identified by name, through the SOAP client using the cached session
 * id and the current location id. performRequest returns a TimestampResponse carrying the
 * request's timestamp. It throws on connectivity or non-zero result codes. The callbacks forward
 * success, API failures and other errors to the listener under the NameLongRequest's API key.
 */
package app.callback2;

import session.SessionManager;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.partner.NameLongRequest;
import app.response.TimestampResponse;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.WebMethodResults;

public final class RemovePartnerCameraTask implements NetworkCoroutine.ResponseCallback {

    public final NameLongRequest camera;
    public final ResultCallback listener;

    public RemovePartnerCameraTask(NameLongRequest nameLongRequest, ApiResultListener apiResultListener) {
        camera = nameLongRequest;
        listener = apiResultListener;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        boolean testMode = NetworkCoroutine.testMode;
        // When isTestMode() returns false, NoInternetException is thrown before the SOAP call.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        }
        // The constant 10 is passed unchanged between the session id and the location id.
        WebMethodResults RemovePartnerCamera = AppHelper.soapClient.RemovePartnerCamera(CommonCache.getInstance().sessionId, 10, SessionManager.getLocationId(), camera.name);
        int i = AppContextHolder.state;
        TimestampResponse timestampResponse = new TimestampResponse();
        // The timestamp is echoed from the request; nothing from the reply goes into the response.
        timestampResponse.timestamp = camera.timestamp;
        // A null SOAP reply counts as success and still returns the timestamp response.
        if (RemovePartnerCamera != null) {
            Logger2.info("a", "Soap Response:" + RemovePartnerCamera);
            // Any non-zero result code becomes an ApiFailedException with the code and result
            // data.
            if (RemovePartnerCamera.ResultCode.intValue() != 0) {
                Logger2.error("a", "result.ResultCode::+" + RemovePartnerCamera.ResultCode);
                throw new ApiFailedException(RemovePartnerCamera.ResultCode, RemovePartnerCamera.ResultData);
            }
        }
        return timestampResponse;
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
