/*
 * Hosts the sensor list and the sensor filter screens in one container, swapping them with
 * fragment replacements tagged "sensor_list" and "filter_sensor_list". filterSensorType is the
 * shared selected filter. It is read from the intent on first launch, restored from saved state,
 * passed to the filter screen, set back by SensorFilterFragment's Apply, and sent to the list in
 * its arguments. The filter button, toolbar title and back key follow whichever screen is showing.
 * The list's group-by choice and loaded zones are kept here so a rebuilt list fragment receives
 * them.
 */
package com.caldeto.tc2.sensors.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.LogMessages;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.northstar.connect.R;

import java.util.ArrayList;

import compat.ColorResources;
import logging.Logger2;

public class SensorListActivity extends BaseActivity implements SensorFilterFragment.SensorFilterListener, SensorListFragment.SensorListHost {
    public ImageView filterButton;
    public final View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorListActivity activity = SensorListActivity.this;
            // The list's zones are copied before it is replaced, so showSensorList can put them
            // back into the list's arguments.
            SensorListFragment fragment = (SensorListFragment) activity.getSupportFragmentManager().findFragmentByTag("sensor_list");
            if (fragment != null) {
                activity.zoneInfoList = fragment.zoneInfoList;
            }
            // The filter screen has no filter button; showSensorList makes it visible again
            // outside arm-custom mode.
            activity.filterButton.setVisibility(View.GONE);
            activity.toolbar.setTitle(activity.getString(R.string.filters));
            int sensorType = activity.filterSensorType;
            SensorFilterFragment filterFragment = new SensorFilterFragment();
            Bundle filterArgs = new Bundle();
            filterArgs.putInt("filter_sensor_list", sensorType);
            filterFragment.setArguments(filterArgs);
            // The listener is set as a plain field on this instance rather than through the
            // arguments.
            filterFragment.listener = activity;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, filterFragment, "filter_sensor_list");
            fragmentTransaction.commit();
        }
    };
    public int filterSensorType;
    public int groupBy = 1;
    public Toolbar toolbar;
    public ArrayList<ZoneInfo> zoneInfoList;

    @Override
    public void onBackPressedAction() {
        // Back from the filter screen returns to the list with the current filter; back from the
        // list closes the activity.
        if (getSupportFragmentManager().findFragmentByTag("filter_sensor_list") != null) {
            showSensorList(false);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_common);
        Toolbar foundToolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = foundToolbar;
        setSupportActionBar(foundToolbar);
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar != null) {
            currentToolbar.setTitle(getString(R.string.sensors));
            this.toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        View parentView = (ViewGroup) findViewById(R.id.container);
        Object obj = ColorResources.lock;
        parentView.setBackgroundColor(ColorResources.ColorResolver.getColor(this, R.color.home_bg));
        this.filterButton = (ImageView) findViewById(R.id.sensor_filter_button);
        this.filterButton.setOnClickListener(this.filterClickListener);
        // Only a fresh start builds the list. After recreation the fragment manager restores
        // fragments itself, so only the filter type is read back.
        if (savedInstanceState == null) {
            showSensorList(true);
        } else {
            this.filterSensorType = savedInstanceState.getInt("filter_sensor_list");
        }
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onSaveInstanceState(Bundle outState) {
        // Saved so recreation keeps the user's chosen filter instead of the intent's one.
        outState.putInt("filter_sensor_list", this.filterSensorType);
        super.onSaveInstanceState(outState);
    }

    public void showSensorList(boolean isLoadData) {
        Bundle args = new Bundle();
        boolean showSensorBypassInfo = getIntent().getBooleanExtra("com.caldeto.tc2.INTENT_DISPLAY_SENSOR_BYPASS_INFO", false);
        // true resets the filter from the intent, defaulting to 0. false keeps the current value.
        if (isLoadData) {
            this.filterSensorType = getIntent().getIntExtra("filter_sensor_list", 0);
        }
        String pid = getIntent().getStringExtra("filter_partition_id");
        boolean isArmCustom = getIntent().getBooleanExtra("sensor_arm_custom", false);
        args.putBoolean("sensor_arm_custom", isArmCustom);
        args.putBoolean("com.caldeto.tc2.INTENT_DISPLAY_SENSOR_BYPASS_INFO", showSensorBypassInfo);
        args.putInt("filter_sensor_list", this.filterSensorType);
        args.putString("filter_partition_id", pid);
        // zoneInfoList stays null until the filter button is pressed while a list fragment exists.
        args.putParcelableArrayList("sensor_list", this.zoneInfoList);
        args.putInt("GROUP_BY", this.groupBy);
        // Reuses a list fragment already tagged "sensor_list", giving it fresh arguments, and
        // otherwise creates one.
        Fragment listFragment = getSupportFragmentManager().findFragmentByTag("sensor_list");
        if (listFragment == null) {
            listFragment = new SensorListFragment();
        }
        listFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, listFragment, "sensor_list");
        fragmentTransaction.commit();
        // The filter button is hidden in arm-custom mode.
        if (!isArmCustom) {
            this.filterButton.setVisibility(View.VISIBLE);
        } else {
            this.filterButton.setVisibility(View.GONE);
        }
        this.toolbar.setTitle(getString(R.string.sensors));
    }

    @Override
    public void setListVisibility(int visibility) {
        // Only the filter button is affected; the null check covers calls before onCreate has
        // found it.
        ImageView imageView = this.filterButton;
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }

    @Override // com.caldeto.tc2.sensors.view.SensorListFragment.SensorListHost
    public void onGroupByChanged(int newGroupBy) {
        // Stored so the next showSensorList passes it under "GROUP_BY"; it starts at 1.
        this.groupBy = newGroupBy;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the item id the log records as home.
        if (item.getItemId() == 16908332) {
            Logger2.info("SensorListActivity", "onOptionsItemSelected home");
            ActivityUtils.onHomeSelected();
        }
        // The superclass still handles the item after the home case.
        return super.onOptionsItemSelected(item);
    }

    @Override // com.caldeto.tc2.core.view.BaseActivity
    public void onSessionDisconnect(int panelState) {
        super.onSessionDisconnect(panelState);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("sensor_list");
        if (fragment != null) {
            SensorListFragment sensorListFragment = (SensorListFragment) fragment;
            LogMessages.logNumber("updateSensorListOnPanelStateChange panelState; ", panelState, "SensorListFragment");
            // Sends message 1 to the list fragment's handler. Nothing is sent if no fragment is
            // tagged "sensor_list".
            sensorListFragment.sensorListHandler.sendEmptyMessage(1);
        }
    }
}
