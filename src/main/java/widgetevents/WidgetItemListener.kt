package widgetevents

/**
 * Events of the home widget list: a widget was tapped or dragged to a new place, and whether the
 * list is being rearranged.
 */
interface WidgetItemListener {
    fun onWidgetClicked(position: Int)

    fun onWidgetMoved(startLongPress: Int, endLongPress: Int)

    fun isEditMode(): Boolean
}
