package fenix

import android.widget.SeekBar
import com.caldeto.tc2.video.unicorn.view.FenixAdditionalControlsPortraitView

/**
 * The slider of the Fenix controls: a drag by the user updates the plus and minus buttons and
 * tells the controls listener, as a step of 0 does.
 */
class SliderChangeListener(private val view: FenixAdditionalControlsPortraitView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            view.stepSlider(0)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
