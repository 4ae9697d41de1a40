/*
 * Refreshes an automation device view when AutomationManager reports an error or an update for the
 * device that view shows; device responses and removals are ignored. register adds the presenter
 * to the shared AutomationManager.listeners collection and unregister takes it out, so the two
 * calls have to be paired for callbacks to stop once the view is gone.
 */
package app.automation.ui

import app.api.error.ApiFailedException
import app.automation.AutomationManager
import app.automation.listener.AutomationListener
import presenter.BasePresenter
import app.view3.MvpView
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.view.AutomationDeviceBaseView
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import java.util.StringTokenizer
import androidx.core.view.isVisible

class AutomationDevicePresenter(private val automationDeviceBaseView: AutomationDeviceBaseView) : BasePresenter(),
    AutomationListener {
    override fun getView(): MvpView =
        automationDeviceBaseView

    override fun onDeviceResponse(automationDeviceResponse: AutomationDeviceResponse?) {}

    override fun onDeviceError(sucessCode: Int, error: ApiFailedException?) {
        var deviceId: Long? = null
        val errorCode = error?.resultData
        // The device id is read from the text before the first colon of resultData, so
        // "42:timeout" gives 42 and "17" (no colon) leaves deviceId null.
        if (error != null && errorCode != null && errorCode.contains(":")) {
            val tokenizer = StringTokenizer(errorCode, ":")
            val index = tokenizer.nextToken()
            // The trim drops surrounding spaces and control characters, so " 42 " also parses to
            // 42.
            deviceId = index.trim { it <= ' ' }.toLong()
        }
        // Only a view that is currently visible and showing the reporting device is redrawn.
        if (automationDeviceBaseView.isVisible && deviceId == automationDeviceBaseView.automationDevice?.mAutomationDeviceID)
            automationDeviceBaseView.updateView()
    }

    override fun onDeviceUpdated(automationDevice: AutomationDevice?) {
        // The same visibility and id match as onDeviceError decides whether the view redraws.
        if (automationDeviceBaseView.isVisible && automationDeviceBaseView.automationDevice?.mAutomationDeviceID == automationDevice!!.mAutomationDeviceID)
            automationDeviceBaseView.updateView()
    }

    override fun onDeviceRemoved(errorCode: Int) {}

    override fun register() {
        AutomationManager.listeners.add(this)
    }

    override fun unregister() {
        // The contains check means calling unregister twice, or without register, changes nothing.
        if (AutomationManager.listeners.contains(this)) {
            AutomationManager.listeners.remove(this)
        }
    }
}
