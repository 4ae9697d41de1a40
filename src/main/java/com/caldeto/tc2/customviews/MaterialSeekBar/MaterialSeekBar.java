/*
 * Draws a seek bar with tick marks and a floating value marker: a square, unfocusable PopupWindow
 * holding a ThumbView with the value text centred on it, placed above the thumb. The bar registers
 * itself as its own change listener through ProgressListenerWrapper, so each progress change first
 * rewrites the label from progress, min and valueMultiplier and moves the popup, then reaches any
 * caller listener. updatePopup turns the thumb's bounds and the bar's window location into the
 * popup's top-left, then either moves the popup at once or animates it in a straight line with
 * IntArrayEvaluator; touch events seed the previous position it measures from. When animateMarker
 * is set, starting and stopping a drag scale the marker in and out through the
 * markerAnimationFrame property.
 */
package com.caldeto.tc2.customviews.MaterialSeekBar;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.MarkerPopupUpdateListener;

import app.swipe.ui.AttrIds;
import compat.ColorResources;
import androidx.core.graphics.drawable.DrawableCompat;
import app.seekbar.PopupDismissListener;
import app.seekbar.PopupShowListener;
import app.seekbar.ThumbCenterListener;
import androidx.core.view.ViewCompat;

import com.caldeto.tc2.core.view.ViewUpdateRunnable;
import com.northstar.connect.R;

public class MaterialSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Read from attribute index 1, default true; when false, updatePopup always jumps the popup
     * straight to its new position.
     */
    public final boolean animateMove;
    /**
     * Read from attribute index 10, default false; gates the scale-in and scale-out of the marker
     * on drag start and stop.
     */
    public final boolean animateMarker;
    public final ThumbView thumbView;
    public final Context context;
    public final PopupWindow popupWindow;
    public final TextView progressText;
    public final RelativeLayout container;
    public static final DecelerateInterpolator SHOW_INTERPOLATOR = new DecelerateInterpolator();
    public static final DecelerateInterpolator HIDE_INTERPOLATOR = new DecelerateInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Shared by every instance; its reused result buffer is overwritten on each evaluate call, so
     * each frame's value must be read before the next one.
     */
    public static final IntArrayEvaluator INT_ARRAY_EVALUATOR = new IntArrayEvaluator();
    public int min;
    public Drawable tickMark;
    public LayerDrawable thumbLayer;
    public ValueAnimator mMarkerAnimator;
    /**
     * -1 means not yet measured; drawTicks sets it once to 1 or 0 and keeps it, so a later change
     * of width or thumb is not picked up unless it is reset to -1.
     */
    public int tickStep = -1;
    /**
     * Scratch buffer for getLocationInWindow, shared by onTouchEvent and updatePopup.
     */
    public final int[] windowLocation = new int[2];
    /**
     * Current marker scale from 0 to 1; both marker animators start from it, so a reversed
     * animation continues from where the last one stopped.
     */
    public float animationFrame = 0;
    public final int[] startPoint = new int[2];
    public final int[] endPoint = new int[2];
    /**
     * Its inner arrays are replaced by startPoint and endPoint before each use as the animator's
     * key values.
     */
    public final int[][] pointPair = new int[2][1];
    /**
     * Top-left of the popup in window coordinates; Integer.MIN_VALUE means no position yet, which
     * makes updatePopup place the popup without animating.
     */
    public int popupX = Integer.MIN_VALUE;
    public int popupY = Integer.MIN_VALUE;
    /**
     * -1 means no multiplier; any other value scales the shown number.
     */
    public int valueMultiplier = -1;
    /**
     * When true, drawTicks also draws the ticks around the thumb.
     */
    public boolean inProgress = false;
    public ProgressAdapter progressAdapter= new ProgressAdapter.DefaultProgressAdapter();
    /**
     * Side length in pixels of the square popup; it starts from attribute index 9 (80dp by
     * default), and afterwards only updateTextWidth changes it, and only upward.
     */
    public int markerSize;
    public int popupHorizOffset;
    public int popupVertOffset;
    /**
     * Same object as thumbView, set at the end of the constructor; createThumb colours it.
     */
    public ThumbView markerView;
    public int thumbSize;

    public MaterialSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing null still installs ProgressListenerWrapper, which is how the bar receives its
        // own progress and tracking callbacks.
        setOnSeekBarChangeListener(null);

        container = new RelativeLayout(getContext());
        container.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        thumbView = new ThumbView(getContext(), null);
        thumbView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(thumbView);

        progressText = new TextView(getContext());
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        progressText.setLayoutParams(textLayoutParams);
        progressText.getViewTreeObserver().addOnGlobalLayoutListener(new ThumbCenterListener(this));
        container.addView(progressText);

        float denisty = context.getResources().getDisplayMetrics().density;

        // Attributes are read by index: 0 tick mark, 1 and 10 the two animation flags, 6 text
        // colour, 7 and 8 popup offsets, 9 marker size; the defaults apply when an attribute is
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.MATERIAL_SEEK_BAR);
        setTickMark(typedArray.getDrawable(0));

        animateMarker = typedArray.getBoolean(10, false);
        animateMove = typedArray.getBoolean(1, true);
        markerSize = typedArray.getDimensionPixelSize(9, (int) (80 * denisty));

        // Gives the thumb view the marker size up front, before any layout pass measures it.
        thumbView.onSizeChanged(markerSize, markerSize,0,0);
        progressText.setTextColor(typedArray.getColor(6, Color.WHITE));
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tcseekbar_progress_text_size));
        popupHorizOffset = typedArray.getDimensionPixelSize(7, (int) (-8.5 * denisty));
        popupVertOffset = typedArray.getDimensionPixelSize(8, (int) (-6 * denisty));
        typedArray.recycle();
        // Not focusable, so it does not take focus from the window; with clipping disabled it may
        // be placed partly outside the screen.
        popupWindow = new PopupWindow(container, markerSize, markerSize, false);
        popupWindow.setClippingEnabled(false);
        thumbSize = getResources().getDimensionPixelSize(R.dimen.tcseekbar_thumb_width_height);

        markerView = getMarkerView();
    }

    /** Rebuilds the thumb drawable, as the dimmer row does on every bind. */
    public final void resetThumb() {
        createThumb();
    }

    /** The number of dimmer steps (the bar's max). */
    public int getMaxLevel() {
        return getMax();
    }

    public void setMaxLevel(int maxLevel) {
        setMax(maxLevel);
    }

    /** The number of steps of the bar (its max), as the scene dimmer row sets it. */
    public int getStepCount() {
        return getMax();
    }

    public void setStepCount(int stepCount) {
        setMax(stepCount);
    }

    /** Rebuilds the thumb and redraws the bar after its progress was set. */
    public void refresh() {
        createThumb();
        invalidate();
    }

    public final void createThumb() {
        int thumbWidth = thumbSize;
        Bitmap scaledThumb = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_seekbar_thumb);
        if (thumbWidth < 1) {
            thumbWidth = 1;
        }
        // Height keeps the aspect ratio: a 200×100 bitmap with thumbWidth 48 gives (100×48)/200 =
        // 24, so 48×24.
        scaledThumb = Bitmap.createScaledBitmap(scaledThumb, thumbWidth, (int) (((float) (scaledThumb.getHeight() * thumbWidth)) / scaledThumb.getWidth()), true);
        Drawable prev = new BitmapDrawable(getResources(), scaledThumb);
        // The top layer is a separate square bitmap of thumbSize pixels; its canvas receives the
        // draws below.
        Bitmap thumb = Bitmap.createBitmap(thumbSize, thumbSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumb);
        Paint paint = new Paint();
        paint.setColor(ColorResources.ColorResolver.resolve(context, android.R.color.white));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(thumbSize / 3);
        prev.draw(canvas);
        canvas.drawText("", thumbSize / 2, (2 * thumbSize) / 3, paint);
        // thumbLayer is what getThumb returns and what drawTicks and updatePopup measure, so the
        // popup follows this drawable's bounds.
        thumbLayer = new LayerDrawable(new Drawable[]{prev, new BitmapDrawable(thumb),});
        // markerView must already be set, so this method cannot run before the constructor
        // finishes.
        markerView.setPopUpColor(ColorResources.ColorResolver.resolve(context, R.color.automation_dimmer));
        setThumb(thumbLayer);
    }

    public final void drawTicks(Canvas canvas) {
        int max = getMax();
        if (tickMark == null || max <= 1) {
            return;
        }
        int thumbWidth = tickMark.getIntrinsicWidth();
        int thumbHeight = tickMark.getIntrinsicHeight();
        // Half sizes; a drawable with a negative intrinsic size, meaning none, falls back to 1
        // pixel.
        thumbWidth = thumbWidth >= 0 ? thumbWidth / 2 : 1;
        thumbHeight = thumbHeight >= 0 ? thumbHeight / 2 : 1;
        // Position 5 gets a tall tick, 2.5 times the half height in each direction.
        int bigTickHeight = (int) (thumbHeight * 2.5);
        // Pixel gap between ticks: a 300-wide bar with 20 padding on each side and max 10 gives
        // 260 / 10 = 26.
        float spacing = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / max;
        if (tickStep == -1) {
            // With a 60-wide thumb, half is 30 > 26, so tickStep is 1 and the ticks on both sides
            // of the progress are hidden along with the one under it; 0 hides only that one.
            // thumbLayer must exist here.
            tickStep = (thumbLayer.getIntrinsicWidth() / 2 > spacing) ? 1 : 0;
        }
        int saveCount = canvas.save();

        // The origin moves to the start of the track at the vertical centre, so each tick is drawn
        // centred on it and then shifted right by spacing.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        for (int i = 0; i <= max; i++) {
            if (i == 5) {
                tickMark.setBounds(-thumbWidth, -bigTickHeight, thumbWidth, bigTickHeight);
            } else {
                tickMark.setBounds(-thumbWidth, -thumbHeight, thumbWidth, thumbHeight);
            }
            // Ticks under the thumb are hidden unless in progress; the first and last are never drawn.
            if (inProgress || (i != getProgress() && i != getProgress() + tickStep && i != getProgress() - tickStep)) {
                if (i != 0 && i != max) {
                    tickMark.draw(canvas);
                }
            }
            canvas.translate(spacing, 0);
        }
        // Undoes every translation made in the loop.
        canvas.restoreToCount(saveCount);
    }

    public ThumbView getMarkerView() {
        return thumbView;
    }

    public interface ProgressAdapter {
        final class DefaultProgressAdapter implements ProgressAdapter {
        }
    }


    @Override
    public Drawable getThumb() {
        // Returns the layered thumb from createThumb, which is null before that method runs;
        // updatePopup then uses position 0.
        return thumbLayer;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The popup is its own window, so it is dismissed when the bar leaves its window.
        popupWindow.dismiss();
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // Ticks are drawn after the superclass, so they lie on top of the track and thumb.
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of position or size moves the popup, since the window location feeds its
        // coordinates.
        if (changed) {
            updatePopup();
        }
    }

    public final void updateTextWidth(String text) {
        if (progressText == null || isInEditMode()) {
            return;
        }
        TextView popUpTextView = progressText;
        // Text wider than the circle's diameter grows markerSize by √2 times the excess: text 100
        // wide with getCircleRadians 30 adds (int)(1.414×40) = 56. Narrower text leaves the size
        // unchanged.
        int measuredWidth = (int) popUpTextView.getPaint().measureText(text);
        if (measuredWidth > thumbView.getCircleRadians() * 2) {
            markerSize = (int) (markerSize + ((Math.sqrt(2) * (measuredWidth - thumbView.getCircleRadians() * 2))));
            // updatePopup passes the new markerSize to the popup window.
            updatePopup();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int adapterProgress;
        if (valueMultiplier != -1) {
            // Example: progress 3, min 1 and valueMultiplier 10 show 40; with no multiplier the
            // label shows 4.
            adapterProgress = (progress + min) * valueMultiplier;
        } else {
            adapterProgress = progress + min;
        }
        progressText.setText(String.valueOf(adapterProgress));
        // Every change, whether from the user or from code, repositions the popup.
        updatePopup();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (!animateMarker) {
            return;
        }
        // The property name maps to setMarkerAnimationFrame by reflection; starting from
        // animationFrame lets an unfinished hide turn into a show without a jump, and auto-cancel
        // stops a running animator on the same property.
        ObjectAnimator markerInAnimator = ObjectAnimator.ofFloat(this, "markerAnimationFrame", animationFrame, 1);
        markerInAnimator.setAutoCancel(true);
        markerInAnimator.setInterpolator(SHOW_INTERPOLATOR);
        markerInAnimator.setDuration(200);
        markerInAnimator.addListener(new PopupShowListener(this));
        markerInAnimator.start();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (!animateMarker) {
            return;
        }
        // Mirror of the show animation, scaling down to 0 from wherever the marker currently is.
        ObjectAnimator markerOutAnimator = ObjectAnimator.ofFloat(this, "markerAnimationFrame", animationFrame, 0);
        markerOutAnimator.setAutoCancel(true);
        markerOutAnimator.setInterpolator(HIDE_INTERPOLATOR);
        markerOutAnimator.setDuration(200);
        markerOutAnimator.setStartDelay(0);
        markerOutAnimator.addListener(new PopupDismissListener(this));
        markerOutAnimator.start();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touch point, converted to a marker position in window coordinates, is stored
                // as the popup position, so the next updatePopup treats it as the previous position
                // to measure from.
                getLocationInWindow(windowLocation);
                this.popupX = (int) event.getX() + windowLocation[0] + popupHorizOffset - markerSize / 2;
                this.popupY = (int) event.getY() + windowLocation[1] + popupVertOffset - markerSize;
                break;
        }
        // The position is stored before the superclass handles the event, which may change
        // progress and reach updatePopup in the same call.
        return super.onTouchEvent(event);
    }

    public final void updatePopup() {
        // Centres the marker over the thumb with its bottom edge at the thumb's vertical middle,
        // then shifts it by both offsets.
        int[] topLeftLocation = windowLocation;
        getLocationInWindow(topLeftLocation);
        int oldX = popupX;
        int oldY = popupY;
        int x = getThumb() == null ? 0 : getThumb().getBounds().centerX();
        int y = getThumb() == null ? 0 : getThumb().getIntrinsicHeight();

        // With the bar at window (100, 400), left padding 16, thumb centre 50, horizontal offset
        // -8 and markerSize 80, popupX = 50 + 100 + 16 - 8 - 40 = 118; a 48-high thumb and
        // vertical offset -6 give popupY = 400 + 24 - 6 - 80 = 338.
        popupX = x + topLeftLocation[0] + getPaddingLeft() + popupHorizOffset - markerSize / 2;
        popupY = topLeftLocation[1] + y / 2 + popupVertOffset - markerSize;

        // popupX and popupY already hold the new target here, so during an animation the next call
        // measures from that target, not from where the popup is drawn.
        int dX = oldX - popupX;
        int dY = oldY - popupY;

        float dist = (float) Math.sqrt(dX * dX + dY * dY);

        float min = 0.1f;
        // Distance as a fraction of bar width: on a 500-wide bar a 30-pixel move gives 0.06 and is
        // applied at once, while a 200-pixel move gives 0.4 and animates for (long)(333 × 0.4) =
        // 133 ms.
        float animFrac = dist / getWidth();
        // Short moves, unchanged or first positions and disabled movement animation update directly.
        if (!animateMove || animFrac < min || (oldX == popupX && oldY == popupY)
                || oldX == Integer.MIN_VALUE || oldY == Integer.MIN_VALUE

        ) {
            // PopupWindow.update only has an effect while the popup is showing.
            popupWindow.update(popupX, popupY, markerSize, markerSize);

        } else {
            if (mMarkerAnimator != null) {
                // Only one move animation runs at a time; a new one starts from the previous
                // target.
                mMarkerAnimator.cancel();
            }
            startPoint[0] = oldX;
            startPoint[1] = oldY;
            endPoint[0] = popupX;
            endPoint[1] = popupY;
            pointPair[0] = startPoint;
            pointPair[1] = endPoint;
            // The key arrays are reused fields, and the shared evaluator hands back its own buffer
            // each frame to MarkerPopupUpdateListener.
            mMarkerAnimator = ValueAnimator.ofObject(INT_ARRAY_EVALUATOR, pointPair);
            mMarkerAnimator.setInterpolator(LINEAR_INTERPOLATOR);
            mMarkerAnimator.addUpdateListener(new MarkerPopupUpdateListener(1, this));
            mMarkerAnimator.setDuration((long) (333 * animFrac));
            mMarkerAnimator.start();
        }
    }

    @Keep
    public void setMarkerAnimationFrame(float frame) {
        animationFrame = frame;
        View v = container;
        v.setPivotX(v.getWidth() / 2);
        v.setPivotY(v.getHeight());
        v.setScaleX(frame);
        v.setScaleY(frame);
        v.invalidate();
    }

    /** Measures the value label for text (ViewUpdateRunnable, mode 1). */
    public void updateLabel(String text) {
        updateTextWidth(text);
    }

    @Override
    public synchronized void setMax(int max) {
        int oldMax = getMax();
        super.setMax(max);
        // Only a real change of max resizes the label; the width check uses the new max with every
        // digit turned to 0, so 255 measures "000".
        if (oldMax == max) {
            return;
        }
        if (progressText == null) {
            // Can be called from the superclass constructor before the text view exists, so update later.
            post(new ViewUpdateRunnable(this, max,1));
        } else {
            String text = String.valueOf(max).replaceAll("\\d", "0");
            updateTextWidth(text);
        }
    }

    /**
     * Offset added to the progress for the displayed value; the bar's own minimum is left unchanged.
     */
    @Override
    public void setMin(int min) {
        // Only stores the offset; the shown text changes on the next progress change.
        this.min = min;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Every listener, null included, is wrapped so the bar's own handlers run before the
        // caller's.
        super.setOnSeekBarChangeListener(new MaterialSeekBar.ProgressListenerWrapper(listener));
    }

    public void setTcSeekBarProgressAdapter(ProgressAdapter progressAdapter) {
        this.progressAdapter = progressAdapter;
    }

    public void setInProgress(boolean inProgress) {
        // Read by drawTicks; no redraw is requested here, so the change shows on the next draw.
        this.inProgress = inProgress;
    }


    @Override
    @SuppressWarnings({"NullableProblems"})
    public void setTickMark(Drawable tickMark) {
        // The old drawable's callback is cleared so it stops invalidating this view; the new one
        // gets this view as its callback, the bar's background tint and the current drawable
        // state.
        if (null != this.tickMark) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (null != tickMark) {
            tickMark.setCallback(this);
            DrawableCompat.setTintList(tickMark, ViewCompat.getBackgroundTintList(this));
            if (tickMark.isStateful()) {
                tickMark.setState(getDrawableState());
            }
        }
        invalidate();
    }


    /**
     * Value animator evaluator for animating the marker position.
     */
    public static final class IntArrayEvaluator implements TypeEvaluator<int[]> {
        public int[] result;

        @Override
        public final int[] evaluate(float fraction, int[] startValue, int[] endValue) {
            // Linear interpolation per component, truncated to int: start (100, 300) and end (200,
            // 100) at fraction 0.25 give (125, 250).
            int[] start = startValue;
            int[] end = endValue;
            if (result == null) {
                // Allocated once, sized by the first start array, and reused by every later call
                // on this evaluator, so later start and end arrays must be at least that long.
                result = new int[start.length];
            }
            for (int i = 0; i < result.length; i++) {
                int s = start[i];
                result[i] = (int) (s + fraction * (end[i] - s));
            }
            return result;
        }
    }

    /**
     * Forwards each callback to the bar first and then to the caller's listener, if there is one.
     */
    public final class ProgressListenerWrapper implements SeekBar.OnSeekBarChangeListener {
        public final SeekBar.OnSeekBarChangeListener listener;

        public ProgressListenerWrapper(SeekBar.OnSeekBarChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            MaterialSeekBar.this.onProgressChanged(seekBar, progress, fromUser);
            if (listener != null) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            MaterialSeekBar.this.onStartTrackingTouch(seekBar);
            if (listener != null) {
                listener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            MaterialSeekBar.this.onStopTrackingTouch(seekBar);
            if (listener != null) {
                listener.onStopTrackingTouch(seekBar);
            }
        }
    }

    public void setmPopUpHoriOffset(int mPopUpHoriOffset) {
        this.popupHorizOffset = mPopUpHoriOffset;
        // Applies the new offset to the popup at once.
        updatePopup();
    }

    public void setmPopUpVertiOffset(int mPopUpVertiOffset) {
        this.popupVertOffset = mPopUpVertiOffset;
        updatePopup();
    }
}
