package com.caldeto.tc2.customviews.MaterialSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;

import app.seekbar.DrawablePair;

/**
 * The arming slider: one tick per security action (disarm, stay, away, night ...). Each tick is a
 * DrawablePair (enabled / disabled icon, and the action code in its height field). Letting go of
 * the thumb on a tick whose action differs from the current one reports the move and asks for the
 * keypad with that action.
 */
public class SecuritySeekBarView extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface SecuritySeekBarChangeListener {
        void onSeekBarScrolled(int from, int to);

        void onKeypadRequested(int requestState);

        /** Arming or disarming toward the given state has started (nothing to do by default). */
        default void onArmingStarted(int state) {
        }
    }

    private final ArrayList<DrawablePair> ticks = new ArrayList<>();
    private SecuritySeekBarChangeListener listener;
    /** The action code of the tick the thumb rests on; -1 is disarmed. */
    private int previousAction = -1;

    public SecuritySeekBarView(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public SecuritySeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public SecuritySeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSecuritySeekBarChangeListener(SecuritySeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setSecurityTicksList(ArrayList<DrawablePair> tickList) {
        ticks.clear();
        if (tickList != null) {
            ticks.addAll(tickList);
        }
        setMax(Math.max(0, ticks.size() - 1));
        invalidate();
    }

    /** Sets the action the thumb rests on (spelling kept from the callers). */
    public void setPriousAction(int action) {
        previousAction = action;
    }

    public int getPriousAction() {
        return previousAction;
    }

    /** The x position of the thumb's centre within this view. */
    public float getThumbXaxis() {
        int max = getMax();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = max > 0 ? (float) getProgress() / max : 0f;
        return getPaddingLeft() + available * fraction;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = ticks.size();
        if (count == 0) {
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int centreY = getHeight() / 2;
        for (int i = 0; i < count; i++) {
            DrawablePair pair = ticks.get(i);
            Drawable icon = i == getProgress() ? pair.firstDrawable : pair.secondDrawable;
            if (icon == null) {
                continue;
            }
            int x = getPaddingLeft() + (count > 1 ? available * i / (count - 1) : available / 2);
            int half = Math.max(icon.getIntrinsicWidth(), 1) / 2;
            icon.setBounds(x - half, centreY - half, x + half, centreY + half);
            icon.draw(canvas);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int index = getProgress();
        if (index < 0 || index >= ticks.size()) {
            return;
        }
        int action = ticks.get(index).height;
        if (action != previousAction && listener != null) {
            listener.onSeekBarScrolled(previousAction, action);
            listener.onKeypadRequested(action);
        }
    }
}
