/*
 * Handles the reply to a token request. On success it unpacks the response into a TmsToken, stores
 * it under the request's key in one of TmsTokenCache's two static maps (chosen by type), and then
 * notifies the optional callback. On failure or error it logs the message and forwards it to
 * onTokenFailed without touching the cache. The request, type, callback and token are fixed at
 * construction, while requestCode goes to the superclass.
 */
package com.caldeto.tc2.events.adapter;

import app.api.callback.ApiSimpleCallback;
import app.api.error.ApiFailedException;
import logging.Logger2;
import tms.TmsTokenRequest;
import app.auth2.GetTmsTokenRestResponse;
import app.auth2.TmsTokenResponseModel;
import app.auth.TmsToken;

public final class TokenRequestCallback extends ApiSimpleCallback {
    public final TmsTokenRequest request;
    public final int type;
    public final TmsTokenCache.TokenCallback callback;
    public final String token;

    public TokenRequestCallback(TmsTokenRequest request, int type, TmsTokenCache.TokenCallback callback, String token, int requestCode) {
        super(requestCode);
        this.request = request;
        this.type = type;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onSuccess(Object result) {
        GetTmsTokenRestResponse response = (GetTmsTokenRestResponse) result;
        // A null response leaves model null, so all four values below become null and a TmsToken
        // of nulls is still built and cached.
        TmsTokenResponseModel model = response != null ? new TmsTokenResponseModel(response) : null;
        String expiresAt = model != null && model.getTokenResponse() != null ? model.getTokenResponse().getExpiresAtUtc() : null;
        String tmsToken = model != null && model.getTokenResponse() != null ? model.getTokenResponse().getToken() : null;
        // This local String shadows the int field, which is why the cache choice below reads
        // this.type.
        String type = model != null && model.getTokenResponse() != null ? model.getTokenResponse().getTokenType() : null;
        String url = model != null && model.getTokenResponse() != null ? model.getTokenResponse().getEndpointUrl() : null;
        TmsToken token = new TmsToken(expiresAt, tmsToken, type, url);
        Logger2.log(TmsTokenCache.TAG, "TMS debug token request " + response);
        String key = request.key;
        // Type 0 and type 1 tokens are cached in separate maps
        synchronized (TmsTokenCache.INSTANCE) {
            // Any type other than 0 or 1 caches nothing, yet the callback below still runs.
            if (this.type == 0) {
                TmsTokenCache.eventTokenCache.put(key, token);
            } else if (this.type == 1) {
                TmsTokenCache.cameraTokenCache.put(key, token);
            } else {
                Logger2.log(TmsTokenCache.TAG, "unexpected type received");
            }
        }
        if (callback != null) {
            callback.onTokenReceived(this.token);
        }
    }


    @Override
    public void onFailure2(String message) {
        Logger2.log(TmsTokenCache.TAG, message);
        if (callback != null) {
            callback.onTokenFailed(message);
        }
    }

    @Override
    public void onError(ApiFailedException exception) {
        Logger2.log(TmsTokenCache.TAG, exception.getMessage());
        if (callback != null) {
            callback.onTokenFailed(exception.getMessage());
        }
    }
}
