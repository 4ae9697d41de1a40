package databinding

import android.widget.RelativeLayout
import com.caldeto.tc2.customviews.TCTextView

/**
 * The views of the "no events" panel (layout no_events, included in the home events card):
 * the title (event_error), the header filter row, the panel itself and its description.
 */
class NoEventsBinding(
    @JvmField val titleView: TCTextView,
    @JvmField val leftLayout: RelativeLayout,
    @JvmField val rightLayout: RelativeLayout,
    @JvmField val subtitleView: TCTextView
) {
    val root: RelativeLayout
        get() = rightLayout
}
