package com.caldeto.tc2.automation.common.view

import android.view.View
import com.caldeto.tc2.video.unicorn.view.FenixAdditionalControlsPortraitView

/**
 * Click listener of device controls, switched on [kind]; kind 23 is the
 * calendar button of the Fenix live-view controls.
 */
class ControlClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            23 -> (target as FenixAdditionalControlsPortraitView).onCalendarClicked()
        }
    }
}
