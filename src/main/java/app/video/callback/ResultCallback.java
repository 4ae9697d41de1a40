package app.video.callback;

import app.api.error.ApiFailedException;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The callbacks in this package pass the request's API key as the int argument.
 */
public interface ResultCallback {
    void onApiError(int i, ApiFailedException apiFailedException);

    void onFailure5(int i, Exception exc);

    void onSuccess(BaseResponseModel baseResponseModel);
}
