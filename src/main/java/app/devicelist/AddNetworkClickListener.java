package app.devicelist;

import android.view.View;

import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraWifiListFragment;

import adapter.WifiListAdapter;

/**
 * Click handler that asks the host fragment to open the "WIFI_ADD_NETWORK" screen. The fragment
 * must be an GarmetraWifiListFragment, or the cast throws.
 */
public final class AddNetworkClickListener implements View.OnClickListener {

    public final WifiListAdapter adapter;

    public AddNetworkClickListener(final WifiListAdapter answerObserver) {
        adapter = answerObserver;
    }

    @Override
    public final void onClick(final View view) {
        ((GarmetraWifiListFragment) adapter.listener).openScreen("WIFI_ADD_NETWORK");
    }
}
