/*
 * Fetches a partner camera's settings, stamps them with the partition id and sends them back
 * through SubscriptionManager, then tells the bound CameraSettingsView whether the update worked.
 * Replies come in through the SubscriptionCallback methods and are told apart by apiKey: on 78 the
 * fetched settings are re-sent with this presenter as callback, and on 79 the view hears true. A
 * failure on key 79, through onApiFailed or onError2, reports false to the view. cameraId (or
 * partitionId) must be set before a 78 reply arrives, and without a bound view the results are
 * only logged.
 */
package camera2

import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera.view.CameraSettingsView
import logging.Logger2
import app.partner.PartnerCameraRequest
import app.response.CameraSettingResponse
import settings.AppSettings
import app.view.BaseView
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting

class PartnerCameraSettingsPresenter : BaseView, SubscriptionCallback {
    /**
     * The class's simple name serves as the tag for every Logger2 call here.
     */
    private val tag = PartnerCameraSettingsPresenter::class.java.simpleName
    override fun bindData(data: Any?) {
        // Passing null unbinds the view, and any object that is not a CameraSettingsView throws
        // ClassCastException.
        view = data as CameraSettingsView?
    }

    /**
     * Read once when the presenter is built, so later changes to the AppSettings url are not seen
     * by the update request.
     */
    val url: String = AppSettings.getInstance().url
    override fun refresh() {}

    /** This presenter keeps its view to itself; it hands no MvpView out. */
    override fun getView(): app.view3.MvpView? = null
    override fun onSubscribed(key: Int) {}
    override fun onCompleted(response: BaseResponseModel?) {
        // A null response throws NullPointerException, and apiKeys other than 78 and 79 are
        // ignored.
        when (response!!.apiKey) {
            // GET_PARTNER_CAMERA_SETTINGS
            78 -> {
                Logger2.log(tag, "onCompleted GET_PARTNER_CAMERA_SETTINGS")
                var model: PartnerCameraSetting =
                    (response as CameraSettingResponse).settings
                // Throws if neither cameraId nor partitionId was set before the fetch reply
                // arrived.
                model.setPartitionId(cameraId!!)

                // Passing this presenter as callback routes the outcome of this request back into
                // onCompleted, onApiFailed or onError2.
                SubscriptionManager.INSTANCE.makeRequest(
                    PartnerCameraRequest(
                        0, model, null, url
                    ), CameraRequestHandler.getInstance(), this
                )
            }
            // UPDATE_PARTNER_CAMERA_SETTINGS
            79 -> {
                Logger2.log(tag, "onCompleted UPDATE_PARTNER_CAMERA_SETTINGS")
                if (view != null) {
                    view!!.onCameraSettingsUpdated(true)
                }
            }
        }
    }

    override fun onApiFailed(key: Int, exception: ApiFailedException?) {
        Logger2.log(tag, "onCompletedWithError key = $key, exception = $exception")

        // Only a failed update reaches the view, while a failed 78 fetch is just logged and the
        // view gets no result.
        if (key == 79 && view != null) {
            view!!.onCameraSettingsUpdated(false)
        }
    }

    override fun showError() {}
    override fun onError2(key: Int, exception: java.lang.Exception?): Boolean {
        Logger2.log(tag, "onError key = $key, exception = $exception")

        if (key == 79 && view != null) {
            view!!.onCameraSettingsUpdated(false)
        }

        return true
    }

    /**
     * Null until set, either directly or through partitionId, which reads and writes this same
     * field.
     */
    var cameraId: Int? = null

    /** cameraId under the name the partition step sets it by: the partition the camera is shown in. */
    var partitionId: Int?
        get() = cameraId
        set(value) {
            cameraId = value
        }

    /** The device id of the camera being set up (AppSettings), whose settings are fetched. */
    val deviceId: String?
        get() = AppSettings.getInstance().deviceId

    /**
     * Null until bindData runs, so each view call checks it first.
     */
    private var view: CameraSettingsView? = null
}
