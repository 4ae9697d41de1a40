/*
 * Static wrappers for the Android 13 class-typed Intent and Bundle parcelable lookups and for
 * ResolveInfoFlags. AboutCallable calls getResolveInfoFlags only after confirming Android 13 or
 * later. Two members are plain aliases that forward to another member here, so each lookup key is
 * written once.
 */
package com.caldeto.tc2.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.scenes.data.model.Scene;

public final class ParcelableExtras {

    public static Object getEventRecordExtra(Intent intent) {
        return intent.getParcelableExtra("IMAGE_VIEWER_EVENT_RECORD", EventRecord.class);
    }

    public static Scene getSceneExtra(Intent intent) {
        // Unlike most lookups here, this returns the typed Scene rather than Object.
        return intent.getParcelableExtra("scene_object", Scene.class);
    }

    public static Object getAutomationDeviceFromBundle(Bundle bundle) {
        // Reads from a Bundle, while the thermostat Intent extra below uses a different key.
        return bundle.getParcelable("thermostat_detail_fragment_intent_data", AutomationDevice.class);
    }

    /** getAutomationDeviceExtra under the name the thermostat details screen uses. */
    public static Object getAutomationDevice(Intent intent) {
        return getAutomationDeviceExtra(intent);
    }

    public static Object getAutomationDeviceExtra(Intent intent) {
        return intent.getParcelableExtra("com.caldeto.tc2.INTENT_STAT_DETAILS", AutomationDevice.class);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // Flags of 0 match the plain 0 that AboutCallable passes on versions before Android 13.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /** getResolveInfoFlags under the name the reset username screen uses. */
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return getResolveInfoFlags();
    }
}
