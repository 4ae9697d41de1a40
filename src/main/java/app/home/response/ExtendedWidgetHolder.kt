package app.home.response

import com.caldeto.tc2.core.data.model.BaseWidgetModel

/**
 * A widget row that is always offered (activity and weather), whatever the location's features.
 */
class ExtendedWidgetHolder(item: BaseWidgetModel) : WidgetHolder(item)
