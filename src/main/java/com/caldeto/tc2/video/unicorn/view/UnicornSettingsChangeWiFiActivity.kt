/*
 * Opens the Wi-Fi change flow for one camera. The camera is looked up by the device id in the
 * intent. Its description picks the toolbar title and the starting setting id. That id is stored
 * in AppSettings and handed to startFlow. The flow's current item is then shown when it is a leaf.
 */
package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import settings.AppSettings
import app.camera2.CamerasManager
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import app.menu.MenuLeaf
import camera2.ScreenFlowAdapter

class UnicornSettingsChangeWiFiActivity : CameraEnrollmentActivity() {

    var camera: UnicornCamera? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraDeviceId = intent.getIntExtra("key_unicorn_camera_device_id", 0)
        // A missing extra gives device id 0. The safe cast leaves camera null when the found
        // camera is not a UnicornCamera.
        camera = CamerasManager.getCameraByDeviceId(cameraDeviceId) as? UnicornCamera

        if (AppSettings.pendingSetting != null) {
            AppSettings.pendingSetting = null
        }

        val launchSetting: Int
        // When camera is null, the description comparisons are false, so the else branch applies
        // and 1016 is used.
        if (camera?.description == "home.dv.outdoor") {
            setToolbarTitle(getString(R.string.title_change_wifi))
            launchSetting = 1017
        } else if (camera?.description == "home.dv.indoor") {
            setToolbarTitle(getString(R.string.change_wifi))
            launchSetting = 1025
        } else {
            setToolbarTitle(getString(R.string.change_wifi))
            launchSetting = 1016
        }
        // This is stored before startFlow, so code that reads selectedSettingId during the flow
        // sees the same id.
        AppSettings.getInstance().selectedSettingId = launchSetting

        // start the flow manager
        startFlow(launchSetting)

        // get the initial menu item
        val menuItem = flowManager.currentItem()

        // display the fragment
        if (menuItem is MenuLeaf) {
            showFragment(menuItem.fragment)
        }
    }

    /**
     * This replaces flowManager with a new adapter rooted at a "MainFlow" node and selects the
     * leaf. It must run before flowManager.currentItem() is read in onCreate.
     */
    fun startFlow(startingLeafId: Int) {
        val mainFlow = androidx.appcompat.widget.FlowNode(4, null, "MainFlow")
        val adapter = ScreenFlowAdapter(mainFlow, supportFragmentManager)
        flowManager = adapter
        adapter.onSelected(startingLeafId)
    }

}
