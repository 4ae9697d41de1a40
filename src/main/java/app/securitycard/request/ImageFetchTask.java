/*
 * Fetches one image by serial number through the SOAP client and decodes it into a Bitmap inside a
 * BitmapResponse. NetworkCoroutine calls performRequest and then one of the three callbacks, and
 * each forwards to the ResultCallback. Results go through onSuccess, API failures through
 * onApiError, and other exceptions through onFailure5; both failure paths carry the request's API
 * key.
 */
package app.securitycard.request;

import android.graphics.BitmapFactory;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.api.error.NoInternetException;
import app.session.CommonCache;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.request2.DeviceRequest;
import app.analytics.AppHelper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.BitmapResponse;
import com.obrinia.wcf.svcTC2APISoap;

public final class ImageFetchTask implements NetworkCoroutine.ResponseCallback {

    public final DeviceRequest imageRequest;
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public ImageFetchTask(DeviceRequest imageRequest, ResultCallback callback, BaseRequestModel request) {
        this.imageRequest = imageRequest;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        // When isTestMode returns false, a NoInternetException is thrown before any request is
        // made and is reported through the error callbacks.
        if (!NetworkCoroutine.Connectivity.isTestMode()) {
            throw new NoInternetException();
        } else {
            Logger2.logDebug("e", "getImage:doNetworkAction");
            svcTC2APISoap soapClient = AppHelper.soapClient;
            String sessionID = CommonCache.getInstance().sessionId;
            long serial = this.imageRequest.serial;
            byte[] imageBytes = soapClient.GetImage(sessionID, serial);
            BitmapResponse response = new BitmapResponse();
            // A null byte array yields a response with a default serial and no bitmap;
            // decodeByteArray itself returns null for bytes it cannot decode.
            if (imageBytes != null) {
                response.serial = serial;
                response.bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            }
            return response;
        }
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        Logger2.logDebug("e", "getImage: onPostSuccess ");
        callback.onSuccess(baseResponseModel);
    }

    @Override
    public final void onApiFailed(ApiFailedException apiFailedException) {
        Logger2.logError("e", "getImage: onPostAPIFailure: " + apiFailedException);
        int apiKey = this.request.getApiKey();
        this.callback.onApiError(apiKey, apiFailedException);
    }

    @Override
    public final void onError(Exception exception) {
        Logger2.logException("e", "getImage: onPostFault ", exception);
        int apiKey = this.request.getApiKey();
        this.callback.onFailure5(apiKey, exception);
    }
}
