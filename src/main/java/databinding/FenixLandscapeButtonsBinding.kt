package databinding

import android.widget.ImageView

/**
 * View binding of fenix_landscape_buttons (FenixLandscapeView's row): the calendar and live
 * stream buttons and the minus and plus steps.
 */
class FenixLandscapeButtonsBinding(
    @JvmField val calendarIcon: ImageView,
    @JvmField val liveStreamIcon: ImageView,
    @JvmField val minusIcon: ImageView,
    @JvmField val plusIcon: ImageView
)
