/*
 * Turns the API response to a media request into a result for ResultCallback. onSuccess reports
 * failure when any requested media id appears among the response's onDemandCapturedErrors.
 * Otherwise it reports success with the request's position, and it does the same when the response
 * is null. onFailure2 and onError report an ApiError with the request model's apiKey.
 */
package app.video.url

import api.request.EventDeleteRequest
import app.api.callback.ApiSimpleCallback
import app.api.error.ApiFailedException
import app.model2.DataResponse
import app.model2.EventDeleteResponse
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel

class VideoUrlCallback(
        ignoreInitialInvoke: Int,
        private val videoUrlRequest: EventDeleteRequest?,
        private val mVideoUrlResultCallback: ResultCallback,
        private val mTcRequestModel: BaseRequestModel
) : ApiSimpleCallback(ignoreInitialInvoke) {

    override fun onSuccess(data: Any?) {
        val dataResponse = data as DataResponse?
        var mediaIds: List<String> = ArrayList()
        // With no custom info or no media ids the list stays empty and the loop finds nothing, so
        // a non-null response counts as success.
        if (videoUrlRequest?.getCustomInfo()?.getMediaIds().isNullOrEmpty().not()) {
            mediaIds = videoUrlRequest?.getCustomInfo()?.getMediaIds()!!
        }
        if (null != dataResponse) {
            var hasErrors = false
            for (eachMediaId in mediaIds) {
                // A null data or null error list makes the check false, so that media id counts as
                // having no error.
                if (dataResponse.data?.onDemandCapturedErrors?.any { it.mediaId == eachMediaId } == true) {
                    hasErrors = true
                    break
                }
            }
            if (hasErrors) {
                mVideoUrlResultCallback.onFailure5(mTcRequestModel.apiKey,
                        VideoUrlHelper.ApiError())
            } else {
                // Both success paths need videoUrlRequest to be non-null, because the !! throws
                // otherwise.
                mVideoUrlResultCallback.onSuccess(EventDeleteResponse(videoUrlRequest!!.getPosition()))
            }
        } else {
            mVideoUrlResultCallback.onSuccess(EventDeleteResponse(videoUrlRequest!!.getPosition()))
        }
    }

    override fun onFailure2(errorResult: String?) {
        mVideoUrlResultCallback.onFailure5(mTcRequestModel.apiKey,
                VideoUrlHelper.ApiError())
    }

    override fun onError(error: ApiFailedException) {
        mVideoUrlResultCallback.onFailure5(mTcRequestModel.apiKey,
                VideoUrlHelper.ApiError())
    }
}
