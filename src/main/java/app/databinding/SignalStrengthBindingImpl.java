/*
 * Builds the signal strength binding from an inflated tree: mapBindings fills four slots by id,
 * slots 1 to 3 become the close icon, label and value, and the root linear layout at slot 0 is
 * kept in mboundView0. The constructor clears the root's tag, stores itself on the root and marks
 * itself dirty; the dirty-flag methods only set, test and clear mDirtyFlags under the instance's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class SignalStrengthBindingImpl extends SignalStrengthBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0, held here because the parent declares no field for it.
     */
    public final LinearLayout mboundView0;
    /**
     * Starts at -1 so all bits read dirty until invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvSignalStrength, 2);
        sViewsWithIds.put(R.id.tvSignalStrengthValue, 3);
    }

    public SignalStrengthBindingImpl(DataBindingComponent component, View view) {
        // 4 slots: the root at 0 plus the three mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private SignalStrengthBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // ivClose maps to 1, tvSignalStrength to 2 and tvSignalStrengthValue to 3, matching the
        // parent constructor's order.
        super(component, view,
                (ImageView) bindings[1],
                (TCTextView) bindings[2],
                (TCTextView) bindings[3]);

        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is stored under a separate key below.
        mboundView0.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        // Returns false for every object and index.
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
                // Any non-zero value, including the initial -1, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view changes, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

}
