package app.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.caldeto.tc2.customviews.TCTextView;

/** Holds the views of a row with a title and a button. */
public final class ButtonRowHolder {
    public final RelativeLayout root;
    public final Button button;
    public final TCTextView title;

    /**
     * Only stores the given views. Nothing is checked, so null arguments stay null in the fields.
     */
    public ButtonRowHolder(RelativeLayout root, Button button, TCTextView title) {
        this.root = root;
        this.button = button;
        this.title = title;
    }
}
