/*
 * Binding type for a layout whose only referenced view is a frame layout, kept in container for
 * content to be placed into.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ContainerBinding(Object obj, View view, FrameLayout container) {
        super(0, view, obj);
        this.container = container;
    }
}
