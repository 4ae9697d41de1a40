/*
 * Runs one of five actions on click, chosen by an integer code. Each action casts the untyped
 * target to the type it needs. Codes 0 to 3 complete a step, start Bluetooth pairing, submit a
 * snooze or show a network help dialog, and any other code treats the target as a time picker.
 */
package app.steps

import android.view.View
import api.request.EntityTypeRequest
import app.unicorn.setup.LightStatusFragment
import app.unicorn.setup.SnoozeFragment
import app.wifi.WifiListFragment
import com.northstar.connect.R
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.SessionManager

/**
 * Click listener whose action is selected by [type] and performed on [target].
 */
internal class ActionClickListener(
    private val type: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Only this branch tolerates a null target. The other branches cast with as and throw
            // ClassCastException when the target has a different type.
            0 -> {
                (target as StepNavigationListener?)?.onComplete()
            }

            1 -> {
              ( target as LightStatusFragment).apply {
                  startBluetoothPairing()
              }
            }

            2 -> {
               (target as SnoozeFragment).apply {
                   dismiss()
                   // The dialog is dismissed first, and nothing is sent when no option is selected
                   // or the fragment has no snooze camera.
                   val selectedItem = snoozeOptions.firstOrNull { it.isSelected }
                   if (selectedItem != null) {
                       snoozeCamera?.let { unicornCamera ->
                           val deviceId = unicornCamera.deviceId
                           // Use the device id when it is known, otherwise the location id
                           val forDevice = deviceId != -1L && !isLocationSnooze
                           // isLocationSnooze forces the location even for a known device. For
                           // example, deviceId 42 gives entity 42 with type 3, while -1 gives the
                           // session location id with type 1.
                           val entityId: Number = if (forDevice) deviceId else SessionManager.getInstance().locationID
                           val entityType = if (forDevice) 3 else 1
                           val request = EntityTypeRequest(
                               "on",
                               entityId.toLong(),
                               entityType,
                               selectedItem.durationInMinutes
                           )
                           CoroutineScope(Dispatchers.Main).launch {
                               sendSnoozeRequest(request)
                           }
                       }
                   }
               }
            }

            3 -> {
               (target as WifiListFragment).apply {
                   showConfirmationDialog("NetwrorkHelpAlertTag", getPaddedString(R.string.secure_network), getPaddedString(R.string.msg_please_refer_to), null, null, true)
               }
            }

            else -> {
                // The date listener is notified before the dialog is dismissed.
                val timePickerDialog = target as TimePickerDialog
                target.tryVibrate()
                timePickerDialog.notifyOnDateListener()
                target.dismiss()
            }
        }
    }
}
