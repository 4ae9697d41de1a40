/*
 * Reuses RemoveWallPlateScreen, supplying its image and message resource ids at construction.
 */
package app.unicorn.setup

import com.northstar.connect.R

class RemoveWallPlateHelpFragment : RemoveWallPlateScreen() {
    init {
        imageResId = R.drawable.ic_vx5_remove_wall_plate
        messageResId = R.string.msg_insert_a_screwdriver
    }
}
