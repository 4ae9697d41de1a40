/*
 * Hosts the location-management screen. onCreate sets a blank layout with a toolbar titled from
 * the manage_locations string and adds a ManageLocationsFragment to the container only on first
 * creation. Both the toolbar home button and onHeaderLeftButtonClick close the activity through
 * finish.
 */
package com.caldeto.tc2.core.location.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import logging.Logger2;

public class ManageLocationsActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blank_common);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            toolbar.setTitle(getString(R.string.manage_locations));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }

        setSupportActionBar(toolbar);
        // The up arrow is enabled only when getSupportActionBar returns an action bar.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the fragment tagged manage_locations itself; adding it again would stack a
        // second copy.
        if (bundle == null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            ManageLocationsFragment manageLocationsFragment = new ManageLocationsFragment();
            transaction.add(R.id.container, manageLocationsFragment, "manage_locations");
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int itemId = menuItem.getItemId();
        // After finish, control still falls through to super.onOptionsItemSelected, so the return
        // value is the base class's answer even for home.
        if (itemId == android.R.id.home)
        {
            Logger2.log("ManageLocationsActivity", "onOptionsItemSelected home");
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Has the public single-View signature that an android:onClick layout attribute needs; it
     * finishes the activity without logging.
     */
    public void onHeaderLeftButtonClick(View view)
    {
        finish();
    }
}
