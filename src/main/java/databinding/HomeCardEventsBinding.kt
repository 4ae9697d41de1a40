package databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView

/**
 * The views of the home events card (layout home_card_events_card).
 */
class HomeCardEventsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val eventsRecyclerView: RecyclerView,
    @JvmField val noEvents: NoEventsBinding,
    @JvmField val progressLayout: LinearLayout,
    @JvmField val recentEventsText: TCTextView
)
