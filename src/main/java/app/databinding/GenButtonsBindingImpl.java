/*
 * Builds the two-button binding from an inflated tree: mapBindings fills three slots, the
 * constructor casts slots 1 and 2 to the buttons and slot 0 to the layout, clears that layout's
 * tag, stores itself on the root and marks itself dirty. The dirty-flag methods only set, test and
 * clear mDirtyFlags under the instance's lock, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class GenButtonsBindingImpl extends GenButtonsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_gen_1, 1);
        sViewsWithIds.put(R.id.btn_gen_5, 2);
    }

    public long mDirtyFlags = -1L;

    public GenButtonsBindingImpl(DataBindingComponent component, View view) {
        // 3 slots: the root at 0 plus btn_gen_1 at 1 and btn_gen_5 at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private GenButtonsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes genButton1, slot 2 genButton5, and the unmapped root at slot 0 becomes
        // genLayout.
        super(component, view,
                (TCTextView) bindings[1],
                (TCTextView) bindings[2],
                (LinearLayout) bindings[0]);
        // genLayout is the root here, so this clears the root's plain tag; the binding is stored
        // under a separate key on the next line.
        genLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Last step, after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True for any non-zero value, including the initial -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }

}
