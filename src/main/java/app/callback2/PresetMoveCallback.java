/*
 * Completes a preset move: the reply is only checked to be a GenericResponse, and success reports
 * the slot from the move model as a NumberResponse. Two request objects are kept: the base request
 * supplies the API key for failures, and the PresetMoveRequest supplies only the slot.
 */
package app.callback2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;

import app.common.GenericResponse;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.RetryingCallback;

import app.partner.PresetMoveRequest;

import app.response.NumberResponse;

import app.video.callback.ResultCallback;

public final class PresetMoveCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;
    public final PresetMoveRequest model;

    public PresetMoveCallback(int i, int[] iArr, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel, PresetMoveRequest presetMoveRequest) {
        super(i, iArr);
        this.callback = apiResultListener;
        this.request = baseRequestModel;
        this.model = presetMoveRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the reply is not a GenericResponse; its content is not
        // used.
        GenericResponse response = (GenericResponse) obj;
        Integer slot = this.model.slot;
        int i = DefaultValues.DEFAULT_VALUE;
        NumberResponse numberResponse = new NumberResponse(slot);
        this.callback.onSuccess(numberResponse);
    }

    @Override
    public final void onFailure2(String str) {
        // Unlike onError, a plain failure is forwarded without being logged.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
