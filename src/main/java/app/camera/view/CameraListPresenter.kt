/*
 * Keeps a camera list screen in step with server requests and their results. Outgoing calls go
 * through SubscriptionManager, with CameraRequestHandler or HomeDataManager as the handler.
 * Incoming results are written straight into the ICamera objects held in view.cameras, and each
 * changed row index is then passed to view.showError. groupCamerasForDisplay builds that list as
 * sections, each led by a header row made with CameraFactory.createTcCamera and tagged
 * camera_label, and the index finders search for header rows by their title. bindData must run
 * first, because almost every method dereferences view with !!.
 */
package app.camera.view

import session.SessionManager
import logging.Logger2
import android.content.Intent
import android.text.TextUtils
import sorting.SensorSortComparator
import com.caldeto.tc2.automation.common.view.ParcelableExtras
import com.caldeto.tc2.automation.thermostat.view.ExtrasReader
import com.caldeto.tc2.core.data.model.Device
import com.caldeto.tc2.core.data.model.response.Image.DownloadImageResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.events.adapter.TmsTokenCache
import com.caldeto.tc2.video.camera.VideoUtils
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import com.caldeto.tc2.video.model.camera.CropDetails
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.GeometryDetails
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.model.camera.MotionViewerCamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.model.camera.Volumes
import com.caldeto.tc2.video.model.device.Capabilities
import com.caldeto.tc2.video.model.device.NetworkInfo
import com.caldeto.tc2.video.model.device.WiFi
import com.northstar.connect.R
import app.api.request.QosDetailsRequest
import app.model2.CameraDevice
import app.model2.UnicornGetQosDetails
import app.model2.UnicornDeviceRequest
import app.camera.device.OperationState
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import camera.model.FieldOfView
import camera.model.FirmwareUpgradeState
import camera.model.MotionSensitivity
import camera.model.SpeakerVolume
import camera.model.CameraFactory
import app.partner.BareRequest
import app.partner.CameraSetupRequest
import app.partner.InitRequest
import app.partner.PartnerCameraRequest
import app.partner.TriggerMotionViewerVoDRequest
import app.response.GarmeTraCameraInfoResponse
import app.response.CameraSettingResponse
import app.response.CameraDetailResponse
import presenter.BasePresenter2
import app.camera2.CamerasManager
import app.callback.ThreeWayCallback
import app.camera.view2.CameraListView
import app.camera.callbacks.CameraRequestHandler
import app.api2.SubscriptionManager
import app.home.callbacks.HomeDataManager
import unicorn.util.UnicornUtils
import app.view3.MvpView
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * Neither TmsTokenCache.TokenCallback handler stores the token or the error; both only log the
 * outcome. ThreeWayCallback is answered by three index-based predicates at the end of the class.
 */
class CameraListPresenter : BasePresenter2(),
    ThreeWayCallback<ICamera>,
    TmsTokenCache.TokenCallback {
    override fun onTokenReceived(token: String?) {
        Logger2.log("c","Fetching TMS token is successful")
    }

    override fun onTokenError(error: String?) {
        Logger2.log("c","TMS token fetch failed")
        Logger2.log("c",error)
    }

    /**
     * Set by bindData. Methods here read and write view.cameras and view.partnerCameraSettings
     * directly, so the view owns the list and map that the presenter mutates. While this is null,
     * any method that uses view!! throws NullPointerException.
     */
    @JvmField
    var view: CameraListView? = null

    override fun getView(): MvpView? = view

    /**
     * Needs a bound view, since both branches dereference it with !!.
     */
    fun setLoading(loading: Boolean){
        if(loading){
            view!!.showProgress()
        }else{
            view!!.hideProgress()
        }
    }

    /**
     * Returns the index of the last "video doorbell" header seen before any pelvoVik entry. The
     * name match is case-insensitive. If a pelvoVik entry exists anywhere, the result is -1.
     */
    fun findVideoDoorbellIndex(camera: ArrayList<ICamera>) : Int {
        // Stays -1 when no matching header exists. For example, with rows [matching header, tc
        // camera, matching header], the result is 2. With [matching header, pelvoVik], the second
        // row resets the result to -1 and stops the loop.
        var index = -1
        for (i in camera.indices) {
            // A header row is one whose streamState is camera_label. Its deviceName is compared
            // with the localized string, so this needs a view with a non-null context.
            if(CameraType.camera_label == camera[i].streamState &&
                view!!.getContext()!!.getString(R.string.video_doorbell)
                    .equals(camera[i].deviceName, true)) {
                index = i
            }
            if(CameraType.pelvoVik == camera[i].streamState) {
                index = -1
                break
            }
        }

        return index
    }

    /**
     * Like findVideoDoorbellIndex, but it matches either header name, lowercased with Locale.ROOT.
     * The result is -1 if any xavi or pelvovik_gen5 entry is present.
     */
    fun findPelvovikIndex(camera: ArrayList<ICamera>) : Int {
        var index = -1
        for (i in camera.indices) {
            // Both localized titles are lowercased with Locale.ROOT on every pass, so the match
            // does not depend on the device locale's casing rules.
            if(CameraType.camera_label == camera[i].streamState &&
                listOf(view!!.getContext()!!.getString(R.string.vx1_hd_video_doorbell).lowercase(Locale.ROOT),view!!.getContext()!!.getString(R.string.pelvovik).lowercase(Locale.ROOT)).contains(camera[i].deviceName.lowercase(Locale.ROOT))) {
                index = i
            }
            if(listOf(CameraType.xavi, CameraType.pelvovik_gen5).contains(camera[i].streamState)) {
                index = -1
                break
            }
        }

        return index
    }

    /**
     * Clears the active flag of the motion viewer at the given position, or of all motion viewers for -1.
     */
    fun clearMotionViewerActiveState(position: Int, cameras: ArrayList<ICamera>) {
        // -1 is the only value that affects every row. Any other value is used directly as an
        // index.
        if (position == -1) {
            for (camera in cameras) {
                if (camera is MotionViewerCamera) {
                    camera.isActive = false
                }
            }
        } else {
            // The position is not range-checked, so an index outside the list throws
            // IndexOutOfBoundsException. A row that is not a MotionViewerCamera is left untouched.
            val camera = cameras[position]
            if (camera is MotionViewerCamera) {
                camera.isActive = false
            }
        }
    }

    fun scrollToCamera(cameras: ArrayList<ICamera>, camera: ICamera) {
        // Rows are matched by device uid. A row whose uid is null never matches, and only the
        // first match is passed to showError. If nothing matches, the method has no effect. Each
        // row must have a non-null camera, or the !! throws.
        for (i in 0 until cameras.size) {
            val c = cameras[i]
            if (c.camera!!.device.uid != null && c.camera!!.device.uid == camera.camera!!.device.uid) {
                view!!.showError(i)
                break
            }
        }
    }

    /**
     * Handles the result Intent of the garmeTra screen in one of two modes. If a list position is
     * present, the row is removed. Otherwise stored settings and statuses are refreshed, and the
     * clicked row may be renamed. A null Intent does nothing.
     */
    fun handleGarmeTraResult(data: Intent?) {
        if (data == null) {
            return
        }
        // -1 is the default when the extra is absent. It means there is no clicked row to rename
        // later.
        val position = data.getIntExtra("garmetra_list_click_position", -1)
        val listPosition = data.getIntExtra("garmetra_list_position", -1)
        val serial = data.getStringExtra("garmetra_device_serial_no")
        // The removal branch deletes the row and its settings entry keyed by the serial extra,
        // then returns without reading the settings extras.
        if (listPosition != -1) {
            view!!.cameras.removeAt(listPosition)
            view!!.partnerCameraSettings.remove(
                serial
            )
            view!!.showError(listPosition)
            // The header at index 0 is removed once no garmeTra, panelCamera, tc, indoor or outdoor
            // unicorn entry remains.
            // This assumes that header is the first row.
            var canRemoveLabel = false
            // canRemoveLabel becomes true as soon as one entry that belongs under the camera
            // header is found. A true value keeps the header.
            for (camera in view!!.cameras) {
                if (camera.streamState == CameraType.garmeTra
                    || camera.streamState == CameraType.panelCamera
                    || camera.streamState == CameraType.tc
                    || (camera is UnicornCamera && (camera.description.equals("home.dv.outdoor", true)
                            || camera.description.equals("home.dv.indoor", true)))
                ) {
                    canRemoveLabel = true
                    break
                }
            }
            if (!canRemoveLabel && (view!!.cameras != null
                        && view!!.cameras.isNotEmpty())
            ) {

                view!!.cameras.removeAt(0)
            }
            // Example: [header, garmeTra] with listPosition 1 becomes [header]. No qualifying
            // entry is left, so index 0 is removed too, the list is empty, and showNoCameras is
            // called.
            if (view!!.cameras.isEmpty()) {
                view!!.showNoCameras()
            }
            return
        }
        var partnerCameraSetting: PartnerCameraSetting? = null
        // On Android 13 and later, the extra is read through ExtrasReader. Older versions read the
        // "garmetra_settings" extra directly. The result is cast to PartnerCameraSetting?, and a
        // missing extra ends the method at the next check.
        partnerCameraSetting = if (AppUtils.isAndroid13OrLater()) {
            ExtrasReader.getPartnerCameraSetting(data)
        } else {
            data.getParcelableExtra("garmetra_settings")
        } as PartnerCameraSetting?
        if (partnerCameraSetting != null) {
            var updatedList: ArrayList<CameraStatusInfo>? = null
            // Uses the same version split as the settings read. Whenever the settings extra is
            // present, this list extra must be present as well, because updatedList!! below throws
            // if it is missing.
            updatedList = if (AppUtils.isAndroid13OrLater()) {
                ParcelableExtras.getCameraStatusList(data)
            } else {
                data.getParcelableArrayListExtra(
                    "garmetra_camera_list_status"
                )
            }
            // The entry is keyed by the serial extra, and any earlier entry for that serial is
            // replaced.
            view!!.partnerCameraSettings.put(
                serial, partnerCameraSetting
            )
            if (!updatedList!!.isEmpty()) {
                // The list is passed as statusList and null as updatedList. Only garmeTra rows can
                // be refreshed from it. The second pass of applyCameraStatuses can still mark
                // garmeTra and motion viewer rows that never answered as Offline.
                applyCameraStatuses(view!!.cameras, updatedList, null)
            }
            if (position != -1) {
                // position must refer to an GarmeTraCamera row, or the cast throws.
                val garmetraCamera = view!!.cameras[position] as GarmeTraCamera
                // The name is written only when it differs. The same object is stored back at its
                // index before the row is passed to showError.
                if (garmetraCamera.deviceName != partnerCameraSetting.cameraName) {
                    garmetraCamera.camera!!.device.name = partnerCameraSetting.cameraName
                    view!!.cameras[position] = garmetraCamera
                    view!!.showError(position)
                }
            }
        }
    }

    override fun bindData(obj: Any?) {
        // A null argument unbinds the view. An object of any other type throws ClassCastException
        // here.
        view = obj as CameraListView?
        Logger2.log("c","view initilized$view")
    }

    /** Reloads the camera list (the retry button of the camera tab). */
    fun loadCameras() = loadCameraList()

    fun loadCameraList() {
        // Sends an InitRequest that HomeDataManager handles, passing the view's presenter3 and
        // true. The camera list later arrives through that handler, not as a return value here.
        SubscriptionManager.INSTANCE.makeRequest(
            InitRequest(),
            HomeDataManager.getInstance(),
            view!!.getPresenter3(),
            true
        )
    }

    fun requestSupportInfo() {
        // Uses the three-argument overload, unlike the other requests in this class, which also
        // pass true.
        SubscriptionManager.INSTANCE.makeRequest(
            BareRequest(),
            CameraRequestHandler.getInstance(),
            view!!.getPresenter3()
        )
    }

    fun requestMotionViewerTrigger(deviceId: String?, position: Int, type: Int, value: String?) {
        // Null deviceId and value become empty strings. The row position travels inside the
        // request, so the response can name the row it belongs to.
        val request = TriggerMotionViewerVoDRequest(type, deviceId ?: "", value ?: "", position)
        SubscriptionManager.INSTANCE.makeRequest(
            request,
            CameraRequestHandler.getInstance(),
            view!!.getPresenter3(),
            true
        )
    }

    /**
     * response.mode is used as the row position, and -1 means none. When a camera is given and
     * enabled, the privacy mode is flipped before the settings are stored. Because that flip
     * mutates response.settings in place, the stored entry holds the flipped value. Without a
     * camera, the position is bounds-checked and must refer to an GarmeTraCamera row.
     */
    fun onPartnerSettingsLoaded(response: CameraSettingResponse) {
        val enabled = response.enabled
        val camera = response.camera
        val position = response.mode
        // With a camera, the settings are stored under response.name. Without one, only the row at
        // response.mode is changed, and nothing is stored in partnerCameraSettings.
        if (camera != null) {
            val cameraName = response.name
            if (enabled && position != -1) {
                togglePartnerCameraSetting(position, response.settings, camera, cameraName)
            }
            Logger2.log("c","get partner camera settings $cameraName")
            view!!.partnerCameraSettings.put(
                cameraName, response.settings
            )
        } else {
            if (view!!.cameras != null && (position >= 0 && position < view!!.cameras.size) && view!!.cameras[position] is GarmeTraCamera) {
                val garmeTraCamera = view!!.cameras[position] as GarmeTraCamera
                val settings = response.settings
                // Two fields are copied from the settings onto the row. vavSupported comes from
                // isVavEnabled, and the model comes from VideoUtils.cameraModelForName applied to
                // the settings' cameraType.
                garmeTraCamera.camera!!.configuration!!.vavSupported = settings.isVavEnabled
                garmeTraCamera.camera!!.model = VideoUtils.cameraModelForName(settings.cameraType)
                view!!.showError(position)
            }
        }
    }

    fun togglePartnerCameraSetting(
        position: Int,
        settings: PartnerCameraSetting,
        camera: GarmeTraCamera,
        cameraName: String?,
    ) {
        // A value of 1 becomes 0, and any other value becomes 1. For example, 0 becomes 1 and -1
        // also becomes 1. The object is changed in place, so every holder of this settings
        // instance sees the new value.
        if (settings.privacyMode == 1) {
            settings.privacyMode = 0
        } else {
            settings.privacyMode = 1
        }
        // Stays true until onCameraSettingsSaved clears it. copyGarmeTraSettings carries it over
        // when a new list is built from CamerasManager data.
        camera.privacyToggled = true
        val request = PartnerCameraRequest(
            position, settings, camera, cameraName
        )
        SubscriptionManager.INSTANCE.makeRequest(
            request,
            CameraRequestHandler.getInstance(),
            view!!.getPresenter3(),
            true
        )
    }

    fun requestGarmeTraSettings(ip: String?, enabled: Boolean, camera: GarmeTraCamera?, position: Int) {
        // All four arguments are passed through unchanged. The position lets the response be tied
        // back to its row.
        val request = CameraSetupRequest(
            ip,
            enabled,
            camera,
            position
        )
        SubscriptionManager.INSTANCE.makeRequest(
            request,
            CameraRequestHandler.getInstance(),
            view!!.getPresenter3(),
            true
        )
    }

    fun onCameraSettingsSaved(response: GarmeTraCameraInfoResponse) {
        val camera = response.camera
        val position = response.position
        // Settings are looked up by the camera's serial number. If no entry exists for that
        // serial, settings!! on the next line throws.
        val settings =
            view!!.partnerCameraSettings[camera.camera!!.device.serialNumber] as PartnerCameraSetting?
        val garmeTraCamera = camera.camera
        // The same mapping is used in applyCameraStatuses. Mode 1 means privacy on and supported,
        // 0 means off but supported, and -1 means off and unsupported.
        garmeTraCamera!!.configuration!!.privacyEnabled = settings!!.privacyMode == 1
        garmeTraCamera!!.configuration!!.privacySupported =
            settings.privacyMode != -1
        // Clears the flag that togglePartnerCameraSetting set when the request was sent.
        camera.privacyToggled = false
        view!!.showError(position)
    }

    /**
     * Replaces the matching pelvoVik entry with details, keeping the old entry's migrationState and
     * timestamp. If nothing matches, updateTagPosition stays at cameras.size, one past the last
     * row, and that value is still passed to showError.
     */
    fun updateDoorbellDetails(cameras: ArrayList<ICamera>, details: DoorBell, lastUpdateTime: Long) {
        Logger2.log("c","setDoorbellDetails called with device Id == $lastUpdateTime")
        var updateTagPosition = cameras.size
        for (i in cameras.indices) {
            // The lastUpdateTime parameter is compared with each pelvoVik row's deviceType as a
            // Long, so callers must pass that device value here. Every pelvoVik row is cast to
            // DoorBell.
            if (cameras[i].streamState == CameraType.pelvoVik && lastUpdateTime == (cameras[i] as DoorBell).deviceType.toLong()) {
                updateTagPosition = i
                // The incoming details take the row's place, so the partner and the device name
                // are set on it before it is stored.
                details.camera!!.partner = CameraType.pelvoVik
                details.camera!!.device.name = details.deviceName

                details.migrationState = (cameras[i] as DoorBell).migrationState
                details.timestamp = (cameras[i] as DoorBell).timestamp
                cameras[i] = details
                break
            }
        }
        view!!.showError(updateTagPosition)
    }

    /**
     * garmeTra and tc cameras are matched by uid, case-insensitively, and only the first match is
     * updated. Missing response network values become "". The writes are skipped when the local
     * configuration chain is null.
     */
    fun syncCameraConfiguration(cameras: ArrayList<ICamera>, cameraDetailResponse: CameraDetailResponse) {
        for (i in cameras.indices) {
            if (cameras[i].streamState == CameraType.garmeTra || cameras[i].streamState == CameraType.tc) {
                val camera = cameras[i]
                // Kotlin's nullable String.equals with ignoreCase returns true when both uids are
                // null, so two null uids count as a match.
                if (camera.camera!!.device.uid.equals(cameraDetailResponse.camera.device.uid, true)) {
                    val responseCamera = cameraDetailResponse.camera
                    camera.camera!!.wifiSignalStrength = responseCamera.signalStrength
                    // A missing response IP becomes "". The write on the next line is skipped when
                    // the local wifi or network is null.
                    val ipAddress = responseCamera.configuration?.wifi?.network?.ipAddress ?: ""
                    camera.camera!!.configuration?.wifi?.network?.ipAddress = ipAddress
                    camera.camera!!.partner = responseCamera.partner
                    val networkMask = responseCamera.configuration?.wifi?.network?.networkMask ?: ""
                    // The network object is replaced by a copy that has only networkMask changed.
                    // If the local network is null, it stays null.
                    camera.camera!!.configuration?.wifi?.let { it.network = it.network?.copy(networkMask = networkMask) }
                    view!!.showError(i)
                    break
                }
            }
        }
    }

    /**
     * Only the first pelvoVik whose deviceType equals the response deviceId gets the image. A null
     * image clears the thumbnail.
     */
    fun applyDoorbellImage(cameras: ArrayList<ICamera>, response: DownloadImageResponse) {
        Logger2.log("c","download image response ${response.deviceId}")
        for (i in cameras.indices) {
            if (cameras[i].streamState == CameraType.pelvoVik) {
                val doorBell = cameras[i] as DoorBell
                if (response.deviceId == doorBell.deviceType.toLong()) {
                    if (response.image != null) doorBell.setThumbnail(response.image) else doorBell.setThumbnail(
                        null
                    )
                    view!!.showError(i)
                    // Returns after the first matching doorbell, so later rows with the same
                    // deviceType keep their thumbnails.
                    return
                }
            }
        }
    }

    /**
     * A xavi camera is matched when its deviceType equals cameraDevice.deviceId. Its update
     * ends the loop and triggers a follow-up QosDetailsRequest for the same device. Matching
     * pelvovik_gen5 entries do not break the loop, so every matching gen5 row is updated.
     */
    fun applyUnicornDeviceConfiguration(cameras: ArrayList<ICamera>, cameraDevice: CameraDevice) {
        Logger2.log("c","updateUnicornDeviceConfiguration id=" + cameraDevice.deviceId)
        for (i in cameras.indices) {
            // deviceType is widened to Long before it is compared with deviceId, and a matching
            // xavi row is cast to UnicornCamera.
            if (cameras[i].streamState == CameraType.xavi && cameras[i].deviceType.toLong() == cameraDevice.deviceId) {
                val camera = cameras[i] as UnicornCamera
                camera.setNightVision(cameraDevice.online)
                val unicornCamera = camera.camera
                unicornCamera!!.avStreamConfiguration!!.fov =
                    FieldOfView.fromValue(cameraDevice.video!!.fieldOfView)
                // The strings are uppercased and looked up with valueOf. For example, "low"
                // becomes "LOW". A value that names no enum constant throws
                // IllegalArgumentException, and a null sensitivity or speaker throws through !!.
                unicornCamera!!.configuration!!.volumes =
                    Volumes(
                        MotionSensitivity.valueOf(
                            cameraDevice.volumes!!.sensitivity!!.uppercase(Locale.ROOT)
                        ),
                        SpeakerVolume.valueOf(
                            cameraDevice.volumes!!.speaker!!.uppercase(Locale.ROOT)
                        )
                    )
                unicornCamera!!.avStreamConfiguration!!.rotate =
                    cameraDevice.video!!.rotate
                // vop is changed only when details are present. Otherwise the previous value
                // stays.
                if (cameraDevice.details != null) unicornCamera!!.avStreamConfiguration!!.vop =
                    cameraDevice.details.vop
                // set firmware status
                unicornCamera!!.device.status.firmware!!.upgradeState = UnicornUtils.CameraHelper
                    .toFirmwareUpgradeState(cameraDevice.firmwareStatus)
                // Geometry is replaced only when both width and height are present. Crop is
                // replaced only when both offset and size are present. Otherwise the earlier
                // details are kept.
                if (cameraDevice.video != null && cameraDevice.video.geometry != null && cameraDevice.video.geometry!!
                        .width != null && cameraDevice.video.geometry!!
                        .height != null
                ) {
                    unicornCamera!!.avStreamConfiguration!!.geometryDetails = GeometryDetails(
                        cameraDevice.video.geometry!!.width,
                        cameraDevice.video.geometry!!.height
                    )
                }
                if (cameraDevice.video.crop != null && cameraDevice.video.crop!!
                        .offset != null && cameraDevice.video.crop!!
                        .size != null
                ) {
                    unicornCamera!!.avStreamConfiguration!!.cropDetails = CropDetails(
                        cameraDevice.video.crop!!.offset,
                        cameraDevice.video.crop!!.size
                    )
                }
                // privacySupported is only ever set to true here. When the privacy mode is absent,
                // both it and the audio state keep their old values.
                if (cameraDevice.privacy?.mode != null) {
                    unicornCamera!!.configuration!!.privacySupported = cameraDevice.privacy!!.mode != null
                    camera.setAudioActive(cameraDevice.privacy!!.mode!!)
                }
                val feature =
                    UnicornUtils.CameraHelper.parseCapabilities(
                        cameraDevice.capabilities
                    )
                // If parseCapabilities returns null, the previous capabilities stay on the device.
                if (feature != null) {
                    val capabilities = Capabilities(feature)
                    unicornCamera!!.device.status.capabilities = capabilities
                }
                camera.mediaId = cameraDevice.mediaId
                camera.status = OperationState.COMPLETED
                view!!.showError(i)
                // The QosDetailsRequest is sent only for the xavi row that matched, and it reuses
                // that row's deviceType.
                SubscriptionManager.INSTANCE.makeRequest(
                    QosDetailsRequest(cameras[i].deviceType),
                    CameraRequestHandler.getInstance(),
                    view!!.getPresenter3(),
                    true
                )
                break
            } else if (cameras[i].streamState == CameraType.pelvovik_gen5 && cameras[i].deviceType.toLong() == cameraDevice.deviceId) {
                (cameras[i] as PelvovikGen5Doorbell).updateConfiguration(cameraDevice)
                view!!.showError(i)
            }
        }
    }

    fun applyUnicornPrivacySettings(request: UnicornDeviceRequest) {
        Logger2.log("c","updateUnicornPrivacySettings")
        // The request's sequence field is used as the row index.
        val position = request.sequence

        // return if position is invalid
        if (position == -1 || position >= view!!.cameras.size) return
        val camera = view!!.cameras[position] as UnicornCamera
        // deviceType is turned into its decimal string, so deviceType 42 matches a request
        // deviceId of "42".
        val deviceId = camera.deviceType.toString()

        // return if device id is not same
        if (!request.deviceId.equals(deviceId, ignoreCase = true)) return
        camera.setAudioActive(request.enabled)
        view!!.showError(position)
    }

    fun applyUnicornQosConfiguration(cameras: ArrayList<ICamera>, qosDetails: UnicornGetQosDetails) {
        Logger2.log("c","updateUnicornQOSConfiguration")
        for (i in cameras.indices) {
            // A row matches when its deviceType equals the response's errorCode as a Long.
            // errorCode must be non-null, and only the first matching xavi row is updated.
            if (cameras[i].streamState == CameraType.xavi && cameras[i].deviceType.toLong() == qosDetails.errorCode!!.toLong()) {
                val camera = cameras[i] as UnicornCamera
                val wifiInfo = qosDetails.rssi
                // rssi is converted to Int and becomes the new signal strength.
                val signalStrength = wifiInfo.toInt()
                val wiFiBuilder = WiFi.WiFiBuilder()
                wiFiBuilder.signalStrength = signalStrength
                wiFiBuilder.connectionStatus = qosDetails.commState
                val wiFi = wiFiBuilder.build()
                // The whole wifi object is replaced, so any earlier network details are dropped
                // until the ethernet block below sets new ones.
                camera.camera!!.configuration!!.wifi = wiFi
                val ethernetInfo = qosDetails.ethernet
                if (ethernetInfo != null) {
                    val networkInfoBuilder = NetworkInfo.NetworkInfoBuilder()
                    networkInfoBuilder.ip = ethernetInfo.ipV4Address
                    networkInfoBuilder.gateway = ethernetInfo.gatewayIpAddress
                    networkInfoBuilder.networkMask = ethernetInfo.netmask
                    networkInfoBuilder.dnsServer1 = ethernetInfo.dns1
                    networkInfoBuilder.dnsServer2 = ethernetInfo.dns2
                    // dhcp is true only for the text "true" in any letter case. Any other value,
                    // such as "1", gives false.
                    networkInfoBuilder.dhcp = ethernetInfo.dhcp.equals("true", true)
                    networkInfoBuilder.connectionStatus = ethernetInfo.commState
                    // The builder only gathers the values. NetworkInfo is built through its
                    // constructor, which also takes the MAC address that the builder does not
                    // hold.
                    val networkInfo = NetworkInfo(
                        networkInfoBuilder.ip,
                        networkInfoBuilder.gateway,
                        networkInfoBuilder.networkMask,
                        networkInfoBuilder.dnsServer1,
                        networkInfoBuilder.dnsServer2,
                        networkInfoBuilder.dhcp,
                        networkInfoBuilder.connectionStatus,
                        ethernetInfo.mac
                    )
                    camera.camera!!.configuration!!.wifi!!.network = networkInfo
                }
                view!!.showError(i)
                break
            }
        }
    }

    /**
     * Updates cameras in two passes. The first pass applies matching status entries and sets
     * receivedResponse. The second pass marks every garmeTra or motion viewer camera that has never
     * had a response as Offline. receivedResponse is never reset here, so a camera that answered
     * once is not marked unreachable by later calls. Motion viewers are only updated when
     * updatedList is non-null and non-empty.
     */
    fun applyCameraStatuses(
        cameras: ArrayList<ICamera>,
        statusList: ArrayList<CameraStatusInfo>,
        updatedList: ArrayList<CameraStatusInfo>?,
    ) {
        val updatePositions = ArrayList<Int>()
        for (i in cameras.indices) {
            if (cameras[i].streamState == CameraType.garmeTra) {
                val garmeTraCamera = cameras[i] as GarmeTraCamera
                // A garmeTra row is matched when its deviceType equals the entry's deviceId. Rows
                // with no entry keep their current values.
                val listStatus = statusList.find { cameraStatusInfo -> garmeTraCamera.deviceType == cameraStatusInfo.deviceId }
                if (listStatus == null) continue
                val signalStrength = listStatus.signalStrength
                val c = garmeTraCamera.camera
                c!!.wifiSignalStrength = signalStrength
                c!!.configuration!!.privacyEnabled =
                    listStatus.privacyMode == 1
                c!!.configuration!!.privacySupported =
                    listStatus.privacyMode != -1
                // A connection status of 1 means Online, and any other value means Offline. In the
                // same way, a firmware status of 1 means Upgrading, and any other value means
                // Upgradable.
                c!!.device.status.connectionStatus =
                    if (listStatus.connectionStatus == 1) CameraConnectionStatus.Online else CameraConnectionStatus.Offline
                c!!.device.status.firmware!!.upgradeState =
                    if (listStatus.firmwareUpgradeStatus == 1) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.Upgradable
                c!!.configuration!!.isRebootRequired =
                    listStatus.rebootStatus == 1
                // The thumbnail URL is replaced only when the camera is online and not upgrading.
                // For example, connection 1 with firmware 0 updates the URL, while connection 1
                // with firmware 1 keeps the old one.
                if (listStatus.connectionStatus == 1 && listStatus.firmwareUpgradeStatus != 1) {
                    c!!.cameraThumbnail!!.url = listStatus.thumbnailUrl
                }
                val s = listStatus.snapshotTime
                // An empty or null snapshot time leaves the old timestamp in place. Otherwise the
                // text is parsed by DateTimeUtils.parseDate.
                if (!TextUtils.isEmpty(s)) c!!.cameraThumbnail!!.timeStamp = DateTimeUtils.parseDate(s)
                garmeTraCamera.receivedResponse = true
                updatePositions.add(i)
            } else if (cameras[i].streamState == CameraType.motionViewer) {
                val motionViewerCamera = cameras[i] as MotionViewerCamera
                if (updatedList == null || updatedList.isEmpty()) continue
                // Motion viewers are looked up in updatedList, never in statusList.
                val listStatus = updatedList.find { cameraStatusInfo -> cameras[i].deviceType == cameraStatusInfo.deviceId }
                if (listStatus == null) continue
                val signalStrength = listStatus.signalStrength
                val c = motionViewerCamera.camera
                c!!.wifiSignalStrength = signalStrength
                c!!.device.status.connectionStatus =
                    if (listStatus.connectionStatus == 1) CameraConnectionStatus.Online else CameraConnectionStatus.Offline

                motionViewerCamera.isLowBattery =
                    listStatus.lowBatteryStatus == 1
                motionViewerCamera.isAlarm = listStatus.alarmStatus == 1
                motionViewerCamera.isBypass = listStatus.bypassStatus == 1
                motionViewerCamera.isFault = listStatus.faultStatus == 1
                motionViewerCamera.isTrouble = listStatus.troubleStatus == 1
                motionViewerCamera.isTamper = listStatus.tamperStatus == 1
                // mediaId is taken only when the status just written is Online.
                if (c!!.device.status.connectionStatus == CameraConnectionStatus.Online) {
                    motionViewerCamera.mediaId = listStatus.mediaId
                }
                val s = listStatus.snapshotTime
                if (!TextUtils.isEmpty(s)) {
                    motionViewerCamera.snapShotCreatedDate = listStatus.snapshotTime
                }
                motionViewerCamera.isGenerateClipEnabled = listStatus.clipGenerationEnabled

                motionViewerCamera.receivedResponse = true
                updatePositions.add(i)
            }
        }
        val unreachablePositions = ArrayList<Int>()
        // A row updated in the first pass now has receivedResponse set to true, so no index can
        // appear in both position lists.
        for (i in cameras.indices) {
            if (cameras[i].streamState == CameraType.garmeTra) {
                val garmeTraCamera = cameras[i] as GarmeTraCamera
                if (!garmeTraCamera.receivedResponse) {
                    val c = garmeTraCamera.camera
                    // Unreachable garmeTra cameras get signal 0 and privacy off. privacySupported
                    // keeps whatever it was.
                    c!!.wifiSignalStrength = 0
                    c!!.configuration!!.privacyEnabled = false
                    c!!.device.status.connectionStatus = CameraConnectionStatus.Offline
                    unreachablePositions.add(i)
                }
            } else if (cameras[i].streamState == CameraType.motionViewer) {
                val motionViewerCamera = cameras[i] as MotionViewerCamera
                if (!motionViewerCamera.receivedResponse) {
                    val c = motionViewerCamera.camera
                    c!!.device.status.connectionStatus = CameraConnectionStatus.Offline
                    unreachablePositions.add(i)
                }
            }
        }
        // Updated rows are passed to showError first, then the unreachable rows, each index once
        // per list.
        for (updatePosition in updatePositions.indices) {
            view!!.showError(updatePositions[updatePosition])
        }
        for (updatePosition in unreachablePositions.indices) {
            view!!.showError(unreachablePositions[updatePosition])
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun copyGarmeTraSettings(cameras: ArrayList<ICamera>) {
            for (camera in cameras) {
                if (camera.streamState == CameraType.garmeTra && camera is GarmeTraCamera) {
                    val garmetraCamera = camera
                    val oldCamera = CamerasManager.getCameraByDeviceId(garmetraCamera.deviceType)
                    if (oldCamera is GarmeTraCamera) {
                        garmetraCamera.privacyToggled = oldCamera.privacyToggled
                    }
                }
            }
        }
    }


    /**
     * Group cameras for display based on their type
     */
    fun groupCamerasForDisplay(
        cameraArrayList: ArrayList<ICamera>?,
    ) {
        // The result replaces view.cameras as a new list. The input list itself is not reordered.
        val finalCameraList: ArrayList<ICamera> =
            ArrayList<ICamera>()
        if (cameraArrayList != null) {
            val gatewayAttachedCameras =
                ArrayList<ICamera>()
            val videoDoorbell =
                ArrayList<ICamera>()
            val pelvovikList =
                ArrayList<ICamera>()
            val outdoorCameras =
                ArrayList<ICamera>()
            val indoorCameras =
                ArrayList<ICamera>()
            val pelvovikG5 =
                ArrayList<ICamera>()
            val dingCameras =
                ArrayList<ICamera>()
            val motionViewerCameras =
                ArrayList<ICamera>()
            // The first matching branch decides each camera's group, in this order: unicorn
            // outdoor, unicorn indoor, tc or garmeTra, panelCamera, unicorn doorbell, pelvoVik,
            // motionViewer, pelvovik_gen5. For example, a UnicornCamera described as
            // "home.dv.doorbell" whose streamState is tc goes to the gateway group. A camera that
            // matches no branch is dropped.
            for (camera in cameraArrayList) {
                val unicornCamera: UnicornCamera? =
                    if (camera is UnicornCamera) camera else null
                var deviceDescription: String? = null
                if(unicornCamera != null) {
                    deviceDescription = unicornCamera.description
                }
                if (unicornCamera != null && deviceDescription.equals(
                        "home.dv.outdoor",
                        true
                    )
                ) {
                    outdoorCameras.add(camera)
                } else if (unicornCamera != null && deviceDescription.equals(
                        "home.dv.indoor",
                        true
                    )
                ) {
                    indoorCameras.add(camera)
                } else if (camera.streamState === CameraType.tc || camera
                        .streamState === CameraType.garmeTra
                ) {
                    gatewayAttachedCameras.add(camera)
                } else if (camera.streamState === CameraType.panelCamera) {
                    // A panel camera is kept only when the current location has a device of class
                    // 1 whose flags support built-in camera settings. Without a location or such a
                    // device, it is left out.
                    val currentLocation = SessionManager.getCurrentLocation()
                    val panelDevice: Device?
                    var isCameraSettingsSupported = false
                    if(currentLocation != null){
                        panelDevice = currentLocation.getDeviceFromDeviceClass(1)
                    if (panelDevice != null) {
                        isCameraSettingsSupported =
                            panelDevice.deviceFlags.isBuiltInCameraSettingsSupported
                    }
                    }
                    if (isCameraSettingsSupported) {
                        gatewayAttachedCameras.add(camera)
                    }
                } else if (unicornCamera != null && deviceDescription.equals(
                        "home.dv.doorbell", true)) {
                    videoDoorbell.add(camera)
                } else if (camera.streamState === CameraType.pelvoVik) {
                    pelvovikList.add(camera)
                } else if (camera.streamState === CameraType.motionViewer) {
                    motionViewerCameras.add(camera)
                } else if (camera.streamState === CameraType.pelvovik_gen5) {
                    pelvovikG5.add(camera)
                }
            }
            // The camera section order is: header, outdoor cameras sorted by deviceName, indoor
            // cameras sorted by deviceName, then gateway-attached cameras in input order.
            if (gatewayAttachedCameras.size > 0 || outdoorCameras.size > 0 || indoorCameras.size > 0) {
                val camera = CameraFactory.createTcCamera()
                camera.camera!!.partner = CameraType.camera_label
                camera.camera!!.device.name = view!!.getContext()!!.getString(R.string.camera)
                finalCameraList.add(camera)
                if (outdoorCameras.size > 0) {
                    Collections.sort(
                        outdoorCameras,
                        Comparator.comparing<ICamera, String> { obj: ICamera -> obj.deviceName }
                    )
                    finalCameraList.addAll(outdoorCameras)
                }
                if (indoorCameras.size > 0) {
                    Collections.sort(
                        indoorCameras,
                        Comparator.comparing<ICamera, String> { obj: ICamera -> obj.deviceName }
                    )
                    finalCameraList.addAll(indoorCameras)
                }
                finalCameraList.addAll(gatewayAttachedCameras)
            }
            // The doorbell section order is: header, unicorn doorbells sorted by
            // SensorSortComparator, then pelvovik_gen5 rows, then pelvoVik rows, the last two in
            // input order.
            if (pelvovikList.size > 0 || videoDoorbell.size > 0 || pelvovikG5.size > 0) {
                val camera = CameraFactory.createTcCamera()
                camera.camera!!.partner = CameraType.camera_label
                camera.camera!!.device.name = view!!.getContext()!!.getString(R.string.video_doorbell)
                finalCameraList.add(camera)
                if (videoDoorbell.size > 0) {
                    Collections.sort(videoDoorbell, SensorSortComparator())
                    finalCameraList.addAll(videoDoorbell)
                }
                finalCameraList.addAll(pelvovikG5)
                finalCameraList.addAll(pelvovikList)
            }
            if (dingCameras.size > 0) {
                val camera = CameraFactory.createTcCamera()
                camera.camera!!.partner = CameraType.camera_label
                camera.camera!!.device.name = view!!.getContext()!!.getString(R.string.ding_doorbell)
                finalCameraList.add(camera)
                finalCameraList.addAll(dingCameras)
            }
            // Motion viewers follow under their own header in input order. Every header title
            // comes from a string resource, so a view context is needed for each section that is
            // built.
            if (motionViewerCameras.size > 0) {
                val camera = CameraFactory.createTcCamera()
                camera.camera!!.partner = CameraType.camera_label
                camera.camera!!.device.name = view!!.getContext()!!.getString(R.string.motion_viewer)
                finalCameraList.add(camera)
                finalCameraList.addAll(motionViewerCameras)
            }
        }
        // A null input sets view.cameras to null. Any non-null input, even one where every camera
        // is dropped, sets an empty or filled list.
        view!!.cameras = if (cameraArrayList != null) finalCameraList else null
    }

    override fun onFirstResult(id: Int, cameras: ArrayList<ICamera>): Boolean {
        // True only when the row's signal strength is exactly -1.
        val cameraSignalStrength =
            cameras[id]!!.signalStrength
        return cameraSignalStrength == -1
    }

    /**
     * For tc cameras this is true when the signal strength is -2. For garmeTra, pelvoVik, xavi and
     * pelvovik_gen5 it is true when the camera is Offline. Every other partner, including header
     * rows, gives true.
     */
    override fun onSecondResult(id: Int, cameras: ArrayList<ICamera>): Boolean {
        val cameraSignalStrength =
            cameras[id]!!.signalStrength
        // Header rows made by groupCamerasForDisplay have partner camera_label, so they fall
        // through to the else branch.
        return when {
            (cameras[id]!!.camera!!.partner == CameraType.tc) ->
                (cameraSignalStrength == -2)
            (cameras[id]!!.camera!!.partner === CameraType.garmeTra) -> {
                cameras[id]!!.camera!!.device.status.connectionStatus == CameraConnectionStatus.Offline
            }
            (cameras[id]!!.camera!!.partner === CameraType.pelvoVik) -> {
                cameras[id]!!.camera!!.device.status.connectionStatus == CameraConnectionStatus.Offline
            }
            (cameras[id]!!.camera!!.partner === CameraType.xavi) -> {
                cameras[id]!!.camera!!.device.status.connectionStatus == CameraConnectionStatus.Offline
            }
            (cameras[id]!!.camera!!.partner === CameraType.pelvovik_gen5) -> {
                cameras[id]!!.camera!!.device.status.connectionStatus == CameraConnectionStatus.Offline
            }
            else -> true
        }
    }

    override fun onThirdResult(id: Int, cameras: ArrayList<ICamera>): Boolean {
        // True only for signal strengths from 1 to 5. For example, 3 gives true, while 0, -1 and 6
        // give false.
        return (cameras[id]!!.signalStrength
                > 0) && (cameras[id]!!.signalStrength <= 5)
    }

}
