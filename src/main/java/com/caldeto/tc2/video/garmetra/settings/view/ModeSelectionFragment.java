/*
 * Shows the list of night-mode choices for one camera setting and applies the one the user picks.
 * onCreate reads the setting from the fragment arguments. onCreateView builds the rows from its
 * current night-mode value. Each radio click writes the new mode into that same object, reports it
 * to the host activity and rebuilds the rows so the checked mark follows the stored value.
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

public class ModeSelectionFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onAttach by casting the context, so the host activity must implement DeviceInfoHost
     * or the cast throws ClassCastException.
     */
    public DeviceInfoHost listener;

    public RecyclerView recyclerView;
    public SettingsAdapter adapter;
    public ArrayList<SettingsItem> items;
    /**
     * Only onCreate fills this, from the arguments, and onCreateView reads it without a check, so
     * the fragment must be created with the "garmetra_settings" argument.
     */
    public PartnerCameraSetting setting;

    public ModeSelectionFragment() {
    }

    /**
     * Toggle changes are ignored here, so only radio clicks alter the night mode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        // Both radio ids share one branch, so a click on the row or on its button has the same
        // effect.
        switch (v.getId()) {
            case R.id.radio_item:
            case R.id.radio_selection:
                // Night mode values: 2 = auto, 0 = off, 1 = on
                if (v.getTag().equals(R.string.auto)) {
                    setting.setNightMode(2);
                } else if (v.getTag().equals(R.string.off)) {
                    setting.setNightMode(0);
                } else if (v.getTag().equals(R.string.on)) {
                    setting.setNightMode(1);
                }
                // The updated setting goes to the host before the night-mode notice, so the host
                // already holds the new value when that notice arrives.
                listener.onSettingsChanged(setting);
                listener.onNightModeChanged();
                // The list is rebuilt from the stored mode rather than patched, so the factory
                // decides again which row is checked.
                items = SettingsListFactory.createNightModeList(setting.getNightMode());
                adapter.items = items;
                adapter.refresh();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (DeviceInfoHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            setting = getArguments().getParcelable("garmetra_settings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_device_info, container, false);

        recyclerView = view.findViewById(R.id.rv_garmetra_device_info);
        items = SettingsListFactory.createNightModeList(setting.getNightMode());
        adapter = new SettingsAdapter(getContext(), items, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

}
