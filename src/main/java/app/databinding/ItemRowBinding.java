/*
 * Plain holder for a row with a title, a subtitle and left and right RelativeLayouts; the
 * constructor takes the title first and the subtitle last, with the left then the right layout
 * between them.
 */
package app.databinding;

import android.widget.RelativeLayout;

import com.caldeto.tc2.customviews.TCTextView;

public final class ItemRowBinding {

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final TCTextView subtitleView;

    public final TCTextView titleView;

    public ItemRowBinding(TCTextView tCTextView, RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2, TCTextView tCTextView2) {
        this.titleView = tCTextView;
        this.leftLayout = relativeLayout;
        this.rightLayout = relativeLayout2;
        this.subtitleView = tCTextView2;
    }
}
