/*
 * Drops any insertion that holds a non-ASCII character and writes the rejected text to the debug
 * log first. Deletions and all-ASCII input pass through unchanged.
 */
package app.password

import android.text.InputFilter
import android.text.Spanned
import logging.Logger2

class LoggingAsciiFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        var source = source
        if (source != "" && !source.toString().matches("[\\x00-\\x7F]+".toRegex())) {
            Logger2.debug(
                "c", "SetFilter: $source"
            )
            source = ""
        }
        return source
    }
}
