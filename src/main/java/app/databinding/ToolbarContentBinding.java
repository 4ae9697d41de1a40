/*
 * Binds a layout with a toolbar and a content frame. The private constructor takes the array
 * returned by v2, which is passed idIndexMap, and passes slot 2 as the content frame and slot 1 as
 * the toolbar. It then clears the tag of the ConstraintLayout in slot 0 and registers itself on
 * the root. No data is bound, so o2 only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.northstar.connect.R;

/**
 * A {@link ToolbarFrameBinding} implementation that establishes a {@link Toolbar},
 * and a content {@link FrameLayout}.
 *
 * @see ToolbarFrameBinding
 */
public final class ToolbarContentBinding extends ToolbarFrameBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.frame_layout_content, 2);
    }

    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 matches slots 0 to 2, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 3, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (FrameLayout)views[2], (Toolbar)views[1]);
        ConstraintLayout contentView = (ConstraintLayout)views[0];
        contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final void o2() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public final boolean s2() {
        synchronized(this) { return dirtyFlags != 0L; }
    }

    @Override
    public final void t2() {
        // Bit 1 is the only flag this binding uses; s2 returns true until o2 clears it.
        synchronized(this) { dirtyFlags = 1L; }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int fieldChange) {
        return false;
    }
}
