/*
 * On success, marks the cached data for the current session key as updated. It then walks
 * AutomationDeviceManager.deviceResponse and replaces each type-3 device with a new AutomationLock
 * built from it and flagged for UI update. Finally it posts the whole response to deviceLiveData
 * so observers redraw. Both failure callbacks only log a message; they change no state and post
 * nothing.
 */
package app.automation;

import android.util.LongSparseArray;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.session.CommonCache;
import session.SessionManager;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock;

/**
 * Response callback for August locks.
 */
public final class AlteTecCallback implements ResultCallback {
    @Override
    public void onSuccess(final BaseResponseModel baseResponseModel) {
        Logger2.log(AutomationDeviceManager.TAG, "August lock GET_WIFI_AUTH_TOKEN success");
        // Set before the response is checked, so the flag is raised even when no device response
        // is loaded.
        CommonCache.getInstance().setUpdatedFlag(SessionManager.getCurrentKey(), true);
        final AutomationDeviceResponse deviceResponse = AutomationDeviceManager.deviceResponse;
        // With no loaded response the callback stops here, and nothing is posted to
        // deviceLiveData.
        if (null != deviceResponse) {
            final LongSparseArray<AutomationDevice> deviceList =
                    deviceResponse.getDeviceList();
            if (null != deviceList) {
                // The size is read once; putting a value at a key that is already present replaces
                // it without adding an entry, so the bound stays valid while the loop runs.
                for (int index = 0, size = deviceList.size(); index < size; index++) {
                    //Iterate all devices
                    final long deviceId = deviceList.keyAt(index);
                    final AutomationDevice automationDevice = deviceList.valueAt(index);
                    // The cast below assumes every device of type 3 in the list is an
                    // AutomationLock.
                    if (automationDevice.mAutomationDeviceType == 3) {
                        final AutomationLock lock =
                                new AutomationLock((AutomationLock) automationDevice);
                        //Enable UI update
                        lock.mUpdateUi = true;
                        // The shared field is read again here instead of reusing the local, so the
                        // put goes into whatever response is current at that moment.
                        final AutomationDeviceResponse currentResponse =
                                AutomationDeviceManager.deviceResponse;
                        if (null != currentResponse) {
                            final LongSparseArray<AutomationDevice> devices =
                                    currentResponse.getDeviceList();
                            if (null != devices) {
                                // Overwrites the entry at the same device id, so the list keeps
                                // its keys and order and only that value changes.
                                devices.put(deviceId, lock);
                            }
                        }
                    }
                }
            }
            //Refreshing UI
            AutomationDeviceManager.deviceLiveData.postValue(new Result.Success<>(deviceResponse));
        }
    }

    @Override
    public void onApiError(final int requestID, final ApiFailedException apiException) {
        // Only logs; a null exception logs the text null instead of throwing.
        Logger2.log(AutomationDeviceManager.TAG, "August lock GET_WIFI_AUTH_TOKEN failed with api error "
                + (apiException != null ? apiException.getMessage() : null));
    }

    @Override
    public void onFailure5(final int requestID, final Exception exception) {
        Logger2.log(AutomationDeviceManager.TAG, "August lock GET_WIFI_AUTH_TOKEN failed with exception "
                + (exception != null ? exception.getMessage() : null));
    }
}
