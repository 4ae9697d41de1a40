/*
 * Builds the clip list binding from an inflated view tree: mapBindings fills a 27-slot array with
 * the views whose ids are listed in sViewsWithIds, and the private constructor casts chosen slots
 * into the parent class's fields. The constructor then clears the plain tags of the root and inner
 * layout, binds an included view if one exists, stores itself on the root under R.id.dataBinding
 * and marks itself dirty. No variables are bound here, so the dirty-flag methods only set, test
 * and clear mDirtyFlags under the instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.caldeto.tc2.core.view.customView.PinchZoomLayout;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornDetectionFeedbackView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

public final class ClipListBindingImpl extends ClipListBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 have no entry and are read
     * as the root, the inner layout and an included view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll sets it to 1 at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.pinch_zoom_player_layout, 4);
        sViewsWithIds.put(R.id.clipVideo, 5);
        sViewsWithIds.put(R.id.ib_go_to_live, 6);
        sViewsWithIds.put(R.id.ib_feedback, 7);
        sViewsWithIds.put(R.id.clip_image, 8);
        sViewsWithIds.put(R.id.loading_progress_layout, 9);
        sViewsWithIds.put(R.id.loading_text, 10);
        sViewsWithIds.put(R.id.textView_error_message, 11);
        sViewsWithIds.put(R.id.clBottomSheet, 12);
        sViewsWithIds.put(R.id.containerCard, 13);
        sViewsWithIds.put(R.id.rlDrag, 14);
        sViewsWithIds.put(R.id.ivDrag, 15);
        sViewsWithIds.put(R.id.btnCalendar, 16);
        sViewsWithIds.put(R.id.btnFilter, 17);
        sViewsWithIds.put(R.id.rl_multi_select, 18);
        sViewsWithIds.put(R.id.cb_enable_multi_selection, 19);
        sViewsWithIds.put(R.id.feedbackView, 20);
        sViewsWithIds.put(R.id.clip_list, 21);
        sViewsWithIds.put(R.id.no_clips, 22);
        sViewsWithIds.put(R.id.layout_landscape, 23);
        sViewsWithIds.put(R.id.close, 24);
        sViewsWithIds.put(R.id.btn_cancel, 25);
        sViewsWithIds.put(R.id.btn_delete, 26);
    }

    public ClipListBindingImpl(DataBindingComponent component, View view) {
        // 27 is the array length, one more than the highest slot index, 26, used in the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 27, null, sViewsWithIds));
    }

    private ClipListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast reads the slot given in the table; for example R.id.btnCalendar maps to 16, so
        // bindings[16] becomes btnCalendar, while bindings[0] becomes rootLayout and bindings[1]
        // innerLayout.
        super(component, view, (Button) bindings[16], (Button) bindings[25], (Button) bindings[26],
                (Button) bindings[17], (CheckBox) bindings[19], (LinearLayout) bindings[12],
                (ImageView) bindings[8], (TCRecyclerView) bindings[21], (PlayerView) bindings[5],
                (FloatingActionButton) bindings[24], (CardView) bindings[13],
                (UnicornDetectionFeedbackView) bindings[20], (ImageButton) bindings[7],
                (ImageButton) bindings[6], (ImageView) bindings[15], (ConstraintLayout) bindings[23],
                (LinearLayout) bindings[1], (LinearLayout) bindings[9], (ConstraintLayout) bindings[0],
                (TCTextView) bindings[22], (PinchZoomLayout) bindings[4], (RelativeLayout) bindings[18],
                (TCTextView) bindings[11]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        RelativeLayout dragLayout = (RelativeLayout) bindings[14];
        TCTextView loadingText = (TCTextView) bindings[10];
        // Clears the plain tag of these two views after mapping; the binding itself is kept under
        // the separate R.id.dataBinding key, so the two tag slots do not collide.
        innerLayout.setTag(null);
        rootLayout.setTag(null);
        // binds the included layout, if present
        Object includedView = bindings[2];
        // The slot is null when no view filled it, and the bind call is skipped then.
        if (includedView != null) {
            androidx.appcompat.widget.FlowNode.bind((View) includedView);
        }
        // Stores this binding on the root view under a keyed tag so it can be recovered from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the rebind it requests never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public final boolean w2(Object object, int fieldIndex, int fieldId) {
        // Returns false for every object and index.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Holding the lock keeps this write visible to hasPendingBindings and executeBindings
            // called from other threads.
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only resets the flags, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
