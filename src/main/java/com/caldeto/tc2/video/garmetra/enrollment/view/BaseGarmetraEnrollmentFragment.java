/*
 * Runs a camera enrollment in steps. Over BLE it fetches the camera's Wi-Fi list, sends the chosen
 * network, and polls the Wi-Fi state and then the cloud state, and over the server API it polls
 * the activation status. BLE answers arrive in eventListener, which moves enrollmentState forward
 * and posts outcome codes to handler through sendStateMessage. Server answers arrive in
 * onApiResponse, onError and onCompletedWithError, which end the flow with a dialog or a screen
 * change. A hidden fragment records outcomes in the pending fields, and handlePendingActions
 * replays them from onStart and onResume. The Wi-Fi and cloud steps each arm a timeoutTimer, which
 * onPause stops and onResume arms again.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AppHelper;
import base.BaseFragment2;
import app.ble.callback.BleEventListener;
import app.ble.scan.ScanResult2;
import app.camera.callbacks.CameraRequestHandler;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;
import app.util.DiyBleUtil;
import diyble.DiyBleManager;
import app.camera.data.CameraData;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.view.BaseView;
import app.camera.CameraPresenter;
import app.partner.NameRequest;
import app.response.IndexResponse;
import settings.AppSettings;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Garmetra camera enrollment over BLE, then cloud provisioning, then polling of the activation
 * status. enrollmentState marks the step: -1 idle or ended, 0 and 1 wifi list, 2 list shown or
 * wrong password, 3 and 4 joining wifi, 5 cloud connect, 6 finalizing. Results that arrive while
 * hidden are stored and replayed on return.
 */
public class BaseGarmetraEnrollmentFragment extends BaseFragment2 implements CameraData {

    /**
     * Built from the literal class, so subclass instances also log under this base class's simple
     * name.
     */
    public final String TAG = BaseGarmetraEnrollmentFragment.class.getSimpleName();

    /** TAG under the name the enrollment steps log with. */
    public final String baseLogTag = TAG;

    /** Set by a step before it asks for the activation status (state 1, check type 2). */
    public int activationCheckState;
    public int activationCheckType;

    /**
     * Null when no timeout is armed. onResume takes a non-null, cancelled timer as the sign that a
     * stopped step timeout must be armed again.
     */
    public Timer timeoutTimer;

    /**
     * Receives every outcome code, from sendStateMessage, from the delayed cloud message and from
     * the handlePendingActions replay. It must be set before any BLE answer or replay arrives,
     * because each of these uses it without a null check.
     */
    public Handler handler;

    /**
     * connectToWifi and startCloudConnection set it back to false. While it is true, repeated
     * status reads stop and onResume does not re-arm the timeout.
     */
    public boolean cancelled = false;

    /**
     * Only -1 lets handlePendingActions replay a stored error or response.
     */
    public int enrollmentState = -1; // current step of the Garmetra enrollment flow

    /**
     * A handler code waiting for the next onStart or onResume, where -1 means none. It is sent
     * before any other pending item, and that call then returns at once.
     */
    public int pendingWhat = -1;

    /**
     * The Bundle sent with pendingWhat. When it is null, the code is sent as an empty message.
     */
    public Bundle pendingData;

    /**
     * An API answer that arrived while hidden. It is fed back through onApiResponse once the
     * fragment shows again with enrollmentState at -1.
     */
    public BaseResponseModel pendingResponse = null;

    /**
     * Set when an API error arrives while hidden. It is replayed as onCompletedWithError with a
     * null exception, so only pendingSubscriptionKey decides which dialog appears.
     */
    public boolean pendingError = false;

    /**
     * Tells eventListener which command a set-status acknowledgement (result count 2) belongs to.
     * It is true from connectToWifi until the Wi-Fi state is wrong password or unreadable, or the
     * cloud step fails.
     */
    public boolean wifiConnecting = false;

    /**
     * Returned by getPresenter and used by the error dialogs to remove the partner camera.
     */
    public CameraPresenter presenter;

    /**
     * The API key that goes with pendingError.
     */
    public int pendingSubscriptionKey;

    /**
     * The number of activation answers still allowed: finalizeRegistration sets it to 10, and each
     * answer for key 83 takes one off.
     */
    public int apiCount;
    /**
     * Counts answers with a negative index. The third such answer ends registration with an error.
     */
    public int failureCount;


    @Override
    public SubscriptionCallback getCallback() {
        return this;
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public void onApiResponse(BaseResponseModel baseResponseModel) {
        Logger2.debug(TAG, "onCompleted: " + baseResponseModel.getApiKey());
        switch (baseResponseModel.getApiKey()) {
            case 83: // GET_PARTNER_CAMERA_ACTIVATION_STATUS
                apiCount--;
                Logger2.debug(TAG, "mApiCount value== " + apiCount);
                IndexResponse cameraResponse = (IndexResponse) baseResponseModel;
                // Counted before the checks below, so the answer that brings failureCount to 3
                // takes the failure branch at once.
                if (cameraResponse.index < 0) {
                    failureCount++;
                }
                Logger2.debug(TAG, "GET_PARTNER_CAMERA_ACTIVATION_STATUS activation status value== " + cameraResponse.index);
                // Index 3 ends polling with success, whatever the counts are.
                if (cameraResponse.index == 3) {
                    cancelPendingRequests();
                    showMessage(getContext().getString(R.string.msg_camera_registration_was));
                    enrollmentState = -1;
                    if (getIsVisible()) {
                        hideProgress();
                        Logger2.debug(TAG, "Garmetra DIY cameraResponse.isCameraActive() true getIsVisible true");
                        navigateTo("VIEW_ENROLLED_CAMERA");
                    } else {
                        Logger2.debug(TAG, "Garmetra DIY cameraResponse.isCameraActive() true getIsVisible false");
                        pendingResponse = baseResponseModel;
                    }
                } else {
                    // With failures at 0, 1 or 2, for example answers 0, -1, 0 and so on, the
                    // answer is only counted until apiCount falls to 0. So ten non-success,
                    // non-failing answers end the flow.
                    if (failureCount < 3) {
                        if (apiCount <= 0) {
                            cancelPendingRequests();
                            FileLogger.log("Garmetra - Provisioning Failed");
                            if (getIsVisible()) {
                                hideProgress();
                                Logger2.debug(TAG, "Garmetra DIY mApiCount == 0 calling showRegistrationTimeoutError");
                                // showRegistrationTimeoutWithRetryDialog puts enrollmentState back
                                // to -1, which lets finalizeRegistration start again on Retry with
                                // fresh counts.
                                if (enrollmentState == 6) {
                                    showRegistrationTimeoutWithRetryDialog();
                                } else {
                                    showMessage(getContext().getString(R.string.camera_setup_has));
                                    showSetupError();
                                }
                            } else {
                                Logger2.debug(TAG, "Garmetra DIY mApiCount == 0 false getIsVisible");
                                // Stored for handlePendingActions, which replays it only while
                                // enrollmentState is -1. That is why the state is reset right
                                // after.
                                // The counts of this answer are undone, as the replay counts it again.
                                apiCount++;
                                if (cameraResponse.index < 0) {
                                    failureCount--;
                                }
                                pendingResponse = baseResponseModel;
                            }
                            enrollmentState = -1;
                        }
                        break;
                    } else {
                        // A third negative answer ends polling and shows the registration error,
                        // or stores the answer for replay.
                        cancelPendingRequests();
                        FileLogger.log("Garmetra - Provisioning Failed");
                        showMessage(getContext().getString(R.string.msg_camera_registration_has));
                        enrollmentState = -1;
                        if (getIsVisible()) {
                            hideProgress();
                            Logger2.debug(TAG, "Garmetra DIY cameraResponse.isCameraFailedToActivation() true showRegistrationError");
                            showRegistrationError();
                        } else {
                            Logger2.debug(TAG, "Garmetra DIY cameraResponse.isCameraFailedToActivation()true  getIsVisible false");
                            pendingResponse = baseResponseModel;
                        }
                    }
                }
                break;
            case 76: // REMOVE_PARTNER_CAMERA
                // When the removal succeeds, back navigation runs before the camera setup screen
                // opens, with BLE already disconnected.
                if (getIsVisible()) {
                    hideProgress();
                    DiyBleManager.Companion.getInstance();
                    DiyBleManager.getInstance().disconnect();
                    onBackPressed();
                    navigateTo("CAMERA_SETUP");
                } else {
                    pendingResponse = baseResponseModel;
                }
                break;
        }

    }

    @Override
    public void onRegistrationCancelled(int apiKey) {
        if (apiKey == 76) {
            showProgress(getString(R.string.cancelling_registration));
        }
    }

    @Override
    public final boolean onError(int key, Exception ex) {
        Logger2.debug(TAG, "onError subscriptionKey: " + key);
        if (getIsVisible()) {
            hideProgress();
            switch (key) {
                case 76: // REMOVE_PARTNER_CAMERA
                    Logger2.debug(TAG, "Garmetra DIY onError REMOVE_PARTNER_CAMERA: showAPIFailureDialog");
                    if (!super.onError(key, ex)) {
                        showApiFailureDialog();
                    }
                    break;
                case 83: // GET_PARTNER_CAMERA_ACTIVATION_STATUS
                    Logger2.debug(TAG, "Garmetra DIY onError GET_PARTNER_CAMERA_ACTIVATION_STATUS: showRegistrationError");
                    // Polling stops and the step ends before the base class or the dialog reacts.
                    cancelPendingRequests();
                    enrollmentState = -1;
                    if (!super.onError(key, ex)) {
                        showRegistrationError();
                    }
                    break;
                default:
                    break;
            }
        } else {
            pendingError = true;
            pendingSubscriptionKey = key;
        }
        return true;
    }

    @Override
    public void onCompletedWithError(int subscriptionKey, ApiFailedException error) {
        Logger2.debug(TAG, "onCompletedWithError subscriptionKey: " + subscriptionKey + " getIsVisible: " + getIsVisible());
        if (getIsVisible()) {
            hideProgress();
            switch (subscriptionKey) {
                case 76: // REMOVE_PARTNER_CAMERA
                    Logger2.debug(TAG, "onCompletedWithError REMOVE_PARTNER_CAMERA showAPIFailureDialog");
                    showApiFailureDialog();
                    break;
                case 83: // GET_PARTNER_CAMERA_ACTIVATION_STATUS
                    Logger2.debug(TAG, "Garmetra DIY onCompletedWithError GET_PARTNER_CAMERA_ACTIVATION_STATUS showRegistrationError");
                    cancelPendingRequests();
                    enrollmentState = -1;
                    showMessage(getContext().getString(R.string.msg_camera_registration_has));
                    showRegistrationError();
                    break;
            }
        } else {
            pendingError = true;
            pendingSubscriptionKey = subscriptionKey;
        }
    }

    /**
     * A dialog that can't be cancelled, shown when the camera reset fails. Both buttons go back
     * and then open camera setup.
     */
    private void showApiFailureDialog() {
        ConfirmationDialogFragment fragment = androidx.activity.SoapRequests.logAndNewDialog(TAG, "showAPIFailureDialog");
        fragment.setContent(getString(R.string.reset_camera_error),
                getString(R.string.msg_we_failed_to_reset),
                getString(R.string.ok),
                null, new ConfirmationDialogFragment.OkCancelListener() {
                    // The listener's Parcelable members write nothing, so it carries no state into
                    // a parcel.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface d) {
                        d.dismiss();
                        onBackPressed();
                        navigateTo("CAMERA_SETUP");
                    }

                    // The dialog has only an OK label, which returns to camera setup.
                    @Override
                    public void onCancelled(DialogInterface d) {
                        d.dismiss();
                        onBackPressed();
                        navigateTo("CAMERA_SETUP");
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                });
        fragment.setCancelable(false);
        fragment.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public final void showErrorDialog(String title, String message, final boolean show) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        enrollmentState = -1;
        fragment.setContent(title, message,
                getString(R.string.ok), show ? getString(R.string.cancel) : null, new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface d) {
                        d.dismiss();
                        // With a Cancel button present, OK just closes the dialog and keeps the
                        // camera registered.
                        if (!show) {
                            presenter.removePartnerCamera();
                        }
                    }

                    @Override
                    public void onCancelled(DialogInterface d) {
                        d.dismiss();
                        presenter.removePartnerCamera();
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                });
        // Without a back-button dismiss, the listener's callbacks are the only way the dialog
        // ends.
        fragment.setCancelable(false);
        fragment.show(getActivity().getSupportFragmentManager(), TAG);
    }

    /** Shows the message of a failed step, before its error dialog. */
    public void setErrorMessage(String message) {
        showMessage(message);
    }

    /** setErrorMessage under the name the panel Wi-Fi password step uses. */
    public void showStatusMessage(String message) {
        setErrorMessage(message);
    }

    /**
     * A warning before the enrollment is left: OK cancels the pending requests and goes back, and
     * Cancel (when showCancel) keeps the step.
     */
    public void showWarningDialog(String title, String message, boolean showCancel) {
        showConfirmationDialogWithCallbacks(title, message, getString(R.string.ok),
                showCancel ? getString(R.string.cancel) : null, () -> {
                    cancelPendingRequests();
                    enrollmentState = -1;
                    onBackPressed();
                    // The callback is a Kotlin function type, so the lambda must return Unit.
                    return kotlin.Unit.INSTANCE;
                }, null);
    }

    /**
     * Like showSetupError and showRegistrationError, it passes false, so the only button removes
     * the partner camera. It also records one analytics event for the failure.
     */
    public final void showConnectionError() {
        Logger2.debug(TAG, "showConnectionError");
        showErrorDialog(getString(R.string.connection_error_camel), getString(R.string.msg_we_failed_to_connect), false);
        AppHelper.tagEventSingle(getContext(), "Connection Failure occurrence", "Video", "install connection failure");
    }

    public final void showSetupError() {
        Logger2.debug(TAG, "showSetupError");
        showErrorDialog(getString(R.string.setup_error), getString(R.string.msg_your_camera_failed), false);
        AppHelper.tagEventSingle(getContext(), "Setup Failure occurrence", "Video", "install connection failure");
    }

    private void showRegistrationError() {
        Logger2.debug(TAG, "showRegistrationError");
        showErrorDialog(getString(R.string.registration_error), getString(R.string.msg_we_failed_to_register_your), false);
        AppHelper.tagEventSingle(getContext(), "Registration Failure occurrence", "Video", "install registration failure");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onResume calls it again. Each item it replays is cleared, so nothing is replayed twice.
        handlePendingActions();
    }

    @Override
    public final void onResume() {
        super.onResume();
        handlePendingActions();
        // When the fragment returns during finalizing, the request is submitted again, while
        // apiCount and failureCount keep their values.
        if (enrollmentState == 6) {
            showProgress(getString(R.string.msg_finalizing_registration_this));
            AppSettings settings = AppSettings.getInstance();
            NameRequest nameRequest = new NameRequest(settings.deviceId);
            submitRequest(nameRequest, CameraRequestHandler.getInstance());
        }
        // A timeout that onPause stopped starts again; cancelTimeoutTimer clears the timer once its step is over.
        if (timeoutTimer != null && !cancelled && (enrollmentState == 3 || enrollmentState == 4)) {
            // A new Timer is needed because onPause cancelled the old one, and a cancelled
            // java.util.Timer throws on schedule. The full 2 * 60 * 1000 = 120000 ms starts again,
            // not the time left.
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new EnrollmentTimerTask(this, 1), 2 * 60 * 1000);
        } else if (timeoutTimer != null && !cancelled && enrollmentState == 5) {
            timeoutTimer = new Timer();
            // 3 * 60 * 1000 = 180000 ms, the same three minutes that startCloudConnection arms.
            timeoutTimer.schedule(new EnrollmentTimerTask(this, 7), 3 * 60 * 1000);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The timer is cancelled but left non-null, which onResume reads as a timeout to re-arm.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }
        hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class is called for its setup, and null is returned, so the fragment creates no
        // view of its own here.
        super.onCreateView(inflater, container, savedInstanceState);
        return null;
    }

    /**
     * Replays at most one kind of item per call. A stored handler code comes first and returns at
     * once. Otherwise, in state -1, a pending error comes before a pending response, and if
     * neither is set, a progress shows while the removal call (76) is still subscribed. In the
     * other states, only the step's progress text is shown again.
     */
    private void handlePendingActions() {
        Logger2.debug(TAG, "onBackgroundHandle");
        if (pendingWhat != -1) {
            if (pendingData == null) {
                handler.sendEmptyMessage(pendingWhat);
            } else {
                Message message = new Message();
                message.what = pendingWhat;
                message.setData(pendingData);
                handler.sendMessage(message);
            }
            // Cleared after sending, so the next start or resume does not post the code again.
            pendingWhat = -1;
            return;
        }

        switch (enrollmentState) {
            case -1: {
                //handle pending error first and exit
                if (pendingError) {
                    onCompletedWithError(pendingSubscriptionKey, null);
                    // Cleared only after the replay, so the stored key is still set while the
                    // dialog is chosen.
                    pendingError = false;
                } else if (pendingResponse != null) {
                    onApiResponse(pendingResponse);
                    pendingResponse = null;
                } else if (SubscriptionManager.INSTANCE.hasSubscribed(76, this)) {
                    showProgress(getString(R.string.cancelling_registration));
                }
            }
            break;
            case 1:
            case 0: {
                //fetching wifi list
                showProgress(getString(R.string.fetching_wifi_list));
            }
            break;
            // States 2 and 6 show nothing here. onResume itself handles the step 6 progress and
            // request.
            case 2:
                break;
            case 6:
                break;
            case 3:
            case 4: {
                //connecting to wifi
                showProgress(getString(R.string.connecting_to_server));
            }
            break;
            case 5: {
                //cloud connect
                showProgress(getString(R.string.setting_up_camera));
            }
        }
    }

    /**
     * Starts step 0 by asking the camera over BLE for its Wi-Fi list. The acknowledgement comes
     * back as result count 2, which then triggers the list read. An exception is only logged,
     * which leaves the progress shown and the state at 0.
     */
    public final void fetchWiFiList() {
        Logger2.debug(TAG, "Garmetra DIY " + "-" + "fetching_wifi_list");
        showProgress(getString(R.string.fetching_wifi_list));
        try {
            enrollmentState = 0;
            DiyBleManager.Companion.getInstance();
            DiyBleManager.getInstance().requestWifiList(eventListener);
        } catch (Exception e) {
            Logger2.debug(TAG, "Exception: " + "fetchWiFiList " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks in navigationBundle that the next screen was reached by going back.
        navigationBundle.putBoolean("is_from_backpress", true);
    }

    /**
     * The one BLE listener for every request in the flow. It switches on result.count: 2
     * acknowledges a command and starts the matching read, 14 carries the Wi-Fi list, 15 the Wi-Fi
     * state and 16 the cloud state. Each payload is decrypted with the AES key in AppSettings, and
     * states are compared as hex strings.
     */
    public final BleEventListener eventListener = new BleEventListener() {
        @Override
        public void onResult(ScanResult2 result) {
            switch (result.count) {
                case 2:
                    Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "AppCmdSetStatusSuccess" + ":");
                    DiyBleManager.Companion.getInstance();
                    // wifiConnecting picks the follow-up. After connectToWifi, the Wi-Fi status is
                    // read (state 4); after fetchWiFiList, the list is read (state 1).
                    if (wifiConnecting) {
                        DiyBleManager.getInstance().readWifiStatus(eventListener);
                        enrollmentState = 4;
                    } else {
                        DiyBleManager.getInstance().readWifiList(eventListener);
                        enrollmentState = 1;
                    }
                    break;
                case 14:
                    Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "WifiListReadEvent" + ":");
                    try {

                        byte[] data = DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, result.payload);
                        ArrayList<Network> wifiList = DiyBleUtil.parseNetworks(data);
                        Logger2.debug(TAG, "in WifiListReadEvent wifilist:" + wifiList.size());
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("wifi_list", wifiList);
                        // Code 5 carries the parsed networks in the Bundle under the key
                        // wifi_list.
                        sendStateMessage(BaseGarmetraEnrollmentFragment.this, 5, bundle);
                        enrollmentState = 2;

                    } catch (Exception e) {
                        // A failed decrypt or parse is only logged. No code is posted, and the
                        // state stays at 1.
                        Logger2.error(TAG, "onBleReadEvent: Decrypt Network List : " + e.getMessage());
                    }
                    break;
                case 15:
                    Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "DeviceWiFiStatusReadEvent" + ":");
                    try {

                        byte[] data = DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, result.payload);
                        String wifiState = ViewFinder.toHexString(data);
                        Logger2.debug(TAG, "onBleReadEvent: wifi state: " + wifiState);
                        // A hex value that matches none of the three cases ends the read with no
                        // follow-up and no code.
                        switch (wifiState) {
                            case "01":
                                Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "WIFI_STATE_CONNECTED" + ":");
                                // Connected: the Wi-Fi timeout is stopped and cleared before code
                                // 0 is posted, so onResume will not re-arm it.
                                cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                                sendStateMessage(BaseGarmetraEnrollmentFragment.this, 0, null);
                                break;
                            case "00":
                                Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "WIFI_STATE_DISCONNECTED" + ":");
                                // Still disconnected: the state is read again at once, and this
                                // repeats until the value changes or cancelled is set.
                                if (!cancelled) {
                                    DiyBleManager.Companion.getInstance();
                                    DiyBleManager.getInstance().readWifiStatus(eventListener);
                                    enrollmentState = 4;
                                }
                                break;
                            case "02":
                                Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "WIFI_STATE_PASSWORD_WRONG" + ":");
                                cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                                sendStateMessage(BaseGarmetraEnrollmentFragment.this, 2, null);
                                enrollmentState = 2;
                                wifiConnecting = false;
                                break;
                        }
                    } catch (Exception e) {
                        // An unreadable Wi-Fi state ends the step: the timeout is cleared and code
                        // 1 is posted.
                        cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                        wifiConnecting = false;
                        sendStateMessage(BaseGarmetraEnrollmentFragment.this, 1, null);
                        Logger2.debug(TAG, "onBleReadEvent: " + e.getMessage());
                    }
                    break;
                case 16:
                    Logger2.debug(TAG, "Garmetra DIY -" + "OnCompleted " + "DeviceCloudStatusReadEvent" + ":");
                    try {
                        byte[] data = DiyBleUtil.decryptAes(AppSettings.getInstance().aesKey, result.payload);
                        String cloudState = ViewFinder.toHexString(data);
                        Logger2.debug(TAG, "onBleReadEvent: DeviceCloudStatusReadEvent cloud state: " + cloudState);
                        switch (cloudState) {
                            case "00":
                                Logger2.debug(TAG, "Garmetra DIY CLOUD_CONNECT_STATE_DISCONNECTED");
                                // Not yet connected to the cloud: another read is sent, as in the
                                // default case.
                                if (!cancelled) {
                                    readCloudConnectStatus(BaseGarmetraEnrollmentFragment.this);
                                }
                                break;
                            case "01":
                            case "05":
                                Logger2.debug(TAG, "Garmetra DIY CLOUD_CONNECT_STATE_PROVISIONING_SERVER_CONNECTED || CLOUD_CONNECT_STATE_CHECKING_SUCCEEDED");
                                cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                                // Connected or checked: the cloud timeout is cleared, and code 3
                                // follows after 10 * 1000 = 10000 ms.
                                handler.sendEmptyMessageDelayed(3, 10 * 1000);
                                break;
                            case "03":
                            case "06":
                                Logger2.debug(TAG, "Garmetra DIY CLOUD_CONNECT_STATE_PROVISIONING_SERVER_FAILED || CLOUD_CONNECT_STATE_CHECKING_FAILED");
                                cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                                wifiConnecting = false;
                                sendStateMessage(BaseGarmetraEnrollmentFragment.this, 6, null);
                                break;
                            case "04":
                                Logger2.debug(TAG, "Garmetra DIY CLOUD_CONNECT_STATE_INTERNET_FAILED");
                                FileLogger.log("Garmetra - Provisioning Failed");
                                cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                                wifiConnecting = false;
                                sendStateMessage(BaseGarmetraEnrollmentFragment.this, 4, null);
                                break;
                            default:
                                Logger2.debug(TAG, "Inside default:");
                                // Any unlisted cloud state also triggers another read, unless the
                                // flow was cancelled.
                                if (!cancelled) {
                                    readCloudConnectStatus(BaseGarmetraEnrollmentFragment.this);
                                }
                                break;
                        }

                    } catch (Exception e) {
                        // An unreadable cloud state is reported with code 4, the same code as an
                        // internet failure.
                        cancelTimeoutTimer(BaseGarmetraEnrollmentFragment.this);
                        wifiConnecting = false;
                        Logger2.error(TAG, "onBleReadEvent: " + e.getMessage());
                        sendStateMessage(BaseGarmetraEnrollmentFragment.this, 4, null);
                    }
                    break;
            }
        }

        @Override
        public void onFailure(int count) {

        }
    };

    /**
     * Enters step 6 only once. A call while already in step 6 does nothing, so Retry works only
     * after the timeout dialog has reset the state. It allows 10 answers and 3 failures, then
     * submits the request with the device id from AppSettings.
     */
    public final void finalizeRegistration() {
        if (enrollmentState != 6) {
            enrollmentState = 6;
            apiCount = 10;
            failureCount = 0;
            showProgress(getString(R.string.msg_finalizing_registration_this));
            AppSettings settings = AppSettings.getInstance();
            NameRequest nameRequest = new NameRequest(settings.deviceId);
            submitRequest(nameRequest, CameraRequestHandler.getInstance());
        }
    }

    /**
     * Posts a code to the fragment's handler. A null bundle sends an empty message, and any other
     * bundle is attached to a new Message.
     */
    public static void sendStateMessage(BaseGarmetraEnrollmentFragment fragment, int messageCode, Bundle bundle) {
        if (bundle == null) {
            fragment.handler.sendEmptyMessage(messageCode);
        } else {
            Message message = new Message();
            message.what = messageCode;
            message.setData(bundle);
            fragment.handler.sendMessage(message);
        }
    }

    /**
     * Step 3 sets wifiConnecting, so the coming acknowledgement leads to a Wi-Fi status read. It
     * also clears cancelled and arms a timeout of 2 * 60 * 1000 = 120000 ms, all before the
     * network is sent over BLE.
     */
    public final void connectToWifi(Network network) {
        Logger2.debug(TAG, "Garmetra DIY - connectToWifi");
        wifiConnecting = true;
        timeoutTimer = new Timer();
        cancelled = false;
        timeoutTimer.schedule(new EnrollmentTimerTask(this, 1), 2 * 60 * 1000);
        DiyBleManager.Companion.getInstance();
        DiyBleManager.getInstance().connectToWifi(network, eventListener);
        // Set last. onResume uses states 3 and 4 to re-arm the two-minute timeout.
        enrollmentState = 3;
    }

    /**
     * Drops the BLE link to the camera. Later BLE steps need a new connection.
     */
    public final void disconnectBluetoothPairing() {
        Logger2.debug(TAG, "Garmetra DIY - disconnectBluetoothPairing");
        DiyBleManager.Companion.getInstance();
        DiyBleManager.getInstance().disconnect();
    }

    /**
     * Step 5 arms a timeout of 3 * 60 * 1000 = 180000 ms. It then starts cloud status polling,
     * which eventListener repeats on result 16.
     */
    public final void startCloudConnection() {
        Logger2.debug(TAG, "startCloudConnection");
        showProgress(getString(R.string.setting_up_camera));
        FileLogger.log("Garmetra - Provisoning Invoked");
        timeoutTimer = new Timer();
        cancelled = false;
        timeoutTimer.schedule(new EnrollmentTimerTask(this, 7), 3 * 60 * 1000);
        readCloudConnectStatus(this);
        // onResume relies on state 5 to re-arm the three-minute timeout after a pause.
        enrollmentState = 5;
    }

    /**
     * The timer is cancelled and set back to null, so onResume does not start it again. Later steps create a new timer.
     */
    public static void cancelTimeoutTimer(BaseGarmetraEnrollmentFragment garmetraEnrollmentFragment) {
        if (garmetraEnrollmentFragment.timeoutTimer != null) {
            garmetraEnrollmentFragment.timeoutTimer.cancel();
            garmetraEnrollmentFragment.timeoutTimer.purge();
            garmetraEnrollmentFragment.timeoutTimer = null;
        }
    }

    /**
     * Sends one cloud status read. The answer returns as result 16 in eventListener, which may
     * call this again.
     */
    public static void readCloudConnectStatus(BaseGarmetraEnrollmentFragment fragment) {
        Logger2.debug(fragment.TAG, "Garmetra DIY - readCloudConnectStatus");
        DiyBleManager.Companion.getInstance();
        DiyBleManager.getInstance().readCloudStatus(fragment.eventListener);
    }

    /**
     * Shown when the allowed activation answers run out in step 6. The state is reset first so
     * that finalizeRegistration can run again. RegistrationTimeoutDialogListener decides what each
     * button does.
     */
    private void showRegistrationTimeoutWithRetryDialog() {
        ConfirmationDialogFragment fragment = androidx.activity.SoapRequests.logAndNewDialog(TAG, "showRegistrationTimeoutWithRetryDialog");
        enrollmentState = -1;
        fragment.setContent(getString(R.string.registration_timeout),
                getString(R.string.msg_the_registration_of_your), getString(R.string.cancel), getString(R.string.retry),
                new RegistrationTimeoutDialogListener(this));
        fragment.setCancelable(false);
        fragment.show(getActivity().getSupportFragmentManager(), TAG);
    }

}
