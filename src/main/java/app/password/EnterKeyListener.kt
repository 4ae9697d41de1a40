/*
 * Turns an Enter key press in the watched view into the held PasswordNewFragment's
 * update-confirmation dialog.
 */
package app.password

import android.view.KeyEvent
import android.view.View
import com.caldeto.tc2.core.changepassword.PasswordNewFragment

class EnterKeyListener(val fragment: PasswordNewFragment) : View.OnKeyListener {

    override fun onKey(fragment: View, keyCode: Int, event: KeyEvent): Boolean {
        var ret = false

        // Only Enter's key-down returns true. Key-up and other keys return false, so normal key
        // handling continues.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.fragment.showUpdateConfirmationDialog()
            ret = true
        }
        return ret
    }
}
