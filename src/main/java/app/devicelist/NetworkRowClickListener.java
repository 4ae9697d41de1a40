/*
 * Handles a tap on a Wi-Fi row. It stores the tapped position as selected in both the adapter and
 * the host GarmetraWifiListFragment, redraws the previous and new rows, and enables the host
 * activity's button. The adapter's listener must be that fragment, and hostContext must be a
 * non-null DIYBaseActivity.
 */
package app.devicelist;

import android.view.View;

import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraWifiListFragment;

import adapter.WifiListAdapter;

import java.util.Objects;

public final class NetworkRowClickListener implements View.OnClickListener {

    public final WifiListAdapter adapter;

    public final WifiListAdapter.NetworkHolder holder;

    public NetworkRowClickListener(final WifiListAdapter answerObserver, final WifiListAdapter.NetworkHolder holder) {
        adapter = answerObserver;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final int position = holder.getAdapterPosition();
        adapter.selectedPosition = position;
        final GarmetraWifiListFragment fragment = (GarmetraWifiListFragment) adapter.listener;
        // The old row is redrawn before fragment.selectedPosition is overwritten. In the other
        // order, the old row would never be refreshed.
        fragment.wifiListAdapter.notifyItemChanged(fragment.selectedPosition);
        fragment.selectedPosition = position;
        fragment.wifiListAdapter.notifyItemChanged(position);
        ((DIYBaseActivity) Objects.requireNonNull(fragment.hostContext)).applyButtonStyle(true);
    }
}
