package shared.core.app.base.config.access;

import features.FeatureFlags;

/** The feature switches as the older screens ask for them. */
public final class FeatureAccess {
    private FeatureAccess() {
    }

    public static boolean isEnabled(String feature) {
        return FeatureFlags.isEnabled(feature);
    }
}
