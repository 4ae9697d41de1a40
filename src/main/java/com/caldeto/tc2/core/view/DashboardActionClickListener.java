/*
 * Click handler whose action index, fixed when it is built, picks what every click does: index 0
 * opens an external screen through ExternalActivityLauncher with the dashboard as context, and any
 * other index, negative ones included, opens the dashboard's location selection.
 */
package com.caldeto.tc2.core.view;

import android.view.View;

import app.helpshift.ExternalActivityLauncher;
import settings.AppSettings;

/**
 * Click listener for dashboard actions.
 */
public final class DashboardActionClickListener implements View.OnClickListener {

    public final int actionIndex;
    public final DashboardActivity dashboard;

    public DashboardActionClickListener(final DashboardActivity dashboardActivity, final int index) {
        actionIndex = index;
        this.dashboard = dashboardActivity;
    }

    @Override
    public void onClick(View v) {
        switch (actionIndex) {
            case 0:
                AppSettings.getInstance();
                ExternalActivityLauncher.launch(dashboard, "463");
                break;

            default:
                dashboard.showLocationSelection();
                break;
        }
    }
}
