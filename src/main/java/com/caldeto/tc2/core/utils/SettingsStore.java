package com.caldeto.tc2.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The time zones of the account's locations by their server time zone id, each as
 * "Name (Zone/Id)". DateTimeUtils reads the selected location's entry and falls back to the
 * device's zone when there is none.
 */
public final class SettingsStore {

    private static final Map<Integer, String> TIME_ZONES = new HashMap<>();

    private SettingsStore() {
    }

    public static Map<Integer, String> getTimeZoneMap() {
        return TIME_ZONES;
    }
}
