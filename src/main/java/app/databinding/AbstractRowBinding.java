package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.FlowNode;
import androidx.databinding.ViewDataBinding;

import app.symeza.RowItemInfo;

import com.caldeto.tc2.customviews.TCTextView;

/**
 * A {@link ViewDataBinding} class for a row layout with a title, a description and an optional divider.
 *
 * @see DetailRowBinding
 */
public abstract class AbstractRowBinding extends ViewDataBinding
{
    /**
     * Written by setItem in DetailRowBinding and read on each rebind. It may be null, which binds
     * null text to both views.
     */
    public RowItemInfo item;
    /** The {@link LinearLayout} holding the row description. */
    public final LinearLayout rowContainer;
    /** The {@link LinearLayout} holding the row title. */
    public final LinearLayout itemContainer;
    public final TCTextView titleView;
    public final TCTextView descView;
    /** The bound divider, or null when the layout has none. */
    public final FlowNode optionalView;

    /**
     * optionalView may be null when the layout has no bottom divider. The remaining views are
     * stored as given, without checks.
     */
    public AbstractRowBinding(Object bindingComponent, View root, FlowNode optionalView, LinearLayout rowContainer, TCTextView titleView, LinearLayout itemContainer, TCTextView descView) {
        super(0, root, bindingComponent);
        this.optionalView = optionalView;
        this.rowContainer = rowContainer;
        this.titleView = titleView;
        this.itemContainer = itemContainer;
        this.descView = descView;
    }

    /**
     * Setter for the {@link RowItemInfo} used by this object.
     *
     * @param item a {@link RowItemInfo} object for row info specifics
     */
    public abstract void setItem (RowItemInfo item);

    /** The bound bottom divider (the row's footer), or null when the layout has none. */
    public FlowNode getFooter() {
        return optionalView;
    }
}
