package com.caldeto.tc2.geofence.view

import android.content.DialogInterface
import com.caldeto.tc2.scenes.view.SceneTriggerTypeFragment

/**
 * Dialog buttons of the geofence map and the scene trigger step. Kind 0 (geofence map, location
 * permission denied): closes the dialog. Kind 1 (scene trigger change, cancel): closes the dialog
 * and keeps the current trigger.
 */
class GeofenceDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> (target as SceneTriggerTypeFragment).dialogShowing = false
            else -> Unit
        }
        dialog.dismiss()
    }
}
