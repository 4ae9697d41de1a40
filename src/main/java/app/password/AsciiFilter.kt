/*
 * Accepts deletions and all-ASCII input unchanged, and discards any insertion that contains a
 * non-ASCII character.
 */
package app.password

import android.text.InputFilter
import android.text.Spanned

class AsciiFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var source = source
        // An empty source is a deletion and passes through. Any other source must match only
        // 0x00–0x7F, so "abé" becomes "" and the whole insertion is dropped.
        if (source != "" && !source.toString().matches("[\\x00-\\x7F]+".toRegex())) {
            source = ""
        }
        return source
    }
}
