/*
 * Converts temperatures between Fahrenheit and Celsius for display, choosing the direction from
 * the selected location's unit and the given value's unit.
 */
package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.core.data.model.Location;

import session.SessionManager;

public final class TemperatureUtils {

    /**
     * 74°F is 23.33°C, rounded to 23.5; 75°F is 23.89°C, rounded to 24.
     */
    public static float toCelsiusRounded(float fahrenheit) {
        double celsius = (float) ((float) ((fahrenheit - 32.0) * 0.5555555555555556) * 100.0 / 100.0);
        double floor = (float) Math.floor(celsius);
        double d = celsius - floor;
        // Rounds the fractional part to the nearest half degree
        return (float) (floor + (d > 0.5d ? (d - 0.5d > 0.25d ? 1.0f : 0.5f) : d > 0.25d ? 0.5f : 0.0f));
    }

    /**
     * Location unit 0 turns unit-0 values into Celsius; otherwise unit-1 values become Fahrenheit,
     * so 20 gives "68°". The int cast truncates: 23.5 shows "23°".
     */
    public static String formatTemperature(int unit, float temperature) {
        Location location = SessionManager.getSelectedLocation();
        if (location != null && location.getTemperatureUnit() == 0) {
            if (unit == 0) {
                temperature = toCelsiusRounded(temperature);
            }
        } else if (unit == 1) {
            temperature = Math.round((float) (temperature * 1.8 + 32.0));
        }
        return Integer.toString((int) temperature) + "°";
    }
}
