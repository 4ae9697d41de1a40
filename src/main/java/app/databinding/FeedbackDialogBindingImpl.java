/*
 * Builds the feedback dialog binding from an inflated view tree: mapBindings fills five slots by
 * id, the constructor casts slots 4, 1 and 3 into the parent's button, close image and message
 * fields, clears the root's tag, stores itself on the root and marks itself dirty. No variables
 * are bound, so the dirty-flag methods only set, test and clear mDirtyFlags under the instance's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class FeedbackDialogBindingImpl extends FeedbackDialogBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root relative layout, which has no id entry; ids 1 to 4 fill the rest.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_dialog, 1);
        sparseIntArray.put(R.id.feedback_view, 2);
        sparseIntArray.put(R.id.messageText, 3);
        sparseIntArray.put(R.id.btnContinue, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this just clears the flags so no binding stays pending.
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
            // Set under the lock so other threads reading the flags see the new value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        // Returns false for every object and index.
        return false;
    }

    public FeedbackDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the array length: the root at slot 0 plus the four mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FeedbackDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // For example btnContinue maps to 4, so bindings[4] becomes continueButton; close_dialog
        // at 1 becomes closeImage and messageText at 3 becomes messageText.
        super(dataBindingComponent, view, (Button) bindings[4], (AppCompatImageView) bindings[1], (TCTextView) bindings[3]);
        LinearLayoutCompat feedbackLayout = (LinearLayoutCompat) bindings[2];
        // The field has no initializer, so it is 0 until here; -1 marks every bit dirty until
        // invalidateAll sets it to 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view under a keyed tag, apart from the plain tag cleared
        // above.
        view.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }
}
