package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * A {@link ViewDataBinding} class that establishes a {@link Toolbar},
 * and a {@link FrameLayout} for content.
 *
 * @see ToolbarContentBinding
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Both views are fixed at construction. ToolbarContentBinding takes them from slots 2 and 1 of
     * its mapped view array.
     */
    public final FrameLayout contentFrame;
    public final Toolbar toolbar;

    public ToolbarFrameBinding(Object bindingComponent, View root, FrameLayout contentFrame, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }
}
