/*
 * Lists the panels held in BlePairingController.INSTANCE.devices and lets the user pick one,
 * keeping Next disabled until a pick is made. While resumed, this fragment is the controller's
 * pairing view; onPause removes it again. BLE status 3 or 1 posts 112, which shows a
 * connection-timeout dialog, and a disconnect with last status 0 posts 113, which saves state and
 * calls onNextClicked. The handler acts on these messages only while the fragment is visible.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import logging.Logger2;
import app.ble.callback.BleListener;
import ble.pairing.BlePairingController;
import base.BaseFragment2;
import ble.device.PanelSelectedListener;
import app.panel2.PanelListAdapter;

import java.util.List;

public class PanelListFragment2 extends BaseFragment2 implements BleListener, PanelSelectedListener {

    public final String TAG = PanelListFragment2.class.getSimpleName();
    public int bleStatus;
    public int pairingState = -1;
    /**
     * Index into the controller's devices list; -1 means nothing has been picked yet.
     */
    public int selectedPanel = -1;
    public ConfirmationDialogFragment errorDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_panel_list, container, false);

        ((PanelEnrollmentActivity)requireActivity()).setToolbarTitle(getString(R.string.connect_panel));

        TCRecyclerView panelList = v.findViewById(R.id.panel_list);
        panelList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter gets the controller's list itself and this fragment as its
        // PanelSelectedListener, which is how onDeviceSelected is reached.
        panelList.setAdapter(new PanelListAdapter(requireActivity(), BlePairingController.INSTANCE.devices, this));

        // The button is disabled here only while nothing is picked, so a view recreated after a
        // pick leaves the button style as it was.
        if (selectedPanel < 0) {
            ((DIYBaseActivity) requireActivity()).applyButtonStyle(false);
        }

        return v;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        BlePairingController.INSTANCE.pairingView = this;
        if (pairingState == 2) {
            showProgress(getString(R.string.connecting_to_panel));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void markBackPressed() {
        super.markBackPressed();
    }

    @Override
    public final void onDevicesFound(List<BleDevice> devices) {
    }

    @Override
    public final void onDataReceived(byte[] data, int value) {
    }

    /** The panel the user picked (the one found and paired): Next goes on with it. */
    @Override
    public final void onDeviceSelected(BleDevice device) {
        // indexOf gives -1 when the device is not in the list, and the button is enabled either
        // way.
        selectedPanel = BlePairingController.INSTANCE.devices.indexOf(device);
        ((DIYBaseActivity) requireActivity()).applyButtonStyle(true);
    }

    @Override
    public final void onStatusChanged(int status) {
        bleStatus = status;
        // There is no waiting flag here, unlike PanelConnectivityFragment, so every status 3 or 1
        // posts 112.
        if (status == 3 || status == 1) {
            handler.sendEmptyMessage(112);
        }
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onDisconnected() {
        // A disconnect always resets the pairing state, but 113 is posted only when the last
        // status seen was 0.
        pairingState = -1;
        if (bleStatus == 0) {
            handler.sendEmptyMessage(113);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideProgress();
        // Cleared so this paused fragment is no longer the controller's pairing view; onResume
        // sets it back.
        BlePairingController.INSTANCE.pairingView = null;
    }

    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            // Messages arriving while the fragment is not visible are dropped.
            if (getIsVisible()) {
                hideProgress();
                switch (msg.what) {
                    case 113:
                        // A disconnect with status 0 moves on as if Next were pressed, after
                        // saving state.
                        markBackPressed();
                        onNextClicked();
                        break;
                    case 112:
                        String title = getString(R.string.connection_timeout);
                        String msgError = getString(R.string.msg_your_bluetooth_connection);
                        Logger2.debug(TAG, "Enter showErrorDialog");
                        // The dialog object is reused; its content is set on every timeout and
                        // it is shown unless it is already displayed.
                        if (errorDialog == null) {
                            errorDialog = new ConfirmationDialogFragment();
                        }
                        errorDialog.setContent(title, msgError, getString(R.string.retry), getString(android.R.string.ok), new DialogClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // nothing to do
                            }
                        });
                        errorDialog.setCancelable(false);
                        if (!errorDialog.isAdded()) {
                            errorDialog.show(requireActivity().getSupportFragmentManager(), "showErrorDialog");
                        }
                        break;
                }
            }
            return true;
        }
    });
}
