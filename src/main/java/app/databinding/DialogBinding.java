/*
 * Plain holder for a dialog's views: a root RelativeLayout, a confirm button and email and
 * password inputs, assigned once in the constructor with no lookup of its own.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class DialogBinding {

    public final Button confirmButton;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final RelativeLayout root;

    public DialogBinding(RelativeLayout relativeLayout, Button button, EditText editText,
            EditText editText2) {
        this.root = relativeLayout;
        this.confirmButton = button;
        this.emailInput = editText;
        this.passwordInput = editText2;
    }
}
