/*
 * Shows a grid of device icons, tracks the one picked cell, and turns the picked grid position
 * into an icon id that it hands to the host. The host must implement IconSelectListener and must
 * set iconList, deviceName, isSwitchDevice and device before the view is built, because
 * onCreateView sizes the grid from iconList and onItemClick reads device. Each click updates the
 * adapter's selection and the three values that the continue button later reports. The listener is
 * held only between attach and detach.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import java.util.List;

import app.adapter.IconSelectAdapter;
import app.devices.DeviceIconItem;

public class IconSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_ICON_TYPE = 0;
    /**
     * -1 means nothing has been picked. After a click it holds the icon id of the picked position
     * (selectedIconType), not the grid position.
     */
    public int selectedPosition = -1;
    public int currentIconType;
    public int selectedIconType;
    public AutomationDevice device;
    public String deviceName = "";
    public int selectedIconIndex;
    public boolean isSwitchDevice = false;
    public List<DeviceIconItem> iconList;
    public Button continueButton;
    public IconSelectAdapter iconAdapter;
    public IconSelectListener listener;
    public Context context;

    /**
     * Maps a grid position to an icon id where the last two cells skip ahead: 6 gives 7 and 7
     * gives 8, 0 to 5 stay as they are, and nothing yields 6. Any other value leaves
     * selectedIconType as an earlier click set it.
     */
    public final void setSwitchIconType(int switchType) {
        switch (switchType) {
            case 7:
                selectedIconType = 8;
                break;
            case 6:
                selectedIconType = 7;
                break;
            case 5:
                selectedIconType = 5;
                break;
            case 4:
                selectedIconType = 4;
                break;
            case 3:
                selectedIconType = 3;
                break;
            case 2:
                selectedIconType = 2;
                break;
            case 1:
                selectedIconType = 1;
                break;
            case 0:
                selectedIconType = 0;
                break;
        }
    }

    /**
     * Only positions 0 to 2 have ids, each equal to its position; a later position keeps the
     * previous selectedIconType.
     */
    public final void setIconTypeForPosition(int position) {
        switch (position) {
            case 0:
                selectedIconType = 0;
                break;
            case 1:
                selectedIconType = 1;
                break;
            case 2:
                selectedIconType = 2;
                break;
        }
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Any click counts as a choice, so the button is enabled here and is never disabled again
        // in this class.
        continueButton.setEnabled(true);
        // The old cell is cleared first, so at most one entry of selectedStates is true; -1 means
        // no cell has been marked yet.
        if (iconAdapter.selectedPosition != -1) {
            iconAdapter.selectedStates.set(iconAdapter.selectedPosition, false);
        }
        iconAdapter.selectedPosition = position;
        iconAdapter.selectedStates.set(position, true);
        iconAdapter.notifyDataSetChanged();
        // Switches of type 1 and devices with icon type 255 use the extended position mapping
        if (isSwitchDevice) {
            // For example, a switch of type 1 clicked at position 6 goes through setSwitchIconType
            // and gets 7, while any other switch clicked at position 6 keeps its earlier id.
            if (device instanceof AutomationSwitch && ((AutomationSwitch) device).mSwitchType == 1) {
                setSwitchIconType(position);
            } else {
                setIconTypeForPosition(position);
            }
        } else {
            // device must already be set on this branch, because its type is read directly with no
            // type check.
            if (device.mAutomationDeviceType != 255) {
                setIconTypeForPosition(position);
            } else {
                setSwitchIconType(position);
            }
        }
        // For example, position 7 on the extended mapping gives 8, and that 8 is the first value
        // the continue button reports.
        this.selectedPosition = selectedIconType;
        // This overwrites currentIconType; the 255 test above reads the device's own type, which
        // the host also gave as currentIconType.
        this.currentIconType = iconList.get(position).iconType;
        this.selectedIconIndex = iconList.get(position).iconType;
    }

    public interface IconSelectListener {

        void onIconSelected(int currentIcon, int currentPosition, int selectedPosition);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host does not implement IconSelectListener.
        listener = (IconSelectListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_icon, container, false);

        GridView iconListGrid;
        // Fewer than three icons use the second grid and hide the main one, and three or more do
        // the reverse, so exactly one grid is visible and receives the adapter and the click
        // listener.
        if (iconList.size() < 3) {
            iconListGrid = view.findViewById(R.id.icon_list_grid_2);
            BaseFragment.setViewVisibility(iconListGrid, View.VISIBLE);
            BaseFragment.setViewVisibility(view.findViewById(R.id.icon_list), View.GONE);
        } else {
            iconListGrid = view.findViewById(R.id.icon_list);
            BaseFragment.setViewVisibility(iconListGrid, View.VISIBLE);
            BaseFragment.setViewVisibility(view.findViewById(R.id.icon_list_grid_2), View.GONE);
        }
        ((TextView) view.findViewById(R.id.add_device_title)).setText(getString(R.string.msg_select_the_icon) + " " + deviceName);
        continueButton = view.findViewById(R.id.continue_button);

        iconAdapter = new IconSelectAdapter(context, iconList);
        iconListGrid.setAdapter(iconAdapter);

        iconListGrid.setOnItemClickListener(this);

        // Reports the icon id, then the picked item's iconType twice (selectedIconIndex and
        // currentIconType both hold it).
        continueButton.setOnClickListener(v ->
                listener.onIconSelected(selectedPosition, selectedIconIndex, currentIconType));
        return view;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host once it is detached.
        listener = null;
    }
}
