/*
 * Concrete binding for a feedback dialog layout. idMap assigns view ids to slots in a 13-entry
 * array that mapBindings fills from the root. Selected slots go to ListScreenBinding, and the
 * divider slots are passed to FlowNode.bind. The layout has no bound variables, so the dirty flag
 * only records whether a rebind is pending, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.northstar.connect.R;

public final class FeedbackDialogBinding extends ListScreenBinding {
    public long dirtyFlags;
    /**
     * Slot numbers here must agree with the indices read in the constructor. Slots 0 and 1 have no
     * entry here, yet the constructor reads slot 0 as the root RelativeLayout and slot 1 as a
     * RelativeLayout.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.divider, 2);
        idMap.put(R.id.divider1, 3);
        idMap.put(R.id.close_dialog, 4);
        idMap.put(R.id.feedback_view, 5);
        idMap.put(R.id.messageText, 6);
        idMap.put(R.id.feedback_buttons_view, 7);
        idMap.put(R.id.feedback_no, 8);
        idMap.put(R.id.feedback_Yes, 9);
        idMap.put(R.id.tvTitle, 10);
        idMap.put(R.id.rv_detected_obj, 11);
        idMap.put(R.id.submit_feedback, 12);
    }

    public FeedbackDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Each view passed up comes from its own mapBindings call over the same root, array size
        // and idMap. For example, index 4 is close_dialog and index 12 is submit_feedback.
        super(bindingComponent, root, (AppCompatImageView) mapBindings(bindingComponent, root, 13, null, idMap)[4], (LinearLayoutCompat) mapBindings(bindingComponent, root, 13, null, idMap)[7], (AppCompatImageView) mapBindings(bindingComponent, root, 13, null, idMap)[8], (LinearLayoutCompat) mapBindings(bindingComponent, root, 13, null, idMap)[5], (AppCompatImageView) mapBindings(bindingComponent, root, 13, null, idMap)[9], (RelativeLayout) mapBindings(bindingComponent, root, 13, null, idMap)[1], (TextView) mapBindings(bindingComponent, root, 13, null, idMap)[6], (RecyclerView) mapBindings(bindingComponent, root, 13, null, idMap)[11], (Button) mapBindings(bindingComponent, root, 13, null, idMap)[12]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 13, null, idMap);
        Object obj = bindings[2];
        // The dividers may be absent from the layout, so they are bound only when their slot was
        // filled.
        if (obj != null) {
            androidx.appcompat.widget.FlowNode.bind((View) obj);
        }
        Object obj2 = bindings[3];
        if (obj2 != null) {
            androidx.appcompat.widget.FlowNode.bind((View) obj2);
        }
        TextView titleView = (TextView) bindings[10];
        this.emptyView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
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
            // Any set bit counts as pending, including the initial 1 set by invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object variable, int variableId, int fieldId) {
        // Always returns false, so no change in an observed field triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
