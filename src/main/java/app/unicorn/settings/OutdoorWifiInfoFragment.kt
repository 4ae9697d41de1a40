package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SignalStrengthBinding
import com.northstar.connect.R
import settings.AppSettings
import unicorn.util.UnicornUtils.CameraHelper

/**
 * Shows the stored Wi-Fi signal strength as a number, a colour and a quality label.
 */
class OutdoorWifiInfoFragment : androidx.fragment.app.DialogFragment() {
    private lateinit var mContext: Context
    private lateinit var binding: SignalStrengthBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit and onCreateView reads it, which works because onAttach always runs
        // before onCreateView.
        context.also { this.mContext = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<SignalStrengthBinding>(
        inflater,
        R.layout.layout_unicorn_outdoor_wifi_info,
        container,
        false,
        null
    ).let {
        binding = it
        // Missing Wi-Fi info or signal strength is treated as 0, and the colour, label and number
        // are all derived from that 0.
        val currentConfig = AppSettings.getInstance().wifiInfo as? enrolment.WifiConnectionInfo
        binding.signalStrengthText.setTextColor(mContext.getColor(
            CameraHelper.getSignalColor(currentConfig?.signalStrength ?: 0)))

        binding.signalStrengthText.text = mContext.getString(
            CameraHelper.getSignalQualityLabel(currentConfig?.signalStrength ?: 0))
        binding.signalStrengthValue.text = (currentConfig?.signalStrength ?: 0).toString()
        binding.closeIcon.setOnClickListener(androidx.media3.ui.ScreenClickListener(22, this))
        binding.root
    }
}
