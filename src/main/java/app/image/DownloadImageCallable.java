/*
 * Loads an image for NetworkCoroutine. performRequest decodes a bitmap from the request's image
 * URL into the response object given at construction. The other three methods forward results to
 * the ResultCallback, using the request model's API key for errors.
 */
package app.image;

import android.graphics.Bitmap;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.Image.DownloadImageRequest;
import com.caldeto.tc2.core.data.model.response.Image.DownloadImageResponse;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

public final class DownloadImageCallable implements NetworkCoroutine.ResponseCallback {
    public final DownloadImageRequest call;
    public final DownloadImageResponse response;
    public final ResultCallback callback;
    public final BaseRequestModel model;

    public DownloadImageCallable(DownloadImageRequest call, DownloadImageResponse response, ResultCallback callback, BaseRequestModel model) {
        this.call = call;
        this.response = response;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public BaseResponseModel performRequest() throws NoInternetException {
        DownloadImageRequest request = this.call;
        DownloadImageResponse response = this.response;
        // With no network, NoInternetException is thrown to the coroutine and the callback is not
        // touched here.
        if (NetworkCoroutine.NetworkState.isAvailable()) {
            try {
                Bitmap imageBitmap = AppHelper.decodeBitmapFromPath(request.getImageUrl());
                response.setDeviceId(request.getDeviceId());
                response.setImage(imageBitmap);
                return response;
            } catch (Exception e){
                Logger2.logException(ImageDownloader.TAG, "downloadImageFromUrl", e);
                Logger2.debug(ImageDownloader.TAG, "downloadImageFromUrl" + " " + e.getMessage());
                // A decode failure is reported directly to the callback, and execution then falls
                // through to return the same response.
                callback.onFailure(model.getApiKey(), e);
            }
        } else {
            throw new NoInternetException();
        }
        // Reached only after a caught exception; the response carries only the fields set before
        // the failure, for example no device id or image if decoding threw.
        return response;
    }

    @Override
    public void onApiFailed(ApiFailedException e) {
        Logger2.debug(ImageDownloader.TAG, "onPostAPIFailure: " + e);
        callback.onApiError(model.getApiKey(), e);
    }

    @Override
    public void onSuccess(BaseResponseModel model) {
        // The parameter shadows the model field, so the response itself is passed on, not the
        // request.
        callback.onSuccess(model);
    }

    @Override
    public void onError(Exception e) {
        callback.onFailure(model.getApiKey(), e);
    }

}
