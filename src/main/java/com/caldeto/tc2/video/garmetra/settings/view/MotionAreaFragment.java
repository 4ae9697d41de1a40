/*
 * Edits one motion-detection area of a camera setting, picked by areaIndex. A switch turns the
 * area on or off, and radio rows set its sensitivity. The setting and index come from saved state
 * when present, otherwise from the arguments, and onSaveInstanceState writes them back under the
 * same keys. Every change mutates the area inside the shared setting, sends the whole setting to
 * the host, then rebuilds the rows through refreshList.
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
import com.caldeto.tc2.video.camera.data.model.response.MotionArea;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.settings.ui.SettingsAdapter;
import camera.CameraFrameUtils;
import factories.SettingsListFactory;
import callbacks.DeviceInfoHost;
import logging.Logger;
import app.common.ZoneStatusUtils;

public class MotionAreaFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public DeviceInfoHost listener;
    /**
     * Kept from onAttach for the list factory and the adapter, so list building only works after
     * the fragment is attached.
     */
    public Context attachedContext;

    public RecyclerView recyclerView;
    public SettingsAdapter adapter;
    public ArrayList<SettingsItem> items;
    public PartnerCameraSetting setting;
    /**
     * Index into the setting's motion areas. Index 0 is listed without an on/off state, and the
     * switch gives indexes 1 to 3 their own quadrant.
     */
    public int areaIndex;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are the ones onCreate reads first, so the area being edited and its unsaved
        // changes survive recreation.
        outState.putParcelable("garmetra_settings", setting);
        outState.putInt("garmetra_motion_detection_area_tag", areaIndex);
        super.onSaveInstanceState(outState);
    }

    public MotionAreaFragment() {
    }

    public void refreshList() {
        // Area 0 passes -1 as the toggle value. Other areas pass 1 when sensitivity is above zero
        // and 0 otherwise, so the switch mirrors the stored sensitivity.
        if (0==areaIndex)
        {
            items = SettingsListFactory.createMotionAreaList(attachedContext, setting.getMotionAreas().get(areaIndex).getSensitivity(), -1);
        }
        else
            items = SettingsListFactory.createMotionAreaList(attachedContext, setting.getMotionAreas().get(areaIndex).getSensitivity(), setting.getMotionAreas().get(areaIndex).getSensitivity() > 0 ? 1 : 0);

        adapter.items = items;
        adapter.refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_selection:


                // Sensitivity above zero is what counts as the area being on, because the code
                // keeps no separate flag.
                boolean sensitivity =(setting.getMotionAreas().get(areaIndex).getSensitivity()>0)?true:false;
                // Turning an area off zeroes both its sensitivity and its rectangle.
                if (sensitivity) {
                    setting.getMotionAreas().get(areaIndex).setSensitivity(0);
                setting.getMotionAreas().get(areaIndex).setHeight(0);
                setting.getMotionAreas().get(areaIndex).setWidth(0);
                    setting.getMotionAreas().get(areaIndex).setStartX(0);
                    setting.getMotionAreas().get(areaIndex).setStartY(0);
                }
                    else {
                        // Turn the area on at low sensitivity, covering a quarter of the frame
                        setting.getMotionAreas().get(areaIndex).setSensitivity(33);
                        // res[0] is the frame width and res[1] the height, and each new area
                        // covers half of each. For a 1920 by 1080 frame the area is 960 by 540,
                        // and area 3 then starts at (960, 540).
                        int[] res = CameraFrameUtils.getFrameSize(setting);
                        int mode = ZoneStatusUtils.NONE;
                        int width = res[0];
                        int height = res[1];
                        setting.getMotionAreas().get(areaIndex).setHeight(height / 2);
                        setting.getMotionAreas().get(areaIndex).setWidth(width / 2);

                        // An index with no case here, 0 included, keeps whatever start point it
                        // already had.
                        switch (areaIndex) {
                            case 1:
                                setting.getMotionAreas().get(areaIndex).setStartX(width/2);  // Top right
                                setting.getMotionAreas().get(areaIndex).setStartY(0);
                                break;
                            case 2:
                                setting.getMotionAreas().get(areaIndex).setStartX(0); // Bottom left
                                setting.getMotionAreas().get(areaIndex).setStartY(height/2);
                                break;
                            case 3:
                                setting.getMotionAreas().get(areaIndex).setStartX(width/2); // Bottom right
                                setting.getMotionAreas().get(areaIndex).setStartY(height/2);
                                break;
                        }
                    }
                // The host gets the changed setting before the list is rebuilt from it.
                listener.onSettingsChanged(setting);
                refreshList();

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_item:
            case R.id.radio_selection:
                // Sensitivity steps are 33, 66 and 99, and the switch turns an area on at 33, the
                // low step.
                if (v.getTag().equals(R.string.low)) {
                    setting.getMotionAreas().get(areaIndex).setSensitivity(33);
                } else if (v.getTag().equals(R.string.medium)) {
                    setting.getMotionAreas().get(areaIndex).setSensitivity(66);
                } else if (v.getTag().equals(R.string.high)) {
                    setting.getMotionAreas().get(areaIndex).setSensitivity(99);
                }
                Logger.debug("d", "Motion click" + setting.getMotionAreas().get(areaIndex).getSensitivity());
                listener.onSettingsChanged(setting);
                break;
        }
        // This runs after the switch, so the rows are rebuilt on every click, even for ids not
        // handled above.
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
        if (savedInstanceState != null) {
            setting = savedInstanceState.getParcelable("garmetra_settings");
            areaIndex = savedInstanceState.getInt("garmetra_motion_detection_area_tag");
        } else if (getArguments() != null) {
            setting = getArguments().getParcelable("garmetra_settings");
            areaIndex = getArguments().getInt("garmetra_motion_detection_area_tag");
        }
        // This line reads the setting, so either the saved state or the arguments must supply it.
        Logger.debug("d", "Sensitivity:" + setting.getMotionAreas().get(areaIndex).getSensitivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_device_info, container, false);

        recyclerView = view.findViewById(R.id.rv_garmetra_device_info);
        // Same branching as refreshList, but it runs before the adapter exists, so the items are
        // handed to a new adapter.
        if (0==areaIndex)
            items = SettingsListFactory.createMotionAreaList(this.attachedContext, setting.getMotionAreas().get(areaIndex).getSensitivity(), -1);
        else
            items = SettingsListFactory.createMotionAreaList(this.attachedContext, setting.getMotionAreas().get(areaIndex).getSensitivity(), setting.getMotionAreas().get(areaIndex).getSensitivity() > 0 ? 1 : 0);
        // The fragment is passed twice, matching its click and checked-change listener interfaces.
        adapter = new SettingsAdapter(this.attachedContext, items, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

}
