package app.playservices;

/** The Google Play services version the app is built against. */
public final class PlayServicesAvailability {
    public static final int versionCode = 12451000;

    private PlayServicesAvailability() {
    }
}
