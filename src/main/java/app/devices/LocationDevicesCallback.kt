/*
 * Turns a Retrofit reply for the location devices query into one listener call. A non-2xx status
 * goes to onApiFailed, and a body that parses goes to onDevicesReceived. A read or parse exception
 * goes to onRequestFailed, and so does a transport failure. Each failure carries the query's
 * apiKey, so the listener can tell which request failed.
 */
package app.devices

import app.api.error.ApiFailedException
import app.camera2.LocationDevicesListener
import app.devices.query.LocationDevicesQuery
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import device.DeviceItem
import device.GetLocationAllDeviceListResponse
import device.PelvovikDeviceItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the reply of the location devices request (a list of gen5 doorbells, either bare or under
 * "devices") and hands it to the listener as a location device list.
 */
class LocationDevicesCallback(
    private val listener: LocationDevicesListener,
    private val query: LocationDevicesQuery
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            listener.onApiFailed(query.apiKey, ApiFailedException(response.code(), response.message()))
            return
        }
        try {
            val json = response.body()?.string()
            val devices = ArrayList<DeviceItem>()
            // An empty or blank body is not an error; it gives an empty device list.
            if (!json.isNullOrBlank()) {
                val element = JsonParser.parseString(json)
                // A top-level array is used as the list. Otherwise the body must be an object, and
                // a missing "devices" key gives null, which also ends in an empty list. Any other
                // shape throws and is reported as a request failure.
                val array = if (element.isJsonArray) element.asJsonArray
                    else element.asJsonObject.getAsJsonArray("devices")
                if (array != null) {
                    val type = object : TypeToken<ArrayList<PelvovikDeviceItem>>() {}.type
                    devices.addAll(Gson().fromJson<ArrayList<PelvovikDeviceItem>>(array, type))
                }
            }
            listener.onDevicesReceived(GetLocationAllDeviceListResponse(devices))
        } catch (e: Exception) {
            listener.onRequestFailed(query.apiKey, e)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        listener.onRequestFailed(query.apiKey, Exception(t))
    }
}
