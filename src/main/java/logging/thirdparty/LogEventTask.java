/*
 * Performs the network step of a logging request and routes the outcome to a ResultCallback.
 * performRequest runs inside a NetworkCoroutine: it throws NoInternetException when no network is
 * available, sends the session ID and message through the SOAP service's LogActivity, and throws
 * ApiFailedException for any nonzero result code. The success, API-failure and error hooks each
 * log a line and forward to the matching callback method. On the failure paths they also pass the
 * request's api key.
 */
package logging.thirdparty;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest;
import com.caldeto.tc2.core.data.model.response.logger.LoggerResponse;
import com.obrinia.wcf.WebMethodResults;
import com.obrinia.wcf.svcTC2APISoap;

import androidx.biometric.SoapValues;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class LogEventTask implements NetworkCoroutine.ResponseCallback {

    public final LoggerRequest request;
    public final ResultCallback callback;

    public LogEventTask(final LoggerRequest request, final LogEventCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public BaseResponseModel performRequest() throws Exception {
        boolean enabled = NetworkCoroutine.enabled;
        if (!NetworkCoroutine.NetworkStatus.isNetworkAvailable()) {
            throw new NoInternetException();
        }

        int initialValue = ThirdPartyLogger.INITIAL_VALUE;
        Logger2.info("d", "logThirdPartyEvents: doNetworkAction");
        svcTC2APISoap service = AppHelper.soapService;
        WebMethodResults result = service.LogActivity(request.getSessionID(), request.getMessage());
        int zero = 0;
        LoggerResponse response = new LoggerResponse();
        if (result != null) {
            SoapValues.appendAndLog(new StringBuilder("response: "), result.ResultData, "e");
            int resultCode = result.ResultCode;
            if (resultCode != 0) {
                Logger2.warn("e","result.ResultCode::" + result.ResultCode);
                throw new ApiFailedException(result.ResultCode, result.ResultData);
            }
        }
        Logger2.info("e", "Exit parseThirdPartyApps");
        return response;
    }

    @Override
    public void onApiFailed(ApiFailedException error) {
        int initialValue = ThirdPartyLogger.INITIAL_VALUE;
        Logger2.warn("d","logThirdPartyEvents: onPostAPIFailure: " + error);
        // The request's api key fills the callback's statusCode parameter.
        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }

    @Override
    public void onSuccess(BaseResponseModel response) {
        int initialValue = ThirdPartyLogger.INITIAL_VALUE;
        Logger2.info("d", "logThirdPartyEvents: onPostSuccess");
        callback.onSuccess(response);
    }

    @Override
    public void onError(Exception e) {
        int initialValue = ThirdPartyLogger.INITIAL_VALUE;
        Logger2.error("d", "logThirdPartyEvents: onPostFault ", e);
        int apiKey = request.getApiKey();
        callback.onExceptionReceived(apiKey, e);
    }
}
