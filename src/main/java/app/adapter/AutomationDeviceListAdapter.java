/*
 * Drives the reorderable automation home list from a LongSparseArray of devices. Each row's device
 * type is its RecyclerView view type. onCreateViewHolder maps that number to a holder factory:
 * switch-like and garage-type values share one holder, locks, thermostats and dimmers get their
 * own, and anything else gets a header-row holder. onBindViewHolder fills the shared name and
 * status views, then hands the device to the holder together with the host's item view. onMove
 * swaps two devices in place when a row is dragged.
 */
package app.adapter;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.SoapRequests;
import androidx.recyclerview.widget.RecyclerView;

import app.automation.view.DeviceItemHost;
import app.automation.view.DeviceItemRenderer;
import compat.ColorResources;
import logging.Logger2;

import automation.holder.AlteTecHolder;
import automation.holder.AutomationDeviceHolder;
import automation.holder.CarrierThermostatHolder;
import automation.holder.DefaultDeviceHolder;
import automation.holder.DimmerHolder;
import automation.holder.LockHolder;
import automation.holder.ThermostatRowHolder;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.view.AutomationHomeFragment;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;

/**
 * Automation Device List Adapter
 */
public final class AutomationDeviceListAdapter extends TCItemTouchAdapter {

    public final Context context;
    public final DeviceItemHost listener;
    /**
     * Not final; each call reads whichever array is current.
     */
    public LongSparseArray<AutomationDevice> devices;

    public AutomationDeviceListAdapter(Context context, LongSparseArray<AutomationDevice> devices,
                                       AutomationHomeFragment listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Looks the device up using the position as its key, while onMove swaps by index; both
        // address the same device when the keys run from 0 to size minus one. A missing key gives
        // null and a NullPointerException here.
        return devices.get(position).mAutomationDeviceType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutomationDevice info = devices.get(position);
        // Every holder made by onCreateViewHolder must implement DeviceItemRenderer, or this cast
        // throws ClassCastException.
        final DeviceItemRenderer rowHolder = (DeviceItemRenderer) holder;
        rowHolder.getDeviceNameView().setText(info.mAutomationDeviceName);
        // Set on every bind because holders are reused across rows.
        rowHolder.getDeviceStatusAltView().setTextColor(
                ColorResources.ResourceResolver.resolve(context, R.color.black_54_opacity));
        // Only logs by type, and every branch ends in the same bindDevice call below. Type 1 sits
        // in the silent group here, although onCreateViewHolder gives it the lock holder.
        switch (holder.getItemViewType()) {
            case 32:
            case 33:
            case 255:
            case 1:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                break;
            case 0:
                Logger2.debug("c", "THERMOSTAT onBindViewHolder class");
                break;
            case 2:
            case 5:
            case 6:
            case 7:
                Logger2.info("c", "VELDETRO_GARAGE_DOOR GARAGE_DOOR");
                break;
            case 3:
                Logger2.debug("c", "August lock onBindViewHolder class");
                break;
            case 4:
                Logger2.debug("c", "THERMOSTAT CARRIER onBindViewHolder class");
                break;
            case 256:
            case 200:
            case 201:
            case 202:
                Logger2.debug("c", "DIMMER onBindViewHolder class");
                break;
            default:
                Logger2.debug("c", "default onBindViewHolder class");
                break;
        }
        // The holder does the type-specific work; false is passed for every row bound here.
        rowHolder.bindDevice(info, listener.getItemView(), false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent,
                                                       int viewType) {
        SoapRequests.logNumber("onCreateViewHolder --- viewType = ", viewType, "c");

        // Values 2, 5, 6 and 7 reach the same factory as the switch group; they are kept apart
        // only for their log line.
        switch (viewType) {
            case 32:
            case 33:
            case 255:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                Logger2.debug("c", "BINARY Switch onBindViewHolder class");
                // The factories take the parent as a RecyclerView; the cast holds because
                // RecyclerView passes itself as the parent when creating holders.
                return AutomationDeviceHolder.AutomationDeviceFactory.create((RecyclerView) parent, false);

            case 2:
            case 5:
            case 6:
            case 7:
                Logger2.debug("c", "GARAGE_DOOR class");
                return AutomationDeviceHolder.AutomationDeviceFactory.create((RecyclerView) parent, false);

            case 1://For lock
                Logger2.debug("c", "Lock onBindViewHolder class");
                return LockHolder.LockFactory.create((RecyclerView) parent, false);

            case 3://For August lock
                Logger2.debug("c", "August lock onBindViewHolder class");
                return AlteTecHolder.AlteTecFactory.create((RecyclerView) parent, false);

            case 0://For thermostat
                Logger2.debug("c", "THERMOSTAT onBindViewHolder class");
                return ThermostatRowHolder.ThermostatRowFactory.create((RecyclerView) parent, false);

            case 4: //For Carrier Thermostat
                Logger2.debug("c", "THERMOSTAT_CARRIER onBindViewHolder class");
                return CarrierThermostatHolder.CarrierThermostatFactory.create((RecyclerView) parent, false);

            case 256:
            case 200:
            case 201:
            case 202: //For dimmer
                Logger2.debug("c", "DIMMER onBindViewHolder class");
                return DimmerHolder.DimmerFactory.create((RecyclerView) parent, false);

            // Unknown types, such as 9, get the plain header-row layout, inflated against this
            // parent without being attached.
            default:
                Logger2.debug("c", "default class");
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.automation_header_row_item, parent, false);
                return new DefaultDeviceHolder(view);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // Only the values at the two indexes trade places; the keys stay where they are. For a
        // drag from index 2 to 3, the devices at 2 and 3 swap. That swap agrees with the shift
        // that notifyItemMoved reports only for neighbouring indexes, as in single-step drag
        // moves.
        final AutomationDevice fromDevice = devices.valueAt(fromPosition);
        final AutomationDevice toDevice = devices.valueAt(toPosition);
        devices.setValueAt(toPosition, fromDevice);
        devices.setValueAt(fromPosition, toDevice);
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        // Returning true accepts every move the touch helper offers.
        return true;
    }

}
