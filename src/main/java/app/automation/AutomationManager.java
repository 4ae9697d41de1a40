/*
 * Receives subscription results for automation devices and relays them to the registered
 * listeners. The single shared instance acts as the callback. The static device list is the lookup
 * table for control responses, and the static listener set receives start, failure, update and
 * raw-response notifications. When a control response names a device in the list, that device
 * object is changed in place before listeners are told, so listeners read the new state from the
 * device itself. Listeners are called in HashSet order, which is unspecified.
 */
package app.automation;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.data.model.response.AutomationResponseModel;
import com.caldeto.tc2.automation.common.data.model.response.ControlSwitchApiResponse;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;

import app.api.error.ApiFailedException;
import app.automation.listener.AutomationListener;
import logging.Logger;
import app.api2.SubscriptionCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AutomationManager implements SubscriptionCallback {

    public static final AutomationManager instance = new AutomationManager();

    /** The same instance, under the name most callers use. */
    public static final AutomationManager INSTANCE = instance;

    /**
     * Control responses are matched against these devices by ID. A response whose ID is not in the
     * list changes nothing and notifies no listener.
     */
    public static ArrayList<AutomationDevice> devices = new ArrayList();

    public static final String TAG = AutomationManager.class.getSimpleName();

    /**
     * Because this is a set, adding the same listener twice keeps one entry, so each listener is
     * called once per event.
     */
    public static final HashSet<AutomationListener> listeners = new HashSet();

    @Override
    public final void onSubscribed(int subscriptionKey) {
        Logger.info(TAG, "onStarting subscriptionKey: " + subscriptionKey);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AutomationListener) it.next()).onStarting(subscriptionKey);
        }
    }

    /**
     * Only logs. No listener hears of this error, and the method always returns true.
     */
    @Override
    public final boolean onError2(int subscriptionKey, Exception error) {
        Logger.info(TAG, "onError subscriptionKey: " + subscriptionKey);
        return true;
    }

    /**
     * Passes the failure and its key to each listener's onDeviceError.
     */
    @Override
    public final void onApiFailed(int subscriptionKey, ApiFailedException error) {
        Logger.info(TAG, "onCompletedWithError subscriptionKey: " + subscriptionKey);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AutomationListener) it.next()).onDeviceError(subscriptionKey, error);
        }
    }

    /**
     * An AutomationResponseModel updates its matching device and triggers onDeviceUpdated. An
     * AutomationDeviceResponse goes unchanged to onDeviceResponse. Any other response is only
     * logged.
     */
    @Override
    public final void onCompleted(BaseResponseModel response) {
        String str = TAG;
        Logger.info(str, "Automation manager on completed called");
        if (response instanceof AutomationResponseModel) {
            long automationDeviceID = ((AutomationResponseModel) response).getAutomationDeviceID();
            AutomationDevice device = null;
            // Linear search that takes the first device with an equal ID, so a later device with a
            // duplicate ID is never updated.
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                AutomationDevice e = (AutomationDevice) it.next();
                if (e.mAutomationDeviceID == automationDeviceID) {
                    device = e;
                    break;
                }
            }
            if (device != null) {
                // Every matched device gets status 2, whatever the api key, before the
                // key-specific changes are made.
                device.mUpdateStatus = 2;
                int apiKey = response.getApiKey();
                int switchState;
                // Key 1014 toggles a switch and key 1015 flips a lock. Any other key, or a device
                // of the other type, leaves the state alone, but listeners are still notified.
                if (apiKey != 1014) {
                    if (apiKey == 1015 && (device instanceof AutomationLock)) {
                        AutomationLock automationLock = (AutomationLock) device;
                        switchState = automationLock.mLockState;
                        // Lock states 0 and 1 swap, so 0 becomes 1 and 1 becomes 0. Any other
                        // value, such as 2, is written back unchanged.
                        if (switchState != 0) {
                            switchState = switchState != 1 ? switchState : 0;
                        } else {
                            switchState = 1;
                        }
                        automationLock.mLockState = switchState;
                        androidx.appcompat.widget.LogMessages.logNumber("UI state ", device.mUpdateStatus, str);
                    }
                } else if (device instanceof AutomationSwitch) {
                    AutomationSwitch aSwitch = (AutomationSwitch) device;
                    aSwitch.mSwitchState = Logger.toggleState(aSwitch.mSwitchState);
                    // Only dimmable switch types carry an updated level
                    switch (device.mAutomationDeviceType) {
                        case 200:
                        case 201:
                        case 202:
                        case 256:
                            if (response instanceof ControlSwitchApiResponse) {
                                switchState = ((ControlSwitchApiResponse) response).mValueUpdated;
                                // A reported level of 99 is stored as 100, while a level such as
                                // 50 is stored as is.
                                if (switchState == 99) {
                                    switchState = 100;
                                }
                                aSwitch.mSwitchLevel = switchState;
                                break;
                            }
                            break;
                    }
                }
                // Listeners run only after all state changes, so they see the updated device.
                Iterator it2 = listeners.iterator();
                while (it2.hasNext()) {
                    ((AutomationListener) it2.next()).onDeviceUpdated(device);
                }
            }
        } else if (response instanceof AutomationDeviceResponse) {
            AutomationDeviceResponse automationResponse = null;
            if ((response instanceof AutomationDeviceResponse) && response != null) {
                automationResponse = (AutomationDeviceResponse) response;
            }
            if (automationResponse != null) {
                instance.getClass();
                Logger.info(str, "notifyAutomationDeviceResponse called");
                Iterator it3 = listeners.iterator();
                while (it3.hasNext()) {
                    ((AutomationListener) it3.next()).onDeviceResponse(automationResponse);
                }
            }
        } else {
            Logger.info(str, "response is neither AutomationResponseModel nor AutomationDeviceResponse");
        }
    }
}
