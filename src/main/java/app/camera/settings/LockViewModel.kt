/*
 * Lets the user pick which automation lock is tied to a camera and saves that choice to the
 * device. The lock list is built once at construction: a "None" entry with id -1, then the locks
 * AutomationDeviceManager knows of at that moment. setLockId keeps the changed flag in step with
 * the camera's stored ancillaryDeviceId. saveSettings sends a device update off the main thread
 * and writes the id back to the camera only when the update succeeds. Only the secondary
 * constructor loads settings; init runs before its body, so the list is ready when loadSettings
 * builds the rows.
 */
package app.camera.settings

import api.request.DeviceUpdateRequest
import api.request.LockRequest
import app.automation.AutomationDeviceManager
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import logging.Logger
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class LockViewModel()  : SettingsBaseViewModel() {
    companion object {
        val TAG: String = LockViewModel::class.java.simpleName
    }
    /**
     * The JVM name is changed because the generated setter would have the same signature as the
     * private setLockId(Long).
     */
    @set:JvmName("setLockIdField")
    var lockId: Long = -1
    var title = ""
    private val locks: ArrayList<AutomationLockInfo> = ArrayList()

    init {
        selectedPosition = R.string.locks
        savingMessageRes = R.string.loading

        val noneLock = AutomationLockInfo().apply {
            setLockName("None")
            setLockID(-1)
        }
        locks.add(noneLock)
        // addAll copies the current entries, so locks added to the manager later do not show until
        // a new model is made.
        locks.addAll(AutomationDeviceManager.lockInfos)
    }
    constructor(summaryTitle: String, camera: CameraDevice?) : this() {
        title = summaryTitle
        repository = camera
        loadSettings()
    }
    override fun getTitleRes(): Int {
        return -1
    }

    override fun getNavigationAction(key: Int): Int {
        return -1
    }

    override fun getParameters(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("key_unicorn_camera_lock_id", lockId)
        }
    }

    override fun loadSettings() {
        // With no camera the id becomes -1, which selects "None". The changed flag is posted as
        // false, since the id equals the stored one.
        setLockId(repository?.ancillaryDeviceId ?: -1)
        buildItems()
        result.postValue(null)
    }

    override fun saveSettings() {
        savingMessageRes = R.string.saving
        result.postValue(Result.Loading)
        // Takes the first camera whose deviceType equals the repository's deviceTcid. The
        // channel is -1 when the list is null, nothing matches or the match is not a CameraDevice.
        val channel = CamerasManager.getCameraListLiveData().value?.firstOrNull {
            repository != null && it.deviceType == repository!!.deviceTcid
        }.let {
            if (it is CameraDevice) {
                it.channel
            } else {
                -1
            }
        }

        val operation = LockRequest().apply {
            this.lockId = this@LockViewModel.lockId
            this.channel = channel
        }
        val updateDeviceRequest = DeviceUpdateRequest(
            deviceId = repository?.deviceTcid?.toString() ?: "",
            name = repository?.name ?: "",
            customInfo = operation
        )

        // Runs on the IO dispatcher; result takes the outcome, success or not, when the request
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            val request = CamerasManager.updateDevice(updateDeviceRequest)

            if (request is Result.Success) {
                // Written back only on success, so the next setLockId compares against the saved
                // id and a failed save stays marked as changed.
                repository?.ancillaryDeviceId = this@LockViewModel.lockId
            }
            result.postValue(request)
        }
    }

    override fun setData(settingKey: Int, value: Int) {
        if (settingKey == 101) {
            setLockId(value.toLong())
        } else {
            Logger.debug(
                SoundDetectionViewModel.TAG,
                "setData unhandled key = $settingKey"
            )
        }
    }

    /**
     * Looks the lock up by name and takes the first match. An unknown or null name gives -1, which
     * is the "None" entry.
     */
    override fun setData(key: Int, selectedItem: String?) {
        val item = locks
            .firstOrNull { lockInfo -> lockInfo.lockName == selectedItem }
        setLockId(item?.lockID ?: -1)
        Logger.debug(TAG, "setData - selected lockId: $lockId")
        buildItems()
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * The list is a title row, a type 6 row and one type 4 row per lock, marked when its id equals
     * lockId. With two known locks plus "None" that is 5 rows.
     */
    private fun buildItems() {
        val items = ArrayList<SettingsItem>()
        items.add(
            SettingsItem(
                9,
                title,
                false,
                -1
            )
        )
        items.add(
            SettingsItem(
                6,
                -1,
                "",
                false,
                -1,
            )
        )

        locks.forEach { lockInfo ->
            items.add(
                SettingsItem(
                    4,
                    lockInfo.lockName,
                    lockId == lockInfo.lockID,
                    -1,
                )
            )
        }

        settingsItems.postValue(items)
    }

    private fun setLockId(id: Long) {
        // The flag is worked out before lockId changes. If the stored id is 7, picking 7 posts
        // false and picking -1 posts true.
        postSettingState((repository?.ancillaryDeviceId ?: -1) != id)
        lockId = id
    }
}
