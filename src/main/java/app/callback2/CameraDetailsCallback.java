/*
 * Turns a signal-strength reply for a camera into a CameraDetailResponse and hands it to the
 * listener. On success it first copies the reported Wi-Fi level onto the camera held by the
 * CameraRequest. It then wraps that camera in a response and parses the reply's details string,
 * writing the camera type and the Wi-Fi network mask, IP address and gateway into the response's
 * camera. Plain failure text and API exceptions go to the listener under the request model's API
 * key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.RetryingCallback;
import app.partner.CameraRequest;
import app.response.CameraDetailResponse;
import app.response.SignalStrengthResponse;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.device.NetworkInfo;

import java.util.StringTokenizer;

public final class CameraDetailsCallback extends RetryingCallback {

    public final CameraRequest cameraService;
    public final ResultCallback listener;
    public final BaseRequestModel model;

    public CameraDetailsCallback(int i, int[] iArr, CameraRequest cameraRequest, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel) {
        // The int and int array go unchanged to RetryingCallback.
        super(i, iArr);
        this.cameraService = cameraRequest;
        listener = apiResultListener;
        model = baseRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast expects a SignalStrengthResponse; any other payload type throws
        // ClassCastException here, before the listener hears anything.
        SignalStrengthResponse signalStrengthResponse = (SignalStrengthResponse) obj;
        int i = ApiConstants.ZERO;
        Logger2.debug("y", "onPostAPISuccess: " + signalStrengthResponse.getResultData());
        CameraRequest cameraRequest = this.cameraService;
        Logger2.debug("y", "camera response" + cameraRequest.camera);
        // The level is written onto the request's own camera before the response wraps it, so the
        // response built next already carries the new level.
        if (signalStrengthResponse.getSignalStrengthInfo() != null) {
            cameraService.camera.setWifiSignalStrength(signalStrengthResponse.getSignalStrengthInfo().getLevel());
        }
        CameraDetailResponse cameraDetailResponse = new CameraDetailResponse(cameraService.camera);
        if (signalStrengthResponse.getSignalStrengthInfo() != null) {
            // Parsing only happens when details exist; otherwise the response keeps the camera as
            // wrapped above and only the level is set again further down.
            if (signalStrengthResponse.getSignalStrength().getDetails() != null) {
                int state = AppContextHolder.state;
                // Details arrive as "key:value" pairs separated by '&'
                StringTokenizer stringTokenizer = new StringTokenizer(signalStrengthResponse.getSignalStrengthInfo().getDetails(), "&");
                Camera camera = cameraDetailResponse.camera;
                while (stringTokenizer.hasMoreTokens()) {
                    String nextToken = stringTokenizer.nextToken();
                    Logger2.info("a", "Details :" + nextToken);
                    // Tokens without a colon are dropped silently.
                    if (nextToken.contains(":")) {
                        StringTokenizer stringTokenizer2 = new StringTokenizer(nextToken, ":");
                        String trim = stringTokenizer2.nextToken().trim();
                        if (!stringTokenizer2.hasMoreTokens()) {
                            continue;
                        }
                        String trim2 = stringTokenizer2.nextToken().trim();
                        // c starts at 65535, which matches no case in the second switch, so any
                        // key other than the four known ones leaves the camera unchanged.
                        char c = 65535;
                        // The hash picks a candidate key and the equals call confirms it, mapping
                        // the four known keys to 0 through 3 for the switch that follows.
                        switch (trim.hashCode()) {
                            case 85496286:
                                if (trim.equals("Network Mask")) {
                                    c = 1;
                                    break;
                                }
                                break;
                            case -627046571:
                                if (trim.equals("Camera Type")) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case 1475534372:
                                if (trim.equals("Gateway")) {
                                    c = 3;
                                    break;
                                }
                                break;
                            case 424264155:
                                if (trim.equals("IP Address")) {
                                    c = 2;
                                    break;
                                }
                                break;
                        }
                        switch (c) {
                            case 0:
                                android.support.v4.media.SoapParameters.logError("Details data :", trim2, "a");
                                // The camera type goes onto the device, not the Wi-Fi settings,
                                // and needs no null guard for configuration.
                                camera.device.setTypeID(trim2);
                                continue;
                            case 1:
                                android.support.v4.media.SoapParameters.logError("Details data :", trim2, "a");
                                // Writes nothing if the configuration, its Wi-Fi or its network is
                                // null. Otherwise it builds a new NetworkInfo that copies every
                                // field from the current one except the mask, which takes the
                                // parsed value.
                                if (!(camera.getConfiguration() == null || camera.getConfiguration().getWifi() == null || camera.getConfiguration().getWifi().getNetwork() == null)) {
                                    NetworkInfo n = camera.getConfiguration().getWifi().getNetwork();
                                    camera.getConfiguration().getWifi().setNetwork(new NetworkInfo(n.getIpAddress(), n.getGateway(), trim2, n.getDnsServer1(), n.getDnsServer2(), n.getDhcpEnabled(), n.getConnectionStatus(), n.getMac(), n.getBitRate()));
                                }
                                continue;
                            case 2:
                                android.support.v4.media.SoapParameters.logError("Details data :", trim2, "a");
                                // Same null guard as the mask case; the IP address is set on the
                                // existing network object rather than rebuilt.
                                if (!(camera.getConfiguration() == null || camera.getConfiguration().getWifi() == null || camera.getConfiguration().getWifi().getNetwork() == null)) {
                                    camera.getConfiguration().getWifi().getNetwork().setIpAddress(trim2);
                                }
                                continue;
                            case 3:
                                android.support.v4.media.SoapParameters.logError("Details data :", trim2, "a");
                                if (!(camera.getConfiguration() == null || camera.getConfiguration().getWifi() == null || camera.getConfiguration().getWifi().getNetwork() == null)) {
                                    camera.getConfiguration().getWifi().getNetwork().setGateway(trim2);
                                }
                                continue;
                        }
                    }
                }
                // Rewraps the edited camera so the response handed on reflects all parsed keys.
                cameraDetailResponse = new CameraDetailResponse(camera);
            }
            // The level is set again on the response's camera, whether or not details were parsed.
            cameraDetailResponse.camera.setWifiSignalStrength(signalStrengthResponse.getSignalStrengthInfo().getLevel());
        }
        this.listener.onSuccess(cameraDetailResponse);
    }

    @Override
    public final void onFailure2(String str) {
        // The failure text is wrapped in a plain Exception and reported through onFailure5,
        // separate from the onApiError path below.
        this.listener.onFailure5(this.model.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        // API exceptions are logged, then passed on unchanged with the request model's API key.
        this.listener.onApiError(this.model.getApiKey(), apiFailedException);
    }
}
