/*
 * Starts the Wi-Fi setup flow for a device. It builds a flow handler over a root node and picks a
 * branch from the "SelectedPanel" intent extra. It then records an optional panel MAC with the BLE
 * manager and shows the action of the first item, if that item is a leaf. The branch is chosen
 * before nextItem is asked for that first item.
 */
package com.caldeto.tc2.wifisetup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.FlowNode;

import app.analytics.AppHelper;
import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.wifisetup.BleManager;
import app.wifisetup.WifiSetupFlowHandler;

import com.caldeto.tc2.diy.view.DIYBaseActivity;

public class WifiSetupActivity extends DIYBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(com.northstar.connect.R.string.setup));

        FlowNode wifiMenu = new FlowNode(4, null, "MainFlow");

        flowManager = new WifiSetupFlowHandler(wifiMenu, getSupportFragmentManager());

        Intent intent = getIntent();
        int panel = intent.getIntExtra("SelectedPanel", -1);
        // Panel 14 selects branch 2, and panels 20 to 22 select branch 3. Any other value,
        // including the missing-extra default -1, selects branch 1.
        switch (panel) {
            case 14:
                flowManager.onSelected(2);
                break;
            case 20:
            case 21:
            case 22:
                flowManager.onSelected(3);
                break;
            default:
                flowManager.onSelected(1);
                break;
        }

        String panelMac = intent.getStringExtra("SelectedPanelMac");
        if (panelMac != null) {
            BleManager.Companion.getInstance().setSelectedDeviceId(panelMac);
        }


        MenuNode item2 = flowManager.nextItem();
        // Only a leaf carries an action to show. If the first item is not a leaf, no fragment is
        // shown here.
        if (item2 instanceof MenuLeaf) {
            MenuLeaf leafItem = (MenuLeaf) item2;
            showFragment(leafItem.getAction());
        }

        AppHelper.tagScreen(this, "Change Device Wi-Fi Network");

    }
}
