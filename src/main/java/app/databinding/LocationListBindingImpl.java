/*
 * Builds the location list binding from an inflated tree: mapBindings fills two slots, the root
 * linear layout at 0 and the recycler view at 1. The root is kept in mboundView0 and its tag
 * cleared, then the binding stores itself on the root and marks itself dirty. The dirty-flag
 * methods only set, test and clear mDirtyFlags under the instance's lock, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

public final class LocationListBindingImpl extends LocationListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * The root linear layout from slot 0, kept here because the parent class declares no view
     * fields.
     */
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.location_recycler_view, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without changing any view, so nothing stays pending.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set in the constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock so other threads see the change.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        // Returns false for every object and index.
        return false;
    }

    public LocationListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 slots: the root at 0 and location_recycler_view at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private LocationListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        TCRecyclerView locationRecyclerView = (TCRecyclerView) bindings[1];
        // The field has no initializer; -1 marks all bits dirty until invalidateAll below sets it
        // to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding goes under the separate R.id.dataBinding key
        // next.
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }
}
