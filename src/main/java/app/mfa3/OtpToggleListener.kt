/*
 * Handles a switch change for one of three screens, chosen by originKey: 0 for the MFA setup
 * screen, 1 for diagnostics, and any other value for the privacy mode screen. The fragment passed
 * in must be the type its key expects, or the cast throws when the switch changes. Depending on
 * the branch, the change starts a request, asks for confirmation in a dialog, or stores the new
 * state on the fragment and has it act on that state.
 */
package app.mfa3

import android.view.View
import android.widget.CompoundButton
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.settings.view.DiagnosticsFragment
import com.caldeto.tc2.mfa.view.DisableOtpsConfirmationListener
import com.northstar.connect.R
import app.session.CommonCache
import analytics.UpdateDataConsentFlagsStatus
import analytics.UpdateLocalyticsEnabledStatusRequest
import app.api2.SubscriptionManager
import auth.RequestDispatcher
import app.unicorn.setup.PrivacyModeFragment2
import app.mfa.MfaRepository
import app.otp.AccountRequest
import logging.Logger2

// originKey selects which screen's toggle this listener serves.
class OtpToggleListener(
    private val fragment: BaseFragment,
    private val originKey: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when(originKey) {
            0 -> {
                val setupMfaFragment = fragment as SetupMfaFragment
                // Turning MFA on shows the progress bar and requests the account's email list.
                // Turning it off only opens a confirmation dialog, whose listener receives the
                // fragment.
                if (isChecked) {
                    BaseFragment.setViewVisibility(setupMfaFragment.progressBar, View.VISIBLE)
                    MfaRepository.getEmailList(AccountRequest())
                } else {
                    val stringFromServer1 = setupMfaFragment.activity?.getString(R.string.msg_disable_one_time)
                    val v_translation_item = setupMfaFragment.activity?.getString(R.string.msg_this_will_disable)
                    val string2 = setupMfaFragment.activity?.getString(R.string.cancel)
                    val string3 = setupMfaFragment.activity?.getString(R.string.continue_small)
                    val disableOtpsListener = DisableOtpsConfirmationListener(setupMfaFragment)
                    val confirmationAlertDialog = ConfirmationDialogFragment()
                    confirmationAlertDialog.setContent(
                        stringFromServer1, v_translation_item, string2, string3,
                        disableOtpsListener
                    )
                    // The strings above are null when the fragment has no activity, and in that
                    // case the dialog is not shown.
                    if (setupMfaFragment.activity != null) {
                        confirmationAlertDialog.show(setupMfaFragment.activity!!.supportFragmentManager, "confirmation_dialog")
                    }
                }
            }
            1 -> {
                val diagnosticsFragment = fragment as DiagnosticsFragment
                // On the legacy panel the change is refused: the feature-unavailable dialog is
                // shown, the toggles are refreshed, and no request is sent.
                if (AppUtils.isLegacyPanel2002()) {
                    diagnosticsFragment.showFeatureUnavailableDialog()
                    diagnosticsFragment.refreshToggles()
                } else {
                    // The new status is stored on the fragment as 1 or 0 before the request; the
                    // fragment is also passed below as the request's callback.
                    diagnosticsFragment.pendingLocalyticsStatus = if (isChecked) 1 else 0
                    val userInfo = CommonCache.getInstance().userInfo
                    // With no cached user info nothing is sent, although the pending status stays
                    // set.
                    if (userInfo != null) {
                        val userId = userInfo.userID
                        val crashLogsEnabled = userInfo.appStoreCrashLogsEnabledStatus
                        val marketingEnabled = userInfo.marketingOptionEnabledStatus
                        // Only the analytics flag comes from the switch. The crash log and
                        // marketing flags are copied unchanged from the cached user info.
                        val localyticsData = UpdateDataConsentFlagsStatus(diagnosticsFragment.pendingLocalyticsStatus, crashLogsEnabled, marketingEnabled, userId)
                        localyticsData.pendingId = userInfo.isMarketingDefaultValue
                        val localyticsRequest = UpdateLocalyticsEnabledStatusRequest(localyticsData, userId)
                        SubscriptionManager.INSTANCE.makeRequest(localyticsRequest, RequestDispatcher.getInstance(), diagnosticsFragment)
                    }
                }
            }
            else -> {
                val privacyModeFragment = fragment as PrivacyModeFragment2
                Logger2.log("x", "privacyStatus toggle change : $isChecked")
                // The state is stored first, so togglePrivacyMode runs with the new value already
                // set.
                privacyModeFragment.privacyToggleState = isChecked
                privacyModeFragment.togglePrivacyMode()
            }
        }
    }

}
