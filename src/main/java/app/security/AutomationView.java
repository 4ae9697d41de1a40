/*
 * Callbacks that a lock and security-panel presenter handles: panel status and other API
 * responses, errors, arm and disarm requests, lock and unlock requests, and lock redraws. The
 * default onApiError passes a failed request's code to onErrorCase, so request failures and
 * command errors share one handler.
 */
package app.security;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.common.PanelStatusResponse2;

public interface AutomationView {

    void onPanelStatus(PanelStatusResponse2 panelStatusResponse);

    void onDataReceived(BaseResponseModel responseModel);

    void onLocking();

    boolean onDisarmRequested();

    void onErrorCase(int command, ApiFailedException error);

    void onArmAway();

    void onUnlocking();

    void onLockStatusRequested();

    void onLockToggle();

    void onArmNight();

    void onDeviceStatusRequested(long deviceId);

    void onArmStay();

    void updateLockState(AutomationLockInfo lockInfo);

    void onArmDisarmCommand(int command, Integer state);

    /** A request of the screen failed with a server error: handled as the command's error. */
    default void onApiError(int requestCode, ApiFailedException error) {
        onErrorCase(requestCode, error);
    }
}
