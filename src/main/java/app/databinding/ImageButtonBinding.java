package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link ViewDataBinding} class that establishes an {@link AppCompatImageView} and a {@link Button}.
 *
 * @see FreemiumLearnMoreBinding
 */
public abstract class ImageButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final AppCompatImageView iconView;
    public final Button actionButton;

    /**
     * Fields are fixed at construction. FreemiumLearnMoreBinding passes its close icon from slot 2
     * and its text button from slot 4.
     */
    public ImageButtonBinding(Object bindingComponent, View root, AppCompatImageView iconView, Button actionButton) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.actionButton = actionButton;
    }
}
