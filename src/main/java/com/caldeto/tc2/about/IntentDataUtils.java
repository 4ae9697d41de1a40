package com.caldeto.tc2.about;

import android.content.Intent;

import com.caldeto.tc2.video.camera.data.model.response.Camera;

import java.util.ArrayList;

/**
 * Typed reads of intent extras on Android 13 and later (the typed getParcelableArrayListExtra).
 */
public final class IntentDataUtils {

    private IntentDataUtils() {
    }

    /** The partner cameras passed under "camera_detail", or null when absent. */
    public static ArrayList<Camera> getCameraList(Intent intent) {
        return intent.getParcelableArrayListExtra("camera_detail", Camera.class);
    }
}
