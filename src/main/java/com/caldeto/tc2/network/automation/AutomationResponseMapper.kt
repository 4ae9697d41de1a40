/*
 * Turns automation and garage-door server replies into the app's device models, and checks the
 * result codes of control calls. The result checks share one rule: a null reply, where one is
 * allowed, throws DataParseException, and a nonzero result code throws ApiFailedException.
 * buildDeviceResponse is the main path. It normalises each thermostat, switch and lock through the
 * prepare methods, groups Carrier thermostats by MAC address and appends relay devices. Every kept
 * device goes into a LongSparseArray keyed by consecutive positions from 0. mapLocations
 * separately groups garage doors under their gateways and counts configured doors on the shared
 * response.
 */
package com.caldeto.tc2.network.automation

import android.text.TextUtils
import android.util.LongSparseArray
import app.common.ApiResponse
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.automation.common.data.model.Devices
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceThermostatRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatExRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse
import com.caldeto.tc2.automation.common.data.model.response.ControlSwitchApiResponse
import com.caldeto.tc2.automation.common.data.model.response.ControlThermostatApiResponse
import com.caldeto.tc2.automation.common.data.model.response.ControlThermostatExApiResponse
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat
import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse
import com.caldeto.tc2.core.data.model.response.automation.ModeInfo
import com.caldeto.tc2.core.data.model.response.automation.RelayDevice
import com.caldeto.tc2.core.data.model.response.automation.SwitchResponse
import com.caldeto.tc2.home.data.model.response.TransactionResponse
import partners.DeviceType
import model.devices.DeviceLocationsResponse
import app.api.error.ApiFailedException
import app.api.error.DataParseException
import features.FeatureFlags
import app.garage.VeldetroGarageDoors
import app.garage.GarageDoor
import logging.Logger2
import result.ResultCodeResponse

object AutomationResponseMapper {

    /** Read (and ignored) by the location callbacks so this object is initialised first. */
    const val STABLE = 0

    /** Whether an automation lock's device type is an August (partner) lock. */
    private fun isAugustDevice(deviceTypeId: Long): Boolean = deviceTypeId == DeviceType.AUGUST_LOCK_ID

    /**
     * Service type of a switch from its control family ([base]: 100 switches, 200 dimmers) and
     * its icon id: the family's first type plus the icon.
     */
    private fun computeSwitchType(base: Int, switchIconId: Int): Int = base + switchIconId

    /**
     * Checks the result code of the ApiResponse and returns a TransactionResponse object if successful.
     */
    @JvmStatic
    @Throws(ApiFailedException::class)
    fun toHomeResponse(apiResponse: ApiResponse): TransactionResponse {
        // The result data is logged before the code check, so it is logged on failure as well.
        Logger2.logInfo("b", apiResponse.getResultData())
        if (apiResponse.getResultCode() != 0) {
            throw ApiFailedException(apiResponse.getResultCode(), apiResponse.getResultData())
        }
        // On success the returned response always has code 0, whatever the reply's data holds.
        return TransactionResponse(0)
    }

    /**
     * Same check as toHomeResponse, but success yields a ResultCodeResponse with both fields 0.
     * Any nonzero result code throws with the server's code and data.
     */
    @JvmStatic
    @Throws(ApiFailedException::class)
    fun checkDbResponse(apiResponse: ApiResponse): ResultCodeResponse {
        Logger2.logInfo("b", apiResponse.getResultData())
        if (apiResponse.getResultCode() != 0) {
            throw ApiFailedException(apiResponse.getResultCode(), apiResponse.getResultData())
        }
        return ResultCodeResponse(
            0,
            0
        )
    }

    /**
     * Checks run in order: a null reply throws DataParseException before any code is read, a
     * nonzero resultCode throws ApiFailedException, and only a successful reply reaches
     * mapLocations.
     */
    @JvmStatic
    @Throws(ApiFailedException::class, DataParseException::class)
    fun checkLocationResponse(response: VeldetroGarageDoors?): DeviceLocationsResponse {
        if (response == null) {
            throw DataParseException()
        }
        if (response.resultCode != 0) {
            throw ApiFailedException(response.resultCode, response.resultData)
        }
        return mapLocations(response)
    }

    const val NONE = 0

    /**
     * Builds one DeviceLocationInfo per gateway, in gateway order, each holding the doors whose
     * gatewayId matches it. The response's count is the number of doors whose switch configuration
     * state is 1, summed over all gateways.
     */
    @JvmStatic
    fun mapLocations(locations: VeldetroGarageDoors): DeviceLocationsResponse {
        val deviceLocationsResponse = DeviceLocationsResponse()
        // The !! throws NullPointerException when the reply has no wifiGarageDoors section.
        val wifiGarageDoors = locations.wifiGarageDoors!!
        val gateways = wifiGarageDoors.gateways
        val locationInfos = ArrayList<DeviceLocationInfo>()

        for (gateway in gateways) {
            val gatewayLocation = DeviceLocationInfo().apply {
                setLocationID(gateway.deviceId)
                setLocationName(gateway.name)
            }

            // The full door array is scanned once per gateway. A door whose gatewayId matches no
            // gateway appears nowhere, and two gateways sharing an ID would each list, and each
            // count, the same doors.
            val devices = mapGatewayDevices(deviceLocationsResponse, gateway.deviceId, wifiGarageDoors.garageDoors)
            gatewayLocation.setDevices(devices)
            locationInfos.add(gatewayLocation)
        }

        deviceLocationsResponse.deviceLocations = locationInfos
        return deviceLocationsResponse
    }

    /**
     * Returns a Devices wrapper for each door on the given gateway and raises the shared count as
     * a side effect. A null door array yields an empty list and leaves the count unchanged.
     */
    private fun mapGatewayDevices(
        deviceLocationsResponse: DeviceLocationsResponse,
        gatewayId: String?,
        garageDoors: Array<GarageDoor>?
    ): ArrayList<Devices> {
        val devices = ArrayList<Devices>()
        // TextUtils.equals is null-safe, so a door with no gatewayId matches a gateway whose
        // deviceId is also null.
        garageDoors?.forEach { garageDoor ->
            if (TextUtils.equals(garageDoor.gatewayId, gatewayId)) {
                val t9thermostatInfo = Devices()
                val garageDoorInfo = VeldetroGarageDoorInfo().apply {
                    setDeviceID(garageDoor.deviceId)
                    setDeviceName(garageDoor.name)
                    setState(garageDoor.state)
                    setStateTime(garageDoor.stateTime)
                    setCanRemoteClose(garageDoor.canRemoteClose)
                    setGatewayId(garageDoor.gatewayId)
                    setOnline(garageDoor.isOnline)
                    setOnlineTime(garageDoor.onlineTime)
                    setBatteryLow(garageDoor.isBatteryLow)
                }
                // A matching door without switchConfiguration throws NullPointerException here,
                // which aborts the whole mapping.
                val switchConfiguration = garageDoor.switchConfiguration!!
                val configuration = DeviceConfiguration().apply {
                    setDeviceID(switchConfiguration.switchID)
                    setConfigState(switchConfiguration.switchConfigState)
                }
                // Example: three matching doors with config states 1, 0 and 1 raise count by 2.
                if (switchConfiguration.switchConfigState == 1) {
                    deviceLocationsResponse.count += 1
                }
                garageDoorInfo.setDeviceConfiguration(configuration)
                t9thermostatInfo.setDeviceInfo(garageDoorInfo)
                devices.add(t9thermostatInfo)
            }
        }
        return devices
    }

    /**
     * build device response
     */
    @JvmStatic
    @Synchronized
    fun buildDeviceResponse(
        deviceDetailsRestResponse: AutomationDeviceDetailsRestResponse?,
        deviceList: ArrayList<RelayDevice>?
    ): AutomationDeviceResponse? {
        // With no details response and no relay devices, this check and the one below both return
        // null.
        if (deviceDetailsRestResponse == null && (deviceList == null || deviceList.isEmpty())) {
            Logger2.logInfo("b", "returning value is null")
            return null
        }
        // Keys are positions, not device IDs. Each kept device takes the current index and the
        // index then advances, so keys run 0, 1, 2… in this order: thermostats, switches,
        // non-August locks, August locks, then relay switches.
        val deviceHashTable = LongSparseArray<AutomationDevice>()
        val autoDeviceResponse = AutomationDeviceResponse()
        if (deviceDetailsRestResponse == null && (deviceList == null || deviceList.isEmpty())) {
            return null
        }
        var index = 0

        // Detail data is read only when resultCode is 0. Any other code leaves the response fields
        // unset and adds no devices, though relay devices are still added below.
        deviceDetailsRestResponse?.let { response ->
            if (response.resultCode == 0) {
                // This log and the copies below use !!, so a successful reply with null
                // AutomationData throws NullPointerException before the null-safe let further down
                // is reached.
                Logger2.logInfo(
                    "b",
                    "response value == " + response.AutomationData!!.SceneCapacity
                )
                autoDeviceResponse.accountID = response.AutomationData!!.AccountID
                autoDeviceResponse.setDeviceID(
                    response.AutomationData!!.DeviceID
                )
                autoDeviceResponse.setDeviceSerialNumber(
                    response.AutomationData!!.DeviceSerialNumber
                )
                autoDeviceResponse.setDeviceSerialText(
                    response.AutomationData!!.DeviceSerialText
                )
                autoDeviceResponse.setSceneCapacity(
                    response.AutomationData!!.SceneCapacity
                )
                autoDeviceResponse.setDeviceCapacityPerScene(
                    response.AutomationData!!.DeviceCapacityPerScene
                )
                autoDeviceResponse.setSyncDeviceFlag(
                    response.AutomationData!!.SyncDeviceFlag
                )
                autoDeviceResponse.setCommunicationState(
                    response.AutomationData!!.CommunicationState
                )
                autoDeviceResponse.setAutomationStatusLimit(
                    response.AutomationData!!.AutomationStatusLimit
                )

                response.AutomationData?.let { automationData ->
                    /*
                     * Key is assigned with position and putting value in SparseArray is based on this key.
                     * August door locks are collected separately and added after the other devices.
                     */
                    val augustDoorLocks = ArrayList<AutomationLock>()

                    automationData.AutomationThermostat?.let { thermostats ->
                        for (automationDevice in thermostats) {
                            var device: AutomationDevice = automationDevice
                            // Because && binds tighter than ||, each clause pairs one device type
                            // with its own flag. Types 0, 1, 2, 3 and 5 each need their flag on,
                            // and type 6 goes to Carrier grouping. Any other type, or a disabled
                            // flag, skips the thermostat without using a key.
                            if (automationDevice.mDeviceType == 0 &&
                                FeatureFlags.isEnabled("ZWaveThermostat") ||
                                (automationDevice.mDeviceType == 1 &&
                                        FeatureFlags.isEnabled("WifiThermostat")) ||
                                (automationDevice.mDeviceType == 2 &&
                                        FeatureFlags.isEnabled("TCCThermostat")) ||
                                (automationDevice.mDeviceType == 3 &&
                                        FeatureFlags.isEnabled("t5t6Thermostat")) ||
                                (automationDevice.mDeviceType == 5
                                        &&
                                        FeatureFlags.isEnabled("t9t10Thermostat"))
                            ) {
                                prepareThermostat(automationDevice)

                                // prepareThermostat copies mThermostatID into mAutomationDeviceID,
                                // so a thermostat whose ID is -1 is dropped here after being
                                // prepared.
                                if (automationDevice.mAutomationDeviceID == -1L) {
                                    continue
                                }
                            } else if (automationDevice.mDeviceType == 6 &&
                                FeatureFlags.isEnabled("CARRIER_THERMOSTAT")
                            ) {
                                // A null result means the thermostat was merged into a
                                // CarrierThermostat already in the table, so no new key is used.
                                // Otherwise the new group takes this thermostat's place in the
                                // table.
                                val carrierThermostat =
                                    addToCarrierThermostat(automationDevice, deviceHashTable)
                                if (carrierThermostat != null) {
                                    if (carrierThermostat.mAutomationDeviceID == -1L) continue
                                    device = carrierThermostat
                                } else continue
                            } else continue
                            deviceHashTable.put(index.toLong(), device)
                            ++index
                        }
                    }

                    automationData.AutomationSwitch?.let { automationSwitches ->
                        for (automationSwitch in automationSwitches) {
                            // prepareSwitch sets mAutomationDeviceType to -1 for unknown switch
                            // types and for the computed type 106, and the check below skips such
                            // switches. Example: a switch with mSwitchType 5 is kept only when the
                            // flag is on, while mSwitchType 1 with icon 2 becomes type 102 and is
                            // kept regardless of the flag.
                            prepareSwitch(automationSwitch)

                            // Show properly the Wifi Garage Door if enabled and if it is supported
                            if ((automationSwitch.mSwitchType
                                        != 5 || FeatureFlags.isEnabled(
                                    "WifiGaragedoorSupported"
                                ))
                                && automationSwitch.mAutomationDeviceType != -1
                            ) {
                                deviceHashTable.put(
                                    index.toLong(),
                                    automationSwitch as AutomationSwitch
                                )
                                ++index
                            }
                        }
                    }
                    automationData.AutomationLock?.let { locks ->
                        for (automationLock in locks) {
                            // prepareLock runs before the filter, so even locks that are then
                            // dropped have their common fields overwritten.
                            prepareLock(automationLock)
                            if (isAugustDevice(automationLock.mDeviceTypeID)) {
                                // August locks are dropped entirely while the "AlteTec" flag is
                                // off; other locks are unaffected.
                                if (!FeatureFlags.isEnabled("AlteTec")) {
                                    continue
                                }
                            }

                            if (automationLock.mAutomationDeviceType != -1) {
                                if (isAugustDevice(automationLock.mDeviceTypeID)) {
                                    /*
                                       * Combine all the August door locks and then add to the Hash table
                                       */
                                    augustDoorLocks.add(automationLock)
                                } else {
                                    deviceHashTable.put(index.toLong(), automationLock)
                                    ++index
                                }
                            }
                        }
                    }

                    // Example: if the thermostat list, the switch list and then the locks August A
                    // and non-August B are read in that order, the keys become 0 thermostat, 1
                    // switch, 2 B, 3 A.
                    if (augustDoorLocks.isNotEmpty()) {
                        for (lockObject in augustDoorLocks) {
                            deviceHashTable.put(index.toLong(), lockObject)
                            ++index
                        }
                    }
                }
            }
        }

        // Relay keys continue from the next free index, so after keys 0 to 3 the first relay
        // switch gets key 4. This step runs even when the details reply was null or failed.
        if (deviceList?.isNotEmpty() == true) {
            index = buildRelaySwitches(deviceHashTable, deviceList, index)
        }

        // The response always carries a non-null device list, which is empty when nothing was
        // kept.
        if (deviceHashTable.size() > 0) {
            autoDeviceResponse.deviceList = deviceHashTable
        } else {
            autoDeviceResponse.deviceList = LongSparseArray()
        }
        return autoDeviceResponse
    }

    /**
     * Appends one converted switch per relay device at consecutive keys starting at index. It
     * returns the next unused key so the caller can keep numbering.
     */
    private fun buildRelaySwitches(
        deviceHashTable: LongSparseArray<AutomationDevice>,
        deviceList: ArrayList<RelayDevice>,
        index: Int
    ): Int {
        var index1 = index
        Logger2.logInfo("b", "relay device value == " + deviceList.size)
        for (relayDevice in deviceList) {
            deviceHashTable.put(index1.toLong(), relayToAutomationSwitch(relayDevice))
            index1++
        }
        return index1
    }

    /**
     * deviceId, customInfo, zoneId and isControl must be non-null, or the !! operators throw
     * NullPointerException. The zone ID serves as both the switch index and the device index.
     */
    @JvmStatic
    fun relayToAutomationSwitch(relayDevice: RelayDevice): AutomationSwitch {
        val switch = AutomationSwitch().apply {
            mSwitchName = relayDevice.mAutomationDeviceName
            mAutomationDeviceName = mSwitchName
            mAutomationDeviceID = relayDevice.deviceId!!.toInt().toLong()
            mUpdateStatus = 0
            mSwitchIndex = relayDevice.customInfo!!.zoneId!!
            mAutomationDeviceIndex = relayDevice.customInfo!!.zoneId!!

            // The comparison ignores case. "home.dt.trigger" gives type 32, and any other value,
            // null included, gives 33.
            mAutomationDeviceType = if ("home.dt.trigger".equals(relayDevice.deviceType, true)) {
                32
            } else {
                33
            }

            // Only a state equal to "on", ignoring case, maps to 1; anything else, null included,
            // maps to 0.
            mSwitchState =
                    if ("on".equals(relayDevice.customInfo!!.state, true)) 1
                    else 0
            // The sense is inverted here: status "online" gives 0, and any other status, null
            // included, gives 1.
            mAutomationDeviceStatusID =
                    if (!"online".equals(relayDevice.status, true)) 1
                    else 0

            canControl = relayDevice.customInfo!!.isControl!!
            // Enum valueOf matches names exactly, case included. An unknown name throws
            // IllegalArgumentException, which is caught and leaves relaySubType null. A null name
            // fails the !! with NullPointerException instead, and that is not caught.
            relaySubType =
                    try {
                        DeviceType.RelaySubType.valueOf(relayDevice.customInfo!!.zoneApplicationTypeName!!)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
        }
        return switch
    }

    /**
     * Copies the lock-specific fields into the shared AutomationDevice fields, in place. August
     * locks get device type 3 and every other lock gets 1. Callers must run it before reading the
     * common fields, as buildDeviceResponse does.
     */
    @JvmStatic
    fun prepareLock(automationLock: AutomationLock) {
        automationLock.mAutomationDeviceID = automationLock.mLockId
        automationLock.mAutomationDeviceName = automationLock.mLockName
        automationLock.mAutomationDeviceType =
            if (isAugustDevice(automationLock.mDeviceTypeID))
                3
            else 1
        automationLock.mAutomationDeviceIndex = automationLock.mLockIndex
        automationLock.mUpdateStatus = 0
    }

    /**
     * Copies switch fields into the common fields in place, then derives mAutomationDeviceType
     * from the switch type and icon ID.
     */
    @JvmStatic
    fun prepareSwitch(automationSwitch: AutomationSwitch) {
        automationSwitch.mAutomationDeviceID = automationSwitch.mSwitchID
        automationSwitch.mAutomationDeviceName = automationSwitch.mSwitchName
        automationSwitch.mAutomationDeviceIndex = automationSwitch.mSwitchIndex
        val switchControlType = automationSwitch.mSwitchType
        val switchControlUIType = automationSwitch.mSwitchIconID

        // 255 stays as the result when a type-1 switch has icon 255.
        var serviceType = 255
        when (switchControlType) {
            1 -> {
                // Example: icon 3 gives 100 + 3 = 103, and icon 6 gives 106, which the last step
                // turns into -1.
                if (switchControlUIType != 255) {
                    serviceType = computeSwitchType(
                        100,
                        switchControlUIType
                    )
                }
            }

            2 -> {
                // For type 2, icon 255 maps straight to 256.
                if (switchControlUIType == 255) {
                    serviceType = 256
                } else {
                    // Only results in this list are kept: icons 0, 1 and 56 give 200, 201 and 256.
                    // Any other icon falls back to 200; for example, icon 5 would give 205 and
                    // becomes 200.
                    val switchSubTypes = listOf(
                        200,
                        200,
                        201,
                        256
                    )
                    val computedType = computeSwitchType(
                        200,
                        switchControlUIType
                    )
                    serviceType =
                        if (switchControlType != 2 || switchSubTypes.contains(
                                computedType
                            )
                        )
                            computedType
                        else 200
                }
            }

            3 ->
                serviceType = 2

            5 ->
                serviceType = 5

            6 ->
                serviceType = 6

            7 ->
                serviceType = 7

            else -> {
                // Unlisted switch types, such as 4, give -1, which makes buildDeviceResponse skip
                // the switch.
                serviceType = -1
            }
        }
        // 106 is the one computed value remapped to -1, so a type-1 switch with icon 6 is hidden
        // too.
        automationSwitch.mAutomationDeviceType =
            if (serviceType == 106) -1 else serviceType
        automationSwitch.mUpdateStatus = 0
    }

    /**
     * Normalises a thermostat in place. It copies the ID and index into the common fields, sets
     * the common type to 0 and filters the mode list; a null mode list is left null. Its monitor
     * is re-entrant, so calls from buildDeviceResponse and addToCarrierThermostat, which already
     * hold it, do not block.
     */
    @JvmStatic
    @Synchronized
    fun prepareThermostat(thermostat: AutomationThermostat) {
        thermostat.mAutomationDeviceID = thermostat.mThermostatID
        thermostat.mAutomationDeviceType = 0
        thermostat.mAutomationDeviceIndex = thermostat.mThermostatIndex
        thermostat.mThermostatModeList?.let {
            val thermostatModeList = ArrayList<ModeInfo>()
            for (modeInfo in thermostat.mThermostatModeList) {
                // Example: modes [1, 6] on a thermostat with mDeviceType 3 become [1], while with
                // mDeviceType 5 they stay [1, 6].
                if (modeInfo.mModeID == 6) {
                    // Mode 6 is kept only for device types 0, 1, 2 and 5
                    if (thermostat.mDeviceType != 0 &&
                        thermostat.mDeviceType != 1 &&
                        thermostat.mDeviceType != 2 &&
                        thermostat.mDeviceType != 5
                    ) {
                        continue
                    }
                }
                thermostatModeList.add(modeInfo)
            }
            // The filtered array replaces the original, so running this twice on one thermostat
            // drops nothing new the second time.
            thermostat.mThermostatModeList = thermostatModeList.toTypedArray<ModeInfo>()
        }
        thermostat.mUpdateStatus = 0
    }

    /**
     * Groups a thermostat with the first CarrierThermostat in the table whose first child shares
     * its MAC address, ignoring case. It returns null after such a merge. Otherwise it returns a
     * new one-child group, which the caller must store itself.
     */
    @JvmStatic
    @Synchronized
    fun addToCarrierThermostat(
        thermostat: AutomationThermostat,
        hashTable: LongSparseArray<AutomationDevice>
    ): CarrierThermostat? {

        // A new group takes the thermostat's original name, and the thermostat itself is renamed
        // to its zone name. When the thermostat is merged instead, its original name is discarded.
        val zoneName = thermostat.mAutomationDeviceName
        thermostat.mAutomationDeviceName = thermostat.mThermostatZoneName
        var supressCarrierDevice = false
        prepareThermostat(thermostat)

        for (index in 0 until hashTable.size()) {
            val newAutomationDeviceKey = hashTable.keyAt(index)
            val newAutomationDevice = hashTable[newAutomationDeviceKey]
            if (newAutomationDevice is CarrierThermostat) {
                // Thermostats with the same MAC address are grouped under one CarrierThermostat
                val tThermostat =
                    if (newAutomationDevice.thermostats?.isNotEmpty() == true && newAutomationDevice.thermostats[0].mTCCThermostatData != null) newAutomationDevice.thermostats[0].mTCCThermostatData?.thermostatMAC else {
                        ""
                    }

                // A group whose first child has no TCC data compares as an empty string. A
                // thermostat without TCC data never matches, so it always starts its own group.
                if (thermostat.mTCCThermostatData != null && tThermostat.equals(
                        thermostat.mTCCThermostatData?.thermostatMAC,
                        ignoreCase = true
                    )
                ) {
                    // Insertion keeps the children sorted by mThermostatIndex, with ties placed
                    // after existing equal entries. For example, adding index 2 to [1, 3] gives
                    // [1, 2, 3], and adding 3 gives [1, 3, 3].
                    var insertIndex = 0
                    while (insertIndex < (newAutomationDevice.thermostats?.size ?: 0) && (thermostat.mThermostatIndex >= newAutomationDevice.thermostats[insertIndex].mThermostatIndex)) {
                        ++insertIndex
                    }

                    if (insertIndex >= newAutomationDevice.thermostats.size) {
                        newAutomationDevice.thermostats.add(thermostat)
                    } else {
                        newAutomationDevice.thermostats.add(insertIndex, thermostat)
                    }

                    // The group's fields are recomputed because the insert may have put a new
                    // thermostat first.
                    updateCarrierThermostat(newAutomationDevice)
                    supressCarrierDevice = true
                    break
                }
            }
        }

        if (!supressCarrierDevice) {
            val carrierThermostat = CarrierThermostat()
            carrierThermostat.thermostats.add(thermostat)
            carrierThermostat.mAutomationDeviceName = zoneName
            updateCarrierThermostat(carrierThermostat)
            return carrierThermostat
        }
        return null
    }

    /**
     * Derives the group's fields from its first child, so the list must be non-empty or
     * thermostats[0] throws. Example: a first child with mThermostatID 42 gives the group ID
     * 100000042, and every child's mParentDeviceId is set to that value.
     */
    @JvmStatic
    fun updateCarrierThermostat(carrierThermostat: CarrierThermostat) {
        val thermostats = carrierThermostat.thermostats
        val thermostat = thermostats[0]
        carrierThermostat.mDeviceID = thermostat.mDeviceID
        carrierThermostat.mAutomationDeviceID =
            thermostat.mThermostatID + 100000000L
        carrierThermostat.mAutomationDeviceType = 4
        carrierThermostat.mAutomationDeviceIndex = thermostat.mThermostatIndex

        carrierThermostat.mAutomationDeviceStatusID = thermostat.mAutomationDeviceStatusID

        thermostats.forEach {
            it.mParentDeviceId = carrierThermostat.mAutomationDeviceID
        }
    }

    /**
     * Only the first switch response is examined. A null array throws NullPointerException, an
     * empty one throws an index exception, and later entries are ignored. That entry's own
     * resultCode, not the outer reply's, decides failure.
     */
    @JvmStatic
    @Throws(ApiFailedException::class)
    fun toControlSwitchResponse(
        controlSwitchResponse: ControlSwitchResponse,
        deviceId: Long,
        type: Int
    ): ControlSwitchApiResponse {
        Logger2.logInfo("b", controlSwitchResponse.resultData)

        val swResponse =
            controlSwitchResponse.arrayOfSwitchResponse!![0] as SwitchResponse
        if (swResponse.resultCode != 0) {
            throw ApiFailedException(swResponse.resultCode, swResponse.resultData)
        }
        // On success, the server-reported switch Id is returned together with the caller's
        // deviceId and type.
        return ControlSwitchApiResponse(deviceId, swResponse.Id.toLong(), type)
    }

    @JvmStatic
    @Throws(ApiFailedException::class, DataParseException::class)
    fun toControlThermostatResponse(
        apiResponse: ApiResponse?,
        request: ControlThermostatRequest
    ): ControlThermostatApiResponse {
        // A null reply throws DataParseException before anything is built.
        if (apiResponse == null) {
            throw DataParseException()
        }

        val controlThermostatApiResponse = ControlThermostatApiResponse(
            request.getDeviceID(),
            request.getThermostatData().mAutomationDeviceID
        )
        // On failure, the code and the module and device IDs are logged, and the thrown message is
        // prefixed with the device ID, for example "42:" followed by the result data.
        if (apiResponse.getResultCode() != 0) {
            val log =
                "error code::" + apiResponse.getResultCode() + "Module ID: " + request.getDeviceID() +
                        " DeviceID:" + request.getThermostatData().mAutomationDeviceID
            Logger2.logError("b", log)
            Logger2.logError("b", "error::" + apiResponse.getResultData())
            val errorMsg =
                request.getThermostatData().mAutomationDeviceID.toString() + ":" + apiResponse.getResultData()
            throw ApiFailedException(apiResponse.getResultCode(), errorMsg)
        }
        // On success, the request's own thermostat data is echoed back as the new state; the
        // reply's data is not read.
        controlThermostatApiResponse.setAutomationThermostat(request.getThermostatData())
        return controlThermostatApiResponse
    }

    /**
     * Follows the same flow as toControlThermostatResponse, using the extended request and
     * response types.
     */
    @JvmStatic
    @Throws(ApiFailedException::class, DataParseException::class)
    fun toControlThermostatExResponse(
        apiResponse: ApiResponse?,
        request: ControlThermostatExRequest
    ): ControlThermostatExApiResponse {
        if (apiResponse == null) {
            throw DataParseException()
        }

        val controlThermostatExApiResponse = ControlThermostatExApiResponse(
            request.getDeviceID(),
            request.getThermostatData().mAutomationDeviceID
        )
        if (apiResponse.getResultCode() != 0) {
            val log =
                "error code::" + apiResponse.getResultCode() + "Module ID: " + request.getDeviceID() +
                        " DeviceID:" + request.getThermostatData().mAutomationDeviceID
            Logger2.logError("b", log)
            Logger2.logError("b", "error::" + apiResponse.getResultData())
            val errorMsg =
                request.getThermostatData().mAutomationDeviceID.toString() + ":" + apiResponse.getResultData()
            throw ApiFailedException(apiResponse.getResultCode(), errorMsg)
        }
        controlThermostatExApiResponse.setAutomationThermostat(request.getThermostatData())
        return controlThermostatExApiResponse
    }
    /**
     * Builds a control request for this single thermostat from its current settings.
     */
    @JvmStatic
    fun createThermostatRequest(thermostatData: AutomationThermostat): ControlDeviceThermostatRequest {
        // The hold time comes from Lyric data for device types 3 and 5 and from TCC data for type
        // 2; otherwise it is null. A type 3 or 5 thermostat with no Lyric data also gets null, as
        // does type 2 with no TCC data, through the safe call.
        val lyricTempHoldTime =
            if ((thermostatData.mDeviceType == 3 ||
                        thermostatData.mDeviceType == 5) &&
                thermostatData.mLyricthermostatdata != null
            ) {
                thermostatData.mLyricthermostatdata.tempHoldTime
            } else if (thermostatData.mDeviceType == 2) {
                thermostatData.mTCCThermostatData?.getmTempHoldTime()
            } else null
        // The heat and cool set points are each passed twice, so both pairs of set-point
        // parameters get the same values.
        return ControlDeviceThermostatRequest(
            arrayListOf<Long>(thermostatData.mAutomationDeviceID),
            thermostatData.mHeatSetPoint, thermostatData.mCoolSetPoint,
            thermostatData.mHeatSetPoint, thermostatData.mCoolSetPoint,
            lyricTempHoldTime, thermostatData.mCurrentOpMode,
            thermostatData.mThermostatMode, thermostatData.mThermostatFanMode
        )
    }
}
