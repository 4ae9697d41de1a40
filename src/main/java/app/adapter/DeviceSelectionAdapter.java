/*
 * Lists a partner's devices, each with a checkbox, for the selection fragment. partnerDeviceType
 * decides which info class each entry's base info is cast to, and that object supplies the name
 * and a configuration state. States 0 and 1 give an enabled checkbox whose tick depends on whether
 * the position is in selectedIndexes; state 2 gives a ticked, disabled one. Ticks made while
 * binding are tagged so they go unreported, while user ticks go through the holder's check
 * listener to the fragment.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment;
import com.caldeto.tc2.automation.partnerdevices.altetec.data.AlteTecInfo;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo;
import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo;
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.LyricDeviceInfo;
import com.caldeto.tc2.automation.partnerdevices.tcc.data.model.TCCDeviceInfo;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;

import partners.DeviceType;

/**
 * This class is used as adapter for {@link PartnerSelectDeviceFragment}
 */
public final class DeviceSelectionAdapter extends RecyclerView.Adapter<
        DeviceSelectionAdapter.DeviceSelectionViewHolder> {

    /**
     * Positions compared against each row's state when binding; the list object comes from the
     * caller, so changes it makes later show on the next bind.
     */
    public final List<Integer> selectedIndexes;
    public final Context context;
    public final List<Devices> devices;
    public final DeviceSelectionListener listener;
    /**
     * One of the DeviceType codes, fixed for the adapter's life; it must match the real class of
     * every base info, or the casts in onBindViewHolder throw ClassCastException.
     */
    public final int partnerDeviceType;

    public DeviceSelectionAdapter(Context context,
                                  ArrayList<Devices> devices,
                                  DeviceSelectionListener listener,
                                  ArrayList<Integer> selectedDeviceIndexList,
                                  int partnerDeviceType) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
        this.selectedIndexes = selectedDeviceIndexList;
        this.partnerDeviceType = partnerDeviceType;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return devices != null ? devices.size() : 0;
    }

    @Override
    public void onBindViewHolder(DeviceSelectionViewHolder holder, int position) {
        String deviceName = "";
        // -1 stays when partnerDeviceType matches none of the five codes; no case below handles
        // it, so the checkbox keeps whatever a recycled row last showed.
        int deviceStatus = -1;
        if (partnerDeviceType == DeviceType.LYRIC) {
            LyricDeviceInfo lyricDeviceInfo = (LyricDeviceInfo) devices.get(position).getBaseDeviceInfo();
            deviceStatus = lyricDeviceInfo.getDeviceConfiguration().getConfigState();
            deviceName = lyricDeviceInfo.getDeviceName();
        } else if (partnerDeviceType == DeviceType.TCC) {
            TCCDeviceInfo tccDeviceInfo = (TCCDeviceInfo) devices.get(position).getBaseDeviceInfo();
            deviceStatus = tccDeviceInfo.getDeviceConfiguration().getConfigState();
            deviceName = tccDeviceInfo.getDeviceName();
        } else if (partnerDeviceType == DeviceType.VELDETRO) {
            VeldetroGarageDoorInfo veldetroDeviceInfo = (VeldetroGarageDoorInfo) devices.get(position).getBaseDeviceInfo();
            deviceStatus = veldetroDeviceInfo.getDeviceConfiguration().getConfigState();
            deviceName = veldetroDeviceInfo.getDeviceName();
        } else if (partnerDeviceType == DeviceType.AUGUST_LOCK) {
            AlteTecInfo alteTecInfo = (AlteTecInfo) devices.get(position).getBaseDeviceInfo();
            deviceStatus = alteTecInfo.getDeviceConfiguration().getConfigState();
            deviceName = alteTecInfo.getDeviceName();
        } else if (partnerDeviceType == DeviceType.CARRIER) {
            CarrierInfo carrierInfo = (CarrierInfo) devices.get(position).getBaseDeviceInfo();
            deviceStatus = carrierInfo.getDeviceConfiguration().getConfigState();
            deviceName = carrierInfo.getDeviceName();
        }

        holder.deviceNameView.setText(deviceName);
        switch (deviceStatus) {
            case 0:
            case 1: {
                if (partnerDeviceType == DeviceType.LYRIC) {
                    LyricDeviceInfo lyricDeviceInfo = (LyricDeviceInfo) devices.get(position).getBaseDeviceInfo();
                    deviceStatus = lyricDeviceInfo.getDeviceConfiguration().getConfigState();
                } else if (partnerDeviceType == DeviceType.TCC) {
                    TCCDeviceInfo tccDeviceInfo = (TCCDeviceInfo) devices.get(position).getBaseDeviceInfo();
                    deviceStatus = tccDeviceInfo.getDeviceConfiguration().getConfigState();
                } else if (partnerDeviceType == DeviceType.VELDETRO) {
                    VeldetroGarageDoorInfo veldetroDeviceInfo = (VeldetroGarageDoorInfo) devices.get(position).getBaseDeviceInfo();
                    deviceStatus = veldetroDeviceInfo.getDeviceConfiguration().getConfigState();
                } else if (partnerDeviceType == DeviceType.AUGUST_LOCK) {
                    AlteTecInfo alteTecInfo = (AlteTecInfo) devices.get(position).getBaseDeviceInfo();
                    deviceStatus = alteTecInfo.getDeviceConfiguration().getConfigState();
                } else if (partnerDeviceType == DeviceType.CARRIER) {
                    CarrierInfo carrierInfo = (CarrierInfo) devices.get(position).getBaseDeviceInfo();
                    deviceStatus = carrierInfo.getDeviceConfiguration().getConfigState();
                }

                    // The tag makes onCheckedChanged ignore this programmatic change; it is
                    // cleared right after so later taps are reported.
                    holder.deviceCheckBox.setTag("Triggered programatically");
                    // The tick is inverted for selected rows. State 1 unselected or state 0
                    // selected gives a tick; state 0 unselected or state 1 selected gives none.
                    // contains receives the position boxed to an Integer, so it searches by value.
                    holder.deviceCheckBox.setChecked(
                            (selectedIndexes.contains(position) ?
                                    (deviceStatus == 0) :
                                    (deviceStatus != 0)));
                    holder.deviceCheckBox.setTag(null);
                    holder.deviceCheckBox.setEnabled(true);
                    holder.deviceNameView.setEnabled(true);
                }
break;

            // State 2 rows are locked ticked, so they can be neither chosen nor cleared.
            case 2:
                holder.deviceCheckBox.setTag("Triggered programatically");
                holder.deviceCheckBox.setChecked(true);
                holder.deviceCheckBox.setTag(null);
                holder.deviceCheckBox.setEnabled(false);
                holder.deviceNameView.setEnabled(false);
                break;

        }
    }

    @Override
    public DeviceSelectionViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lyric_devices_item, parent, false);
        return new DeviceSelectionViewHolder(view);
    }

    /**
     * Class to hold item views of {@link RecyclerView} of {@link DeviceSelectionAdapter}
     */
    @SuppressLint("ClickableViewAccessibility")
    public final class DeviceSelectionViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
        public final CheckBox deviceCheckBox;
        public final TCTextView deviceNameView;

        public DeviceSelectionViewHolder(View view) {
            super(view);
            deviceNameView = view.findViewById(R.id.device_name);
            deviceCheckBox = view.findViewById(R.id.checked_device);
            // The check listener is attached on first touch rather than here, so bindings done
            // before any touch report nothing.
            deviceCheckBox.setOnTouchListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A non-null tag means the change came from binding, not from the user. The listener
            // must be a PartnerSelectDeviceFragment, since the empty DeviceSelectionListener
            // interface offers no callback.
            if (buttonView.getTag() == null) {
                ((PartnerSelectDeviceFragment) listener).onDeviceChecked(getAdapterPosition(), isChecked);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch to the checkbox, so the tap still toggles it and
            // the listener attached just before sees the change.
            deviceCheckBox.setOnCheckedChangeListener(this);
            return false;
        }
    }

    /**
     * Interface Class for {@link DeviceSelectionAdapter}
     */
    public interface DeviceSelectionListener {

    }
}
