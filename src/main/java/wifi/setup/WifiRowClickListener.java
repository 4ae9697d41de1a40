/*
 * Handles a tap on a Wi-Fi row. The row's adapter position is stored as the adapter's selection
 * and passed to the callback, which must be a PanelSecurityFragment. The fragment's security
 * adapter redraws the row at the old securityType and then the new one, and securityType takes the
 * new position.
 */
package wifi.setup;

import android.view.View;

import com.caldeto.tc2.home.panelwifisetup.view.PanelSecurityFragment;

/**
 * Click listener that selects a row of the Wi-Fi list
 */
public final class WifiRowClickListener implements View.OnClickListener {

    public final WifiListAdapter adapter;
    public final WifiListAdapter.WifiRowHolder holder;

    public WifiRowClickListener(WifiListAdapter adapter, WifiListAdapter.WifiRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        int selectedPosition = holder.getAdapterPosition();
        WifiListAdapter adapter = this.adapter;
        adapter.selectedPosition = selectedPosition;
        WifiListAdapter.WifiListCallback callback = adapter.callback;
        int position = adapter.selectedPosition;
        PanelSecurityFragment fragment = (PanelSecurityFragment) callback;
        // The old index is notified before securityType is replaced, so both the previous row and
        // the new row redraw.
        fragment.securityAdapter.notifyItemChanged(fragment.securityType);
        fragment.securityType = position;
        fragment.securityAdapter.notifyItemChanged(position);
    }
}
