/*
 * Shows an array of Wi-Fi names as rows with a radio button, one row per name, and checks the row
 * whose position equals selectedPosition. Every row uses the same layout. Each row's click
 * listener, WifiRowClickListener, updates selectedPosition and notifies the callback's screen.
 */
package wifi.setup;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;

public final class WifiListAdapter extends TCItemTouchAdapter {

    /**
     * A null array gives zero rows.
     */
    public final String[] wifiNames;
    public final WifiListCallback callback;
    public int selectedPosition;

    public WifiListAdapter(final String[] wifiNames, final WifiListCallback callback, final int selectedPosition) {
        this.wifiNames = wifiNames;
        this.callback = callback;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType) {
        final View itemView = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.wifi_list_row, parent, false);
        WifiRowHolder rowHolder = new WifiRowHolder(itemView);
        // The listener holds the row holder, so a click reads the holder's current adapter
        // position.
        itemView.setOnClickListener(new WifiRowClickListener(this, rowHolder));
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WifiRowHolder rowHolder = (WifiRowHolder) holder;
        // The row image is hidden on every bind.
        rowHolder.imageView.setVisibility(View.GONE);
        String name = wifiNames[position];
        rowHolder.nameView.setText(name);
        // The checked-change listener is cleared before setChecked, so the change made here
        // triggers no listener left on a reused row.
        rowHolder.radioButton.setOnCheckedChangeListener(null);
        // Example: selectedPosition 1 checks only the second row.
        rowHolder.radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // The count is the number of names, so row positions run from 0 to length minus 1,
        // matching the array indexes used in binding.
        return wifiNames != null ? wifiNames.length : 0;
    }

    public interface WifiListCallback {
    }

    /**
     * View holder class
     */
    public static final class WifiRowHolder extends RecyclerView.ViewHolder {

        public final TCTextView nameView;
        public final AppCompatRadioButton radioButton;
        public final ImageView imageView;

        public WifiRowHolder(final View view) {
            super(view);
            nameView = view.findViewById(R.id.wifi_name);
            radioButton = view.findViewById(R.id.wifi_radio_selected);
            imageView = view.findViewById(R.id.wifi_image);
        }
    }
}
