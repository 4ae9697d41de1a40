/*
 * Shows BleDevice entries as Wi-Fi style rows. Each row has a radio button that is checked only at
 * selectedIndex. onCreateViewHolder inflates wifi_list_row and attaches a click listener built
 * with this adapter and the new holder. onBindViewHolder turns each device alias into a display
 * name and sets the radio state.
 */
package app.devicelist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.view.ClickDispatchListener;
import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;
import ui.touch.ItemTouchViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class WifiListAdapter extends TCItemTouchAdapter {

    public static final int initialSelection = 0;

    /**
     * Kept by reference from the constructor. Entries may be null.
     */
    public final List<BleDevice> devices;

    public final OnWifiSelectListener listener;

    /**
     * Row position whose radio is checked. A value that matches no position, such as -1, leaves
     * every radio unchecked.
     */
    public int selectedIndex;

    public WifiListAdapter(ArrayList<BleDevice> wifiList, int selectedIndex, @NonNull OnWifiSelectListener listener) {
        this.devices = wifiList;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return devices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BleDevice wifi = devices.get(position);
        WifiViewHolder viewHolder = (WifiViewHolder) holder;

        // A null entry leaves the recycled row's name, radio and image exactly as they were last
        // bound.
        if (wifi != null) {

            // Worked example: alias "AB:CD:EF" becomes "AB_CD:EF" after the first colon turns into
            // an underscore. Then "ABCDEF" without the remaining colons gives "AB_CDEF", and
            // finally the first "CA", if present, becomes "C02". A null alias throws here.
            String getDeviceName = (wifi.alias).replaceFirst(":", "_");
            getDeviceName = getDeviceName.replace(":", "").replaceFirst("CA", "C02");

            androidx.appcompat.widget.LogMessages.logValue("onBindViewHolder Object:", getDeviceName, "b");
            viewHolder.wifiNameView.setText(getDeviceName);
            // The change listener is cleared first, so setting the checked state from code fires
            // no callback left over from an earlier binding.
            viewHolder.radioButton.setOnCheckedChangeListener(null);
            viewHolder.radioButton.setChecked(position == selectedIndex);
            // The row image is always hidden. Only the name and radio are shown.
            viewHolder.wifiImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View v = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.wifi_list_row, parent, false);
        final WifiViewHolder holder = new WifiViewHolder(v);
        // Each holder gets its own listener at creation, so later binds never add listeners again.
        v.setOnClickListener(new ClickDispatchListener(3, this, holder));
        return holder;
    }

    /**
     * Static, so it holds only its three views and no reference to the adapter.
     */
    public static final class WifiViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public final TextView wifiNameView;

        public final AppCompatRadioButton radioButton;

        public final ImageView wifiImageView;

        public WifiViewHolder(View v) {
            super(v);
            wifiNameView = v.findViewById(R.id.wifi_name);
            radioButton = v.findViewById(R.id.wifi_radio_selected);
            wifiImageView = v.findViewById(R.id.wifi_image);
        }

        @Override
        public void onItemSelected() {
            // Light grey highlight while the row is touch-selected. onItemClear resets it to
            // transparent 0.
            itemView.setBackgroundColor(Color.LTGRAY);

        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    public interface OnWifiSelectListener {

    }
}
