/*
 * Partition list step for the Gen5 flow. Next refreshes the base list's view model. After a save
 * succeeds, it fetches locks off the main thread, then routes to the lock list or to setup success
 * depending on whether any locks are known.
 */
package com.caldeto.tc2.ellefen.view

import androidx.lifecycle.lifecycleScope
import app.automation.AutomationDeviceManager
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import pelvovik.gen5.PelvovikGen5Repository
import app.unicorn.settings.PartitionsFragment
import pelvovik.PelvovikLockResponse

/**
 * Partition list/ Lock list screen unique to the PelvovikGen5 flow.
 */
class PelvovikPartitionListFragment : PartitionsFragment() {

    /**
     * Falls back to 0 when the repository holds no camera id.
     */
    override val cameraId = PelvovikGen5Repository.cameraId ?: ZERO_CODE.toLong()

    override fun onNextClicked() {
        viewModel?.refresh()
    }

    override fun handleSaveSuccess() {
        lifecycleScope.launch {
            Logger2.debug("g", "handleSaveSuccess")
            val response = withContext(Dispatchers.IO) {
                AutomationDeviceManager.fetchLocks()
            }
            // Only a successful fetch is logged. The route below reads
            // AutomationDeviceManager.lockInfos regardless of how the fetch turned out.
            if (response is Result.Success) {
                val lockListResponse = response.data as PelvovikLockResponse
                if(lockListResponse.lockInfo != null && lockListResponse.lockInfo.isNotEmpty()){
                    Logger2.debug("g", "fetch locks for Gen5 is success")
                }
            }
            closeProgressDialog()

            val hasLocks = AutomationDeviceManager.lockInfos.isNotEmpty()
            val nextStep =
                if (hasLocks) "LOCK_LIST"
                else "SETUP_SUCCESS"
            navigate(nextStep)
        }
    }

    /**
     * Back does nothing on this step.
     */
    override fun onBackButtonClicked() {

    }

    companion object {
        const val ZERO_CODE = 0
    }
}
