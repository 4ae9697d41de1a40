/*
 * Holds one network-option row: its type, title texts, info texts, an optional summary colour and
 * an optional icon.
 */
package app.symeza

import android.graphics.drawable.Drawable

data class RowItemInfo(
     val itemType: NetworkOptionType,
    @JvmField val rowTitle: String = "",
    @JvmField val rowTitleSummary: String = "",
    @JvmField val rowInfoTitle: String = "",
    @JvmField val rowInfoTitleSummary: String = "",
    val rowInfoTitleSummaryColor: Int? = null,
    @JvmField val infoImage: Drawable? = null
)
