/*
 * Builds the list of events that can start a scene (security system, zones, door locks and garage
 * doors), shows them in an expandable list, and keeps the user's pick across fragment recreation.
 * onViewCreated reads the scene from the arguments and restores any saved pick. It then attaches
 * the presenter, decides from presenter.model and the scene which categories apply, and builds one
 * flat list of TriggerDeviceSelectionItem groups in category order. That list is stored in
 * presenter.items and handed to onSchedulesLoaded on the presenter's view, which installs a
 * SceneTriggerAdapter. The adapter reports picks back through onChildSelected, onSelectionRestored
 * and onGroupAutoExpanded, and the next button forwards to presenter.onNextClicked.
 */
package com.caldeto.tc2.scenes.view

import app.scene.devicesettings.SceneTriggerAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper
import listeners.ConnectionListener
import listeners.SchedulesListener
import app.lormelor.TriggerDeviceSelectionChildItem
import app.lormelor.TriggerDeviceSelectionItem
import app.scene.SceneEditPresenter
import session.SessionManager
import java.util.ArrayList

/**
 * Acts as the adapter's SelectionListener and as the SchedulesListener that receives the built
 * list; the two selection fields are the only state kept across recreation.
 */
class TriggerDeviceSelectionFragment : BaseFragment(), SchedulesListener, SceneTriggerAdapter.SelectionListener {
    /**
     * Assigned in onAttach by casting the host context.
     */
    private var callbacks: ConnectionListener? = null
    /**
     * Assigned in onViewCreated, so onSchedulesLoaded and onGroupAutoExpanded must not run before
     * it or they throw UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceSelectionExpandableList: ExpandableListView
    /**
     * Code here only ever enables it; its starting state comes from the layout.
     */
    private var nextButton: Button? = null
    /**
     * Created with the fragment and attached in onViewCreated; it supplies the model, the context
     * and the items slot used while building the list.
     */
    private val presenter = SceneEditPresenter()
    /**
     * Child id of the picked event, or -1 when nothing is picked.
     */
    private var selectedState: Int = -1
    /**
     * Index of the picked group in the flat list, header rows included, or -1 when nothing is
     * picked.
     */
    private var selectedGroupPos: Int = -1
    private var scene: Scene? = null

    /**
     * The keys must match the ones read back in onViewCreated, or a recreated fragment loses the
     * user's pick.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_state", selectedState)
        outState.putInt("selected_group_pos", selectedGroupPos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the argument is missing; every check below then treats the scene as new, with
        // nothing in it and no trigger.
        scene = arguments?.getParcelable("scene_object")
        this.mDeviceSelectionExpandableList = view.findViewById(R.id.trigger_device_selection_list)
        this.nextButton = view.findViewById(R.id.scene_next_button)
        this.nextButton?.setOnClickListener { this.presenter.onNextClicked(this) }
        Log.d("TriggerDeviceSelectionFragment", "onViewCreated, saveinstancestate = ${savedInstanceState?.getInt("selected_state", -1) ?: -1}")
        // Both values fall back to -1 when there is no saved bundle or the key is absent.
        this.selectedState = savedInstanceState?.getInt("selected_state", -1) ?: -1
        this.selectedGroupPos = savedInstanceState?.getInt("selected_group_pos", -1) ?: -1
        // Needs both values; for example, a restored state 5 in group 2 enables the button, while
        // state 5 with group -1 leaves it alone.
        if (selectedState != -1 && selectedGroupPos != -1) {
            this.nextButton?.isEnabled = true
        }


        // Must come before presenter.model and presenter.context are read below.
        presenter.attach(this)

        val scene = this.scene
        val model = presenter.model

        // category types: 0 security system, 1 zones, 2 door locks, 3 garage doors
        val types = ArrayList<Int>()
        val isSecuritySceneAdded: Boolean
        // When the scene carries a security sub-action list, the category appears only if that
        // list is empty, so a scene with one sub-action hides it. Otherwise it needs a positive
        // security device id under armed-home support, or any arm or disarm capability in the
        // location status.
        isSecuritySceneAdded = if (scene != null && scene.securitySubActions != null) {
            scene.securitySubActions!!.size == 0
        } else {
            if (model.isArmedHomeSupported) {
                SessionManager.getSecurityDeviceId() > 0
            } else {
                val status = model.locationStatus
                status != null && (status.canDisarm || status.canArmAway || status.canArmStay || status.canArmInstant || status.canArmNight)
            }
        }
        if (isSecuritySceneAdded) {
            types.add(0)
        }
        val zoneItems = model.zoneItems
        val isZoneSceneAdded: Boolean
        // Needs a non-null zone list from the model, and when the scene has sub-actions that list
        // must also be empty.
        isZoneSceneAdded = if (zoneItems != null) {
            if (scene != null && scene.securitySubActions != null) {
                scene.securitySubActions!!.size == 0 && !model.zoneItems!!.isEmpty()
            } else {
                !zoneItems.isEmpty()
            }
        } else {
            false
        }
        if (isZoneSceneAdded) {
            types.add(1)
        }
        val lockDevices = model.lockDevices
        val isLockSceneAdded: Boolean
        // Locks are offered only with armed-home support and at least one lock. A disarm action in
        // the scene hides them; otherwise they show while the scene holds fewer locks than the
        // model. For example, 2 of 3 locks in the scene shows them and 3 of 3 hides them.
        isLockSceneAdded = if (model.isArmedHomeSupported) {
            if (lockDevices != null && lockDevices.isNotEmpty()) {
                if (scene != null && scene.securitySubActions != null && SceneDeviceHelper.utils
                            .hasDisarmAction(scene.securitySubActions!!)
                ) {
                    false
                } else if (scene != null && scene.locks != null) {
                    scene.locks!!.size < model.lockDevices!!.size
                } else true
            } else {
                false
            }
        } else {
            false
        }
        if (isLockSceneAdded) {
            types.add(2)
        }
        val switches = model.switchDevices
        // Counts switches whose type is 3 or whose icon id is 2; zero when the model has no switch
        // list.
        val garageCount: Int = if (switches != null) {
            switches.count {
                it.mSwitchType == 3 || it.mSwitchIconID == 2
            }
        } else {
            0
        }
        val isGarageSceneAdded: Boolean
        // Follows the lock rule, comparing the scene's garage door switches with garageCount; the
        // !! throws if the helper returns null.
        isGarageSceneAdded = if (model.isArmedHomeSupported) {
            if (garageCount > 0) {
                if (scene != null && scene.securitySubActions != null && SceneDeviceHelper.utils
                            .hasDisarmAction(scene.securitySubActions!!)
                ) {
                    false
                } else if (scene != null && scene.switches != null) {
                    val garageSwitches = SceneDeviceHelper.utils.filterGarageDoorSwitches(scene.switches)
                    garageSwitches!!.size < garageCount
                } else true
            } else {
                false
            }
        } else {
            false
        }
        if (isGarageSceneAdded) {
            types.add(3)
        }
        // Flat list fed to the adapter; group positions reported back by the adapter index into
        // it.
        val finalList = ArrayList<TriggerDeviceSelectionItem>()

        //add all events
        for (type in types) {
            // Throws a NullPointerException if the presenter has no context.
            val context: Context = presenter.context!!
            val items: ArrayList<TriggerDeviceSelectionItem>? = when (type) {
                // Armed-home path: a fixed child set of system event codes, with arm night added
                // only when the location's device of class 1 reports both night flags.
                0 -> if (model.isArmedHomeSupported) {
                    val securityItems = ArrayList<TriggerDeviceSelectionItem>()
                    val securityDeviceId = SessionManager.getSecurityDeviceId()
                    val label = context.getString(R.string.security_system)
                    val subItems = ArrayList<TriggerDeviceSelectionChildItem>()

                    subItems.add(TriggerDeviceSelectionChildItem(SceneModelConstants.SystemEventCode.Disarmed.value, context.getString(R.string.disarm)))
                    subItems.add(TriggerDeviceSelectionChildItem(SceneModelConstants.SystemEventCode.ArmedAway.value, context.getString(R.string.arm_away)))
                    subItems.add(
                        TriggerDeviceSelectionChildItem(
                            SceneModelConstants.SystemEventCode.ArmedStay.value,
                            context.getString(if (SessionManager.isArmHomeLabelEnabled()) R.string.arm_home else R.string.arm_stay)
                        )
                    )
                    val location = SessionManager.getSelectedLocation()
                    // Both flags must be true; the second lookup re-reads the selected location
                    // before checking isCanArmNightStay.
                    if (location != null && location.getDeviceFromDeviceClass(1) != null
                        && location.getDeviceFromDeviceClass(1)!!.deviceFlags.isArmNightInSceneSupported
                    ) {
                        val location1 = SessionManager.getSelectedLocation()
                        if (location1 != null && location1.getDeviceFromDeviceClass(1) != null
                            && location1.getDeviceFromDeviceClass(1)!!.deviceFlags.isCanArmNightStay
                        ) {
                            subItems.add(TriggerDeviceSelectionChildItem(SceneModelConstants.SystemEventCode.ArmedNightStay.value, context.getString(R.string.arm_night)))
                        }
                    }
                    subItems.add(TriggerDeviceSelectionChildItem(SceneModelConstants.SystemEventCode.BurglaryAlarm.value, context.getString(R.string.burglary_alarm)))
                    subItems.add(TriggerDeviceSelectionChildItem(SceneModelConstants.SystemEventCode.FireAlarm.value, context.getString(R.string.fire_alarm)))
                    // Preselects the child whose id equals the trigger's typeId; with no match,
                    // selectedState is null and the group starts unselected.
                    val selectedTriggerItem =
                        subItems.firstOrNull { (scene != null && scene.trigger != null && it.id == scene.trigger!!.typeId) }
                    val selectedState = selectedTriggerItem?.id
                    val isItemSelected = selectedState != null
                    securityItems.add(
                        TriggerDeviceSelectionItem(
                            label = label,
                            deviceId = securityDeviceId,
                            subItems = subItems,
                            isItemSelected = isItemSelected,
                            categoryIcon = SceneDeviceHelper.utils.getCategoryIcon(0, context),
                            selectedState = selectedState
                        )
                    )
                    securityItems
                } else {
                    val securityItems = ArrayList<TriggerDeviceSelectionItem>()
                    val securityDeviceId = SessionManager.getSecurityDeviceId()
                    val label = context.resources.getString(R.string.security_system)
                    val subItems = ArrayList<TriggerDeviceSelectionChildItem>()

                    //add all the statuses from the model to the list and then check if there is a match with the scene trigger
                    val locationStatus = model.locationStatus
                    if (locationStatus != null) {
                        if (locationStatus.canDisarm) subItems.add(
                            TriggerDeviceSelectionChildItem(
                                SceneModelConstants.ContactEventCode.Disarmed.value,
                                context.resources.getString(R.string.disarm)
                            )
                        )
                        if (locationStatus.canArmAway) subItems.add(
                            TriggerDeviceSelectionChildItem(
                                SceneModelConstants.ContactEventCode.ArmedAway.value,
                                context.resources.getString(R.string.arm_away)
                            )
                        )
                        if (locationStatus.canArmStay) subItems.add(
                            TriggerDeviceSelectionChildItem(
                                SceneModelConstants.ContactEventCode.ArmedStay.value,
                                context.resources.getString(R.string.arm_stay)
                            )
                        )
                        if (locationStatus.supportsSensorAlarm) subItems.add(
                            TriggerDeviceSelectionChildItem(
                                SceneModelConstants.ContactEventCode.SensorAlarm.value,
                                context.resources.getString(R.string.sensor_alarm)
                            )
                        )
                    }
                    // Matches on the trigger's eventId, with the child id widened to Long for the
                    // comparison.
                    val selectedItem =
                        subItems.firstOrNull { (scene != null && scene.trigger != null && scene.trigger!!.eventId != null && it.id.toLong() == scene.trigger!!.eventId) }
                    val selectedState = selectedItem?.id
                    // A status that allows only instant or night arming passes the category check
                    // above but adds no child here, so no security group is added.
                    if (!subItems.isEmpty()) {
                        val isItemSelected = selectedState != null
                        securityItems.add(
                            TriggerDeviceSelectionItem(
                                label,
                                securityDeviceId,
                                subItems,
                                isItemSelected,
                                SceneDeviceHelper.utils.getCategoryIcon(0, context),
                                selectedState
                            )
                        )
                    }
                    securityItems
                }
                1 -> {
                    val zoneEntries = ArrayList<TriggerDeviceSelectionItem>()
                    // Zones with no zone object pass this filter, because the range checks are
                    // false for a null id.
                    val allItems = model.zones
                    if (allItems != null) {
                        val zones =
                            allItems.filter {
                                if (it.zone?.getDeviceType() == 23) {
                                    // zones of device type 23 are not offered
                                    false
                                } else if ((600..699).contains(it.zone?.getZoneId()) || (800..899).contains(it.zone?.getZoneId())) {
                                    // zones numbered 600-699 and 800-899 are not offered
                                    false
                                } else {
                                    true
                                }
                            }

                        zones.forEach { zone ->

                            val subItems = ArrayList<TriggerDeviceSelectionChildItem>()
                            var isItemSelected: Boolean
                            var selectedState: Int? = null

                            // With armed-home support, the zone matches on the trigger's zoneId
                            // and takes its typeId as the state; otherwise it matches on sensorId
                            // and takes eventId.
                            isItemSelected = if (model.isArmedHomeSupported) {
                                if (scene?.trigger?.zoneId?.toInt() == zone.zone?.getZoneId()) {
                                    selectedState = scene?.trigger?.typeId
                                    true
                                } else {
                                    false
                                }
                            } else {
                                if (scene?.trigger?.sensorId?.toInt() == zone.zone?.getZoneId()) {
                                    selectedState = scene?.trigger?.eventId?.toInt()
                                    true
                                } else {
                                    false
                                }
                            }

                            // canOpen decides the open child and canClose the close child.
                            val canRestore = zone.canOpen
                            val canBypass = zone.canClose

                            // Open is added when canOpen is set or when neither flag is set, and
                            // close only when canClose is set, so every zone gets at least one
                            // child. For example, canOpen false with canClose true gives only
                            // close.
                            if (canRestore || (!canRestore && !canBypass)) {
                                val sensorOpenCode: Int = if (model.isArmedHomeSupported) {
                                    SceneModelConstants.SystemEventCode.SensorOpen.value
                                } else {
                                    SceneModelConstants.ContactEventCode.SensorOpen.value
                                }
                                subItems.add(TriggerDeviceSelectionChildItem(sensorOpenCode, context.resources.getString(R.string.open)))
                            }
                            if (canBypass) {
                                val sensorCloseCode: Int = if (model.isArmedHomeSupported) {
                                    SceneModelConstants.SystemEventCode.SensorClose.value
                                } else {
                                    SceneModelConstants.ContactEventCode.SensorClose.value
                                }
                                subItems.add(TriggerDeviceSelectionChildItem(sensorCloseCode, context.resources.getString(R.string.close)))
                            }
                            if (subItems.isNotEmpty()) {
                                // A missing zone gives an empty label and device id 0.
                                val label = zone.zone?.getDisplayName(context)
                                zoneEntries.add(
                                    TriggerDeviceSelectionItem(
                                        label = label ?: "",
                                        deviceId = zone.zone?.getZoneId()?.toLong() ?: 0,
                                        subItems = subItems,
                                        isItemSelected = isItemSelected,
                                        categoryIcon = SceneDeviceHelper.utils.getCategoryIcon(1, context),
                                        selectedState = selectedState
                                    )
                                )
                            }
                        }
                    }
                    zoneEntries
                }
                2 -> {
                    val lockItems = ArrayList<TriggerDeviceSelectionItem>()
                    // Taken from the model, then narrowed to locks whose device id is not already
                    // among the scene's locks.
                    var allItems: List<AutomationLock>? = model.lockDevices
                    // locks that are already part of the scene are left out
                    if (allItems != null) {
                        if (scene != null && scene.locks != null) {
                            allItems = allItems.filter { device -> scene.locks!!.none { lock -> lock.mAutomationDeviceID == device.mAutomationDeviceID } }
                        }
                        // The anonymous function takes AutomationDevice, so each AutomationLock is
                        // handled through its AutomationDevice fields.
                        allItems.forEach(fun(device: AutomationDevice) {
                            val deviceId = device.mAutomationDeviceID
                            val label = device.mAutomationDeviceName
                            val subItems = ArrayList<TriggerDeviceSelectionChildItem>()
                            var isItemSelected = false
                            var selectedState: Int? = null
                            // also copies the id comparison into isItemSelected; it runs only once
                            // the scene and its trigger are known to be non-null.
                            if (scene != null && scene.trigger != null && (scene.trigger!!.deviceId == device.mAutomationDeviceID).also {
                                    isItemSelected = it
                                }) {
                                // For a lock trigger the chosen state is stored in the trigger's
                                // count, which must be 0 or 1 to match a child below.
                                selectedState = scene.trigger?.count
                            }
                            // Lock children use fixed ids: 0 for unlock and 1 for lock.
                            subItems.add(
                                TriggerDeviceSelectionChildItem(
                                    0,
                                    context.resources.getString(R.string.unlock)
                                )
                            )
                            subItems.add(
                                TriggerDeviceSelectionChildItem(1, context.resources.getString(R.string.lock))
                            )
                            lockItems.add(
                                TriggerDeviceSelectionItem(
                                    label = label!!,
                                    deviceId = deviceId,
                                    subItems = subItems,
                                    isItemSelected = isItemSelected,
                                    selectedState = selectedState,
                                    categoryIcon = SceneDeviceHelper.utils.getCategoryIcon(2, context)
                                )
                            )
                        })
                    }
                    lockItems
                }
                3 -> {
                    var garageModelList: ArrayList<AutomationSwitch>? = null
                    val garageItems = ArrayList<TriggerDeviceSelectionItem>()
                    // Only switches of type 3 are listed here; the list stays null when the model
                    // has no switches.
                    val modifiedGarageSwitches = model.switchDevices?.filter { automationSwitch: AutomationSwitch ->
                            automationSwitch.mSwitchType == 3
                        }?.toMutableList()
                    if (modifiedGarageSwitches != null) {
                        val existingGarageSwitches = scene?.switches
                        // When this returns null, no switch is removed and every garage switch is
                        // offered.
                        garageModelList = SceneDeviceHelper.utils.filterGarageDoorSwitches(existingGarageSwitches)
                        if (garageModelList != null) {
                            val tmpList = ArrayList<AutomationSwitch>()
                            // Keeps only switches whose device id is absent from the scene's
                            // garage switches, then refills the list in place.
                            for (switchDevice in modifiedGarageSwitches) {
                                var in_sc = false
                                for (switchDevice2 in garageModelList) {
                                    if (switchDevice2.mAutomationDeviceID == switchDevice.mAutomationDeviceID) {
                                        in_sc = true
                                        break
                                    }
                                }
                                if (in_sc) continue
                                tmpList.add(switchDevice)
                            }
                            modifiedGarageSwitches.clear()
                            modifiedGarageSwitches.addAll(tmpList)
                        }

                        for (device in modifiedGarageSwitches) {
                            val deviceId2 = device.mAutomationDeviceID
                            val label2 = device.mAutomationDeviceName
                            val subItems2 = ArrayList<TriggerDeviceSelectionChildItem>()
                            var isItemSelected2 = false
                            var selectedState2: Int? = null
                            // As with locks, the picked state comes from the trigger's count.
                            if (scene?.trigger?.deviceId == device.mAutomationDeviceID) {
                                isItemSelected2 = true
                                selectedState2 = scene?.trigger?.count
                            }
                            // Garage children use 0 for close and 1 for open, the reverse of the
                            // lock order in wording.
                            subItems2.add(
                                TriggerDeviceSelectionChildItem(0, context.resources.getString(R.string.close))
                            )
                            subItems2.add(
                                TriggerDeviceSelectionChildItem(1, context.resources.getString(R.string.open))
                            )
                            garageItems.add(
                                TriggerDeviceSelectionItem(
                                    label = label2,
                                    deviceId = deviceId2,
                                    subItems = subItems2,
                                    isItemSelected = isItemSelected2,
                                    selectedState = selectedState2,
                                    categoryIcon = SceneDeviceHelper.utils.getCategoryIcon(3, context)
                                )
                            )
                        }
                    }
                    garageItems
                }
                else -> null
            }
            // Security groups go in as they are; every other non-empty category is preceded by a
            // header row with an empty label, device id -1 and isPending set. For example, types
            // [0, 2] with one security group and two locks give four rows: security, lock header,
            // lock, lock.
            items?.let { schedules ->
                when (type) {
                    0-> {
                        finalList.addAll(schedules)
                    }
                    else ->{
                        // An empty category adds neither a header nor items.
                        if (schedules.isNotEmpty()) {
                            val emptyList = listOf<TriggerDeviceSelectionChildItem>()
                            finalList.add(
                                TriggerDeviceSelectionItem(
                                    label = "",
                                    deviceId = -1,
                                    subItems= emptyList,
                                    isItemSelected = false,
                                    categoryIcon = SceneDeviceHelper.utils.getCategoryIcon(type, presenter.context!!),
                                    selectedState= null
                                ).apply {
                                    isPending =true
                                }
                            )
                        }
                        finalList.addAll(schedules)

                    }
                }
            }
        }

        // With an empty list nothing is delivered, so no adapter is installed.
        if (!finalList.isEmpty()) {
            presenter.items = finalList
            presenter.view?.run {
                val isNextBtnEnabledByDefault: Boolean
                // The button starts enabled only if some group's selectedState is one of its own
                // child ids. For example, a lock with count 1 matches child 1, while count 5
                // matches nothing.
                val oneItemIsSelected = finalList.any {
                    it.isItemSelected &&
                            it.selectedState != null &&
                            it.subItems.any { child -> child.id == it.selectedState }
                }
                isNextBtnEnabledByDefault = finalList.isNotEmpty() && oneItemIsSelected

                onSchedulesLoaded(
                    finalList,
                    isNextBtnEnabledByDefault
                )
            }
        }

    }

    /**
     * Called by the adapter when it brings back an earlier pick.
     */
    override fun onSelectionRestored() {
        this.nextButton?.isEnabled = true
    }

    /**
     * Records the adapter's pick so onSaveInstanceState can store it; the button is enabled only
     * when both values are set and is never disabled here.
     */
    override fun onChildSelected(currentSelectedState: Int, currentSelectedGroupPos: Int) {
        this.selectedState = currentSelectedState
        this.selectedGroupPos = currentSelectedGroupPos
        if (currentSelectedState != -1 && currentSelectedGroupPos != -1) {
            this.nextButton?.isEnabled = true
        }

    }

    /**
     * Runs for each delivered list and builds a fresh adapter bound to this fragment as its
     * listener.
     */
    override fun onSchedulesLoaded(
        items: ArrayList<TriggerDeviceSelectionItem>,
        isNextBtnEnabledByDefault : Boolean
    ) {
        // A saved pick overrides the preselection built from the scene. For example, saved group 3
        // with state 1 marks row 3 with state 1 and sets every other row to unselected with state
        // -1.
        if (selectedState != -1 && selectedGroupPos != -1) {
            for (i in items.indices) {
                if (selectedGroupPos == i) {
                    items[i].isItemSelected = true
                    items[i].selectedState = selectedState
                } else {
                    items[i].isItemSelected = false
                    items[i].selectedState = -1
                }
            }
        }
        val adapter = SceneTriggerAdapter(items, this)
        mDeviceSelectionExpandableList.setAdapter(adapter)


        // A false flag leaves the button as it is; it does not disable it.
        if (isNextBtnEnabledByDefault)
            nextButton?.isEnabled = true
    }

    /**
     * Expands the group position reported by the adapter.
     */
    override fun onGroupAutoExpanded(clickedGroupPos: Int) {
        mDeviceSelectionExpandableList.expandGroup(
            clickedGroupPos
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host does not implement ConnectionListener.
        callbacks = context as ConnectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater, not the inflater argument, and does
        // not attach the view to the container.
        return layoutInflater.inflate(R.layout.fragment_trigger_selection, container, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
