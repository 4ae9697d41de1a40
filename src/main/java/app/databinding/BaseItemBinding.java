/*
 * Abstract data-binding holder for a list row with an icon, four text views and a root
 * ConstraintLayout, bound to a NameInfo model. Besides the generic field names, alias getters let
 * code that expects name, time and age views drive the same row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.common.NameInfo;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TCTextView valueText;

    public final TCTextView subtitleText;

    public final TCTextView titleText;

    public final ConstraintLayout rootLayout;

    public final TCTextView actionText;

    public NameInfo viewModel;
    public abstract void setViewModel(NameInfo nameInfo);

    /** The views and the variable under the names the event row's binding (EventItemBinding) uses. */
    public TCTextView getNameText() {
        // The name is shown in the subtitle view, the second text argument of the constructor.
        return subtitleText;
    }

    public TCTextView getTimeText() {
        // Time maps to valueText, the third text argument.
        return valueText;
    }

    public TCTextView getAgeText() {
        // Age maps to actionText, the fourth text argument.
        return actionText;
    }

    public NameInfo getMViewModel() {
        return viewModel;
    }

    /**
     * Assigns the field directly; the abstract setViewModel is not called.
     */
    public void setMViewModel(NameInfo viewModel) {
        this.viewModel = viewModel;
    }
    public BaseItemBinding(Object bindingComponent, View view, TCTextView tCTextView, TCTextView tCTextView2, TCTextView tCTextView3, TCTextView tCTextView4, ImageView imageView, ConstraintLayout constraintLayout) {
        super(0, view, bindingComponent);
        this.titleText = tCTextView;
        this.subtitleText = tCTextView2;
        this.valueText = tCTextView3;
        this.actionText = tCTextView4;
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
    }
}
