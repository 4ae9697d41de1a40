package app.doorbell;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.camera.callbacks.CameraRequestHandler;
import app.config2.ApiRequestDispatcher;
import app.home.callbacks.HomeDataManager;
import app.network.NetworkCoroutine;
import location.RequestHandler;
import logging.Logger2;

/**
 * Request handler of the doorbell screens (lock setup, settings, token, firmware and diagnostics,
 * security status). It sends each request model to the handler that serves its api key: the
 * account/device dispatcher, the home data manager, the doorbell settings task (51 read, 52 save),
 * the doorbell link task (38 token, 39 set-up), the lock manager (60), or the camera handler for
 * every other key.
 */
public final class DeviceRequestRouter extends RequestHandler {
    private static final String TAG = "DeviceRequestRouter";

    private static DeviceRequestRouter instance;

    public static synchronized DeviceRequestRouter getInstance() {
        if (instance == null) {
            instance = new DeviceRequestRouter();
        }
        return instance;
    }

    @Override
    public void handle(BaseRequestModel request) {
        int apiKey = request.getApiKey();
        Logger2.debug(TAG, "route request apiKey :: " + apiKey);
        switch (apiKey) {
            case 15:
            case 28:
                ApiRequestDispatcher.getInstance().handle(request);
                break;
            case 2:
            case 40:
            case 129:
                // A doorbell row's details (DeviceFirmwareRequest) share key 40 with the panel's security action.
                (request instanceof firmware.DeviceFirmwareRequest ? CameraRequestHandler.getInstance() : HomeDataManager.getInstance()).handle(request);
                break;
            case 51:
            case 52:
                // An older doorbell's settings, read or saved over SOAP.
                new NetworkCoroutine(request.getmNumberOfRetries(), new DoorbellSettingsTask(request, CameraRequestHandler.getInstance().listener)).execute(request.isSerial());
                break;
            case 38:
            case 39:
                // An older doorbell's vendor token (its doorbells) and its set-up at the location, over SOAP.
                new NetworkCoroutine(request.getmNumberOfRetries(), new DoorbellLinkTask(request, CameraRequestHandler.getInstance().listener)).execute(request.isSerial());
                break;
            case 60:
                locks.AutomationLockManager.getInstance().handle(request);
                break;
            default:
                CameraRequestHandler.getInstance().handle(request);
                break;
        }
    }
}
