/*
 * Routes a LiveData value to one of four targets chosen by type. Type 0 forwards device responses
 * to an AutomationDeviceViewModel, and 1 renders a CardStatus onto a SecurityCardFragment through
 * its presenter's card view. Type 2 updates a ScenesManager from device responses, and any other
 * type forwards matching scene results to a SceneRowViewModel. The target and the value are cast
 * on every callback, so a mismatched pairing throws when a value arrives. Type 1 shows the card,
 * picks a programming error, a communication failure or the command state to display, reports any
 * error code, then adjusts footer progress, buttons, title and on-test text.
 */
package app.automation.devices

import app.alarm.AlarmTextHelper
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.LogMessages
import androidx.lifecycle.Observer
import app.session.CommonCache
import app.status.CardStatus
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.northstar.connect.R
import features.FeatureFlags
import listeners.ListenersHolder
import app.location.LocationUtils
import app.locationstatus.LocationStatusManager
import logging.Logger
import scene.SceneRowViewModel
import app.scene.command.ScenesManager
import session.SessionManager
import app.lormelor.SceneAction

class ScreenUpdateObserver(
    val type: Int,
    val target: Any
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as AutomationDeviceViewModel
                (response as Result<AutomationDeviceResponse>?)?.let {
                    viewModel.processDeviceResponse(it)
                }
            }

            1 -> {
                val fragment = target as SecurityCardFragment
                val model = response as CardStatus
                Logger.logInfo("SecurityCardFragment", "From Observer...")
                // Any delivered status ends loading: the spinner hides and the card and its image
                // become visible before content is filled in.
                BaseFragment.setViewVisibility(fragment.loadingProgressBar, GONE)
                BaseFragment.setVisibilityAll(VISIBLE, fragment.securityStatusCard, fragment.statusImage)
                // Pull-to-refresh is shown only while this feature flag is enabled.
                BaseFragment.setViewVisibility(
                    fragment.refreshLayout,
                    if (FeatureFlags.isEnabled("can_refresh_security_status")) {
                        VISIBLE
                    } else {
                        GONE
                    }
                )
                val presenter = fragment.presenter
                val card = presenter.securityCardView
                val TAG = presenter.tag
                val panelData = model.panels
                // The second argument is true only for a non-null, non-empty panel list; a null
                // list gives false.
                card.showPanels(panelData, panelData?.isNotEmpty() ?: false)
                Logger.logDebug(TAG, "on model updated called")
                card.showPanelInfo(
                    model.panelId, model.title, model.subtitle,
                    model.isReady, model.isOnTest
                )
                // Error text is shown only when it is non-null and non-empty, which is what makes
                // the !! below hold.
                if (!TextUtils.isEmpty(model.errorText)) {
                    card.showError(model.errorText!!)
                }

                // Update panel data based on the model status panel programming fail
                // or communication failure
                if (model.isError) {
                    LocationUtils.isEmeaRegion()
                    card.showPanelDetails(
                        presenter.context.getString(R.string.setup_programming_error),
                        presenter.context.getString(R.string.msg_if_you_are),
                        presenter.context.getString(R.string.troubleshooting_tips),
                        "49"
                    )
                } else {
                    if (model.isCommunicationFailure) {
                        LocationUtils.isEmeaRegion()
                        card.showPanelDetails(
                            presenter.context.getString(R.string.communication_failure),
                            presenter.context.getString(R.string.msg_your_security_panel_is),
                            presenter.context.getString(R.string.button_learn_more),
                            "10"
                        )
                    } else {
                        val commandId = model.commandId
                        // Command-specific display runs when a command is pending, when commandId
                        // is 10213, or when SessionManager counts it as an arming command;
                        // otherwise only the error code and details below are handled.
                        if (model.isCommandPending || commandId == 10213
                            || SessionManager.isArmingCommand(commandId)
                        ) {
                            // An alarm state wins over the command id, then polling commands, then
                            // id 999, with showCardState as the fallback.
                            if (model.state == "alarm") {
                                // handleCommand runs only when the hosting activity implements
                                // ListenersHolder.Callbacks; otherwise the as? cast gives null and
                                // the call is skipped.
                                card.showList(model.items)
                                (card.fragmentActivity as? ListenersHolder.Callbacks)
                                    ?.handleCommand(model.commandId)
                            } else if (SessionManager.isPollingCommand(model.commandId)) {
                                // Example: a polling command with id 10307 enables refresh, and
                                // any other polling command disables it.
                                card.setRefreshEnabled(model.commandId == 10307)
                            } else if (model.commandId == 999) {
                                card.refresh()
                            } else {
                                card.showCardState(model)
                            }
                        }
                        val errorCode = model.errorCode
                        // An errorCode of 0 skips error handling; every other code is logged and
                        // matched below, and codes not listed fall to the default branch.
                        if (errorCode != 0) {
                            val errorMsg = model.errorMessage
                            Logger.logError(TAG, "handleArmDisarmFailure::error code is::$errorCode errorMessage: $errorMsg")
                            when (errorCode) {
                                -4114 -> {
                                    // Regular users and other users get different wording for the
                                    // same code.
                                    val msg = if (AppUtils.isRegularUser()) {
                                        card.viewContext
                                            .getString(R.string.msg_we_are_unable_to_perform_your)
                                    } else {
                                        card.viewContext
                                            .getString(R.string.msg_we_are_unable_to_perform)
                                    }
                                    card.showMessage(msg)
                                    Logger.logDebug(TAG, "COMMAND_FAIL_LAUNCH_USER_CODE_RESULT_CODE_2 of handleArmDisarmFailure")
                                }

                                -4106 -> {
                                    Logger.logDebug(TAG, "CANCEL_COMMAND removed COMMAND_FAIL_INVALID_USER_CODE of handleArmDisarmFailure")
                                    val msg = card.viewContext.getString(R.string.msg_invalid_user_code)
                                    card.showAlert(
                                        card.viewContext.getString(R.string.request_failure),
                                        msg
                                    )
                                }

                                1001 -> {
                                    Logger.logDebug(TAG, "ERROR_STATE_REVERTED of handleArmDisarmFailure")
                                    // A message from the model is preferred; a null or empty one
                                    // falls back to the packaged string.
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        card.showMessage(
                                            card.viewContext.getString(R.string.msg_your_system_failed)
                                        )
                                    } else {
                                        card.showMessage(errorMsg)
                                    }
                                }

                                -4502 -> {
                                    Logger.logInfo(TAG, "CANCEL_COMMAND removed COMMAND_FAIL_LAUNCH_KEYPAD_RESULT_CODE")
                                    // The error is acknowledged on the presenter before
                                    // navigating; SessionManager then decides between the sensor
                                    // list and the keypad.
                                    presenter.acknowledgeError()
                                    if (SessionManager.shouldOpenSensorList()) {
                                        UIUtils.openSensorList(card.viewContext, true, "-1", 99)
                                    } else {
                                        UIUtils.openKeyPad(card.viewContext)
                                    }
                                }

                                else -> {
                                    LogMessages.logNumber(
                                        "CANCEL_COMMAND removed default of handlrmDisarmFailure", errorCode, TAG
                                    )
                                    // With no message there is nothing to show, so only the
                                    // loading indicator is hidden.
                                    if (errorMsg == null || errorMsg.isEmpty()) {
                                        card.hideLoading()
                                    } else {
                                        card.showMessage(errorMsg)
                                    }
                                }
                            }
                        }
                        if (!model.isCommunicationFailure) {
                            card.showDetails(model)
                        }
                    }
                }

                // Runs for every status, whichever branch was taken above; a pending voice command
                // is handled with the arm-away button id, 7 and false.
                if (SessionManager.isVoiceCommandPending(card.fragmentActivity)) {
                    presenter.handleVoiceCommand(R.id.arm_away_button, 7, false)
                }
                val filter = PreferenceHelper.getStringSet(
                    card.viewContext,
                    "key_enable_now_pref_set"
                )
                // The footer stays on unless the stored set holds the current location id as a
                // string; for example, with the set {"12"} and location 12, showFooter becomes
                // false. A null set leaves it true.
                var showFooter = true
                if (filter != null && filter.contains(SessionManager.getLocationId().toString())) {
                    showFooter = false
                }
                // hideProgress is called only for onboarding-eligible users whose location is not
                // in that set.
                if (AlarmTextHelper.isOnboardingEligible() && showFooter) {
                    card.hideProgress()
                }
                // Button visibility is left alone for polling commands and when the state matches
                // the unknown_state string, ignoring case; otherwise it follows model.syncing.
                if (!SessionManager.isPollingCommand(model.commandId)) {
                    if (!presenter.context.getString(R.string.unknown_state)
                            .equals(model.state, ignoreCase = true)
                    ) {
                        card.setButtonVisible(model.syncing)
                    }
                }

                // When the selected location's modeId is -1, its name is shown as the card title.
                if (LocationStatusManager.getInstance().getSelectedLocationStatus().modeId == -1) {
                    card.showTitle(LocationStatusManager.getInstance().getSelectedLocationStatus().name)
                }
                // This visibility follows the shared cache flag, not the isOnTest value passed to
                // showPanelInfo above.
                BaseFragment.setViewVisibility(
                    fragment.accountOnTestText,
                    if (CommonCache.getInstance().isAccountOnTest) {
                        VISIBLE
                    } else {
                        GONE
                    }
                )
            }

            2 -> {
                val scenesManager = target as ScenesManager
                val result = response as Result<AutomationDeviceResponse>?
                val scenesUpdated: Boolean
                // Success hands the devices to the manager and clears needsRefresh, and Error sets
                // it; anything else, including null or Loading, returns without touching
                // needsRefresh.
                if (result is Result.Success) {
                    scenesManager.handleAutomationDevices(result.data)
                    scenesUpdated = false
                } else if (result !is Result.Error) {
                    Logger.logDebug(
                        ScenesManager.TAG, "SonarQube issue - Neither result is success nor error"
                    )
                    return
                } else {
                    scenesUpdated = true
                }

                scenesManager.needsRefresh = scenesUpdated
            }

            else -> {
                val sceneRowViewModel = target as SceneRowViewModel
                val result = response as Result<SceneAction>?
                if (result !is Result.Success) {
                    return
                }

                // Only Success results whose sceneId equals processRowItems reach sceneResult;
                // null, non-Success and other scenes are dropped.
                if (result.data.sceneId != sceneRowViewModel.processRowItems) {
                    return
                }

                sceneRowViewModel.sceneResult.value = result
            }
        }
    }

}
