/*
 * Turns one camera's status into the home camera card's display state and publishes it through
 * `cameraData`. `setCamera` fills the card model's shared `CameraItem`, starts that camera kind's
 * configuration, snapshot or status requests, and calls `onResult`. `onResult` derives the
 * description, icon, enabled flag, thumbnail and summary, then posts the item. The callbacks
 * `onCompleted`, `onBitmapReady` and `onConfigurationFetched` write their results into the same
 * item and `CamerasManager`'s snapshot and status maps, keyed by `deviceType` as a Long, then run
 * `setCamera` or `onResult` again. `setCamera` must run first, because the callbacks return early
 * while the item has no camera.
 */
package app.home.cardview

import android.app.Application
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.LogMessages
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.callbacks.ResultCallback
import app.camera.callbacks.CameraRequestHandler
import app.camera2.CamerasManager
import app.camera3.CameraCardModel
import app.camera3.CameraItem
import app.glide2.ImageUtils
import app.home.callbacks.HomeDataManager
import app.observer.ObserverDispatcher
import app.partner.GarmeTraCameraRequest
import app.partner.InitRequest
import app.response.CameraStatusListResponse
import camera.model.CameraConnectionStatus
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.home.view.deviceStatusMap
import com.caldeto.tc2.home.view.snapshotMap
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger

class HomeCardCameraViewModel(val context: Context?, application: Application) :
    AndroidViewModel(application),
    ResultCallback, SubscriptionCallback, BitmapCallback, CamerasManager.DeviceConfigurationCallback {
    /**
     * `onResult` posts the shared item here with `postValue`, so observers receive it on the main
     * thread. If several posts happen before dispatch, only the last is delivered.
     */
    @JvmField
    val cameraData = MutableLiveData<CameraItem>()
    /**
     * Starts as CENTER_CROP in `init`. Only the `UnicornCamera` thumbnail branch of `onResult`
     * changes it, to CENTER_INSIDE.
     */
    val scaleTypeData = MutableLiveData<ImageView.ScaleType>()
    private val faultIconRes = R.drawable.ic_video_fault
    private val offlineIconRes = R.drawable.ic_pelvovik_offline
    private val privacyIconRes = R.drawable.privacy_on
    private val firmwareIconRes = R.drawable.update_firmware
    /**
     * Its `item` is the single `CameraItem` that `setCamera`, every callback and `onResult` edit
     * in place.
     */
    private val statusModel = CameraCardModel()

    private val tag: String = HomeCardCameraViewModel::class.java.simpleName

    init {
        statusModel.modelInterface = this
        scaleTypeData.setValue(ImageView.ScaleType.CENTER_CROP)
    }

    /**
     * `cameraId` is used as the connection status here: 1 is connected and 0 is offline. Under 1,
     * the checks run in priority order: firmware, then privacy, then a missing `imageUrl`, then
     * the preview. For example, `cameraId` 1, `selectedIndex` 0 and `privacyMode` 1 with a URL set
     * give the privacy text, the privacy icon and a disabled card.
     */
    override fun onResult(camera: CameraItem) {
        val data = camera
        LogMessages.logValue("setViewData called: name = ", data.cameraName, "HomeCardCameraViewModel")
        val cameraStatus = data.cameraId
        when (cameraStatus) {
            1 -> {
                when {
                    // With `selected` false the card shows the updating text, and with true it
                    // shows reboot required. This branch also resets the item's `privacyMode` to
                    // 0.
                    data.selectedIndex == 1 -> {
                        data.description = if (!data.selected)
                            // context!! throws if the view model was built with a null context; both
                            // known statuses rely on it.
                            context!!.resources.getString(R.string.updating_firmware)
                        else
                            context!!.resources.getString(R.string.reboot_required)

                        // show correct firmware icon
                        data.level = firmwareIconRes
                        data.enabled = false
                        data.thumbnail = null
                        data.width = 0
                        data.privacyMode = 0
                    }
                    data.privacyMode == 1 -> {
                        data.description = context!!.resources.getString(R.string.privacy_mode_on)
                        data.level = privacyIconRes
                        data.enabled = false
                        data.thumbnail = null
                        data.width = 0

                        val msg = context.resources.getString(R.string.privacy_mode_on)
                        setStatusLabel(data, msg)
                    }
                    data.imageUrl == null -> {
                        data.description =
                            context!!.resources.getString(R.string.preview_not_available)
                        data.level = null
                        data.enabled = false
                        data.thumbnail = null
                        data.width = 1
                    }
                    else -> {
                        data.level = null
                        data.width = 0
                        // A card with a thumbnail is disabled and shows the bitmap. A card without
                        // one is enabled, with an empty description.
                        if (data.camera?.thumbnail != null) {
                            data.enabled = false
                            data.thumbnail = data.camera?.thumbnail

                            // unicorn snapshots are shown whole instead of cropped
                            if (data.camera is UnicornCamera) {
                                scaleTypeData.setValue(ImageView.ScaleType.CENTER_INSIDE)
                                data.online = true
                            }

                            // An empty `statusText` leaves the previous description in place.
                            if (data.statusText.isNotEmpty()) {
                                data.description = context!!.resources.getString(
                                    R.string.snapshot_last_updated,
                                    data.statusText
                                )
                            }
                        } else {
                            data.enabled = true
                            data.thumbnail = null
                            data.description = ""
                        }

                        val msg = context!!.resources.getString(R.string.watch_now)
                        setStatusLabel(data, msg)
                    }
                }
            }
            0 -> {
                val msg = context!!.resources.getString(R.string.device_offline)
                setStatusLabel(data, msg)
                data.description =
                    context.resources.getString(R.string.device_offline)
                data.enabled = false

                // show the doorbell offline icon for device type 7, otherwise
                // the generic fault icon
                val doorbell = data.camera as? DoorBell
                // The offline icon needs both height 7 and a `DoorBell` camera. `setCamera` gives
                // a `GarmeTraCamera` height 9, so that camera always gets the fault icon here.
                data.level =
                    if (data.height == 7 && doorbell != null)
                        offlineIconRes else faultIconRes
                data.thumbnail = null
                data.width = 0
            }
            else -> {
                // For any other status, the item is left as it was but is still posted below.
                Logger.d(tag, "SonarQube issue - Neither Camera Status is online or offline")
            }
        }
        cameraData.postValue(data)
    }

    /**
     * The card's camera: its item starts from the camera's name, kind (height 9 Garmetra, 7 partner
     * cameras) and thumbnail URL, and the camera takes the card's last snapshot as its thumbnail. A
     * Unicorn camera's state comes from its configuration, which the card's model takes
     * (ObserverDispatcher 1), and its picture from its latest snapshot ([onBitmapReady]); a gen5
     * doorbell's from its configuration ([onConfigurationFetched]) and latest snapshot; a partner
     * camera's from its status (72, [onCompleted]), once the card shows that camera.
     */
    fun setCamera(camera: com.caldeto.tc2.video.model.camera.ICamera) {
        // This is read before the item's camera is replaced, so the checks below compare the
        // previously shown camera with the new one.
        val shownId = statusModel.item.camera?.deviceType
        val id = camera.deviceType.toLong()
        // A cached snapshot bitmap is written into the camera's thumbnail bytes before `onResult`
        // reads the thumbnail.
        CamerasManager.snapshotMap?.get(id)?.let { camera.camera?.cameraThumbnail?.image = ImageUtils.bitmapToBytes(it) }
        statusModel.item.camera = camera
        statusModel.item.cameraName = camera.deviceName
        // A cached status thumbnail URL takes precedence over the camera's own URL.
        statusModel.item.imageUrl = CamerasManager.deviceStatusMap?.get(id)?.thumbnailUrl ?: camera.camera?.cameraThumbnail?.url
        // Requests start only when `deviceType` changes. Because of this, the repeat `setCamera`
        // calls from `onCompleted`, `onBitmapReady` and the download callback rerun `onResult`
        // without issuing new requests.
        if (camera is UnicornCamera && shownId != camera.deviceType) {
            // `context` must be a `LifecycleOwner`. The observer is bound to that owner's
            // lifecycle.
            CamerasManager.configurationLiveData.observe(context as LifecycleOwner, ObserverDispatcher<Any?>(1, statusModel))
            CamerasManager.requestUnicornDeviceConfiguration(id)
            CamerasManager.requestSnapshot(id, this, false)
        } else if (camera is PelvovikGen5Doorbell && shownId != camera.deviceType) {
            // its own configuration (the configuration request above serves one camera at a time)
            CamerasManager.fetchUnicornDeviceConfiguration(true, camera, this)
            CamerasManager.requestSnapshot(id, this, true)
        } else if (camera is GarmeTraCamera && shownId != camera.deviceType) {
            // The response to this request arrives in `onCompleted`, because `this` is passed as
            // the callback.
            SubscriptionManager.INSTANCE.makeRequest(InitRequest(), HomeDataManager.getInstance(), this, true)
        }
        statusModel.item.height = if (camera is com.caldeto.tc2.video.model.camera.GarmeTraCamera) 9 else 7
        onResult(statusModel.item)
    }

    /**
     * The partner cameras' status: the card's camera takes its state (online, as the Cameras tab
     * sets it) and asks for its stream (73, its token, as the Cameras tab's row does), and its
     * thumbnail is downloaded as the card's snapshot.
     */
    override fun onCompleted(response: BaseResponseModel) {
        // Returns without changes if no camera is set, if the response is not a
        // `CameraStatusListResponse`, or if it has no entry whose `deviceId` equals this camera's
        // `deviceType`.
        val camera = statusModel.item.camera ?: return
        val id = camera.deviceType.toLong()
        val status = (response as? CameraStatusListResponse)?.cameraStatuses?.find { it.deviceId.toLong() == id } ?: return
        // Caching the status lets `setCamera` prefer its `thumbnailUrl` on later calls.
        CamerasManager.deviceStatusMap?.put(id, status)
        statusModel.item.cameraId = status.connectionStatus
        statusModel.item.privacyMode = status.privacyMode
        (camera as? GarmeTraCamera)?.camera?.device?.status?.connectionStatus =
            if (status.connectionStatus == 1) CameraConnectionStatus.Online else CameraConnectionStatus.Offline
        (camera as? GarmeTraCamera)?.let { SubscriptionManager.INSTANCE.makeRequest(GarmeTraCameraRequest(it), CameraRequestHandler.getInstance(), this, true) }
        // The camera is the same one, so this call only recomputes and posts the card.
        setCamera(camera)
        // The download result is handled on `MainScope` so the maps and item are touched on the
        // main thread. The following `setCamera` picks up the bitmap at its snapshot-map step. A
        // failed download changes nothing.
        CamerasManager.thumbnailDownloadRequest.downloadSnapshot(status.thumbnailUrl, { bitmap ->
            MainScope().launch {
                CamerasManager.snapshotMap?.put(id, bitmap)
                statusModel.item.camera?.let { setCamera(it) }
            }
        }, {})
    }

    /** A Unicorn camera's latest snapshot, with its source: the card's snapshot and picture. */
    override fun onBitmapReady(bitmap: android.graphics.Bitmap, urlString: String) {
        val camera = statusModel.item.camera ?: return
        // Stored so that `setCamera` converts this bitmap into the camera's thumbnail bytes.
        CamerasManager.snapshotMap?.put(camera.deviceType.toLong(), bitmap)
        camera.camera?.cameraThumbnail?.url = urlString
        setCamera(camera)
    }

    /** A gen5 doorbell's configuration: the card takes its connection (1 online, 0 offline). */
    override fun onConfigurationFetched(isSuccess: Boolean, cameraSettings: app.camera.device.OperationStateHolder) {
        // Only `isConnected` is read. The camera and its requests are left untouched and the card
        // is recomputed.
        statusModel.item.cameraId = if (cameraSettings.isConnected) 1 else 0
        onResult(statusModel.item)
    }

    override fun onFailed() {}

    /**
     * Returns false for every error.
     */
    override fun onError2(apiKey: Int, exception: Exception?) = false

    override fun onApiFailed(apiKey: Int, failure: ApiFailedException?) {}

    public override fun onCleared() {
        Logger.d(tag, "Destroying Camera Model")
    }

    /**
     * Logs the current camera's name, which may be null before the first post, and returns the
     * same LiveData instance.
     */
    fun getCameraData() : MutableLiveData<CameraItem> {
        val cameraItem = cameraData.getValue()
        val cameraDisplayName = cameraItem?.camera?.deviceName
        LogMessages.logValue("camera name == ", cameraDisplayName, "HomeCardCameraViewModel")
        return cameraData
    }

    /**
     * Builds the summary as `msg`, then the `blank_space` string, then the camera name. For
     * example, the `watch_now` text followed by the name gives the summary of a connected card.
     */
    private fun setStatusLabel(data: CameraItem, msg: String?) {
        val label = msg + context?.resources!!.getString(R.string.blank_space) + data.cameraName
        data.summary = label
    }
}
