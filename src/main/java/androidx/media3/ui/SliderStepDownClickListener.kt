package androidx.media3.ui

import android.view.View
import com.caldeto.tc2.video.unicorn.view.FenixAdditionalControlsPortraitView

/**
 * Minus button of the Fenix controls: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class SliderStepDownClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            // Minus button of the Fenix controls: one step down on the slider.
            29 -> (target as FenixAdditionalControlsPortraitView).stepSlider(-1)
        }
    }
}
