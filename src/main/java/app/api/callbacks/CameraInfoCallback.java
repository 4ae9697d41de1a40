/*
 * Parses the details text of a CameraDetails reply into a SettingsResponse for the listener, and
 * forwards failures tagged with the CameraIdRequest's API key. Each recognised detail name maps to
 * one string-resource label. The settings items keep the order in which their names appear in the
 * text. The retry count and error-message ids go to RetryingCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.RetryingCallback;
import app.partner.CameraIdRequest;
import app.response.CameraDetails;
import app.response.SettingsResponse;
import app.video.callback.ResultCallback;

import logging.Logger2;

import java.util.ArrayList;

public final class CameraInfoCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final CameraIdRequest request;

    public CameraInfoCallback(int maxRetries, int[] errorMessages, ApiResultListener apiResultListener, CameraIdRequest cameraIdRequest) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.request = cameraIdRequest;
    }

    @Override
    public void onSuccess(Object object) {
        CameraDetails cameraDetails = (CameraDetails) object;
        Logger2.info("y", "aioCameraInfo response:" + cameraDetails.getResultData());
        Logger2.debug("b", "Rest Response:" + cameraDetails);
        SettingsResponse settingsResponse = new SettingsResponse();
        ArrayList<SettingsItem> newSettingsArray = new ArrayList<>();
        // The details come as "&"-separated "name:value" pairs; only known names become settings items
        for (String str : cameraDetails.getDetails().replaceAll("&&", "&").split("&")) {
            if (str.contains(":")) {
                // Because str contains ":", the array always has at least two entries. The limit
                // of -1 keeps a trailing empty value, so "DHCP:" gives an empty value instead of
                // an index error. Only the text between the first and second colon becomes the
                // value.
                String[] details = str.split(":", -1);
                // Only the name is trimmed and then matched ignoring case; the value in details[1]
                // is passed on as it stands.
                String name = details[0].trim();
                SettingsItem settingsItem = null;
                if (name.equalsIgnoreCase("Camera Type")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.model_type, false, true);
                } else if (name.equalsIgnoreCase("DHCP")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.dhcp, false, true);
                } else if (name.equalsIgnoreCase("DNS Server 1")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.dns_server_1, false, true);
                } else if (name.equalsIgnoreCase("DNS Server 2")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.dns_server_2, false, true);
                } else if (name.equalsIgnoreCase("Firmware Version")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.firmware_version, false, true);
                } else if (name.equalsIgnoreCase("Gateway")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.gateway, false, true);
                } else if (name.equalsIgnoreCase("IP Address")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.ip_address, false, true);
                } else if (name.equalsIgnoreCase("Network Mask")) {
                    settingsItem = new SettingsItem(details[1], 0, R.string.network_mask, false, true);
                }
                // Unrecognised names leave settingsItem null and are dropped. A name that repeats
                // produces one item each time it appears.
                if (settingsItem != null) {
                    newSettingsArray.add(settingsItem);
                }
            }
        }
        // Empty details text produces an empty list, which is still reported as a success.
        settingsResponse.settingsItems = newSettingsArray;
        callback.onSuccess(settingsResponse);
    }

    @Override
    public void onFailure2(String message) {
        Logger2.error("y", "onFailure: " + message);
        this.callback.onFailure5(this.request.getApiKey(), new Exception(message));


    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("onApiException: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
