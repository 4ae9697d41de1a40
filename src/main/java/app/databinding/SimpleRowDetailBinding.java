package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
 * A {@link SimpleRowBinding} implementation that binds a {@link RowItemInfo} to the title and description views.
 *
 * @see RowItemInfo
 * @see SimpleRowBinding
 */
public final class SimpleRowDetailBinding extends SimpleRowBinding
{
    public final LinearLayout rootLayout;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind. Starting at -1 leaves all bits set until the
     * first o2.
     */
    public long dirtyFlags = -1L;
    /**
     * Slots 1 and 2 have no id entry. The constructor reads slots 0 to 9, and the count of 10 goes
     * to v2.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.dividerTop, 3);
        idIndexMap.put(R.id.dividerBottom, 4);
        idIndexMap.put(R.id.row_item, 5);
        idIndexMap.put(R.id.row_title, 6);
        idIndexMap.put(R.id.row_title_and_info, 7);
        idIndexMap.put(R.id.row_desc, 8);
        idIndexMap.put(R.id.row_navigate, 9);
    }

    public SimpleRowDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 10, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private SimpleRowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 4, the bottom divider, becomes optionalView, or null when absent. Slot 7 is the
        // title-and-info container.
        super(bindingComponent, root, views[4] != null ? FlowNode.bind((View)views[4]) : null, (LinearLayout)views[8], (TCTextView)views[2], (LinearLayout)views[7], (TCTextView)views[1]);
        // The top divider in slot 3 goes through FlowNode.bind only when present, and the result is not
        // kept.
        if (views[3] != null) {
            FlowNode.bind((View)views[3]);
        }

        // Type checks on the mapped views that have no field.
        RelativeLayout rowItem = (RelativeLayout)views[5];
        ImageView rowNavigate = (ImageView)views[9];
        RelativeLayout rowTitle = (RelativeLayout)views[6];
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        // Lets code holding only the root view find this binding via getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        this.t2();
    }

    /**
     * Sets the item to bind and requests a rebind.
     * @param item a {@link RowItemInfo} object for row info specifics
     */
    @Override
    public final void setItem(RowItemInfo item) {
        this.item = item;
        synchronized(this) {
            // Only the flag update is locked; item is written before the lock is taken.
            this.dirtyFlags |= 1L;
        }

        this.u1(8);
        this.y2();
    }

    @Override
    public final void o2() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RowItemInfo item = this.item;
        // Either bit triggers the text update, for example 3 after construction and setItem. With
        // no item, both views get null.
        long changedFlags = dirtyFlags & 3L;
        String stringRowTitle = null;
        String stringRowInfoTitle = null;
        // titleView shows item.rowInfoTitle and descView shows item.rowTitle.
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
            // Assigning 2 replaces a pending item bit, but the mask of 3 in o2 still rebinds both
            // views.
            this.dirtyFlags = 2L;
        }

        this.y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int fieldChange) {
        return false;
    }
}
