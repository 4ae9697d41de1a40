/*
 * Click handler whose fixed index picks one of two drawer actions. Index 0 closes the drawers and
 * opens location selection. Any other index shows a confirmation dialog asking whether to go to
 * the app named by app_name, and only its positive button starts the overview page through the
 * dashboard's intent handler.
 */
package com.caldeto.tc2.core.view;

import android.view.View;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

/**
 * Click listener for dashboard drawer actions.
 */
public final class DashboardExitClickListener
        implements View.OnClickListener {

    public final int actionIndex;
    public final DashboardActivity dashboard;

    public DashboardExitClickListener(final DashboardActivity dashboardActivity, final int index) {
        actionIndex = index;
        this.dashboard = dashboardActivity;
    }

    @Override
    public void onClick(View v) {

        switch (actionIndex) {
            case 0:
                dashboard.drawerLayout.closeDrawers();
                dashboard.showLocationSelection();
                break;

            default:
                ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                // The title is null and the message is msg_do_you_want_to_go with app_name filled
                // in by String.format; No and Yes label the two buttons.
                dialog.setContent(null, String.format(dashboard.getString(R.string.msg_do_you_want_to_go),
                        dashboard.getString(R.string.app_name)),
                        dashboard.getString(android.R.string.no),
                        dashboard.getString(android.R.string.yes),
                        new ConfirmationDialogFragment.OnConfirmationListener() {
                            @Override
                            public void onSelect(Object data, int index) {
                                switch (index) {
                                    default:
                                        break;
                                    case Alert.POSITIVE_BUTTON:
                                        dashboard.getIntentHandler().startOverviewPage();
                                        break;
                                }
                            }
                        });
                // Back and outside taps do not close it, so one of the two buttons must be
                // pressed.
                dialog.setCancelable(false);
                dialog.show(dashboard.getSupportFragmentManager(), "go_back_to_an360");
                break;
        }
    }


}
