/*
 * Hides the soft keyboard of the owning fragment's activity when the IME Done action fires,
 * consuming only that action so other actions get default handling.
 */
package app.wifi

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import base.BaseFragment2

internal class WifiEditorActionListener(private val owner: WifiAddFragment) : TextView.OnEditorActionListener {
  override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
    if (EditorInfo.IME_ACTION_DONE == actionId) {
      BaseFragment2.hideKeyboard(owner.activity)
      return true
    }
    return false
  }
}
