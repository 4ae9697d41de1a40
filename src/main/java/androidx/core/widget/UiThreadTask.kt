package androidx.core.widget

import app.wifi.setup.CellularBluetoothFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.home.view.HomeFragment

/**
 * Runnable shared by several screens: the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
class UiThreadTask(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            // A status change reported to the dashboard: its toolbar icons are brought up to
            // date (the report carries no more than that).
            10 -> (target as DashboardActivity).updateToolbarIcons()
            // "Go to security" on the home page: back to the top, where the security card is.
            13 -> (target as HomeFragment).scrollView?.smoothScrollTo(0, 0)
            // Bluetooth was enabled over cellular: the step is done and the flow moves on.
            18 -> (target as CellularBluetoothFragment).let { fragment ->
                fragment.hideProgressDialog()
                fragment.onNextClicked()
            }
        }
    }
}
