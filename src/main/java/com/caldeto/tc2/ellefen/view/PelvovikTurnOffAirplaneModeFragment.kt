package com.caldeto.tc2.ellefen.view

import androidx.lifecycle.lifecycleScope
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import kotlinx.coroutines.launch
import api.request.DeviceConfigurationRequest
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelvovik.gen5.PelvovikGen5Repository
import setup.BaseEnrollmentStep

/**
 * "turn_off_airplane_mode" of the gen5 doorbell set-up (settings state 102), where the Wi-Fi step
 * goes once the doorbell took its network: the phone is back on its own network, and Next
 * registers the new doorbell with the server (PelvovikGen5Repository.registerNewDevice), keeps its
 * id for the partition step (PelvovikPartitionListFragment reads it), loads its configuration into
 * CamerasManager (the partition save sends its device id) and goes on to that step.
 */
class PelvovikTurnOffAirplaneModeFragment : BaseEnrollmentStep(
    R.drawable.ic_pelvovik_logo_vector,
    R.string.turn_off_airplane_mode,
    R.string.empty,
    R.string.next,
    R.string.empty,
    102
) {

    // Next is the activity's: the Wi-Fi step, whose provisioning reply can come (and open this step) before its
    // view is done, then styles it disabled; shown, this step sets it again.
    override fun onShown() = updateNextButton()

    override fun onNextClicked() {
        showProgressDialog(getString(R.string.msg_finalizing_registration_this))
        lifecycleScope.launch {
            val deviceId = PelvovikGen5Repository.registerNewDevice(emptyMap())
            closeProgressDialog()
            if (deviceId == null) {
                // As a failed provisioning does: the set-up ends.
                (requireActivity() as DIYBaseActivity).finishFlow()
                return@launch
            }
            PelvovikGen5Repository.cameraId = deviceId.toLong()
            // The partition step saves for the configuration CamerasManager holds: the new doorbell's.
            CamerasManager.unicornConfiguration = (withContext(Dispatchers.IO) { CamerasManager.fetchDeviceConfig(DeviceConfigurationRequest(deviceId.toLong())) } as? Result.Success)?.data
            navigate("PARTITION_LIST")
        }
    }
}
