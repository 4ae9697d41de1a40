/*
 * Editor-action listener that hides the soft keyboard, using the owning CameraNameFragment's
 * context, on every action, and returns true so the action counts as handled.
 */
package app.unicorn.setup

import android.view.KeyEvent
import android.widget.TextView
import com.caldeto.tc2.core.utils.UIUtils

class HideKeyboardOnEditorAction(private val owner: CameraNameFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        UIUtils.hideKeyboard(owner.context, textView)
        return true
    }
}
