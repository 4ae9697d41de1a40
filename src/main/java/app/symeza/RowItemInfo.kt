package app.symeza

import android.graphics.drawable.Drawable

/**
 * Only itemType is required; text fields default to empty strings, color and image to null.
 */
data class RowItemInfo(
     val itemType: NetworkOptionType,
    val rowTitle: String = "",
    val rowTitleSummary: String = "",
    val rowInfoTitle: String = "",
    val rowInfoTitleSummary: String = "",
    val rowInfoTitleSummaryColor: Int? = null,
    val infoImage: Drawable? = null
)
