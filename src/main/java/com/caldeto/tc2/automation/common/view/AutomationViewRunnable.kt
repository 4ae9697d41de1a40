/*
 * Runnable posted for an AutomationDeviceBaseView: kind 0 refreshes it through updateView, and any
 * other kind runs the static switchClick on it.
 */
package com.caldeto.tc2.automation.common.view

class AutomationViewRunnable constructor(val view: AutomationDeviceBaseView, val kind: Int) : Runnable {
    companion object {
        private val DEFAULT_VALUE = 0
    }

    override fun run() {
        when (kind) {
            DEFAULT_VALUE -> view.updateView()
            else -> AutomationDeviceBaseView.switchClick(view)
        }
    }
}
