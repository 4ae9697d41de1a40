package datausage

import analytics.UpdateDataConsentFlagsStatus
import app.api.error.ApiFailedException
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import logging.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The data-usage (consent) calls: builds their query maps and sends them, reporting the outcome
 * to the listener under the request's key.
 */
object ApiEvents {

    const val TAG = "ApiEvents"

    /** The analytics and crash-log consent values of the user's consent flags. */
    @JvmStatic
    fun buildSettingsMap(flags: UpdateDataConsentFlagsStatus): HashMap<String, Int> =
        hashMapOf(
            "LocalyticsDefaultValue" to flags.localyticsEnabledStatus,
            "AppStoreLogsDefaultValue" to flags.appstoreLogsEnabledStatus
        )

    /** Every consent value of the request: analytics, crash logs and marketing. */
    @JvmStatic
    fun buildConsentFlagsMap(flags: UpdateDataConsentFlagsStatus): HashMap<String, Int> =
        buildSettingsMap(flags).apply { put("MarketingDefaultValue", flags.marketingOptions) }

    @JvmStatic
    fun <T> enqueueRequest(request: BaseRequestModel, listener: ResultCallback, call: Call<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                Logger2.debug(TAG, "apiKey ${request.apiKey} response ${response.code()}")
                if (response.isSuccessful) {
                    listener.onSuccess(BaseResponseModel(request.apiKey))
                } else {
                    listener.onApiError(request.apiKey, ApiFailedException(response.code(), response.message()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Logger2.error(TAG, "apiKey ${request.apiKey} failed: ${t.message}")
                listener.onFailure5(request.apiKey, Exception(t))
            }
        })
    }
}
