/*
 * Lists plain network name strings in the same wifi_list_row layout. The radio button is checked
 * only at selectedIndex. A click listener built with this adapter and the holder is attached to
 * each new row. Binding hides the image and sets the name and radio state.
 */
package app.devicelist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.events.adapter.EventsClickListener;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;

public final class WifiNetworkAdapter extends TCItemTouchAdapter {

    /**
     * May be null, in which case the list shows no rows.
     */
    public final String[] networks;

    public final OnNetworkSelectListener listener;

    /**
     * Compared with each position while binding. A value outside the array's range checks no
     * radio.
     */
    public int selectedIndex;

    public WifiNetworkAdapter(String[] networks, @NonNull OnNetworkSelectListener
            listener, int selelctedNetwork) {
        this.networks = networks;
        this.listener = listener;
        this.selectedIndex = selelctedNetwork;
    }

    @Override
    public final int getItemCount() {
        // A null array counts as zero rows, so onBindViewHolder never indexes it.
        return networks != null ? networks.length : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NetworkViewHolder viewHolder = (NetworkViewHolder) holder;
        // The image is hidden on every bind. Only the name and radio are shown.
        viewHolder.wifiImageView.setVisibility(View.GONE);
        String name = networks[position];
        viewHolder.wifiNameView.setText(name);
        // Clearing the listener before setChecked keeps the checked-state update made from code
        // from triggering any callback.
        viewHolder.radioButton.setOnCheckedChangeListener(null);
        viewHolder.radioButton.setChecked(position == selectedIndex);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View v = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.wifi_list_row, parent, false);

        final NetworkViewHolder holder = new NetworkViewHolder(v);
        // Built once per holder at creation time, so rebinding a recycled row keeps the same
        // listener.
        v.setOnClickListener(new EventsClickListener(3, this, holder));
        return holder;
    }

    public static final class NetworkViewHolder extends RecyclerView.ViewHolder {

        public final TCTextView wifiNameView;

        public final AppCompatRadioButton radioButton;

        public final ImageView wifiImageView;

        public NetworkViewHolder(View v) {
            super(v);
            wifiNameView = v.findViewById(R.id.wifi_name);
            radioButton = v.findViewById(R.id.wifi_radio_selected);
            wifiImageView = v.findViewById(R.id.wifi_image);
        }
    }


    public interface OnNetworkSelectListener {

    }
}
