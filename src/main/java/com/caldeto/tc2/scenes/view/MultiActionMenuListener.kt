/*
 * Handles a menu item tap by choosing one of three actions from the actionType given at
 * construction, and casts target to the type that action needs. Type 0 runs the widget's scene
 * through ScenesManager and hands the result to the widget. Type 1 saves the dealer contact once
 * the contacts-writing permission is held. Any other type shows a message dialog or opens
 * SettingsActivity from the camera tab. Every branch returns true, so the tap always counts as
 * handled.
 */
package com.caldeto.tc2.scenes.view

import android.content.Intent
import android.view.MenuItem
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.settings.view.DealerInfoFragment
import com.caldeto.tc2.settings.view.SettingsActivity
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.northstar.connect.R
import app.scene.command.ScenesManager
import userinfo.UserInfo

class MultiActionMenuListener(private val actionType: Int, val target: Any?) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (actionType) {
            0 -> {
                val view = target as SceneWidgetView
                view.handleSceneAction(ScenesManager.runScene(view.sceneRowItem!!.sceneId))
                true
            }
            1 -> {
                val fragment = target as DealerInfoFragment
                val permissions = arrayOf("android.permission.WRITE_CONTACTS")
                // When the permission is missing, this call only makes the request, with code 114.
                // The contact is not saved in this call.
                if (!PermissionUtils.hasPermissions(fragment.activity, permissions)) {
                    PermissionUtils.requestPermissions(fragment, permissions, 114)
                } else {
                    fragment.saveDealerContact()
                }
                true
            }
            else -> {
                val fragment = target as CameraTabFragment
                // A userType of 2002 gets only the message dialog, and every other user type is
                // sent on to the settings screen.
                if (UserInfo.userType == 2002) {
                    fragment.showMessageDialog(
                        fragment.getString(R.string.msg_this_feature_is),
                        fragment.getString(R.string.ok)
                    )
                } else {
                    val intent = Intent(fragment.context, SettingsActivity::class.java)
                    intent.putExtra("from_camera_notification_settings", true)
                    fragment.startActivity(intent)
                }
                true
            }
        }
    }

}
