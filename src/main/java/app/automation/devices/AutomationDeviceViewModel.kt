/*
 * Holds the state for one automation device screen: it turns the shared device response from
 * AutomationDeviceManager into a published device list and one selected device, and relays command
 * results for that device. Data comes in through two forever observers registered in init and
 * removed in onCleared. ScreenUpdateObserver feeds processDeviceResponse, and
 * CommandResultObserver writes deviceLiveData and commandResponseLiveData. Both rely on the
 * companion look-ups and copyDevice. The selected device is found by deviceId, first among
 * top-level devices and then among thermostats nested in carrier thermostats.
 */
package app.automation.devices

import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.automation.AutomationDeviceManager
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import logging.Logger

class AutomationDeviceViewModel : ViewModel() {

    val deviceListLiveData = MutableLiveData<Result<LongSparseArray<AutomationDevice>>>()
    val deviceLiveData = MutableLiveData<Result<AutomationDevice>>()
    val commandResponseLiveData = MutableLiveData<AutomationCommandResponse>()
    val deviceResponseLiveData = AutomationDeviceManager.deviceLiveData
    /**
     * Type 0 makes the observer treat its target as this view model; it reads deviceId on every
     * callback, so a later change to deviceId takes effect without registering again.
     */
    val commandResultObserver = CommandResultObserver(0, this)
    /**
     * Starts at 0, so the first processing in init looks for a device with id 0.
     */
    var deviceId: Long = 0
    val screenUpdateObserver = ScreenUpdateObserver(0, this)

    init {
        // Processes whatever response is already cached before observing starts; a null value only
        // logs and returns.
        processDeviceResponse(deviceResponseLiveData.value)
        // observeForever is not tied to a lifecycle, so these registrations last until onCleared
        // removes them; it also delivers the current value at once if one is set, so a cached
        // response can be processed twice here.
        deviceResponseLiveData.observeForever(screenUpdateObserver)
        AutomationDeviceManager.commandLiveData.observeForever(commandResultObserver)
    }

    override fun onCleared() {
        // Without these removals the shared manager LiveData would keep this cleared view model
        // reachable and keep calling into it.
        deviceResponseLiveData.removeObserver(screenUpdateObserver)
        AutomationDeviceManager.commandLiveData.removeObserver(commandResultObserver)
        super.onCleared()
    }

    /**
     * Uses setValue, so it must run on the main thread. A Success publishes the whole list and
     * then resolves the selected device; Error and Loading only update the list and leave
     * deviceLiveData as it was.
     */
    fun processDeviceResponse(response: Result<AutomationDeviceResponse>?) {
        if (response == null) {
            Logger.logDebug("c", "process automation device response - result is null")
            return
        }
        if (response is Result.Success) {
            val devices = response.data.deviceList
            deviceListLiveData.value = Result.Success(devices)
            // Top-level devices are tried first and go through copyDevice; nested carrier
            // thermostats are searched only when no top-level device has the id, and that match is
            // used as found.
            var device = copyDevice(findDeviceById(devices, deviceId))
            if (device == null) {
                device =
                    findThermostatById(response.data.deviceList, deviceId)
            }
            // No device has this id: the list is still published but the selected device stays
            // unchanged.
            if (device == null) {
                return
            }
            val result = deviceLiveData.value
            // Skips publishing when the new device equals the one already published, so observers
            // are not woken for an unchanged device; this relies on the device types' equals.
            if (result is Result.Success && device == result.data) {
                return
            }
            deviceLiveData.value = Result.Success(device)
        } else if (response is Result.Error) {
            Logger.logDebug(
                "c", "process automation device response - result is error - " + response.exception
            )
            // Only the list carries the error; the last selected device stays published.
            deviceListLiveData.value = Result.Error(response.exception)
        } else {
            Logger.logDebug("c", "process automation device response - result is loading")
            deviceListLiveData.value = Result.Loading
        }
    }

    /** The device list, as the device rows name it. */
    val allDevicesLiveData
        get() = deviceListLiveData

    companion object {

        /** The same look-up as [findDeviceById], as the device rows name it. */
        @JvmStatic
        fun findDevice(deviceList: LongSparseArray<AutomationDevice>, deviceId: Long): AutomationDevice? =
            findDeviceById(deviceList, deviceId)

        /**
         * Linear scan that compares each value's mAutomationDeviceID, not the sparse array key;
         * the first match wins, and an empty list or no match returns null.
         */
        @JvmStatic
        fun findDeviceById(
            deviceList: LongSparseArray<AutomationDevice>, deviceId: Long
        ): AutomationDevice? {
            for (index in 0 until deviceList.size()) {
                deviceList.keyAt(index)
                val device = deviceList.valueAt(index)
                if (device.mAutomationDeviceID == deviceId) {
                    return device
                }
            }
            return null
        }

        /**
         * Checks only CarrierThermostat entries and, inside each, its thermostats list; an id that
         * belongs only to a top-level device returns null here.
         */
        @JvmStatic
        fun findThermostatById(
            deviceList: LongSparseArray<AutomationDevice>, deviceId: Long
        ): AutomationThermostat? {
            for (index in 0 until deviceList.size()) {
                deviceList.keyAt(index)
                val device = deviceList.valueAt(index)
                if (device !is CarrierThermostat) {
                    continue
                }
                val thermostat = device.thermostats.firstOrNull { it.mAutomationDeviceID == deviceId }
                if (thermostat != null) {
                    return thermostat
                }
            }
            return null
        }

        /**
         * Switches and locks are rebuilt with their own constructors and thermostats through
         * copy(); any other type, and null, are returned as given.
         */
        @JvmStatic
        fun copyDevice(device: AutomationDevice?): AutomationDevice? {
            return when (device) {
                is AutomationSwitch -> AutomationSwitch(device)
                is AutomationLock -> AutomationLock(device)
                is AutomationThermostat -> device.copy()
                else -> device
            }
        }

    }

}
