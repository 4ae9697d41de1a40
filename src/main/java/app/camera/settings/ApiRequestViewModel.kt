/*
 * Fetches QoS details for an API key and publishes the outcome through LiveData. requestData first
 * sets dataResult to Loading, then builds a request and passes it to UnicornCameraController
 * together with a callback. Whichever callback method fires replaces Loading with Success or
 * Error.
 */
package app.camera.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callbacks.UnicornCameraController
import app.api.error.ApiFailedException
import app.api.request.QosDetailsRequest
import app.model2.UnicornGetQosDetails
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import logging.Logger2

class ApiRequestViewModel : ViewModel() {
    @JvmField
    val tag: String = ApiRequestViewModel::class.java.simpleName

    val dataResult = MutableLiveData<Result<UnicornGetQosDetails>>()

    @JvmField
    val saveResult = MutableLiveData<Result<Boolean>>()

    fun requestData(apiKey: Int) {
        // Loading is set before the request is sent, so observers see it before either callback
        // replaces it.
        dataResult.value = Result.Loading
        val request = QosDetailsRequest(apiKey)
        UnicornCameraController.fetchQosDetails(object : ResultCallback{
            override fun onDataReceived(model: BaseResponseModel) {
                Logger2.debug(tag,"onDataReceived... apiKey :: ${model.apiKey}")
                // This assumes the response is an UnicornGetQosDetails; any other
                // BaseResponseModel makes this cast throw.
                dataResult.value = Result.Success(model as UnicornGetQosDetails)
            }
            override fun onApiFailure(apiKey: Int, exception: ApiFailedException) {
                Logger2.debug(tag,"onApiFailure... apiKey :: ${apiKey} ResultCode${exception.resultCode}")
                // API failures and thrown exceptions both end as Result.Error, so observers can
                // tell them apart only by the exception type.
                dataResult.value = Result.Error(exception)
            }
            override fun onExceptionReceived(apiKey: Int, exception: Exception) {
                Logger2.debug(tag,"onExceptionReceived... apiKey :: ${apiKey}" + " Exception${exception.message}")
                dataResult.value = Result.Error(exception)
            }
        }, request)
    }

}
