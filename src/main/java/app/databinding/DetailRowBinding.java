/*
 * Binds a RowItemInfo to a detail row's two text views. The private constructor unpacks the array
 * returned by v2 and binds the dividers, then calls t2, which sets bit 2 in dirtyFlags. setItem
 * stores the item and sets bit 1. o2 takes and clears the flags under the lock. If either bit was
 * set, it writes rowInfoTitle to titleView and rowTitle to descView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.FlowNode;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.symeza.RowItemInfo;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import app.adapters.BindingAdapters;

/**
 * A {@link AbstractRowBinding} implementation that binds a {@link RowItemInfo} to the title and description views.
 *
 * @see AbstractRowBinding
 */
public final class DetailRowBinding extends AbstractRowBinding
{
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Slots 0 to 2 have no entry here; they are read as the root layout and the two text views.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.dividerTop, 3);
        idIndexMap.put(R.id.dividerBottom, 4);
        idIndexMap.put(R.id.row_item, 5);
        idIndexMap.put(R.id.row_title, 6);
        idIndexMap.put(R.id.row_desc, 7);
    }

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 8, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2 becomes titleView and slot 1 becomes descView. The bottom divider in slot 4 is
        // bound only when present, so getFooter returns null when the layout has none.
        super(bindingComponent, root, views[4] != null ? FlowNode.bind((View)views[4]) : null, (LinearLayout)views[7], (TCTextView)views[2], (LinearLayout)views[6], (TCTextView)views[1]);
        // The top divider in slot 3 goes through FlowNode.bind only when present, and the result is not
        // kept.
        if (views[3] != null) {
            FlowNode.bind((View)views[3]);
        }

        RelativeLayout row1 = (RelativeLayout)views[5];
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so getTag with that id
        // returns it.
        root.setTag(R.id.dataBinding, this);
        this.t2();
    }

    @Override
    public final void setItem(RowItemInfo item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.u1(8);
        this.y2();
    }

    @Override
    public final void o2() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setItem that runs after this
            // point sets bit 1 again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RowItemInfo item = this.item;
        long changedFlags = dirtyFlags & 3L;
        String stringRowTitle = null;
        String stringRowInfoTitle = null;
        // Example: after t2 alone the flags are 2, and 2 & 3 = 2, so with a null item both views
        // are passed null.
        if (changedFlags != 0L && item != null) {
            stringRowTitle = item.rowInfoTitle;
            stringRowInfoTitle = item.rowTitle;
        }

        if (changedFlags != 0L) {
            BindingAdapters.setText(this.titleView, stringRowTitle);
            BindingAdapters.setText(this.descView, stringRowInfoTitle);
        }

    }

    @Override
    public final boolean s2() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void t2() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int fieldChange) {
        return false;
    }
}
