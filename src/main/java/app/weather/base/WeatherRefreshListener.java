package app.weather.base;

/**
 * Refresh lifecycle callbacks; none of them take arguments or return data.
 */
public interface WeatherRefreshListener {
    void onRefreshStarted();

    void onRefreshFinished();

    void onRefreshFailed();

    /** Screens that ask for confirmation when a refresh starts show it here. */
    default void showTestDriveConfirmation() {
    }
}
