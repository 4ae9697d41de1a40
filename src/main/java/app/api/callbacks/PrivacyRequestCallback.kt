/*
 * Adapts the result of a privacy request to an ApiResultListener. On success the returned list is
 * wrapped in a PrivacyResponse and passed on. On failure or an API exception the problem is
 * logged, then reported along with the request model's apiKey so the listener can tell which
 * request failed.
 */
package app.api.callbacks

import android.support.v4.media.SoapParameters
import app.api.callback.ApiSimpleCallback
import app.api.error.ApiFailedException
import app.camera.callbacks.CameraRequestHandler.ApiResultListener
import logging.Logger2
import app.model2.PrivacyResponse
import app.model2.PrivacyUserResponse
import com.caldeto.tc2.core.data.model.BaseRequestModel

class PrivacyRequestCallback(
    requestCode: Int,
    private val callback: ApiResultListener,
    private val requestModel: BaseRequestModel
) :
    ApiSimpleCallback(requestCode) {
    override fun onFailure2(errorMsg: String?) {
        Logger2.logError("y", "getUserPrivacyResponse: onFailure: $errorMsg")
        // A null errorMsg still produces an Exception, just one whose message is null.
        callback.onFailure5(requestModel.apiKey, Exception(errorMsg))
    }

    override fun onSuccess(data: Any?) {
        // The cast is unchecked, so data must be an ArrayList; any other non-null type throws
        // ClassCastException before anything is logged.
        val userPrivacyResponse: ArrayList<PrivacyUserResponse?> =
            data as ArrayList<PrivacyUserResponse?>
        Logger2.logDebug("y", "getUserPrivacyResponse: onSuccess")
        val obj = PrivacyResponse()
        obj.setPrivacyUserResponseList(userPrivacyResponse)
        callback.onSuccess(obj)
    }

    override fun onError(errorResponse: ApiFailedException?) {
        SoapParameters.logException("getUserPrivacyResponse: onApiException: ", errorResponse, "y")
        callback.onApiError(requestModel.apiKey, errorResponse)
    }

}
