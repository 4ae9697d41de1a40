/*
 * Replaces the contents of the list fragment's adapter with each widget list that arrives. A null
 * list leaves the adapter untouched, and an empty list clears it.
 */
package com.caldeto.tc2.home.view

import com.caldeto.tc2.core.data.model.BaseWidgetModel
import common.CoreUtils

internal class WidgetsReceivedHandler(private val fragment: WidgetListFragment) : (ArrayList<*>?) -> Unit {
    override fun invoke(widgets: ArrayList<*>?) {
        CoreUtils.logDebug(fragment.TAG, "Widgets recieved : ${widgets?.size ?: 0}")
        if (widgets != null) {
            // When the fragment has no adapter yet, the list is dropped.
            fragment.adapter?.apply {
                faWidgets.clear()
                faWidgets.addAll(widgets as ArrayList<BaseWidgetModel>)
                notifyDataSetChanged()
            }
        }
    }
}
