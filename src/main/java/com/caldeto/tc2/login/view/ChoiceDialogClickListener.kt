/*
 * Handles a choice dialog click, and the constructor's type decides what data must be. Type 0
 * reads data as an array and stores the picked entry as the session environment. Any other type
 * reads data as a SceneTriggerTypeFragment, clears the scene's trigger-dependent parts and sets
 * its order from the chosen trigger type. It then notifies the fragment's call listener.
 */
package com.caldeto.tc2.login.view

import android.content.DialogInterface
import com.caldeto.tc2.scenes.view.SceneTriggerTypeFragment
import session.SessionManager

public class ChoiceDialogClickListener(
    private val type: Int,
    private val data: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                // i is the tapped index. For type 0, data must be an array whose entries are
                // Strings, or a cast throws.
                val array = data as Array<*>
                val `object` = array[i] as String
                SessionManager.environment = `object`
                dialogInterface.dismiss()
            }

            else -> {
                val sceneTriggerTypeFragment = data as SceneTriggerTypeFragment
                sceneTriggerTypeFragment.dialogShowing = false
                var scene = sceneTriggerTypeFragment.scene
                // The fragment must already hold a scene, or the !! throws before anything is
                // cleared.
                scene!!.schedule = null
                scene.trigger = null
                scene.deviceSelectionItems = null
                scene.switches = null
                scene.cameraSubActions = null
                scene.securitySubActions = null
                scene.locks = null
                scene.thermostats = null
                // The index comes from the fragment's selectedPosition, not from the tapped i, so
                // i is unused in this branch.
                scene.order = sceneTriggerTypeFragment.triggerTypes!![
                    sceneTriggerTypeFragment.selectedPosition
                ].triggerType
                // The listener is read again before each call, and onDisconnected always runs
                // before onConnected.
                var onCallListener = sceneTriggerTypeFragment.onCallListener
                if (null != onCallListener) {
                    onCallListener.onDisconnected()
                }
                onCallListener = sceneTriggerTypeFragment.onCallListener
                if (null != onCallListener) {
                    onCallListener.onConnected()
                }
            }
        }
    }
}
