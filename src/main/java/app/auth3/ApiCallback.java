/*
 * Turns the result of a Retrofit token request into one call on a ResultCallback, keyed by the
 * request's API key. A transport failure becomes onFailure5. A successful HTTP answer saves the
 * tokens through AuthManager, parses user info from the access token, and then reports an empty
 * TextResponse through onSuccess, or reports onFailure5 if that parsing throws. An error answer
 * becomes onApiError with an ApiFailedException built from the parsed error model.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.RESTApiBaseErrorModel;
import com.caldeto.tc2.core.data.model.RecoverAccountResponseModel;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.analytics.AppHelper;
import app.api.error.AccountRecoveryException;
import app.api.error.ApiFailedException;
import app.model3.TextResponse;
import app.video.callback.ResultCallback;
import auth.AuthTokenHelper;
import auth.SessionDetailsCallback;
import logging.Logger2;
import request.model.CredentialsRequestModel;

/**
 * The type Api callback.
 */
public final class ApiCallback implements Callback<TokenResponse> {

    /**
     * Supplies the API key passed with every listener call, so the receiver can tell which request
     * the outcome belongs to.
     */
    public final CredentialsRequestModel request;
    public final ResultCallback listener;

    /**
     * Instantiates a new api callback.
     *
     * @param listener The listener
     * @param request  The request
     */
    public ApiCallback(SessionDetailsCallback listener, CredentialsRequestModel request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        Logger2.error("d", "call failed, yuck " + t.getMessage());
        // The throwable is wrapped in a new Exception, so the listener always receives an
        // Exception, whatever kind of Throwable Retrofit delivered.
        listener.onFailure5(request.getApiKey(), new Exception(t));
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        Logger2.debug("d", "response code is " + response.code());
        if (response.isSuccessful()) {
            TextResponse mResponse = new TextResponse();
            TokenResponse tResponse = response.body();
            // Tokens are saved before the access token is parsed, so they stay stored even when
            // parsing then fails and the listener gets onFailure5.
            AuthManager.saveTokens(response);
            try {
                AuthTokenHelper.parseUserInfo(tResponse.getAccessToken());
            } catch (JSONException e) {
                listener.onFailure5(request.getApiKey(), e);
                // Returning here keeps onSuccess from also firing, so the listener gets only the
                // failure.
                return;
            }
            // The TextResponse passed on is freshly constructed, with nothing set on it.
            listener.onSuccess(mResponse);
        } else {
            RESTApiBaseErrorModel modelError = AppHelper.parseErrorModel(response);
            ApiFailedException exception;
            try{
                // A numeric error such as "403" takes the Integer constructor. A non-numeric or
                // null error makes Integer.parseInt throw NumberFormatException, which selects the
                // String constructor below.
                exception = new ApiFailedException(Integer.valueOf(Integer.parseInt(modelError.getError())), modelError.getErrorDescription());
            } catch (NumberFormatException nfe) {
                exception = new ApiFailedException(modelError.getError(), modelError.getErrorDescription());
            }
            // The 403 check below relies on resultCode, which is whatever the chosen constructor
            // set.
            int code = exception.resultCode;

            // Only for 403 the error description is read as a RecoverAccountResponseModel. If that
            // throws JsonSyntaxException, the plain ApiFailedException is kept and only a warning is logged.
            if (code == 403) {
                com.google.gson.Gson serializer = new com.google.gson.Gson();
                try {
                    RecoverAccountResponseModel recoverAccountResponseModel = serializer.fromJson(modelError.getErrorDescription(), RecoverAccountResponseModel.class);
                    // The recovery exception keeps the original code and resultData and gets the
                    // parsed model attached, so it replaces the plain exception without losing its
                    // data.
                    AccountRecoveryException recoveryException = new AccountRecoveryException(code, exception.resultData);
                    recoveryException.recoverAccountModel = recoverAccountResponseModel;
                    exception = recoveryException;
                } catch (com.google.gson.JsonSyntaxException e) {
                    Logger2.warn("d", "Exception:" + e);
                }
            }

            // Every non-successful response ends here, with either the plain ApiFailedException or
            // its AccountRecoveryException replacement.
            listener.onApiError(request.getApiKey(), exception);
        }
    }
}
