package config;

/**
 * Addresses of the app's web pages that are not part of the environment settings in ServerEnvironment
 * itself; ServerEnvironment sets them whenever the environment is chosen.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** The web page for a thermostat's schedule; the device id is appended as "/{id}". */
    public static String SCHEDULE_URL;
}
