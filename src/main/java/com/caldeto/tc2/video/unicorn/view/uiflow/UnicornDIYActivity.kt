/*
 * Opens the setup flow screen. It titles the toolbar, replaces the inherited flow logic with a
 * ScreenFlowAdapter rooted at a new MainFlow state on this activity's fragment manager, registers
 * steps 3, 4 and 5, and shows the fragment of the adapter's initial step.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.os.Bundle
import app.menu.MenuLeaf
import androidx.appcompat.widget.FlowNode as DiyFlowState
import camera2.ScreenFlowAdapter
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R

class UnicornDIYActivity : DIYBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(resources.getString(R.string.setup))
        val mainFlowState = DiyFlowState(null, "MainFlow")
        // The steps are added after this assignment, so they go to the new adapter, not to any
        // flow logic the base activity held before.
        mCurrentDiyFlowLogic = ScreenFlowAdapter(mainFlowState, supportFragmentManager)
        mCurrentDiyFlowLogic.addFlowStep(3)
        mCurrentDiyFlowLogic.addFlowStep(4)
        mCurrentDiyFlowLogic.addFlowStep(5)
        val initialLogicStep = mCurrentDiyFlowLogic.initialStep()
        // Only a MenuLeaf can create a fragment. Any other initial step leaves the screen
        // without one.
        if (initialLogicStep is MenuLeaf) {
            showFragment(initialLogicStep.createFragment())
        }
    }
}
