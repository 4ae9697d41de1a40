/*
 * Callback that restarts waiting for device registration. It shows the set-up loader, marks
 * stateHolder as retrying data sync, resets its poll count and increments its retry count, then
 * schedules registrationTimeout on stateHolder's handler 30 seconds later.
 */
package app.unicorn.setup

import com.northstar.connect.R
import logging.Logger2

class RetryRegistrationAction(private val owner: ConnectivityStatusFragment) : () -> Unit {
    override fun invoke() {
        owner.showLoader("${owner.getString(R.string.msg_setting_up_camera)}\n${owner.getString(R.string.msg_this_may_take_up_to_3)}")
        val stateHolder = owner.stateHolder
        // Restart the data sync and wait again for the registration signal
        Logger2.info("d", "due to some reson device datasync got failed so re initiaing once againn")
        stateHolder.isDataSyncRetry = true
        // The poll count starts over on each retry, while retryCount keeps growing across retries.
        stateHolder.pollCount = 0
        stateHolder.retryCount++
        Logger2.info("d", "Waiting for REGISTRATIONSUCCESS Signal-R")
        stateHolder.handler.postDelayed(stateHolder.registrationTimeout, 30000L)
    }
}
