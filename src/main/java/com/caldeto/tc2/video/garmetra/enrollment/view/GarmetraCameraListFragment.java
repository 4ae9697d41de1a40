/*
 * Camera selection step of enrollment: it lists the Bluetooth devices passed in the arguments and,
 * on Next, connects to the picked device through the DIY manager. The BLE callback turns
 * connection events into handler messages 112 (connection failed) and 113 (services discovered).
 * handleBleMessage then either shows a retry dialog or saves state and moves to the next step.
 * connectionState marks a connection in progress, so onResume can restore the progress indicator
 * that onPause hides.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AppHelper;
import base.BaseFragment2;
import app.ble.callback.BleEventListener;
import app.ble.scan.ScanResult2;
import app.devicelist.WifiListAdapter;
import app.garmetra.DIYManagerFactory;
import logging.Logger2;
import settings.AppSettings;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.view.dialog.ImageConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import java.util.ArrayList;

public class GarmetraCameraListFragment extends BaseFragment2 implements WifiListAdapter.OnWifiSelectListener {

    private static final String TAG = GarmetraCameraListFragment.class.getSimpleName();

    private ArrayList<BleDevice> bleDevices;
    private ConfirmationDialogFragment errorDialog;
    /**
     * -1 until a row is picked. It is passed to the adapter to mark the selection and is used to
     * hide the bottom layout while nothing is picked.
     */
    private int selectedIndex = -1;
    // 2 while a camera connection is in progress, -1 otherwise
    private int connectionState = -1;
    private TCRecyclerView cameraList;
    private BleDevice selectedDevice;
    /**
     * Holds the country code once onCreateView runs; it chooses the help image.
     */
    private String cameraType = "C1";
    /**
     * Last status from the device-connected event; any non-zero value stops the
     * services-discovered event from advancing.
     */
    private int bleStatus;

    /** The camera picked in the list; the row click sets it. */
    public BleDevice getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(BleDevice device) {
        selectedDevice = device;
    }

    /** Position of the picked row (selectedIndex); the row click sets it. */
    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setSelectedPosition(int position) {
        selectedIndex = position;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log(TAG,"onResume");
        // onPause always hides the progress, so it is shown again here if a connection is still
        // pending.
        if (connectionState == 2) {
            showProgress(getString(R.string.connecting_to_camera));
        }
    }

    @Override
    public void saveState() {
        super.saveState();
        if (bleDevices != null) {
            outState.putParcelableArrayList("bluetooth_device_list", bleDevices);
        }
    }

    @Override
    public void onNext() {
        connectToCamera();
    }

    private void connectToCamera() {
        // getString needs an attached context, so no connection is started while the fragment is
        // detached.
        if (getContext() == null) {
            Logger2.log(TAG,"context is null, not connecting to camera");
            return;
        }
        showProgress(getString(R.string.connecting_to_camera));
        connectionState = 2;
        // The MAC id is the alias with its first two characters dropped and colons removed; for
        // example, an alias "XXAA:BB:CC" gives "AABBCC". This needs a selected device whose alias
        // has at least two characters.
        AppSettings.get().macId = selectedDevice.alias.substring(2).replace(":", "");
        DIYManagerFactory.Companion.getManager();
        DIYManagerFactory.getManager().connect(selectedDevice, bleCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_garmetra_camera_wifi_list, container, false);
        ((CameraEnrollmentActivity) getActivity()).setToolbarTitle(getString(R.string.camera_setup));
        cameraType = AppSettings.get().getCountryCode();

        if (getArguments() != null) {
            // The device list comes only from the arguments; without it no adapter is set and the
            // list stays empty.
            bleDevices = getArguments().getParcelableArrayList("bluetooth_device_list");
        }
        cameraList = rootView.findViewById(R.id.camera_list);
        cameraList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (bleDevices != null) {
            WifiListAdapter adapter = new WifiListAdapter(bleDevices, selectedIndex, this);
            cameraList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            cameraList.setLayoutManager(layoutManager);
            cameraList.setAdapter(adapter);
        }
        ((Button) rootView.findViewById(R.id.help_link)).setOnClickListener(v -> {
            // Help image by country code, in any case: "C0" or "CA" gives the C0 back image, "C1"
            // the C1 one, "C2" the C2 one; any other code passes -1.
            int imageResId = cameraType.equalsIgnoreCase("C0") ||  cameraType.equalsIgnoreCase("CA") ? R.drawable.camera_c0_back :
                    cameraType.equalsIgnoreCase("C1") ? R.drawable.camera_c1_back :
                    cameraType.equalsIgnoreCase("C2") ? R.drawable.camera_c2_back : -1;

            ImageConfirmationDialogFragment dummy = new ImageConfirmationDialogFragment();
            dummy.setContent("", getString(R.string.msg_your_camera_name), getString(R.string.ok), imageResId, true, () -> {
            });
            dummy.show(getFragmentManager(), "garmeTra_camera_back_tag");
            AppHelper.tagEventSingle(getContext(), "View more information on MAC ID", "Video", "View MAC Help");
        });
        if (selectedIndex < 0) {
            ((DIYBaseActivity) getActivity()).setBottomLayoutVisible(false);
        }
        return rootView;
    }

    private void handleBleMessage(Message message) {
        // Messages that arrive while the screen is not visible are dropped, not kept for later.
        if (getIsVisible()) {
            hideProgress();
            int what = message.what;
            if (what == 112) {
                // Bluetooth connection failed
                showErrorDialog(getString(R.string.connection_timeout), getString(R.string.msg_your_bluetooth_connection));
            } else if (what == 113) {
                // Services discovered, continue with the enrollment
                saveState();
                // super.onNext skips this class's onNext override, so it advances the enrollment
                // instead of starting another connection.
                super.onNext();
            }
        }
    }

    private void showErrorDialog(String title, String message) {
        Logger2.log(TAG,"Enter showErrorDialog");
        // A single dialog instance is created once and reused for later errors, with its content
        // reset each time.
        if (errorDialog == null) {
            errorDialog = new ConfirmationDialogFragment();
        }
        errorDialog.setContent(title, message, getString(R.string.retry), getString(android.R.string.ok), new ConnectionErrorDialogListener(this));
        errorDialog.setCancelable(false);
        errorDialog.show(getActivity().getSupportFragmentManager(), "showErrorDialog");
    }

    private final BleEventListener bleCallback = new BleEventListener() {

        @Override
        public void onResult(ScanResult2 result) {
            // result.count carries the event code: 1035 is logged as services discovered and 1034
            // as device connected, with the status in result.startIndex.
            switch (result.count) {

                case 1035:
                    Logger2.log(TAG,"BleCallBackData ON_SERVICE_DESCOVERD");
                    connectionState = -1;
                    // Services discovered after a non-zero bleStatus send nothing. For example,
                    // 1034 with status 0 and then 1035 sends 113; 1034 with status 3 sends 112,
                    // and the later 1035 sends nothing.
                    if (bleStatus != 0) {
                        return;
                    }
                    // Posting to the handler moves the UI work out of the BLE callback onto the
                    // handler's looper.
                    handler.sendEmptyMessage(113);
                    break;


                case 1034:
                    bleStatus = result.startIndex;
                    Logger2.log(TAG,"BleCallBackData ON_DEVICE_CONNECTED bleStatus " + bleStatus);
                    // Only statuses 1 and 3 post the failure message; other non-zero statuses post
                    // nothing but still block 113 above.
                    if (bleStatus == 3 || bleStatus == 1) {
                        handler.sendEmptyMessage(112);
                    }
                    break;
            }
        }

        @Override
        public void onFailure(int failureCode) {
            // Failures are only logged here; no message is posted and connectionState is left
            // unchanged.
            Logger2.log(TAG,"BleCallBackData OnError ");
        }
    };

    /**
     * A Handler built with only a callback binds to the looper of the thread that constructs the
     * fragment; every message goes to handleBleMessage.
     */
    private final Handler handler = new Handler(message -> {
        handleBleMessage(message);
        return true;
    });
    /** Handles a message posted to this screen from outside, as its own handler does. */
    public static void onHandlerMessage(GarmetraCameraListFragment fragment, Message message) {
        fragment.handleBleMessage(message);
    }
}
