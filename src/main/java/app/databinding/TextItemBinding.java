/*
 * Abstract data-binding base for a single-text row: it holds the title TextView and the text
 * variable, and each subclass implements setText to store and rebind it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public String text;
    public final TextView titleView;

    public abstract void setText(String str);

    public TextItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
    }
}
