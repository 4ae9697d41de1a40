/*
 * Routes click events from many unrelated screens through one View.OnClickListener class, choosing
 * the action by the integer fixed at construction. Each branch casts the stored target to the one
 * type it expects, then calls a method on it or builds an intent, dialog or request from its
 * fields. The listener keeps no state beyond its two constructor fields, so the index and target
 * must be paired correctly when the listener is created. Results of the activities started here
 * come back through the target's own onActivityResult, matched by the request code passed in each
 * branch.
 */
package com.caldeto.tc2.automation.common.view

import app.analytics.AppHelper
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.caldeto.tc2.automation.partnerdevices.carrier.view.CarrierDetailsZoneView
import com.caldeto.tc2.core.biometric.view.BiometricSetupFragment
import com.caldeto.tc2.core.data.model.DialogDetail
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.DialogQueueManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.ftui.installer.view.FtuiAddDeviceFragment
import com.caldeto.tc2.ftui.installer.view.FtuiInstallerActivity
import com.caldeto.tc2.geofence.view.GeofenceMapFragment
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.caldeto.tc2.login.view.ChoiceDialogClickListener
import com.caldeto.tc2.login.view.EnvironmentSwitcherActivity
import com.caldeto.tc2.login.view.NewUserWalkThroughFragment
import com.caldeto.tc2.login.view.WhatsNewFragment
import com.caldeto.tc2.scenes.view.SceneCreateEditActivity
import com.caldeto.tc2.scenes.view.SceneSummaryFragment
import com.caldeto.tc2.scenes.view.SceneTriggerTypeFragment
import com.caldeto.tc2.sensors.view.SensorListAdapter
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.camera.view.onClickOnContinue
import com.caldeto.tc2.video.camera.view.PelvovikGen5MigrationLoginFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.MotionSetupFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.ViewEnrolledCameraFragment
import com.caldeto.tc2.video.garmetra.settings.view.GarmetraSettingsActivity
import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamActivity
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsActivity
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import com.northstar.connect.R
import app.scene.devicesettings.SceneDeviceSelectionAdapter
import camera.model.CameraConnectionStatus
import camera.model.FirmwareUpgradeState
import features.FeatureFlags
import app.camera.callbacks.CameraRequestHandler
import kotlinx.coroutines.launch
import app.helpshift.ExternalActivityLauncher
import app.location.LocationUtils
import logging.Logger
import app.api2.SubscriptionManager
import app.password.OldPasswordFragment
import location.permission.LocationPermissionFragment
import com.caldeto.tc2.core.permission.view.ConfirmGeofenceDenyListener
import app.menu.MenuGroup
import api.request.DeviceUpdateRequest
import session.SessionManager
import app.unicorn.settings.PrivacyPolicyFragment
import app.unicorn.settings.RenameCameraFragment
import app.unicorn.settings.Vx3EnrollmentCameraPreviewFragment
import app.camera.ui.VideoListAdapter
import app.speech.VoiceCommandRouter
import java.util.HashMap
import java.util.Locale

/**
 * caseIndex picks the branch in onClick and target is cast to that branch's type only when a click
 * arrives, so a mismatched pair fails at click time with a ClassCastException rather than at
 * construction.
 */
class ViewClickDispatcher(@JvmField val caseIndex: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> (target as AddNewDeviceFragment).addNextDevice()
            1 -> (target as ThermostatRowView).onRowClick()
            2 -> (target as CarrierDetailsZoneView).showCarrierHomeDialog()
            3 -> (target as BiometricSetupFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // Forces a non-null validator and sends it the code 1005, so the fragment must have
            // set validator before this click can happen.
            4 -> (target as OldPasswordFragment).validator!!.dispatch(1005)
            // Denying location permission does not act at once; it opens a yes/no confirmation
            // whose answer is handled by ConfirmGeofenceDenyListener, which is given this
            // fragment.
            5 -> (target as LocationPermissionFragment).let { dialogFragment ->
                Logger.debug(dialogFragment.logTag, "user denied to grant location permission")
                // A requestId of -1L means no specific location was requested, so the dialog text
                // names the session's current location instead of a looked-up one.
                val geofenceLocation = if (dialogFragment.requestId != -1L) {
                    SessionManager.getLocationById(dialogFragment.requestId)
                } else {
                    SessionManager.getCurrentLocation()
                }
                val confirmationDialogFragment = ConfirmationDialogFragment()
                confirmationDialogFragment.setContent(dialogFragment.getString(R.string.turn_off_location),
                        dialogFragment.getString(R.string.msg_are_you_sure_location_turn_off, geofenceLocation.locationName),
                        dialogFragment.getString(R.string.no),
                        dialogFragment.getString(R.string.yes),
                        ConfirmGeofenceDenyListener(dialogFragment))
                // The dialog is shown only while the fragment is attached to an activity; when
                // activity is null the click silently does nothing beyond logging.
                dialogFragment.activity?.supportFragmentManager?.let {
                    confirmationDialogFragment.show(it, "deny_geofence_feature_dialog")
                }
            }
            6 -> {
                (target as BaseActivity).also {
                    // Voice recognition is used when the user enabled voice for the floating
                    // button, or when partitions are unavailable, or when the Security flag is
                    // off; only if all three conditions fail does the click open the keypad
                    // instead.
                    if (PreferenceHelper.isFabVoiceEnabled(it) || !AppUtils.isPartitionFeatureAvailable() || !FeatureFlags.isEnabled("Security")) {
                        FileLogger.log("Google Voice - Invoked")
                        // Sets stopped on the activity before launching the recognizer, which
                        // takes the foreground.
                        it.stopped = true
                        VoiceCommandRouter.getInstance()
                        val startVoiceRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        startVoiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        startVoiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                        // Asks the recognizer for up to five candidate transcriptions, which
                        // arrive with request code 100 in the activity's result callback.
                        startVoiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
                        startVoiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 10)
                        startVoiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, it.getString(R.string.msg_please_say_a))
                        try {
                            // Throws ActivityNotFoundException when no speech recognizer is
                            // installed; that case is caught and shown as a short toast instead of
                            // crashing.
                            it.startActivityForResult(startVoiceRecognitionIntent, 100)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(it, it.getString(R.string.msg_sorry_your_device), Toast.LENGTH_SHORT).show()
                            Logger.info("GoogleSpeechRecognizer", e.message)
                        }
                    } else {
                        UIUtils.openKeyPad(it)
                    }
                }
            }
            7 -> (target as FtuiAddDeviceFragment).let {
                Logger.debug(it.logTag, "btAutomation clicked")
                AppHelper.tagEvent(it.context, "Select Device", HashMap<String, String>().apply {
                    put("Selected Device", "Devices")
                })
                // Analytics are tagged on every click, but the flow only advances when the
                // fragment sits inside FtuiInstallerActivity, whose flow manager is told that 999
                // was selected before navigateNext moves on.
                if (it.activity is FtuiInstallerActivity) {
                    ((it.activity as FtuiInstallerActivity).flowManager as MenuGroup).onSelected(999)
                    it.navigateNext()
                }
            }
            8 -> (target as GeofenceMapFragment).showUpdateCenterDialog()
            9 -> {
                (target as SecurityCardFragment).also {
                    Logger.debug("SecurityCardFragment", "disarm_not_ready_help clicked")
                    val activity = it.requireActivity()
                    LocationUtils.getSelectedLocation()
                    ExternalActivityLauncher.startExternalActivity(activity, "42")
                }
            }
            10 -> {
                (target as EnvironmentSwitcherActivity).let {
                    Logger.debug("EnvironmentSwitcherActivity", "title long click")
                    val entries = it.resources.getStringArray(R.array.app_versions)
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(R.string.choose_application_version)
                    builder.setItems(entries, ChoiceDialogClickListener(0, entries)).show()
                }
            }
            11 -> {
                (target as NewUserWalkThroughFragment).also {
                    // On walkthrough step 2 the geofencing screen opens directly; any other step
                    // queues a geofence dialog through DialogQueueManager so it shows in turn with
                    // other queued dialogs.
                    if (it.step != 2) {
                        DialogQueueManager.getInstance().enqueueDialog(DialogDetail(4, "geofence_dialog", it))
                    } else {
                        UIUtils.openGeoFencing(it.fragmentContext)
                    }
                }
            }
            12 -> {
                (target as WhatsNewFragment).also {
                    // Records the feature as visited before leaving the app, so the what's-new
                    // entry for it can be treated as seen.
                    SessionManager.setFeatureVisited(it.fragmentContext, "google_home")
                    UIUtils.openChromecastApp(it.fragmentContext)
                }
            }
            13 -> (target as SceneCreateEditActivity).onBackPressed()
            14 -> {
                (target as SceneSummaryFragment).also {
                    // The progress flag is set before the save starts so the fragment knows a
                    // spinner is up when the save result returns; context!! requires the fragment
                    // to be attached.
                    it.isProgressShown = true
                    it.showProgressWithoutTarget(it.context!!.getString(R.string.saving_scene))
                    it.presenter.scenesManager.saveScene(it.scene, false)
                }
            }
            15 -> {
                (target as SceneTriggerTypeFragment).let { fragment ->
                    if (fragment.selectedPosition != -1) {
                        val scene = fragment.scene
                        if (scene != null) {
                            val order = scene.order
                            // A scene that already has a different trigger type and configured parts needs confirmation first
                            if (order != -1 && order != fragment.triggerTypes!![fragment.selectedPosition].triggerType &&
                                    (fragment.scene!!.schedule != null || fragment.scene!!.trigger != null ||
                                            fragment.scene!!.deviceSelectionItems != null || fragment.scene!!.switches != null ||
                                            fragment.scene!!.cameraSubActions != null || fragment.scene!!.securitySubActions != null ||
                                            fragment.scene!!.locks != null || fragment.scene!!.thermostats != null)) {
                                fragment.showTriggerChangeWarning()
                                // Because let is inline, this return leaves onClick itself, so the
                                // scene order is not changed and the callback is not notified.
                                return
                            }
                            fragment.scene!!.order = fragment.triggerTypes!![fragment.selectedPosition].triggerType
                            // onConnected is called on the callback only after the new trigger
                            // type is written to scene.order.
                            fragment.callback?.onConnected()
                        }
                    }
                }
            }
            16 -> {
                (target as SceneDeviceSelectionAdapter.SceneDeviceViewHolder).also {
                    it.checkBox?.isChecked = !it.checkBox!!.isChecked
                }
            }
            17 -> {
                (target as SensorListAdapter.SensorViewHolder).also {
                    // The checkbox toggles only while visible, so clicks on rows outside selection
                    // mode do nothing.
                    if (it.selectCheckBox.visibility == View.VISIBLE) {
                        it.selectCheckBox.isChecked = !it.selectCheckBox.isChecked
                    }
                }
            }
            18 -> (target as CameraTabFragment).presenter.loadCameras()
            19 -> {
                (target as PelvovikGen5MigrationLoginFragment).let { it1 ->
                    it1.showLoading()
                    // The continue work runs in the fragment's lifecycleScope, so it is cancelled
                    // if the fragment's lifecycle is destroyed; showLoading runs first on the
                    // click thread.
                    it1.lifecycleScope.launch { it1.onClickOnContinue() }
                }
            }
            20 -> {
                (target as VideoListAdapter.GarmeTraViewHolder).let {
                    // The adapter position is read at click time, so the menu targets the row
                    // currently bound to this holder; the clicked view is used as the menu anchor.
                    val position = it.getAdapterPosition()
                    VideoListAdapter.showItemMenu(it.adapter, view!!, 2, position)
                }
            }
            21 -> {
                (target as VideoListAdapter.DoorBellViewHolder).let {
                    // Uses the adapter's context rather than a fragment's, since a view holder has
                    // no fragment of its own.
                    val context = it.adapter.context
                    LocationUtils.getSelectedLocation()
                    ExternalActivityLauncher.startExternalActivity(context, "696")
                }
            }
            22 -> (target as MotionSetupFragment).let { fragment ->
                val intent = Intent(fragment.getContext(), GarmetraSettingsActivity::class.java)
                val cameraSetupState = fragment.partnerCameraInstallationState
                intent.putExtra("garmetra_device_serial_no", cameraSetupState.serialNo)
                intent.putExtra("garmetra_device_id", cameraSetupState.deviceId)
                // Status 1 counts as connected: the boolean extra becomes true and the real signal
                // strength is passed; any other status passes false and a strength of 0.
                intent.putExtra("garmetra_camera_status", cameraSetupState.status == 1)
                intent.putExtra("garmetra_camera_name", cameraSetupState.cameraName)
                intent.putExtra("garmetra_mac_id", cameraSetupState.macId)
                if (cameraSetupState.status == 1) {
                    intent.putExtra("garmetra_camera_signal_strength", cameraSetupState.signalStrength)
                } else {
                    intent.putExtra("garmetra_camera_signal_strength", 0)
                }
                // A list position of -1 and the from-FTUI flag tell the settings screen it was
                // opened from setup rather than from a camera list; the result returns with
                // request code 1002.
                intent.putExtra("garmetra_list_position", -1)
                intent.putExtra("CURRENT_SELECTED_INDEX", 10011)
                intent.putExtra("garmetra_access_token_tag", cameraSetupState.accessTokenTag)
                intent.putExtra("garmetra_url_tag", cameraSetupState.urlTag)
                intent.putExtra("garmetra_snapshot_url", cameraSetupState.snapshotUrl)
                intent.putExtra("garmetra_setting_from_ftui", true)
                fragment.startActivityForResult(intent, 1002)
            }
            23 -> {
                (target as ViewEnrolledCameraFragment).also {
                    // While firmware is upgrading, a warning dialog is shown and neither live
                    // stream nor error message is attempted.
                    if (it.mGarmetraCamera.camera?.device?.configuration?.firmware?.state == FirmwareUpgradeState.Upgrading) {
                        it.showConfirmationDialog("r", it.getString(R.string.warning), it.getString(R.string.msg_firmware_update_is),
                                it.getString(android.R.string.ok), null, false)
                    } else {
                        if (it.mGarmetraCamera.camera?.device?.configuration?.status == CameraConnectionStatus.Online) {
                            // Null and empty tokens both stop here: a null token makes isEmpty()
                            // null, and null != false is true, so the block returns without
                            // opening the stream.
                            if (it.mGarmetraCamera.accessToken?.isEmpty() != false) {
                                return@also
                            }
                            val intent = Intent(it.activity, GarmetraVideoLiveStreamActivity::class.java)
                            intent.putExtra("camera_detail", it.mGarmetraCamera)
                            intent.putExtra("garmetra_access_token", it.mGarmetraCamera.accessToken)
                            intent.putExtra("garmetra_dev_id", it.mGarmetraCamera.camera?.device?.serialId)
                            intent.putExtra("garmetra_url", it.mGarmetraCamera.camera?.avStreamConfiguration?.endpointURI)
                            intent.putExtra("disable_record", true)
                            // Recording is disabled for this stream and the result returns with
                            // request code 1009; a camera that is not online gets a disconnected
                            // error instead.
                            it.startActivityForResult(intent, 1009)
                        } else {
                            it.showErrorMessage(it.getString(R.string.msg_your_camera_has), it.getString(R.string.camera_disconnected))
                        }
                    }
                }
            }
            24 -> {
                (target as UnicornCameraSetup).showErrorByCode("CAMERA_NOT_FOUND")
            }
            25 -> {
                (target as PrivacyPolicyFragment).dismiss()
            }
            26 -> {
                (target as RenameCameraFragment).also {
                    // The progress message goes up and the callback is shown the camera before the
                    // rename request is sent, so the UI updates without waiting for the response.
                    it.showProgressWithoutTarget(it.getString(R.string.saving))
                    it.camera?.let { camera ->
                        it.callback?.showItem(camera)
                    }
                    val updateDeviceRequest = DeviceUpdateRequest(it.camera?.getDeviceId().toString(), it.deviceNameEditText?.text.toString())
                    // The fragment is passed as the third argument to makeRequest, with
                    // CameraRequestHandler's shared instance as the handler.
                    SubscriptionManager.makeRequest(updateDeviceRequest, CameraRequestHandler.getInstance(), it)
                }
            }
            27 -> {
                (target as UnicornWatchLiveStreamFragment).also {
                    val intent = Intent(it.hostContext, UnicornVideoClipsActivity::class.java)
                    intent.putExtra("extra_device_id", it.getDeviceId())
                    // requireActivity would throw on a detached fragment, so the clips screen is
                    // opened only while the fragment still has an activity.
                    if (it.activity != null) {
                        it.requireActivity().startActivity(intent)
                    }
                }
            }
            else -> {
                (target as Vx3EnrollmentCameraPreviewFragment).also {
                    Logger.info("n1", "Refresh Ethernet image tapped")
                    it.showLoading()
                    // The configured deviceId is converted with toInt before the request, so it
                    // must hold a whole number that fits in an Int.
                    it.viewModel?.requestData(app.config.AppConfigurationUtil.getInstance().deviceId.toInt())
                }
            }
        }
    }
}
