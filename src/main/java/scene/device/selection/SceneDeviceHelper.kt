/*
 * Builds the flat list of rows shown when choosing which devices a scene controls. It also offers
 * small lookups for category icons, fan-mode labels and trigger tab titles, a disarm check and a
 * confirmation dialog. buildDeviceCategories reads device lists, defaults and support flags from
 * ScenesManager and the security system id from SessionManager. It first decides which categories
 * apply, then for each one emits a header row followed by one row per device, pre-filling state
 * from the given scene when that scene already names the device. The numeric category ids 0 to 6
 * tie together the category checks, the per-category builders and the one-argument
 * getCategoryIcon, so a new category needs an entry in all three.
 */
package scene.device.selection

import android.content.Context
import androidx.appcompat.widget.LogMessages
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionCategory
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.caldeto.tc2.scenes.data.model.SecuritySceneSubAction
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DeviceType
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.SecurityAction
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.SwitchType
import com.northstar.connect.R
import app.scene.command.ScenesManager
import session.SessionManager
import app.lormelor.TriggerDeviceSelectionCategory

/**
 * Holds no state of its own; every member lives in the companion object, which Java callers can
 * also reach through the utils field.
 */
class SceneDeviceHelper {

    /**
     * Utility functions for building the scene device selection lists.
     */
    companion object SceneDeviceUtils {

        /** The utilities themselves, as callers reach them. */
        @JvmField
        val utils: SceneDeviceUtils = this

        /**
         * Maps a scene category id to its drawable; ids 0 to 6 match the ids assigned in
         * buildDeviceCategories, and any other id gives null, which is then stored as a row's
         * subtype.
         */
        fun getCategoryIcon(categoryId: Int): Int? = when (categoryId) {
            0 -> R.drawable.ic_security_system
            1 -> R.drawable.ic_thermostats
            2 -> R.drawable.ic_lights
            3 -> R.drawable.ic_locks
            4 -> R.drawable.ic_window_shade
            5 -> R.drawable.ic_garage_door
            6 -> R.drawable.ic_other_switches
            else -> null
        }

        /**
         * Filter out the devices that are garage doors
         *
         * @param switchList device list
         *
         * @return garage door devices
         */
        fun filterGarageDoorSwitches(switchList: ArrayList<AutomationSwitch>?): ArrayList<AutomationSwitch>? {
            // Copies matching switches into a new ArrayList; a null input returns null rather than
            // an empty list.
            return switchList?.filterTo(ArrayList()) {
                it.mSwitchType == DeviceType.GarageDoor.value
            }
        }

        /**
         * Build device list for scene
         *
         * @param scene   the scene object to build
         * @param context context used to resolve the labels
         *
         * @return the scene filled device list
         */
        fun buildDeviceCategories(scene: Scene?, context: Context): ArrayList<SceneDeviceSelectionItem> {

            // Reuse copies of the scene's existing selection items if they exist rather than building a new list.
            scene?.deviceSelectionItems?.let {
                // Each stored item goes through copy() into a new list, and none of the category
                // building below runs in this case.
                return it.mapTo(ArrayList()) { item -> item.copy() }
            }

            // The result holds one header row per category, except security, followed by that
            // category's device rows, in the order categories are added to newCategoryList.
            val categories = ArrayList<SceneDeviceSelectionItem>()
            // ScenesManager is the source of every device list, default value and support flag
            // read below.
            val scenes = ScenesManager
            //get new category list content
            val newCategoryList = ArrayList<SceneDeviceSelectionCategory>()

            // The checks below treat only a value above zero as a usable security system.
            val securitySystemId = SessionManager.getSecuritySystemId()
            // By default, security is offered only when lormeLorSupported is true and the system
            // id is positive; scenes with order 1 recompute this just below.
            var securitySupported = scenes.lormeLorSupported && securitySystemId > 0L

            // When the scene's order is 1, a trigger startTime equal to the security system id
            // removes the security category. For example, startTime 42 with system id 42 gives
            // false, and startTime 7 gives true. A null startTime falls back to the same
            // lormeLorSupported and positive-id rule as above.
            if (scene?.order == 1) {
                securitySupported = (scene.trigger?.startTime?.let {
                    (it != securitySystemId && scenes.lormeLorSupported && securitySystemId > 0L)
                } ?: scenes.lormeLorSupported) && securitySystemId > 0L
            }

            // The order in which ids go into newCategoryList fixes the order of the final list:
            // security, thermostats, lights, locks, shades, garage doors, then other devices.
            if (securitySupported) {
                newCategoryList.add(SceneDeviceSelectionCategory(0, context.getString(R.string.security_system))) // Security
            }

            // Thermostats are listed when the list has at least one entry, including inactive ones
            // that the builder later hides with visible set to false.
            scenes.thermostatDevices?.let {
                if (it.size > 0) {
                    newCategoryList.add(SceneDeviceSelectionCategory(1, context.getString(R.string.thermostats))) // Thermostats
                }
            }

            // Lights are type 1 with icon 1, or type 2 with icon 0; && binds tighter than ||, so
            // the first pair groups as written. The category 2 builder repeats this predicate, so
            // the two must change together.
            scenes.switchDevices?.let { switches ->
                if (switches.count { it.mSwitchType == 1 && it.mSwitchIconID == 1 || (it.mSwitchType == 2 && it.mSwitchIconID == 0) } > 0) {
                    newCategoryList.add(SceneDeviceSelectionCategory(2, context.getString(R.string.lights))) // Lights
                }
            }

            // Example: locks [A] with trigger A gives no category. Locks [A, B] with trigger A
            // keeps the category, and the builder then lists only B. A missing scene or trigger
            // keeps any non-empty list.
            scenes.lockDevices?.let { locks ->
                if (locks.isNotEmpty() && (if (locks.size == 1) scene?.trigger?.triggerId != locks.first().mAutomationDeviceID else true)) {
                    // Don't show the locks category if its only lock is the scene's trigger
                    newCategoryList.add(SceneDeviceSelectionCategory(3, context.getString(R.string.locks))) // Locks
                }
            }

            // Shades are switches of type 2 with icon 1; the category 4 builder uses the same
            // test.
            scenes.switchDevices?.let {
                if (it.count { it.mSwitchType == 2 && it.mSwitchIconID == 1 } > 0) {
                    newCategoryList.add(SceneDeviceSelectionCategory(4, context.getString(R.string.window_shades))) // Shades
                }
            }

            // Garage doors are type 3, or type 1 with icon 2. The lone-trigger exclusion works
            // like the locks check above, and the category 5 builder applies the same predicate
            // and trigger filter.
            scenes.switchDevices?.let { switches ->
                val garageDoors = switches.filter { it.mSwitchType == 3 || (it.mSwitchType == 1 && it.mSwitchIconID == 2) }

                if (garageDoors.isNotEmpty() && (if (garageDoors.size == 1) scene?.trigger?.triggerId != garageDoors.first().mAutomationDeviceID else true)) {
                    // Don't show the garage doors category if its only garage door is the scene's trigger
                    newCategoryList.add(SceneDeviceSelectionCategory(5, context.getString(R.string.garage_doors)))
                }
            }

            // Other devices are type 1 with icon 0, 3, 4, 5, 7 or 8, or type 2 with icon 2. Their
            // rows come from scenes.buildDeviceSelection, and the category shows only if that call
            // returns a non-empty result.
            scenes.switchDevices?.let {
                if (it.count { (it.mSwitchType == 1 && it.mSwitchIconID in listOf(4, 3, 5, 7, 8, 0)) || (it.mSwitchType == 2 && it.mSwitchIconID == 2) } > 0) {
                    newCategoryList.add(SceneDeviceSelectionCategory(6, context.getString(R.string.other_devices)))
                }
            }

            // In the second pass, each chosen id picks a builder; a null or empty result drops the
            // whole category, header included.
            for (category in newCategoryList) {
                // Logs each category name before its rows are built.
                LogMessages.logValue("category = ", category.name, "device selection")
                val devices: Collection<SceneDeviceSelectionItem>? = when {
                    // Security yields exactly one row for the session's system id and gets no
                    // header row, because the header step below skips id 0.
                    category.id == 0 -> { // Security
                        ArrayList<SceneDeviceSelectionItem>().run {
                            // Read from the session again here, rather than reusing
                            // securitySystemId from above.
                            val systemId = SessionManager.getSecuritySystemId() // Security system id

                            add(SceneDeviceSelectionItem().apply {
                                id = systemId
                                name = context.getString(R.string.security_system)
                                type = DeviceType.Security.value

                                // The row is enabled when any security sub-action has a Disarm,
                                // ArmStay or ArmAway state, whatever its deviceId; a missing scene
                                // or sub-action list leaves it disabled.
                                enabled = scene?.securitySubActions?.firstOrNull {
                                    it.state == SecurityAction.Disarm.value || it.state == SecurityAction.ArmStay.value || it.state == SecurityAction.ArmAway.value
                                } != null

                                // State comes from the sub-action whose deviceId equals the system
                                // id; otherwise scenes.defaultSecurityAction is used.
                                state = scene?.securitySubActions?.firstOrNull { it.deviceId == systemId }?.state ?: scenes.defaultSecurityAction // Default action
                                // Label keys are SecurityAction values, so the row's state picks
                                // one of these entries; with order 1 only ArmAway and ArmStay are
                                // present.
                                labels = mutableMapOf<Int, String>().apply {
                                    if (scene?.order != 1) { // Disarm is not offered when order is 1
                                        put(SecurityAction.Disarm.value, context.getString(R.string.disarm))
                                    }

                                    put(SecurityAction.ArmAway.value, context.getString(R.string.arm_away))
                                    // The ArmStay key stays the same, but its text reads arm_home
                                    // when armedHomeSupported is set.
                                    put(SecurityAction.ArmStay.value, context.getString(if (scenes.armedHomeSupported) R.string.arm_home else R.string.arm_stay))
                                }

                                // Security is always selected
                                selected = true

                                // Category and icon are set on the device row itself, since
                                // security has no header row to carry them.
                                this.category = SceneDeviceSelectionCategory(0, context.getString(R.string.security_system))
                                subtype = getCategoryIcon(0)
                            })
                            this
                        }
                    }

                    // One row per thermostat from ScenesManager. A scene thermostat with the same
                    // device id overrides mode, fan mode and set points; otherwise the device's
                    // own values are used.
                    category.id == 1 -> {
                        ArrayList<SceneDeviceSelectionItem>().apply {
                            scenes.thermostatDevices?.forEach { deviceInfo ->
                                add(SceneDeviceSelectionItem().apply {
                                    val sceneThermostat = scene?.thermostats?.find { it.mAutomationDeviceID == deviceInfo.mAutomationDeviceID }

                                    this.id = deviceInfo.mAutomationDeviceID
                                    this.name = deviceInfo.mAutomationDeviceName ?: context.getString(R.string.thermostats)
                                    // mDeviceType 0 maps to ZWaveThermostat; every other value
                                    // maps to WiFiThermostat.
                                    this.type = if (deviceInfo.mDeviceType == 0) DeviceType.ZWaveThermostat.value else DeviceType.WiFiThermostat.value
                                    this.enabled = sceneThermostat != null // Enabled in order to show the state marked in the scene
                                    this.mode = sceneThermostat?.mThermostatMode ?: deviceInfo.mThermostatMode
                                    this.fanMode = sceneThermostat?.mThermostatFanMode ?: deviceInfo.mThermostatFanMode

                                    // The fallback is chosen before toFloat(), so both sources go
                                    // through the same conversion.
                                    this.heatSetPoint = (sceneThermostat?.mHeatSetPoint ?: deviceInfo.mHeatSetPoint).toFloat()
                                    this.coolSetPoint = (sceneThermostat?.mCoolSetPoint ?: deviceInfo.mCoolSetPoint).toFloat()
                                    // Current and energy-save values always come from the live
                                    // device, never from the scene.
                                    this.currentTemperature = deviceInfo.mCurrentTemperture

                                    this.energySaveHeatSetPoint = deviceInfo.mEnergySaveHeatSetPoint
                                    this.energySaveCoolSetPoint = deviceInfo.mEnergySaveCoolSetPoint

                                    val thermostatData = deviceInfo.mTCCThermostatData
                                    // Each limit comes from mTCCThermostatData when it is present,
                                    // else from the matching ScenesManager default; all four
                                    // limits share the one null check on thermostatData.
                                    this@apply.minHeatSetPoint = if (thermostatData != null) thermostatData.getmMinHeatSetPoint() else scenes.defaultMinHeat
                                    this@apply.maxHeatSetPoint = if (thermostatData != null) thermostatData.getmMaxHeatSetPoint() else scenes.defaultMaxHeat
                                    this@apply.minCoolSetPoint = if (thermostatData != null) thermostatData.getmMinCoolSetPoint() else scenes.defaultMinCool
                                    this@apply.maxCoolSetPoint = if (thermostatData != null) thermostatData.getmMaxCoolSetPoint() else scenes.defaultMaxCool
                                    // Deadband comes from the TCC thermostat data, else the default is used
                                    this@apply.deadband = (try {
                                        // If toInt() throws NumberFormatException, the catch turns
                                        // it into null. Like a missing data object, that falls
                                        // through to scenes.defaultDeadband.
                                        deviceInfo.mTCCThermostatData?.getmDeadbandforF()?.toInt()
                                    } catch (nfe: NumberFormatException) {
                                        null
                                    }) ?: scenes.defaultDeadband
                                    // Any status id other than 0 hides the row, but the item is
                                    // still added, so it counts toward the category being
                                    // non-empty.
                                    if (deviceInfo.mAutomationDeviceStatusID != 0) {
                                        // Hide thermostats that are not active.
                                        this.visible = false
                                    }

                                    // Preset Modes
                                    this.extraLabels = deviceInfo.mThermostatModeList?.let { modeList ->
                                        mutableMapOf<Int, String>().apply {
                                            // Every mode in the list adds an entry, so the map is
                                            // empty only for an empty list; an empty or null list
                                            // falls back to a single Off entry under key 0.
                                            modeList.forEach {
                                                // Mode ids 0 to 6 get their own labels; any other id
                                                // gets the unknown label.
                                                val resId = when (it.mModeID) {
                                                    0 -> R.string.off
                                                    1 -> R.string.auto
                                                    2 -> R.string.heat
                                                    3 -> R.string.cool
                                                    4 -> R.string.energy_save_heat
                                                    5 -> R.string.energy_save_cool
                                                    6 -> R.string.msg_emergency_heat
                                                    else -> R.string.unknown
                                                }

                                                // Unknown modes share key -1, so several unknown ids
                                                // collapse into one entry. Example: modes [2, 9, 11]
                                                // give keys 2 and -1, with a single Unknown label.
                                                put(if (resId == R.string.unknown) -1 else it.mModeID, context.getString(resId))
                                            }
                                        }.takeIf { it.isNotEmpty() }
                                    } ?: mapOf(0 to context.getString(R.string.off)) // Fall back to Off

                                    // Fan Modes
                                    this.altLabels = deviceInfo.mFanModeList?.let { modeList ->
                                        mutableMapOf<Int, String>().apply {
                                            modeList.forEach {
                                                // Fan labels use the same -1 key for unknown ids,
                                                // and an empty or null fan list falls back to a
                                                // single Auto entry under key 0.
                                                val resId = getFanModeLabel(it.mModeID)

                                                put(if (resId == R.string.unknown) -1 else it.mModeID, context.getString(resId))
                                            }
                                        }.takeIf { it.isNotEmpty() }
                                    } ?: mapOf(0 to context.getString(R.string.auto)) // Fall back to Auto
                                })
                            }
                        }
                    }

                    // Rows for lights and dimmers, picked by the same predicate as the lights
                    // category check.
                    category.id == 2 -> {
                        ArrayList<SceneDeviceSelectionItem>().apply {
                            scenes.switchDevices?.filter { it.mSwitchType == 1 && it.mSwitchIconID == 1 || (it.mSwitchType == 2 && it.mSwitchIconID == 0) }?.forEach {
                                add(SceneDeviceSelectionItem().apply {
                                    this.id = it.mAutomationDeviceID
                                    this.name = it.mAutomationDeviceName ?: context.getString(R.string.lights)
                                    // Type 1 becomes a Light with an on/off state; the other
                                    // matched type, 2, becomes a Dimmer controlled by level
                                    // instead.
                                    this.type = if (it.mSwitchType == 1) DeviceType.Light.value else DeviceType.Dimmer.value
                                    // Enabled when any scene switch has this device id, whatever
                                    // its type, while the lookup below also requires a Light or
                                    // Dimmer switch type; with no scene, enabled is false.
                                    this.enabled = scene?.switches?.any { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID } ?: false
                                    val sceneSwitch = scene?.switches?.find { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID && (scenSwitch.mSwitchType == SwitchType.Light.value || scenSwitch.mSwitchType == SwitchType.Dimmer.value) }
                                    if (this.type == DeviceType.Light.value) {
                                        // State defaults to 0, labelled Off, when no matching
                                        // scene switch exists; 1 is labelled On.
                                        this.state = sceneSwitch?.mSwitchState ?: 0

                                        this.labels = mutableMapOf<Int, String>().apply {
                                            put(0, context.getString(R.string.off))
                                            put(1, context.getString(R.string.on))
                                        }
                                    } else {
                                        // The dimmer level defaults to 0 and ranges from 0 to
                                        // scenes.dimmerMax in steps of scenes.dimmerStep.
                                        this.level = sceneSwitch?.mSwitchLevel ?: 0
                                        this.levelMax = scenes.dimmerMax
                                        this.levelMin = 0
                                        this.levelStep = scenes.dimmerStep
                                    }
                                })
                            }
                        }
                    }

                    // Lists every lock except the one whose id equals the trigger's triggerId; a
                    // missing scene, trigger or triggerId keeps all locks.
                    category.id == 3 -> { // Locks
                        ArrayList<SceneDeviceSelectionItem>().apply {
                            scenes.lockDevices?.filter { lockDevice ->
                                scene?.trigger?.let { trigger -> trigger.triggerId?.let { lockDevice.mAutomationDeviceID != it } } ?: true // Exclude Lock that is pre-selected in the Trigger
                            }?.forEach {
                                add(SceneDeviceSelectionItem().apply {
                                    this.id = it.mAutomationDeviceID
                                    this.name = it.mAutomationDeviceName ?: context.getString(R.string.lock)
                                    this.type = DeviceType.Lock.value

                                    // A lock found in the scene enables the row and copies its
                                    // lock state; otherwise enabled keeps the item's default and
                                    // the state becomes scenes.unsetLockState.
                                    scene?.locks?.find { lock ->
                                        lock.mAutomationDeviceID == it.mAutomationDeviceID
                                    }?.let { lock ->
                                        this.enabled = true
                                        this.state = lock.mLockState
                                    } ?: run {
                                        this.state = scenes.unsetLockState
                                    }
                                    // Key 0 is labelled Unlock and key 1 is labelled Lock, so lock
                                    // states are shown through these keys.
                                    labels = mutableMapOf<Int, String>().apply {
                                        put(0, context.getString(R.string.unlock))
                                        put(1, context.getString(R.string.lock))
                                    }
                                })
                            }
                        }
                    }

                    // Shades carry only a level, which defaults to 0 when no scene switch of Shade
                    // type matches. Enabled tests any scene switch with the same id, as for
                    // lights.
                    category.id == 4 -> {
                        ArrayList<SceneDeviceSelectionItem>().apply {
                            scenes.switchDevices?.filter { it.mSwitchType == 2 && it.mSwitchIconID == 1 }?.forEach {
                                add(SceneDeviceSelectionItem().apply {
                                    this.id = it.mAutomationDeviceID
                                    this.name = it.mAutomationDeviceName ?: context.getString(R.string.window_shade)
                                    this.type = DeviceType.Shade.value
                                    this.enabled = scene?.switches?.any { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID } ?: false
                                    this.level = scene?.switches?.find { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID && scenSwitch.mSwitchType == SwitchType.Shade.value }?.mSwitchLevel ?: 0
                                    this.levelMax = scenes.dimmerMax
                                    this.levelMin = 0
                                    this.levelStep = scenes.dimmerStep
                                })
                            }
                        }
                    }

                    // Uses the same predicate and trigger exclusion as the garage category check.
                    // State defaults to 0, labelled Closed, and 1 is labelled Open.
                    category.id == 5 -> {
                        ArrayList<SceneDeviceSelectionItem>().apply {
                            scenes.switchDevices?.filter { it.mSwitchType == 3 || (it.mSwitchType == 1 && it.mSwitchIconID == 2) }?.filter { garageDoor ->
                                scene?.trigger?.let { trigger -> trigger.triggerId?.let { garageDoor.mAutomationDeviceID != it } } ?: true // Exclude Garage Door that is pre-selected in the Trigger
                            }?.forEach {
                                add(SceneDeviceSelectionItem().apply {
                                    this.id = it.mAutomationDeviceID
                                    this.name = it.mAutomationDeviceName ?: context.getString(R.string.garage_door)
                                    this.type = DeviceType.GarageDoor.value
                                    this.enabled = scene?.switches?.any { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID } ?: false
                                    this.state = scene?.switches?.find { scenSwitch -> scenSwitch.mAutomationDeviceID == it.mAutomationDeviceID && scenSwitch.mSwitchType == SwitchType.GarageDoor.value }?.mSwitchState ?: 0
                                    labels = mutableMapOf<Int, String>().apply {
                                        put(0, context.getString(R.string.closed))
                                        put(1, context.getString(R.string.open))
                                    }
                                })
                            }
                        }
                    }//end of garage doors

                    // Other-device rows are built entirely by ScenesManager from the scene and
                    // context; a null or empty result hides the category.
                    category.id == 6 -> {
                        scenes.buildDeviceSelection(scene, context)
                    }

                    else -> null
                }

                // Non-security categories get a header row first: a selected item holding only the
                // category and its icon, followed by the device rows.
                if (devices != null && devices.isNotEmpty()) {
                    // List category first
                    if (category.id != 0) {
                        categories.add(SceneDeviceSelectionItem().apply {
                            select()
                            this.category = category
                            subtype = getCategoryIcon(category.id)
                        })
                    }

                    // Followed by an individual device listing.
                    categories.addAll(devices)
                }
            }

            // The list is empty when no category qualifies, for example with no devices and
            // security unsupported.
            return categories
        }

        /**
         * Maps a thermostat fan mode to its label resource.
         *
         * @param fanMode fan mode id
         *
         * @return label string resource
         */
        fun getFanModeLabel(fanMode: Int): Int = when (fanMode) {
            // Fan mode ids 0 to 7 map to labels; any other id returns R.string.unknown, which the
            // thermostat builder tests for in order to use key -1.
            0 -> R.string.auto
            1 -> R.string.on
            2 -> R.string.auto_high
            3 -> R.string.high
            4 -> R.string.auto_medium
            5 -> R.string.medium
            6 -> R.string.circulate
            7 -> R.string.humidity_circulation
            else -> R.string.unknown
        }

        /**
         * Builds the trigger device selection category for the given tab position.
         *
         * @return tab category
         */
        /** The trigger category (header label and type) of a trigger screen group. */
        fun getCategoryIcon(categoryId: Int, context: Context): TriggerDeviceSelectionCategory =
            getTabTitle(categoryId, context)

        /**
         * Trigger tabs use their own ids (0 security, 1 sensors, 2 locks, 3 garages), separate
         * from the scene category ids; any other position keeps its number but gets no string
         * resource. The two-argument getCategoryIcon returns this same value.
         */
        fun getTabTitle(position: Int, context: Context): TriggerDeviceSelectionCategory {
            return when (position) {
                0 -> TriggerDeviceSelectionCategory(context.getString(R.string.security), position)
                1 -> TriggerDeviceSelectionCategory(context.getString(R.string.sensors), position)
                2 -> TriggerDeviceSelectionCategory(context.getString(R.string.locks), position)
                3 -> TriggerDeviceSelectionCategory(context.getString(R.string.garages), position)
                else -> {
                    TriggerDeviceSelectionCategory("", position)
                }
            }
        }

        /**
         * Check whether the security actions contain a disarm action
         * @param deviceSelection security actions
         *
         * @return true if a disarm action is present
         */
        fun hasDisarmAction(deviceSelection: ArrayList<SecuritySceneSubAction>): Boolean {

            // Returns on the first Disarm state without checking deviceId; an empty list gives
            // false.
            deviceSelection.forEach {
                if (it.state == SecurityAction.Disarm.value)
                    return true
            }

            return false
        }

        /**
         * Method to show the confirmation dialog box
         *
         * @param title          dialog title
         * @param message        dialog message
         * @param okButtonText   ok button text
         * @param cancelText     cancel button text
         * @param okCancelListener event listener
         */
        fun showConfirmationDialog(title: String, message: String, okButtonText: String?, cancelText: String,
                                   activityContext: BaseActivity, okCancelListener: ConfirmationDialogFragment.OkCancelListener) {

            // A new dialog is created on each call, with the texts and listener passed through
            // setContent, and shown under the tag confirmation_dialog.
            val newFragment = ConfirmationDialogFragment()
            newFragment.setContent(title, message, okButtonText, cancelText,
                okCancelListener)
            val fragmentManager = activityContext.supportFragmentManager
            // When the activity returns no fragment manager, the dialog is not shown.
            if (fragmentManager != null) {
                newFragment.show(fragmentManager, "confirmation_dialog")
            }
        }
    }
}
