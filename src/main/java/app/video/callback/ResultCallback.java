package app.video.callback;

import app.api.error.ApiFailedException;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The callbacks in this package pass the request's API key as the int argument.
 */
public interface ResultCallback {
    /**
     * Each callback has a second name that some implementers use (onApiFailure, onExceptionReceived,
     * onDataReceived); the defaults of a pair hand over to each other, so an implementer overrides
     * one name of each pair.
     */
    default void onApiError(int i, ApiFailedException apiFailedException) {
        onApiFailure(i, apiFailedException);
    }

    default void onApiFailure(int i, ApiFailedException apiFailedException) {
        onApiError(i, apiFailedException);
    }

    /**
     * A failure with an exception. Callbacks implement it under this name or as
     * onExceptionReceived; each of the two defaults hands over to the other, so a callback
     * overrides exactly one of them.
     */
    default void onFailure5(int i, Exception exc) {
        onExceptionReceived(i, exc);
    }

    default void onExceptionReceived(int i, Exception exc) {
        onFailure5(i, exc);
    }

    /** The same failure, under the names some callers report it by. */
    default void onRequestFailure(int i, Exception exc) {
        onFailure5(i, exc);
    }

    default void onFailure(int i, Exception exc) {
        onFailure5(i, exc);
    }

    default void onSuccess(BaseResponseModel baseResponseModel) {
        onDataReceived(baseResponseModel);
    }

    default void onDataReceived(BaseResponseModel baseResponseModel) {
        onSuccess(baseResponseModel);
    }
}
