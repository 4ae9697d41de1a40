/*
 * Drives the camera setup screen. It shows plug-in or reset instructions for the configured camera
 * type, gets the Bluetooth permission (Android 12 and later) or the location permission (earlier
 * versions), and makes sure Bluetooth is on. It then scans through DIYManagerFactory's manager and
 * keeps only devices whose alias starts with the camera type. A single match is connected; several
 * hand off to the base class flow; none gives an error dialog. Scan and connect events reach
 * bleCallback, which posts messages to uiHandler for all UI work. The shared fields
 * connectionStep, bleStatus and awaitingBleResult link the callback, the handler and
 * onResume/onPause.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import logging.Logger2;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ble.callback.BleEventListener;
import app.garmetra.DIYManagerFactory;
import app.ble.scan.ScanResult2;
import settings.AppSettings;
import camera2.CameraHelper;
import app.analytics.AppHelper;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.permission.LocationDetectionHandler;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.view.dialog.ImageConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GarmetraCameraSetupFragment extends base.BaseFragment2 implements
        View.OnClickListener, LocationDetectionHandler.LocationPermissionActions, ActivityResultCallback {
    private static final String TAG = "GarmetraCameraSetupFragment";
    /**
     * Set in onAttach; used to register and unregister the Bluetooth state receiver and to build
     * dialogs and toasts.
     */
    private Context context;

    /**
     * Status values carried by a 1034 scan result; while a result is awaited, either one raises
     * the connection timeout dialog.
     */
    private static final int BLUETOOTH_STATE_CONNECTING = 1;
    private static final int BLUETOOTH_STATE_COMPLETED = 3;
    /**
     * Message codes that bleCallback posts to uiHandler.
     */
    private static final int MSG_PRINT_BROADCAST_DATAS = 111;
    private static final int MSG_PRINT_DISCONNECT = 112;
    private static final int MSG_PRINT_CONNECT_COMPLETED = 113;
    /**
     * Last status from a 1034 result's startIndex. A later 1035 result reports success only when
     * this is 0. It starts at 0, so a 1035 with no earlier 1034 also counts as success.
     */
    private int bleStatus;
    private CameraHelper cameraHelper;
    /**
     * Registered in onCreate. It launches the Bluetooth enable request on Android 13 and later and
     * is passed to the GPS settings dialog; both results come back to onActivityResult.
     */
    private androidx.activity.result.ActivityResultLauncher enableBluetoothLauncher;
    /**
     * Devices from the latest scan whose alias matches cameraType; saveState writes it to
     * outState.
     */
    private final ArrayList<BleDevice> bleDevices = new ArrayList<>();
    /**
     * Read by onResume to decide what to resume: 1 scanning, 2 connecting, 3 re-request location;
     * any other value cancels the manager. checkBluetoothState sets it to 1, uiHandler to 2, and
     * 1033 and 1035 results reset it to -1.
     */
    private int connectionStep = -1;
    /**
     * Read from the "is_from_backpress" argument; switches texts and images from plug-in to reset.
     */
    private boolean isFromBackpress;
    private TCTextView instructionsTextView;
    /**
     * Replaced in onCreateView by the value from AppSettings; compared against "C0", "C1", "C2"
     * and "CA".
     */
    private String cameraType = "C1";
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created only below Android 12 in onCreateView, so on newer versions it stays null.
     */
    private LocationDetectionHandler locationHandler;

    /**
     * Set when a scan starts from checkBluetoothState and cleared once the connection completes.
     * After that, status results no longer raise the timeout dialog.
     */
    private boolean awaitingBleResult;
    /**
     * Shared by showErrorDialog and showDialogAlreadyVisible. While it is non-null no second
     * dialog is built; each listener sets it back to null after dismissing.
     */
    private ConfirmationDialogFragment confirmationDialog;

    /**
     * Both buttons only dismiss; used as the listener of the power-up help dialog.
     */
    private final ConfirmationDialogFragment.OkCancelListener okCancelListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onConfirmed(DialogInterface alertDialog) {
            alertDialog.dismiss();
        }

        @Override
        public void onCancelled(DialogInterface alertDialog) {
            alertDialog.dismiss();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
        }
    };

    /**
     * Runs the UI side of BLE events. While the fragment is not visible, messages are consumed and
     * dropped. Each handled message first dismisses the search or connect progress.
     */
    private final Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getIsVisible()) {
                String title, message;
                dismissProgressDialog();
                switch (msg.what) {
                    case MSG_PRINT_BROADCAST_DATAS:
                        // No device matched the camera type, so the "camera not found" dialog is
                        // shown; its retry button starts a new search.
                        if (bleDevices.isEmpty()) {
                            title = getString(R.string.camera_not_found);
                            message = getString(R.string.msg_make_sure_your);
                            showErrorDialog(title, message);
                        } else if (bleDevices.size() == 1) {
                            showProgressWithoutTarget(getString(R.string.connecting_to_camera));
                            connectionStep = 2;
                            BleDevice bleDevice = bleDevices.get(0);
                            // The device id is the alias minus its first two characters (the type
                            // prefix) with colons removed, e.g. alias "C1AA:BB:CC" gives "AABBCC".
                            AppSettings.getInstance().deviceId = bleDevice.alias.substring(2).replace(":", "");
                            DIYManagerFactory.Companion.getInstance();
                            DIYManagerFactory.getInstance().connect(bleDevice, bleCallback);
                        } else {
                            // Stores the matched list under "bluetooth_device_list" before the
                            // base flow runs.
                            saveState();
                            // Runs the base class flow, not this fragment's override
                            GarmetraCameraSetupFragment.super.checkPermissionsAndStart();
                        }

                        break;
                    case MSG_PRINT_DISCONNECT:
                        title = getString(R.string.connection_timeout);
                        message = getString(R.string.msg_your_bluetooth_connection);
                        showErrorDialog(title, message);
                        break;
                    // Clearing awaitingBleResult stops later status results from showing a timeout
                    // dialog after navigation to verification.
                    case MSG_PRINT_CONNECT_COMPLETED:
                        saveState();
                        awaitingBleResult = false;
                        navigateTo("CAMERA_VERIFICATION");
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
    });

    /**
     * When the adapter reports STATE_ON, checkBluetoothState runs again; with Bluetooth now on, it
     * starts the camera search. This resumes the flow after the user turns Bluetooth on.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        checkBluetoothState();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Registration sits in onCreate because the Activity Result API only accepts launchers
     * registered before the fragment is started.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    /**
     * On Android 13 and later this result comes from the Bluetooth enable request and is only
     * logged; the scan then starts through the state receiver. Earlier versions get here from the
     * GPS settings dialog, so the result goes to locationHandler with the same -9998 code.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (AppUtils.isAndroid13OrLater()) {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Logger2.log(TAG, "Bluetooth Enabled");
            }
        } else {
            if (locationHandler != null) {
                locationHandler.onSettingsResult(-9998);
            }
        }
    }

    /**
     * Set as the key listener of the power-up help dialog in showPowerUpHelpDialog.
     */
    private final BackKeyDismissListener backKeyListener = new BackKeyDismissListener();

    /**
     * Casts the host to CameraEnrollmentActivity to set the title, so any other host fails with
     * ClassCastException. Permission requests start here on every view creation: request code 115
     * for the Bluetooth permissions, or the location handler below Android 12.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int imageRes;
        View view = inflater.inflate(R.layout.layout_plug_in_camera_instructions, container, false);
        ((CameraEnrollmentActivity) getActivity()).setToolbarTitle(getResources().
                getString(R.string.camera_setup));
        cameraType = AppSettings.getInstance().getCameraType();
        if (getArguments() != null) {
            isFromBackpress = getArguments().getBoolean("is_from_backpress");
        }
        TCTextView statment = view.findViewById(R.id.help_on_plugging_textview);
        statment.setOnClickListener(this);
        TCTextView textView = view.findViewById(R.id.plug_in_camera_title_textview_id);
        instructionsTextView = view.findViewById(R.id.plug_in_camera_instructions_textview_id);
        ImageView imageView = view.findViewById(R.id.camera_image_view_id);

        cameraHelper = new CameraHelper();
        TCTextView recommendText = view.findViewById(R.id.we_strongly_recommend_text_view_id);
        // Only C0 and CA show the strong recommendation text.
        if ((cameraType.equalsIgnoreCase("C0"))
                || (cameraType.equalsIgnoreCase("CA"))) {
            BaseFragment.setViewVisibility(recommendText, View.VISIBLE);
        }
        // The back-press path shows reset texts and soft-reset images. CA shares the C0 image and
        // any type not listed falls back to the C1 image.
        if (isFromBackpress) {
            highlightInstructionText(getString(R.string.msg_please_replug_your),
                    getString(R.string.msg_make_sure_you),
                    getString(R.string.msg_make_sure_the));

            statment.setText(getString(R.string.msg_how_do_i));
            textView.setText(getString(R.string.reset_your_camera));
            switch (cameraType) {
                case "CA":
                case "C0":
                    imageRes = R.drawable.camera_c0_softreset;
                    break;
                case "C2":
                    imageRes = R.drawable.camera_c2_softreset;
                    break;
                default:
                    imageRes = R.drawable.camera_c1_softreset;
                    break;
            }
        } else {
            // C0 and CA use the "wait" variant of the plug-in message; every other type uses the
            // plain one.
            highlightInstructionText(getString(!cameraType.equals("C0") && !cameraType.equals("CA")
                            ? R.string.msg_plug_in_your_camera
                            : R.string.msg_plug_in_your_camera_wait),
                    getString(R.string.msg_make_sure_you),
                    getString(R.string.msg_make_sure_the));

            switch (cameraType) {
                case "C2":
                    imageRes = R.drawable.camera_c2_plug_in;
                    break;
                case "CA":
                case "C0":
                    imageRes = R.drawable.camera_c0_setup_success;
                    break;
                default:
                    imageRes = R.drawable.camera_c1_plug_in;
                    break;
            }

        }
        imageView.setImageResource(imageRes);

        // Android 12 (S) introduced the runtime Bluetooth scan and connect permissions. States 1
        // and 2 trigger a request; a 0 state, which the other paths treat as ready, requests
        // nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int permissionState = PermissionUtils.getBluetoothPermissionState(getActivity());
            if (permissionState == 1 || permissionState == 2) {
                PermissionUtils.requestPermissionsFromFragment(this,
                        PermissionUtils.BLUETOOTH_PERMISSIONS, 115);
            }
        } else {
            locationHandler = new LocationDetectionHandler(context, this);
            locationHandler.requestLocationPermission(this);
        }
        return view;
    }

    /**
     * Bolds part1 and part2 wherever they occur in text. Two StyleSpan objects are needed because
     * a Spannable holds each span object only once, so setting the same object twice would move
     * it.
     */
    private void highlightInstructionText(String text, String part1, String part2) {
        final SpannableStringBuilder str = new SpannableStringBuilder(text);
        StyleSpan bBold = new StyleSpan(Typeface.BOLD);
        StyleSpan uBold = new StyleSpan(Typeface.BOLD);
        // A missing part gives indexOf -1, e.g. end = -1 + 12 = 11, and the start check skips it.
        // The second check needs start2 > 0, so part2 at index 0 is never bolded.
        int start = text.indexOf(part1);
        int end = start + part1.length();
        if (start >= 0 && end > 0) {
            str.setSpan(bBold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        Logger2.log(TAG, "start :: " + start + " end :: " + end);
        int start2 = text.indexOf(part2);
        int end2 = start2 + part2.length();
        Logger2.log(TAG, "start2 :: " + start2 + " end2 :: " + end2);
        if (start2 > 0 && end2 > 0) {
            str.setSpan(uBold, start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        instructionsTextView.setText(str);
    }

    /**
     * Registering with the BLUETOOTH permission means only broadcasters holding it can deliver to
     * the receiver. onDestroy unregisters it with the context stored here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.context.registerReceiver(bluetoothStateReceiver, filter, Manifest.permission.BLUETOOTH, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context.unregisterReceiver(bluetoothStateReceiver);
    }

    /**
     * onPause dismisses progress and stops scanning, so this resumes the step saved in
     * connectionStep: step 1 restarts the search and step 2 shows the connecting progress again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.log(TAG, "onResume");

        Objects.requireNonNull(getActivity());
        ((DIYBaseActivity) getActivity()).applyButtonStyle(true);

        if (connectionStep == 1) {
            startCameraSearch();
        } else if (connectionStep == 2) {
            showProgressWithoutTarget(getString(R.string.connecting_to_camera));
        } else if (connectionStep == 3) {
            // Calls locationHandler without a null check, and that field is only set below Android
            // 12.
            locationHandler.requestLocationPermission(this);
        } else {
            //Stop
            DIYManagerFactory.Companion.getInstance();
            DIYManagerFactory.getInstance().cancel();
        }
    }

    /**
     * Stops only the scan; a connect in progress is not cancelled here.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
        DIYManagerFactory.Companion.getInstance();
        DIYManagerFactory.getInstance().stopScan();
    }

    /**
     * Called by LocationDetectionHandler when GPS is off; passing the launcher sends the settings
     * result to onActivityResult.
     */
    @Override
    public void showGpsDisabled() {
        if (locationHandler != null) {
            locationHandler.showTurnOnGpsDialog(enableBluetoothLauncher, getActivity());
        }
    }

    /**
     * Code 112 is the location request handled by locationHandler; 115 is the Bluetooth request
     * from this fragment. For 115 the state is read again: 2 shows the scan/connect info dialog
     * whose OK asks again, 3 offers the app settings screen, 0 goes on to the Bluetooth check. Any
     * other state does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        Logger2.log(TAG, "Inside PermisisonResult ");
        if (i == 112) {
            locationHandler.onRequestPermissionsResult(permissions, grantResults, getActivity());
        } else if (i == 115) {
            int permissionState = PermissionUtils.getBluetoothPermissionState(getActivity());
            if (permissionState == 2) {
                UIUtils.showScanConnectInfoDialog(context, getActivity(), new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface alertDialog) {
                        Logger2.log(TAG, "on okay button clicked");
                        alertDialog.dismiss();
                        PermissionUtils.requestPermissionsFromFragment(GarmetraCameraSetupFragment.this,
                                PermissionUtils.BLUETOOTH_PERMISSIONS, 115);
                    }

                    @Override
                    public void onCancelled(DialogInterface alertDialog) {
                        Logger2.log(TAG, "ok cancel button clicked");
                        alertDialog.dismiss();
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                });

            } else if (permissionState == 3) {
                UIUtils.showAppAccessPermissionDialog(getActivity(),
                        context.getString(R.string.garmetra), new ConfirmationDialogFragment.OkCancelListener() {
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void onConfirmed(DialogInterface alertDialog) {
                                Logger2.log(TAG, "on okay button clicked");
                                alertDialog.dismiss();
                                UIUtils.openAppSettings(context);
                            }

                            @Override
                            public void onCancelled(DialogInterface alertDialog) {
                                Logger2.log(TAG, "ok cancel button clicked");
                                alertDialog.dismiss();

                            }

                            @Override
                            public void writeToParcel(Parcel parcel, int flags) {
                            }
                        });
            } else if (permissionState == 0) {
                checkBluetoothState();
            }
        }

    }

    @Override
    public void onPermissionGranted() {

    }

    /**
     * Without the permission the scan is skipped and setup goes straight to the naming screen.
     */
    @Override
    public void onPermissionDenied() {
        Toast.makeText(context, getString(R.string.msg_to_enroll_camera), Toast.LENGTH_SHORT).show();
        navigateToNextScreen();
    }

    /**
     * Shows a single-button notice once at a time. Confirming continues to the naming screen, and
     * either button clears confirmationDialog so the notice can appear again.
     */
    @Override
    public void showDialogAlreadyVisible() {
        if (confirmationDialog == null) {
            confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setContent(null, context.getString(R.string.msg_to_enroll_camera),
                    null, context.getString(R.string.okay_caps),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(@NonNull DialogInterface alertDialog) {
                            alertDialog.dismiss();
                            navigateToNextScreen();
                            confirmationDialog = null;
                        }

                        @Override
                        public void onCancelled(@NonNull DialogInterface alertDialog) {
                            alertDialog.dismiss();
                            confirmationDialog = null;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    });
            confirmationDialog.setCancelable(false);
            confirmationDialog.show(getFragmentManager(), "review_location_access_dialog");
        }
    }

    /**
     * Chooses between the single-name and name-list screens from AppSettings.useCameraName.
     */
    @Override
    public void navigateToNextScreen() {
        String nextScreen;
        if (AppSettings.getInstance().useCameraName) {
            nextScreen = "CAMERA_NAME";
        } else {
            nextScreen = "CAMERA_NAME_LIST";
        }
        navigateTo(nextScreen);
    }

    /**
     * The list is written only when it has entries; an empty scan writes nothing under
     * "bluetooth_device_list".
     */
    @Override

    public void saveState() {
        super.saveState();
        if (bleDevices != null && bleDevices.size() > 0) {
            outState.putParcelableArrayList("bluetooth_device_list", bleDevices);
        }
    }


    /**
     * Proceeds to the Bluetooth check when the Bluetooth permission state is 0 or, below Android
     * 12, location is granted with GPS on. State 3 offers app settings and state 2 explains and
     * asks again. Otherwise, if location is missing, it falls to onPermissionDenied. With none of
     * these true and no locationHandler, nothing happens.
     */
    @Override
    public void checkPermissionsAndStart() {
        int permissionStatus = PermissionUtils.getBluetoothPermissionState(getActivity());
        if (permissionStatus == 0 || (locationHandler != null
                && locationHandler.hasLocationPermissionAndGps())) {
            checkBluetoothState();
        } else if (permissionStatus == 3) {
            UIUtils.showAppAccessPermissionDialog(getActivity(),
                    context.getString(R.string.garmetra), new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(@NonNull DialogInterface alertDialog) {
                            Logger2.log(TAG, "on okay button clicked");
                            alertDialog.dismiss();
                            UIUtils.openAppSettings(context);
                        }

                        @Override
                        public void onCancelled(@NonNull DialogInterface alertDialog) {
                            Logger2.log(TAG, "ok cancel button clicked");
                            alertDialog.dismiss();

                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    });
        } else if (permissionStatus == 2) {
            UIUtils.showScanConnectInfoDialog(context, getActivity(), new ConfirmationDialogFragment.OkCancelListener() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onConfirmed(DialogInterface alertDialog) {
                    Logger2.log(TAG, "on okay button clicked");
                    alertDialog.dismiss();
                    PermissionUtils.requestPermissionsFromFragment(GarmetraCameraSetupFragment.this,
                            PermissionUtils.BLUETOOTH_PERMISSIONS, 115);
                }

                @Override
                public void onCancelled(DialogInterface alertDialog) {
                    Logger2.log(TAG, "ok cancel button clicked");
                    alertDialog.dismiss();
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }
            });
        } else if (locationHandler != null && !locationHandler.hasLocationPermissionAndGps()) {
            onPermissionDenied();
        }
    }

    /**
     * Offers to turn Bluetooth on when the adapter is off; the scan then starts from the state
     * receiver once STATE_ON arrives. A null adapter takes the else branch, so the scan is tried
     * even without Bluetooth hardware.
     */
    private void checkBluetoothState() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            ConfirmationDialogFragment fragmentNotifyContinuing = new ConfirmationDialogFragment();
            fragmentNotifyContinuing.setContent(getString(R.string.bluetooth_off),
                    getString(R.string.msg_your_bluetooth_connectivity_is_turned),
                    getString(R.string.cancel_caps), getString(R.string.turn_on),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(@NonNull DialogInterface alertDialog) {
                            alertDialog.dismiss();
                            // Android 13 and later uses the system enable request, since apps
                            // there cannot switch Bluetooth on directly through
                            // BluetoothAdapter.enable.
                            boolean b = AppUtils.isAndroid13OrLater();
                            if (b) {
                                final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                intent.putExtra("requestCode", -9998);
                                enableBluetoothLauncher.launch(intent);
                            } else {
                                bluetoothAdapter.enable();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DialogInterface alertDialog) {
                            alertDialog.dismiss();
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    });
            fragmentNotifyContinuing.setCancelable(false);
            fragmentNotifyContinuing.show(getActivity().getSupportFragmentManager(), "BLE_state_dialog");
        } else {
            // Marks the start of a search so status results may raise the timeout dialog and
            // onResume restarts the search after a pause.
            awaitingBleResult = true;
            connectionStep = 1;
            startCameraSearch();
        }
    }

    /**
     * The third setContent argument labels the cancel side, so "retry" maps to onCancelled, which
     * searches again, and OK only dismisses. Nothing is shown while another confirmationDialog is
     * up.
     */
    private void showErrorDialog(String title, String message) {
        Logger2.log(TAG, "Enter showErrorDialog");
        if (confirmationDialog == null) {
            confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setContent(title, message, getString(R.string.retry_caps),
                    getString(android.R.string.ok),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onConfirmed(DialogInterface alertDialog) {
                            alertDialog.dismiss();
                            confirmationDialog = null;
                        }

                        @Override
                        public void onCancelled(DialogInterface alertDialog) {
                            alertDialog.dismiss();
                            // Skips the new search when the fragment is no longer attached to an
                            // activity.
                            if (getActivity() != null) {
                                startCameraSearch();
                            }
                            confirmationDialog = null;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    });
            confirmationDialog.setCancelable(false);
            confirmationDialog.show(getFragmentManager(), "showErrorDialog");
        }
    }


    /**
     * Picks the reset image on the back-press path, otherwise the USB insert image; unknown types
     * get the C1 insert image.
     */
    private void showPowerUpHelpDialog(String message) {
        int imageRes;
        ImageConfirmationDialogFragment fragment = new ImageConfirmationDialogFragment();
        String closeBtn = getString(R.string.close_caps);
        switch (cameraType) {
            case "C0":
                //no break
            case "CA":
                imageRes = isFromBackpress ? R.drawable.camera_c0_reset : R.drawable.camera_c0_insertusb;
                break;
            case "C1":
                imageRes = isFromBackpress ? R.drawable.camera_c1_reset : R.drawable.camera_c1_insertusb;
                break;
            case "C2":
                imageRes = isFromBackpress ? R.drawable.camera_c2_reset : R.drawable.camera_c2_insertusb;
                break;
            default:
                imageRes = R.drawable.camera_c1_insertusb;
                break;
        }
        fragment.setContent(null,
                message,
                closeBtn,
                imageRes,
                true,
                okCancelListener);
        fragment.setCancelable(false);
        fragment.show(getActivity().getSupportFragmentManager(), "MaxCapacityDialog");

        // show() commits asynchronously; running pending transactions creates the dialog now so
        // getDialog returns it and the key listener can be set.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.executePendingTransactions();

        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(backKeyListener);
        }
    }

    /**
     * Shows search progress and starts a scan whose events arrive in bleCallback.onResult.
     */
    private void startCameraSearch() {
        showProgressWithoutTarget(getString(R.string.searching_for_camera));
        DIYManagerFactory.Companion.getInstance();
        DIYManagerFactory.getInstance().startScan(bleCallback);
    }

    /**
     * result.count carries the event kind. 1033 is scan completion with a device list, 1034 is a
     * status update in startIndex, and 1035 is connection completion. UI work goes through
     * uiHandler messages.
     */
    private final BleEventListener bleCallback = new BleEventListener() {
        @Override
        public void onResult(ScanResult2 result) {
            switch (result.count) {
                case 1033:
                    connectionStep = -1;
                    Logger2.log(TAG, "BleCallBackData onCompleted");
                    List<? extends BleDevice> bleList = result.devices;
                    // Cleared before refilling, and when no list came, so devices from an earlier
                    // scan are not counted again.
                    bleDevices.clear();
                    if (bleList != null) {
                        Logger2.log(TAG, "BleCallBackData discoverd BleList Total devices :" + bleList.size());
                        for (BleDevice ble : bleList) {
                            boolean cameraFound = false;
                            // The type comparison ignores case but the alias prefix does not. For
                            // example, cameraType "c1" takes the C1 branch and still needs an
                            // alias starting with "C1". A type outside the four matches nothing,
                            // which leads to the not-found dialog.
                            if (cameraType.equalsIgnoreCase("C0")) {
                                cameraFound = ble.alias.startsWith("C0");
                            } else if (cameraType.equalsIgnoreCase("C1")) {
                                cameraFound = ble.alias.startsWith("C1");
                            } else if (cameraType.equalsIgnoreCase("C2")) {
                                cameraFound = ble.alias.startsWith("C2");
                            } else if (cameraType.equalsIgnoreCase("CA")) {
                                cameraFound = ble.alias.startsWith("CA");
                            }

                            if (cameraFound) {
                                bleDevices.add(ble);
                            }
                        }
                    }

                    uiHandler.sendEmptyMessage(MSG_PRINT_BROADCAST_DATAS);
                    break;
                case 1034:
                    bleStatus = result.startIndex;
                    Logger2.log(TAG, "BleCallBackData bleStatus " + bleStatus);
                    // The negated condition is true exactly when bleStatus is 1 or 3.
                    if (awaitingBleResult && !(bleStatus != BLUETOOTH_STATE_COMPLETED && bleStatus != BLUETOOTH_STATE_CONNECTING)) {
                        uiHandler.sendEmptyMessage(MSG_PRINT_DISCONNECT);
                    }
                    break;
                case 1035:
                    connectionStep = -1;
                    // Success is reported only when the last status was 0; any other status ends
                    // the step silently.
                    if (bleStatus == 0) {
                        uiHandler.sendEmptyMessage(MSG_PRINT_CONNECT_COMPLETED);
                    }
                    break;

                default:
                    break;
            }

        }

        // Error code 10 re-runs the Bluetooth check, which prompts if the adapter is off and
        // otherwise searches again; any other code is only logged.
        @Override
        public void onFailure(int errCode) {
            Logger2.log(TAG, "BleCallBackData OnError ");
            if (errCode == 10) {
                checkBluetoothState();
            }
        }
    };

    /**
     * Only the help text view is handled. It opens the power-up or reset help dialog for the
     * camera type and logs an analytics event.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.help_on_plugging_textview) {
            int message;
            if (isFromBackpress) {
                message = R.string.msg_to_reset_your;
            } else {
                switch (cameraType) {
                    case "C0":
                    case "CA":
                        message = R.string.msg_to_power_up;
                        break;
                    case "C2":
                        message = R.string.msg_to_power_up_the_camera;
                        break;
                    default:
                        message = R.string.msg_to_power_up_the;
                        break;
                }
            }
            showPowerUpHelpDialog(getString(message));

            AppHelper.tagEventSingle(getContext(), "View more information power up " +
                    "camera", "Video", "view Power Up Camera Help");

        }
    }
}
