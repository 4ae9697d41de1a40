/*
 * Registers a device token for the current user through the SOAP client, acting as a
 * NetworkCoroutine response callback. performRequest makes the call and turns the reply into a
 * Response1011Model; onSuccess, onApiFailed and onError hand that model or the failure to the
 * listener. The request field supplies the token value, and requestModel supplies the api key
 * reported on failure.
 */
package app.notifications;

import androidx.annotation.NonNull;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.obrinia.wcf.InsertMobileDeviceTokenResult;

import logging.Logger2;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.network.NetworkCoroutine;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import requests.TextRequestModel;
import response.model.Response1011Model;

public final class PushSubscriptionCall implements NetworkCoroutine.ResponseCallback
{
    public final ResultCallback listener;
    public final BaseRequestModel requestModel;
    public final TextRequestModel request;


    public PushSubscriptionCall(TextRequestModel request, ResultCallback listener, TextRequestModel requestModel) {
        this.request = request;
        this.listener = listener;
        this.requestModel = requestModel;
    }


    @Override
    public final BaseResponseModel performRequest() throws Exception {

        // The call is made only in test mode with a cached user id above 0; otherwise
        // NoInternetException is thrown, e.g. a null userInfo counts as id 0 and fails the check.
        if (NetworkCoroutine.TestModeCheck.isTestMode()
                && (CommonCache.getInstance().userInfo == null ? 0L : CommonCache.getInstance().userInfo.getUserID()) > 0L) {
            // Session id and user id are read from CommonCache again at call time, next to a fixed
            // third argument and the request's token value.
            InsertMobileDeviceTokenResult soapResponse = AppHelper.soapClient.InsertUserMobileDeviceToken(
                    CommonCache.getInstance().sessionId,
                    CommonCache.getInstance().userInfo != null ? CommonCache.getInstance().userInfo.getUserID() : 0L,
                    28860L,
                    request.value);
            return parseUpdatePushSubscription(soapResponse);
        } else {
            throw new NoInternetException();
        }
    }

    private Response1011Model parseUpdatePushSubscription(InsertMobileDeviceTokenResult soapResponse) throws DataParseException, ApiFailedException {
        Logger2.logInfo("f", "Enter parseUpdatePushSubscription");
        final Response1011Model response = new Response1011Model();

        // A null reply is a DataParseException; a non-zero ResultCode becomes an
        // ApiFailedException carrying the code and ResultData, so success is set only for code 0.
        if (soapResponse == null) {
            Logger2.logInfo("f", "Exit parseUpdatePushSubscription DataParseException");
            throw new DataParseException();
        } else {
            Logger2.logInfo("f", "soapResponse != null");
            if (soapResponse.ResultCode != 0) throw new ApiFailedException(soapResponse.ResultCode, soapResponse.ResultData);
            response.success = true;
            // On success the reply's AccessToken is passed on as the model's message.
            response.message = soapResponse.AccessToken;
        }

        Logger2.logInfo("f", "Exit parseUpdatePushSubscription");

        return response;

    }

    @Override
    public final void onApiFailed(@NonNull ApiFailedException exp) {
        Logger2.logError("e", "onPostAPIFailure: " + exp);
        listener.onApiError(requestModel.getApiKey(), exp);
    }

    @Override
    public final void onSuccess(@NonNull BaseResponseModel response) {
       listener.onSuccess(response);
    }

    @Override
    public final void onError(@NonNull Exception exp) {
       // Other exceptions go to onFailure5 with the same api key that API errors use.
       listener.onFailure5(requestModel.getApiKey(), exp);
    }
}
