/*
 * Drawer toggle for the dashboard that links the toolbar button to the drawer and reacts once the
 * drawer has fully opened or closed. A drawer item choice reaches it through the drawer layout's
 * tag: on close the stored index is read, cleared and forwarded to the main fragment. On open, the
 * current session location's address is shown, or requested again when it looks unloaded.
 */
package com.caldeto.tc2.core.view;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.northstar.connect.R;

import app.api2.SubscriptionManager;
import location.LocationManager2;
import logging.Logger2;
import session.SessionManager;

/**
 * Listener for drawer open and close events.
 */

public final class DashboardDrawerToggle extends ActionBarDrawerToggle {


    public final DashboardActivity dashboard;

    public DashboardDrawerToggle(final DashboardActivity dashboardActivity,
                                 final Activity activity,
                                 final DrawerLayout drawerLayout,
                                 final Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        this.dashboard = dashboardActivity;
    }

    @Override
    public void onDrawerClosed(final View view) {
        super.onDrawerClosed(view);

        Logger2.debug(dashboard.getTag(), "onDrawerClosed drawerView: " + view);

        // No stored index means the drawer closed without a choice, so nothing is forwarded.
        if (dashboard.drawerLayout.getTag() == null) {
            return;
        }

        // The tag must hold an Integer; any other type fails this cast.
        int indexClicked = (Integer) dashboard.drawerLayout.getTag();
        // Clearing the tag at once keeps a later close from replaying the same choice.
        dashboard.drawerLayout.setTag(null);
        if (indexClicked >= 0) {
            dashboard.mainFragment.onDrawerItemSelected(indexClicked);
        } else {
            Logger2.debug(dashboard.getTag(), "Index > 0");
        }
        androidx.appcompat.widget.LogMessages.logNumber("Index : ", indexClicked, dashboard.getTag());
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);

        Logger2.debug(dashboard.getTag(), "onDrawerOpened");

        // Check if the address is loaded properly or not
        Location location = SessionManager.getCurrentLocation();
        if (location != null) {
            // Both branches use the main fragment, so nothing happens until it is attached.
            if (dashboard.mainFragment != null && dashboard.mainFragment.isAdded()) {
                // All three fields null counts as an address not yet loaded; if any one of them is
                // set, the address is shown as it is.
                if (location.getStreetName() == null && location.getStreetNumber() == null
                        && location.getCity() == null) {
                    long locationId = (SessionManager.getCurrentLocationId());
                    SubscriptionManager.INSTANCE.makeRequest(new GetLocationRequest(locationId),
                            LocationManager2.getInstance(), dashboard.mainFragment);
                } else {
                    dashboard.updateLocationAddress(location);
                }
            }
        }
    }

}
