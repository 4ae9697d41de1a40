/*
 * Handles a camera being picked by list position: it logs the position, stores that discovered
 * camera as the setup screen's selected device and shows the DIY toolbar.
 */
package app.unicorn.settings

import logging.Logger2
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup

class CameraSelectionHandler(val setup: UnicornCameraSetup) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val pos = p1
        Logger2.log(
            "UnicornCameraSetup",
            "On Camera Selected Position " + pos
        )
        // The cast allows null, so a null entry clears the selection rather than failing.
        setup.selectedBleDevice = setup.discoveredCameras.get(pos) as BleDevice?
        setup.setDiyToolbarVisible(true)
    }
}
