/*
 * Data binding for a row layout that shows a RowItemInfo as an icon and two text lines between two
 * dividers. setViewModel and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object lock and writes the model's
 * image and strings into the views. Views without expressions are found through sViewsWithIds, and
 * the icon and text views are fields of the superclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.FlowNode;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.symeza.RowItemInfo;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class RowItemBinding extends ConnectionHeaderBinding {
    // Views without binding expressions, mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, only until the constructor's invalidateAll replaces it with
     * 2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerTop, 4);
        sViewsWithIds.put(R.id.dividerBottom, 5);
        sViewsWithIds.put(R.id.row_item, 6);
        sViewsWithIds.put(R.id.row_title, 7);
        sViewsWithIds.put(R.id.row_desc, 8);
        sViewsWithIds.put(R.id.row_navigate, 9);
    }

    public RowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries 3, 2 and 1 are cast to the icon and text view types that the superclass
        // constructor expects.
        super(bindingComponent, root, bindDivider(bindings), (LinearLayout)bindings[8], (ImageView)bindings[3], (TCTextView)bindings[2], (TCTextView)bindings[1]);
        rootLayout = (LinearLayout)bindings[0];
        // Clears the tags of the views that carry expressions. The root then stores this binding
        // under R.id.dataBinding so it can be looked up from the view.
        rootLayout.setTag(null);
        statusIcon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds both divider includes; only the bottom divider's binding is kept.
    private static FlowNode bindDivider(Object[] bindings) {
        Object bottomDivider = bindings[5];
        FlowNode dividerBinding = null;
        // Either include can be absent, so a null entry is skipped and the method may return null.
        if(bottomDivider != null) {
            dividerBinding = FlowNode.bind((View)bottomDivider);
        }

        Object topDivider = bindings[4];
        if(topDivider != null) {
            FlowNode.bind((View)topDivider);
        }
        return dividerBinding;
    }

    @Override
    public final void setViewModel(RowItemInfo viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a model change. It is set under the same lock that executeBindings uses
            // to read and clear the flags.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable infoImage;
        RowItemInfo viewModel = super.viewModel;
        // Mask 3 covers both bits, so a model change (1) or a full invalidate (2) rewrites every
        // view. For example, flags of 2 right after construction with no model give 2 & 3 = 2, so
        // the icon and both texts are set to null.
        long mData = dirtyFlags & 3L;
        String rowTitleSummary = null;
        String rowTitle = null;
        if(mData != 0L) {
            if(viewModel != null) {
                infoImage = viewModel.infoImage;
                rowTitleSummary = viewModel.rowTitleSummary;
                rowTitle = viewModel.rowTitle;
            } else {
                infoImage = null;
            }
        } else {
            infoImage = null;
        }
        if(mData != 0L) {
            this.statusIcon.setImageDrawable(infoImage);
            BindingAdapters.bindText(this.titleText, rowTitleSummary);
            BindingAdapters.bindText(this.subtitleText, rowTitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean w2(Object object, int index, int fieldId) {
        return false;
    }
}
