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
 * @see SimpleRowDetailBinding
 */
public abstract class SimpleRowBinding extends ViewDataBinding {
    /**
     * Set by setItem in SimpleRowDetailBinding. A null item binds null text to titleView and
     * descView.
     */
    public RowItemInfo item;
    /** The {@link LinearLayout} holding the row description. */
    public final LinearLayout rowContainer;
    /** The {@link LinearLayout} holding the row title and info. */
    public final LinearLayout itemContainer;
    public final TCTextView titleView;
    public final TCTextView descView;
    /** The bound divider, or null when the layout has none. */
    public final FlowNode optionalView;

    /**
     * The parameter viewBinding becomes optionalView and is null when the layout has no bottom
     * divider. mainView is the root handed to the superclass.
     */
    public SimpleRowBinding(Object bindingComponent, View mainView, FlowNode viewBinding, LinearLayout rowContainer, TCTextView titleView, LinearLayout itemContainer, TCTextView descView) {
        super(0, mainView, bindingComponent);
        this.optionalView = viewBinding;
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
    public abstract void setItem(RowItemInfo item);

    /** The bound bottom divider (the row's footer), or null when the layout has none. */
    public FlowNode getFooter() {
        return optionalView;
    }
}
