/*
 * Shows a read-only list of the doorbell's diagnostic values. On resume it either redraws a list
 * kept from saved state or sends a diagnostic request built from the doorbell's device type. A
 * visible fragment shows progress when the request is subscribed and dismisses it on completion or
 * failure. A completed response with API key 71 is turned into value rows grouped under two
 * section rows, stored in settingsItems and bound to the recycler view. The doorbell, lockList and
 * built list survive recreation through the saved-state bundle.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.ui.SettingsAdapter;
import app.api2.SubscriptionManager;
import app.api.error.ApiFailedException;
import app.analytics.AppHelper;
import logging.Logger2;
import app.doorbell.DeviceRequestRouter;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.northstar.connect.R;

import java.util.ArrayList;

import requests.DiagnosticInfoRequest;

import pelvovik.DiagnosticInfo;
import pelvovik.DiagnosticInfoResponse;

public class DeviceInfoFragment extends BaseSettingsFragment implements View.OnClickListener {

    /**
     * Supplies the device type for the diagnostic request, so it must be set from the arguments or
     * saved state before onResume runs.
     */
    public DoorBell doorBell;

    public TCRecyclerView recyclerView;

    /**
     * Stays null until a response is turned into rows or a saved list is restored; once it is
     * non-null, onResume redraws it instead of sending a request.
     */
    public ArrayList<SettingsItem> settingsItems;

    public DeviceInfoFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state is read first, then the arguments below overwrite doorBell and lockList, so
        // the arguments win when both exist; settingsItems can only come from saved state.
        if (bundle != null) {
            this.settingsItems = bundle.getParcelableArrayList("pelvovik_info_list");
            this.doorBell = (DoorBell) bundle.getParcelable("pelvovik_object");
            this.lockList = bundle.getParcelableArrayList("doorbell_lock_list");
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.doorBell = (DoorBell) arguments.getParcelable("pelvovik_object");
            this.lockList = arguments.getParcelableArrayList("doorbell_lock_list");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saving the built list lets onResume show it again after recreation without a new request.
        bundle.putParcelableArrayList("pelvovik_info_list", this.settingsItems);
        bundle.putParcelable("pelvovik_object", this.doorBell);
        bundle.putParcelableArrayList("doorbell_lock_list", this.lockList);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onSubscribed(int apiKey) {
        // The progress message appears only while the fragment is visible, which matches the
        // visibility checks in onApiFailed and onCompleted.
        if (getIsVisible()) {
            showProgressWithoutTarget(getString(R.string.loading_device_info));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipping the request here keeps rotation from refetching; populateList relies on
        // recyclerView, which onCreateView assigned earlier in the lifecycle.
        ArrayList<SettingsItem> arrayList = this.settingsItems;
        if (arrayList != null) {
            populateList(arrayList);
            return;
        }
        Logger2.debug("b", "Get ElleFenDiagnosticInfo status Request");
        DiagnosticInfoRequest request = new DiagnosticInfoRequest(this.doorBell.getDeviceType());
        // The fragment itself is passed along with the request, and its onSubscribed, onCompleted
        // and onApiFailed overrides handle progress and the result.
        SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(), this);
    }

    @Override
    public final void onApiFailed(int apiKey, ApiFailedException error) {
        if (getIsVisible()) {
            dismissProgressDialog();
            // Every failure seen while visible dismisses the progress, but an error dialog appears
            // only for key 71 when the failure carries resultData.
            if (apiKey == 71 && error.resultData != null) {
                showErrorDialog(error.resultData);
            }
        }
    }

    @Override
    public final void onCompleted(BaseResponseModel response) {
        Logger2.debug("b", "onCompleted response.getApiKey(): " + response.getApiKey() + " isVisible: " + getIsVisible());
        if (getIsVisible()) {
            if (response.getApiKey() == 71) {
                // The cast depends on key 71 identifying a DiagnosticInfoResponse.
                DiagnosticInfo diagnosticInfo = ((DiagnosticInfoResponse) response).diagnosticInfo;
                int zeroFlag = AppHelper.ZERO_FLAG;
                // Rows go in display order: four value rows, a type-1 section row for
                // configurations, three rows, a section row for network, four rows and a trailing
                // empty row, 15 in all.
                ArrayList<SettingsItem> arrayList = new ArrayList<>();
                arrayList.add(new SettingsItem(diagnosticInfo.getLastCheckIn(), 0, R.string.last_check_in, false));
                arrayList.add(new SettingsItem(diagnosticInfo.getFirmwareVersion(), 0, R.string.firmware_version, false));
                arrayList.add(new SettingsItem(diagnosticInfo.getSerialNumber(), 0, R.string.serial_number, false));
                arrayList.add(new SettingsItem(diagnosticInfo.getModel(), 0, R.string.model, false));
                arrayList.add(new SettingsItem(1, R.string.configurations));
                arrayList.add(new SettingsItem(diagnosticInfo.getName(), 0, R.string.name, false));
                arrayList.add(new SettingsItem(diagnosticInfo.getIpAddress(), 0, R.string.ip_address, false));
                arrayList.add(new SettingsItem(String.valueOf(diagnosticInfo.getBitRate()), 0, R.string.bit_rate, false));
                arrayList.add(new SettingsItem(1, R.string.network));
                // TextUtils.isEmpty treats null as empty, so a missing link still produces a wifi
                // row with a blank value instead of the text "null".
                if (!TextUtils.isEmpty(diagnosticInfo.getWifiLink())) {
                    arrayList.add(new SettingsItem(String.valueOf(diagnosticInfo.getWifiLink()), 0, R.string.wifi_link, false));
                } else {
                    arrayList.add(new SettingsItem("", 0, R.string.wifi_link, false));
                }
                arrayList.add(new SettingsItem(diagnosticInfo.getLinkQuality(), 0, R.string.link_quality, false));
                arrayList.add(new SettingsItem(diagnosticInfo.getNoise(), 0, R.string.noise, false));
                arrayList.add(new SettingsItem(String.valueOf(diagnosticInfo.getSignalLevel()), 0, R.string.signal_level, false));
                // The field and arrayList are the same list, so the trailing row added next is
                // also part of what gets saved and shown.
                this.settingsItems = arrayList;
                arrayList.add(new SettingsItem(1, R.string.empty, R.string.empty, false));
                populateList(this.settingsItems);
            }
            // Progress is dismissed for any completed key while visible, not only for 71.
            dismissProgressDialog();
        }
    }

    public final void populateList(ArrayList<SettingsItem> arrayList) {
        // A new adapter is built on every call, with this fragment as its click listener; onClick
        // does nothing, so rows do not react to taps.
        SettingsAdapter settingsAdapter = new SettingsAdapter(getContext(), arrayList, this);
        this.recyclerView.setAdapter(settingsAdapter);
        this.recyclerView.setHasFixedSize(true);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_info, viewGroup, false);
        // The list view is found here, and both populateList paths depend on it.
        this.recyclerView = (TCRecyclerView) inflate.findViewById(R.id.rv_pelvovik_device_info);
        return inflate;
    }

    /**
     * Intentionally empty, which leaves the diagnostic rows non-interactive.
     */
    @Override
    public final void onClick(View view) {
    }
}
