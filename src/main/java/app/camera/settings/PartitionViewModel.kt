/*
 * Lets the user pick one partition for the camera, or none, and, when the camera supports it,
 * whether the camera is linked to the panel, then sends the choice as a device update. partitionId
 * and linked hold the pending choice. The camera's current state is read from repository.frameRate
 * and from vopState in the unicorn configuration, and needsReload compares the two sides so the
 * selection handlers can post the setting state. A successful save writes the choice back through
 * applyData.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import app.camera.device.CameraDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.camera2.CamerasManager
import app.partition.PartitionSyncManager
import api.request.DeviceUpdateRequest
import api.request.PartitionRequest
import api.request.VopStatusRequest

open class PartitionViewModel : SettingsBaseViewModel {

    companion object {
        val TAG: String? = PartitionViewModel::class.simpleName
    }

    var partitionId = -1

    var summaryTitle = ""

    private val partitions = PartitionSyncManager.getInstance().unacknowledgedPartitions

    /**
     * The initializer writes the backing field directly, so the setter and its postSettingState
     * call run only on later assignments.
     */
    var linked =
        (vopState?.startsWith("Linked", true) == true)
        set(value) {
            field = value
            postSettingState(needsReload())
        }

    private fun cameraConfiguration(): app.model2.CameraDevice? {
        return CamerasManager.getUnicornConfiguration()
    }

    /**
     * Reads and writes go straight to the unicorn configuration; with no configuration the getter
     * returns null and a written value is dropped.
     */
    open var vopState: String?
        get() = cameraConfiguration()?.vopState
        set(value) {
            cameraConfiguration()?.vopState = value
        }


    constructor() {
        selectedPosition = R.string.partitions
        val isVopSupported = cameraConfiguration()?.details?.vopEnabled == true

        if (isVopSupported) {
            selectedPosition = R.string.partitions_and_panel
        }
    }

    /**
     * summaryTitle and repository are set before loadSettings, which reads repository.frameRate
     * and puts summaryTitle into the list.
     */
    constructor(summaryTitle: String, repository: CameraDevice?) : this() {
        this.summaryTitle = summaryTitle
        this.repository = repository
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.log(TAG, "setData unhandled key = 100")
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun getParameters(): HashMap<String, Any> {
        val result: HashMap<String, Any> = HashMap()
        result["key_unicorn_camera_partition_id"] = partitionId
        result["key_unicorn_camera_vop_id"] = if (linked) "Linked" else "UnLinked"

        return result
    }

    override fun loadSettings() {
        linked = vopState?.startsWith("Linked", true) == true
        partitionId = repository?.frameRate ?: -1
        // The linked setter above posted before partitionId was reloaded from
        // repository.frameRate, so the state is posted again with both values current.
        postSettingState(needsReload())
        Logger2.log(
            TAG,
            "PartitionId from unicorn camera: $partitionId"
        )

        val vop = vopState ?: "Not supported"
        val arm = cameraConfiguration()?.partitionId
        val showOnPanel = isShowOnPanelEnabled()

        Logger2.log(
            TAG,
            "reload vop: $vop , partition: $arm showOnPanel Option enable: $showOnPanel"
        )
        buildSettingsList()
        result.value = null
    }

    override fun saveSettings() {

        result.value = Result.Loading

        // pass channel ID to get it done
        val channelId =
            (CamerasManager.getCameraListLiveData().value)?.firstOrNull {
                // The first camera whose deviceType, as a Long, equals the configuration's
                // deviceId supplies the channel; with no match, or if that entry is not a
                // CameraDevice, -1 is sent.
                it.deviceType.toLong() == cameraConfiguration()?.deviceId
            }?.let {
                (it as? CameraDevice)?.channel
            } ?: -1

        // A VopStatusRequest carrying Linking or UnLinking is sent when vopEnabled is true,
        // otherwise a plain PartitionRequest; both get the channel and the partition id in the
        // apply below.
        val request = (if (cameraConfiguration()?.details?.vopEnabled == true) {
            VopStatusRequest().apply {
                vopStatus = if (linked) "Linking" else "UnLinking"
            }
        } else {
            PartitionRequest()
        }).apply {
            setParentDeviceId(channelId)
            // Inside apply an unqualified partitionId names the request's own property, so the
            // label is needed to read the view model's value.
            partitionId = this@PartitionViewModel.partitionId
        }

        val vop = (request as? VopStatusRequest)?.vopStatus ?: "Not supported"
        Logger2.log(
            TAG,
            "vop: $vop , partition: ${request.partitionId}"
        )
        val payload = DeviceUpdateRequest(
            deviceId = CamerasManager.getUnicornConfiguration()?.deviceId?.toString()
                ?: "",
            name = CamerasManager.getUnicornConfiguration()?.name ?: "",
            customInfo = request
        )
        CoroutineScope(Dispatchers.IO).launch {
            val apiResponse = CamerasManager.updateDevice2(payload)

            if (apiResponse is Result.Success<*>) {

                // applyData runs before postValue, so observers of result see the camera state
                // already updated; a failed update changes nothing and only posts the result.
                applyData(request)
            }
            result.postValue(apiResponse)
        }
    }

    override fun updateSetting(settingId: Int, select: Int) {
        when (settingId) {
            101 -> {
                linked = select == R.string.on
            }
            // The partition is cleared before the link, so the linked setter's needsReload already
            // sees partitionId as -1.
            102 -> {
                partitionId = -1
                postSettingState(needsReload())
                linked = false
            }
            else -> {
                Logger2.log(TAG, "setData unhandled key = $settingId")
                return
            }
        }
        buildSettingsList()
    }

    override fun onSettingSelected(settingId: Int, select: String?) {
        if (settingId == 102) {
            // Matches the row by name; with duplicate names the first wins, and a name with no
            // match, or null, gives -1.
            partitionId = partitions.firstOrNull {
                it.partitionName == select
            }?.partitionId ?: -1
            postSettingState(needsReload())
            buildSettingsList()
        } else {
            Logger2.log(TAG, "setData unhandled key = $settingId")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    // True when the selected partition or panel link differs from the camera's current state
    private fun needsReload(): Boolean {
        // For example, a camera at partition 3 and unlinked, with partition 5 picked, gives true;
        // picking 3 again with the link unchanged gives false.
        return repository?.frameRate != partitionId
                || (vopState?.startsWith("Linked", true) == true) != linked
    }

    // this is applied when success response is received from the backend
    open fun applyData(data: PartitionRequest) {
        // Both the configuration and repository.frameRate receive the sent partition id, so
        // needsReload compares equal on the partition afterwards.
        cameraConfiguration()?.partitionId = data.partitionId
        repository?.frameRate = data.partitionId
        val vopStatus = ((data as? VopStatusRequest)?.vopStatus)
        if (vopStatus != null) {
            // "Linking" becomes "Linked" and anything else "UnLinked"; the vopState setter stores
            // it in the configuration.
            vopState = if (vopStatus == "Linking") "Linked" else "UnLinked"
            CamerasManager.getUnicornConfiguration()?.vopState = "${vopState}"
        }
    }

    private fun buildSettingsList() {
        val listValue = ArrayList<SettingsItem>()
        Logger2.log(TAG, "summary desc $summaryTitle")
        listValue.add(
            SettingsItem(
                6,
                -1,
                "",
                false,
                -1
            )
        )

        // The panel toggle with setting id 101, its message and a second spacer appear only while
        // isShowOnPanelEnabled holds.
        if (isShowOnPanelEnabled()) {
            listValue.add(
                SettingsItem(
                    5,
                    R.string.show_on_panel,
                    "",
                    linked,
                    101
                )
            )
            listValue.add(
                SettingsItem(
                    9,
                    R.string.msg_shows_camera_on,
                    "",
                    true,
                    -1
                )
            )
            listValue.add(
                SettingsItem(
                    6,
                    -1,
                    "",
                    false,
                    -1
                )
            )
        }

        listValue.add(
            SettingsItem(
                4,
                R.string.none,
                "",
                partitionId == -1,
                102
            )
        )

        // Update Partition name as "Partition 1" if there is only one partition
        if (PartitionSyncManager.getInstance()?.unacknowledgedPartitions?.size == 1) {
            PartitionSyncManager.getInstance()?.unacknowledgedPartitions?.firstOrNull()?.partitionName =
                "Partition 1"
        }
        // One row per partition with setting id 102, checked when its id equals partitionId; the
        // None row above is checked when partitionId is -1.
        for (partition in partitions) {
            listValue.add(
                SettingsItem(
                    4,
                    partition.partitionName,
                    partitionId == partition.partitionId,
                    102
                )
            )
        }
        listValue.add(
            SettingsItem(
                9,
                summaryTitle,
                true,
                -1
            )
        )
        settingsItems.value = listValue
    }

    private fun isShowOnPanelEnabled(): Boolean {
        // Needs both vopEnabled on the camera and a chosen partition, so picking None also hides
        // the panel rows.
        return cameraConfiguration()?.details?.vopEnabled == true
                && partitionId != -1
    }
}
