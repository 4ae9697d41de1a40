/*
 * Handles the response to a gateway control command; retries follow RetryingCallback's limit and
 * list of status codes. On success it looks up the device by the request's sequenceNumber. For a
 * switch it either toggles the local state right away or marks the switch pending and schedules a
 * GenieStatusRunnable 30 seconds later, then posts the switch to commandLiveData. Errors and
 * failures post a Result.Error under the sequence number instead.
 */
package app.automation;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.log.Logger2;
import app.network.RetryingCallback;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.utils.AppUtils;
import gateway.model.CommandRequest;

/**
 * Callback for control device requests.
 */
public final class ControlDeviceCallback extends RetryingCallback {
    /**
     * Constructs a new instance.
     *
     * @param request the request
     * @param maxNumOfRetries the maximum number of retries
     * @param retryStatusCodes the retry status codes
     */
    public ControlDeviceCallback(
            final CommandRequest request,
            final int maxNumOfRetries,
            final int[] retryStatusCodes
    ) {
        super(maxNumOfRetries, retryStatusCodes);

        this.request = request;
    }

    @Override
    public void onSuccess(final Object resp) {
        final var response = (ApiResponse) resp;

        Logger2.log(AutomationDeviceManager.TAG, "controlAGatewayDeviceRequest on success called");
        // sequenceNumber serves as the device id for the lookup; a null result or a device that is
        // not a switch skips every update and posts nothing.
        final var automationDevice =
                AutomationDeviceManager.getAutomationDeviceById(
                        request.sequenceNumber);
        // Stays -1 unless a switch is found; it then takes the id chosen in the switch below,
        // which is itself -1 for an unhandled type.
        long refreshDeviceId = -1L;
        if (automationDevice instanceof AutomationSwitch) {
            final AutomationSwitch automationSwitch = (AutomationSwitch) automationDevice;
            Logger2.log(AutomationDeviceManager.TAG,
                    "Adding Runnable with postdelay-> automationSwitch.mSwitchID "
                    + automationSwitch.mSwitchID);
            final AutomationDeviceManager.GenieStatusRunnable runnable;
            final long deviceId;
            // Types 6 and 7 key the refresh by mSwitchID and types 32 and 33 by
            // mAutomationDeviceID; any other type gets no runnable.
            switch (automationSwitch.mAutomationDeviceType) {
                case 6:
                case 7:
                    deviceId = automationSwitch.mSwitchID;
                    runnable = new AutomationDeviceManager.GenieStatusRunnable(deviceId);
                    break;
                case 32:
                case 33:
                    deviceId = automationSwitch.mAutomationDeviceID;
                    runnable = new AutomationDeviceManager.GenieStatusRunnable(deviceId);
                    break;
                default:
                    runnable = null;
                    deviceId = -1L;
                    Logger2.log(AutomationDeviceManager.TAG, "[Automation] Unhandled device type");
                    break;
            }

            // Legacy panels, and types without a runnable, get an immediate local toggle with
            // status 2, because no delayed status check will follow.
            if (AppUtils.isLegacyPanel2002() || runnable == null) {
                automationSwitch.mUpdateStatus = 2;
                automationSwitch.mSwitchState =
                        Logger2.toggleSwitchState(automationSwitch.mSwitchState);
            } else {
                // Status 4 marks the switch as waiting for the delayed status check.
                automationSwitch.mUpdateStatus = 4;
                // Runs 30000 ms later on the manager's handler. The map entry replaces any
                // runnable already stored for that id, while the earlier post stays queued.
                AutomationDeviceManager.handler.postDelayed(runnable, 30000L);
                AutomationDeviceManager.runnablesByDeviceId.put(deviceId, runnable);
            }
            refreshDeviceId = deviceId;
        }

        // The response carries refreshDeviceId, so for an unhandled type an observer receives -1
        // instead of the switch's own id.
        if (null != automationDevice
                && automationDevice instanceof AutomationSwitch
        ) {
            AutomationDeviceManager.commandLiveData.
                    postValue(new AutomationCommandResponse(
                            refreshDeviceId,
                            new Result.Success<>(automationDevice))
                    );
        }
    }

    @Override
    public void onError(final ApiFailedException exception) {
        // resultCode is read without a null check, so this path expects a non-null exception.
        Logger2.log(AutomationDeviceManager.TAG, "controlAGatewayDeviceRequest onApiException called"
                + " with result code == "
                + exception.resultCode);
        // Failures are keyed by sequenceNumber, but success uses the id chosen from the switch, so
        // for types 6, 7, 32 and 33 the two paths can report different ids for one command.
        AutomationDeviceManager.commandLiveData.postValue(
                new AutomationCommandResponse(
                        request.sequenceNumber,
                        new Result.Error(exception))
        );
    }

    @Override
    public void onFailure2(final String errorMessage) {
        Logger2.log(AutomationDeviceManager.TAG, "controlAGatewayDeviceRequest onFailure called");

        // The message is wrapped in a plain Exception so it fits Result.Error in the same way as
        // the API error path.
        final Exception exception = new Exception(errorMessage);
        AutomationDeviceManager.commandLiveData.postValue(
                new AutomationCommandResponse(
                        request.sequenceNumber,
                        new Result.Error(exception))
        );
    }

    /** The original request. */
    public final CommandRequest request;
}
