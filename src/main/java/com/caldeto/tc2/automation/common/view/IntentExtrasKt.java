/*
 * Static helpers that read a fixed extra key from an intent, checked against one class, and build
 * resolve flags.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.video.model.camera.CameraModel;

import java.io.Serializable;

import camera.model.FieldOfView;

/**
 * Typed intent extra lookups and flags for newer Android versions.
 */
public final class IntentExtrasKt {
    /**
     * Builds a new flags object from the fixed value on each call.
     */
    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    /**
     * Like the other getters, this yields null when the key is absent or the value is not of the
     * given class.
     */
    public static Serializable getUnicornCameraFov(Intent intent) {
        return intent.getSerializableExtra("key_unicorn_camera_fov", FieldOfView.class);
    }

    public static Object getThermostatDetailDevice(Intent intent) {
        return intent.getParcelableExtra("thermostat_detail_fragment_intent_data", AutomationDevice.class);
    }

    public static Object getGarmetraCameraModel(Intent intent) {
        return intent.getParcelableExtra("garmetra_camera_model", CameraModel.class);
    }
}
