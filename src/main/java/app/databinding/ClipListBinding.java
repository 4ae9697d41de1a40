/*
 * Declares the view fields of the clip list screen and the static inflate entry point that builds
 * it through DataBindingUtil. Concrete subclasses such as ClipListBindingImpl locate each view and
 * pass it up through the constructor, so every field is set once and is final. Views outside that
 * list are not fields; the getter methods look them up by id in the root's tree on each call,
 * while getGestureLayout and getIvBack return existing fields under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.caldeto.tc2.core.view.customView.PinchZoomLayout;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornDetectionFeedbackView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ClipListBinding extends ViewDataBinding {
    /**
     * Set once to 0 in the static block below and never written again.
     */
    public static final int DEFAULT_VALUE;
    public final Button btnCalendar;
    public final Button btnCancel;
    public final Button btnDelete;
    public final Button btnFilter;
    public final CheckBox cbEnableMultiSelection;
    public final LinearLayout clBottomSheet;
    public final ImageView clipImage;
    public final TCRecyclerView clipList;
    public final PlayerView clipVideo;
    public final FloatingActionButton btnClose;
    public final CardView containerCard;
    public final UnicornDetectionFeedbackView feedbackView;
    public final ImageButton ibFeedback;
    public final ImageButton ibGoToLive;
    public final ImageView ivDrag;
    public final ConstraintLayout layoutLandscape;
    public final LinearLayout innerLayout;
    public final LinearLayout loadingProgressLayout;
    public final ConstraintLayout rootLayout;
    public final TCTextView noClips;
    public final PinchZoomLayout pinchZoomPlayerLayout;
    public final RelativeLayout rlMultiSelect;
    public final TCTextView textViewErrorMessage;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Inflates the clip list screen (unicorn_video_clips_fragment) and binds it. */
    public static ClipListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
                                          boolean attachToParent) {
        // When attachToParent is false the inflated root is not added to parent, and parent only
        // supplies layout parameters; the result is the binding subclass registered for this
        // layout, cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.northstar.connect.R.layout.unicorn_video_clips_fragment, parent, attachToParent);
    }

    /** The detection feedback view, which takes the player's gestures (feedbackView). */
    public UnicornDetectionFeedbackView getGestureLayout() {
        // Returns the same object as the feedbackView field, so either name can be used.
        return feedbackView;
    }

    /** The bottom sheet's drag handle, which opens and closes the sheet (ivDrag). */
    public ImageView getIvBack() {
        // Returns the same object as the ivDrag field.
        return ivDrag;
    }

    /** The date line of the clip list that opens the calendar. */
    public View getDateSelector() {
        // findViewById walks the root's tree on every call and returns null when the current
        // layout has no view with this id, so callers should check the result.
        return getRoot().findViewById(com.northstar.connect.R.id.date_selector);
    }

    /** The frame that holds the video player. */
    public View getFrameVideo() {
        // Same lookup as getDateSelector: a fresh tree search each call, null if the id is absent.
        return getRoot().findViewById(com.northstar.connect.R.id.frame_video);
    }

    /** The bar with cancel and delete shown while clips are selected. */
    public View getLlDeleteContainer() {
        // Same lookup pattern; null if this layout holds no view with that id.
        return getRoot().findViewById(com.northstar.connect.R.id.ll_delete_container);
    }

    /**
     * Arguments arrive in a fixed order that the subclass must match exactly, since each is
     * assigned to the field of the same name.
     */
    public ClipListBinding(Object obj, View view, Button btnCalendar, Button btnCancel,
                            Button btnDelete, Button btnFilter, CheckBox cbEnableMultiSelection,
                            LinearLayout clBottomSheet, ImageView clipImage, TCRecyclerView clipList,
                            PlayerView clipVideo, FloatingActionButton btnClose, CardView containerCard,
                            UnicornDetectionFeedbackView feedbackView, ImageButton ibFeedback,
                            ImageButton ibGoToLive, ImageView ivDrag, ConstraintLayout layoutLandscape,
                            LinearLayout innerLayout, LinearLayout loadingProgressLayout,
                            ConstraintLayout rootLayout, TCTextView noClips,
                            PinchZoomLayout pinchZoomPlayerLayout, RelativeLayout rlMultiSelect,
                            TCTextView textViewErrorMessage) {
        // The object argument is passed on as the binding component, and the same 0 is used by
        // every abstract binding in this package.
        super(0, view, obj);
        this.btnCalendar = btnCalendar;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnFilter = btnFilter;
        this.cbEnableMultiSelection = cbEnableMultiSelection;
        this.clBottomSheet = clBottomSheet;
        this.clipImage = clipImage;
        this.clipList = clipList;
        this.clipVideo = clipVideo;
        this.btnClose = btnClose;
        this.containerCard = containerCard;
        this.feedbackView = feedbackView;
        this.ibFeedback = ibFeedback;
        this.ibGoToLive = ibGoToLive;
        this.ivDrag = ivDrag;
        this.layoutLandscape = layoutLandscape;
        this.innerLayout = innerLayout;
        this.loadingProgressLayout = loadingProgressLayout;
        this.rootLayout = rootLayout;
        this.noClips = noClips;
        this.pinchZoomPlayerLayout = pinchZoomPlayerLayout;
        this.rlMultiSelect = rlMultiSelect;
        this.textViewErrorMessage = textViewErrorMessage;
    }
}
