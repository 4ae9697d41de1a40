package config;

/**
 * Build constants of the app: the server environment the build is made for ("prod", "staging" or
 * "et"), which decides the environment code sent to partner devices during set-up.
 */
public final class BuildConfig {

    public static final String ENVIRONMENT = "prod";

    private BuildConfig() {
    }
}
