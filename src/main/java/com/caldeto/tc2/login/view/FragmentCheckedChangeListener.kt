/*
 * Routes a switch toggle to one of several fragments, choosing the branch by caseId and casting
 * the held fragment to the type that branch expects. Each branch writes the checked state into
 * fields of that fragment, and one branch also calls into it. The notification branch may ask for
 * a permission first, and it sends a subscription request only once the permission state allows
 * it. The caller must pair each caseId with the matching fragment type.
 */
package com.caldeto.tc2.login.view

import android.Manifest
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.api2.SubscriptionManager
import app.config2.ApiRequestDispatcher
import app.unicorn.setup.SnoozeFragment
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.settings.view.NotificationFragment
import com.caldeto.tc2.video.garmetra.settings.view.GarmeTraPartitionListFragment
import requests.IdRequestModel

/**
 * A mismatched caseId and fragment throws ClassCastException on the first toggle, and any caseId
 * outside 0–3 falls to the SnoozeFragment branch.
 */
class FragmentCheckedChangeListener(
    val fragment: BaseFragment,
    val caseId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (caseId) {
            0 -> {
                val walkThroughFragment = this.fragment as NewUserWalkThroughFragment
                // The cast fails unless the toggled button is a SwitchCompat, and both fields are
                // set before refreshContent() runs.
                walkThroughFragment.currentSwitch = buttonView as SwitchCompat
                walkThroughFragment.trackingType = if (isChecked) 1 else 0
                walkThroughFragment.refreshContent()
            }

            1 -> {
                val whatsNewFragment = this.fragment as WhatsNewFragment
                whatsNewFragment.consentStatus = if (isChecked) 1 else 0
            }

            2 -> {
                val NF = this.fragment as NotificationFragment
                // The permission check runs only when switching on, with an attached activity, on
                // Android 13 or later, and in every other case control goes straight to the
                // request.
                if (isChecked && NF.activity != null && AppUtils.isAndroid13OrLater()) {
                    val hugePermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    val state = PermissionUtils.getNotificationPermissionState(
                        NF.requireActivity(),
                        hugePermissions
                    )
                    // States 2, 3 and any other non-zero value each return without sending a
                    // request, so only state 0 falls through to the subscription call.
                    if (state == 2) {
                        // 116 is the request code of the notification permission request
                        PermissionUtils.requestPermissions(NF, hugePermissions, 116)
                        return
                    } else if (state == 3) {
                        NF.showPermissionDialog()
                        return
                    } else if (state != 0) {
                        return
                    }
                }

                // When this check is true the toggle sends nothing, and the switch changes only on
                // screen.
                if (AppUtils.isLegacyPanel2002()) {
                    return
                } else {
                    // Checked sends 2 and unchecked sends 3, with NF handed to the manager as the
                    // third argument.
                    val requestModel = IdRequestModel(
                        if (isChecked) 2 else 3
                    )
                    SubscriptionManager.makeRequest(
                        requestModel,
                        ApiRequestDispatcher.getInstance(),
                        NF
                    )
                }
            }

            3 -> {
                val EMPF = this.fragment as GarmeTraPartitionListFragment
                EMPF.selectedPartition = if (isChecked) 0 else -1
                // The !! throws NullPointerException if the save button view has not been set yet.
                EMPF.saveButtonView!!.isEnabled = true
            }

            else -> {
                val ZSF = this.fragment as SnoozeFragment
                ZSF.snoozeAllPending = isChecked
            }
        }
    }
}
