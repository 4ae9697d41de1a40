/*
 * Gives typed access to the views of a list screen layout. Subclasses pass the views to the
 * constructor, and the three getters return existing fields under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A {@link ViewDataBinding} class for a list screen layout. */
public abstract class ListScreenBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat footerLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView menuButton;
    public final RelativeLayout emptyView;
    public final TextView titleView;
    public final Button retryButton;

    /**
     * Arguments are positional in the order back, header, close, footer, menu, empty, title, list,
     * retry. The three AppCompatImageView parameters and the two LinearLayoutCompat parameters can
     * be swapped without a compile error, so callers must keep this order.
     */
    public ListScreenBinding(Object bindingComponent, View root,
                                AppCompatImageView backButton,
                                LinearLayoutCompat headerLayout,
                                AppCompatImageView closeButton,
                                LinearLayoutCompat footerLayout,
                                AppCompatImageView menuButton,
                                RelativeLayout emptyView, TextView titleView,
                                RecyclerView listView,
                                Button retryButton)
    {
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.menuButton = menuButton;
        this.emptyView = emptyView;
        this.titleView = titleView;
        // The listView argument is stored as recyclerView.
        this.recyclerView = listView;
        this.retryButton = retryButton;
    }

    /** The confirmation block (feedback_view) that footerLayout holds. */
    public LinearLayoutCompat getFeedbackView() {
        // This is the same object as footerLayout, so a change made through either name affects
        // one view.
        return footerLayout;
    }

    /** The thumbs up/down row (feedback_buttons_view) that headerLayout holds. */
    public LinearLayoutCompat getFeedbackButtonsView() {
        // Returns headerLayout itself; there is no separate field for it.
        return headerLayout;
    }

    /** The object picker block that emptyView holds. */
    public RelativeLayout getIndentifyObjView() {
        // Returns the emptyView field rather than looking up a view.
        return emptyView;
    }
}
