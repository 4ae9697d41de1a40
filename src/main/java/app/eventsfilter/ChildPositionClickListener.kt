/*
 * Click handler that asks the owning EventsFilterAdapter to select only the given child, passing
 * both group and child positions; the clicked view is ignored.
 */
package app.eventsfilter

import android.view.View

import app.history.HistoryEntry

class ChildPositionClickListener(
    val owner: EventsFilterAdapter,
    val groupPosition: Int,
    val childPosition: Int,
    val childFilterItem: HistoryEntry
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.selectSingleChild(groupPosition, childPosition, childFilterItem)
    }
}
