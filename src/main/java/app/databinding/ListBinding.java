/*
 * Concrete binding for the list screen: mapBindings fills six slots, with only the RecyclerView
 * listed by id, and a ScreenInfo is bound into the two buttons and two texts. setViewModel sets a
 * dirty bit and calls y2; o2 reads and clears the flags and, when the model bit or the initial bit
 * is pending, copies titles and visibilities from the model's ElementInfo parts into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.symeza.ElementInfo;
import app.symeza.ScreenInfo;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

public final class ListBinding extends BaseListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 are the bound texts and buttons and slot 0 the root ConstraintLayout, none
        // of which need an id entry here.
        sViewsWithIds.put(R.id.recycle_view, 5);
    }

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[3],
                (Button) bindings[4],
                (TCTextView) bindings[2],
                (RecyclerView) bindings[5],
                (TCTextView) bindings[1]);
        // Clears the tags on the resolved views once they are held in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final void setViewModel(ScreenInfo screenInfo) {
        this.viewModel = screenInfo;
        synchronized (this) {
            // Bit 0x1 marks the model; o2 tests it with mask 0x3.
            this.mDirtyFlags = this.mDirtyFlags | 0x1L;
        }
        u1(9);
        y2();
    }

    @Override
    public final boolean s2() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void t2() {
        synchronized (this) {
            // 0x2 is the initial flag, also inside mask 0x3, so the first o2 pass binds the model
            // even if it was never set, giving null texts in that case.
            mDirtyFlags = 0x2L;
        }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int index) {
        // Always false: the ScreenInfo is not observed, so only setViewModel triggers a rebind.
        return false;
    }

    @Override
    public final void o2() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenInfo screenInfo = viewModel;
        // Nonzero when either the model bit 0x1 or the initial bit 0x2 was pending.
        long viewModelDirty = j & 0x3L;
        // primaryVisibility and secondaryTitle get defaults here because the null branches below
        // leave them unset.
        int primaryVisibility = 0;
        String secondaryTitle = null;
        int descriptionVisibility;
        String descriptionTitle;
        String primaryTitle;
        String screenTitle;
        int secondaryVisibility;
        if (viewModelDirty != 0) {
            ElementInfo descriptionInfo;
            ElementInfo linkInfo;
            ElementInfo secondaryInfo;
            // A null model leaves every text null and every visibility 0, which is View.VISIBLE.
            if (screenInfo != null) {
                screenTitle = screenInfo.title;
                descriptionInfo = screenInfo.description;
                linkInfo = screenInfo.linkButton;
                secondaryInfo = screenInfo.secondaryButton;
            } else {
                screenTitle = null;
                secondaryInfo = null;
                descriptionInfo = null;
                linkInfo = null;
            }
            // A missing description falls back to null text and visibility 0.
            if (descriptionInfo != null) {
                descriptionVisibility = descriptionInfo.visibility;
                descriptionTitle = descriptionInfo.title;
            } else {
                descriptionVisibility = 0;
                descriptionTitle = null;
            }
            if (linkInfo != null) {
                // The model's linkButton feeds the primary button.
                primaryTitle = linkInfo.title;
                primaryVisibility = linkInfo.visibility;
            } else {
                primaryTitle = null;
            }
            if (secondaryInfo != null) {
                secondaryTitle = secondaryInfo.title;
                secondaryVisibility = secondaryInfo.visibility;
            } else {
                secondaryVisibility = 0;
            }
        } else {
            // These defaults are never applied, since the block below checks the same mask.
            descriptionVisibility = 0;
            secondaryVisibility = 0;
            descriptionTitle = null;
            primaryTitle = null;
            screenTitle = null;
        }
        if (viewModelDirty != 0) {
            // Example: a secondaryButton with visibility 8 (View.GONE) sets its title on the
            // secondary button and hides it, independently of the primary one.
            BindingAdapters.setText(this.primaryButton, primaryTitle);
            this.primaryButton.setVisibility(primaryVisibility);
            BindingAdapters.setText(this.secondaryButton, secondaryTitle);
            this.secondaryButton.setVisibility(secondaryVisibility);
            // titleText shows the model's description, while subtitleText gets the screen title.
            BindingAdapters.setText(this.titleText, descriptionTitle);
            this.titleText.setVisibility(descriptionVisibility);
            // The subtitle's visibility is not set here, so it keeps whatever the layout gave it.
            BindingAdapters.setText(this.subtitleText, screenTitle);
        }
    }
}
