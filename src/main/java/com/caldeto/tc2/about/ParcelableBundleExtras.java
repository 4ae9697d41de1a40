/*
 * Static wrappers for Android 13 APIs: the class-typed getParcelable, getParcelableExtra and
 * getParcelableArrayListExtra lookups, PackageInfoFlags, and OnBackInvokedDispatcher registration.
 * Callers have to check the platform version first, as AboutCallable does with isAndroid13OrLater
 * before using getPackageInfoFlags. Each getter reads one fixed key. The lookups return null when
 * the key is absent, and several return Object, so callers cast the result themselves.
 */
package com.caldeto.tc2.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.panelsecurityactions.view.WatchLiveErrorDialogFragment;
import com.caldeto.tc2.events.data.model.EventFilter;
import com.caldeto.tc2.scenes.data.model.LormeLorSensors;
import com.caldeto.tc2.video.camera.data.model.response.Camera;
import com.caldeto.tc2.video.model.camera.GeometryDetails;
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork;

import android.window.OnBackInvokedCallback;

import java.util.ArrayList;

public final class ParcelableBundleExtras {

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Flags of 0 ask for the same default package data as the int 0 overload used before
        // Android 13.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getNetworkInfoExtra(Intent intent) {
        // Returns Object, so the caller casts to NetworkInfo.
        return intent.getParcelableExtra("networkInfo", NetworkInfo.class);
    }

    public static Object getOkCancelListener(Bundle bundle) {
        return bundle
                .getParcelable("OkCancelListener", WatchLiveErrorDialogFragment.OkCancelListener.class);
    }

    public static ArrayList<LormeLorSensors> getLormeLorSensors(Intent intent) {
        return intent.getParcelableArrayListExtra("smart_action_sensors", LormeLorSensors.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Registered at PRIORITY_DEFAULT, so callbacks registered with higher priority are asked
        // first.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static Object getEventFilterExtra(Intent intent) {
        return intent.getParcelableExtra("event_filter_tag", EventFilter.class);
    }

    public static Object getSelectedWifi(Bundle bundle) {
        // Reads from a Bundle rather than an Intent, under the "selectedWifi" key.
        return bundle.getParcelable("selectedWifi", RawWiFiNetwork.class);
    }

    public static ArrayList<Camera> getCameraDetails(Intent intent) {
        return intent.getParcelableArrayListExtra("camera_detail", Camera.class);
    }

    public static Object getGeometryDetailsExtra(Intent intent) {
        return intent.getParcelableExtra("key_unicorn_camera_geometry_details", GeometryDetails.class);
    }

    public static ArrayList<EventRecord> getEventRecordsExtra(Intent intent) {
        // The key is a full string constant, and the sender must use the same text exactly.
        return intent.getParcelableArrayListExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORDS", EventRecord.class);
    }
}
