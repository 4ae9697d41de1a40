/*
 * Reports the result of saving a master user code. Any successful ApiResponse becomes a fixed
 * ActionResponse, and string failures or ApiFailedException are logged and sent with the
 * UserRequest's API key. The retry limit and codes are handed to RetryingCallback.
 */
package app.panel;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.request2.UserRequest;

import app.common.ApiResponse;

import com.caldeto.tc2.home.data.model.response.ActionResponse;

import location.SaveMasterCodeCallback;

import logging.Logger2;

public final class SaveMasterUserCodeCallback extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final UserRequest request;

    /**
     * The SaveMasterCodeCallback parameter is stored as a ResultCallback, so it must be assignable
     * to that type.
     */
    public SaveMasterUserCodeCallback(int maxRetries, int[] retryCodes, SaveMasterCodeCallback callback, UserRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
        // The reply's content is not inspected: every success yields the same ActionResponse(2).
        ActionResponse actionResponse = new ActionResponse(2);
        callback.onSuccess(actionResponse);
    }

    @Override
    public final void onFailure2(String error) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        android.support.v4.media.SoapParameters.logError("saveMasterUserCode api failure error ", error, "p");
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.info("p", "saveMasterUserCode api failure exception");
        callback.onApiError(request.getApiKey(), exception);
    }
}
