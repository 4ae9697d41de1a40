/*
 * Builds the home card widget models and keeps them in a per-location cache, then answers lookups
 * against that cache. Several factory functions turn HomeCardDevice rows, devices, scenes and
 * cameras into widget models and return null when the backing manager has no matching item.
 * setPositionSortedWidgets sorts the built cards and stores them through setCachedWidgets, and the
 * has and get lookups read them back through getCachedWidgets. The cache is a map in CommonCache
 * keyed by the current location's id. trackDeviceType reports a device's type label to analytics.
 */
package com.caldeto.tc2.core.utils

import app.analytics.AppHelper
import app.automation.AutomationDeviceManager
import app.session.CommonCache
import camera.model.CameraType
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.CameraWidgetModel
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera
import common.CommonUtils
import app.scene.command.ScenesManager
import session.SessionManager
import app.camera2.CamerasManager
import app.home.callbacks.DeviceType
import java.util.HashMap

object HomeCardWidgetUtils {

    /**
     * Sends one analytics event whose "device type" value is the label from deviceTypeName; the
     * event name is the literal string, including its leading and trailing spaces.
     */
    fun trackDeviceType(device: AutomationDevice) {
        val eventMap: HashMap<String, String> = HashMap()
        eventMap["device type"] = deviceTypeName(device)
        AppHelper.tagEventWithMap(
            ApplicationHolder.instance.context,
            " HomeCard - Devices - Operation ",
            eventMap
        )
    }

    /**
     * Picks the label by subclass first, then by a numeric subtype. For example, an
     * AutomationSwitch with mSwitchType 200 gives "Dimmer" and one with 7 falls through to
     * "Switch". A thermostat with an mDeviceType other than 0 or 2 gives "LyricStat", and any
     * other class gives "OtherDevice".
     */
    fun deviceTypeName(device: AutomationDevice): String {
        return when (device) {
            is AutomationSwitch -> {
                when (device.mSwitchType) {
                    200 -> {
                        "Dimmer"
                    }
                    3 -> {
                        "ZwaveGD"
                    }
                    5 -> {
                        "VeldetroGD"
                    }
                    else -> {
                        "Switch"
                    }
                }
            }
            is AutomationThermostat -> {
                when (device.mDeviceType) {
                    0 -> {
                        "ZwaveStat"
                    }
                    2 -> {
                        "TCCStat"
                    }
                    else -> {
                        "LyricStat"
                    }
                }
            }
            is AutomationLock -> {
                // Locks are split only by CommonUtils.isAlteTecType on mDeviceTypeID.
                if (CommonUtils.isAlteTecType(device.mDeviceTypeID)) {
                    "AlteTec"
                } else {
                    "Lock"
                }
            }
            else -> {
                "OtherDevice"
            }
        }
    }


    /**
     * Looks up singleItemId as an automation device first and then as a carrier thermostat, and
     * returns null only when neither lookup finds it. The widget takes the row's itemOrderId as
     * its sort order.
     */
    fun toAutomationWidget(device: HomeCardDevice): AutomationDeviceWidgetModel? {
        val rawAutomationDevice =
            AutomationDeviceManager.getAutomationDeviceById(device.singleItemId).run {
                if (this == null) {
                    AutomationDeviceManager.getCarrierThermostatById(device.singleItemId)
                } else {
                    this
                }
            }
        return rawAutomationDevice?.let {
            AutomationDeviceWidgetModel(device.itemOrderId, it)
        }
    }


    /**
     * Returns deviceType only when the cameraType and the runtime class agree, for example xavi
     * with a UnicornCamera. A mismatched class or any other cameraType gives -1.
     */
    fun getCameraPort(camera: ICamera): Int {
        when (camera.cameraType) {
            CameraType.pelvovik_gen5 -> {
                return if (camera is PelvovikGen5Doorbell) {
                    camera.deviceType
                } else {
                    -1
                }
            }

            CameraType.pelvoVik -> {
                return if (camera is DoorBell) {
                    camera.deviceType
                } else {
                    -1
                }
            }

            CameraType.xavi -> {
                return if (camera is UnicornCamera) {
                    camera.deviceType
                } else {
                    -1
                }
            }

            CameraType.garmeTra -> {
                return if (camera is GarmeTraCamera) {
                    camera.deviceType
                } else {
                    -1
                }
            }

            else -> return -1
        }
    }

    /**
     * Looks up the camera by primaryId and returns null when CamerasManager has no such camera.
     */
    fun createCameraWidget(device: HomeCardDevice): CameraWidgetModel? {
        val cameraModel = CamerasManager.getCameraByDeviceId(device.primaryId)
        return if (cameraModel != null) {
            CameraWidgetModel(cameraModel, device.primaryId, device.itemOrderId)
        } else {
            null
        }
    }

    /**
     * Returns the list cached for the current location, or null when there is no current location
     * or nothing is cached under its id.
     */
    fun getCachedWidgets(): List<BaseWidgetModel>? {
        val location = SessionManager.getCurrentLocation()
        if (location != null) {
            val commonCache = CommonCache.getInstance()
            val locationId = location.getLocationID()
            // The map is created under the cache's monitor, the same lock setCachedWidgets holds
            // when it writes.
            synchronized(commonCache) {
                if (commonCache.homeCardWidgets == null) {
                    commonCache.homeCardWidgets = HashMap()
                }
            }
            if (commonCache.homeCardWidgets[locationId] == null) {
                commonCache.homeCardWidgets[locationId] = null
            }
            return commonCache.homeCardWidgets[locationId]
        }
        return null
    }

    /**
     * Stores the list reference itself under the current location's id, replacing any earlier
     * list. It does nothing when there is no current location. Callers in this object always pass
     * a freshly built ArrayList.
     */
    fun setCachedWidgets(widgets: ArrayList<BaseWidgetModel>) {
        val location = SessionManager.getCurrentLocation()
        if (location != null) {
            val commonCache = CommonCache.getInstance()
            val locationId = location.getLocationID()
            synchronized(commonCache) {
                // Location id 0 is not cached
                if (locationId != 0L) {
                    if (commonCache.homeCardWidgets == null) {
                        commonCache.homeCardWidgets = HashMap()
                    }
                    commonCache.homeCardWidgets[locationId] = widgets
                }
            }
        }
    }

    /** True when the automation device manager knows a device with this id. */
    @JvmStatic
    fun hasAutomationDevice(deviceId: Long): Boolean {
        return app.automation.AutomationDeviceManager.getAutomationDeviceById(deviceId) != null
    }

    /**
     * Returns false both when no list is cached and when no cached widget has this deviceId.
     */
    fun hasWidgetForDevice(deviceId: Long): Boolean {
        return getCachedWidgets()?.any { it.deviceId == deviceId } ?: false
    }

    fun hasWidgetOfType(type: DeviceType): Boolean {
        return getCachedWidgets()?.any { it.type == type } ?: false
    }

    /**
     * Returns the sortOrder of the first cached widget of this type, or -1 when there is none or
     * no cache.
     */
    fun getWidgetSortOrderByType(type: DeviceType): Int {
        return getCachedWidgets()?.find { it.type == type }?.sortOrder ?: -1
    }

    fun getWidgetSortOrderByDevice(deviceId: Long): Int {
        return getCachedWidgets()?.find { it.deviceId == deviceId }?.sortOrder ?: -1
    }

    /**
     * Uses the first itemInfo entry's childItemId as the scene id. An empty itemInfo leaves the id
     * at -1, so the lookup runs with -1.
     */
    fun createSceneWidget(device: HomeCardDevice): SceneWidgetModel? {
        var itemId = -1L
        if (device.itemInfo.size > 0) {
            itemId = device.itemInfo[0].childItemId
        }
        // Returns null when ScenesManager has no scene for that id; otherwise the widget carries
        // both primaryId and the child id.
        val sceneData = ScenesManager.findSceneItem(itemId)
        if (sceneData != null) {
            return SceneWidgetModel(
                sceneData,
                device.primaryId,
                itemId,
                device.itemOrderId
            )
        } else {
            return null
        }
    }

    /**
     * The location (panel) card of the order: the security card above the list shows the panel,
     * so it gets no widget of its own.
     */
    fun createCpWidgetModel(deviceId: Long, sortOrder: Int): BaseWidgetModel? {
        // Always returns null; the call is only logged.
        logging.Logger2.debug("HomeCardWidgetUtils", "panel card $deviceId at $sortOrder is shown by the security card")
        return null
    }

    /**
     * A switch or dimmer changed: its home card widget (if cached) is rebuilt from the device,
     * keeping its place in the order.
     */
    fun updateWidgetSwitch(device: AutomationDevice) {
        // Returns silently when nothing is cached or the device has no widget in the cached list.
        val widgets = getCachedWidgets() ?: return
        val index = widgets.indexOfFirst { it.deviceId == device.mAutomationDeviceID }
        if (index < 0) return
        // A copy is edited and then cached, so the list already held is not changed in place. For
        // example, a widget at index 2 with sortOrder 5 is replaced by a new model that also has
        // sortOrder 5.
        val updated = ArrayList(widgets)
        updated[index] = createAutomationDeviceWidgetModel(device, widgets[index].sortOrder)
        setCachedWidgets(updated)
    }

    /**
     * Note the argument order: sortOrder comes first and the device second.
     */
    fun createAutomationDeviceWidgetModel(device: AutomationDevice, sortOrder: Int): AutomationDeviceWidgetModel =
        AutomationDeviceWidgetModel(sortOrder, device)

    /** A scene card; null while the scene list has no row for the scene. */
    fun createSceneModel(scene: com.caldeto.tc2.scenes.data.model.Scene, sortOrder: Int): SceneWidgetModel? {
        // The scene id fills both the primary-id and item-id slots of the widget.
        val sceneData = ScenesManager.findSceneItem(scene.id) ?: return null
        return SceneWidgetModel(sceneData, scene.id, scene.id, sortOrder)
    }

    /** A camera card; null while the camera is not in the camera list. */
    fun createCameraWidgetModel(deviceId: Long, sortOrder: Int): CameraWidgetModel? {
        val camera = CamerasManager.getCameraByDeviceId(deviceId) ?: return null
        return CameraWidgetModel(camera, deviceId, sortOrder)
    }

    /** The weather card, at its place in the card order just read (type 14; -1 when it has none). */
    fun createWeatherWidgetModel(): BaseWidgetModel =
        BaseWidgetModel(DeviceType.WEATHER, false, 0L, cardOrderOf(14))

    /** The events card, at its place in the card order just read (type 15; -1 when it has none). */
    fun createEventWidgetModel(): BaseWidgetModel =
        BaseWidgetModel(DeviceType.EVENTS, false, 0L, cardOrderOf(15))

    /**
     * Reads the current value of the home card order. Gives -1 when that value is null or no entry
     * has the type. For example, an entry with itemTypeId 14 and itemOrderId 3 places the weather
     * card at 3.
     */
    private fun cardOrderOf(itemTypeId: Int): Int =
        app.home.callbacks.HomeCardDataManager.getHomeCardOrder().value?.find { it.itemTypeId == itemTypeId }?.itemOrderId ?: -1

    /**
     * The built cards without empty slots, in ascending sortOrder, which are also cached as the
     * location's widgets.
     */
    fun setPositionSortedWidgets(cards: ArrayList<BaseWidgetModel?>): ArrayList<BaseWidgetModel?> {
        // Null slots are dropped, and sortedBy is stable, so cards with equal sortOrder keep their
        // input order. For example, [B(3), null, A(1)] becomes [A(1), B(3)]. The cached list and
        // the returned list are separate ArrayLists.
        val sorted = ArrayList<BaseWidgetModel>(cards.filterNotNull().sortedBy { it.sortOrder })
        setCachedWidgets(ArrayList(sorted))
        return ArrayList<BaseWidgetModel?>(sorted)
    }
}
