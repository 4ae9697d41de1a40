/*
 * Click listener that deliberately does nothing when its view is tapped.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{

    @Override
    public void onClick(View view) {
        int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
        /*Implementation not required.*/
    }
}
