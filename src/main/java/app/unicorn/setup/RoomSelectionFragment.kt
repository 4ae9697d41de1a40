package app.unicorn.setup

import app.unicorn.settings.CameraNameSelectionFragment
import com.northstar.connect.R

class RoomSelectionFragment : CameraNameSelectionFragment() {
    /**
     * Returns a new list on every call, in this order.
     */
    override fun getDefaultCameraNames(): ArrayList<String> {
        return ArrayList<String>().apply {
            add(i6().getString(R.string.bedroom))
            add(i6().getString(R.string.living_room))
            add(i6().getString(R.string.kitchen))
            add(i6().getString(R.string.dining_room))
            add(i6().getString(R.string.hallway))
        }
    }

    override fun handleBack() {
        // Back always returns to Bluetooth pairing.
        navigateTo("PAIR_BLUETOOTH")
    }
}
