/*
 * Rebuilds the summary screen's settings rows after refreshing automation locks.
 * notifyUpdateSettingList shows loading, runs AutomationDeviceManager.fetchLocks on the IO
 * dispatcher and dismisses progress. It then builds the rows and pushes them to the fragment and
 * its adapter. Because it suspends, it must run in a coroutine, and the work after withContext
 * resumes on the caller's dispatcher. Rows depend on the enrollment flag, the user role and the
 * camera's state.
 */
package app.unicorn.settings

import app.automation.AutomationDeviceManager
import app.camera2.CamerasManager
import app.partition.PartitionSyncManager
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment
import com.northstar.connect.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal class SummaryNotifyUpdateCoroutine(private val fragment: UnicornSummaryFragment){
     suspend fun notifyUpdateSettingList() {
        fragment.showLoading()
        withContext(Dispatchers.IO) {
            AutomationDeviceManager.fetchLocks()
        }
        fragment.dismissProgressDialog()

        // Returns null when the fragment has no camera, otherwise a fresh list. The enrollment
        // branch reads details from a second camera, looked up by device id through
        // CamerasManager.
        fun setList(): ArrayList<SettingsItem>? {
            val unicornCamera = fragment.unicornCamera
            unicornCamera?.let { unicornCamera ->
                val list = ArrayList<SettingsItem>()
                if (fragment.isFromEnrollment) {
                    // Rows in this branch are enabled only when a fetch is flagged and the camera
                    // is connected. The configurations row and the final delete row are built
                    // without the enabled argument.
                    val enabled = fragment.needsFetch && unicornCamera.isConnected
                    // When deviceTcid is null, -1 is used as the lookup id.
                    val unicornDeviceId = unicornCamera.deviceTcid ?: -1
                    val unicornCamera2 = CamerasManager.getUnicornCameraByDeviceId(unicornDeviceId)
                    // Non-regular users also get device name and device information rows. The name
                    // is null when the lookup finds no camera.
                    if (!AppUtils.isRegularUser()) {
                        list.add(SettingsItem(unicornCamera2?.name, 0, R.string.device_name, true, enabled))
                        list.add(SettingsItem(null, 0, R.string.device_information, true, enabled))
                    }
                    list.add(SettingsItem(null, 1, R.string.configurations, false))
                    list.add(SettingsItem(null, 0, R.string.led, true, enabled))
                    list.add(SettingsItem("", 0, R.string.chimes, true, enabled))
                    list.add(SettingsItem("", 0, R.string.motion_detection, true, enabled))
                    list.add(SettingsItem(unicornCamera2?.let { it.url }, 0, R.string.image_quality, true, enabled))
                    // Upper-cases only the first character; for example, "abc" becomes "Abc" and
                    // "ABC" stays as it is. A null or empty name passes through unchanged.
                    var enumName = unicornCamera2?.configuration?.volumes?.secondaryType?.name
                    if (!enumName.isNullOrEmpty()) {
                        enumName =
                            StringBuilder().append(
                                if (Character.isLowerCase(enumName[0])) enumName[0].titlecase(
                                    Locale.getDefault()
                                ) else enumName[0]
                            ).append(enumName.substring(1)).toString()
                    }
                    list.add(SettingsItem(enumName, 0, R.string.speaker_volume, true, enabled))
                    if (AppUtils.isPartitionSyncActive()) {
                        val unicornDeviceId = unicornCamera2?.let { it.quality }
                        // Takes the first unacknowledged partition whose partitionId equals the
                        // value read above. The row shows its name, or null when nothing matches
                        // or no camera was found.
                        val unacknowledgedPartition =
                            PartitionSyncManager.getInstance().unacknowledgedPartitions.stream()
                                .filter { t ->
                                    unicornDeviceId == t.partitionId
                                }.findFirst().orElse(null)
                        val partitionName =
                            if (unacknowledgedPartition != null) unacknowledgedPartition.partitionName else null
                        list.add(SettingsItem(partitionName, 0, R.string.partitions, true, enabled))
                    }
                    // The locks row appears only when the lock list fetched above is non-empty,
                    // and it shows the first matching lock's name or null.
                    if (AutomationDeviceManager.lockInfos.isNotEmpty()) {
                        val lockId = unicornCamera2?.let { it.lastSeen }
                        val unacknowledgedLock = AutomationDeviceManager.lockInfos.stream()
                            .filter { it: AutomationLockInfo ->
                                lockId == it.lockID
                            }.findFirst().orElse(null)
                        val lockName =
                            if (unacknowledgedLock != null) unacknowledgedLock.lockName else null
                        list.add(SettingsItem(lockName, 0, R.string.locks, true, enabled))
                    }
                    if (!AppUtils.isRegularUser()) {
                        list.add(SettingsItem("", 2, R.string.delete_pelvovik, true))
                    }
                } else {
                    // Outside enrollment, rows are enabled only when a fetch is flagged, the
                    // camera is connected and it is not streaming. The general and troubleshooting
                    // rows are always enabled.
                    val enabled =
                        fragment.needsFetch && unicornCamera.isConnected && !unicornCamera.isStreaming
                    val hideDeleteOptions = fragment.hideDeleteOptions
                    if (!AppUtils.isRegularUser()) {
                        list.add(SettingsItem("", 0, R.string.detection, true, enabled))
                    }
                    list.add(SettingsItem("", 0, R.string.sound_and_lights, true, enabled))
                    if (!AppUtils.isRegularUser()) {
                        list.add(SettingsItem("", 0, R.string.video, true, enabled))
                    }
                    list.add(SettingsItem("", 0, R.string.general, true, true))
                    // Troubleshooting, like the camera delete row, requires the camera to be live
                    // or to have audio enabled.
                    if (unicornCamera.isLive || unicornCamera.isAudioEnabled) {
                        list.add(SettingsItem("", 0, R.string.troubleshooting, true, true))
                    }
                    // Delete rows appear only for non-regular users when hideDeleteOptions is
                    // false. Both can appear together.
                    if (!AppUtils.isRegularUser() && !hideDeleteOptions) {
                        if (unicornCamera.isLive || unicornCamera.isAudioEnabled) {
                            list.add(SettingsItem("", 2, R.string.delete_camera, false))
                        }
                        if (unicornCamera.isHdEnabled) {
                            list.add(SettingsItem("", 2, R.string.delete_doorbell, false))
                        }
                    }
                }
                return list
            }
            return null
        }
        // The same list is stored on the fragment and set on the adapter, and then the whole
        // adapter is redrawn. A null list is passed through as is.
        fragment.settingsItems = setList()
        fragment.adapter?.settingsItems = fragment.settingsItems
        fragment.adapter?.notifyDataSetChanged()
    }
}
