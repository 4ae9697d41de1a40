/*
 * Watches camera updates during a firmware update. When the firmware state is Upgradable or
 * UpgradeFailed, it reports the outcome to the fragment's listener, finishes the activity and
 * shows a long toast. Any other state is ignored, including a null anywhere along the path.
 */
package app.unicorn.settings

import android.widget.Toast
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R

class FirmwareUpdateResultHandler(val fragment: FirmwareUpdateFragment) : Function1<ICamera,Unit> {
    override fun invoke(camera: ICamera) {
        when (camera.camera?.device?.configuration?.firmware?.state) {
            FirmwareUpgradeState.Upgradable -> {
                fragment.listener?.onDeviceName("successful")
                // The activity is finished before the toast is made. The toast uses
                // requireActivity, which throws if the fragment is no longer attached by then.
                fragment.activity?.finish()
                Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.msg_successfully_updated_firmware),
                        Toast.LENGTH_LONG
                ).show()
            }
            FirmwareUpgradeState.UpgradeFailed -> {
                fragment.listener?.onDeviceName("Failed")
                fragment.activity?.finish()
                Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.msg_firmware_update_failed),
                        Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }
}
