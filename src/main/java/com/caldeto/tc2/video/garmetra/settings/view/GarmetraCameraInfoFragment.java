/*
 * Shows a camera's information rows, built from its PartnerCameraSetting, MAC id and signal
 * strength, and keeps the signal strength current by polling. onAttach requires the host to
 * implement DeviceInfoHost. onCreate takes the setting from the host, then reads the arguments and
 * any saved state, and shows a loading dialog if no setting is available. onResume starts polling
 * with an InitRequest and builds the adapter the first time, while onPause clears that request.
 * onCompleted updates the signal strength of the camera whose serial matches and forwards every
 * status to the host. Rows come from the default builder while no setting exists.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import logging.Logger2;
import session.SessionManager;
import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler;
import app.partner.InitRequest;
import app.response.CameraStatusListResponse;
import app.settings.ui.SettingsAdapter;
import callbacks.DeviceInfoHost;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.ellefen.settings.view.BaseSettingsFragment;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Objects;

public class GarmetraCameraInfoFragment extends BaseSettingsFragment implements View.OnClickListener {

    public final String TAG = GarmetraCameraInfoFragment.class.getSimpleName();
    public String macId;
    public DeviceInfoHost listener;
    public TCRecyclerView recyclerView;
    public Context hostContext;
    public SettingsAdapter adapter;
    /**
     * Set to 0 when the camera's reported online status is not 1; values of 39 or below trigger a
     * toast on resume.
     */
    public int signalStrength;
    public PartnerCameraSetting cameraSetting;
    public String serialNo;

    @Override
    public final void onSubscribed(int apiKey) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger2.debug(TAG, "orientation: " + getResources().getConfiguration().orientation);
        // Pairs with addPollingRequest in onResume, so polling runs only while the fragment is
        // resumed.
        InitRequest initRequest = new InitRequest();
        clearSinglePollingRequest(initRequest);
    }

    @Override
    public final void onResume() {
        ArrayList<SettingsItem> A;
        super.onResume();
        Logger2.debug(this.TAG, "onResume");
        // The check is inclusive: 39 shows the toast and 40 does not. A camera reported offline
        // stores 0, so it also triggers the toast on every resume.
        if (this.signalStrength <= 39) {
            Toast.makeText(this.hostContext, getString(R.string.msg_use_of_a), Toast.LENGTH_LONG).show();
        }
        InitRequest initRequest = new InitRequest();
        addPollingRequest(initRequest, CameraRequestHandler.getInstance());
        // The adapter is created on the first resume only. Later resumes rebuild its items in
        // place, and onCreateView reattaches it when the view is recreated.
        if (this.adapter == null) {
            PartnerCameraSetting partnerCameraSetting = this.cameraSetting;
            if (partnerCameraSetting != null) {
                A = SessionManager.buildCameraInfoItems(partnerCameraSetting, this.macId, this.signalStrength, this.hostContext);
            } else {
                String str = this.macId;
                A = SessionManager.buildDefaultCameraInfoItems(this.signalStrength, this.hostContext, str);
            }
            setupAdapter(A);
            // Returns here because setupAdapter has just received freshly built items, so
            // refreshItems is not needed.
            return;
        }
        refreshItems();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys match the argument keys read in onCreate, so a recreated fragment restores
        // the same values.
        bundle.putString("garmetra_mac_id", this.macId);
        bundle.putInt("garmetra_camera_signal_strength", this.signalStrength);
        bundle.putParcelable("garmetra_settings", this.cameraSetting);
        bundle.putString("garmetra_device_serial_no", this.serialNo);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onApiFailed(int apiKey, ApiFailedException apiFailedException) {
        // Only failures for API key 72 are logged, and only while the fragment is visible; all
        // others are ignored.
        if (getIsVisible() && apiKey == 72) {
            Logger2.error(this.TAG, "APIFailedException GET_PARTNER_CAMERA_STATUS: " + apiFailedException);
        }
    }

    /**
     * Needs the adapter that setupAdapter creates, because it assigns adapter.items and then calls
     * refresh.
     */
    public final void refreshItems() {
        PartnerCameraSetting partnerCameraSetting = this.cameraSetting;
        if (partnerCameraSetting != null) {
            this.adapter.items = SessionManager.buildCameraInfoItems(partnerCameraSetting, this.macId, this.signalStrength, this.hostContext);
        } else {
            this.adapter.items = SessionManager.buildDefaultCameraInfoItems(this.signalStrength, this.hostContext, this.macId);
        }
        this.adapter.refresh();
    }

    /** The host has fetched new settings: the refresh's progress ends. */
    public final void onSettingsRefreshed() {
        dismissProgressDialog();
    }

    /** Shows cameraSetting in the rows, once the adapter is set up. */
    public final void updateCameraInfo() {
        if (this.adapter != null) {
            refreshItems();
        }
    }

    public final void setupAdapter(ArrayList<SettingsItem> arrayList) {
        // Needs recyclerView from onCreateView, which onResume follows in the lifecycle.
        SettingsAdapter settingsAdapter = new SettingsAdapter(this.hostContext, arrayList, this);
        this.adapter = settingsAdapter;
        this.recyclerView.setAdapter(settingsAdapter);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        // Handles only responses for API key 72 that arrive while the fragment is visible.
        if (getIsVisible() && baseResponseModel.getApiKey() == 72) {
            Logger2.debug(this.TAG, "OnCompleted");
            CameraStatusListResponse cameraStatusListResponse = (CameraStatusListResponse) baseResponseModel;
            for (CameraStatusInfo cameraStatusInfo : cameraStatusListResponse.cameraStatuses) {
                // The serial match ignores case, and each matching entry rebuilds the rows. A null
                // serialNo never matches, because equalsIgnoreCase(null) returns false.
                if (cameraStatusInfo.getSerialNumber().equalsIgnoreCase(this.serialNo)) {
                    // Signal strength only counts while the camera reports status 1
                    this.signalStrength = cameraStatusInfo.getOnlineStatus() == 1 ? cameraStatusInfo.getSignalStrength() : 0;
                    Logger2.debug(this.TAG, "SignalStrength: " + this.signalStrength);
                    refreshItems();
                }
            }
            // The host receives the whole status list, even when no entry matched this camera.
            this.listener.onCameraStatusUpdated(cameraStatusListResponse.cameraStatuses);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement DeviceInfoHost make the fragment fail at attach time with
        // IllegalStateException.
        if (context instanceof DeviceInfoHost) {
            this.listener = (DeviceInfoHost) context;
            this.hostContext = context;
            return;
        }
        throw new IllegalStateException("Activity must implement fragment's callbacks.");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // listener is set in onAttach, which the lifecycle runs before onCreate.
        this.cameraSetting = this.listener.getPartnerCameraSetting();
        Bundle bundle2 = getArguments();
        // Arguments are read first, and saved state then overrides them. The setting itself is
        // replaced only from saved state, so a saved null setting overrides the one the host
        // returned.
        if (bundle2 != null) {
            this.macId = bundle2.getString("garmetra_mac_id");
            this.signalStrength = bundle2.getInt("garmetra_camera_signal_strength");
            this.serialNo = bundle2.getString("garmetra_device_serial_no");
        }
        if (bundle != null) {
            this.macId = bundle.getString("garmetra_mac_id");
            this.signalStrength = bundle.getInt("garmetra_camera_signal_strength");
            this.cameraSetting = (PartnerCameraSetting) bundle.getParcelable("garmetra_settings");
            this.serialNo = bundle.getString("garmetra_device_serial_no");
        }
        // This loading dialog is dismissed in onSettingsRefreshed.
        if (this.cameraSetting == null) {
            Context context = getContext();
            Objects.requireNonNull(context);
            showProgressWithoutTarget(context.getString(R.string.loading));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_garmetra_camera_info, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rv_garmetra_camera_info);
        // On view recreation, the adapter from an earlier onResume is reattached, because onResume
        // only builds a new one when adapter is null.
        if (this.adapter != null) {
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        return inflate;
    }
}
