/*
 * Concrete binding for a location search layout. Its search view (slot 1) goes to BaseSetupStep,
 * and the root LinearLayout (slot 0) is kept as rootView. The layout has no bound variables, so
 * the dirty flag only marks a pending rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;

import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

public final class LocationSearchBinding extends BaseSetupStep {
    public long dirtyFlags;
    public final LinearLayout rootView;
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.location_search_view, 1);
        idMap.put(R.id.location_recycler_view, 2);
    }

    public LocationSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The slot indices must match idMap: 1 is location_search_view and 2 is
        // location_recycler_view.
        super(bindingComponent, root, (SearchView) mapBindings(bindingComponent, root, 3, null, idMap)[1]);
        // Starts fully dirty, then invalidateAll sets the single bit 1 and requests a rebind.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, idMap);
        // The recycler view is read into a local only and is not stored on the binding.
        TCRecyclerView locationRecyclerView = (TCRecyclerView) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object variable, int variableId, int fieldId) {
        // Always returns false, so field changes never mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
