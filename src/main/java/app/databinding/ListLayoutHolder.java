/*
 * Holds the title, list and footer views of a list layout so callers can reach them directly.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;

/** Holds the views of a list layout. */
public final class ListLayoutHolder {
    public final TCTextView titleView;
    public final TCTextView footerView;
    public final TCRecyclerView listView;

    /**
     * Arguments are positional: title, list, then footer. The two TCTextView parameters would
     * still compile if swapped.
     */
    public ListLayoutHolder(ConstraintLayout subRoot,
                            TCTextView title,
                            TCRecyclerView list,
                            TCTextView footer)
    {
        this.titleView = title;
        this.listView = list;
        this.footerView = footer;
    }
}
