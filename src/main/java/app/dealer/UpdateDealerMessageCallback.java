/*
 * Handles the update-dealer-message request. A successful ApiResponse is parsed by
 * SessionManager.parseResponse, and the result goes to the stored ResultCallback. Every failure is
 * reported to that callback under the request's API key.
 */
package app.dealer;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.common.ApiResponse;
import app.config2.ApiRequestDispatcher.PanelUserCallback;
import logging.Logger2;
import app.network.RetryingCallback;
import app.request.ClipRequestModel;
import session.SessionManager;
import app.video.callback.ResultCallback;

public final class UpdateDealerMessageCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final ClipRequestModel request;

    public UpdateDealerMessageCallback(int i, int[] iArr, PanelUserCallback panelUserCallback, ClipRequestModel clipRequestModel) {
        super(i, iArr);
        this.callback = panelUserCallback;
        this.request = clipRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        try {
            // A DataParseException is printed and rerouted through onFailure2. The caller then
            // gets onFailure5 with an Exception whose message is Data Parse Exception, instead of
            // onSuccess.
            this.callback.onSuccess(SessionManager.parseResponse(apiResponse));
        } catch (DataParseException e) {
            e.printStackTrace();
            onFailure2("Data Parse Exception");
        }
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = DealerConstants.DEFAULT_VALUE;
        Logger2.log("d", "update dealer message api failure exception");
        // The ApiFailedException is passed on unchanged.
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure2(String str) {
        int i = DealerConstants.DEFAULT_VALUE;
        android.support.v4.media.SoapParameters.logError("update dealer message api failure error ", str, "d");
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }
}
