/*
 * Sends one keypad key value for the session's location and device through the SOAP client and
 * reports the outcome to a keypad callback. As a NetworkCoroutine.ResponseCallback it supplies
 * performRequest, which makes the call and returns an ApiResponse on result code 0 or throws, plus
 * three methods that forward success, an API failure or another error. The success response takes
 * the request's API key, while both error paths use the model's key, so the two can differ if
 * different objects are passed in.
 */
package app.task.key;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.api.model.ApiResponse;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.request2.KeyRequest;
import app.session.CommonCache;
import session.SessionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.WebMethodResults;

import keypad.request.KeypadResponseCallback;

public final class SendKeyCallable implements NetworkCoroutine.ResponseCallback {

    public final KeyRequest request;
    public final ResultCallback callback;
    public final BaseRequestModel model;

    public SendKeyCallable(KeyRequest request,
                           KeypadResponseCallback callback,
                           BaseRequestModel model) {
        this.request = request;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        // When isTestMode() returns false, no SOAP call is made and a NoInternetException is
        // thrown first.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        } else {
            StringBuilder builder = new StringBuilder("sendKey:doNetworkAction char value ");
            // keypad input may be an alarm code, so it is not logged in clear
            androidx.biometric.SoapValues.appendAndLog(builder, "***", "c");

            // The session, location and device ids are read at call time, and only the key value
            // comes from the request.
            WebMethodResults results = AppHelper.soapClient.SendKey(
                    CommonCache.getInstance().sessionId,
                    SessionManager.getLocationId(),
                    SessionManager.getDeviceId(),
                    request.value
            );
            int apiKey = request.getApiKey();
            BaseResponseModel response;
            // A null result becomes a DataParseException and a nonzero code becomes an
            // ApiFailedException with the code and data, so only code 0 reaches the return.
            if (results != null) {
                if (results.ResultCode.intValue() == 0) {
                    response = new ApiResponse(apiKey);
                } else {
                    throw new ApiFailedException(results.ResultCode, results.ResultData);
                }
            } else {
                throw new DataParseException();
            }
            return response;
        }
    }

    @Override
    public final void onApiFailed(ApiFailedException exception) {
        String msg = "sendKey: onPostAPIFailure: " + exception;
        Logger2.warn("c", msg);
        int apiKey = model.getApiKey();
        callback.onApiError(apiKey, exception);
    }

    @Override
    public final void onSuccess(BaseResponseModel response) {
        // Logs under tag c, then passes the response to the callback unchanged.
        Logger2.debug("c", "sendKey: onPostSuccess ");
        callback.onSuccess(response);
    }

    @Override
    public final void onError(Exception exception) {
        String msg = "sendKey: onPostFault ";
        Logger2.error("c", msg, exception);
        int apiKey = model.getApiKey();
        callback.onFailure5(apiKey, exception);
    }
}
