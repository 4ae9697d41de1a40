/*
 * Static helpers that pull typed Parcelable values out of an Intent or Bundle by fixed keys. They
 * use the overloads that take the expected class, which exist from Android API 33, and each
 * returns null when the key is absent.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Intent;
import android.os.Bundle;

import com.caldeto.tc2.core.data.model.EventTypeFilter;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.model.camera.CropDetails;

import java.util.ArrayList;

public final class ExtrasReader {

    public static Object getPartnerCameraSetting(Intent intent){
        return intent.getParcelableExtra("garmetra_settings", PartnerCameraSetting.class);
    }

    public static Object getThermostatDetails(Bundle bundle){
        // Uses the same key under which ThermostatDetailsActivity stores the device in the
        // fragment's argument bundle.
        return bundle.getParcelable("com.caldeto.tc2.INTENT_STAT_DETAILS", AutomationThermostat.class);
    }

    public static ArrayList<EventTypeFilter> getEventFilters(Intent intent){
        return intent.getParcelableArrayListExtra("event_filter_list", EventTypeFilter.class);
    }

    public static Object getCropDetails(Intent intent){
        return intent.getParcelableExtra("key_unicorn_camera_crop_details", CropDetails.class);
    }
}
