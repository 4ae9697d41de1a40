/*
 * Converts a GetAllAppKeys reply into a ConfigResponse and reports it to the ResultCallback. Its
 * entries map each static key id to its key, and its message comes from the key records. Errors
 * and failures are forwarded with the request's API key.
 */
package app.auth3;

import android.util.SparseArray;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.model3.AppStaticKey;
import app.model3.AppStaticKeysResponse;
import app.model3.ConfigResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import features.FeatureFlags;

/**
 * Handles the GetAllAppKeys response.
 */
public final class GetAppKeysCallback extends RetryingCallback {

    public final BaseRequestModel request;

    public final ResultCallback callback1;

    /**
     * The FeatureFlags argument becomes the ResultCallback that receives every result; retry codes
     * are taken as varargs.
     */
    public GetAppKeysCallback(int retryCount, FeatureFlags callback,
                              BaseRequestModel baseRequestModel, int... codes) {
        super(retryCount, codes);

        callback1 = callback;
        request = baseRequestModel;
    }

    @Override
    public void onSuccess(Object resultData) {
        AppStaticKeysResponse data = (AppStaticKeysResponse) resultData;

        Logger2.debug("d", "GetAllAppKeys success");
        ConfigResponse response = new ConfigResponse();
        SparseArray<String> keys = new SparseArray<>();

        for (AppStaticKey ite : data.getAppStaticKeyList()) {
            // SparseArray.put replaces an existing value, so if two records share an id the later
            // key wins.
            keys.put(ite.getAppStaticKeyId(), ite.getAppStaticKey());
            // The message is overwritten by each record with non-empty additional info, so infos
            // "a", "" and "b" leave "b"; with none it keeps the ConfigResponse default.
            if (!(ite.getAdditionalInfo() == null || ite.getAdditionalInfo().isEmpty())) {
                response.message = ite.getAdditionalInfo();
            }
        }

        response.entries = keys;
        callback1.onSuccess(response);
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("GetAllAppKeys failure error ", error, "d");
        callback1.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException excep) {
        Logger2.debug("d", "GetAllAppKeys api failure exception");
        callback1.onApiError(request.getApiKey(), excep);
    }
}
