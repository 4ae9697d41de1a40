/*
 * Hosts a ThermostatDetailFragment for one automation device. onCreate reads the device and list
 * position from the launching Intent, passes them as the fragment's arguments and places the
 * fragment in the container under a fixed tag. It titles the toolbar with the device's name or its
 * parent's name. Back presses are handed to the fragment when it is present, and the toolbar's
 * home arrow goes through the back-press dispatcher.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.automation.AutomationDeviceManager;
import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;
import logging.Logger2;

public class ThermostatDetailsActivity extends BaseActivity {

    public AutomationDevice device;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_common);
        Bundle bundle = new Bundle();

        // Depending on AppUtils.isTiramisuOrAbove, the device is read either through
        // ParcelableExtras or through the untyped getParcelableExtra; both read the launching
        // Intent.
        device = (AutomationDevice) (AppUtils.isTiramisuOrAbove() ? ParcelableExtras.getAutomationDevice(getIntent())
                : getIntent().getParcelableExtra("com.caldeto.tc2.INTENT_STAT_DETAILS"));
        // -1 is stored when the caller gave no list position.
        int position = getIntent().getIntExtra("thermostat_adapter_list_item_position", -1);
        bundle.putParcelable("com.caldeto.tc2.INTENT_STAT_DETAILS", device);
        bundle.putInt("thermostat_adapter_list_item_position", position);

        ThermostatDetailFragment fragment =
                (ThermostatDetailFragment) getSupportFragmentManager().findFragmentByTag("thermostat_detail_fragment");

        // A fragment already found under the tag, as after recreation, is reused as is; only a new
        // one receives the argument bundle.
        if (fragment == null) {
            fragment = new ThermostatDetailFragment();
            fragment.setArguments(bundle);
        }

        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction ft2 = fragMan.beginTransaction();
        // replace removes whatever the container held, so a single detail fragment is shown.
        ft2.replace(R.id.container,
                fragment, "thermostat_detail_fragment");
        ft2.commit();

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);

        if ((toolBar) != null && device != null) {
            String toolbarTitle = (device).mAutomationDeviceName;
            toolBar.setTitle(toolbarTitle);
            toolBar.setNavigationIcon(R.drawable.leftarrow);
            long parentId = device.mParentDeviceId;
            // A positive mParentDeviceId makes the toolbar show the parent device's name instead,
            // when the lookup finds one.
            if (parentId > 0) {
                AutomationDevice parent =
                        (CarrierThermostat) AutomationDeviceManager.getAutomationDeviceById(parentId);
                if (parent != null)
                    toolBar.setTitle(parent.mAutomationDeviceName);
            }
        }

        setSupportActionBar(toolBar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onBackPressedAction() {
        ThermostatDetailFragment fragment =
                (ThermostatDetailFragment) getSupportFragmentManager().findFragmentByTag("thermostat_detail_fragment");

        // With the fragment present, back handling is left to its isReady; the activity finishes
        // here only when no fragment is found.
        if (fragment != null) {
            fragment.isReady();
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Logger2.log("com.caldeto.tc2.automation.thermostat.view.ThermostatDetailsActivity", "onOptionsItemSelected " + "home");
            // The home arrow is sent through the back-press dispatcher like a system back, and the
            // superclass result is still returned.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
