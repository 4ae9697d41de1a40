package app.dispatch5

import android.graphics.Typeface

/** Callbacks of a downloadable-font request. */
class FontRequestCallbacks {
    /** Receives the typeface once the font request has loaded it. */
    fun interface TypefaceCallback {
        fun onTypefaceLoaded(typeface: Typeface)
    }
}
