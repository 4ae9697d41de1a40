package config;

import android.content.Intent;

import com.caldeto.tc2.video.model.camera.DoorBell;

/**
 * Screen-side helper of the doorbell settings: reads the doorbell a settings screen was opened
 * for from its intent (the "doorbell" parcel). Instances serve as a screen's Next-button
 * controller marker. The location's feature switches are features.FeatureFlags.
 */
public class FeatureFlags {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    /** The doorbell the intent carries, or null. */
    public DoorBell getDoorBell(Intent intent) {
        return intent != null ? intent.getParcelableExtra("doorbell") : null;
    }
}
