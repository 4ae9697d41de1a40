package app.wifi.setup

import android.view.View
import androidx.biometric.SoapValues
import androidx.fragment.app.Fragment
import app.analytics.AppHelper
import app.wifi.WifiListFragment
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity

/**
 * The fragment must match type: 0 needs CellularBluetoothFragment, 1 WifiListFragment, and any
 * other value TimePickerDialog. A mismatch throws ClassCastException on click.
 */
class DialogClickListener(val type: Int, val fragment: Fragment) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Manual access moves the flow on, then logs the seconds elapsed since startTime.
            0 -> (fragment as CellularBluetoothFragment).apply { (activity as DIYBaseActivity).startFlowNext(null)
                AppHelper.tagEventWithMap(activity, "Wifi Panel access type", SoapValues.attributesOf("access type", "Manual", "Duration", AppUtils.secondsSince(startTime)))
            }
            1 -> (fragment as WifiListFragment).apply { showPanel("WIFI_HELP") }
            // Type 2 was the date picker library's own OK handler; the app never creates this listener with it.
            else -> (fragment as com.wdullaer.materialdatetimepicker.time.TimePickerDialog).apply {
                tryVibrate()
                if (dialog != null) dialog!!.cancel()
            }
        }
    }
}
