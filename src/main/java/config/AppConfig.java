package config;

import com.caldeto.tc2.core.data.model.Location;

import session.SessionManager;

/** Settings of the app for the selected environment and location. */
public final class AppConfig {

    private AppConfig() {
    }

    /** OAuth client id of the app. */
    public static String clientId = ServerEnvironment.clientId;

    /** Whether the selected location is in the EMEA region. */
    public static boolean isEmea() {
        Location location = SessionManager.getCurrentLocation();
        return location != null && location.getLocationModuleFlags() != null
                && location.getLocationModuleFlags().isEMEALocation();
    }
}
