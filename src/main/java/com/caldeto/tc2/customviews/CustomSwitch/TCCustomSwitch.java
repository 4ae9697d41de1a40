/*
 * A toggle switch built on MotionLayout whose progress, 0 for off and 1 for on, is the switch
 * state. Tapping the thumb starts a transition. When a user-started transition completes, a
 * SwitchHandler message swaps in a loading drawable and shows the progress bar, and a second
 * message 500 ms later tells the OnStateChangeListener the new state. setCustomSwitch leaves
 * isUserToggling unset, so it never notifies the listener.
 */
package com.caldeto.tc2.customviews.CustomSwitch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.northstar.connect.R;

/**
 * Custom UI Component that behaves like a switch toggle.<br> It is
 * implemented on top of {MotionLayout}, which animates the thumb between the off and on positions.
 *
 */

public class TCCustomSwitch extends MotionLayout {

    public final static String LOG_TAG = TCCustomSwitch.class.getSimpleName();

    public final Context context;
    public final LayoutInflater inflater;

    public CustomImageFilterView thumbView;
    public CustomImageFilterView trackView;
    public MotionLayout motionLayout;
    public ProgressBar progressBar;

    /**
     * Progress bands for taps: below 0.1 counts as off, above 0.9 as on; a tap between them, while
     * a transition is running, moves nothing.
     */
    public final Float startThreshold = 0.1f;
    public final Float endThreshold = 0.9f;

    /**
     * Set by a thumb tap and cleared on the next completed transition, so only user-started
     * toggles reach the listener.
     */
    public boolean isUserToggling = false;
    public SwitchHandler handler;

    public TCCustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        initViews();
    }

    public TCCustomSwitch(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        initViews();
    }

    public OnStateChangeListener listener;

    /**
     * Called from both constructors after inflater is assigned, because it inflates through it
     * into this view.
     */
    public final void initViews() {
        /** Inflate Parent Switch Layout */
        View rootView = inflater.inflate(R.layout.custom_switch_layout, this, true);

        /** Initialize user interaction based animation layout */
        motionLayout = rootView.findViewById(R.id.constrainLayout_start);

        /** Initialize Handler to handle animation updates */
        handler = new SwitchHandler();

        /** Initialize child components */
        thumbView = rootView.findViewById(R.id.start_thumb);
        trackView = rootView.findViewById(R.id.start_track);
        progressBar = rootView.findViewById(R.id.custom_progress);

        /** Perform user action on click of toggle */
        thumbView.setOnClickListener(v -> {
            isUserToggling = true;
            // Example: at progress 0.05 the tap runs to the end (on); at 0.95 it runs to the start
            // (off).
            if (motionLayout.getProgress() < startThreshold) {
                motionLayout.transitionToEnd();
            } else if (motionLayout.getProgress() > endThreshold) {
                motionLayout.transitionToStart();
            }
        });
        motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int stateId, int stateId2) {
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int stateId, int stateId2, float v) {
                Log.d(LOG_TAG, "onTransitionChange");
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int stateId) {
                Log.d(LOG_TAG, "onTransitionCompleted");
                if (isUserToggling) {
                    // Reset first so a later completion not started by a tap does not show the
                    // loading state or notify again.
                    isUserToggling = false;
                    handler.sendEmptyMessageDelayed(9999, 0);
                    // The 500 ms delay lets the loading state show before the listener gets the
                    // result; a listener must be set before then.
                    handler.sendEmptyMessageDelayed(9997, 500);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int stateId, boolean b, float v) {
            }
        });
    }

    /**
     * Set Custom Switch Toggle position.
     *
     * @param newState true - ON, false - OFF
     */
    public void setCustomSwitch(boolean newState) {
        if (newState) {
            motionLayout.setProgress(1);
        } else {
            motionLayout.setProgress(0);
        }
    }

    /**
     * Set listener to listen callback from {@link OnStateChangeListener}
     *
     * @param listener listener notified when the user changes the switch state
     */
    public void setCustomSwitchStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Built with the no-argument Handler constructor inside initViews, so it runs on the Looper of
     * the thread that created the view, and the UI updates below happen there.
     */
    public class SwitchHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9999:
                    thumbView.setImageDrawable(AppCompatResources.getDrawable(context,
                            R.drawable.ic_loading_circle));
                    trackView.setImageDrawable(null);
                    progressBar.setVisibility(VISIBLE);
                    break;
                case 9998:
                    motionLayout.getProgress();
                    endThreshold.floatValue();
                    thumbView.setImageDrawable(AppCompatResources.getDrawable(context, 0));
                    trackView.setImageDrawable(AppCompatResources.getDrawable(context, 0));
                    progressBar.setVisibility(GONE);
                    break;
                case 9997:
                    // Reports on when progress is above 0.9, e.g. 1.0 gives true and 0.0 gives
                    // false.
                    listener.onSwitchChanged(motionLayout.getProgress() > endThreshold);
                    break;
            }
        }
    }

    public interface OnStateChangeListener {
        void onSwitchChanged(boolean isChecked);
    }
}
