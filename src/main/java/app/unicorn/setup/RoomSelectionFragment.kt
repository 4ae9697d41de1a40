/*
 * Camera name selection used in setup, offering five room names as default suggestions in a fixed
 * order; back returns to PAIR_BLUETOOTH.
 */
package app.unicorn.setup

import app.unicorn.settings.CameraNameSelectionFragment
import com.northstar.connect.R

class RoomSelectionFragment : CameraNameSelectionFragment() {
    override fun getDefaultCameraNames(): ArrayList<String> {
        // Builds a new list on each call from string resources, so it needs the fragment to be
        // attached.
        return ArrayList<String>().apply {
            add(resources.getString(R.string.bedroom))
            add(resources.getString(R.string.living_room))
            add(resources.getString(R.string.kitchen))
            add(resources.getString(R.string.dining_room))
            add(resources.getString(R.string.hallway))
        }
    }

    override fun handleBack() {
        navigateTo("PAIR_BLUETOOTH")
    }
}
