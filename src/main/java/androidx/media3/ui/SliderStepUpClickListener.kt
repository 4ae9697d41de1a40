package androidx.media3.ui

import android.view.View
import com.caldeto.tc2.video.unicorn.view.FenixAdditionalControlsPortraitView

/**
 * Plus button of the Fenix controls: the int given to the constructor selects what
 * a click does on the captured object. Cases are those the callers create.
 */
class SliderStepUpClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            // Plus button of the Fenix controls: one step up on the slider.
            22 -> (target as FenixAdditionalControlsPortraitView).stepSlider(1)
        }
    }
}
