/*
 * Snack bar view that inflates its own layout and grows or shrinks a view's height with a timed
 * animation. Callers set message, actionText and actionClickListener, then pass expandListener or
 * collapseListener to animateHeight. While the height grows, the expand listener blanks the
 * message, and once it ends it fills in the text, the click handler and visibility. The collapse
 * listener hides the content once the height has shrunk. Because each frame changes the layout
 * height, surrounding views reflow as it runs.
 */
package com.caldeto.tc2.customviews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.northstar.connect.R;

public class CustomSnackBar extends RelativeLayout {
    public TCTextView messageView;
    public TCTextView actionView;
    public View snackParent;

    /**
     * Read only when an expand animation ends, so later changes are not shown until the next
     * expand.
     */
    public String message = "";
    public String actionText = "";
    public final Context context;
    public View.OnClickListener actionClickListener;

    public final Handler handler = new Handler(Looper.getMainLooper());

    // Shows the message and action once the snack bar has expanded
    public final Animator.AnimatorListener expandListener = new Animator.AnimatorListener() {
        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            messageView.setText(message);
            actionView.setText(actionText);
            actionView.setOnClickListener(actionClickListener);
            snackParent.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            messageView.setText("");
        }
    };

    // Hides the snack bar once it has collapsed
    public final Animator.AnimatorListener collapseListener = new Animator.AnimatorListener() {
        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            snackParent.setVisibility(View.GONE);
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }
    };

    public CustomSnackBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout becomes a child of this view, and the lookups below
        // search that inflated tree.
        View view = layoutInflater.inflate(R.layout.layout_custom_snack_bar, this, true);

        snackParent = view.findViewById(R.id.custom_snack_parent);
        messageView = (TCTextView) view.findViewById(R.id.snack_bar_message_text_view);
        actionView = (TCTextView) view.findViewById(R.id.sync_now_action_text);
    }


    /**
     * Animates snack's layout height in pixels from heightInitialValue to heightFinalValue, for
     * example 0 to 120 to expand and 120 to 0 to collapse. The duration comes from the
     * custom_snack_bar_animation_duration resource and the timing eases in and out. snack must
     * already have layout params, since each frame writes their height.
     */
    public static void animateHeight(final Context context, final View snack, final int heightInitialValue, final int heightFinalValue, final Animator.AnimatorListener animatorListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(heightInitialValue, heightFinalValue);
        valueAnimator.setDuration(context.getResources().getInteger(R.integer.custom_snack_bar_animation_duration));
        valueAnimator.addListener(animatorListener);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                snack.getLayoutParams().height = ((Integer) animation.getAnimatedValue()).intValue();
                // Setting the params field alone does not start a new layout pass; requestLayout
                // makes the new height take effect.
                snack.requestLayout();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Returns an empty string while an expand animation runs, because its start clears the message
     * view until it ends.
     */
    public String getDisplayedMessage() {
        return messageView.getText().toString();
    }

}
