/*
 * Lists the Wi-Fi networks the panel reports over the Bluetooth pairing and records the user's
 * choice for the next enrollment step. The refresh button clears the selection, shows progress and
 * asks BlePairingController to scan; the list arrives later as message 5 carrying "wifi_list", and
 * it replaces the adapter's data. On Next, a secured network goes ahead at once, while an open
 * network needs confirmation first; both paths store the network under "NETWORK" before moving on.
 * Messages that arrive while the fragment is hidden keep their code and bundle in
 * pendingBackgroundAction and savedBundle.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import automation.CameraRemovePresenter;
import logging.Logger2;
import ble.pairing.BlePairingController;
import session.AppSession;
import settings.AppSettings;
import app.api2.SubscriptionCallback;
import wifi.setup.NetworkListAdapter;

import java.util.ArrayList;

public class PanelWifiSetupFragment extends BasePanelEnrollmentFragment
        implements View.OnClickListener, NetworkListAdapter.NetworkListAdapterCallback, Handler.Callback {

    public static final int MSG_DEFAULT = 0;
    public final String tag = PanelWifiSetupFragment.class.getSimpleName();
    public ArrayList<Network> networks;
    public NetworkListAdapter networkAdapter;
    /**
     * -1 means no selection; refresh resets it to -1.
     */
    public int selectedIndex = -1;
    public TCRecyclerView networkListView;

    @Override
    public final void markBackPressed() {
        super.markBackPressed();
        // Skips saving with no selection or no list; a valid index must point into networks, the
        // same list the adapter shows.
        if (this.selectedIndex != -1 && this.networks != null) {
            // Same "NETWORK" key the password step reads from its arguments.
            getEnrollmentData().putParcelable("NETWORK", this.networks.get(this.selectedIndex));
        }
    }

    @Override
    public final void onBackButtonClicked() {
        Logger2.log(this.tag, "onBackButtonClicked calling showIncompleteEnrollmentDialog");
        Logger2.log(baseTag, "showIncompleteEnrollmentDialog");
        showConfirmationDialog(getString(R.string.warning), getString(R.string.msg_the_enrollment_process), true);
    }

    @Override
    public final void onNextButtonClicked() {
        // With nothing selected, Next does nothing.
        if (this.selectedIndex != -1) {
            if (this.networks.get(this.selectedIndex).isSecured()) {
                markBackPressed();
                super.onNextButtonClicked();
                return;
            }
            // Open network: only the right (OK) button saves and advances, and Cancel leaves the
            // user on the list.
            ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
            confirmationDialogFragment.setContent(getString(R.string.warning), getString(R.string.msg_you_have_selected_panel), getString(R.string.cancel), getString(R.string.ok), new ConfirmationDialogFragment.Callback() {
                public final void onCloseXclicked() {
                }

                public final void setFirstButtonClicked() {
                }

                public final void setLeftButtonClicked() {
                }

                public final void setRightButtonClicked() {
                    markBackPressed();
                    // Qualified super calls the base implementation rather than this override, so
                    // the selection check and dialog are not run again.
                    PanelWifiSetupFragment.super.onNextButtonClicked();
                }
            });
            confirmationDialogFragment.setCancelable(false);
            confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), this.tag);
        }
    }

    @Override
    public final SubscriptionCallback getSession() {
        return this;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Saving the bundle as well keeps a scanned list that arrives while the fragment is
        // hidden.
        if (getIsVisible()) {
            hideProgressDialog();
            Logger2.log(this.tag, "handleMessage msg.what: " + msg.what);
            // Codes: 0 starts the cloud connection, 1 shows the connection error, 3 resets pairing
            // and finalizes, 4 shows the setup error, and 5 loads a scanned list; 2 and unknown
            // codes only hide progress and log.
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    if (i != 3) {
                        if (i == 4) {
                            showSetupError();
                        } else if (i == 5) {
                            // Fragment and adapter share one list reference, so selectedIndex and
                            // the rows on screen refer to the same items; a missing key gives
                            // null, which markBackPressed guards against.
                            this.networks = msg.getData().getParcelableArrayList("wifi_list");
                            this.networkAdapter.networks = this.networks;
                            this.networkAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Logger2.log(baseTag, "disconnectBluetoothPairing");
                        // Pairing is reset before finalizing starts.
                        BlePairingController.INSTANCE.reset();
                        startFinalizing();
                    }
                } else {
                    showConnectionError();
                }
            } else {
                startCloudConnection();
            }
        } else {
            pendingBackgroundAction = msg.what;
            savedBundle = msg.getData();
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.refresh_network) {
            // The old index is kept so that row is redrawn without its highlight after the
            // adapter's selectedPosition is cleared.
            int i = this.selectedIndex;
            if (i != -1) {
                this.networkAdapter.selectedPosition = -1;
                this.networkAdapter.notifyItemChanged(i);
            }
            this.selectedIndex = -1;
            showProgressDialog(getString(R.string.fetching_wifi_list));
            try {
                AppSession.getInstance();
                // Only sends the request with the stored AES key; the results come back through
                // handleMessage as code 5.
                BlePairingController.INSTANCE.scanWifiNetworks(AppSettings.getInstance().aesKey);
                // This is reached only if the scan request returned without throwing. Otherwise
                // the progress is hidden and the connection error shown.
                this.registrationState = 0;
            } catch (Exception exp) {
                // Any exception from the request closes progress and shows the connection error,
                // and registrationState keeps its earlier value.
                Logger2.log(baseTag, "Exception: fetchWiFiList " + exp.getMessage());
                hideProgressDialog();
                showConnectionError();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        this.handler = new Handler(this);
    }

    @Override
    public final void onFragmentShown() {
        // Next is disabled each time the fragment is shown, not only when the view is built.
        super.onFragmentShown();
        ((DIYBaseActivity) getActivity()).enableNextButton(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panel_wifi_setup, container, false);
        ((PanelEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.setup_wifi));
        this.networkListView = (TCRecyclerView) view.findViewById(R.id.panel_wifi_list);
        ((Button) view.findViewById(R.id.refresh_network)).setOnClickListener(this);
        ((DIYBaseActivity) getActivity()).enableNextButton(false);

        // The list stays empty until a scanned list arrives (msg.what == 5)
        this.networks = new ArrayList();

        // Given the same list object and selectedIndex -1, the adapter starts empty with no row
        // highlighted.
        this.networkAdapter = new NetworkListAdapter(
                this.networks, this, getActivity(), this.selectedIndex);


        // Fixed size lets RecyclerView skip a relayout of itself when item changes do not alter
        // its size.
        this.networkListView.setHasFixedSize(true);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.networkListView.setLayoutManager(layoutManager);
        this.networkListView.setAdapter(this.networkAdapter);

        this.presenter = new CameraRemovePresenter(1);
        this.presenter.attachView(this);

        return view;
    }
}
