/*
 * Routes a switch's checked change by mode, casting switchData and parent to types that depend on
 * that mode. Mode 0 sets a widget row's isActive and tells the WidgetAdapter's listener, 1 passes
 * the event type to the notification adapter's listener, and any other mode sets a zone's enabled
 * flag and tells the WidgetPresenter's listener.
 */
package app.widget

import android.widget.CompoundButton
import app.home.response.WidgetHolder
import app.devicelist.WidgetPresenter
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.caldeto.tc2.video.garmetra.enrollment.view.SetupNotificationFragment
import event.EventType

class SwitchCheckedListener(
    val mode: Int,
    private val switchData: Any,
    val parent: Any
) :
    CompoundButton.OnCheckedChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Arguments of the wrong type for the mode throw ClassCastException at these
                // casts.
                switchData as WidgetAdapterItem<WidgetHolder>
                parent as WidgetAdapter

                switchData.model.item.isActive = isChecked
                val type = switchData.model.item.type
                parent.listener?.onToggle(type, isChecked)
            }
            1 -> {
                switchData as SetupNotificationFragment.NotificationAdapter

                val incomingEventType = parent as EventType

                switchData.listener.onItemChecked(incomingEventType, isChecked)
            }
            else -> {
                switchData as ZoneInfo
                parent as WidgetPresenter
                switchData.enabled = isChecked
                parent.listener?.onZoneChecked(switchData)
            }
        }
    }

}
