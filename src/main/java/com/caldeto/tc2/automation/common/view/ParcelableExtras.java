/*
 * Static helpers that read typed Parcelable values from an Intent or Bundle by fixed keys, using
 * the overloads that take the expected class, plus two thin wrappers over Geocoder lookups that
 * pass their results to a callback. Each getter returns whatever the framework returns for its
 * key, so callers must handle null when the key is absent.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.events.data.model.EventFilter;
import com.caldeto.tc2.home.data.model.WidgetData;
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;
import com.caldeto.tc2.video.model.camera.UnicornCameraZone;

import java.util.ArrayList;

import app.geo.AddressGeocodeListener;
import app.location.GeocodeCallback;

public final class ParcelableExtras {

    public static Object getWidgetData(Intent intent) {
        return intent.getParcelableExtra("widget_data", WidgetData.class);
    }

    public static Object getEventFilter(Bundle intent) {
        return intent.getParcelable("event_filter_tag", EventFilter.class);
    }

    public static ArrayList<CameraStatusInfo> getCameraStatusList(Intent intent) {
        return intent.getParcelableArrayListExtra("garmetra_camera_list_status", CameraStatusInfo.class);
    }

    public static ArrayList<DeviceLocationInfo> getDeviceLocationList(Bundle bundle) {
        return bundle.getParcelableArrayList("device_location_info", DeviceLocationInfo.class);
    }

    /**
     * Asks for at most one address for the coordinates; the result comes back through the
     * listener, not as a return value.
     */
    public static void reverseGeocode(Geocoder geocoder, double lat, double lng, GeocodeCallback listener) {
        geocoder.getFromLocation(lat, lng, 1, listener);
    }

    /**
     * Asks for up to ten addresses that match the name, also delivered through the listener.
     */
    public static void forwardGeocode(Geocoder geocoder, String city, AddressGeocodeListener listener) {
        geocoder.getFromLocationName(city, 10, listener);
    }

    public static Object getOkCancelListener(Bundle dialog) {
        return dialog.getParcelable("OkCancelListener", ConfirmationDialogFragment.OkCancelListener.class);
    }

    public static ArrayList<UnicornCameraZone> getUnicornCameraZones(Intent intent) {
        return intent.getParcelableArrayListExtra("key_unicorn_camera_zones", UnicornCameraZone.class);
    }
}
