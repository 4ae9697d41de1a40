/*
 * Final setup-success step. Next returns RESULT_OK and ends the flow. Back returns to the lock
 * list when locks are known, otherwise to the partition list.
 */
package com.caldeto.tc2.ellefen.view

import android.app.Activity
import app.automation.AutomationDeviceManager
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import setup.BaseEnrollmentStep

class PelvovikSetupSuccessFragment : BaseEnrollmentStep(
    R.drawable.ic_pelvovik_logo_vector,
    R.string.setup_successful,
    R.string.empty,
    R.string.done,
    R.string.empty,
    1026,
    linkTextResId = R.string.empty
) {

    override fun onBackButtonClicked() {
        val nextStep =
            if (AutomationDeviceManager.lockInfos.isNotEmpty()) "LOCK_LIST"
            else "PARTITION_LIST"
        navigate(nextStep)
    }

    override fun onNextClicked() {
        (activity as DIYBaseActivity).apply {
            // The result is set before finishFlow so the caller receives OK.
            this.setResult(Activity.RESULT_OK)
            this.finishFlow()
        }
    }
}
