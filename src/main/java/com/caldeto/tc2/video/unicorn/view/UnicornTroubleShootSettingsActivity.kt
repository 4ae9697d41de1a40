/*
 * Starts a screen flow under the id from getFlowId and shows the first step's fragment when that
 * step is a MenuLeaf. Because onCreate is final, subclasses change the flow only by overriding
 * getFlowId.
 */
package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import androidx.appcompat.widget.FlowNode
import com.caldeto.tc2.diy.view.DIYBaseActivity
import camera2.ScreenFlowAdapter
import app.menu.MenuLeaf
import settings.AppSettings

open class UnicornTroubleShootSettingsActivity : DIYBaseActivity() {
    open fun getFlowId(): Int = 1021

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getFlowId is called twice, so an override must return the same value both times.
        AppSettings.getInstance().currentFlowId = getFlowId()
        val flowId = getFlowId()
        val flowConfig = FlowNode(4, null, "MainFlow")
        val screenFlowAdapter = ScreenFlowAdapter(flowConfig, supportFragmentManager)
        flowManager = screenFlowAdapter
        screenFlowAdapter.start(flowId)
        val step = flowManager.getCurrentStep()
        if (step is MenuLeaf) {
            showFragment(step.getFragment())
        }
    }
}
