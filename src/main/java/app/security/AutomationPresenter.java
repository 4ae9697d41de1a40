/*
 * Presenter for a security panel and an automation lock: it turns panel status, zone and lock
 * responses into calls on two views, and turns arm, disarm, lock and unlock requests into network
 * requests. Arm-state redraws go through applyArmState, which compares each new code with the last
 * one drawn and then stores it in armState. Arming codes are cached in CommonCache, converted by
 * SessionManager.toMessageCode and posted to handler, while -1001 and -2001 go to callbackHandler,
 * which forces a redraw of the current state.
 */
package app.security;

import android.os.Handler;
import android.os.Message;
import android.support.v4.media.SoapParameters;

import androidx.appcompat.widget.LogMessages;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.automation.AutomationApiDispatcher;
import app.common.PanelStatusResponse2;
import app.contract.AutomationLockView;
import app.contract.ThermostatView;
import session.SessionManager;
import app.doorbell.DeviceRequestRouter;
import features.FeatureFlags;
import app.logging.Logger2;
import app.partition.PartitionSyncManager;
import app.request2.HistoryRequest;
import app.request2.LogoutRequest2;
import app.request2.NotificationRequest;
import app.session.CommonCache;

import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceLockRequest;
import com.caldeto.tc2.automation.common.data.model.response.DeviceTypeIdInfo;
import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusRequest;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;
import com.northstar.connect.R;

import java.util.ArrayList;

public final class AutomationPresenter implements AutomationView {
    public final String TAG = AutomationPresenter.class.getSimpleName();
    /**
     * Lock view; the owner must assign it before any lock callback, since lockDevice, onLocking,
     * onUnlocking and the lock request methods read it without a null check.
     */
    public AutomationLockView progressView;
    /**
     * Panel view for arming state, dialogs and commands; like progressView it must be set before
     * any arm, disarm, status or error callback runs.
     */
    public ThermostatView panelView;
    /**
     * Copied from the matched partition's stay-armed flag in onPanelStatus; when true,
     * onDisarmRequested redraws instead of sending a disarm.
     */
    public boolean bypassEnabled;
    /**
     * Zones from the last status passed to handleArmingState with fromStatusResponse false;
     * zone-list responses update their statuses in place by zone id and are ignored while this is
     * null.
     */
    public ArrayList<ZoneInfo> zoneList;
    /**
     * Partition this presenter follows, compared case-insensitively with each partition id's
     * decimal string, so "2" matches partition 2.
     */
    public final String cameraPartitionId;
    /**
     * Last code given to applyArmState, starting at 0; redraw decisions compare the incoming code
     * with it, and some error paths overwrite it before a forced redraw.
     */
    public int armState;
    /**
     * Numeric id of the matched partition, set in onPanelStatus; arm and disarm requests carry it,
     * so before the first match they carry 0.
     */
    public int partitionId;
    /**
     * Title of the invalid-user-code dialog; each arm or disarm entry point sets it first, so a
     * later -4106 result names the action that failed.
     */
    public String errorMessage = "";
    /**
     * Receives the converted arm-state codes; its callback is a MessageDispatcher built with this
     * presenter.
     */
    public final Handler handler = new Handler(new MessageDispatcher(0, this));
    /**
     * Second handler for codes outside the normal state set: -1001 and -2001 force a redraw of
     * armState, 111 and 112 show the arming or disarm fallback, 113 asks for the panel status, and
     * other codes are ignored.
     */
    public final Handler callbackHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            String tag = TAG;
            LogMessages.appendAndLog(new StringBuilder("inside mPanelFallbackStateHandler message "), message.what, tag);
            int what = message.what;
            // A forced redraw puts the view back on the last drawn state even though the state
            // code itself did not change.
            if (what == -2001 || what == -1001) {
                applyArmState(armState, true);
            } else {
                switch (what) {
                    case 111:
                        panelView.showArmingFallback();
                        break;
                    case 112:
                        panelView.showDisarmFallback();
                        break;
                    case 113:
                        makeSecurityStatusRequest();
                        break;
                    default:
                        break;
                }
            }
            // Returning false leaves the message unconsumed here, so the Handler still passes it
            // on to its own handleMessage.
            return false;
        }

        // Does nothing unless the Security feature flag is on; the reply reaches panelView's
        // callback through DeviceRequestRouter.
        private void makeSecurityStatusRequest() {
            if (FeatureFlags.isFeatureEnabled("Security")) {
                Logger2.info(AutomationPresenter.this.TAG, "makeSecurityStatusRequest");
                SubscriptionManager.INSTANCE.makeRequest(
                        new LogoutRequest2(),
                        DeviceRequestRouter.getInstance(),
                        panelView.getCallback()
                );
            }
        }
    });

    /**
     * Only the followed partition id is supplied here; both views have to be assigned afterwards.
     */
    public AutomationPresenter(String partitionId) {
        this.cameraPartitionId = partitionId;
    }

    /** The tag this presenter logs with (read by its message handler). */
    public final String getLogTag() {
        return TAG;
    }

    /** A message of the arm-state handler: its code is the state to draw (force redraws it). */
    public final void processMessage(int state, boolean force) {
        applyArmState(state, force);
    }

    /**
     * Acts only when the response is non-null and unacknowledged partitions exist. Each one whose
     * id matches cameraPartitionId sets night-stay, bypass and the arming state, then the
     * response's partitions are scanned for a pending command result on that id.
     */
    @Override
    public final void onPanelStatus(PanelStatusResponse2 response) {
        boolean canArmNightStay;
        if (response != null && PartitionSyncManager.getInstance() != null &&
                PartitionSyncManager.getInstance().getUnacknowledgedPartitions().size() > 0) {
            for (Partitions partitions : PartitionSyncManager.getInstance().getUnacknowledgedPartitions()) {
                if (cameraPartitionId.equalsIgnoreCase(String.valueOf(partitions.getPartitionId()))) {
                    Logger2.debug(TAG, "camera partition Id == " + cameraPartitionId);
                    partitionId = partitions.getPartitionId();
                    // With the partitions feature the flag comes from the partition itself;
                    // otherwise it comes from the location's class-1 device flags, and any missing
                    // link in that chain gives false.
                    if (FeatureFlags.isFeatureEnabled("partitions")) {
                        canArmNightStay = partitions.isNightStayEnabled();
                    } else {
                        canArmNightStay = (SessionManager.getCurrentLocation() == null || SessionManager.getCurrentLocation().getDeviceFromDeviceClass(1) == null || SessionManager.getCurrentLocation().getDeviceFromDeviceClass(1).getDeviceFlags() == null ||
                                !SessionManager.getCurrentLocation().getDeviceFromDeviceClass(1).getDeviceFlags().isCanArmNightStay()) ? false : true;
                    }
                    panelView.setNightStayEnabled(canArmNightStay);
                    bypassEnabled = partitions.isStayArmed();
                    // With fromStatusResponse false, the zones are kept in zoneList and the cached
                    // state is redrawn through updateSecurityOnChange.
                    handleArmingState(partitions.getArmingState(), response.getPanelStatus().getZones(), false);
                    for (Partitions status : response.getPanelStatus().getPartitions()) {
                        if (status.getPartitionId() == partitionId) {
                            int sequenceNumber = status.sequenceNumber;
                            // -4502, -4114 and -4112 show the keypad error, -4106 shows the
                            // invalid-code dialog titled by errorMessage, and any other code skips
                            // this partition without touching its sequenceNumber.
                            if (sequenceNumber != -4502 && sequenceNumber != -4114 &&
                                    sequenceNumber != -4112) {
                                if (sequenceNumber != -4106) {
                                    continue;
                                }
                                panelView.showErrorDialog(errorMessage,
                                        panelView.getContext3().getString(R.string.msg_invalid_user_code));
                            } else {
                                panelView.showLaunchKeypadError();
                            }
                            // Zeroing the code marks it as reported, so a later pass over these
                            // same partition objects skips it.
                            status.sequenceNumber = 0;
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends lock request 1015 for the single lock in progressView's lock info, with lockState in
     * both state fields; onErrorCase handles command 1015 by showing the message and redrawing the
     * lock.
     */
    public final void lockDevice(int lockState) {
        long automationDeviceId = SessionManager.getAutomationDeviceId();
        // The lock id is cast to int, so it has to fit in an int to arrive unchanged.
        Integer lockId = Integer.valueOf((int) progressView.getAutomationLockInfo2().getLockID());
        ArrayList lockIds = new ArrayList();
        lockIds.add(lockId);
        SubscriptionManager.INSTANCE.makeRequest(
                new ControlAutomationLockRequest(1015, String.valueOf(SessionManager.getLocationId()),
                        automationDeviceId, new ControlDeviceLockRequest(lockState, lockIds, lockState, "0000")),
                AutomationApiDispatcher.getInstance(), progressView.getCallback(),
                true);
    }

    /**
     * Draws a state only when it differs from armState or force is set; the stay codes 1001 and
     * 1007 ignore force, 1009 is never drawn, and codes not listed go to updateArmingState on
     * every call. Every path ends by storing state in armState, which the next call compares
     * against.
     */
    public final void applyArmState(int state, boolean force) {
        String currentStateMessage = "current state " + armState;
        String tag = TAG;
        Logger2.debug(tag, currentStateMessage);
        Logger2.debug(tag, "Arm state is " + state);
        if (state == 1000) {
            if (armState != state || force) {
                panelView.showArmAway(state);
            }
        } else if (state == 1001 || state == 1007) {
            if (armState != state) {
                panelView.showArmStay(state);
            }
        } else if (state == 1002) {
            if (armState != state || force) {
                int armingState = CommonCache.getInstance().armingState;
                int sessionState = SessionManager.sessionState;
                // Cached arming codes 10218 to 10221 select the keypad variant of the disarmed
                // view.
                if (armingState == 10218 || armingState == 10219 ||
                        armingState == 10220 || armingState == 10221) {
                    panelView.showDisarmWithKeypad(state);
                } else {
                    panelView.showDisarmed(state);
                }
            }
        } else if (state == 1003) {
            if (armState != state || force) {
                panelView.showArmNight(state);
            }
        } else if (state == 1004 || state == 1005 || state == 1006 ||
                state == 10123 || state == 10124 || state == 10125) {
            int previousState = armState;
            if (previousState != state || force) {
                int indicatorState;
                // In the arming-progress group the indicator is chosen by priority from either the
                // new or the previous code: 1004, then 1005, 10125, 10123, 10124, else 1006.
                // Previous 1005 and new 1006 shows 1005; previous 1006 and new 1004 shows 1004.
                if (state == 1004 || previousState == 1004) {
                    indicatorState = 1004;
                } else if (state == 1005 || previousState == 1005) {
                    indicatorState = 1005;
                } else if (state == 10125 || previousState == 10125) {
                    indicatorState = 10125;
                } else if (state == 10123 || previousState == 10123) {
                    indicatorState = 10123;
                } else if (state == 10124 || previousState == 10124) {
                    indicatorState = 10124;
                } else {
                    indicatorState = 1006;
                }
                panelView.showArmingIndicator(indicatorState);
            }
        } else if (state == 1011) {
            if (armState != state || force) {
                panelView.showTransitionState(state);
            }
        } else if (state != 1009) {
            panelView.updateArmingState(state);
        }
        armState = state;
    }


    /**
     * Routes by API key: 14 posts 1000 to handler, 15 reads the arm status of the first partition,
     * 1003 merges zone statuses, 1009 redraws the cached state, and any other key is only logged.
     */
    @Override
    public final void onDataReceived(BaseResponseModel responseModel) {
        Logger2.debug(TAG, "security category received:" + responseModel.getApiKey());
        int apiKey = responseModel.getApiKey();
        if (apiKey == 14) {
            handler.sendEmptyMessage(1000);
        } else if (apiKey != 15) {
            if (apiKey == 1003) {
                Logger2.debug(TAG, "Data received:GET_ZONE_LIST_IN_STATE ");
                Logger2.debug(TAG, "updateZoneStatus ");
                if (SessionManager.isCalPanel()) {
                    Logger2.debug(TAG, "Data received: updateZoneStatus isSelectedLocationCalCapable");
                    for (ZoneInfo zoneInfo : ((ZonesResponse) responseModel).zones) {
                        zoneInfo.setZoneStatus(zoneInfo.getZoneStatus());
                    }
                } else {
                    // With no stored zone list there is nothing to merge, and the redraw below is
                    // skipped as well.
                    if (zoneList == null) {
                        return;
                    }
                    Logger2.debug(TAG, "Data received: updateZoneStatus is not CALPanel");
                    // Zones are matched by id in a nested scan, so a known zone takes the status
                    // of every received zone with its id, the last one winning.
                    for (ZoneInfo receivedZone : ((ZonesResponse) responseModel).zones) {
                        for (ZoneInfo knownZone : zoneList) {
                            if (knownZone.getZoneId() == receivedZone.getZoneId()) {
                                knownZone.setZoneStatus(receivedZone.getZoneStatus());
                            }
                        }
                    }
                }
                updateSecurityOnChange();
            } else if (apiKey != 1009) {
                Logger2.info(TAG, "No Action Taken");
            } else {
                updateSecurityOnChange();
            }
        } else {
            Logger2.debug(TAG, "ARM STATUS");
            PanelStatusResponse panelStatusResponse = (PanelStatusResponse) responseModel;
            ArrayList<Partition> partitions = panelStatusResponse.partitions;
            // A non-null list must hold at least one partition, since only the first one's state
            // is read; passing true sends the converted code straight to handler.
            if (partitions != null) {
                handleArmingState(partitions.get(0).getArmingState().intValue(),
                        panelStatusResponse.zones, true);
            }
        }
    }

    /**
     * Shows the locking message, then requests lock state 1.
     */
    @Override
    public final void onLocking() {
        progressView.showMessage(progressView.getContext2().getString(R.string.locking));
        lockDevice(1);
    }

    /**
     * When the followed partition is armed or bypassEnabled is set, this only shows disarm
     * progress, force-redraws the current state and returns false; otherwise it sends disarm code
     * -1, directly or through onArmDisarmCommand, and returns true.
     */
    @Override
    public final boolean onDisarmRequested() {
        errorMessage = panelView.getContext3().getString(R.string.disarm_error);
        if (SessionManager.isPartitionArmed(SessionManager.getPartitionById(partitionId)) ||
                bypassEnabled) {
            panelView.showDisarmingProgress();
            applyArmState(armState, true);
            return false;
        }
        if (SessionManager.supportsDirectCommands()) {
            panelView.sendSecurityCommand(-1);
        } else {
            onArmDisarmCommand(-1, -1);
        }
        return true;
    }

    /**
     * Commands 32, 13 and 14 fall through to handleArmDisarmFailure with the error's result code,
     * except that 32 handles -4106 itself; 13 and 14 first set armState to 1000 or 1002, so any
     * forced redraw there shows away or disarmed. 1009, 1015 and 15 are handled here, and other
     * commands are ignored.
     */
    @Override
    public final void onErrorCase(int command, ApiFailedException error) {
        int resultCode;
        String TAG2 = TAG;
        Logger2.debug(TAG, "on handleErrorCases");
        if (command == 32) {
            Logger2.debug(TAG2, "CHECK_SECURITY_PANEL_LASTCOMMANDSTATE");
            resultCode = error.resultCode;
            if (resultCode == -4106) {
                Logger2.debug(TAG2, "INVALID_USER_CODE");
                ThermostatView menuBehavior = panelView;
                menuBehavior.showErrorMessage(menuBehavior.getContext3().getString(R.string.msg_invalid_user_code));
                applyArmState(armState, true);
                return;
            }
        } else {
            if (command == 1009) {
                int lockResultCode = error.resultCode;
                if (lockResultCode == -4106) {
                    ThermostatView menuBehavior = panelView;
                    menuBehavior.showErrorMessage(menuBehavior.getContext3().getString(R.string.msg_invalid_user_code));
                    return;
                } else if (lockResultCode == 4501) {
                    return;
                } else {
                    ThermostatView menuBehavior = panelView;
                    menuBehavior.showErrorMessage(error.errorMessage);
                    return;
                }
            } else if (command == 1015) {
                // Strips minus, plus, dot, caret, colon, comma and digits before display, so "Lock
                // failed: -12." becomes "Lock failed ".
                String cleanedMessage = error.errorMessage == null ? null : error.errorMessage
                        .replaceAll("[-+.^:,\\d]", "");
                int sessionState = SessionManager.sessionState;
                if (cleanedMessage != null) {
                    panelView.showErrorMessage(cleanedMessage);
                }
                // The lock view is redrawn from its lock info even when there was no message to
                // show.
                updateLockState(progressView.getAutomationLockInfo2());
                return;
            } else {
                switch (command) {
                    case 13:
                        Logger2.debug(TAG2, "DO_ARM_PANEL");
                        armState = 1000;
                        break;
                    case 14:
                        Logger2.debug(TAG2, "DO_DISARM_PANEL");
                        armState = 1002;
                        break;
                    case 15:
                        Logger2.debug(TAG2, "GET_PANEL_ARM_STATUS");
                        if (panelView.shouldShowError()) {
                            String message = error.errorMessage;
                            if (message != null) {
                                int statusCode = error.resultCode;
                                // Status errors 4500 and 4501 are never shown; others appear only
                                // when panelView asks for errors and a message exists, and the
                                // current state is force-redrawn in every case.
                                if (statusCode != 4500 && statusCode != 4501) {
                                    panelView.showErrorMessage(message);
                                }
                            }
                        }
                        applyArmState(armState, true);
                        return;
                    default:
                        return;
                }
                resultCode = error.resultCode;
            }
        }
        handleArmDisarmFailure(command, resultCode, error.errorMessage);
    }

    /**
     * -4502 redraws and then opens the sensor list when isCalPanel is true, or the keypad
     * otherwise; -4114 shows one of two unable-to-perform texts; -4106 shows the invalid-code
     * dialog; 4500 only records the command's target state and 4501 does nothing; any other code
     * shows the message if present. The -4114, -4106 and other-code paths end with a forced redraw
     * of armState.
     */
    public final void handleArmDisarmFailure(int command, int resultCode, String message) {
        String TAG2 = TAG;
        Logger2.debug(TAG, "handleArmDisarmFailure::error code is::" + resultCode +
                " errorMessage: " + message);
        if (resultCode != -4502) {
            if (resultCode != -4114) {
                if (resultCode != -4106) {
                    if (resultCode == 4500) {
                        LogMessages.logNumber("errorCode =", resultCode, TAG2);
                        if (command == 13) {
                            armState = 1000;
                            return;
                        } else if (command != 14) {
                            return;
                        } else {
                            armState = 1002;
                            return;
                        }
                    } else if (resultCode == 4501) {
                        Logger2.debug(TAG2, "COMMAND_STILL_EXECUTING");
                        return;
                    } else {
                        LogMessages.logNumber("CANCEL_COMMAND removed default of handlrmDisarmFailure", resultCode, TAG2);
                        if (message != null) {
                            panelView.showErrorMessage(message);
                        }
                    }
                } else {
                    // Only arm (13) and disarm (14) replace the dialog title; any other command
                    // keeps the title set by the last entry point.
                    if (command == 13) {
                        errorMessage = panelView.getContext3().getString(R.string.arm_Error);
                    } else if (command == 14) {
                        errorMessage = panelView.getContext3().getString(R.string.disarm_error);
                    }
                    ThermostatView menuBehavior = panelView;
                    menuBehavior.showErrorDialog(errorMessage, menuBehavior.getContext3().getString(R.string.msg_invalid_user_code));
                }
            } else {
                ThermostatView menuBehavior = panelView;
                if (AppUtils.useExtendedErrorText()) {
                    menuBehavior.showErrorMessage(menuBehavior.getContext3().getString(R.string.msg_we_are_unable_to_perform_your));
                } else {
                    menuBehavior.showErrorMessage(menuBehavior.getContext3().getString(R.string.msg_we_are_unable_to_perform));
                }
            }
        } else {
            Logger2.debug(TAG2, "CANCEL_COMMAND removed COMMAND_FAIL_LAUNCH_KEYPAD_RESULT_CODE");
            applyArmState(armState, true);
            if (SessionManager.isCalPanel()) {
                UIUtils.openSensorList(panelView.getContext3(), true, "-1",
                        99);
                return;
            } else {
                UIUtils.openKeyPad(panelView.getContext3());
                return;
            }
        }
        applyArmState(armState, true);
    }

    /**
     * Sets the arm error title, then sends command 1 directly when direct commands are supported,
     * else through onArmDisarmCommand with state -1; onArmStay and onArmNight do the same with 0
     * and 4.
     */
    @Override
    public final void onArmAway() {
        errorMessage = panelView.getContext3().getString(R.string.arm_Error);
        if (SessionManager.supportsDirectCommands()) {
            panelView.sendSecurityCommand(1);
        } else {
            onArmDisarmCommand(1, -1);
        }
    }

    /**
     * When armState is 1003 or 1002, the lock view is refreshed and offered a retry instead of
     * unlocking; otherwise lock state 0 is requested.
     */
    @Override
    public final void onUnlocking() {
        boolean armedOrDisarming;
        if (armState != 1003 &&
                armState != 1002) {
            armedOrDisarming = false;
        } else {
            armedOrDisarming = true;
        }
        if (armedOrDisarming) {
            progressView.refreshView();
            progressView.showRetry();
            return;
        }
        progressView.showMessage(progressView.getContext2().getString(R.string.unlocking));
        lockDevice(0);
    }

    /**
     * Asks for the automation device's status, delivered to the lock view's callback.
     */
    @Override
    public final void onLockStatusRequested() {
        AutomationDeviceRequest data = new AutomationDeviceRequest(SessionManager.getAutomationDeviceId());
        SubscriptionManager.INSTANCE.makeRequest(data, AutomationApiDispatcher.getInstance(), progressView.getCallback());
    }

    /**
     * Flips lock state 0 to 1 and 1 to 0, keeps any other value, stores it in the lock info and
     * redraws from it without sending a request.
     */
    @Override
    public final void onLockToggle() {
        AutomationLockInfo automationLockInfo = progressView.getAutomationLockInfo2();
        int lockState2 = progressView.getAutomationLockInfo2().getLockState();
        if (lockState2 != 0) {
             if (lockState2 == 1) {
                lockState2 = 0;
            }
        } else {
            lockState2 = 1;
        }
        automationLockInfo.setLockState(lockState2);
        updateLockState(progressView.getAutomationLockInfo2());
    }

    @Override
    public final void onArmNight() {
        errorMessage = panelView.getContext3().getString(R.string.arm_Error);
        if (SessionManager.supportsDirectCommands()) {
            panelView.sendSecurityCommand(4);
        } else {
            onArmDisarmCommand(4, -1);
        }
    }

    /**
     * Sends nothing unless the current location has a device of class 3; the request lists only
     * deviceId, with device type 1.
     */
    @Override
    public final void onDeviceStatusRequested(long deviceId) {
        Location currentLocation = SessionManager.getCurrentLocation();
        if (currentLocation != null && currentLocation.getDeviceFromDeviceClass(3) != null) {
            DeviceTypeIdInfo deviceTypeIdInfo = new DeviceTypeIdInfo();
            deviceTypeIdInfo.setDeviceID(deviceId);
            deviceTypeIdInfo.setDeviceType(1);
            ArrayList deviceInfos = new ArrayList();
            deviceInfos.add(deviceTypeIdInfo);
            SubscriptionManager.INSTANCE.makeRequest(
                    new GetDeviceStatusRequest(currentLocation.getLocationID(), deviceInfos),
                    AutomationApiDispatcher.getInstance(), progressView.getCallback());
        }
    }

    @Override
    public final void onArmStay() {
        errorMessage = panelView.getContext3().getString(R.string.arm_Error);
        if (SessionManager.supportsDirectCommands()) {
            panelView.sendSecurityCommand(0);
        } else {
            onArmDisarmCommand(0, -1);
        }
    }

    /**
     * Ignores null. A lock status other than 0 or 3 shows an error for lock state 1 and hides the
     * spinner otherwise, unless the device type is supported and the location's updated flag is
     * true; in that case, and for statuses 0 and 3, lock states 1 and 101 show progress, 0 and 100
     * hide it, and other states change nothing.
     */
    @Override
    public final void updateLockState(AutomationLockInfo automationLockInfo) {
        boolean statusIdle;
        if (automationLockInfo != null) {
            if (automationLockInfo.getLockStatus() == 0) {
                statusIdle = true;
            } else {
                statusIdle = false;
            }
            if (!statusIdle && automationLockInfo.getLockStatus() != 3 &&
                    (!Logger2.isDeviceTypeSupported(automationLockInfo.getDeviceType()) ||
                            CommonCache.getInstance().updatedFlags == null ||
                            !Boolean.TRUE.equals(CommonCache.getInstance().updatedFlags.get(
                                    SessionManager.getLocationId())))) {
                if (1 == automationLockInfo.getLockState()) {
                    progressView.showError();
                } else {
                    progressView.hideSpinner();
                }
            } else {
                int lockState = automationLockInfo.getLockState();
                if (lockState != 0) {
                    if (lockState == 1) {
                        progressView.showProgress();
                        return;
                    }
                    if (lockState != 100) {
                        if (lockState != 101) {
                            return;
                        }
                        progressView.showProgress();
                        return;
                    }
                }
                progressView.hideProgress();
            }
        }
    }

    /**
     * Command -1 sends a disarm request and 0, 1 or 4 an arm request, both carrying partitionId
     * and handed to PartitionSyncManager; other commands are only logged.
     * panelView.updateArmingState receives the command before this check, and for accepted
     * commands state is unboxed, so it must not be null.
     */
    @Override
    public final void onArmDisarmCommand(int command, Integer state) {
        Logger2.info(TAG, SoapParameters.concat("Security Code is ", command));
        panelView.updateArmingState(command);
        if (command != -1) {
            if (command != 0 && command != 1 && command != 4) {
                Logger2.info(TAG, "No Action Taken");
                return;
            }
            Logger2.info(TAG, "make Arm request");
            long locationId = SessionManager.getLocationId();
            long timestamp = SessionManager.getTimestamp();
            int stateValue = state;
            HistoryRequest armRequest = new HistoryRequest(locationId, command, stateValue, partitionId, timestamp);
            if (PartitionSyncManager.getInstance() != null) {
                PartitionSyncManager.getInstance().notifyUserChange(armRequest, false);
                return;
            }
        } else {
            Logger2.info(TAG, "make disarm request");
            long locationId = SessionManager.getLocationId();
            long timestamp = SessionManager.getTimestamp();
            int stateValue = state;
            NotificationRequest disarmRequest = new NotificationRequest(stateValue, locationId, timestamp, partitionId);
            if (PartitionSyncManager.getInstance() != null) {
                PartitionSyncManager.getInstance().notifyUserChange(disarmRequest, false);
                return;
            }
        }
        // Reached only when PartitionSyncManager has no instance, in which case the built request
        // is not sent.
        Logger2.debug(TAG, "PartitionSyncManager instance is null");
    }

    /**
     * -1001 and -2001 go unchanged to callbackHandler, which forces a redraw of armState. Any
     * other code is cached in CommonCache; from a status response it is converted with
     * toMessageCode and posted to handler, otherwise the zones are stored first and
     * updateSecurityOnChange posts the same converted code. armingState is unboxed in the
     * comparisons, so it must not be null.
     */
    public final void handleArmingState(Integer armingState, ArrayList<ZoneInfo> zones, boolean fromStatusResponse) {
        Handler handler2;
        Integer messageCode = armingState;
        if (messageCode != -1001 &&
                messageCode != -2001) {
            CommonCache.getInstance().armingState = messageCode;
            if (!fromStatusResponse) {
                Logger2.debug(TAG, "arming state " + messageCode);
                zoneList = zones;
                updateSecurityOnChange();
                Logger2.debug(TAG, "called from onDataReceived GET PANEL ARM STATUS");
                return;
            }
            handler2 = handler;
            messageCode = Integer.valueOf(SessionManager.toMessageCode(messageCode.intValue()));
        } else {
            Logger2.debug(TAG, "when signal R error code encountered");
            handler2 = callbackHandler;
        }
        handler2.sendEmptyMessage(messageCode);
    }

    /**
     * Posts the cached CommonCache arming code, converted by toMessageCode, to handler; zone
     * updates, API key 1009 and non-status arming changes redraw through this.
     */
    public final void updateSecurityOnChange() {
        Logger2.debug(TAG, "updateSecurityOnChange");
        handler.sendEmptyMessage(SessionManager.toMessageCode(CommonCache.getInstance().armingState));
    }
}
