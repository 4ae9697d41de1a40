/*
 * Serves canned doorbell, zone list and security command responses read from JSON asset files, and
 * relays command payloads through SignalRManager after a delay on the main thread. loadAssetJson
 * parses each asset into a Gson tree, and one shared Gson instance maps that tree to a result
 * class. Doorbell info and settings are cached per device id. Each cached lookup first calls
 * resetCachesIfLocationChanged, so cached entries last only while the session's location id stays
 * the same. sendSecurityData stores its payload in a field that the handler reads when the delayed
 * message fires.
 */
package com.caldeto.tc2.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArraySet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obrinia.wcf.GetDoorBellSettingsResult;
import com.obrinia.wcf.WebMethodResults;
import com.obrinia.wcf.ElleFenInfoResult;
import com.northstar.connect.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AppHelper;
import logging.Logger2;
import app.common.ApiResponse;
import session.SessionManager;
import signalr.SignalRManager;

public final class DoorBellDataLoader {

	public final String logTag = DoorBellDataLoader.class.getSimpleName();
	public final com.google.gson.Gson jsonParser = new com.google.gson.Gson();
	/**
	 * Keyed by the String device id, and replaced with a new map when the location changes.
	 */
	public HashMap settingsCache = new HashMap<>();
	/**
	 * Keyed by the Long device id, unlike settingsCache.
	 */
	public HashMap doorBellInfoCache = new HashMap<>();
	public HashMap secondaryCache = new HashMap<>();
	/**
	 * Zero means no location has been seen yet, so the first cached lookup always resets the
	 * caches.
	 */
	public Long cachedLocationId = 0L;

	/**
	 * The handler reads these fields when its message fires, so it sends whatever value they hold
	 * at that moment, not the value held when the message was posted.
	 */
	public String securityData, commandData;
	// 111 sends the SignalR payload from the message (or the command data), 112 sends the security data
	public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
				case 111:
					// A payload passed in the message under the key signalR takes priority over
					// the stored commandData.
					if (message.getData() != null && message.getData().getString("signalR") != null) {
						String data = message.getData().getString("signalR");
						SignalRManager.getInstance().send(data);
					} else {
						SignalRManager.getInstance().send(commandData);
					}
					break;
				case 112:
					SignalRManager.getInstance().send(securityData);
					break;
			}
			// Returning false lets the Handler also run its own handleMessage, which does nothing
			// for a Handler built only with a callback.
			return false;
		}
	});

	public static WebMethodResults successResult() {
		WebMethodResults result = new WebMethodResults();
		result.ResultCode = 0;
		result.ResultData = "Success";
		return result;
	}

	/**
	 * offset is in milliseconds and is subtracted from the current time, so 60000 gives the time
	 * one minute earlier. The pattern uses a 12-hour clock with an English AM/PM marker.
	 */
	public static String formatTimestamp(int offset) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
		return format.format(new Date(calendar.getTimeInMillis() - offset));
	}

	/** The same time, under the name MockTc2ApiService uses for a message's received time. */
	public static String getReceivedTime(int offset) {
		return formatTimestamp(offset);
	}

	public static TranslateAnimation createSlideAnimation() {
		// The view slides from one full width to the right of its place to one full width to the
		// left, with no vertical movement.
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		slide.setDuration(5000);
		slide.setRepeatMode(Animation.RESTART);
		// Each pass takes five seconds and restarts from the right without end, so the caller must
		// cancel the animation.
		slide.setRepeatCount(Animation.INFINITE);
		return slide;
	}

	/**
	 * feature is compared with localized resource strings, so callers must pass the same localized
	 * text.
	 */
	public static boolean isSupportedFeature(Context context, String feature) {
		// For app model 2002 only the five listed features are supported; any other model supports
		// every feature. The set is rebuilt on each call.
		if (AppHelper.appModel == 2002) {
			ArraySet<String> geniService = new ArraySet<>();
			geniService.add(context.getString(R.string.geofence));
			geniService.add(context.getString(R.string.notifications));
			geniService.add(context.getString(R.string.dealer));
			geniService.add(context.getString(R.string.pelvovik));
			geniService.add(context.getString(R.string.about));
			return geniService.contains(feature);
		} else {
			return true;
		}
	}

	/**
	 * Blocks the calling thread for one second.
	 */
	public void waitOneSecond() {
		try {
			Thread.sleep(1000);
		} catch (final InterruptedException ex) {
			Logger2.warn(logTag, ex.getMessage());
			// Restore interrupted state...
			Thread.currentThread().interrupt();
		}
	}


	/**
	 * The asset is chosen from the request text. status=close is checked second, so it wins if
	 * both values appear.
	 */
	public ApiResponse sendSecurityData(Request request, Context context) {

		String fileName = "";
		if (request.toString().contains("status=open")) {
			fileName = "GenieSignalROpen.json";
		}

		if (request.toString().contains("status=close")) {
			fileName = "GenieSignalRClose.json";
		}

		com.google.gson.JsonObject assetFile = loadAssetJson(context, fileName);
		securityData = jsonParser.toJson(assetFile);
		String msg = "Security Data" + securityData;
		Logger2.debug(logTag, msg);
		// Dropping any pending 112 message first means that calls less than two seconds apart
		// produce one send, which carries the payload of the last call.
		handler.removeMessages(112);
		handler.sendEmptyMessageDelayed(112, 2000);
		// Returns an empty response at once, while the send happens later on the main thread.
		return new ApiResponse();
	}

	/**
	 * Adds one Partition entry per id in partitionsBypass, and each entry gets the same arming
	 * state. A null id becomes a JSON null.
	 */
	public JSONObject buildArmingRequest(com.google.gson.JsonObject request, ArrayList<Integer> partitionsBypass, int armingsState) {
		com.google.gson.JsonElement objType = request.get("ObjectType");
		com.google.gson.JsonElement version = request.get("Version");
		// toString of a Gson string primitive keeps its quotes, so cutting off the first and last
		// characters leaves the bare text: "ABC" becomes ABC.
		String objectType = objType.toString().substring(1, objType.toString().length() - 1);

		com.google.gson.JsonObject objectValue = (com.google.gson.JsonObject) request.get("ObjectValue");
		com.google.gson.JsonArray eventsArr = (com.google.gson.JsonArray) (objectValue.get("Events"));
		com.google.gson.JsonElement objLocationId = objectValue.get("LocationID");
		com.google.gson.JsonElement deviceID = objectValue.get("DeviceID");
		com.google.gson.JsonElement localeId = objectValue.get("LocaleId");
		com.google.gson.JsonElement userId = objectValue.get("UserId");
		com.google.gson.JsonArray partitionsArr = new com.google.gson.JsonArray();

		for (Iterator partId = partitionsBypass.iterator(); partId.hasNext(); ) {
			Integer obj = (Integer) partId.next();
			com.google.gson.JsonObject partition = new com.google.gson.JsonObject();
			com.google.gson.JsonElement obj1;
			if (obj == null) {
				obj1 = com.google.gson.JsonNull.INSTANCE;
			} else {
				obj1 = new com.google.gson.JsonPrimitive(obj);
			}
			com.google.gson.JsonElement newNode = obj1;
			if (newNode == null)
				newNode = com.google.gson.JsonNull.INSTANCE;
			partition.add("PartitionID", newNode);

			Integer newNum = armingsState;
			if (newNum == null)
				obj1 = com.google.gson.JsonNull.INSTANCE;
			else
				obj1 = new com.google.gson.JsonPrimitive(newNum);
			newNode = obj1;
			if (newNode == null)
				newNode = com.google.gson.JsonNull.INSTANCE;
			partition.add("ArmingState", newNode);
			partitionsArr.add(partition);
		}

		JSONObject value = new JSONObject();

		JSONObject master = new JSONObject();
		try {

			// Partition is stored as the JSON text of the array, while the other values are put in
			// as Gson elements.
			value.put("Partition", partitionsArr.toString());
			value.put("Events", eventsArr);
			value.put("LocationID", objLocationId);
			value.put("DeviceID", deviceID);
			value.put("LocaleId", localeId);
			value.put("UserId", userId);

			master.put("ObjectType", objectType);
			master.put("Version", version);
			master.put("ObjectValue", value);
		} catch (JSONException e) {
			String excetion = "Exception fired " + e;
			Logger2.debug(logTag, excetion);
		}

		return master;
	}

	/**
	 * Returns null if the asset can't be opened or its root isn't a JSON object. The error is
	 * logged, and try-with-resources closes the stream.
	 */
	public com.google.gson.JsonObject loadAssetJson(Context context, String fileName) {
		com.google.gson.JsonObject result = null;
		try(InputStream inputStream = context.getAssets().open(fileName);) {
			result = com.google.gson.JsonParser.parseReader(new InputStreamReader(inputStream)).getAsJsonObject();
		} catch (Exception e) {
			Logger2.error(logTag, e.getMessage(), e);
		}
		return result;
	}

	public com.caldeto.tc2.core.data.model.FilterZoneStatus loadZoneList(Context context, String postid) {

		String fileName = "";
		// postid must not be null, because a switch on a null String throws NullPointerException.
		// Ids 1 to 6 each pick a business file, and any other value falls to the default list.
		switch (postid) {

			case "1":
				fileName = "ZonelistBusinessPlazaInsuranceAgent.json";
				break;
			case "2":
				fileName = "ZonelistBusinessPlazaChiropractor.json";
				break;
			case "3":
				fileName = "ZonelistBusinessPlazaDentist.json";
				break;
			case "4":
				fileName = "ZonelistBusinessPlazaFinancialAdviser.json";
				break;
			case "5":
				fileName = "ZonelistBusinessPlazaPizzaParlor.json";
				break;
			case "6":
				fileName = "ZonelistBusinessPlazaNailSalon.json";
				break;
			default:
				fileName = "ZonelistInStateForBusinessPlaza.json";
				break;
		}

		com.google.gson.JsonObject assetFile = loadAssetJson(context, fileName);
		com.caldeto.tc2.core.data.model.FilterZoneStatus filterZoneStatus =
				jsonParser.fromJson(assetFile,
						com.caldeto.tc2.core.data.model.FilterZoneStatus.class);
		return filterZoneStatus;
	}

	public ElleFenInfoResult getDoorBellInfo(Context context, Long deviceId) {

		// Runs before the cache check so that entries from an earlier location are dropped first.
		resetCachesIfLocationChanged();

		if (doorBellInfoCache.containsKey(deviceId)) {
			return (ElleFenInfoResult) doorBellInfoCache.get(deviceId);
		} else {
			String fileName;
			// One listed device id gets the first details file, and every other id shares the
			// second.
			if (deviceId == 534045L) {
				fileName = "ElleFenDeviceDetailsOne.json";
			} else {
				fileName = "ElleFenDeviceDetailsTwo.json";
			}
			com.google.gson.JsonObject assetFile = loadAssetJson(context, fileName);
			ElleFenInfoResult elleFenInfoResult = jsonParser.fromJson(assetFile, ElleFenInfoResult.class);
			// CreatedAt is set when the entry is first loaded. Later cache hits keep that value
			// until the caches are reset.
			elleFenInfoResult.getElleFenResult.Avatar.CreatedAt =
					DateTimeUtils.toUtcIsoString(new Date());

			doorBellInfoCache.put(deviceId, elleFenInfoResult);

			return elleFenInfoResult;
		}
	}

	public GetDoorBellSettingsResult getDoorBellSettings(Context context, String deviceId) {
		final long waitAsSeconds = 2;
		try {
			// The two-second sleep runs on every call, whether or not the cache already holds the
			// device.
			Thread.sleep(waitAsSeconds * 1000);
		} catch (final InterruptedException ex) {
			Logger2.warn(logTag, ex.getMessage());
			// Restore interrupted state...
			Thread.currentThread().interrupt();
		}
		resetCachesIfLocationChanged();

		if (settingsCache.containsKey(deviceId)) {
			return (GetDoorBellSettingsResult) settingsCache.get(deviceId);
		} else {
			String fileName;
			// deviceId must not be null here. One listed id gets the first settings file, and all
			// others share the second.
			if (deviceId.equals("5b35d4f0beee3200071de64f")) {
				fileName = "ElleFenSettingsOne.json";
			} else {
				fileName = "ElleFenSettingsTwo.json";
			}

			com.google.gson.JsonObject assetFile = loadAssetJson(context, fileName);
			GetDoorBellSettingsResult settings = jsonParser.fromJson(assetFile, GetDoorBellSettingsResult.class);
			settingsCache.put(deviceId, settings);
			return settings;
		}
	}

	public void resetCachesIfLocationChanged() {
		// A cachedLocationId of 0, or any difference from the session's current location id,
		// replaces all three maps with empty ones.
		if (cachedLocationId == 0 || cachedLocationId.longValue() != SessionManager.getSession().getLocationID()) {
			settingsCache = new HashMap<>();
			doorBellInfoCache = new HashMap<>();
			secondaryCache = new HashMap<>();
			// Stored last, so the next call with the same location keeps the caches.
			cachedLocationId = SessionManager.getSession().getLocationID();
		}
	}


	/** The Gson instance, under the name the test drive interceptor uses. */
	public final com.google.gson.Gson gson = jsonParser;

	/** The log tag and the asset JSON conversion, under the names MockTc2ApiService uses. */
	public final String tag = logTag;
	/**
	 * AssetJson is an inner class, so its methods use this loader's Gson instance.
	 */
	public final AssetJson jsonSerializer = new AssetJson();

	public final class AssetJson {
		public String serialize(com.google.gson.JsonObject json) {
			return jsonParser.toJson(json);
		}

		public <T> T deserialize(com.google.gson.JsonObject json, Class<T> type) {
			return jsonParser.fromJson(json, type);
		}
	}

	/** Same as loadAssetJson: the asset file parsed as a JSON object, or null. */
	public com.google.gson.JsonObject readJsonAsset(Context context, String fileName) {
		return loadAssetJson(context, fileName);
	}

	/** The test drive answer to a device control call (the garage door open/close answers). */
	public ApiResponse buildControlResponse(Request request, Context context) {
		// Uses the same delayed send and status-based asset choice as sendSecurityData.
		return sendSecurityData(request, context);
	}
}
