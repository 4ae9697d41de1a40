/*
 * Holds the app's config store, fixed at construction, alongside mutable title and subtitle
 * strings.
 */
package app.helpshift.sdk;

import config.ConfigStore;

public final class AppConfigHolder {
    public final ConfigStore settings;
    public String subtitle;
    public String title;

    public AppConfigHolder(ConfigStore settings) {
        this.settings = settings;
    }
}
