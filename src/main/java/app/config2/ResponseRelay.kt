package app.config2

import app.api.error.ApiFailedException
import app.api2.SubscriptionManager
import callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import logging.Logger

/**
 * Carries the logout (key 15) outcome of [dispatcher] to its subscribers: the response as it
 * came, an error or failure under the logout key.
 */
class ResponseRelay(val dispatcher: ApiRequestDispatcher) : ResultCallback {

    override fun onApiError(i: Int, apiFailedException: ApiFailedException) {
        Logger.info("a", "logout: onApiFailure")
        SubscriptionManager.publish(LOGOUT_KEY, apiFailedException)
    }

    override fun onExceptionReceived(apiKey: Int, exception: Exception) {
        Logger.info("a", "logout: onExceptionReceived")
        SubscriptionManager.publish(LOGOUT_KEY, exception)
    }

    override fun onSuccess(response: BaseResponseModel) {
        Logger.info("a", "logout: onSuccess")
        SubscriptionManager.publish(response)
    }

    private companion object {
        const val LOGOUT_KEY = 15
    }
}
