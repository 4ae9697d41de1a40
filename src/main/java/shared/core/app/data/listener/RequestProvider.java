package shared.core.app.data.listener;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import shared.core.app.data.error.ErrorResult;

/**
 * Receives the outcome of the requests a screen sends: the reply, a server error, an exception,
 * and the progress bar's visibility while it waits.
 */
public interface RequestProvider {
    void onRequestSuccess(BaseResponseModel response);

    void onRequestError(int statusCode, ErrorResult errorResult);

    /** True when the exception was handled. */
    boolean onRequestException(int requestCode, Exception exception);

    void onProgressUpdate(int progressBarVisibility);
}
