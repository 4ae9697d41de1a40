package com.caldeto.tc2.ellefen.view

import android.os.Handler
import android.os.Looper
import base.BaseFragment2
import com.caldeto.tc2.ellefen.data.broadcast.WifiConnectionReceiver

/**
 * Base of the doorbell set-up step that waits for the phone to join the doorbell's Wi-Fi access
 * point. Its handler runs the join timeout (message 113); WifiConnectionReceiver removes that
 * message once the phone is connected.
 */
abstract class WifiCredentialFragment : BaseFragment2(), WifiConnectionReceiver.WifiConnectionListener {

    @JvmField
    val setupHandler: Handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        setupHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
