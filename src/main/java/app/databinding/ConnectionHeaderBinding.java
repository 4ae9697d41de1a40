/*
 * Declares the view fields of a connection header row, a public slot for its RowItemInfo model and
 * an abstract setter that subclasses implement to fill the row from that model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;

import app.symeza.RowItemInfo;

public abstract class ConnectionHeaderBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.FlowNode toolbar;
    public final LinearLayout headerLayout;
    public final ImageView statusIcon;
    public final TCTextView titleText;
    public final TCTextView subtitleText;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass's setViewModel
     * assigns it.
     */
    public RowItemInfo viewModel;

    public ConnectionHeaderBinding(Object obj, View view,
                                      androidx.appcompat.widget.FlowNode toolbar,
                                      LinearLayout headerLayout, ImageView statusIcon,
                                      TCTextView titleText, TCTextView subtitleText) {
        super(0, view, obj);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each concrete subclass supplies this; whether it stores the model in viewModel depends on
     * that subclass.
     */
    public abstract void setViewModel(RowItemInfo viewModel);

    /** The row's clickable area: the whole row. */
    public View getRowContainer() {
        // Returns the binding's root view, so clicks set on it cover the whole row.
        return getRoot();
    }
}
