/*
 * Edits the audio-detection part of a camera setting. A switch flips audio detection between 1 and
 * 0, and radio rows set audio sensitivity to 33, 66 or 99. The setting comes only from the
 * fragment arguments. Each change mutates that object, reports it to the host, sends the audio
 * notice and rebuilds the rows from the stored values.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.settings.ui.SettingsAdapter;
import factories.SettingsListFactory;
import callbacks.DeviceInfoHost;
import logging.Logger;

public class MotionSensitivityFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onAttach by casting the context, so the host activity must implement
     * DeviceInfoHost.
     */
    public DeviceInfoHost listener;
    public Context attachedContext;

    public RecyclerView recyclerView;
    public SettingsAdapter adapter;
    public ArrayList<SettingsItem> items;
    public PartnerCameraSetting setting;

    public MotionSensitivityFragment() {
    }

    public void refreshList() {
        // The sensitivity rows are built first, and the detection toggle is then added to that
        // list using the stored flag.
        items = SettingsListFactory.addDetectionToggle(SettingsListFactory.createSensitivityItems(setting.getAudioSensitivity()), setting.getAudioDetection());
        adapter.items = items;
        adapter.refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_selection:
                // The new value comes from the stored flag, not from isChecked: 1 becomes 0, and
                // any other value, 0 included, becomes 1.
                setting.setAudioDetection(setting.getAudioDetection() == 1 ? 0 : 1);
                listener.onSettingsChanged(setting);
                // The whole setting goes to the host before the audio-specific notice, so the host
                // already holds the new values when it gets that notice.
                listener.onAudioSettingsChanged();
                refreshList();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Logged on every click, before the id is checked.
        Logger.debug("com.caldeto.tc2.video.garmetra.settings.view.f", "Motion click");
        switch (v.getId()) {
            case R.id.radio_item:
            case R.id.radio_selection:
                // The tag is compared with string resource ids. A tag matching none of them leaves
                // the sensitivity unchanged, but the host is still notified.
                if (v.getTag().equals(R.string.low)) {
                    setting.setAudioSensitivity(33);
                } else if (v.getTag().equals(R.string.medium)) {
                    setting.setAudioSensitivity(66);
                } else if (v.getTag().equals(R.string.high)) {
                    setting.setAudioSensitivity(99);
                }
                listener.onSettingsChanged(setting);
                listener.onAudioSettingsChanged();
                break;
        }
        // Rebuilding after every click moves the checked mark to the stored sensitivity.
        refreshList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (DeviceInfoHost) context;
        this.attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setting is read only from the arguments, so onCreateView needs "garmetra_settings" to
        // be present.
        if (getArguments() != null) {
            setting = getArguments().getParcelable("garmetra_settings");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_device_info, container, false);

        recyclerView = view.findViewById(R.id.rv_garmetra_device_info);
        // Built the same way as in refreshList, but here the list goes into a new adapter, which
        // takes the fragment as both click and checked-change listener.
        items = SettingsListFactory.addDetectionToggle(SettingsListFactory.createSensitivityItems(setting.getAudioSensitivity()), setting.getAudioDetection());
        adapter = new SettingsAdapter(this.attachedContext, items, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

}
