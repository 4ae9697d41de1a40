/*
 * Handles a tap on the add-network card. The adapter's callback is cast to PanelWifiSetupFragment
 * and asked to show the screen named WIFI_ADD_NETWORK.
 */
package wifi.setup;

import android.view.View;

import com.caldeto.tc2.home.panelwifisetup.view.PanelWifiSetupFragment;

public final class AddNetworkClickListener implements View.OnClickListener {

    public final NetworkListAdapter adapter;

    public AddNetworkClickListener(final NetworkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        ((PanelWifiSetupFragment) adapter.callback).showScreen("WIFI_ADD_NETWORK");
    }
}
