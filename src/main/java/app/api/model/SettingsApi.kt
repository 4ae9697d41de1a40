/*
 * Helpers for settings calls. One queues a Retrofit call whose result goes to an
 * ApiRequestCallback built from the request; the other turns consent flags into an ordered map of
 * named integer values.
 */
package app.api.model

import analytics.UpdateDataConsentFlagsStatus
import app.common.GetAllDevicesUsageResponse
import auth.RequestDispatcher.ResponseListener
import com.caldeto.tc2.core.data.model.BaseRequestModel
import features.FeatureFlags
import retrofit2.Call

object SettingsApi {

    val TAG = SettingsApi::class.java.simpleName

    @JvmStatic
    fun enqueueRequest(request: BaseRequestModel, listener: ResponseListener?, restCall: Call<GetAllDevicesUsageResponse>) {
        // Each request carries its own retry limit, which is handed to ApiRequestCallback.
        val numberOfRetries = request.getmNumberOfRetries()
        // enqueue returns at once; the callback receives the result later, together with the
        // listener and the original request.
        restCall.enqueue(ApiRequestCallback(numberOfRetries, listener, request, IntArray(0)))
    }

    @JvmStatic
    fun buildSettingsMap(updateDataConsentFlag: UpdateDataConsentFlagsStatus): LinkedHashMap<String, Int> {
        return linkedMapOf<String, Int>().apply {
            put("Localytics", updateDataConsentFlag.localyticsEnabledStatus)
            put("AppStoreLogging", updateDataConsentFlag.appstoreLogsEnabledStatus)
            if (FeatureFlags.isFeatureEnabled("MARKETING_OPTIONS")) {
                // A non-null pendingId takes precedence here: pendingId 2 with options 1 gives 2
                // here and 1 below, and with pendingId null both are 1.
                put("MarketingDefaultValue", updateDataConsentFlag.pendingId ?: updateDataConsentFlag.marketingOptions)
                put("MarketingOptions", updateDataConsentFlag.marketingOptions)
            }
        }
    }

}
