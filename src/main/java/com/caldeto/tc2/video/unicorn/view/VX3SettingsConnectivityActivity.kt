/*
 * Opens the setup flow for one camera. It looks the camera up by the device id in the intent,
 * resets the AppSettings singleton and seeds it with flow 1020 and the camera's firmware version.
 * It then builds a ScreenFlowAdapter from a main FlowNode, selects 1020, and shows the current
 * item's action when that item is a MenuLeaf.
 */
package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import androidx.appcompat.widget.FlowNode
import app.camera2.CamerasManager
import app.menu.MenuLeaf
import camera2.ScreenFlowAdapter
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import settings.AppSettings

class VX3SettingsConnectivityActivity : DIYBaseActivity() {
    var unicornCamera: UnicornCamera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0; a failed lookup or a non-UnicornCamera leaves unicornCamera
        // null.
        val unicornCameraDeviceId = intent.getIntExtra("key_unicorn_camera_device_id", 0)
        unicornCamera = CamerasManager.getCameraByDeviceId(unicornCameraDeviceId) as? UnicornCamera

        // The old instance is dropped before flowId and firmwareVersion are set below.
        if (AppSettings.instance != null) {
            AppSettings.instance = null
        }
        AppSettings.getInstance().flowId = 1020
        AppSettings.getInstance()
            .firmwareVersion = if (unicornCamera != null) unicornCamera!!.firmwareVersion else ""
        val mainMenu = FlowNode(4, null, "MainFlow")
        val flowAdapter = ScreenFlowAdapter(mainMenu, supportFragmentManager)
        flowManager = flowAdapter
        flowAdapter.onSelected(1020)
        val setup = getString(R.string.setup)
        setToolbarTitle(setup)
        // Read after onSelected(1020), so it reflects the selected flow; an item that is not a
        // MenuLeaf shows nothing.
        val currentItem = this.flowManager.currentItem()
        if (currentItem is MenuLeaf) {
            this.showFragment(currentItem.action)
        }
    }
}
