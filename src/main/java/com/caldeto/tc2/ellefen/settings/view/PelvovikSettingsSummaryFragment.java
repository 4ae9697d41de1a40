package com.caldeto.tc2.ellefen.settings.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.api2.SubscriptionManager;
import app.doorbell.DeviceRequestRouter;
import app.doorbell.DoorbellSettingsRequest;
import app.doorbell.DoorbellSettingsResponse;
import app.settings.ui.SettingsAdapter;
import logging.Logger2;

/**
 * The doorbell's settings list (PelvovikSettingsActivity's first page): one row per settings page
 * with the current value under its title. A tap hands the page's number to settingsRequest (the
 * activity), which opens that page: 1021 name, 1028 partition, 1017 video quality, 1019 motion
 * detection, 1020 speaker volume, 1018 chime, 1014 LED, 1022 door lock, 1016 device information.
 * The settings, lock list and partner id come with the arguments (BaseSettingsFragment), the
 * doorbell under "pelvovik_object"; settings that did not come are read from the server.
 */
public class PelvovikSettingsSummaryFragment extends BaseSettingsFragment implements View.OnClickListener {

    private static final String TAG = "PelvovikSettingsSummaryFragment";

    /** The settings page each row opens, in row order. */
    private static final int[] PAGES = {1021, 1028, 1017, 1019, 1020, 1018, 1014, 1022, 1016};

    public DoorBell doorBell;
    public int listPosition = -1;
    public boolean forceFetchCameraDetails;
    public TCRecyclerView recyclerView;
    public SettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            doorBell = args.getParcelable("pelvovik_object");
            listPosition = args.getInt("pelvovik_list_position", -1);
            forceFetchCameraDetails = args.getBoolean("force_fetch_camera_details");
        }
        // Opened with no settings (first show): they are read from the server.
        if (settings == null && doorBell != null) {
            SubscriptionManager.INSTANCE.makeRequest(new DoorbellSettingsRequest(doorBell.getCamera().device.getPartnerInfo().getPartnerId()),
                    DeviceRequestRouter.getInstance(), this);
        }
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response instanceof DoorbellSettingsResponse) {
            settings = ((DoorbellSettingsResponse) response).settings;
            backupSettings = settings.copy();
            updateAdapter();
        } else {
            super.onCompleted(response);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_summary, container, false);
        recyclerView = view.findViewById(R.id.settings_summary_list);
        adapter = new SettingsAdapter(requireContext(), buildItems(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onSaveInstanceState2(Bundle outState) {
        super.onSaveInstanceState2(outState);
        outState.putParcelable("pelvovik_object", doorBell);
        outState.putInt("pelvovik_list_position", listPosition);
    }

    /** The rows: each page's title with the current value (none when the settings are unknown). */
    public ArrayList<SettingsItem> buildItems() {
        ArrayList<SettingsItem> items = new ArrayList<>();
        String name = settings != null ? settings.getPartnerDeviceName() : null;
        if (TextUtils.isEmpty(name) && doorBell != null) {
            name = doorBell.getDeviceName();
        }
        items.add(row(R.string.name, name));
        items.add(row(R.string.partition_name, settings != null ? String.valueOf(settings.getPartitionId()) : null));
        items.add(row(R.string.video_quality, settings != null ? settings.getVideoProfile() : null));
        items.add(row(R.string.motion_detection, settings != null ? settings.getMotionPolicy() : null));
        items.add(row(R.string.speaker_volume, settings != null ? settings.getSpeakerVolume() : null));
        items.add(row(R.string.chime, settings != null ? settings.getIndoorChime() : null));
        items.add(row(R.string.led, settings != null ? settings.getFrontLedBrightness() : null));
        items.add(row(R.string.door_lock, null));
        items.add(row(R.string.information, null));
        return items;
    }

    private static SettingsItem row(int title, String value) {
        return new SettingsItem(0, title, TextUtils.isEmpty(value) ? null : value, false, title);
    }

    /** The settings changed (saved or reverted): the rows show them again. */
    @Override
    public void updateAdapter() {
        super.updateAdapter();
        if (adapter != null) {
            adapter.items = buildItems();
            adapter.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView != null ? recyclerView.getChildAdapterPosition(view) : -1;
        if (position < 0 || position >= PAGES.length) {
            Logger2.debug(TAG, "onClick: no row at " + position);
            return;
        }
        if (settingsRequest != null) {
            settingsRequest.onSettingSelected(PAGES[position]);
        }
    }
}
