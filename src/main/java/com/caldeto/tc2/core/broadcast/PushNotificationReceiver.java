/*
 * Handles incoming push broadcasts through one shared instance. While rapidView is false, an
 * intent carrying a notification id, a camera device id and a signal strength becomes a camera
 * press notification, and any other intent becomes a long toast of its message extra. While
 * rapidView is true every broadcast is dropped. For camera intents, the device name is looked up
 * in the session location's device list, kept in deviceName and passed on to the notification.
 */
package com.caldeto.tc2.core.broadcast;

import session.SessionManager;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.SoapRequests;
import androidx.activity.LogText;

import app.camera2.CamerasManager;

import com.caldeto.tc2.core.data.model.Device;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.video.camera.VideoUtils;

import java.util.ArrayList;

public class PushNotificationReceiver extends BroadcastReceiver {
	public static PushNotificationReceiver instance;
	/**
	 * Name found for the last camera intent handled; reset to null at the start of each one.
	 */
	public String deviceName;
	/**
	 * When true, onReceive shows nothing at all, neither notification nor toast.
	 */
	public boolean rapidView = false;

	private PushNotificationReceiver() {
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards; the private
	 * constructor leaves this as the only way to get one.
	 */
	public static PushNotificationReceiver getInstance() {
		if (instance == null) {
			instance = new PushNotificationReceiver();
		}
		return instance;
	}

	/** setRapidView under the name the home screen uses: true while the alarm view is shown. */
	public void setRapidViewShown(boolean shown) {
		setRapidView(shown);
	}

	/**
	 * Stores the flag as given and logs it; true makes onReceive drop broadcasts until false is
	 * set again.
	 */
	public void setRapidView(boolean clear) {
		LogText.logFlag("setting value ", clear, "PushNotificationReceiver");
		rapidView = clear;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger2.log("PushNotificationReceiver", "onReceive and rapid view value "+rapidView);
		Log.d("PushNotificationReceiver", "onReceive:");

		 BaseBundle bundle = intent.getExtras();
		   if (!rapidView) {
			   // If the intent carries the camera notification data, show the camera notification
			   if (bundle != null && intent.hasExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID") && intent.hasExtra("pelvovik_camera_device_id") && intent.hasExtra("PelvoVik_signal_strength")) {
				   // The notification id extra is read as the location id used for the session
				   // lookup below.
				   long locationId = bundle.getLong("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID");
				   long deviceId = bundle.getLong("pelvovik_camera_device_id");
				   int signalStrength = bundle.getInt("PelvoVik_signal_strength");
				   // Pelvovik dt type
				   String pelvovikGen5Dt = "home.dt.skybellgen5";
				   String dt = bundle.getString("dtid");
				   // A missing dtid gives null, which equalsIgnoreCase treats as no match, so the
				   // flag is false.
				   boolean isPelvovikGen5 = pelvovikGen5Dt.equalsIgnoreCase(dt) ? true : false;

				   // Returns with nothing shown when the camera manager has no camera for this
				   // device id.
				   if (CamerasManager.INSTANCE.getCameraByDeviceId(deviceId) == null) {
					   Logger2.log("PushNotificationReceiver", "onReceive: Dont' have camera data");
					   return;
				   }
				   Location location = SessionManager.getLocationById(locationId);
				   deviceName = null;

				   if (location != null) {
					   // deviceName is a field; it is cleared above, so when no device matches it
					   // stays null.
					   ArrayList<Device> deviceLists = location.getDeviceList();
					   if (deviceLists != null) {
						   for (int i = 0; i < deviceLists.size(); i++) {
							   // The first device with a matching id wins; for example, with ids
							   // 5, 7, 7 and deviceId 7, the name at index 1 is taken.
							   if (deviceLists.get(i).getDeviceID() == deviceId) {
								   deviceName = deviceLists.get(i).getDeviceName();
								   break;
							   }
						   }
					   }
				   } else {
					   // With no location, deviceName stays null and the notification is still
					   // shown, with a null location passed in.
					   SoapRequests.logValue("Location object is not available on PanelLocationUtil with locationId: ", locationId, "PushNotificationReceiver");
				   }

				   VideoUtils.showPelvoVikPressNotification(context, location, deviceId, signalStrength, deviceName, isPelvovikGen5);
				   // Otherwise, it just makes a toast.
			   } else {
				   // Reached for any intent missing one of the three camera extras, or carrying no
				   // extras at all.
				   Logger2.log("PushNotificationReceiver", "displaying toast " + intent.getStringExtra("com.caldeto.tc2.INTENT_PUSH_NOTIFICATION_MESSAGE"));
				   Toast.makeText(context, intent.getStringExtra("com.caldeto.tc2.INTENT_PUSH_NOTIFICATION_MESSAGE"), Toast.LENGTH_LONG).show();
			   }
		   }
	}
}
