/*
 * Starts an image download. The model, which must be a DownloadImageRequest, is paired with a new
 * DownloadImageResponse in a DownloadImageCallable and run on a NetworkCoroutine using the
 * request's retry count.
 */
package app.image;

import app.network.NetworkCoroutine;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.Image.DownloadImageRequest;
import com.caldeto.tc2.core.data.model.response.Image.DownloadImageResponse;

import app.video.callback.ResultCallback;

import logging.Logger2;

public final class ImageDownloader {

    static final String TAG = "b";
    public static void downloadImage(ResultCallback callback, BaseRequestModel model) {
        Logger2.trace(TAG, "Enter downloadImageFromUrl");
        // A model of any other type throws ClassCastException here, before anything is started.
        DownloadImageRequest call = (DownloadImageRequest) model;
        DownloadImageResponse response = new DownloadImageResponse();
        new NetworkCoroutine(call.getmNumberOfRetries(), new DownloadImageCallable(call, response, callback, model)).
                execute(model.isSerial());
        Logger2.trace(TAG, "Exit downloadImageFromUrl");
    }
}
