/*
 * Lists the Wi-Fi networks found for the camera, lets the user pick one and passes it on to the
 * next enrollment step. onShown disables Next and calls fetchWiFiList. Results arrive as Handler
 * messages, and message 5 puts the new list into both the field and the adapter. selectedPosition
 * links the adapter row to the networks list. It is read by onBackPressed, which puts the chosen
 * Network into resultData, and by onNextPressed, which asks for confirmation before continuing
 * with an unsecured network. Messages that arrive while the fragment is hidden are kept in
 * pendingWhat and pendingData.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import adapter.WifiListAdapter;
import app.api2.SubscriptionCallback;
import logging.Logger2;
import app.camera.CameraPresenter;

import java.util.ArrayList;
import java.util.Objects;

public class GarmetraWifiListFragment extends BaseGarmetraEnrollmentFragment implements View.OnClickListener, WifiListAdapter.WifiItemListener, Handler.Callback {
    public TCRecyclerView wifiRecyclerView;
    public WifiListAdapter wifiListAdapter;
    public ArrayList<Network> networks;
    /**
     * Context saved in onAttach. It is cast to both DIYBaseActivity and CameraEnrollmentActivity,
     * so the host must be of both types.
     */
    public Context hostContext;
    /**
     * Index into networks of the chosen row, or -1 when nothing is chosen. Every indexed read of
     * networks first checks this against -1.
     */
    public int selectedPosition = -1;

    public final String logTag = GarmetraWifiListFragment.class.getSimpleName();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragment();
        // The handler sends each message to handleMessage on the thread that created it.
        handler = new Handler(this);
    }

    @Override
    public final SubscriptionCallback getCallback() {
        return this;
    }

    @Override
    public final void onShown() {
        super.onShown();
        ((DIYBaseActivity) Objects.requireNonNull(hostContext)).setNextButtonEnabled(false);
        fetchWiFiList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_camera_wifi_list, container, false);

        ((CameraEnrollmentActivity) Objects.requireNonNull(hostContext)).setToolbarTitle(getResources().getString(R.string.camera_setup));
        TCTextView devicesFound = view.findViewById(R.id.devices_found);
        devicesFound.setText(getString(R.string.msg_now_tell_your));

        wifiRecyclerView = view.findViewById(R.id.camera_list);

        Button refreshButton = view.findViewById(R.id.help_link);
        refreshButton.setText(getString(R.string.refresh_networks));
        refreshButton.setOnClickListener(this);

        ((DIYBaseActivity) Objects.requireNonNull(hostContext)).setNextButtonEnabled(false);

        // networks starts null and is filled by message 5, so the adapter may be built before any
        // list exists. The current selectedPosition is handed in as the marked row.
        wifiListAdapter = new WifiListAdapter(networks, this, hostContext, selectedPosition);
        wifiRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        wifiRecyclerView.setLayoutManager(linearLayoutManager);
        wifiRecyclerView.setAdapter(wifiListAdapter);

        presenter = new CameraPresenter(3);
        presenter.attachView(this);

        return view;
    }

    @Override
    public final void onBackButtonClicked() {
        Logger2.log(logTag, "onBackButtonClicked calling showIncompleteEnrollmentDialog");
        Logger2.log(baseLogTag, "showIncompleteEnrollmentDialog");
        showWarningDialog(getString(R.string.warning), getString(R.string.msg_the_enrollment_process), true);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (selectedPosition != -1 && networks != null) {
            // Uses the same "NETWORK" key that GarmetraWifiPasswordFragment reads.
            resultData.putParcelable("NETWORK", networks.get(selectedPosition));
        }
    }

    @Override
    public final void onNextPressed() {
        if (selectedPosition != -1) {
            Network selectedNetwork = networks.get(selectedPosition);
            // Secured networks go straight on. An unsecured one first needs the user to confirm in
            // a dialog that back or an outside tap cannot dismiss.
            if (selectedNetwork.isSecured()) {
                onBackPressed();
                super.onNextPressed();
            } else {
                ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
                dialogFragment.setContent(
                        getString(R.string.warning)
                        , getString(R.string.msg_you_have_selected)
                        , getString(R.string.ok)
                        , getString(R.string.cancel)
                        , new ConfirmationDialogListener() {
                            @Override
                            public void onButtonClicked(boolean state) {
                                onBackPressed();
                                // The qualified super call runs the base class's onNextPressed.
                                // Calling onNextPressed here would reach this override and show
                                // the dialog again.
                                GarmetraWifiListFragment.super.onNextPressed();
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                // no-op
                            }
                        }
                );
                dialogFragment.setCancelable(false);
                dialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), logTag);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.help_link) {
            // The old row must be cleared in the adapter and redrawn before selectedPosition is
            // reset, because notifyItemChanged needs its index. For example, with row 2 chosen,
            // row 2 is redrawn unselected and then the list is fetched again.
            if (selectedPosition != -1) {
                wifiListAdapter.selectedPosition = -1;
                wifiListAdapter.notifyItemChanged(selectedPosition);
            }

            selectedPosition = -1;
            fetchWiFiList();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only a visible fragment acts on a result; otherwise the code and its data bundle are
        // stored for later.
        if (getIsVisible()) {
            dismissProgressDialog();
            Logger2.log(logTag, "handleMessage msg.what: " + msg.what);
            switch (msg.what) {
                case 3:
                    disconnectBluetoothPairing();
                    // falls through to finish the registration
                case 7:
                    finalizeRegistration();
                    break;
                case 4: {
                    setErrorMessage(getContext().getString(R.string.camera_setup_has));
                    showSetupError();
                }
                break;
                case 5: {
                    Bundle data = msg.getData();
                    networks = data.getParcelableArrayList("wifi_list");
                    // The adapter is given the same list object, so networks and the rows on
                    // screen match for selectedPosition lookups.
                    wifiListAdapter.networkList = networks;
                    wifiListAdapter.notifyDataSetChanged();
                    break;
                }
                case 1:
                    showConnectionError();
                    break;
                case 0:
                    startCloudConnection();
                    break;
                default:
                    // do nothing.
            }
        } else {
            pendingWhat = msg.what;
            pendingData = msg.getData();
        }
        return true;
    }
}
