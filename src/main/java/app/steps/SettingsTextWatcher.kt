/*
 * Copies an input row's text into its settings item key on every change and forwards the same text
 * to the adapter's controller, if there is one.
 */
package app.steps

import android.text.Editable
import android.text.TextWatcher
import com.caldeto.tc2.core.settings.SettingsItem
import logging.Logger2

internal class SettingsTextWatcher(
    private val holder: SettingsAdapter.InputViewHolder,
    private val item: SettingsItem,
    private val owner: SettingsAdapter,
    position: Int
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val newText = s.toString()
        Logger2.log("i", "text on changes: $s")
        // A lone space is cleared from the field and is neither stored nor forwarded. Longer text,
        // including text with leading spaces, passes through unchanged.
        if (newText.length == 1 && newText[0].toString() == " ") {
            holder.editText.setText("")
            return
        }
        item.key = newText
        owner.controller?.onMessage(newText)

    }

    override fun afterTextChanged(s: Editable?) {}
}
