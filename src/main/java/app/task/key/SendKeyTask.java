/*
 * Retrying callback for a keypad send that turns a console display reply into three display lines
 * for the keypad callback. The retry count and retry codes go to RetryingCallback, while failures
 * and API errors go to the callback under the model's API key.
 */
package app.task.key;

import app.api.error.ApiFailedException;
import app.console.ConsoleDisplayResponse;
import app.console.DisplayLinesResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import keypad.request.KeypadResponseCallback;

public final class SendKeyTask extends RetryingCallback {
    public final BaseRequestModel model;
    public final ResultCallback callback;

    public SendKeyTask(
            int retryCount, KeypadResponseCallback callback, BaseRequestModel request, int... retryCodes) {
        super(retryCount, retryCodes);
        this.callback = callback;
        this.model = request;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a ConsoleDisplayResponse or this cast throws ClassCastException, and
        // its first three display lines become the DisplayLinesResponse.
        ConsoleDisplayResponse consoleDisplayResponse = (ConsoleDisplayResponse) result;
        DisplayLinesResponse displayLinesResponse =
                new DisplayLinesResponse(
                        consoleDisplayResponse.getConsoleDisplay().getLine1(),
                        consoleDisplayResponse.getConsoleDisplay().getLine2(),
                        consoleDisplayResponse.getConsoleDisplay().getLine3());
        callback.onSuccess(displayLinesResponse);
    }

    @Override
    public final void onFailure2(String message) {

        // The failure message is wrapped in a plain Exception so it can be passed to onFailure5.
        Exception e = new Exception(message);
        // set the result in the callback
        int apiKey = model.getApiKey();
        callback.onFailure5(apiKey, e);
    }

    @Override
    public final void onError(ApiFailedException exception) {
        // Logs the exception under tag c before reporting it to the callback with the model's API
        // key.
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", exception, "c");


        int apiKey = model.getApiKey();
        callback.onApiError(apiKey, exception);
    }
}
