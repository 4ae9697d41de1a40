package app.home.response

import com.caldeto.tc2.core.data.model.BaseWidgetModel

/**
 * Holds the widget model of one row of the widget lists (add/remove widgets and the home card
 * selection). Rows of the feature-flagged widgets (devices, scenes, cameras) use this class.
 */
open class WidgetHolder(@JvmField var item: BaseWidgetModel)
