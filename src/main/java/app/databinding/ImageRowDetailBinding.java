/*
 * Binds a RowItemInfo to an image row's three text views. The private constructor unpacks the
 * array returned by v2 and binds the dividers, then t2 sets bit 2 in dirtyFlags. setItem stores
 * the item and sets bit 1. o2 takes and clears the flags under the lock. When either bit is set,
 * it writes rowInfoTitleSummary to titleView, rowInfoTitle to subtitleView and rowTitle to
 * infoView.
 */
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
 * A {@link ImageRowBinding} implementation that binds a {@link RowItemInfo} to the title, subtitle and info views.
 *
 * @see ImageRowBinding
 */
public final class ImageRowDetailBinding extends ImageRowBinding
{
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Slots 4 to 10 are keyed by layout id, and slot 9 (row_info_btn) becomes iconView. Slots 0 to
     * 3 have no entry here; they are read as the root layout and the three text views.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.dividerTop, 4);
        idIndexMap.put(R.id.dividerBottom, 5);
        idIndexMap.put(R.id.row_item, 6);
        idIndexMap.put(R.id.row_title, 7);
        idIndexMap.put(R.id.row_title_and_info, 8);
        idIndexMap.put(R.id.row_info_btn, 9);
        idIndexMap.put(R.id.row_desc, 10);
    }

    public ImageRowDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 matches slots 0 to 10, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 11, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private ImageRowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 3 becomes titleView, 2 subtitleView, 1 infoView, 8 detailContainer and 10
        // rowContainer. A missing bottom divider in slot 5 leaves getFooter returning null.
        super(bindingComponent, root, views[5] != null ? FlowNode.bind((View)views[5]) : null, (LinearLayout)views[10], (ImageView)views[9], (TCTextView)views[3], (TCTextView)views[2], (LinearLayout)views[8], (TCTextView)views[1]);
        // The top divider in slot 4 goes through FlowNode.bind only when present, and its result is not
        // kept.
        if (views[4] != null) {
            FlowNode.bind((View)views[4]);
        }

        // Type checks on the mapped views that have no field.
        RelativeLayout rowItem = (RelativeLayout)views[6];
        RelativeLayout rowTitle = (RelativeLayout)views[7];
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        // Registers this binding under R.id.dataBinding, so getTag with that id on the root
        // returns it.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 2, so the first o2 writes all three views even before setItem is
        // called.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RowItemInfo item = this.item;
        // Only bits 1 and 2 matter. Example: setItem after t2 gives flags 3, and 3 & 3 = 3, so all
        // three texts are written from the item; a null item instead writes null to each.
        long changedFlags = dirtyFlags & 3L;
        String stringRowTitleSummary = null;
        String stringRowInfoTitle = null;
        String stringRowTitle = null;
        if (changedFlags != 0L && item != null) {
            stringRowTitleSummary = item.rowInfoTitleSummary;
            stringRowInfoTitle = item.rowInfoTitle;
            stringRowTitle = item.rowTitle;
        }

        if (changedFlags != 0L) {
            BindingAdapters.setText(this.titleView, stringRowTitleSummary);
            BindingAdapters.setText(this.subtitleView, stringRowInfoTitle);
            BindingAdapters.setText(this.infoView, stringRowTitle);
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
