/*
 * Handles the interface-schema reply. It stores the latest supported app version in CommonCache,
 * and it saves the SignalR hub URL and the gateway URL through PreferenceUtils only when they
 * differ, ignoring case, from the stored values. Success is then reported with an empty
 * DealerMessageDetailResponse, because the useful data lives in the cache and in preferences.
 * Errors and failure messages are relayed with the request's API key.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.InterfaceSchemaInfo;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.PreferenceUtils;

import app.api.error.ApiFailedException;
import app.dealer.model.DealerMessageDetailResponse;
import logging.Logger2;
import app.network.RetryingCallback;

import app.request.InterfaceSchemaRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;

public final class InterfaceSchemaCallback extends RetryingCallback {    public final InterfaceSchemaRequest request;
    public final ResultCallback callback;
    /**
     * Callers must read the hub URL, gateway URL and app version from preferences and CommonCache,
     * since the response passed on carries none of them.
     */
    @Override    public final void onSuccess(Object obj) {
        InterfaceSchemaInfo interfaceSchemaInfo = (InterfaceSchemaInfo) obj;
        Logger2.debug("p", "inside onSuccess");
        String signalrHubUrl = interfaceSchemaInfo.getInterfaceSchema().getSignalrHubUrl();
        Logger2.debug("q", "on parseSchemaInterface latestVersion ; " + interfaceSchemaInfo.getInterfaceSchema().getLatestSupportedAppVersion());
        CommonCache.getInstance().latestAppVersion = interfaceSchemaInfo.getInterfaceSchema().getLatestSupportedAppVersion();
        String stringPref = PreferenceUtils.getStringPref(ApplicationHolder.instance.getContext(), "signal_r_hub_url");
        // The hub URL is written when nothing is stored or when the stored value differs ignoring
        // case. A null hub URL also replaces a stored value, because equalsIgnoreCase(null) is
        // false.
        if (stringPref == null || !stringPref.equalsIgnoreCase(signalrHubUrl)) {
            PreferenceUtils.putStringPref(ApplicationHolder.instance.getContext(), "signal_r_hub_url", signalrHubUrl);
        }
        String gatewayUrl = interfaceSchemaInfo.getInterfaceSchema().getGatewayUrl();
        String stringPref2 = PreferenceUtils.getStringPref(ApplicationHolder.instance.getContext(), "gateway_url");
        // Both URLs get a trailing slash before they are compared, so a value without a trailing
        // slash and the same value with one count as equal, and no write happens.
        if (gatewayUrl != null && !gatewayUrl.endsWith("/")) {
            gatewayUrl = gatewayUrl.concat("/");
        }
        if (stringPref2 != null && !stringPref2.endsWith("/")) {
            stringPref2 = stringPref2.concat("/");
        }
        // A null gateway URL from the server never overwrites the stored one, and any value
        // written always ends in a slash.
        if (gatewayUrl != null && (stringPref2 == null || !stringPref2.equalsIgnoreCase(gatewayUrl))) {
            PreferenceUtils.putStringPref(ApplicationHolder.instance.getContext(), "gateway_url", gatewayUrl);
        }
        callback.onSuccess(new DealerMessageDetailResponse());
    }

    /**
     * i and iArr go to RetryingCallback unchanged.
     */
    public InterfaceSchemaCallback(int i, int[] iArr, ResultCallback listener, InterfaceSchemaRequest request) {
        super(i, iArr);
        this.callback = listener;
        this.request = request;
    }    @Override    public final void onError(ApiFailedException apiFailedException) {
        Logger2.debug("p", "inside onApiException");
        ResultCallback resultCallback = callback;
        InterfaceSchemaRequest schemaRequest = request;
        resultCallback.onApiError(schemaRequest.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure2(String str) {
        Logger2.debug("p", "inside onFailure");
        ResultCallback resultCallback = callback;
        InterfaceSchemaRequest schemaRequest = request;
        resultCallback.onFailure5(schemaRequest.getApiKey(), new Exception(str));
    }

}
