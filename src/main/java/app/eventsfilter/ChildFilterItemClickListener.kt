/*
 * Click handler that asks the owning EventsFilterAdapter to toggle the given HistoryEntry in the
 * group at groupPosition; the clicked view is ignored.
 */
package app.eventsfilter

import android.view.View

import app.history.HistoryEntry

class ChildFilterItemClickListener(
    val owner: EventsFilterAdapter,
    val groupPosition: Int,
    val childFilterItem: HistoryEntry
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.toggleChild(groupPosition, childFilterItem)
    }
}
