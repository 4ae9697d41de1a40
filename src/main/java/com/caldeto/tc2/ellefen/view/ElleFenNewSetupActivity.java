/*
 * Hosts the doorbell setup flow. onCreate builds a SetupFlowAdapter over a main flow node, then
 * either restores the flow named in the saved state or shows the fragment for the start item. The
 * activity also listens for network state and airplane mode changes for as long as it lives: two
 * receivers are registered in onCreate and removed in onDestroy.
 */
package com.caldeto.tc2.ellefen.view;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.setup.SetupFlowAdapter;

import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.ellefen.data.broadcast.AirplaneWiFiChangeReceiver;
import com.caldeto.tc2.ellefen.data.broadcast.WifiConnectionReceiver;
import com.northstar.connect.R;

public class ElleFenNewSetupActivity extends DIYBaseActivity {

    public WifiConnectionReceiver wifiReceiver;
    public AirplaneWiFiChangeReceiver airplaneReceiver;

    @Override
    public final boolean isTimeoutEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.pelvovik_setup));
        final androidx.appcompat.widget.FlowNode flowArgs = new androidx.appcompat.widget.FlowNode(4, null, "MainFlow");
        flowManager = new SetupFlowAdapter(flowArgs, getSupportFragmentManager(), 1);

        // A missing or empty saved flow name means a fresh start. A fragment is shown only when
        // the start item is a MenuLeaf; any other item leaves the activity without a fragment.
        if (null == savedInstanceState || null == savedInstanceState.getString("DiyActivity.CurrentFlow") || savedInstanceState.getString("DiyActivity.CurrentFlow").isEmpty()) {
            final MenuNode newItem = flowManager.getStartItem();
            if (newItem instanceof MenuLeaf) {
                showFragment(((MenuLeaf) newItem).getAction());
            }
        } else {
            startFlowNamed(null, savedInstanceState.getString("DiyActivity.CurrentFlow"));
        }

        this.wifiReceiver = new WifiConnectionReceiver();
        final IntentFilter wifiFilter = new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION);

        airplaneReceiver = new AirplaneWiFiChangeReceiver();
        final IntentFilter airplaneFilter = new IntentFilter();
        airplaneFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        airplaneFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // The permission argument limits delivery to broadcasters that hold CHANGE_WIFI_STATE. The
        // airplane receiver also listens for network state changes, so both receivers get that
        // action.
        registerReceiver(wifiReceiver, wifiFilter, Manifest.permission.CHANGE_WIFI_STATE, null);
        registerReceiver(airplaneReceiver, airplaneFilter, Manifest.permission.CHANGE_WIFI_STATE, null);
        applyStatusBarColor(R.color.black_87_opacity);
        setToolbarBackgroundColor(R.color.black_87_opacity);
        setToolbarNavIconTint(R.color.white);
        setToolbarTitleColor(R.color.white);
        invalidateOptionsMenu();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations in onCreate.
        unregisterReceiver(wifiReceiver);
        unregisterReceiver(airplaneReceiver);
    }
}
