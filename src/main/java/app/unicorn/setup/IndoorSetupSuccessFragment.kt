/*
 * Indoor setup success screen, built from the resources and the value 4 passed to
 * PostEnrollmentSetupFragment. The primary action opens the CAMERA_LIGHT screen.
 */
package app.unicorn.setup

import com.northstar.connect.R

class IndoorSetupSuccessFragment : PostEnrollmentSetupFragment(
    R.drawable.ic_illustration_unicorn_indoor,
    R.string.setup_successful,
    R.string.empty,
    R.string.done,
    R.string.add_another_camera,
    4,
    R.string.view_camera_settings
){
    override fun onPrimaryAction() {
        navigateTo("CAMERA_LIGHT")
    }
}
