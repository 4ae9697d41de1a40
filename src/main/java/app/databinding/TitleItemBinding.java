/*
 * Concrete binding for a title row. setText stores the string and marks bit 1 dirty, invalidateAll
 * marks bit 2, and executeBindings pushes the text into titleView through BindingAdapters whenever
 * either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.northstar.connect.R;

import app.adapters.BindingAdapters;

public final class TitleItemBinding extends TextItemBinding {
    public long dirtyFlags;
    public final LinearLayout container;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 1 is the title view and slot 0 the root container. No id map is passed, so both
        // slots come from the layout itself.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 2, null, null)[1]);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.TextItemBinding
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // The bit is set under the lock, so it cannot be lost to a concurrent executeBindings
            // clearing the flags.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, but bit 2 alone still makes executeBindings apply the
            // text, so nothing is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean w2(Object variable, int variableId, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under one lock, so a setText arriving after this point
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 covers both bits. After construction the flags are 2, so the text, still null, is
        // applied. After a later setText the flags are 1, so the new text is applied.
        if ((3 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.titleView, text);
        }
    }
}
