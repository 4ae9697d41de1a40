/*
 * Concrete binding for the support item layout: ten ids map to binding slots 1 to 10, mapBindings
 * fills an eleven-slot array with the root at 0, and the constructor passes the slots to the base
 * class in its parameter order rather than in slot order. There are no bound variables, so dirty
 * tracking is a single flag set by t2 and cleared by o2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.northstar.connect.R;

public final class SupportItemBinding extends BaseSupportItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        // These slot numbers are what the constructor indexes; for example personImageView is slot
        // 4 and ends up in the base's animalIcon field.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.feedback_close, 2);
        sViewsWithIds.put(R.id.options_holder, 3);
        sViewsWithIds.put(R.id.personImageView, 4);
        sViewsWithIds.put(R.id.vehicleImageView, 5);
        sViewsWithIds.put(R.id.animalImageView, 6);
        sViewsWithIds.put(R.id.ll_package, 7);
        sViewsWithIds.put(R.id.packageImageView, 8);
        sViewsWithIds.put(R.id.otherImageView, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
    }

    public SupportItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: the root plus the ten ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private SupportItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type in the layout, otherwise a ClassCastException is
        // thrown during construction.
        super(bindingComponent, view,
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[3],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[4],
                (Button) bindings[10],
                (TextView) bindings[1],
                (AppCompatImageView) bindings[5]);
        // Only the root's tag is cleared here.
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final boolean s2() {
        synchronized (this) {
            // True between t2 and the next o2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void t2() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int index) {
        // Always false; no field changes are watched.
        return false;
    }

    @Override
    public final void o2() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0x0L;
        }
    }
}
