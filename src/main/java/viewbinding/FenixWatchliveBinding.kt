package viewbinding

import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar

/**
 * View binding of fenix_watchlive_layout (the Fenix live-view controls): the calendar and live
 * stream buttons, the minus and plus steps and the slider between them.
 */
class FenixWatchliveBinding(
    @JvmField val calendarIcon: Button,
    @JvmField val liveStreamIcon: Button,
    @JvmField val minusIcon: ImageView,
    @JvmField val plusIcon: ImageView,
    @JvmField val slider: SeekBar
)
