package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.FlowNode;
import androidx.databinding.ViewDataBinding;

import app.symeza.RowItemInfo;

import com.caldeto.tc2.customviews.TCTextView;

/**
 * A {@link ViewDataBinding} class for a row layout with a title, a subtitle, an info text,
 * an {@link ImageView} and an optional divider.
 *
 * @see ImageRowDetailBinding
 */
public abstract class ImageRowBinding extends ViewDataBinding
{
    /**
     * Set by setItem in ImageRowDetailBinding. It may be null, in which case all three text views
     * get null.
     */
    public RowItemInfo item;
    /**
     * In ImageRowDetailBinding this is the row_info_btn view from slot 9.
     */
    public final ImageView iconView;
    /** The {@link LinearLayout} holding the row description. */
    public final LinearLayout rowContainer;
    /** The {@link LinearLayout} holding the row title and info. */
    public final LinearLayout detailContainer;
    public final TCTextView titleView;
    public final TCTextView subtitleView;
    public final TCTextView infoView;
    /** The bound divider, or null when the layout has none. */
    public final FlowNode optionalView;

    /**
     * The argument named itemContainer is stored as detailContainer. optionalView may be null when
     * the layout has no bottom divider.
     */
    public ImageRowBinding(Object bindingComponent, View root, FlowNode optionalView, LinearLayout rowContainer, ImageView iconView, TCTextView titleView, TCTextView subtitleView, LinearLayout itemContainer, TCTextView infoView) {
        super(0, root, bindingComponent);
        this.optionalView = optionalView;
        this.rowContainer = rowContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailContainer = itemContainer;
        this.infoView = infoView;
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
