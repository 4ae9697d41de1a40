/*
 * Drives the QR code step of camera enrollment. It shows a QR code bitmap taken from the fragment
 * arguments and lets the user raise the screen brightness with a seek bar. It then waits for the
 * DIY manager's listener to report scan and verification progress. A broadcast receiver paired
 * with a 60-second AlarmManager alarm acts as the scan timeout: onPause cancels the alarm,
 * onResume re-arms it, and it cannot be re-armed once the receiver is unregistered. Listener
 * results are forwarded through a Handler, which either starts authentication or shows the
 * verification failure dialog. An enrollment reply for key 74 stores provisioning details in
 * AppSettings and moves on, and listed error codes open an installation error dialog.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.camera.EnrollPartnerCameraResponse;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import settings.AppSettings;
import app.garmetra.DIYManagerFactory;
import diycallback.BusinessLogicEventListener;
import app.ble.scan.ScanResult2;
import enrollpresenter.EnrollPartnerCameraPresenter;
import enrollview.EnrollPartnerCameraView;
import logging.Logger2;
import app.view.BaseView;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import base.BaseFragment2;

import java.util.ArrayList;

/**
 * Serves both as the view for EnrollPartnerCameraPresenter and, through getCallback, as the
 * subscription callback that receives its API replies.
 */
public class GarmetraQRCodeFragment extends BaseFragment2 implements EnrollPartnerCameraView {

    /**
     * Used only as the PendingIntent request code in startScanTimeout.
     */
    public static final int ZERO_CODE = 0;

    public final String logTag = GarmetraQRCodeFragment.class.getSimpleName();

    /**
     * Read from AppSettings in onCreateView; the values "C0" and "CA", in any letter case, make
     * the hold-parallel hint visible.
     */
    public String cameraType;

    public ImageView qrCodeIcon;

    /**
     * Its range runs from 0 to 255 once onCreateView sets the max, which matches the system screen
     * brightness scale read there.
     */
    public SeekBar brightnessSeekBar;
    public ContentResolver contentResolver;
    public Window window;
    /**
     * Holds the system brightness read at view creation, then the value the seek bar listener
     * clamps to the range 20 to 255.
     */
    public int brightness;

    /**
     * Each dialog field is created on first use and then reused, with its content set again on
     * every show.
     */
    public ConfirmationDialogFragment scanFailureDialog;
    public ConfirmationDialogFragment installationErrorDialog;
    public ConfirmationDialogFragment verificationErrorDialog;

    public EnrollPartnerCameraPresenter enrollPresenter;
    /**
     * Assigned in the constructor and handed to the DIY manager in onCreateView, but only when a
     * QR bitmap is present.
     */
    public final BusinessLogicEventListener qrCodeListener;
    /**
     * Null before onCreateView and after unregisterScanReceiver; startScanTimeout arms nothing
     * while it is null.
     */
    public ScanTimeoutReceiver scanTimeoutReceiver;
    /**
     * Set by the first startScanTimeout call and never cleared in this class, so after that
     * onResume re-arms the timeout on every resume.
     */
    public PendingIntent scanTimeoutIntent;

    /**
     * Comes from the arguments in onCreate; when it is null, no scan listener is installed and no
     * timeout starts.
     */
    public Bitmap qrCodeBitmap;

    // Bluetooth devices passed in the fragment arguments
    public ArrayList<BleDevice> bluetoothDevices;

    /**
     * Field initializers such as handler run before this constructor body, so the listener can
     * post to handler as soon as it is installed.
     */
    public GarmetraQRCodeFragment() {
        qrCodeListener = new BusinessLogicEventListener() {
            @Override
            public void onResult(ScanResult2 result) {
                // A count of 13 hands authentication to the handler as message 2, a count of 12
                // only shows the verifying progress, and any other count is ignored.
                if (result.count == 13) {
                    FileLogger.log("Garmetra - Authentication Invoked");
                    // Posting the message runs authenticate on the looper of the thread that
                    // created the fragment, not on the thread that delivered the result.
                    handler.sendEmptyMessage(2);
                } else if (result.count == 12) {
                    showProgressWithoutTarget(getString(R.string.verifying_qr_code));
                }
            }

            @Override
            public void onFailure(int errorCode) {
                switch (errorCode) {
                    case 22:
                        // Unregistering first stops a pending timeout broadcast from opening the
                        // scan failure dialog over this one, and it turns later startScanTimeout
                        // calls into no-ops.
                        unregisterScanReceiver();
                        showVerificationFailureDialog();
                        AppHelper.tagVerificationFailure(getContext());
                        break;

                    case 23:
                        // Unlike code 22, this leaves the receiver registered, so confirming the
                        // scan failure dialog can re-arm the timeout.
                        showScanningFailureDialog(GarmetraQRCodeFragment.this);
                        AppHelper.tagVerificationFailure(getContext());
                        break;

                    // Response to Authentication request
                    case 24:
                        FileLogger.log("Garmetra - Authentication Failed");
                        // Message 3 shows the verification failure dialog on the handler's thread.
                        handler.sendEmptyMessage(3);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Dismisses the progress dialog and cancels the scan timeout alarm.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
        // Cancelling through the stored PendingIntent stops the pending timeout while paused;
        // onResume then arms a full new 60-second window instead of the time that was left.
        if (scanTimeoutIntent != null) {
            ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(scanTimeoutIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanTimeoutIntent != null) {
            // Re-arms only if a timeout was started earlier; a view created without a QR bitmap
            // never starts one.
            startScanTimeout();
        }
        // While a subscription for key 74 is still held, the verifying progress that onPause
        // dismissed is shown again.
        if (SubscriptionManager.INSTANCE.hasSubscribed(74)) {
            showProgressWithoutTarget(getString(R.string.verifying_qr_code));
        }
    }

    /**
     * called when starting call
     * @param requestId of the service that call being initiated
     */
    @Override
    public void onStarting(int requestId) {
        String message = "inside onStarting" + requestId;
        Logger2.debug(logTag, message);
    }

    /**
     * Executed when the request completes successfully.
     * Dismisses the progress dialog, stores the enrollment details and moves on
     * @param baseResponseModel response
     */
    @Override
    public void onCompleted(BaseResponseModel baseResponseModel) {
        String message = "Garmetra DIY -onCompleted ENROLL_PARTNER_CAMERA " + baseResponseModel.getApiKey();
        Logger2.info(logTag, message);
        // Only key 74 is acted on; replies with other keys are logged above and otherwise ignored.
        switch (baseResponseModel.getApiKey()) {
            case 74:
                announceMessage(getResources().getString(R.string.msg_qr_code_scanning_successful));
                dismissProgressDialog();
                EnrollPartnerCameraResponse response =
                        (EnrollPartnerCameraResponse) baseResponseModel;
                AppSettings appSettings = AppSettings.getInstance();
                String thumbprintMessage = "Server Thumb print :: " + response.getProvisioningServerThumbprint();
                String presenterTag = enrollPresenter.logTag;
                Logger2.debug(presenterTag, thumbprintMessage);
                Logger2.debug(presenterTag, "Reg Id :: " + response.getRegistrationID());
                // All three provisioning values are written to the shared AppSettings instance
                // before moveToNextScreen is called.
                appSettings.registrationId = response.getRegistrationID();
                appSettings.provisioningServiceUri = response.getProvisioningServiceUri();
                appSettings.provisioningServerThumbprint = response.getProvisioningServerThumbprint();
                moveToNextScreen();
                break;

            default:
                break;
        }
    }

    /**
     * Called when the request fails
     * @param requestId of the service that call being initiated
     * @param exception object that gives some information about the error
     */
    @Override
    public void onCompletedWithError(int requestId, ApiFailedException exception) {
        Logger2.debug(logTag, "onCompletedWithError");
        // The progress dialog is dismissed for every failed request, whatever its id.
        dismissProgressDialog();
        String message = "Garmetra DIY -onCompletedWithError ENROLL_PARTNER_CAMERA:" +
                requestId;
        Logger2.info(logTag, message);
        // Only key 74 errors produce a dialog. For example, resultCode -17020 shows the warning
        // title with the maximum-reached message, while an unlisted code returns with no dialog.
        if (requestId == 74) {
            String errorTitle = "";
            String errorMsg = "";
            switch (exception.resultCode) {
                // Codes -17023, -17018 and -17017 share the already-installed title and differ
                // only in their message.
                case -17023:
                    errorTitle = getString(R.string.camera_already_installed);
                    errorMsg = getString(R.string.msg_this_camera_has);
                    showInstallationErrorDialog(errorTitle, errorMsg);
                    break;
                case -17018:
                    errorTitle = getString(R.string.camera_already_installed);
                    errorMsg = getString(R.string.msg_this_camera_has_already);
                    showInstallationErrorDialog(errorTitle, errorMsg);
                    break;
                case -17017:
                    errorTitle = getString(R.string.camera_already_installed);
                    errorMsg = getString(R.string.msg_this_camera_has_already_been);
                    showInstallationErrorDialog(errorTitle, errorMsg);
                    break;
                case -17020:
                    errorTitle = getString(R.string.warning);
                    errorMsg = getString(R.string.msg_you_have_reached_the_maximum);
                    showInstallationErrorDialog(errorTitle, errorMsg);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Handles the authentication messages posted by the QR code listener.
     */
    public final Handler handler = new Handler(msg -> {
        // The callback returns false, so Handler.handleMessage also runs afterwards; messages
        // other than 2 and 3 are ignored.
        switch (msg.what) {
            case 2:
                // The SDK's token exchange reports to the enrollment's handler (2 success, 3 failure).
                DIYManagerFactory.getManager().authenticate(new Handler(new app.dispatch4.MessageDispatcher(2, GarmetraQRCodeFragment.this)));
                break;

            case 3:
                showVerificationFailureDialog();
                break;

            default:
                break;
        }
        return false;
    });

    /**
     * Return view presentor of current view
     * @return BaseView object
     */
    @Override
    public BaseView getPresenter() {
        // Returns null until onCreateView has created the presenter.
        return enrollPresenter;
    }

    /**
     * Return callback of api
     * @return SubscriptionCallback object
     */
    @Override
    public SubscriptionCallback getCallback() {
        // The fragment itself receives the subscription replies, which onCompleted and
        // onCompletedWithError handle.
        return this;
    }

    @Override
    public int getBackgroundGroup() {
        return 8;
    }

    /**
     * Called to have the fragment instantiate its user interface view
     * @param inflater to inflate view
     * @param container viewGroup
     * @param savedInstanceState Bundle
     * @return View inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_garmetra_qrcode, container, false);
        cameraType = AppSettings.getInstance().getCameraType();

        ((CameraEnrollmentActivity) getActivity())
                .setToolbarTitle(getString(R.string.pair_your_camera));

        qrCodeIcon = rootView.findViewById(R.id.qrcode_icon);

        brightnessSeekBar = rootView.findViewById(R.id.brightness_seekbar);
        brightnessSeekBar.setOnSeekBarChangeListener(brightnessListener);

        TCTextView holdQrCodeInParallelTextView =
                rootView.findViewById(R.id.hold_qr_code_parallel);

        if (cameraType.equalsIgnoreCase("C0")
                || cameraType.equalsIgnoreCase("CA")) {
            BaseFragment.setViewVisibility(holdQrCodeInParallelTextView, View.VISIBLE);
        }

        // Dropping any receiver left by an earlier view before registering a new one keeps two
        // receivers from being registered when the view is recreated.
        unregisterScanReceiver();
        scanTimeoutReceiver = new ScanTimeoutReceiver();
        // From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver the timeout action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(scanTimeoutReceiver,
                    new IntentFilter(ScanTimeoutReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(scanTimeoutReceiver, new IntentFilter(ScanTimeoutReceiver.ACTION));
        }

        // The scan listener and the 60-second timeout are set up only when a bitmap is present.
        if (qrCodeBitmap != null) {
            qrCodeIcon.setImageBitmap(qrCodeBitmap);
            DIYManagerFactory.getManager().setEventListener(qrCodeListener);
            startScanTimeout();
        }

        // A new presenter, linked back to this fragment, is created on every view creation and
        // replaces any earlier one.
        enrollPresenter = new EnrollPartnerCameraPresenter();
        enrollPresenter.view = this;

        contentResolver = getActivity().getContentResolver();

        window = getActivity().getWindow();
        // A max of 255 with a step of 1 maps each system brightness level to exactly one seek bar
        // step.
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setKeyProgressIncrement(1);

        try
        {
            // If the setting is absent, the seek bar keeps its current progress and brightness
            // keeps its previous value.
            brightness = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);

            // The listener is already attached, so setProgress calls onProgressChanged whenever
            // the value differs from the current progress, and that call writes to the window.
            // This is why window and contentResolver are assigned above this line.
            brightnessSeekBar.setProgress(brightness);
        }
        catch (Settings.SettingNotFoundException e){
            String message = "Exception " + e.getMessage();
            Logger2.error(logTag, message);
        }

        return rootView;
    }

    /**
     * Brightness seekbar's listener that sets screen brightness level
     */
    public final SeekBar.OnSeekBarChangeListener brightnessListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress at or below 20 is raised to 20. For example, progress 5 gives the window
            // 20/255 ≈ 0.078, and progress 255 gives 1.0.
            if (progress <= 20) {
                brightness = 20;
            } else {
                brightness = progress;
            }

            Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, brightness);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dividing by 255.0 keeps the result in floating point; integer division would give 0
            // for every value below 255.
            layoutParams.screenBrightness = (float) (brightness / 255.0);
            // Only this window's brightness changes, and the change takes effect when the edited
            // layout params are set back on the window.
            window.setAttributes(layoutParams);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Saves the Bluetooth device list into the saved state bundle
     */
    @Override
    public void saveState() {
        super.saveState();
        // Stored under the same key that onCreate reads from the arguments; a null list is not
        // saved.
        if (bluetoothDevices != null)
            savedState.putParcelableArrayList("bluetooth_device_list", bluetoothDevices);
    }

    /**
     * Saves the current state before the base implementation runs
     */
    @Override
    public void onLeaveScreen() {
        saveState();
        super.onLeaveScreen();
    }

    /**
     * Reads the QR code bitmap and the Bluetooth devices from the arguments
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both values stay null when there are no arguments, which leaves the view without a
            // scan listener or timeout.
            qrCodeBitmap = arguments.getParcelable("qr_code_bitmap_key");
            bluetoothDevices =
                    arguments.getParcelableArrayList("bluetooth_device_list");
        }
    }

    /**
     * Declared as an inner class so it can reach the fragment's logTag and getContext. Its ACTION
     * string is used both in the IntentFilter and in the alarm intent.
     */
    public final class ScanTimeoutReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.caldeto.tc2.QR_CODE_SCANNING_FAILURE";

        /**
         * Show error dialog on QR code not able to be scanned within the provided time period
         * @param context Context
         * @param intent Intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs when the alarm set in startScanTimeout fires, about 60 seconds after it was
            // armed.
            Logger2.debug(logTag, "QR Code Scanning Timeout...");
            AppHelper.tagVerificationFailure(getContext());
            showScanningFailureDialog(GarmetraQRCodeFragment.this);
        }
    }

    public void startScanTimeout() {
        // Nothing is armed while no receiver is registered, for example before onCreateView or
        // after failure code 22.
        if (scanTimeoutReceiver != null) {
            Intent scanTimeoutIntent = new Intent(ScanTimeoutReceiver.ACTION);
            // Request code 0 and the same action give the same PendingIntent every time. Re-arming
            // therefore replaces the earlier alarm, and onPause can cancel it.
            this.scanTimeoutIntent =
                    PendingIntent.getBroadcast(getActivity(), ZERO_CODE, scanTimeoutIntent,
                            PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarm =
                    (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP with now plus 60000 ms fires 60 seconds later in wall-clock time and can
            // wake the device. Since API 19, set may deliver the alarm somewhat late.
            alarm.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() +
                            60000L, this.scanTimeoutIntent);
        }
    }

    /**
     * Shows error dialog on QR code not being able to be scanned.
     * @param fragment fragment that shows the dialog
     */
    public static void showScanningFailureDialog(GarmetraQRCodeFragment fragment) {
        // Any progress dialog is dismissed and the failure is announced before the dialog appears.
        fragment.dismissProgressDialog();
        fragment.announceMessage(fragment.getResources().getString(R.string
                .msg_qr_code_scanning_failed));

        if (fragment.scanFailureDialog == null) {
            fragment.scanFailureDialog = new ConfirmationDialogFragment();
        }

        // ScanFailureDialogListener handles the buttons: confirming re-arms the timeout and
        // cancelling goes to CAMERA_SETUP.
        fragment.scanFailureDialog.setDialogContent(fragment.getString(R.string.scanning_failure),
                fragment.getString(R.string.msg_we_failed_to_scan), fragment.getString(android.R.string.ok),
                fragment.getString(R.string.retry_caps),
                new ScanFailureDialogListener(fragment));

        // With cancelable set to false, back presses and outside touches do not close the dialog;
        // only its buttons do.
        fragment.scanFailureDialog.setCancelable(false);
        fragment.scanFailureDialog.show(fragment.getActivity().getSupportFragmentManager(),
                "showScanningFailureErrorDialog");
    }

    public void unregisterScanReceiver() {
        if (scanTimeoutReceiver != null) {
            getContext().unregisterReceiver(scanTimeoutReceiver);
            // Clearing the field turns repeat calls, such as the one in onDestroy after code 22,
            // into no-ops instead of unregistering twice.
            scanTimeoutReceiver = null;
        }
    }

    /**
     * Shows error dialog on QR code not being able to be verified.
     * Closes a visible scanning failure dialog first.
     */
    public void showVerificationFailureDialog() {
        announceMessage(getResources().getString(R.string
                .msg_qr_code_scanning_failed));

        // Checking getDialog and isShowing avoids dismissing a scan failure dialog that was never
        // shown or is already closed.
        if (scanFailureDialog != null) {
            Dialog shownDialog = scanFailureDialog.getDialog();
            if (shownDialog != null && shownDialog.isShowing()) {
                scanFailureDialog.dismiss();
            }
        }

        if (verificationErrorDialog == null) {
            verificationErrorDialog = new ConfirmationDialogFragment();
        }

        verificationErrorDialog.setDialogContent(getString(R.string.verification_failure),
                getString(R.string.msg_we_failed_to_verify), null, getString(R.string.ok),
                new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        dialog.dismiss();
                        // Confirming returns the flow to CAMERA_SETUP, while cancelling only
                        // dismisses the dialog.
                        navigateTo("CAMERA_SETUP");
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                });

        verificationErrorDialog.setCancelable(false);
        verificationErrorDialog.show(getActivity().getSupportFragmentManager(),
                "GarmetraVerificationErrorDialog");
    }

    public void showInstallationErrorDialog(String installationErrorTitle,
                                            String installationErrorMessage) {

        if (installationErrorDialog == null) {
            installationErrorDialog = new ConfirmationDialogFragment();
        }

        installationErrorDialog.setDialogContent(installationErrorTitle, installationErrorMessage,
                null, getString(R.string.ok),
                new ConfirmationDialogFragment.OkCancelListener() {

                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    /**
                     * Installation onConfirmed callback Listener
                     * @param dialog - Dialog
                     */
                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        dialog.dismiss();
                        // The DIY manager is stopped and then released before the flow goes to
                        // CAMERA_TYPE_LIST.
                        DIYManagerFactory.getManager().stop();
                        DIYManagerFactory.getManager().release();
                        navigateTo("CAMERA_TYPE_LIST");
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                });

        installationErrorDialog.setCancelable(false);
        installationErrorDialog.show(getActivity().getSupportFragmentManager(),
                "GarmetraCameraInstallationErrorDialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver when the fragment is destroyed; the alarm itself is cancelled
        // only in onPause.
        unregisterScanReceiver();
    }
}
