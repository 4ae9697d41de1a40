/*
 * Offers two choices for reaching the panel's Bluetooth: the yes button moves the flow on
 * manually, and the no button shows a progress dialog and sends a settings request over cellular.
 * When the server accepts that request, a 15 second timeout is armed. A later BLEEnableStatus
 * event with value 0 cancels the timeout and posts successRunnable. API failures, exceptions and
 * the timeout all show the same timeout alert and log a Failure analytics event. The event
 * subscription is registered when the object is constructed, so events can arrive before the view
 * exists.
 */
package app.wifi.setup

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LogMessages
import app.analytics.AppHelper
import app.api.error.ApiFailedException
import base.BaseFragment2
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.home.data.model.response.IntegerValueResponse
import com.caldeto.tc2.home.data.model.response.ResponseWrapper
import com.northstar.connect.R
import com.northstar.connect.databinding.FragmentPanelAccessBinding

class CellularBluetoothFragment : BaseFragment2() {

    var binding: FragmentPanelAccessBinding? = null
    /**
     * Bound to the main looper, so both runnables run on the UI thread where dialogs can be shown.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Set only after the server accepts the request, so a status event that arrives earlier cannot
     * trigger success.
     */
    var bleEnableRequested = false
    // Shows the timeout alert when no BLE status event arrives in time
    val timeoutRunnable = Runnable {
        // The runnable may fire after the fragment is detached, and getString needs an attached
        // context.
        if (!isAdded) return@Runnable
        hideProgressDialog()
        showAlertDialog("TimeoutAlertTag",
            getString(R.string.timeout), getString(R.string.timeout_error),
            getString(R.string.ok), null, false)
        AppHelper.tagEventWithMap(context, "Wifi Bluetooth via cellular", hashMapOf("result" to "Failure"))
    }
    val successRunnable = androidx.core.widget.UiThreadTask(18, this)
    init {
        // Runs in the constructor, before onCreateView, which is why onEventReceived checks
        // visibility before acting.
        EventsBroadcaster.startCallJob("BLEEnableStatus", DispatcherType.IO, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_panel_access, container, false)
        binding = FragmentPanelAccessBinding.bind(rootView)
        // Type 0 on both listeners casts the second argument back to this class, so the two must
        // stay paired.
        binding?.btnYes?.setOnClickListener(DialogClickListener(0 , this))
        binding?.btnNo?.setOnClickListener(CellularAccessClickListener(0, this))
        return binding?.root
    }

    override fun onResponseReceived(response: BaseResponseModel) {
        super.onResponseReceived(response)
        val wrapper = response as ResponseWrapper
        // Other result codes neither set the flag nor arm the timeout here.
        if (wrapper.responseModel.resultCode == 0) {
            bleEnableRequested = true
            // Waits up to 15 seconds for the BLE status event
            handler.postDelayed(timeoutRunnable, 15000)
            AppHelper.tagEventWithMap(context , "Wifi Bluetooth via cellular", hashMapOf("result" to "Success"))
        }
    }

    override fun onEventReceived(response: BaseResponseModel) {
        // Events are dropped while the fragment is not visible, and the object type is compared
        // case-insensitively.
        if (isVisible()) if (response.objectType.equals("BLEEnableStatus", true)) {
            LogMessages.logNumber("Data Receieved in GripsPanelAccessFragmment", response.apiKey, "e")
            // Assumes every BLEEnableStatus event is an IntegerValueResponse; any other type
            // throws ClassCastException.
            val integerValueResponse = response as IntegerValueResponse
            val value = integerValueResponse.value
            // A null value or any value other than 0 leaves the timeout running, so it fires 15
            // seconds after acceptance.
            if (value != null && value == 0 && bleEnableRequested) {
                handler.removeCallbacks(timeoutRunnable)
                // A delay of 0 still queues the task, so it runs after the current event handling
                // returns.
                handler.postDelayed(successRunnable, 0)
            }
        }
    }

    override fun onApiFailure(errorCode: Int, e: ApiFailedException) {
        hideProgressDialog()
        showAlertDialog("TimeoutAlertTag",
            getString(R.string.timeout), getString(R.string.timeout_error),
            getString(R.string.ok), null, false)
        AppHelper.tagEventWithMap(context, "Wifi Bluetooth via cellular", hashMapOf("result" to "Failure"))
    }

    override fun onException(errorCode: Int, e: Exception): Boolean {
        hideProgressDialog()
        showAlertDialog("TimeoutAlertTag",
            getString(R.string.timeout), getString(R.string.timeout_error),
            getString(R.string.ok), null, false)
        AppHelper.tagEventWithMap(context, "Wifi Bluetooth via cellular", hashMapOf("result" to "Failure"))
        // Shows the alert, then returns whatever the base class decides about the exception.
        return super.onException(errorCode, e)
    }

    override fun onDeviceRetry(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
    }

    override fun onDialogNeutralClick(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
    }

    override fun getHeaderResId(): Int {
        return 8
    }

    companion object {
        const val sentinelValue = 0
    }
}
