/*
 * Data binding for a layout whose only bound view is a FrameLayout container. It has no binding
 * expressions, so its dirty flag only records whether a rebind was requested.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.northstar.connect.R;

public final class FrameBinding extends ContainerBinding {
    public long mDirtyFlags;

    public FrameBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects one view, and index 0 is the FrameLayout handed to the superclass
        // as its container.
        super(bindingComponent, view, (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to write, executing just clears the flag that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean w2(Object object, int index, int fieldId) {
        return false;
    }
}
