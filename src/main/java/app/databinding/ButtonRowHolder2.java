/*
 * Holds direct references to a row of two buttons in a linear layout under a relative-layout root,
 * with no inflation or view lookup of its own.
 */
package app.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ButtonRowHolder2 {
    public final RelativeLayout layoutRoot;
    public final LinearLayout buttonLayout;
    public final Button negativeButton;
    public final Button positiveButton;

    /**
     * The third argument becomes positiveButton and the fourth negativeButton, the reverse of the
     * order the fields are declared in.
     */
    public ButtonRowHolder2(RelativeLayout relativeLayout, LinearLayout linearLayout, Button button, Button button2) {
        this.layoutRoot = relativeLayout;
        this.buttonLayout = linearLayout;
        this.positiveButton = button;
        this.negativeButton = button2;
    }
}
