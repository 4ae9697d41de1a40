/*
 * Turns a getEulaText reply into an EulaResponse holding a new Eula with the returned id, EULA
 * text and privacy statement text, and passes it to the ResultCallback; errors and failures are
 * forwarded with the request's API key.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.Eula;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.model3.EulaElementResponse;
import app.model3.EulaResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import request.model.TimestampRangeRequestModel;

/**
 * Handles the getEulaText response.
 */
public final class EulaTextCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final TimestampRangeRequestModel request;

    public EulaTextCallback(int count, int[] codes,
                            ResultCallback callback1, TimestampRangeRequestModel request1) {
        super(count, codes);

        callback = callback1;
        request = request1;
    }

    @Override
    public void onSuccess(Object resultData) {
        // The reply must be an EulaElementResponse with a non-null element text, since getElText()
        // is read four times below.
        EulaElementResponse response = (EulaElementResponse) resultData;
        Logger2.debug("d", "getEulaText api onPostSuccess" + response.getResultData());
        EulaResponse response1 = new EulaResponse();
        Logger2.info("b", "Eula in text response : " + response.getElText().getEulaId());

        // Only these three fields are copied; the rest of the new Eula keeps its defaults.
        Eula newEula = new Eula();
        newEula.setEulaId(response.getElText().getEulaId());
        newEula.setEulaText(response.getElText().getEulaText());
        newEula.setPrivacyStmtText(response.getElText().getPrivacyStmtText());
        response1.eula = newEula;
        callback.onSuccess(response1);
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("getEulaText api failure error ", error, "d");
        // The failure string becomes a plain Exception so the callback receives an exception
        // object.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException excep) {
        Logger2.debug("d", "getEulaText api failure exception");
        callback.onApiError(request.getApiKey(), excep);
    }
}
