package com.caldeto.tc2.sensors.view;

import logging.Logger2;

/**
 * Helpers of the sensor list screens. The toolbar's up arrow is only recorded here; the activity's
 * own handling (BaseActivity.onOptionsItemSelected) leaves the screen.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void onHomeSelected() {
        Logger2.debug("SensorListActivity", "up arrow selected");
    }
}
