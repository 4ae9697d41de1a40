/*
 * Feeds a list view from a SparseArray of automation devices, one row per entry, in the array's
 * ascending key order because positions are used as array indexes. Each row shows the device name.
 * In icon mode a picture is chosen from the switch icon number or from the device type, and the
 * arrow is hidden. Otherwise the arrow shows and the device's own icon resource is used. Rows are
 * recycled through convertView, so every branch sets the icon and arrow state again.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.Objects;

public final class AutomationDeviceAdapter extends BaseAdapter {
    /**
     * Positions index this array's sorted keys; in this adapter a position is never used as a key
     * itself.
     */
    public final SparseArray<AutomationDevice> devices;

    public final Context context;
    /**
     * Fixed at construction; switches every row between the icon-with-hidden-arrow style and the
     * arrow style.
     */
    public final boolean showIcons;

    public AutomationDeviceAdapter(final SparseArray<AutomationDevice> devices, final Context context,
            final boolean showIcons) {
        this.devices = devices;
        this.context = context;
        this.showIcons = showIcons;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID belongs to a row, not to a device, when the
        // array changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        // Inflated without a parent, which is why the lint warning is suppressed; requireNonNull
        // turns a missing inflater service into an immediate NullPointerException.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = Objects.requireNonNull(inflater)
                    .inflate(R.layout.newdevice_list_item, null);
        }
        // Fetching by the key at this index yields the same device as getItem(position).
        AutomationDevice device = devices.get(devices.keyAt(position));
        TCTextView deviceNameText = convertView.findViewById(R.id.text_devicename);
        ImageView deviceIcon = convertView.findViewById(R.id.icon_device);
        ImageView rightArrow = convertView.findViewById(R.id.right_arrow);
        deviceNameText.setText(device.mAutomationDeviceName);
        if (showIcons) {
            // -1 means no icon was chosen; the icon view is then cleared of any image a recycled
            // row last had.
            int iconResource = -1;
            deviceIcon.setVisibility(View.VISIBLE);
            // Only switches whose mSwitchType is 1 pick an icon from mSwitchIconID; any other
            // device, including other switches, falls to the device-type switch below. For
            // example, icon number 7 gives the fan image, while 6 or any other unlisted number
            // leaves -1 and clears the image.
            if (device instanceof AutomationSwitch &&
                    ((AutomationSwitch) device).mSwitchType == 1) {
                final int swicthIconId = ((AutomationSwitch) device).mSwitchIconID;
                switch (swicthIconId) {
                    case 0:
                        iconResource = R.drawable.ic_switch_selected;
                        break;
                    case 1:
                        iconResource = R.drawable.ic_bulb_selected;
                        break;
                    case 2:
                        iconResource = R.drawable.ic_garage_door_selected;
                        break;
                    case 3:
                        iconResource = R.drawable.ic_sprinkler_selected;
                        break;
                    case 4:
                        iconResource = R.drawable.ic_pool_selected;
                        break;
                    case 5:
                        iconResource = R.drawable.ic_water_valve_selected;
                        break;
                    case 7:
                        iconResource = R.drawable.ic_fan_selected;
                        break;
                    case 8:
                        iconResource = R.drawable.ic_other_switch_selected;
                        break;
                    default:
                        break;

                }
            } else {
                // Types 0 and 200 share the bulb image, and 1 and 201 share the blinds image; any
                // other type keeps -1.
                switch (device.mAutomationDeviceType) {
                    case 0:
                    case 200: {
                        iconResource = R.drawable.ic_bulb_selected;
                    }
                    break;
                    case 1:
                    case 201: {
                        iconResource = R.drawable.ic_blinds_selected;
                    }
                    break;
                    default: {

                    }
                    break;

                }
            }
            if (iconResource != -1) {
                deviceIcon.setImageResource(iconResource);
            } else {
                deviceIcon.setImageDrawable(null);
            }
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
            // -1 marks a device without its own icon, and the view is then GONE so it takes no
            // room; visibility is set in both branches because the row may be recycled.
            if (device.mSwitchResIconId != -1) {
                deviceIcon.setVisibility(View.VISIBLE);
                deviceIcon.setImageResource(device.mSwitchResIconId);
            } else {
                deviceIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

}
