/*
 * Concrete binding for a location-selection header row that includes a row-item layout: an
 * includes table and an id table let mapBindings fill four slots, and the included
 * DeviceItemBinding is linked back to this binding. Setting either variable sets its own dirty bit
 * and calls y2; o2 later pushes only the changed variables into the included binding and calls its
 * p2. s2 also consults the included binding's dirty state and t2 resets it, so the two are
 * refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.northstar.connect.R;

import app.locationselection.LocationSelectionFragment;

import viewmodel2.LocationSelectionItemViewModel;

public final class HeaderItemBinding extends BaseHeaderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts();

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout container;

    public long mDirtyFlags = -1;

    static {
        // The row item layout is included at binding index 1
        String[] strArr = {"select_location_row_item"};
        sIncludes.a[0] = strArr;
        sIncludes.b[0] = new int[]{1};
        sIncludes.c[0] = new int[]{R.layout.select_location_row_item};
        // The two dividers are slots 2 and 3; slot 0 is the root LinearLayout and slot 1 the
        // include.
        sViewsWithIds.put(R.id.selected_location_bottom_margin_view, 2);
        sViewsWithIds.put(R.id.selected_location_row_separator_view, 3);
    }

    public HeaderItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: root, include and the two dividers.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (DeviceItemBinding) bindings[1],
                (View) bindings[2],
                (View) bindings[3]);
        DeviceItemBinding deviceItemBinding = this.includedLayout;
        // The included binding records this one as its container only when the include resolved.
        if (deviceItemBinding != null) {
            deviceItemBinding.containingBinding = this;
        }
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final void setHeaderViewModel(LocationSelectionFragment locationSelectionFragment) {
        this.headerViewModel = locationSelectionFragment;
        synchronized (this) {
            // Bit 0x2 marks the header variable; o2 tests it with mask 0xa.
            this.mDirtyFlags = this.mDirtyFlags | 0x2L;
        }
        u1(6);
        y2();
    }

    @Override
    public final void setItemViewModel(LocationSelectionItemViewModel locationSelectionItemViewModel) {
        this.itemViewModel = locationSelectionItemViewModel;
        synchronized (this) {
            // Bit 0x4 marks the item variable; o2 tests it with mask 0xc.
            this.mDirtyFlags = this.mDirtyFlags | 0x4L;
        }
        u1(7);
        y2();
    }

    @Override
    public final boolean s2() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included row also counts, even when this binding's own flags are
        // clear.
        if (includedLayout.s2()) {
            return true;
        }
        return false;
    }

    @Override
    public final void t2() {
        synchronized (this) {
            // 0x8 is the initial flag and lies in both masks used by o2, so the first pass pushes
            // both variables; the included binding is reset as well.
            mDirtyFlags = 0x8L;
        }
        includedLayout.t2();
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int index) {
        // Only field 0 at index 0 is handled; any other combination returns false and changes
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 lies in neither mask in o2, so on its own it leads to no setter call there,
            // though p2 on the included binding still runs.
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        return true;
    }

    @Override
    public final void o2() {
        long j;
        LocationSelectionFragment locationSelectionFragment;
        LocationSelectionItemViewModel locationSelectionItemViewModel;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes arriving during the pass stay
            // pending for the next one.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        locationSelectionFragment = headerViewModel;
        locationSelectionItemViewModel = itemViewModel;
        // Example: after only setHeaderViewModel the flags are 0x2; 0x2 & 0xa is nonzero and 0x2 &
        // 0xc is zero, so only setItemModel runs.
        if ((j & 0xa) != 0) {
            // The header variable is handed to the included binding's setItemModel.
            includedLayout.setItemModel(locationSelectionFragment);
        }
        // 0xc covers the item bit 0x4 and the initial bit 0x8.
        if ((j & 0xc) != 0) {
            includedLayout.setSettingsModel(locationSelectionItemViewModel);
        }
        // Runs on every pass, whatever bits were set.
        includedLayout.p2();
    }
}
