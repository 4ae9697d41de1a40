/*
 * Plain holder pairing a row's root RelativeLayout with its action button, both set once in the
 * constructor.
 */
package app.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

public final class RowBinding {

    public final Button actionButton;

    public final RelativeLayout rootLayout;

    public RowBinding(RelativeLayout relativeLayout, Button button) {
        this.rootLayout = relativeLayout;
        this.actionButton = button;
    }
}
