/*
 * Shows the video quality choices for one camera as a list and saves the user's pick. The camera
 * settings arrive as the "garmetra_settings" fragment argument in onCreate. The host activity,
 * taken in onAttach, receives every change. A tap on a radio row maps the row's tag to quality 0,
 * 1 or 2 and hands the updated settings to the host. The list is then rebuilt so the selection
 * shows the new value.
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

import app.settings.ui.SettingsAdapter;
import callbacks.DeviceInfoHost;
import session.SessionManager;

import java.util.ArrayList;

public class GarmetraDeviceInfoFragment2 extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public RecyclerView deviceInfoList;
    /**
     * Rebuilt from the current quality after every pick; the adapter is pointed at each new list.
     */
    public ArrayList<SettingsItem> items;
    public SettingsAdapter adapter;
    public PartnerCameraSetting settings;
    public DeviceInfoHost listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_device_info,
                container, false);

        deviceInfoList = view.findViewById(R.id.rv_garmetra_device_info);

        // settings comes only from the "garmetra_settings" argument. Without that argument, it is
        // null here.
        items = SessionManager.getVideoQualityItems(settings.getVideoQuality());
        // Passing this fragment as the listener sends radio row taps back to onClick.
        adapter = new SettingsAdapter(getContext(), items, this);
        deviceInfoList.setAdapter(adapter);
        deviceInfoList.setHasFixedSize(true);
        deviceInfoList.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the two radio view ids are handled; taps on any other view do nothing.
        if (v.getId() == R.id.radio_item || v.getId() == R.id.radio_selection) {
            // The tag is compared with string resource ids, so rows must carry those ids as their
            // tag. For example, a tag of R.string.low gives quality 1. A tag matching none of the
            // three leaves the quality as it was, but the host is still notified and the list
            // still rebuilt.
            if (v.getTag().equals(R.string.auto)) {
                settings.setVideoQuality(0);
            } else if (v.getTag().equals(R.string.low)) {
                settings.setVideoQuality(1);
            } else if (v.getTag().equals(R.string.high)) {
                settings.setVideoQuality(2);
            }
            // The host gets the updated settings before it is told they changed.
            listener.setCameraSettings(settings);
            listener.onSettingsChanged();
            items = SessionManager.getVideoQualityItems(settings.getVideoQuality());
            // Swapping the adapter's list and notifying it redraws the rows without building a new
            // adapter.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement DeviceInfoHost.
        listener = (DeviceInfoHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            settings = arguments.getParcelable("garmetra_settings");
        }
    }
}
