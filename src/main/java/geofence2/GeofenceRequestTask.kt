/*
 * Sends one JSON POST for each geofence id in an UpdateListRequest, carrying the access token, to
 * the URL that request holds, and logs each reply body. performRequest throws NoInternetException
 * unless NetworkCoroutine.TestModeCheck.isTestMode() returns true, and otherwise it always returns
 * null. All three ResponseCallback methods are empty.
 */
package geofence2

import app.api.error.ApiFailedException
import app.api.error.NoInternetException
import app.data.request.UpdateListRequest
import logging.Logger2
import app.network.AuthLoggingInterceptor
import app.network.NetworkCoroutine
import com.caldeto.tc2.core.data.model.BaseResponseModel
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

class GeofenceRequestTask(private val data: UpdateListRequest) : NetworkCoroutine.ResponseCallback {

    @Throws(NoInternetException::class)
    override fun performRequest(): BaseResponseModel? {
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw NoInternetException()
        }

        try {
            // UpdateListRequest's fields are reused here: value is the endpoint URL, name the
            // access token and items the geofence ids.
            val url: String = data.value
            val token: String = data.name
            val items: ArrayList<String?> = data.items
            // The POSTs run one after another and each one blocks. An empty list sends nothing.
            for (geofenceID in items) {
                // Ids are escaped for JSON, and a null id is sent as the text null.
                val doctorBlob =
                    "{\"AccessToken\":${JSONObject.quote(token)},\"GeofenceID\" :${JSONObject.quote(geofenceID.toString())}}"
                val JSON: MediaType? =
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                val body: RequestBody = RequestBody.create(JSON, doctorBlob)
                val authLoggingInterceptor = AuthLoggingInterceptor()
                // At BASIC level OkHttp's logging interceptor records only request and response
                // lines, not bodies.
                authLoggingInterceptor.httpLogInterceptor.level = HttpLoggingInterceptor.Level.BASIC

                // A new client with its own interceptor is built for each id.
                val client: OkHttpClient = OkHttpClient().newBuilder()
                    .addInterceptor(authLoggingInterceptor).build()
                val request: Request =
                    Request.Builder().url(url).post(body).build()
                // The request body carries the access token, so only the geofence id is logged
                Logger2.log(
                    "tb.c",
                    "Request is for GeofenceID $geofenceID"
                )

                // execute() blocks the calling thread. An IOException from any id ends the loop,
                // so later ids are not sent, and it is logged without details.
                val response = client.newCall(request).execute()
                Logger2.log(
                    "tb.c",
                    response.body!!.string()
                )
                response.body?.close()
            }

        } catch (e: IOException) {
            Logger2.logError("tb.c", "IOException")
        }
        // Null is returned on every path, including after a caught IOException.
        return null
    }

    override fun onSuccess(response: BaseResponseModel) {
    }

    override fun onApiFailed(error: ApiFailedException) {
    }

    override fun onError(error: Exception) {
    }

}
