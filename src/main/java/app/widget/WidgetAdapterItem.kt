/*
 * Pairs a row's view type code with the model that row shows.
 */
package app.widget

data class WidgetAdapterItem<T>(val viewType: Int, val model: T) {

}
