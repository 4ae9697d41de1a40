/*
 * Data for one status light row. viewType picks the header or default layout, and -1 means no
 * image.
 */
package app.steps

import android.text.Spanned

data class StatusLightsModel(val title: Spanned, val imageResourceId: Int, val linkButton: Int,
                             val viewType: Int, val defaultImageResourceId: Int = -1) {
    object ViewType {
        const val HEADER = 16
        const val DEFAULT = -1
    }
}
