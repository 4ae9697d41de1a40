/*
 * Routes Android handler messages to one of five behaviours that the constructor's kind fixes,
 * casting target to the type that behaviour needs, so a mismatched target fails with a
 * ClassCastException on the first message. Kind 0 flushes pending finished events from a listener
 * hub. Kinds 1 to 3 serve camera enrollment screens, and every other kind serves a Wi-Fi password
 * screen. Inside those branches the message's what code picks the action, and unlisted codes are
 * ignored; every branch returns true, so the Handler treats each message as consumed.
 */
package app.dispatch4

import android.os.Handler
import android.os.Message

import androidx.biometric.BiometricValues
import androidx.media3.common.FlagSet

import com.caldeto.tc2.core.data.model.request.camera.EnrollPartnerCameraRequest
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraCameraListFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraQRCodeFragment
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup.CancelNavigationAction
import com.northstar.connect.R

import app.analytics.AppHelper
import cameradata.EdimaxCameraInfo
import logging.Logger
import app.api2.SubscriptionManager
import service.ServiceProvider
import app.wifi.WifiPasswordFragment

/**
 * Handler callback whose behaviour is selected by [kind]; [target] is the object the message is handled for.
 */
class MessageDispatcher(val kind: Int, val target: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = when (kind) {

        0 -> {
            // Delivers the pending iteration-finished events to every listener holder
            val hub = target as ListenerHub
            // An explicit iterator lets the loop stop part way through when another flush is
            // already queued.
            val iterator = hub.holders.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next() as ListenerHub.Holder
                if (!holder.released && holder.needsFinishedEvent) {
                    val flags = holder.flagsBuilder.build()
                    // The builder is replaced and the flag cleared before the listener runs, so
                    // these flags are delivered once and anything recorded afterwards goes into a
                    // fresh builder.
                    holder.flagsBuilder = FlagSet.Builder()
                    holder.needsFinishedEvent = false
                    hub.finishedEvent.invoke(holder.listener, flags)
                }
                // Once a message with what 0 is queued on the wrapped handler the loop stops;
                // holders not yet reached keep needsFinishedEvent set, so their flags are not
                // lost.
                if ((hub.handlerWrapper as AndroidHandlerWrapper).handler.hasMessages(0)) break
            }
            true
        }

        1 -> {
            // Kind 1 leaves all handling, including which what codes matter, to the fragment's
            // static handler.
            GarmetraCameraListFragment.onHandlerMessage(target as GarmetraCameraListFragment, msg)
            true
        }

        2 -> {
            val o = target as GarmetraQRCodeFragment
            when (msg.what) {
                2 -> {
                    FileLogger.log("Garmetra - Token Access successful")
                    Logger.log(o.logTag, "Garmetra DIY -callEnrollPartnerCameraAPI")
                    o.unregisterScanReceiver()
                    val presenter = o.enrollPresenter
                    val cameraInfo = EdimaxCameraInfo.getInstance()
                    val requestManager = SubscriptionManager.INSTANCE
                    val deviceId = cameraInfo.deviceId
                    val deviceName = cameraInfo.deviceName
                    val accessToken = cameraInfo.accessToken
                    // Map the camera's model code to its partner model name
                    val model = when (cameraInfo.modelCode()) {
                        "C0" -> "IPCAM-WOC1"
                        "C1" -> "IPCAM-WIC1"
                        "CA" -> "IPCAM-WOC2"
                        else -> "IPCAM-WIC2"
                    }
                    // Device id, name and token come from the shared camera info instance, and any
                    // model code other than C0, C1 and CA enrolls as IPCAM-WIC2, while CA, for
                    // example, gives IPCAM-WOC2; the reply goes to whatever listener the
                    // presenter's reference holds at this moment.
                    requestManager.makeRequest(
                        EnrollPartnerCameraRequest(10, deviceId, deviceName, accessToken, model),
                        ServiceProvider.getDefault(),
                        presenter.listenerRef.get()
                    )
                }
                // On failure the progress indicator is dismissed before the verification dialog is
                // shown.
                3 -> {
                    FileLogger.log("Garmetra - Token Access failed")
                    o.unregisterScanReceiver()
                    o.dismissProgress()
                    o.showVerificationFailureDialog()
                }
            }
            true
        }

        3 -> {
            val o = target as UnicornCameraSetup
            // Messages that arrive while the setup screen is not visible are dropped without
            // dismissing progress.
            if (o.getIsVisible()) {
                o.dismissProgress()
                when (msg.what) {
                    112 -> o.handleCancelNavigation(CancelNavigationAction(o))
                    113 -> {
                        o.dismissProgress()
                        // Code 113 sends the user to the QR code instruction step; any other code
                        // only dismisses progress.
                        o.navigateTo("QR_CODE_INSTRUCTION")
                    }
                }
            }
            true
        }

        else -> {
            // Every kind other than 0 to 3 lands here, so the target must be a
            // WifiPasswordFragment.
            val o = target as WifiPasswordFragment
            if (o.getIsVisible()) {
                when (msg.what) {
                    111 -> {
                        o.dismissProgress()
                        // The success flag is set before refreshNetworkState so that the refresh
                        // already sees the connection as succeeded.
                        o.connectionSuccess = true
                        o.refreshNetworkState()
                        val context = o.hostContext()
                        // The reported duration is derived from connectStartTime, so that field
                        // has to hold the attempt's start for the value to mean anything.
                        val duration = AppUtils.formatDuration(o.connectStartTime)
                        AppHelper.logEvent(
                            context,
                            "Wifi Connection Success",
                            BiometricValues.attributesOf(
                                "Wifi Type Selection", "Wifi list", "Duration", duration
                            )
                        )
                    }
                    112 -> {
                        o.dismissProgress()
                        AppHelper.logWifiFailure(o.hostContext(), "Incorrect Password", AppUtils.formatDuration(o.connectStartTime))
                        o.refreshNetworkState()
                    }
                    113 -> {
                        o.dismissProgress()
                        AppHelper.logWifiFailure(o.hostContext(), "Timeout", AppUtils.formatDuration(o.connectStartTime))
                        // A timeout shows an alert under TimeoutAlertTag that offers both OK and
                        // retry buttons.
                        o.showAlert(
                            "TimeoutAlertTag",
                            o.getString(R.string.timeout),
                            o.getString(R.string.timeout_error),
                            o.getString(R.string.ok),
                            o.getString(R.string.retry),
                            false
                        )
                    }
                    114 -> {
                        o.dismissProgress()
                        AppHelper.logWifiFailure(o.hostContext(), "Device disconnected", AppUtils.formatDuration(o.connectStartTime))
                        // A device disconnect shows an alert with only an OK button, because the
                        // second button text is null.
                        o.showAlert(
                            "BleDisconnectedAlertTag",
                            o.getString(R.string.bluetooth),
                            o.getString(R.string.bluetooth_conn_error),
                            o.getString(R.string.ok),
                            null,
                            false
                        )
                    }
                }
            }
            true
        }
    }
}
