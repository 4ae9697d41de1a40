/*
 * Reads the camera's stored color as "#RRGGBB" and splits it into three decimal channel strings in
 * onCreate. If no color is stored it uses "#00FF99". The channels are exposed through the
 * overridden getters and setters. On save, the seek bar positions replace the channels and are
 * formatted back into an uppercase hex color. That color is sent as an LED config request on the
 * IO dispatcher. On success the color is written back to the camera model and the settings
 * activity finishes; on error a failure event is logged and an error dialog is shown.
 */
package com.caldeto.tc2.ellefen.settings.view

import app.logging.KibanaLogManager
import android.os.Bundle
import androidx.biometric.SoapValues
import androidx.lifecycle.lifecycleScope
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsActivity
import com.northstar.connect.R
import device.config.LedConfig
import app.camera.device.CameraDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import api.request.GenericOperationRequest

/**
 * WiFi Led Color Settings Fragment.
 */
class Gen5LedColorFragment : LedColorFragment() {

    private var redValue: String = ""
    private var greenValue: String = ""
    private var blueValue: String = ""

    var ledSettings: CameraDevice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ledSettings = CamerasManager.getUnicornCameraByDeviceId(arguments?.getLong("doorbell_settings") ?: -1L)

        // Example: with the default, getHexDigits gives "00FF99", so red becomes "0", green "255"
        // and blue "153". The stored model must have at least six characters after its first one
        // for these substrings.
        redValue = getHexDigits().substring(0, 2).toInt(16).toString()
        greenValue = getHexDigits().substring(2, 4).toInt(16).toString()
        blueValue = getHexDigits().substring(4, 6).toInt(16).toString()
    }

    override fun saveColorSettings() {
        // Bar positions overwrite the channel fields before formatting, so the saved color always
        // matches the current bars.
        setRedValue("" + redSeekBar.progress)
        setGreenValue("" + greenSeekBar.progress)
        setBlueValue("" + blueSeekBar.progress)

        // The channels go back to two hex digits each: "0", "255" and "153" give "#00FF99", the
        // same form getHexDigits reads.
        val color = String.format("#%02X%02X%02X", redValue.toIntOrNull(), greenValue.toIntOrNull(), blueValue.toIntOrNull())
        val config = LedConfig(iconColor = color)
        val request = GenericOperationRequest(-1, config, "home.do.lights", "")
        showLoading()

        // The request runs on the IO dispatcher, the result is handled on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                CamerasManager.controlCamera(request)
            }

            dismissProgressDialog()

            if (result is Result.Success) {
                // The local model is updated only on success, so after a failed save the next
                // onCreate still reads the old color.
                ledSettings?.setModel(color)
                KibanaLogManager.logSuccessWithDefaults(
                    event = "DOOR_BELL_LIGHTS_SETTINGS",
                    property = CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) }.orEmpty()
                )
                startSetupButton.isEnabled = false
                (activity as? UnicornSettingsActivity)?.finishWithResult()
            } else if (result is Result.Error) {
                KibanaLogManager.logEventWithDefaults(
                    event = "DOOR_BELL_LIGHTS_SETTINGS",
                    property = CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) }.orEmpty(),
                    status = "FAILED_NETWORK_ERROR"
                )
                showErrorDialog(
                    context?.getString(R.string.msg_unable_to_save_camera_settings).orEmpty()
                )
            } else {
                // do nothing
                Logger.debug("e", "do nothing")
            }
        }

    }

    override fun getBlueValue(): String {
        return blueValue
    }

    override fun getGreenValue(): String {
        return greenValue
    }

    override fun getRedValue(): String {
        return redValue
    }

    override fun setBlueValue(value: String?) {
        blueValue = value ?: ""
    }

    override fun setGreenValue(value: String?) {
        greenValue = value ?: ""
    }

    override fun setRedValue(value: String?) {
        redValue = value ?: ""
    }

    /**
     * Drops the first character, which is expected to be '#'. A null or empty model falls back to
     * the default color, so there are always six digits to split.
     */
    private fun getHexDigits(): String {
        var str = ledSettings?.getModel().orEmpty()
        if (str.isEmpty()) {
            str = "#00FF99"
        }
        return str.substring(1)
    }

}
