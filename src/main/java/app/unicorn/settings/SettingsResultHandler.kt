/*
 * Turns each value posted to a settings observer into UI on a UnicornSettingsCommonFragment.
 * Loading shows a saving progress message and Error shows the save error. Success is dispatched on
 * the type of its data: a delete outcome, a zone name check, the save button's enabled state, a
 * keyed confirmation request, a firmware update check, or otherwise a settings refresh.
 * Confirmation dialogs go through the fragment's single shared confirmationDialog, which is
 * created on first use and shown on the activity's fragment manager. The showConfirmationDialog
 * extension wraps optional confirm and cancel actions into the dialog's listener.
 */
package app.unicorn.settings

import android.widget.Toast
import app.camera.settings.DetectionAreaSettingsViewModel
import logging.Logger2
import app.model2.DeleteResponse
import app.model2.UnicornFirmwareUpdateDetailsResponse
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment.FirmwareUpdateListener
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment.ShowDialogListener
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R
import device.config.AudioAlertResult
import device.config.EnabledStateResponse
import device.config.ZoneNameValidationResponse

/**
 * Observer update result
 */
internal class SettingsResultHandler(private val fragment: UnicornSettingsCommonFragment) :
        (Any?) -> Unit {
    /**
     * Handles every value the observer posts; null (a page's loadSettings posts it) changes
     * nothing. Anything else that is not a Result makes the cast below throw ClassCastException.
     * When the fragment has no context, the result is dropped without even dismissing progress,
     * because every branch needs getString or a dialog.
     */
    override fun invoke(result: Any?) {
        // The cast also smart-casts result, so the checks below can test Result subtypes directly.
        result as Result<*>?
        if (fragment.context == null) return
        if (result is Result.Loading) {
            // The saving text comes from the view model's savingMessageRes, so viewModel must be
            // set whenever Loading arrives; the !! throws otherwise.
            fragment.showProgressWithoutTarget(fragment.getString(fragment.viewModel!!.savingMessageRes))
        } else if (result is Result.Success<*>) {
            val data = result.data
            // A successful delete ends with a short toast, and a failed one ends with an error
            // dialog that has only an OK button.
            if (data is DeleteResponse) {
                if (data.isDeleted) {
                    fragment.dismissProgressDialog()
                    // apply makes the context the receiver, so the toast and its getString use
                    // fragmentContext; no toast appears when it is null.
                    fragment.fragmentContext?.apply {
                        Toast.makeText(
                            this,
                            getString(R.string.successfully_deleted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    fragment.dismissProgressDialog()
                    // The dialog's confirm action is a SettingsRefreshAction built with false and
                    // this fragment.
                    fragment.showConfirmationDialog(
                        fragment.getString(R.string.delete_error),
                        fragment.getString(R.string.msg_user_feedback_data),
                        fragment.getString(R.string.ok),
                        null,
                        SettingsRefreshAction(
                            false,
                            fragment
                        ), null
                    )
                }
            } else if (data is ZoneNameValidationResponse) {
                // The check result is used only on settings type 1023 with a
                // DetectionAreaSettingsViewModel; anywhere else it is ignored, and progress is not
                // dismissed.
                if (fragment.settingsType == 1023 && fragment.viewModel is DetectionAreaSettingsViewModel) {
                    val titleRes = data.titleRes
                    val messageRes = data.messageRes
                    fragment.dismissProgressDialog()
                    // The shared dialog is created lazily; an existing instance is given new
                    // content without being dismissed first.
                    if (fragment.confirmationDialog == null) {
                        fragment.confirmationDialog = ConfirmationDialogFragment()
                    }
                    fragment.confirmationDialog?.setContent(
                        fragment.getString(titleRes),
                        fragment.getString(messageRes),
                        null,
                        fragment.getString(R.string.ok),
                        ShowDialogListener()
                    )
                    // The dialog is shown only while the fragment has an activity; otherwise the
                    // content is set but nothing appears.
                    fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                        fragment.confirmationDialog?.show(
                            supportFragmentManager,
                            "zone_name_validation_error_tag"
                        )
                    }
                }
            } else if (data is EnabledStateResponse) {
                // Only the save button's enabled state follows the response; no progress dialog is
                // touched.
                fragment.saveButton?.isEnabled = data.isEnabled
            } else if (data is AudioAlertResult) {
                val tag = UnicornSettingsCommonFragment.TAG
                Logger2.log(tag, "handleConfimationDialogRequest key=" + data.key)
                // The key picks the confirmation to show, each with its own texts and confirm
                // action. For example, key 1029 passes data.rotationOption into
                // RotatePreviewAction, which runs on continue.
                when (data.key) {
                    101 -> {
                        if (fragment.fragmentContext == null) {
                            Logger2.log(tag, "showDialogTurnOnMicrophone context is null, return")
                        } else {
                            fragment.showConfirmationDialog(
                                fragment.getString(R.string.enable_microphone),
                                fragment.getString(R.string.msg_sound_detection_requires),
                                fragment.getString(R.string.microphone_settings),
                                fragment.getString(R.string.cancel),
                                CancelEnrollmentLambda(fragment), null
                            )
                        }
                    }
                    102 -> {
                        if (fragment.fragmentContext == null) {
                            Logger2.log(tag, "showDialogWarningMicrophoneOff context is null, return")
                        } else {
                            fragment.showConfirmationDialog(
                                fragment.getString(R.string.warning),
                                fragment.getString(R.string.msg_disabling_the_microphone_will),
                                fragment.getString(R.string.disable),
                                fragment.getString(R.string.cancel),
                                UnicornSettingsTurnOffLambda(fragment), null
                            )
                        }
                    }
                    1024 -> {
                        if (fragment.fragmentContext == null) {
                            Logger2.log(tag, "showChimeEnablingDialog context is null, return")
                        } else {
                            fragment.showConfirmationDialog(
                                fragment.getString(R.string.msg_is_the_chime),
                                fragment.getString(R.string.msg_the_chime_adapter),
                                fragment.getString(R.string.turn_on),
                                fragment.getString(R.string.cancel),
                                UnicornSettingsRefreshAction(fragment), null
                            )
                        }
                    }
                    // Among the handled keys this one alone passes a cancel action, so cancelling
                    // also runs EnableRecordingLambda; its texts come straight from the context.
                    103 -> {
                        val context = fragment.fragmentContext
                        if (context == null) {
                            Logger2.log(tag, "showDialogWarningButtonPressOff context is null, return")
                        } else {
                            fragment.showConfirmationDialog(
                                context.getString(R.string.warning),
                                context.getString(R.string.msg_disabling_button_press),
                                context.getString(R.string.disable),
                                context.getString(R.string.cancel),
                                DisableRecordingLambda(fragment),
                                EnableRecordingLambda(fragment)
                            )
                        }
                    }
                    1029 -> {
                        if (fragment.fragmentContext == null) {
                            Logger2.log(tag, "showChangingOrientationViewDialog context is null, return")
                        } else {
                            fragment.showConfirmationDialog(
                                fragment.getString(R.string.msg_detection_areas_will),
                                fragment.getString(R.string.msg_changing_the_field),
                                fragment.getString(R.string.continue_small),
                                fragment.getString(R.string.cancel),
                                RotatePreviewAction(fragment, data.rotationOption), null
                            )
                        }
                    }
                    else -> Logger2.log(tag, "handleConfimationDialogRequest key=${data.key} not handled")
                }
            } else if (data is UnicornFirmwareUpdateDetailsResponse) {
                fragment.dismissProgressDialog()
                // The camera name fills the update message's placeholder and is an empty string
                // when cameraInfo is null.
                val name = fragment.cameraInfo?.name ?: ""
                val positiveAction: ShowFirmwareUpdateAction?
                val title: String
                val description: String
                val negativeText: String
                val positiveText: String
                // With an update available the dialog offers update and cancel, with
                // ShowFirmwareUpdateAction on update. Otherwise it shows only OK, with an empty
                // positive text and no positive action.
                if (data.isNewFirmwareAvailable) {
                    title = fragment.getString(R.string.update_firmware_text)
                    description = fragment.getString(R.string.msg_firmware_update_available)
                        .format(name)
                    positiveText = fragment.getString(R.string.update)!!
                    negativeText = fragment.getString(R.string.cancel)!!
                    positiveAction = ShowFirmwareUpdateAction(fragment)
                } else {
                    title = fragment.getString(R.string.firmware_uptodate)
                    description = fragment.getString(R.string.msg_no_firmware_update)
                    negativeText = fragment.getString(R.string.ok)!!
                    positiveText = ""
                    positiveAction = null
                }

                // A dialog that already exists is dismissed before it gets the new content and is
                // shown again.
                if (fragment.confirmationDialog == null) {
                    fragment.confirmationDialog = ConfirmationDialogFragment()
                } else {
                    fragment.confirmationDialog!!.dismiss()
                }
                fragment.confirmationDialog?.setContent(
                    title!!, description!!, negativeText!!, positiveText!!,
                    FirmwareUpdateListener(
                        positiveAction
                    )
                )
                // Outside taps and back do not close this dialog, so the user has to press one of
                // its buttons.
                fragment.confirmationDialog?.isCancelable = false
                fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
                    fragment.confirmationDialog?.show(
                        supportFragmentManager,
                        "CONFIRMATION_DIALOG_TAG"
                    )
                    Logger2.log(UnicornSettingsCommonFragment.TAG, "Showing dialog")
                }
            } else {
                // Any other success data counts as a finished save: progress is dismissed, the
                // current parameters go to the listener, the settings reload, and the listener is
                // told to refresh.
                fragment.dismissProgressDialog()
                if (fragment.viewModel != null) {
                    val params = fragment.viewModel!!.parameters
                    // Parameters are forwarded only when both they and a listener exist, and
                    // before loadSettings runs.
                    if (params != null && fragment.listener != null) {
                        fragment.listener?.onParams(params)
                    }
                }
                fragment.viewModel?.loadSettings()
                fragment.listener?.onRefresh()
            }
        } else if (result is Result.Error) {
            // An Error result shows the fragment's save error.
            fragment.showSaveError()
        } else {
            // Null and any other Result subtype end here, so a posted null dismisses the progress
            // dialog.
            fragment.dismissProgressDialog()
        }
    }

}

/**
 * The settings confirmation dialog without a cancel button (the delete error above passes no
 * cancel text): only the confirm button shows, and it runs [okAction] before the dialog closes.
 */
internal fun UnicornSettingsCommonFragment.showConfirmationDialog(
    title: String,
    text: String,
    btnText: String,
    cancelText: Nothing?,
    okAction: (() -> Unit)?,
    cancelAction: (() -> Unit)?
) {
    // An existing dialog is dismissed and the same instance is reused; a new one is created only
    // when none exists yet.
    confirmationDialog?.dismiss() ?: run { confirmationDialog = ConfirmationDialogFragment() }
    // The cancel text goes before the confirm text, matching the order of the other setContent
    // calls: title, message, negative, positive, listener.
    confirmationDialog?.setContent(title, text, cancelText, btnText,
        object : ConfirmationDialogFragment.OkCancelListener {
            // Either action may be null; the dialog is dismissed after the action runs in both
            // callbacks.
            override fun onConfirmed(di: android.content.DialogInterface?) {
                okAction?.invoke()
                di?.dismiss()
            }

            override fun onCancelled(di: android.content.DialogInterface?) {
                cancelAction?.invoke()
                di?.dismiss()
            }

            // The listener has to meet the Parcelable contract; it writes nothing, so the captured
            // actions are not saved in any parcel.
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
        })
    // Nothing is shown when the fragment has no activity, though the dialog already holds the new
    // content.
    activity?.supportFragmentManager?.let { confirmationDialog?.show(it, "CONFIRMATION_DIALOG_TAG") }
}
