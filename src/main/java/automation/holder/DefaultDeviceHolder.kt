package automation.holder

import android.view.View

/**
 * ViewHolder for Default [AutomationDeviceBaseView]
 */
class DefaultDeviceHolder(itemView: View) : AutomationDeviceHolder(itemView) {

}
