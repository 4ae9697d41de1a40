/*
 * Hosts the installer add-devices flow. It sets the toolbar title, tags the Welcome screen and
 * builds a flow manager rooted at a node named MainFlow. It then resumes a saved flow by name, or
 * shows the fragment of the current menu leaf.
 */
package com.caldeto.tc2.ftui.installer.view

import app.analytics.AppHelper
import android.os.Bundle
import androidx.appcompat.widget.FlowNode
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import app.device.list.DeviceTabsAdapter
import logging.Logger2
import app.menu.MenuLeaf

class FtuiInstallerActivity : DIYBaseActivity() {
    private val logTag3 = "FtuiInstallerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarTitle = getString(R.string.add_devices)

        setToolbarTitle(toolbarTitle)

        Logger2.debug(logTag3, "Tagging welcome screen")

        AppHelper.tagScreen(
            this,
            "Welcome"
        )

        // Assigned before either branch below, because currentMenuItem reads it.
        flowManager =
            DeviceTabsAdapter(
                FlowNode(4, null, "MainFlow"),
                supportFragmentManager
            )

        // Only a non-empty saved flow name is resumed, and the return skips the default fragment;
        // a null or empty name falls through.
        if (savedInstanceState != null &&
            savedInstanceState.getString("DiyActivity.CurrentFlow") != null
        ) {
            if (savedInstanceState.getString("DiyActivity.CurrentFlow")!!.isNotEmpty()) {
                startFlowNamed(
                    null,
                    savedInstanceState.getString("DiyActivity.CurrentFlow")
                )
                return
            }
        }
        val menuItem = flowManager.currentMenuItem()
        // If the current item is not a MenuLeaf, no fragment is shown here.
        if (menuItem is MenuLeaf) {
            showFragment(menuItem.action)
        }
    }
}
