/*
 * A camera naming step that offers five preset location names from string resources. Its back
 * action goes to the PAIR_BLUETOOTH step.
 */
package app.unicorn.settings

import com.northstar.connect.R

class LocationListFragment : CameraNameSelectionFragment() {
    override fun getDefaultCameraNames(): ArrayList<String> = ArrayList<String>().apply {
        add(resources.getString(R.string.front_yard))
        add(resources.getString(R.string.back_yard))
        add(resources.getString(R.string.garage))
        add(resources.getString(R.string.right_side))
        add(resources.getString(R.string.left_side))
    }
    override  fun handleBack() {
        goToStep("PAIR_BLUETOOTH")
    }


}
