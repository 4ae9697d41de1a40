/*
 * Shows a read-only summary of one scene (its name, trigger, device settings and action) and
 * offers save and discard buttons. It also shows the outcome of a save, either as a success dialog
 * or as an error. The host activity and context are captured in onAttach. onViewCreated then reads
 * the fragment arguments and saved state, wires the click listeners, registers the presenter with
 * the scenes manager and fills every text view from the scene. onDestroyView removes that
 * registration again. isProgressShown and successMessage are written to the saved state, so a
 * progress indicator or success dialog that was on screen comes back after the view is recreated.
 */
package com.caldeto.tc2.scenes.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.scene.SceneSummaryPresenter
import app.camera2.CamerasManager
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DeviceType
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DoorAction
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper
import listeners.ValueListener

class SceneSummaryFragment : BaseFragment(), ValueListener {

    private var sceneNameText: TCTextView? = null
    private var sceneTriggerText: TCTextView? = null
    private var editSceneNameIcon: ImageView? = null
    private var editSceneTriggerIcon: ImageView? = null
    val presenter = SceneSummaryPresenter()
    /**
     * Set in onAttach by casting the host context, so hosting this fragment anywhere other than
     * that activity makes the cast throw.
     */
    private lateinit var activity: SceneCreateEditActivity
    private var isNewSceneCreation: Boolean? = null
    private var sceneActionText: TCTextView? = null
    private var deviceSettingsText: TCTextView? = null
    private var editSceneDeviceSettingsIcon: ImageView? = null
    private var saveButton: Button? = null
    private var discardButton: Button? = null
    private var cannotEditDealerSceneText: TCTextView? = null
    /**
     * Read from the "scene_object" argument in onViewCreated; the code below dereferences it with
     * !! and so requires it to be present.
     */
    var scene: Scene? = null
    private var deviceSettingsLabel: TCTextView? = null
    private var sceneActionLabel: TCTextView? = null
    /**
     * Holds the last success message so that onViewCreated can reopen the dialog after the view is
     * recreated; null means no dialog is pending.
     */
    private var successMessage: String? = null
    var isProgressShown: Boolean = false
    private var context1: Context?=null

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val sceneConfigurationView =
            inflater.inflate(R.layout.fragment_scene_summary, container, false)
        return sceneConfigurationView
    }

    /**
     * Order matters here: the saved state is restored first, then the views are found, so that the
     * progress and success dialogs can be reshown before the scene content is filled in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        isProgressShown = savedInstanceState?.getBoolean("is_progress_shown", false) ?: false
        successMessage = savedInstanceState?.getString("success_message", null)

        // Defaults to true when the key is missing; it is null only when there is no arguments
        // bundle at all.
        isNewSceneCreation = arguments?.getBoolean("is_new_scene_creation", true)
        sceneNameText = view.findViewById(R.id.scene_name_text)
        sceneTriggerText = view.findViewById(R.id.scene_trigger_text)
        deviceSettingsText = view.findViewById(R.id.device_settings_text)
        discardButton = view.findViewById(R.id.btn_discard_scene)
        editSceneNameIcon = view.findViewById(R.id.edit_scene_name)
        editSceneTriggerIcon = view.findViewById(R.id.edit_scene_trigger)
        editSceneDeviceSettingsIcon = view.findViewById(R.id.edit_scene_device_settings)
        saveButton = view.findViewById(R.id.btn_save_scene)
        cannotEditDealerSceneText = view.findViewById(R.id.cannot_edit_delete_dealer_scene_text)
        sceneActionLabel = view.findViewById(R.id.scene_action_label)
        sceneActionText = view.findViewById(R.id.scene_action_text)
        deviceSettingsLabel = view.findViewById(R.id.device_settings_label)

        // Register the listeners
        discardButton?.setOnClickListener(androidx.media3.ui.ScreenClickListener(13, this))
        saveButton?.setOnClickListener(ViewClickDispatcher(14, this))
        editSceneNameIcon?.setOnClickListener(androidx.media3.ui.SharedClickListener(14, this))
        editSceneTriggerIcon?.setOnClickListener(androidx.media3.ui.CommonClickListener(17,this))
        editSceneDeviceSettingsIcon?.setOnClickListener(androidx.media3.ui.PageClickListener(14, this))

        // The presenter is added to the manager's listeners here and removed in onDestroyView;
        // these two calls must stay paired or the manager keeps notifying a presenter whose view
        // is gone.
        presenter.bindData(this)
        // Let the scenes manager notify the presenter of updates
        val scenesManager = presenter.scenesManager
        scenesManager.listeners.add(presenter)
        scene = arguments?.getParcelable("scene_object")

        // Discard is offered only while a new scene is being created.
        discardButton?.visibility = if (isNewSceneCreation!!) View.VISIBLE else View.GONE

        if (isProgressShown) {
            // Restores the indicator for a save that was still running when the state was saved.
            showProgressWithoutTarget(context!!.getString(R.string.saving_scene))
        }

        if (successMessage != null) {
            // Calling onValueSaved again reopens the success dialog and stores the message once
            // more, so it survives further recreation.
            onValueSaved(successMessage!!)
        }

        // When the scene's isEnabled is true, the editing controls and save button are hidden, the
        // dealer-scene notice and the action row are shown, and the device settings label is
        // hidden.
        if(scene?.isEnabled!!) {
            editSceneNameIcon?.visibility = View.GONE
            editSceneTriggerIcon?.visibility = View.GONE
            editSceneDeviceSettingsIcon?.visibility = View.GONE
            saveButton?.visibility = View.GONE
            cannotEditDealerSceneText?.visibility = View.VISIBLE
            sceneActionLabel?.visibility = View.VISIBLE
            sceneActionText?.visibility = View.VISIBLE
            deviceSettingsLabel?.visibility = View.GONE
        }

        sceneNameText?.text = scene?.name

        sceneTriggerText?.run {
            val currentScene = scene
            val sceneDescription = this@SceneSummaryFragment.context!!.run {
                if (currentScene != null)
                    // Keeps only the text after the localized "Runs" string, trimmed. If that
                    // string does not appear, substringAfter returns the whole description.
                    scenesManager.buildSceneDescription(currentScene).substringAfter(getString(R.string.Runs)).trim()
                else ""
            }
            text = sceneDescription
        }

        // Build the device categories if the scene has none yet
        scene?.let {
            // Categories are built only once; a scene that already carries its items keeps them.
            if (it.deviceSelectionItems == null)
                it.deviceSelectionItems = SceneDeviceHelper.buildDeviceCategories(it, context1!!)
        }

        // device settings
        deviceSettingsText?.run{

            val deviceSelectionItems = scene?.deviceSelectionItems!!

            val ctx: Context = this@SceneSummaryFragment.context!!

            text = SpannableStringBuilder().apply {
                var itemHasBeenWritten = false
                // Only switched-on items are shown, grouped by device type in the order each type
                // first appears.
                deviceSelectionItems
                    .filter { it.isOn }
                    .groupBy { it.type }
                    .forEach { deviceTypeSelectionData ->
                        var deviceType=""
                        // Maps each type key to a localized heading. Several keys share a heading
                        // (both thermostat kinds, for example), so the same heading can appear
                        // twice. A key with no match leaves the heading empty.
                        when {
                            deviceTypeSelectionData.key == DeviceType.Security.value -> deviceType = ctx.resources.getString(
                                R.string.security_system
                            )
                            (deviceTypeSelectionData.key == DeviceType.WiFiThermostat.value || deviceTypeSelectionData.key == DeviceType.ZWaveThermostat.value) -> deviceType = ctx.resources.getString(
                                R.string.thermostats
                            )
                            deviceTypeSelectionData.key == DeviceType.Lock.value -> deviceType = ctx.resources.getString(
                                R.string.locks
                            )
                            deviceTypeSelectionData.key == DeviceType.Light.value -> deviceType = ctx.resources.getString(
                                R.string.lights
                            )
                            deviceTypeSelectionData.key == DeviceType.GarageDoor.value -> deviceType = ctx.resources.getString(
                                R.string.garage_doors
                            )
                            (deviceTypeSelectionData.key==DeviceType.Shade.value || deviceTypeSelectionData.key==DeviceType.SirenStrobe.value || deviceTypeSelectionData.key == DeviceType.Dimmer.value) -> deviceType=ctx.resources.getString(
                                R.string.window_shades)
                            (deviceTypeSelectionData.key == DeviceType.WaterValve.value || deviceTypeSelectionData.key == DeviceType.Sprinkler.value ||
                                    deviceTypeSelectionData.key == DeviceType.Outlet.value || deviceTypeSelectionData.key == DeviceType.PoolFilter.value ||
                                    deviceTypeSelectionData.key == DeviceType.Fan.value || deviceTypeSelectionData.key == DeviceType.Fog.value) -> deviceType= ctx.resources.getString(
                                R.string.other)
                        }

                        // Once the "other" group has been written, each later group adds only its
                        // description, with no heading and no separating newline.
                        if (itemHasBeenWritten) {
                            append(SceneSummaryPresenter.buildDescription(ctx, deviceTypeSelectionData.value))
                        } else {

                            val color = ctx.getColor(R.color.gray_60)
                            val foregroundColorSpan = ForegroundColorSpan(color)
                            // start and end are both taken before the append, so both spans cover
                            // exactly the heading text: smaller (0.8 size) and gray.
                            val start = length
                            val relativeSizeSpan = RelativeSizeSpan(0.8f)
                            val end = length
                            append(deviceType)
                            setSpan(relativeSizeSpan, end, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(foregroundColorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            // With Lock and Light items on, the text becomes
                            // "Locks\n<desc>\nLights\n<desc>\n". The "other" heading gets no
                            // trailing newline.
                            append("\n")
                                .append(SceneSummaryPresenter.buildDescription(ctx, deviceTypeSelectionData.value))

                            if (deviceType == ctx.resources.getString(R.string.other)) {
                                itemHasBeenWritten = true
                            }else{
                                append("\n")
                            }
                        }
                    }
            }
        }

        // Scene action
        sceneActionText?.run {
            val lormeLorSensors = scene?.lormeLorSensors
            val context = this@SceneSummaryFragment.context!!
            // A sensor action is shown only for an enabled scene that has at least one entry;
            // otherwise the camera branch is used.
            text = if (scene?.isEnabled==true && lormeLorSensors.isNullOrEmpty().not()) {
                // Only the first entry is described, by matching its sensorAction against each
                // DoorAction actionId.
                val sensorActionId = lormeLorSensors!![0]?.sensorAction
                val action = lormeLorSensors[0]?.zoneId
                when(DoorAction.values().firstOrNull { it.actionId == sensorActionId }){
                    DoorAction.OPEN -> context.getString(R.string.open)
                    DoorAction.CLOSED -> context.getString(R.string.closed)
                    DoorAction.CLOSED_TWO_SEC -> context.getString(R.string.closed_for_2_seconds)
                    DoorAction.CLOSED_ONE_SEC -> context.getString(R.string.closed_for_1_second)
                    DoorAction.TOGGLE -> context.getString(R.string.toggle)
                    // A null deviceDuration counts as 0, so the inserted argument becomes "0 "
                    // followed by the seconds string.
                    DoorAction.CLOSE_XTIME_DURATION -> String.format(context.getString(R.string.closed_for_x_duration), "${lormeLorSensors[0]?.deviceDuration?:0} ${context.getString(R.string.seconds)}")
                    DoorAction.OPEN_XTIME_DURATION -> String.format(context.getString(R.string.opened_for_x_duration), "${lormeLorSensors[0]?.deviceDuration?:0} ${context.getString(R.string.seconds)}")
                    else -> ""
                }.let { "Zone $action - $it" }
            } else {
                // An empty or null list of camera sub-actions gives an empty string.
                scene?.cameraSubActions?.ifEmpty { null }?.let { cameraSubActions ->
                    context.getString(R.string.initiate_video_record).format(context.run {
                        val cameraList = CamerasManager.getCameraListLiveData().value
                        // The first sub-action's deviceId is compared with each camera's deviceId
                        // converted to Long. If the camera list has not loaded or has no match,
                        // the name inserted is empty.
                        cameraList?.firstOrNull { it.camera?.device?.deviceId?.toLong() == cameraSubActions[0].deviceId}?.deviceName ?: ""
                    })
                }?:""
            }
        }
    }

    companion object{
        /** newInstance under the name the scene editor uses. */
        @JvmStatic
        fun getInstance(scene: Scene, isNewSceneCreation: Boolean): SceneSummaryFragment =
            newInstance(scene, isNewSceneCreation)

        /**
         * Packs the scene and the creation flag under the same keys that onViewCreated reads back.
         */
        fun newInstance(
            scene: Scene,
            isNewSceneCreation: Boolean
        ): SceneSummaryFragment {
            val fragment = SceneSummaryFragment()
            val bundle: Bundle = Bundle()
            bundle.putParcelable("scene_object", scene)
            bundle.putBoolean("is_new_scene_creation", isNewSceneCreation)
            fragment.arguments = bundle

            return fragment
        }
        const val ZERO_VALUE = 0
    }


    /**
     * Clears the progress state and keeps the message, so onSaveInstanceState can carry the dialog
     * across recreation. The dialog cannot be cancelled and can only be closed through its OK
     * button.
     */
    override fun onValueSaved(message: String) {
        dismissProgressDialog()
        isProgressShown = false
        successMessage = message

        val alertDialog: AlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.success)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok), SceneFinishClickListener(this)).create()

        alertDialog.show()
    }

    /**
     * Saves only the progress flag and the success message; the scene itself comes back from the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("is_progress_shown", isProgressShown)
        outState.putString("success_message", successMessage)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val scenesManager = presenter.scenesManager
        scenesManager.listeners.remove(presenter)
    }

    /**
     * Handles a failed save by clearing the progress state and showing the message as an error.
     */
    override fun onValueLoaded(message: String) {
        dismissProgressDialog()
        isProgressShown = false
        showErrorMessage(message, context!!.getString(R.string.error))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first step of the lifecycle here, so activity and context1 are set before
        // onViewCreated uses them.
        activity = context as SceneCreateEditActivity
        context1 = context
    }
}
