/*
 * Reports the outcome of a thermostat command for one device id to
 * AutomationDeviceManager.commandLiveData. On success it updates the captured thermostat's status
 * and schedules a status refresh unless the panel is legacy. It then writes the thermostat back
 * into the manager's device response and posts it. Failures post a Result.Error under the same id,
 * so observers can match every result to its device by deviceId.
 */
package app.automation;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.utils.AppUtils;

/**
 * Callback for thermostat commands.
 */
public final class ThermostatCommandCallback implements ResultCallback {
    /**
     * Constructs a new instance.
     *
     * @param thermostat the thermostat
     * @param deviceId the device id
     */
    public ThermostatCommandCallback(final AutomationThermostat thermostat, final long deviceId) {
        super();
        this.thermostat = thermostat;
        // The id every posted result is keyed by, given separately from the thermostat.
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(final BaseResponseModel baseResponseModel) {
        // Legacy panels get status 2 and no refresh, because no follow-up status request is
        // scheduled.
        if (AppUtils.isLegacyPanel2002()) {
            thermostat.mUpdateStatus = 2;
        } else {
            //Have to request true status of the device after we receive positive response
            final boolean isWifi = !(thermostat.mDeviceType == 0);

            // Status 4 marks the command as waiting for the scheduled refresh; isWifi is false
            // only when mDeviceType is 0, and any other value sets it.
            thermostat.mUpdateStatus = 4;
            AutomationDeviceManager.scheduleDeviceRefresh(deviceId,
                    AutomationDeviceManager.DeviceType.THERMOSTAT, isWifi);
        }
        // Written back before the post, so an observer that reads the manager's response sees the
        // new status.
        AutomationDeviceManager.addDeviceToResponse(thermostat);
        AutomationDeviceManager.commandLiveData.postValue(new AutomationCommandResponse(deviceId,
                new Result.Success<>(thermostat)));
    }

    @Override
    public void onFailure5(final int requestID, final Exception exception) {
        // The exception received is discarded and replaced with a new DataParseException, so
        // observers see the same error type for every failure here.
        AutomationDeviceManager.commandLiveData.postValue(new AutomationCommandResponse(deviceId,
                new Result.Error(new DataParseException())));
    }

    @Override
    public void onApiError(final int requestID, final ApiFailedException apiException) {
        // The error is rebuilt from resultCode and resultData, using null for both when
        // apiException is null; the posted error is a new object, not the one received.
        final Integer exceptionCode =
                (apiException != null) ? apiException.resultCode : null;
        final String resultData = (apiException != null) ? apiException.resultData : null;
        final ApiFailedException failedException =
                new ApiFailedException(exceptionCode, resultData);
        // Keyed by the same deviceId as the success path.
        AutomationDeviceManager.commandLiveData.postValue(new AutomationCommandResponse(deviceId,
                new Result.Error(failedException)));
    }

    /** The thermostat. */
    public final AutomationThermostat thermostat;

    /** The device id. */
    public final long deviceId;
}
