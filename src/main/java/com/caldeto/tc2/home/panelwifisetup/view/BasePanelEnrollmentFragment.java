/*
 * Base fragment for the panel enrollment steps: it drives the panel's provisioning over BLE and
 * the cloud registration that follows it. BLE read results arrive in onDataReceived, are decrypted
 * with the stored AES key, and become handler messages or further characteristic reads, while a
 * 90-second timer bounds the cloud-connection polling. Activation results come back through
 * onCompleted and the error callbacks. When the fragment is not visible, those results are parked
 * in pendingResponse or pendingError and replayed by handleBackgroundState on start or resume.
 * registrationState tracks the current step: it decides which progress text is restored and
 * whether the activation check may restart.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import base.BaseFragment2;
import app.ble.callback.BleListener;
import ble.pairing.BlePairingController;
import app.ble2.BleUuids;
import app.util.DiyBleUtil;
import app.camera.callbacks.CameraRequestHandler;
import logging.Logger2;
import app.view.BaseView;
import automation.CameraRemovePresenter;
import app.partner.NameRequest;
import app.response.IndexResponse;
import app.session2.SessionProvider;
import settings.AppSettings;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import util.ViewFinder;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BasePanelEnrollmentFragment extends BaseFragment2 implements BleListener, SessionProvider {
    /**
     * Threshold for apiCount: a key-83 result that leaves the count at or below this value ends
     * the activation check with the timeout dialog.
     */
    public static final int ZERO_CODE = 0;
    public final String TAG = BasePanelEnrollmentFragment.class.getSimpleName();
    /** The base class's log tag, under the name the steps log with. */
    public final String baseTag = TAG;
    public Handler handler;
    public Timer timer;
    /**
     * Set by CloudConnectTimeoutTask when the 90-second timer fires; while it is true, status
     * replies stop issuing new reads, so the poll loop ends. startCloudConnection sets it back to
     * false.
     */
    public boolean timedOut = false;
    /**
     * Remaining activation-status results allowed: startActivationStatusCheck sets it to 10, and
     * each key-83 result decrements it.
     */
    public int apiCount;
    /**
     * Subscription key saved with pendingError, so the deferred error is replayed for the right
     * request.
     */
    public int pendingSubscriptionKey;
    /**
     * Handler message code to send, with savedBundle, on the next onStart or resume; -1 means
     * none, and handleBackgroundState resets it to -1 after sending.
     */
    public int pendingBackgroundAction = -1;
    public Bundle savedBundle;
    /**
     * Last result received while the fragment was not visible; handleBackgroundState replays it
     * once when registrationState is -1.
     */
    public BaseResponseModel pendingResponse = null;
    public boolean pendingError = false;
    /**
     * Current step: -1 initially and after any final result, error or dialog; 2 after the network
     * list or a '02' Wi-Fi status; 4 after a '00' Wi-Fi status; 5 once cloud polling starts; 6
     * during the activation check. Values 0, 1 and 3 are only read, in handleBackgroundState.
     */
    public int registrationState = -1;
    /**
     * Used for removePartnerCamera from the confirmation dialogs and returned by getPresenter.
     */
    public CameraRemovePresenter presenter;
    /** The values handed on to the next steps (the flow's state), under the name this step uses. */
    public Bundle arguments = state;

    @Override
    public void markBackPressed() {
        super.markBackPressed();
        // Also called after the key-76 removal completes, so that exit is flagged as a back press
        // too.
        arguments.putBoolean("is_from_backpress", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

    public final void startCloudConnection() {
        Logger2.debug(TAG, "startCloudConnection");
        showProgress(getString(R.string.setting_up_camera));
        FileLogger.log("Garmetra - Provisoning Invoked");
        timer = new Timer();
        // Cleared before the first read so that status replies keep re-polling; after 90,000 ms
        // the task sets it, which stops the loop and posts message 4.
        timedOut = false;
        timer.schedule(new CloudConnectTimeoutTask(this), 90 * 1000);
        // onDataReceived type 16 repeats this read on status 00 or an unknown code until timedOut
        // is set.
        readCloudConnectStatus();
        // handleBackgroundState maps state 5 to the setting-up progress text.
        registrationState = 5;
    }

    /** Finalizes the panel's registration: polls its activation status (startActivationStatusCheck). */
    public final void startFinalizing() {
        startActivationStatusCheck();
    }

    public final void startActivationStatusCheck() {
        // Guards against restarting while already in state 6, which would reset apiCount; in that
        // state onResume re-sends the request itself.
        if (registrationState != 6) {
            registrationState = 6;
            // Allows ten key-83 results before the timeout dialog; for example, ten replies whose
            // status is neither 3 nor negative bring the count to 0.
            apiCount = 10;
            showProgress(getString(R.string.msg_finalizing_registration_this));
            ViewFinder.getInstance();
            sendRequest(new NameRequest(null), CameraRequestHandler.getInstance());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        handleBackgroundState();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Also reached from onResume. Pending values are cleared when replayed, so a second pass
        // only re-shows the progress text.
        handleBackgroundState();
    }

    /**
     * A queued handler action takes priority and is sent on its own. Otherwise, state -1 replays a
     * deferred error or a deferred response, or shows the cancelling text while subscribed to key
     * 76. States 0 and 1, 3 and 4, and 5 re-show their progress text; any other state shows
     * nothing. For example, state 4 shows the connecting-to-server text.
     */
    public final void handleBackgroundState() {
        int messageResId;
        Logger2.debug(TAG, "onBackgroundHandle");
        if (pendingBackgroundAction != -1) {
            sendHandlerMessage(pendingBackgroundAction, savedBundle);
            pendingBackgroundAction = -1;
        } else {
            switch (registrationState) {
                case -1:
                    // The error is checked first, so if both are pending only the error is
                    // replayed on this pass, and the response waits for the next one.
                    if (pendingError) {
                        onCompletedWithError(pendingSubscriptionKey, null);
                        pendingError = false;
                        return;
                    }
                    if (pendingResponse != null) {
                        onCompleted(pendingResponse);
                        pendingResponse = null;
                        return;
                    }
                    if (SubscriptionManager.INSTANCE.hasSubscribed(76, this)) {
                        messageResId = R.string.cancelling_registration;
                        break;
                    } else {
                        return;
                    }
                case 0:
                case 1:
                    messageResId = R.string.fetching_wifi_list;
                    break;
                case 3:
                case 4:
                    messageResId = R.string.connecting_to_server;
                    break;
                case 5:
                    messageResId = R.string.setting_up_camera;
                    break;
                default:
                    return;
            }
            showProgress(getString(messageResId));
        }
    }

    /**
     * Without a bundle, only the code is sent as an empty message; otherwise the bundle rides on a
     * new Message. handler must be assigned before any call. The timeout task calls this from the
     * Timer's thread, and posting through the Handler carries the code to the handler's own
     * thread.
     */
    public final void sendHandlerMessage(int messageWizard, Bundle data) {
        if (data == null) {
            handler.sendEmptyMessage(messageWizard);
        } else {
            Message message = new Message();
            message.what = messageWizard;
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    @Override
    public void onCompleted(BaseResponseModel baseResponseModel) {
        Logger2.debug(TAG, "onCompleted: " + baseResponseModel.getApiKey());
        switch (baseResponseModel.getApiKey()) {
            case 83:
                apiCount--;
                IndexResponse cameraResponse = (IndexResponse) baseResponseModel;
                if (cameraResponse.activationStatus == 3) {
                    // Each final outcome first clears the registration and returns to state -1, so
                    // handleBackgroundState can replay this result if the fragment is hidden.
                    resetRegistrationState();
                    registrationState = -1;
                    if (getIsVisible()) {
                        hideProgress();
                        navigateTo("PANEL_SETUP_WIFI_SUCCESS");
                        return;
                    } else {
                        Logger2.debug(TAG, "cameraResponse.isCameraActive() true getIsVisible false");
                    }
                } else if (cameraResponse.activationStatus < 0) {
                    resetRegistrationState();
                    registrationState = -1;
                    if (getIsVisible()) {
                        hideProgress();
                        Logger2.debug(TAG, "cameraResponse.isCameraFailedToActivation() true showRegistrationError");
                        showRegistrationError();
                        return;
                    } else {
                        Logger2.debug(TAG, "cameraResponse.isCameraFailedToActivation()true  getIsVisible false");
                    }
                } else if (apiCount <= ZERO_CODE) {
                    resetRegistrationState();
                    registrationState = -1;
                    if (getIsVisible()) {
                        hideProgress();
                        Logger2.debug(TAG, "mApiCount == 0 calling showRegistrationTimeoutError");
                        Logger2.debug(TAG, "showRegistrationTimeoutError");
                        showConfirmationDialog(getString(R.string.registration_error),
                                getString(R.string.msg_the_registration_of), false);

                        // Camera Installation Registration  Failure occuring
                        AppHelper.tagEventSingle(getContext(), "Registration Failure occurrence", "Video",
                                "install registration failure");
                        return;
                    } else {
                        Logger2.debug(TAG, "mApiCount == 0 false getIsVisible");
                    }
                } else {
                    return;
                }
                // Reached only when a final outcome arrived while the fragment was hidden; the
                // result is kept for handleBackgroundState, which passes it to onCompleted again.
                pendingResponse = baseResponseModel;
                return;
            case 76:
                if (getIsVisible()) {
                    hideProgress();
                    Logger2.debug(TAG, "disconnectBluetoothPairing");
                    BlePairingController.INSTANCE.reset();
                    markBackPressed();
                    return;
                }
                // Kept for replay, but unlike key 83 the state is not changed here, so the replay
                // only happens if registrationState is already -1.
                pendingResponse = baseResponseModel;
                return;
            default:
                return;
        }
    }

    @Override
    public void onCompletedWithError(int subscriptionKey, ApiFailedException exception) {
        Logger2.debug(TAG, "onCompletedWithError subscriptionKey: " + subscriptionKey + " getIsVisible: " + getIsVisible());
        if (getIsVisible()) {
            hideProgress();
            switch (subscriptionKey) {
                case 83:
                    Logger2.debug(TAG, "onCompletedWithError GET_PARTNER_CAMERA_ACTIVATION_STATUS showRegistrationError");
                    resetRegistrationState();
                    registrationState = -1;
                    showRegistrationError();
                    return;
                case 76:
                    Logger2.debug(TAG, "onCompletedWithError REMOVE_PARTNER_CAMERA showAPIFailureDialog");
                    showApiFailureDialog();
                    return;
                default:
                    return;
            }
        }
        pendingError = true;
        pendingSubscriptionKey = subscriptionKey;
    }

    @Override
    public final boolean onError2(int subscriptionKey, Exception exception) {
        Logger2.debug(TAG, "onError subscriptionKey: " + subscriptionKey);
        if (getIsVisible()) {
            hideProgress();
            switch (subscriptionKey) {
                case 83:
                    Logger2.debug(TAG, "onError GET_PARTNER_CAMERA_ACTIVATION_STATUS: showRegistrationError");
                    resetRegistrationState();
                    registrationState = -1;
                    if (!super.onError2(subscriptionKey, exception)) {
                        showRegistrationError();
                        break;
                    }
                    break;
                case 76:
                    Logger2.debug(TAG, "onError REMOVE_PARTNER_CAMERA: showAPIFailureDialog");
                    if (!super.onError2(subscriptionKey, exception)) {
                        showApiFailureDialog();
                        break;
                    }
                    break;
            }
        } else {
            pendingError = true;
            pendingSubscriptionKey = subscriptionKey;
        }
        return true;
    }

    @Override
    public final void onDataReceived(byte[] data, int dataType) {
        int deviceCloudState;
        int deviceWifiState;
        switch (dataType) {
            case 2: // the scan command is written: the panel's network list is read
                BlePairingController.INSTANCE.readCharacteristic(BleUuids.UUID_B821);
                return;
            case 14:
                Logger2.debug(TAG, ": onBleAvailableNetworkList");
                try {
                    // The decrypted list goes to the handler as message 5 under wifi_list. A
                    // decrypt or parse failure is only logged, so no message is sent and the state
                    // stays as it was.
                    ArrayList<Network> networks = DiyBleUtil.parseNetworks(DiyBleUtil.decryptAes(
                            AppSettings.getInstance().aesKey, data));
                    Bundle networkBundle = new Bundle();
                    networkBundle.putParcelableArrayList("wifi_list", networks);
                    sendHandlerMessage(5, networkBundle);
                    registrationState = 2;
                    return;
                } catch (Exception e) {
                    Logger2.error(TAG, "onBleReadEvent: Decrypt Network List : " + e.getMessage());
                    return;
                }
            case 15:
                Logger2.debug(TAG, "onBleReadEvent: DeviceWiFiStatusReadEvent");
                try {
                    String status = ViewFinder.decodeStatus(DiyBleUtil.decryptAes(
                            AppSettings.getInstance().aesKey, data));
                    Logger2.debug(TAG, "onBleReadEvent: wifi state: " + status);
                    // Map the panel's Wi-Fi status code to the next step
                    switch (status) {
                        case "00":
                            deviceWifiState = 1;
                            break;
                        case "01":
                            deviceWifiState = 0;
                            break;
                        case "02":
                            deviceWifiState = 2;
                            break;
                        default:
                            deviceWifiState = -1;
                            break;
                    }
                    // Status 02 ends the timer and posts message 2, and 01 ends it and posts
                    // message 0. 00 reads again and moves to state 4 unless the timeout has fired.
                    // An unknown code does nothing.
                    switch (deviceWifiState) {
                        case 2:
                            cancelTimeoutTimer();
                            sendHandlerMessage(2, null);
                            registrationState = 2;
                            return;
                        case 0:
                            cancelTimeoutTimer();
                            sendHandlerMessage(0, null);
                            return;
                        case 1:
                            if (!timedOut) {
                                Logger2.debug(TAG, "readWIFIState");
                                BlePairingController.INSTANCE.readCharacteristic(BleUuids.UUID_B811);
                                registrationState = 4;
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Exception e2) {
                    // A failure to decrypt or decode ends the timer and posts message 1.
                    cancelTimeoutTimer();
                    sendHandlerMessage(1, null);
                    Logger2.debug(TAG, "onBleReadEvent: " + e2.getMessage());
                    return;
                }
            case 16:
                Logger2.debug(TAG, "onBleReadEvent: DeviceCloudStatusReadEvent");
                try {
                    String status = ViewFinder.decodeStatus(DiyBleUtil.decryptAes(
                            AppSettings.getInstance().aesKey, data));
                    Logger2.debug(TAG, "onBleReadEvent: DeviceCloudStatusReadEvent cloud state: " + status);
                    // Map the panel's cloud status code to the next step
                    switch (status) {
                        case "00":
                            deviceCloudState = 0;
                            break;
                        case "01":
                            deviceCloudState = 1;
                            break;
                        case "03":
                            deviceCloudState = 3;
                            break;
                        case "04":
                            deviceCloudState = 4;
                            break;
                        case "05":
                            deviceCloudState = 2;
                            break;
                        case "06":
                            deviceCloudState = 5;
                            break;
                        default:
                            deviceCloudState = -1;
                            break;
                    }
                    // Code 00 and any unknown value keep polling until timedOut. 01 and 05 end the
                    // timer and post message 3 after 10,000 ms. 03, 04 and 06 end the timer and
                    // post message 4, the code the timeout task uses. For example, '05' maps to 2
                    // and takes the delayed path.
                    switch (deviceCloudState) {
                        case 0:
                            if (!timedOut) {
                                readCloudConnectStatus();
                                return;
                            }
                            return;
                        case 1:
                        case 2:
                            cancelTimeoutTimer();
                            handler.sendEmptyMessageDelayed(3, 10 * 1000);
                            return;
                        case 3:
                        case 4:
                        case 5:
                            FileLogger.log("Garmetra - Provisioning Failed");
                            cancelTimeoutTimer();
                            sendHandlerMessage(4, null);
                            return;
                        default:
                            Logger2.debug(TAG, "Inside default:");
                            if (!timedOut) {
                                readCloudConnectStatus();
                                return;
                            }
                            return;
                    }
                } catch (Exception e3) {
                    // A decrypt or decode failure is treated like a reported failure: message 4.
                    cancelTimeoutTimer();
                    Logger2.error(TAG, "onBleReadEvent: " + e3.getMessage());
                    sendHandlerMessage(4, null);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * timer is null until startCloudConnection runs; cancel stops the pending timeout, and purge
     * drops the cancelled task from the queue.
     */
    private void cancelTimeoutTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public void onCancelRegistration(int registrationStatus) {
        if (registrationStatus == 76) {
            showProgress(getString(R.string.cancelling_registration));
        }
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final void showConfirmationDialog(String title, String description, final boolean isRetry) {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        registrationState = -1;
        confirmationDialogFragment.setContent(title, description, getString(R.string.ok),
                isRetry ? getString(R.string.cancel) : null, new ConfirmationDialogFragment.OkCancelListener() {

                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        dialog.dismiss();
                        presenter.removePartnerCamera();
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        dialog.dismiss();
                        if (!isRetry) {
                            presenter.removePartnerCamera();
                        }
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                });
        confirmationDialogFragment.setCancelable(false);
        confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public final void onStatusChanged(int status) {

    }

    @Override
    public final void onDevicesFound(List<BleDevice> deviceList) {

    }

    @Override
    public final void onError(int errorCode) {

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops a pending timeout so that message 4 is not posted after the view is destroyed.
        cancelTimeoutTimer();
        hideProgress();
    }

    @Override
    public final void onDisconnected() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered as the pairing controller's pairingView only between onResume and onPause.
        BlePairingController.INSTANCE.pairingView = this;
        // In state 6, the activation request is sent again, this time with the name from
        // AppSettings.
        if (registrationState == 6) {
            String message = getString(R.string.msg_finalizing_registration_this);
            showProgress(message);
            AppSettings currentSettings = AppSettings.getInstance();
            sendRequest(new NameRequest(currentSettings.name), CameraRequestHandler.getInstance());
        }
        onPostResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        BlePairingController.INSTANCE.pairingView = null;
    }

    /**
     * Like the two error helpers below, shows a non-retry dialog, so OK or cancel removes the
     * partner camera, and records a failure event through AppHelper.
     */
    public final void showSetupError() {
        Logger2.debug(TAG, "showSetupError");
        showConfirmationDialog(getString(R.string.setup_error), getString(R.string.msg_your_panel_failed), false);
        // Camera Installation Setup Failure occuring
        AppHelper.tagEventSingle(getContext(), "Setup Failure occurrence", "Video", "install connection failure");
    }

    public final void showRegistrationError() {
        Logger2.debug(TAG, "showRegistrationError");
        showConfirmationDialog(getString(R.string.registration_error),
                getString(R.string.msg_we_failed_to_register_your), false);
        // Camera Installation Registration Failure occuring
        AppHelper.tagEventSingle(getContext(), "Registration Failure occurrence", "Video",
                "install registration failure");
    }

    public final void showConnectionError() {
        Logger2.debug(TAG, "showConnectionError");
        showConfirmationDialog(getString(R.string.connection_error_camel),
                getString(R.string.msg_we_failed_to_connect), false);
        // Camera Installation Connection Failure occuring
        AppHelper.tagEventSingle(getContext(), "Connection Failure occurrence", "Video", "install connection failure");
    }

    /**
     * Both buttons of the reset failure dialog lead to PANEL_CONNECTIVITY_INSTRUCTION. Cancel also
     * dismisses the dialog and marks a back press first, while OK navigates without dismissing
     * here.
     */
    public final void showApiFailureDialog() {
        ConfirmationDialogFragment confirmDialog = androidx.activity.SoapRequests.logAndNewDialog(TAG,
                "showAPIFailureDialog");
        confirmDialog.setContent(getString(R.string.reset_camera_error),
                getString(R.string.msg_we_failed_to_reset), getString(R.string.ok),
                null, new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public void onCancelled(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        markBackPressed();
                        navigateTo("PANEL_CONNECTIVITY_INSTRUCTION");
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialogInterface) {
                        navigateTo("PANEL_CONNECTIVITY_INSTRUCTION");
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                });
        confirmDialog.setCancelable(false);
        confirmDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * Callers are startCloudConnection and the type-16 poll loop in onDataReceived.
     */
    public final void readCloudConnectStatus() {
        Logger2.debug(TAG, "readCloudConnectStatus");
        BlePairingController.INSTANCE.readCharacteristic(BleUuids.UUID_B812);
    }

    @Override
    public SubscriptionCallback getSession() {
        return null;
    }
}
