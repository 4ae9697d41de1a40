/*
 * Takes the user from turning Bluetooth on to a BLE connection with a panel. Next calls
 * checkBluetoothEnabled, which either asks for Bluetooth or starts a scan through the shared
 * BlePairingController; the receiver registered in onAttach reruns that check when Bluetooth
 * reaches STATE_ON. BleListener callbacks turn scan results, status changes and disconnects into
 * handler messages 111, 112 and 113, which act on the UI only while the fragment is visible.
 * pairingState records whether a scan or a connect was under way, so onResume can restart the scan
 * or show progress again after onPause stopped discovery and detached this fragment as the pairing
 * view.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

import logging.Logger2;
import util.ViewFinder;
import app.ble.BleController;
import app.ble.callback.BleListener;
import app.bluetooth2.BleServiceUuids;
import ble.pairing.BlePairingController;
import androidx.activity.result.contract.ActivityResultContracts;
import base.BaseFragment2;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class PanelConnectivityFragment extends BaseFragment2
        implements BleListener, View.OnClickListener, ActivityResultCallback {

    /**
     * Last status from onStatusChanged; onDisconnected sends 113 only when this is 0.
     */
    public int bleStatus;
    /**
     * Set when a scan starts and cleared on retry and on 113; while it is set, status 3 or 1
     * raises the timeout dialog.
     */
    public boolean waitingForBluetooth;
    /**
     * The timeout dialog is built and shown only while this is still null.
     */
    public ConfirmationDialogFragment errorDialog;
    /**
     * Final and reused: onDevicesFound clears and refills it, and markBackPressed hands it on
     * through dataBundle.
     */
    public final ArrayList<BleDevice> deviceList = new ArrayList<>();

    /**
     * -1 is idle, 1 is scanning and 2 is connecting. onResume uses this to resume the matching step.
     */
    public int pairingState = -1;
    public BluetoothAdapter bluetoothAdapter;
    public Context context;
    public final BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver();
    /**
     * Starts as C1 and is replaced in onCreateView with the prefix from AppSettings;
     * onDevicesFound keeps only devices whose alias starts with it.
     */
    public String panelPrefix;
    public ActivityResultLauncher activityResultLauncher;

    public PanelConnectivityFragment() {
        super();
        panelPrefix = "C1";
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only STATE_ON acts: it reruns checkBluetoothEnabled, which now finds the adapter
            // enabled and starts the scan, so a scan begins after the user accepts the turn-on
            // request.
            if (action.equals((BluetoothAdapter.ACTION_STATE_CHANGED))) {
                int BT_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (BT_state) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        checkBluetoothEnabled();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public final void checkBluetoothEnabled() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            // With Bluetooth off, Turn on starts the system enable request and the scan follows
            // later from the receiver, not from here; Cancel returns to PANEL_SETUP_WIFI.
            ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
            dialogFragment.setContent(getString(R.string.bluetooth_off), getString(R.string.msg_your_bluetooth_connectivity_is_turned),
                    getString(R.string.cancel_caps), getString(R.string.turn_on), new DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                requireActivity().startActivity(enableBtIntent);
                            } else {
                                navigateTo("PANEL_SETUP_WIFI");
                            }
                        }
                    });
            dialogFragment.setCancelable(false);
            dialogFragment.show(requireActivity().getSupportFragmentManager(), "BLE_state_dialog");

        } else {
            // Both flags are set before scanning: pairingState 1 lets onResume rescan, and
            // waitingForBluetooth lets status 3 or 1 show the timeout dialog.
            waitingForBluetooth = true;
            pairingState = 1;
            startBleScan();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_panel_connectivity_inst, container, false);
        ((PanelEnrollmentActivity)requireActivity()).setToolbarTitle(getResources().getString(R.string.panel_connectivity_setup));
        panelPrefix = AppSettings.getInstance().getPanelPrefix();
        return v;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Only broadcasts from senders holding the BLUETOOTH permission are delivered. The
        // receiver is unregistered in onDetach.
        this.context.registerReceiver(bluetoothStateReceiver, filter, Manifest.permission.BLUETOOTH,
                null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate because AndroidX requires result registration before the fragment
        // is started; results arrive in onActivityResult below.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final void onBackClicked() {
        // Back finishes the whole enrollment activity rather than returning to an earlier
        // fragment.
        if (requireActivity() != null) {
            requireActivity().getIntent();
            requireActivity().finish();
        }
    }

    @Override
    public final void onNextClicked() {
        checkBluetoothEnabled();
    }

    @Override
    public final int getNavigationMode() {
        return 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((DIYBaseActivity) requireActivity()).applyButtonStyle(true);
        ((DIYBaseActivity) requireActivity()).setNextButtonText(getString(R.string.continue_small));
        // Makes this fragment the pairing view again after onPause cleared it.
        BlePairingController.INSTANCE.pairingView = this;
        // State 1 means a scan was running when onPause stopped discovery, so it is started again;
        // state 2 means a connect was in progress, so its progress view, hidden in onPause, is
        // shown again; any other value resets the shared controller.
        if (pairingState == 1) {
            startBleScan();
        } else if (pairingState == 2) {
            showProgress(getString(R.string.connecting_to_panel));
        } else {
            BlePairingController.INSTANCE.reset();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        context.unregisterReceiver(bluetoothStateReceiver);
    }

    @Override
    public final void markBackPressed() {
        super.markBackPressed();
        // The list goes into dataBundle under bluetooth_device_list only when it is non-empty.
        if (deviceList != null && deviceList.size() > 0) {
            dataBundle.putParcelableArrayList("bluetooth_device_list", deviceList);
        }
    }

    public final void startBleScan() {
        showProgress(getString(R.string.looking_for_panel));
        BlePairingController pairingController = BlePairingController.INSTANCE;
        // The service UUID filter is set on the BLE manager before startScan so the scan uses it.
        ParcelUuid[] serviceUuids = BleServiceUuids.SERVICE_UUIDS;
        pairingController.bleManager.setServiceUuids(serviceUuids);
        pairingController.startScan();
    }

    @Override
    public final void onDevicesFound(List<BleDevice> devices) {
        // A result ends the scan step, so onResume will no longer restart the scan.
        pairingState = -1;
        if (devices != null) {
            deviceList.clear();
            for (BleDevice device : devices) {
                // Only C0, C1, C2 and CA can match, and any other prefix leaves the list empty.
                // The prefix check ignores case but startsWith does not, so with prefix "c1" an
                // alias "C1-4F" is kept and "c1-4f" is dropped. A null devices list leaves the old
                // contents in place, and 111 is still sent.
                if (panelPrefix.equalsIgnoreCase("C0")) {
                    if (device.alias.startsWith("C0")) {
                        deviceList.add(device);
                    }
                } else if (panelPrefix.equalsIgnoreCase("C1")) {
                    if (device.alias.startsWith("C1")) {
                        deviceList.add(device);
                    }
                } else if (panelPrefix.equalsIgnoreCase("C2")) {
                    if (device.alias.startsWith("C2")) {
                        deviceList.add(device);
                    }
                } else if (panelPrefix.equalsIgnoreCase("CA")) {
                    if (device.alias.startsWith("CA")) {
                        deviceList.add(device);
                    }
                }
            }
        }
        // Posting moves the result handling to the main thread and behind the visibility check in
        // the handler.
        handler.sendEmptyMessage(111);
    }

    @Override
    public final void onDataReceived(byte[] data, int value) {
    }

    @Override
    public final void onStatusChanged(int status) {
        bleStatus = status;
        Logger2.debug("c", "bleStatus " + status);
        // Status 3 or 1 while waiting leads to the timeout dialog; other statuses are only
        // recorded.
        if (waitingForBluetooth && (status == 3 || status == 1)) {
            handler.sendEmptyMessage(112);
        }
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onDisconnected() {
        // A disconnect always ends the pairing state, but 113 is sent only when the last status
        // was 0.
        pairingState = -1;
        if (bleStatus == 0) {
            handler.sendEmptyMessage(113);
        }
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        Intent data = result.getData();
        // The request code comes from an Intent extra and is -1 when there is no data; only
        // RESULT_OK together with the extra value -9998 is logged.
        int requestCode = data != null ? data.getIntExtra("requestCode", -1) : -1;
        if (result.getResultCode() == Activity.RESULT_OK && requestCode == -9998) {
            Logger2.debug("c", "Bluetooth Enabled");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideProgress();
        BlePairingController pairingController = BlePairingController.INSTANCE;
        // Discovery and the pending 10 s timeout task are stopped, and this fragment stops being
        // the pairing view, so the timeout cannot fire while paused; onResume restores the step
        // from pairingState.
        pairingController.state = 7;
        pairingController.bleManager.stopDiscovery();
        pairingController.mBleTimeoutHandler.removeCallbacks(pairingController.timeoutTask);
        pairingController.pairingView = null;
    }

    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            // Messages that arrive while the fragment is not visible are dropped, not deferred,
            // and progress is hidden only for the visible ones.
            if (getIsVisible()) {
                hideProgress();
                switch (msg.what) {
                    case 111:
                        // With no matching panel it returns to PANEL_SETUP_WIFI, and with exactly
                        // one it connects straight away. With several it saves the list and
                        // continues through the base class's onNextClicked, because this class's
                        // own override would start another Bluetooth check and scan.
                        if (deviceList.isEmpty()) {
                            navigateTo("PANEL_SETUP_WIFI");
                        } else if (deviceList.size() == 1) {
                            showProgress(getString(R.string.connecting_to_camera));
                            // pairingState 2 makes onResume show the progress again if the fragment is
                            // resumed during the connect.
                            pairingState = 2;
                            ViewFinder.getInstance();
                            deviceList.get(0).alias.substring(2).replace(":", "");
                            // start BLE pairing with the only panel found
                            BlePairingController pairingController = BlePairingController.INSTANCE;
                            // The address is set on the BLE controller before connect; the pairing
                            // controller moves to state 1 and its timeout is armed only after
                            // connect is called.
                            BleDevice device = deviceList.get(0);
                            BleController bleController = pairingController.bleManager;
                            Log.d(bleController.logTag, "[BLE] startBlePairing():: called");
                            // Each attempt starts from zero. The timeout runnable fires after
                            // 10000 ms (10 s) unless onPause removes it first.
                            bleController.reconnectTrials = 0;
                            bleController.isPairingRequested = true;
                            bleController.setDeviceAddress(device.address);
                            bleController.connect();
                            pairingController.state = 1;
                            pairingController.mBleTimeoutHandler.postDelayed(pairingController.timeoutTask, 10000L);
                        } else {
                            markBackPressed();
                            PanelConnectivityFragment.super.onNextClicked();
                        }
                        break;
                    case 113:
                        // The waiting flag is cleared so a late status 3 or 1 does not raise the
                        // timeout dialog, and the characteristic read is requested before moving
                        // to the success screen.
                        markBackPressed();
                        waitingForBluetooth = false;
                        BlePairingController.INSTANCE.readCharacteristic(app.ble2.BleUuids.UUID_B804); // the key exchange
                        navigateTo("PANEL_CONNECTIVITY_SETUP_SUCCESS");
                        break;
                    case 112:
                        String title = getString(R.string.connection_timeout);
                        String msgError = getString(R.string.msg_your_bluetooth_connection);
                        Logger2.debug("c", "Enter showErrorDialog");
                        // The first 112 builds and shows the dialog; while errorDialog stays set,
                        // later 112 messages show nothing.
                        if (errorDialog == null) {
                            errorDialog = new ConfirmationDialogFragment();
                            errorDialog.setContent(title, msgError, getString(R.string.retry_caps), getString(android.R.string.ok), new DialogClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Retry clears the waiting flag first. The rescan sets it
                                        // again once Bluetooth is on.
                                        waitingForBluetooth = false;

                                        PanelConnectivityFragment.this.checkBluetoothEnabled();
                                    } else {
                                        // The OK button leaves for PANEL_SETUP_WIFI instead of
                                        // retrying.
                                        navigateTo("PANEL_SETUP_WIFI");
                                    }
                                }
                            });
                            errorDialog.setCancelable(false);
                            errorDialog.show(getParentFragmentManager(), "showErrorDialog");
                        }
                        break;
                }
            }
            return true;
        }
    });
}
