package app.wifi.setup

import android.view.View
import androidx.biometric.SoapValues
import app.analytics.AppHelper
import app.api2.SubscriptionManager
import app.home.callbacks.HomeDataManager
import app.request2.SettingsRequest
import wifilist.WifiListAdapter
import com.caldeto.tc2.core.utils.AppUtils
import com.northstar.connect.R

/**
 * obj is cast by type on every click: 0 needs CellularBluetoothFragment, 1 WifiListAdapter, and
 * any other type does nothing. A null or mismatched obj throws.
 */
class CellularAccessClickListener(val type: Int, val obj: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (obj as CellularBluetoothFragment).apply {
                // The progress dialog goes up before the request, and the fragment's failure and
                // timeout paths hide it.
                this.showProgressDialog(this.getString(R.string.turning_on_bluetooth))
                AppHelper.tagEventWithMap(activity, "Wifi Panel access type", SoapValues.attributesOf("access type", "Cellular", "Duration", AppUtils.secondsSince(startTime)))
                // The fragment is the listener, so its onResponseReceived, onApiFailure or
                // onException receives the result.
                SubscriptionManager.makeRequest(SettingsRequest(), HomeDataManager.getInstance(), this)
            }
            1 -> (obj as WifiListAdapter).apply {
                callback.onAddNetworkClicked()
            }
            // Other types were the date picker library's own cancel handler; the app never creates this listener with them.
            else -> Unit
        }
    }
}
