/*
 * Handler.Callback that turns background messages into UI on one of three fragments, chosen by
 * mode. Mode 0 treats what 2 as a finished QR scan, mode 1 maps Wi-Fi add results 111 to 114 to
 * analytics, navigation or an alert, and any other mode maps Wi-Fi list results 111 and 112 to an
 * alert. The target is cast to the fragment type its mode expects, so a mismatched pair throws
 * ClassCastException on the first message. Every branch returns true, so each message is reported
 * as handled, including codes that are ignored.
 */
package app.unicorn.settings

import app.analytics.AppHelper
import android.os.Handler
import android.os.Message
import base.BaseFragment2
import com.caldeto.tc2.core.utils.AppUtils
import com.northstar.connect.R
import logging.Logger2
import app.wifi.WifiAddFragment
import app.wifi.WifiListFragment

class MessageHandler(private val target: BaseFragment2,
                     private val mode: Int
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // These defaults are used unchanged by the 114 branch in mode 1 and the 112 branch in the
        // list mode, so both show the Bluetooth disconnect alert.
        var description = R.string.bluetooth_conn_error
        var tag = "BleDisconnectedAlertTag"
        when (mode) {
            0 -> {
                val targetFragment = (target as UnicornQrCodeFragment)
                // Only what 2 is acted on; any other code does nothing but still returns true.
                when (msg.what) {
                    2 -> {
                        targetFragment.scanTimer?.cancel()
                        Logger2.log(targetFragment.logTag,"QR code scanning successful!")
                        targetFragment.showMessage(
                          targetFragment.resources.getString(R.string.msg_qr_code_scanning_successful))
                        targetFragment.proceedAfterScan()
                    }

                }
                return true
            }
            1 -> {
                val targetFragment = (target as WifiAddFragment)
                // Results that arrive while the Wi-Fi add screen is not visible are dropped
                // without dismissing or showing anything.
                if (!targetFragment.getIsVisible()) {
                    return true
                }
                // Dismissed before the switch, so every code that gets past the visibility check
                // clears the progress dialog, including the ignored ones.
                targetFragment.dismissProgressDialog()
                var dialogDescription: String
                when (msg.what) {
                    111 -> {
                        targetFragment.dismissProgressDialog()
                        // Success records the seconds since pageViewTime, saves state and moves to
                        // the success step without showing any dialog.
                        AppHelper.tagEventWithMap(
                          targetFragment.requireContext(),
                          "Wifi Connection Success",
                          androidx.biometric.SoapValues.attributesOf(
                            "Wifi Type Selection",
                            "Add Network",
                            "Duration",
                            AppUtils.secondsSince(targetFragment.pageViewTime))
                        )
                        targetFragment.saveState()
                        targetFragment.navigateToStep("PANEL_SETUP_WIFI_SUCCESS")
                        return true
                    }
                      // Incorrect password goes on to the shared single-button alert below, with
                      // the Wi-Fi failure tag and text.
                      112 -> {
                        targetFragment.dismissProgressDialog()
                        AppHelper.tagWifiConnectionFailure(
                           targetFragment.requireContext(), "Incorrect Password",
                          AppUtils.secondsSince(targetFragment.pageViewTime))
                        dialogDescription = targetFragment.getString(
                          R.string.msg_wifi_setup_failure)
                        tag = "WifiFailedAlertTag"
                        description = R.string.wifi_failure_error
                    }
                    // Timeout shows its own two-button dialog with OK and Retry and returns early,
                    // so it skips the shared alert.
                    113 -> {
                        targetFragment.dismissProgressDialog()
                        AppHelper.tagWifiConnectionFailure(
                            targetFragment.requireContext(), "Timeout",
                            AppUtils.secondsSince(targetFragment.pageViewTime))
                        dialogDescription = targetFragment.getString(R.string.timeout)
                        description = R.string.timeout_error
                        tag = "TimeoutAlertTag"
                        val headerTitle = dialogDescription
                        val description2 = targetFragment.getString(description)
                        val buttonPos = targetFragment.getString(R.string.ok)
                        val buttonNeg = targetFragment.getString(R.string.retry)
                        targetFragment.showConfirmationDialog(tag,headerTitle, description2, buttonPos,buttonNeg, false)
                        return true
                    }
                    // Device disconnected sets only the title and keeps the default Bluetooth tag
                    // and description.
                    114 -> {
                        targetFragment.dismissProgressDialog()
                        AppHelper.tagWifiConnectionFailure(
                            targetFragment.requireContext(), "Device disconnected",
                            AppUtils.secondsSince(targetFragment.pageViewTime))
                        dialogDescription = targetFragment.getString(R.string.bluetooth)
                    }
                    else -> return true
                }
                // Shared alert for 112 and 114: dialogDescription is the title, the chosen
                // description is the body, and the null negative label leaves only the OK button.
                val description6 = targetFragment.getString(description)
                val description3 = targetFragment.getString(R.string.ok)
                targetFragment.showConfirmationDialog(tag, dialogDescription, description6, description3, null, false)
                return true
            }
            else -> {
                val targetFragment = (target as WifiListFragment)
                // When the list is hidden nothing happens, and true is still returned below.
                if (targetFragment.getIsVisible()) {
                    targetFragment.dismissProgressDialog()
                    val dialogTitle: String
                    when (msg.what) {
                        111 -> {
                            // Here 111 is a scan timeout, while in mode 1 the same code means
                            // success.
                            Logger2.log("g", "Wifi scan timeout received")
                            dialogTitle = targetFragment.getString(R.string.timeout)
                            tag = "TimeoutAlertTag"
                            description = R.string.timeout_error
                        }
                        112 -> {
                            dialogTitle = targetFragment.getString(R.string.bluetooth)
                        }
                        else -> return true
                    }
                    targetFragment.showConfirmationDialog(tag, dialogTitle, targetFragment.getString(description),
                        targetFragment.getString(R.string.ok), null, false)
                }
                return true
            }
        }
    }
}
