/*
 * Pings a URL with one GET over HttpURLConnection and wraps the status code in a UrlResponse
 * tagged with the request's API key. performRequest does the blocking network work and returns
 * that result. onSuccess, onApiFailed and onError forward the outcome, with the API key, to the
 * OfflineCheckCallback given at construction.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.login.UrlResponse;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.network.NetworkCoroutine.ResponseCallback;
import app.video.callback.ResultCallback;

import auth.OfflineCheckCallback;

import request.model.TokenRequestModel;

import java.io.IOException;

/**
 * Sends a GET request to the URL of the request model and reports the HTTP response code.
 */
public final class UrlPingTask implements ResponseCallback {

    /**
     * Its token field is used as the URL to ping.
     */
    public final TokenRequestModel callback;
    public final BaseRequestModel request;
    /**
     * The OfflineCheckCallback that receives every result.
     */
    public final ResultCallback callback2;

    public UrlPingTask(TokenRequestModel tokenRequestModel,
                       BaseRequestModel baseRequestModel, OfflineCheckCallback offlineCheckCallback) {


        callback = tokenRequestModel;
        request = baseRequestModel;
        callback2 = offlineCheckCallback;
    }

    @Override
    public BaseResponseModel performRequest() throws IOException {
        java.net.URL anURL;
        java.net.HttpURLConnection requestUrl;
        Integer response;
        UrlResponse urlResponse = null;

        // URL parsing and openConnection run outside the try, so a malformed URL or a failure to
        // open propagates as IOException from performRequest.
        anURL = new java.net.URL(callback.token);

        requestUrl = (java.net.HttpURLConnection) anURL.openConnection();



        try {

            // Reads time out after 10 seconds and connecting after 15 seconds.
            requestUrl.setReadTimeout(10000);
            requestUrl.setConnectTimeout(15000);
            requestUrl.setRequestMethod("GET");
            requestUrl.setDoInput(true);

            requestUrl.connect();
            response = requestUrl.getResponseCode();

            Logger2.info("d", "response code =" + new UrlResponse(response, request.getApiKey()));
            urlResponse = new UrlResponse(response, request.getApiKey());

         } catch (IOException exception) {
            Logger2.info("d", "Exception during hitting " + callback.token);
            Logger2.info("d", "And Exception is " + exception.getMessage());
            urlResponse = new UrlResponse(404, request.getApiKey());
         } finally {
            // The connection is released on both the success and the error path.
            if (requestUrl != null)
                requestUrl.disconnect();
        }
        return urlResponse;
    }

    @Override
    public void onApiFailed(ApiFailedException excep) {
        // These callbacks cast request to TokenRequestModel to log its token, so request must be a
        // TokenRequestModel.
        Logger2.error("d", ((TokenRequestModel) request).token + "onPostAPIFailure: " + excep);

        callback2.onApiError(request.getApiKey(), excep);

    }

    @Override
    public void onSuccess(BaseResponseModel resultData) {
        Logger2.error("d", ((TokenRequestModel) request).token + ": onPostSuccess ");

        callback2.onSuccess(resultData);

    }

    @Override
    public void onError(Exception exception) {
        Logger2.exception("d", ((TokenRequestModel) request).token + " onPostFault ", exception);

        callback2.onFailure5(request.getApiKey(), exception);

    }
}
