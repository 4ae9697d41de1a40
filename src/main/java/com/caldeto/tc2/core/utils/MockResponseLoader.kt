/*
 * Serves canned test-drive responses in place of network calls. These are JSON from assets parsed
 * with one shared Gson, success objects built in code, and video URLs that point at raw resources
 * in the app package. readAssetJson is the common loader and yields null on any open or parse
 * failure. cachedModel, cachedLocationId and mockSeed form per-location mock state, which
 * resetCacheOnLocationChange drops whenever the session's location differs; loadGeofence calls it
 * first. The get and build functions at the end only delegate to the loaders.
 */
package com.caldeto.tc2.core.utils

import session.SessionManager
import logging.Logger2
import android.content.Context
import app.lormelor.SceneListNetworkModel
import com.northstar.connect.R
import com.caldeto.tc2.core.data.model.response.main.PartnerListMultiLocationResult
import com.caldeto.tc2.core.data.model.response.video.URL
import com.caldeto.tc2.core.data.model.response.video.VideoEventUrlRestResponse
import com.caldeto.tc2.home.data.model.response.AwarenessEventResponse
import app.common.ApiResponse
import okhttp3.RequestBody
import okio.Buffer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Test drive interceptor is used to load json data to view.
 */
object TestDriveHelper {
  val TAG: String = TestDriveHelper::class.java.simpleName

  val gson = Gson()
  /**
   * Blocks the calling thread for 2000 ms. On interruption it restores the interrupt flag so
   * callers further up can still see it.
   */
  fun sleepBriefly() {
    try {
      Thread.sleep(2000)
    } catch (e: InterruptedException) {
      Logger2.warn(TAG, e.message)
      Thread.currentThread().interrupt()
    }
  }

  /**
   * Loads the partner list for multiple locations from assets.
   */
  fun loadPartnerListMultiLocation(context: Context?): PartnerListMultiLocationResult {
    // context must be non-null, or !! throws.
    var json: JsonObject? = readAssetJson(context!!, "PartnerListMultilocation.json")
    return gson.fromJson(json, PartnerListMultiLocationResult::class.java)
  }
  fun loadAwarenessEvents(context: Context?, requestEndPoint: Long): AwarenessEventResponse? {
    // The delay runs even when context is null and the result is null.
    sleepBriefly()
    context?.run {
      val json = readAssetJson(context, "AwarenessEvents.json")
      return (gson.fromJson(json, AwarenessEventResponse::class.java)).apply {
        // The event is marked unacknowledged only when requestEndPoint, cut to an Int, equals
        // 424897. A JSON without awarenessEvent throws here.
        this.awarenessEvent!!.isUnacknowledged = requestEndPoint.toInt() == 424897
      }
    }
    return null
  }

  fun loadGeofence(): ApiResponse {
    resetCacheOnLocationChange()

    // Reads assets through the app context from ApplicationHolder rather than through a caller's
    // context.
    val context = ApplicationHolder.mSharedInstance.appContext
    val json = readAssetJson(context, "Geofence.json")
    val apiResponse = gson.fromJson(json, ApiResponse::class.java)
    return apiResponse
  }

  /**
   * Returns an empty success geofence response for test drive interceptor load data.
   */
  fun emptySuccessGeofence(): ApiResponse? {
    val apiResponse = ApiResponse()
    apiResponse.resultCode = 0
    apiResponse.resultData = "Success"
    return apiResponse
  }

  /**
   * Returns the given request body as a string.
   *
   * @param body A [RequestBody] which is converted to string.
   * @return String request body.
   */
  fun readRequestBody(body: RequestBody?): String? {
    return try {
      val buffer = Buffer()
      // A null body writes nothing, so the result is then empty rather than null. Null comes only
      // from an IOException.
      body?.writeTo(buffer)
      buffer.readUtf8()
    } catch (e: IOException) {
      Logger2.info(TAG, "Not able to get request body")
      null
    }
  }

  fun readAssetJson(context: Context, assetJson: String): JsonObject? {

    val inputStream: InputStream

    // Open and parse failures are caught separately, and both are logged and turned into null. use
    // closes the stream on either path, and a root that is not an object also lands in the second
    // catch.
    try {
      inputStream = context.assets.open(assetJson)
    } catch (e: Exception) {
      Logger2.error(TAG, e.message, e)
      return null
    }

    return try {
      inputStream.use {
        val sr = InputStreamReader(it)
        val p = JsonParser.parseReader(sr)
        p.asJsonObject
      }
    } catch (e: Exception) {
      Logger2.error(TAG, e.message, e)
      null
    }
  }

  var cachedModel: SceneListNetworkModel? = null
  var cachedLocationId: Long = 0

  /**
   * Restored to this starting value whenever the cached location changes.
   */
  var mockSeed: Int = 61496


  fun formatRandomTimestamp(s: Int): String {
    val curDate = Calendar.getInstance()
    val fmt = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)

    // Subtracts s milliseconds from now. For example, s = 60000 gives the time one minute earlier,
    // formatted in English with a 12-hour clock and AM/PM.
    return fmt.format(Date((curDate.timeInMillis - s).toLong()))
  }

  fun buildVideoEventUrl(context: Context, customerModel: Long, eventRecordID: Long): VideoEventUrlRestResponse? {
    val response = VideoEventUrlRestResponse()
    response.resultCode = 0
    response.resultData = "Success"
    val url = URL()
    val packageName = context.packageName
    val TAG = TAG
    if (424894L == customerModel) {
      when (eventRecordID.toInt()) {
        0 -> url.uRL = "android.resource://$packageName/" + R.raw.highway1
        1 -> url.uRL = "android.resource://$packageName/" + R.raw.install
        2 -> url.uRL = "android.resource://$packageName/" + R.raw.check_bolt
        3 -> url.uRL = "android.resource://$packageName/" + R.raw.scene_sharing
        else -> Logger2.info(TAG, "unhandled eventRecordId: $eventRecordID")
      }
    } else if (424897L == customerModel) {
      when (eventRecordID.toInt()) {
        0 -> url.uRL = "android.resource://$packageName/" + R.raw.system_update
        1 -> url.uRL = "android.resource://$packageName/" + R.raw.setup
        2 -> url.uRL = "android.resource://$packageName/" + R.raw.highway1
        3 -> url.uRL = "android.resource://$packageName/" + R.raw.install
        4 -> url.uRL = "android.resource://$packageName/" + R.raw.check_bolt

        5 -> url.uRL = "android.resource://$packageName/" + R.raw.scene_sharing
        6 -> url.uRL = "android.resource://$packageName/" + R.raw.install

        else -> Logger2.info(TAG, "unhandled eventRecordId: $eventRecordID")
      }
    } else {
      when (eventRecordID.toInt()) {
        0 -> url.uRL = "android.resource://$packageName/" + R.raw.outdoor_fire
        1 -> url.uRL = "android.resource://$packageName/" + R.raw.person_fall
        2 -> url.uRL = "android.resource://$packageName/" + R.raw.flooding
        3 -> url.uRL = "android.resource://$packageName/" + R.raw.low_battery
        4 -> url.uRL = "android.resource://$packageName/" + R.raw.install
        else -> Logger2.info(TAG, "unhandled eventRecordId: $eventRecordID")
      }
    }
    url.videoType = 5
    url.cameratype = ""

    response.uRLs.add(url)

    return response
  }

  fun resetCacheOnLocationChange() {
    if (SessionManager.getSession() != null) {
      // A cached id of 0 means nothing is cached yet, so the first call with a session always
      // resets. With no session, nothing changes.
      if (cachedLocationId == 0L ||
              (cachedLocationId != SessionManager.getSession().locationID)) {
        cachedModel = null
        mockSeed = 61496
        cachedLocationId = SessionManager.getSession().locationID
      }
    }
  }

  /** The location the cached mock data belongs to (same as cachedLocationId). */
  val activeLocationId: Long
    get() = cachedLocationId

  /**
   * These only forward to the loaders above under other names.
   */
  fun getUnacknowledgedEvents(context: Context?, requestEndPoint: Long): AwarenessEventResponse? =
    loadAwarenessEvents(context, requestEndPoint)

  fun getPartnerLocations(context: Context?): PartnerListMultiLocationResult =
    loadPartnerListMultiLocation(context)

  /** The security status refresh of test drive: an empty success. */
  fun getSecurityRefreshResponse(): ApiResponse? = emptySuccessGeofence()

  fun getGeofenceResponse(): ApiResponse = loadGeofence()

  fun buildVideoUrlResponse(context: Context, customerModel: Long, eventRecordID: Long): VideoEventUrlRestResponse? =
    buildVideoEventUrl(context, customerModel, eventRecordID)
}
