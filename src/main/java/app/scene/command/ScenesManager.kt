package app.scene.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.util.LongSparseArray
import app.event.ModeKey
import app.listener.ItemListener
import app.lormelor.LormeLorList
import app.lormelor.PendingAction
import app.lormelor.SceneAction
import app.lormelor.SceneConfiguration
import app.lormelor.SceneRowItem
import app.lormelor.ZoneEventModifierCapability
import app.scene.SceneLocationStatus
import app.network.ApiServiceFactory
import camera.CameraListCallback
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.DeviceFlags
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.scenes.data.model.SecuritySceneSubAction
import com.caldeto.tc2.scenes.presenter.interfaces.IScenesAPIManager
import android.content.Context
import app.common.ApiResponse
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.northstar.connect.R
import app.lormelor.SceneConfigurationNetworkModel
import app.lormelor.SceneListNetworkModel
import logging.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionManager

/**
 * Holds the location's scenes: loads the scene configuration and list, keeps the scene rows the
 * screens show, runs and deletes scenes, and keeps the automation devices and zones a scene can
 * use. Listeners are told when the list loads or a scene is run or deleted.
 */
object ScenesManager : ItemListener {
    const val TAG = "ScenesManager"

    /** The manager itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: ScenesManager
        get() = this

    @JvmField
    val listeners = HashSet<CameraListCallback>()

    @JvmField
    var sceneConfig: SceneConfiguration? = null

    @JvmField
    var scenes: ArrayList<Scene>? = null

    /** The loaded scenes. */
    @JvmField
    val sceneListLiveData = MutableLiveData<Result<List<Scene>>>()

    /** The outcome of each scene delete, for the rows (each takes its own scene's). */
    @JvmField
    val sceneActionResult = MutableLiveData<Result<SceneAction?>>()

    /** The rows of the scene list. */
    @JvmField
    val sceneItemsLiveData = MutableLiveData<Result<List<SceneRowItem>>>()

    var isWaitingForSync = false
    var isLoading = false
    var hasLoadError = false
    var isLoaded = false
    val isScenesLoaded: Boolean
        get() = isLoaded && scenes != null
    var needsRefresh = false

    /** A scene changed while the list was loading: the list is read again once that load is done. */
    private var refreshPending = false

    // Devices and zones a scene can act on or be triggered by.
    var switchDevices: List<AutomationSwitch>? = null
    var lockDevices: List<AutomationLock>? = null
    var thermostatDevices: List<AutomationThermostat>? = null
    var zones: List<ZoneEventModifierCapability>? = null
    var zoneItems: List<ZoneEventModifierCapability>? = null
    var locationStatus: app.scene.SceneLocationStatus? = null

    // Panel capabilities and the defaults of the device settings.
    val lormeLorSupported: Boolean
        get() = features.FeatureFlags.isEnabled(com.caldeto.tc2.core.data.model.LocationModuleFlags.SMART_ACTION)
    var armedHomeSupported = false
    val isArmedHomeSupported: Boolean
        get() = armedHomeSupported
    /** The location's schedule limits (event metadata: Randomize, SunriseSunset); null until it has come. */
    var sceneFlagOne: Boolean? = null
    var sceneFlagTwo: Boolean? = null
    var repeatBase = 8
    val defaultSecurityAction = SceneModelConstants.SecurityAction.ArmAway.value
    const val defaultMinHeat = 40
    const val defaultMaxHeat = 90
    const val defaultMinCool = 50
    const val defaultMaxCool = 99
    const val defaultDeadband = 3
    const val dimmerMax = 100
    const val dimmerStep = 10
    /** The state of a lock newly ticked for a scene: Lock, one of the states its row has a label for (0 Unlock, 1 Lock). */
    const val unsetLockState = 1

    private fun api(): IScenesAPIManager = ApiServiceFactory.createService(IScenesAPIManager::class.java)

    private fun locationId(): Long = SessionManager.getSelectedLocationId()

    /** Returns the scene rows, loading them first when not loaded yet or when forced. */
    fun getScenes(showLoading: Boolean, force: Boolean): LiveData<Result<List<SceneRowItem>>> {
        if (force || (!isLoaded && !isLoading)) {
            refreshScenes(showLoading)
        }
        return sceneItemsLiveData
    }

    /** Takes the automation devices a scene can use as the device list loads. */
    private val devicesObserver = app.automation.devices.ScreenUpdateObserver(2, this)

    /** Loads the scene configuration, then the scene list; follows the automation device list. */
    @JvmOverloads
    fun refreshScenes(showLoading: Boolean = false) {
        if (isLoading) {
            return
        }
        app.automation.AutomationDeviceManager.deviceLiveData.removeObserver(devicesObserver)
        app.automation.AutomationDeviceManager.deviceLiveData.observeForever(devicesObserver)
        // No list of this location yet (a location change forgets it and leaves the live data loading).
        if (app.automation.AutomationDeviceManager.deviceResponse == null) {
            app.automation.AutomationDeviceManager.getAutomationDevices(false, false)
        }
        // The location's event metadata (request 114): the triggers and schedule options a scene can have.
        // It changes only with the location (clearValue forgets it), so it is asked until it has come.
        if (locationStatus == null) app.api2.SubscriptionManager.INSTANCE.makeRequest(requests2.StatusRequestModel(), app.camera.callbacks.CameraRequestHandler.getInstance(), metadataCallback)
        isLoading = true
        hasLoadError = false
        if (showLoading || sceneItemsLiveData.value == null) {
            sceneItemsLiveData.postValue(Result.Loading)
        }
        listeners.toList().forEach { it.onLoadingChanged(true) }
        val service = try {
            api()
        } catch (e: Exception) {
            onLoadFailed(e)
            return
        }
        service.getSceneConfiguration(locationId()).enqueue(object : Callback<SceneConfigurationNetworkModel> {
            override fun onResponse(call: Call<SceneConfigurationNetworkModel>, response: Response<SceneConfigurationNetworkModel>) {
                response.body()?.SceneConfig?.let {
                    sceneConfig = SceneConfiguration(it.MaximumSmartScenes, it.MaximumDevicesPerScene, null,
                        it.CurrentSmartSceneCount, null)
                }
                loadSceneList(service)
            }

            override fun onFailure(call: Call<SceneConfigurationNetworkModel>, t: Throwable) {
                Logger2.log(TAG, "scene configuration failed " + t.message)
                loadSceneList(service)
            }
        })
    }

    /** Takes the event metadata reply: the security states and zones that can trigger a scene, the schedule limits. */
    private val metadataCallback = object : app.api2.SubscriptionCallback {
        override fun onCompleted(response: com.caldeto.tc2.core.data.model.BaseResponseModel?) {
            val reply = response as? event.SceneDetailResponse ?: return
            sceneFlagOne = reply.flagFirst
            sceneFlagTwo = reply.flagSecond
            locationStatus = reply.sceneInfo?.let {
                SceneLocationStatus().apply {
                    canDisarm = it.canTrigger10200
                    canArmAway = it.canTrigger10201
                    canArmStay = it.canTrigger10203
                    canArmNight = it.canTrigger10218
                    supportsSensorAlarm = it.canTrigger10104
                }
            }
            zoneItems = reply.sceneItems
            zones = updateZones()
        }

        override fun onError2(apiKey: Int, exception: Exception?): Boolean = false

        override fun onApiFailed(apiKey: Int, failure: app.api.error.ApiFailedException?) {
        }
    }

    /** Reads the list after a change on the server; a load already running may predate the change. */
    private fun refreshAfterChange() {
        if (isLoading) refreshPending = true else refreshScenes(false)
    }

    private fun loadSceneList(service: IScenesAPIManager) {
        service.getSceneList(locationId()).enqueue(object : Callback<SceneListNetworkModel> {
            override fun onResponse(call: Call<SceneListNetworkModel>, response: Response<SceneListNetworkModel>) {
                val body = response.body()
                if (body == null || body.resultCode != 0) {
                    onLoadFailed(Exception(body?.resultData ?: "scene list failed"))
                    return
                }
                scenes = body.lormeLorList.orEmpty().mapTo(ArrayList()) { toScene(it) }
                isLoading = false
                isLoaded = true
                needsRefresh = false
                sceneListLiveData.postValue(Result.Success(scenes!!))
                buildSceneItems()
                notifyScenesUpdated()
                if (refreshPending) {
                    refreshPending = false
                    refreshScenes(false)
                }
            }

            override fun onFailure(call: Call<SceneListNetworkModel>, t: Throwable) {
                onLoadFailed(Exception(t.message))
            }
        })
    }

    private fun onLoadFailed(e: Exception) {
        Logger2.log(TAG, "scene list failed " + e.message)
        isLoading = false
        hasLoadError = true
        sceneListLiveData.postValue(Result.Error(e))
        sceneItemsLiveData.postValue(Result.Error(e))
        listeners.toList().forEach { it.onLoadingChanged(false) }
    }

    private fun toScene(item: LormeLorList): Scene = Scene().apply {
        id = item.lormeLorID ?: -1L
        name = item.name
        order = item.triggerType ?: 0
        status = item.state ?: SceneModelConstants.RuleStatus.Enabled.value
        iconId = item.lormeLorIconId
        cameraSubActions = item.cameraSubActions?.let { ArrayList(it) }
        lormeLorSensors = item.lormeLorSensors?.let { ArrayList(it) }
        securitySubActions = item.securitySubActions?.mapTo(ArrayList()) {
            SecuritySceneSubAction(it.subActionId, it.securitySystemId, it.state, it.byPassZones?.let { z -> ArrayList(z) })
        }
        // The switches and locks it sets, as the editor's device list ticks them.
        switches = item.switchSubActions?.mapTo(ArrayList()) {
            AutomationSwitch().apply { mAutomationDeviceID = it.switchID; mSwitchID = it.switchID; mSwitchType = it.switchType ?: 0
                mSwitchState = it.state ?: 0; mSwitchLevel = it.level ?: 0 }
        }
        locks = item.lockSubActions?.mapTo(ArrayList()) {
            AutomationLock().apply { mAutomationDeviceID = it.lockId; mLockId = it.lockId; mLockState = it.state ?: 0 }
        }
        // The thermostats it sets (Z-Wave and Wi-Fi), with their mode, fan and set points.
        thermostats = ArrayList<AutomationThermostat>().apply {
            item.thermostatSubActions?.forEach { add(thermostat(it.thermostatID, it.mode, it.fanMode, it.heatSetPoint, it.coolSetPoint)) }
            item.wifiThermostatSubActions?.forEach { add(thermostat(it.wifiThermostatId, it.mode, it.fanMode, it.heatSetPoint, it.coolSetPoint)) }
        }.ifEmpty { null }
        schedule = item.schedule?.let {
            com.caldeto.tc2.scenes.data.model.SceneSchedule().apply { enabled = true; daysOfWeek = it.dayOfWeek?.let { d -> ArrayList(d) }
                sunTime = it.startTime; timeZone = it.startTime; sunriseFlag = it.sunrise ?: 0; sunsetFlag = it.sunset ?: 0 }
        }
    }

    private fun thermostat(id: Long, mode: Int?, fan: Int?, heat: Int?, cool: Int?) = AutomationThermostat().apply {
        mAutomationDeviceID = id; mThermostatID = id; mThermostatMode = mode ?: 0; mThermostatFanMode = fan ?: 0
        mHeatSetPoint = heat ?: 0; mCoolSetPoint = cool ?: 0
    }

    /** Builds the rows of the list from the loaded scenes. */
    fun buildSceneItems() {
        val list = scenes ?: return
        val items = list.map { scene ->
            SceneRowItem(
                scene.id, scene.name, buildSceneDescription(scene), getDeviceDescription(scene),
                scene.status == SceneModelConstants.RuleStatus.Paused.value,
                false, true, scene.order == 0, 0, false
            )
        }
        sceneItemsLiveData.postValue(Result.Success(items))
    }

    /** Tells the listeners the list changed. */
    fun notifyScenesUpdated() {
        // From the scenes themselves: the rows' data is posted, so it may not hold them yet.
        val items = scenes?.map { SceneRowItem(it.id, it.name, buildSceneDescription(it), getDeviceDescription(it),
                it.status == SceneModelConstants.RuleStatus.Paused.value, false, true, it.order == 0, 0, false) }
            ?: (sceneItemsLiveData.value as? Result.Success)?.data
            ?: emptyList()
        listeners.toList().forEach {
            it.onLoadingChanged(false)
            it.onListLoaded(items)
        }
    }

    /** The text saying what starts the scene (order 0 by hand, 1 a trigger, 2 a schedule, as the editor's steps). */
    fun buildSceneDescription(scene: Scene): String = when (scene.order) {
        0 -> "Runs manually"
        1 -> "Runs when triggered"
        else -> "Runs on a schedule"
    }

    /**
     * The text saying when the scene runs, as the editor's device steps show it after "Runs" (they
     * put "on" before a schedule themselves).
     */
    fun getRunDescription(scene: Scene): String = if (scene.order == 2) "Runs a schedule" else buildSceneDescription(scene)

    /** The text saying what the scene does. */
    fun getDeviceDescription(scene: Scene): String {
        val count = (scene.switches?.size ?: 0) + (scene.locks?.size ?: 0) + (scene.thermostats?.size ?: 0) +
            (scene.securitySubActions?.size ?: 0) + (scene.cameraSubActions?.size ?: 0)
        return if (count == 1) "1 device" else "$count devices"
    }

    fun findSceneById(sceneId: Long): Scene? = scenes?.firstOrNull { it.id == sceneId }

    fun findSceneItem(sceneId: Long): SceneRowItem? =
        (sceneItemsLiveData.value as? Result.Success)?.data?.firstOrNull { it.id == sceneId }

    /** Replaces a scene in the list and optionally rebuilds the rows. */
    fun updateScene(scene: Scene, rebuild: Boolean) {
        val list = scenes ?: return
        val index = list.indexOfFirst { it.id == scene.id }
        if (index >= 0) list[index] = scene else list.add(scene)
        if (rebuild) {
            buildSceneItems()
        }
    }

    /**
     * Saves a scene (new or edited) through addEdit: its name, icon, trigger type, trigger and
     * schedule, and its device and camera actions. The listeners get onItemStateChanged(server
     * message, success); a success reloads the list. isDelete is passed by callers that save a
     * removal (not used here).
     */
    fun saveScene(scene: Scene?, isDelete: Boolean) {
        if (scene == null) {
            listeners.toList().forEach { it.onItemStateChanged(null, false) }
            return
        }
        val model = app.lormelor.SceneAPIModel().apply {
            lormeLorSceneId = scene.id
            name = scene.name
            lormeLorSceneIconId = scene.iconId
            triggerType = scene.order
            state = if (scene.status == SceneModelConstants.RuleStatus.Paused.value) scene.status
                else SceneModelConstants.RuleStatus.Enabled.value
            cameraSubActions = scene.cameraSubActions
            // The devices chosen and set in the editor: locks, and switches of every other kind.
            val chosen = scene.deviceSelectionItems.orEmpty().filter { it.enabled }
            val lock = SceneModelConstants.DeviceType.Lock.value
            val others = listOf(SceneModelConstants.DeviceType.Security.value, SceneModelConstants.DeviceType.WiFiThermostat.value,
                SceneModelConstants.DeviceType.ZWaveThermostat.value, lock)
            sceneLockSubActions = chosen.filter { it.type == lock }.map {
                app.lormelor.LockActionConfig().apply { lockId = it.id; lockState = it.state == 1 }
            }
            sceneSwitchSubActions = chosen.filter { it.type !in others }.map {
                app.lormelor.SwitchActionConfig().apply { switchId = it.id; switchState = it.state; switchLevel = it.level }
            }
            // The thermostats' mode, set points and fan, and the security system's action.
            sceneThermostatSubActions = chosen.filter { it.type == others[1] || it.type == others[2] }.map {
                app.lormelor.ThermostatActionConfig().apply { thermostatId = it.id; modeId = it.mode; heatSetPoint = it.heatSetPoint.toInt()
                    coolSetPoint = it.coolSetPoint.toInt(); fanMode = it.fanMode }
            }
            securitySubActions = chosen.filter { it.type == others[0] }.map {
                app.lormelor.SecuritySystemActionConfig().apply { securitySystemId = it.id; state = it.state }
            }
            // The time step's days and time (or sunrise or sunset).
            schedule = scene.schedule?.let {
                app.lormelor.SceneSchedule2().apply { dayOfWeek = it.daysOfWeek; startTime = it.sunTime; sunrise = it.sunriseFlag; sunset = it.sunsetFlag }
            }
            scene.trigger?.let { trigger ->
                triggerEvent = app.lormelor.TriggerEvent().apply {
                    deviceId = trigger.deviceId ?: -1
                    deviceState = trigger.count
                    triggerZoneId = trigger.zoneId ?: trigger.sensorId ?: -1
                    triggerEventType = trigger.typeId ?: trigger.eventId?.toInt() ?: -1
                }
            }
        }
        val service = try {
            api()
        } catch (e: Exception) {
            listeners.toList().forEach { it.onItemStateChanged(e.message, false) }
            return
        }
        service.addEditScene(locationId(), model).enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                val ok = response.isSuccessful && response.body()?.resultCode == 0
                listeners.toList().forEach { it.onItemStateChanged(if (ok) null else response.body()?.resultData, ok) }
                if (ok) {
                    needsRefresh = true
                    refreshAfterChange()
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                listeners.toList().forEach { it.onItemStateChanged(t.message, false) }
            }
        })
    }

    /** Runs a scene; the returned data gets the outcome. */
    fun runScene(sceneId: Long): LiveData<Result<SceneAction>> {
        val result = MutableLiveData<Result<SceneAction>>(Result.Loading)
        val name = findSceneById(sceneId)?.name
        val service = try {
            api()
        } catch (e: Exception) {
            result.postValue(Result.Error(e))
            return result
        }
        service.runScene(locationId(), sceneId).enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                val ok = response.body()?.resultCode == 0
                notifySceneRun(this@ScenesManager, sceneId, ok, response.body()?.resultData)
                result.postValue(Result.Success(SceneAction(ok, response.body()?.resultData, sceneId, name,
                    PendingAction.RUN, true)))
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                notifySceneRun(this@ScenesManager, sceneId, false, t.message)
                result.postValue(Result.Success(SceneAction(false, t.message, sceneId, name, PendingAction.RUN, true)))
            }
        })
        return result
    }

    /** Holds (State Paused) or resumes (Enabled) a scene through addEdit; the returned data gets the outcome. */
    fun holdScene(sceneId: Long, hold: Boolean): LiveData<Result<SceneAction>> {
        val result = MutableLiveData<Result<SceneAction>>(Result.Loading)
        val scene = findSceneById(sceneId)
        val action = if (hold) PendingAction.HOLD else PendingAction.RESUME
        val model = app.lormelor.SceneAPIModel().apply {
            lormeLorSceneId = sceneId
            name = scene?.name
            triggerType = scene?.order
            state = (if (hold) SceneModelConstants.RuleStatus.Paused else SceneModelConstants.RuleStatus.Enabled).value
        }
        try {
            api()
        } catch (e: Exception) {
            result.postValue(Result.Error(e))
            return result
        }.addEditScene(locationId(), model).enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                val ok = response.body()?.resultCode == 0
                result.postValue(Result.Success(SceneAction(ok, response.body()?.resultData, sceneId, scene?.name, action, true)))
                refreshAfterChange()
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                result.postValue(Result.Success(SceneAction(false, t.message, sceneId, scene?.name, action, true)))
            }
        })
        return result
    }

    /** Takes the automation devices a scene can use from the device list. */
    fun handleAutomationDevices(response: AutomationDeviceResponse) {
        val list = response.deviceList ?: return
        val devices = ArrayList<AutomationDevice>()
        for (i in 0 until list.size()) {
            devices.add(list.valueAt(i))
        }
        switchDevices = devices.filterIsInstance<AutomationSwitch>()
        lockDevices = devices.filterIsInstance<AutomationLock>()
        thermostatDevices = devices.filterIsInstance<AutomationThermostat>()
        buildSceneItems()
    }

    /**
     * The "other devices" of the scene device list: on/off switches that are no light, shade or
     * garage door (outlets, valves, sprinklers, pool filters, fans ...), each on or off.
     */
    fun buildDeviceSelection(scene: Scene?, context: Context): ArrayList<SceneDeviceSelectionItem> {
        val items = ArrayList<SceneDeviceSelectionItem>()
        switchDevices?.filter {
            (it.mSwitchType == 1 && it.mSwitchIconID in listOf(4, 3, 5, 7, 8, 0)) || (it.mSwitchType == 2 && it.mSwitchIconID == 2)
        }?.forEach { device ->
            val sceneSwitch = scene?.switches?.find { it.mAutomationDeviceID == device.mAutomationDeviceID }
            items.add(SceneDeviceSelectionItem().apply {
                id = device.mAutomationDeviceID
                name = device.mAutomationDeviceName ?: context.getString(R.string.other_devices)
                type = SceneModelConstants.DeviceType.Outlet.value
                enabled = sceneSwitch != null
                state = sceneSwitch?.mSwitchState ?: 0
                labels = mapOf(0 to context.getString(R.string.off), 1 to context.getString(R.string.on))
            })
        }
        return items
    }

    /** The zones that can trigger a scene. */
    fun updateZones(): List<ZoneEventModifierCapability>? = zoneItems

    /** Forgets everything (sign-out or location change). */
    /** Reads the scene configuration and list again (the scenes tab when it is shown). */
    fun fetchValues() {
        refreshScenes(true)
    }

    fun clearValue() {
        scenes = null
        sceneConfig = null
        isLoaded = false
        isLoading = false
        refreshPending = false
        hasLoadError = false
        isWaitingForSync = false
        switchDevices = null
        lockDevices = null
        thermostatDevices = null
        zones = null
        zoneItems = null
        locationStatus = null
        sceneListLiveData.postValue(null)
        sceneItemsLiveData.postValue(null)
    }

    /** The location status was synced: if a sync was awaited, the scenes are read again. */
    override fun setItemsById(item: LongSparseArray<ModeKey>?) {
        if (isWaitingForSync) {
            refreshScenes(true)
        }
    }

    override fun addItem(item: ModeKey?) {
    }

    @JvmStatic
    fun notifySceneRun(manager: ScenesManager, sceneId: Long, success: Boolean, message: String?) {
        Logger2.log(TAG, "scene $sceneId run success=$success $message")
        manager.listeners.toList().forEach { it.onItemStateChanged(sceneId.toString(), success) }
    }

    @JvmStatic
    fun notifySceneDeleted(manager: ScenesManager, success: Boolean, sceneId: Long) {
        Logger2.log(TAG, "scene $sceneId deleted success=$success")
        manager.listeners.toList().forEach { it.onItemDeleted(sceneId.toString(), if (success) "deleted" else "failed", success) }
        manager.sceneActionResult.postValue(Result.Success(SceneAction(success, null, sceneId, null, PendingAction.DELETE, true)))
        if (success) manager.notifyScenesUpdated()
    }
}
