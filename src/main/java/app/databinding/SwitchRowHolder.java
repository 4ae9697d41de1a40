/*
 * Keeps the container, title and switch of a switch row so callers can reach them directly.
 */
package app.databinding;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.caldeto.tc2.customviews.TCTextView;

/** Holds the views of a row with a title and a switch. */
public final class SwitchRowHolder {
    public final ViewGroup container;
    public final TCTextView titleView;
    /**
     * This field is typed as Button although the constructor takes a SwitchCompat, so callers need
     * a cast to use switch-only methods.
     */
    public final Button switchButton;

    public SwitchRowHolder(LinearLayout subRoot,
                           TCTextView title,
                           SwitchCompat switchButton)
    {
        container = subRoot;
        titleView = title;
        this.switchButton = switchButton;
    }
}
