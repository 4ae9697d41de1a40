/*
 * Shows a connect-power screen whose image, texts, labels and the value 11 are all passed to
 * PostEnrollmentSetupFragment. The primary action finishes the activity when isFromFlutter is
 * true, and otherwise moves on to BEGIN_INDOORS.
 */
package app.unicorn.setup

import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R

class ConnectPowerFragment : PostEnrollmentSetupFragment(
        R.drawable.ic_connect_power,
        R.string.connect_power,
        R.string.msg_connect_device_to,
        R.string.next,
        R.string.empty,
        11
){
    override fun onPrimaryAction() {

        if ((activity as? CameraEnrollmentActivity)?.isFromFlutter == true)
            activity?.finish()
        else
            navigateTo("BEGIN_INDOORS")
    }
}
