/*
 * Builds the Wi-Fi network list binding on top of BaseListHeaderBinding: mapBindings fills six
 * slots by id, and the constructor hands the refresh button, description, add button and recycler
 * view to the parent. It then clears the root constraint layout's tag, stores itself on the root
 * and marks itself dirty. No variables are bound, so the dirty-flag methods only set, test and
 * clear mDirtyFlags under the instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class WifiNetworkListBindingImpl extends BaseListHeaderBinding {
    /**
     * Slot 0 is the root constraint layout; ids 1 to 5 fill the other slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * No initializer, so 0 until the constructor sets -1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.description, 2);
        sparseIntArray.put(R.id.wifi_list_rv, 3);
        sparseIntArray.put(R.id.wifi_add_button, 4);
        sparseIntArray.put(R.id.btnRefreshNetwork, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, so nothing remains pending.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero value, including the -1 set in the constructor.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock so other threads reading the flags see it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        // Returns false for every object and index.
        return false;
    }

    public WifiNetworkListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 is the array length: the root at 0 plus five mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private WifiNetworkListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent receives slots out of order: btnRefreshNetwork at 5 first, then description
        // at 2, wifi_add_button at 4 and wifi_list_rv at 3.
        super(dataBindingComponent, view, (TCTextView) bindings[5], (TCTextView) bindings[2], (TextView) bindings[4],
                (RecyclerView) bindings[3]);
        TCTextView titleView = (TCTextView) bindings[1];
        // -1 marks every bit dirty until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under a keyed tag, apart from the plain tag cleared on the root just above.
        view.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }
}
