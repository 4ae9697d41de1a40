/*
 * Declares two text views used as buttons and the linear layout that holds them, each set once
 * from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class GenButtonsBinding extends ViewDataBinding {
    public final TCTextView genButton1;
    public final TCTextView genButton5;
    public final LinearLayout genLayout;

    /**
     * GenButtonsBindingImpl supplies the views in this order, with the layout last even though it
     * is the root.
     */
    public GenButtonsBinding(Object obj, View view, TCTextView genButton1, TCTextView genButton5, LinearLayout genLayout) {
        super(0, view, obj);
        this.genButton1 = genButton1;
        this.genButton5 = genButton5;
        this.genLayout = genLayout;
    }
}
