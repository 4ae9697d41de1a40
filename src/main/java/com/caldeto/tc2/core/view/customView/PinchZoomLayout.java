/*
 * Lets the user pinch, double-tap and drag to zoom and pan the first child of a frame layout,
 * between 1x and 4x. The constructors install a PinchZoomTouchListener, which passes each touch
 * event to the static onTouch. onTouch updates touchMode and the pan offset, then feeds the same
 * event to the scale and gesture detectors, whose callbacks on this class change scale. The shared
 * fields scale, translateX and translateY are clamped to the zoomed bounds and pushed onto child 0
 * by applyTransform, and resetZoom returns to 1x with no offset. Single taps reach tapListener
 * only while unzoomed.
 */
package com.caldeto.tc2.core.view.customView;

import logging.Logger2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.listener.ControllerListener;
import listeners.PinchZoomTouchListener;

public class PinchZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    // 0 = idle, 1 = dragging, 2 = pinching
    public int touchMode = 0;
    /**
     * Zoom factor of child 0, kept within 1 to 4 by onScale, onDoubleTap and resetZoom.
     */
    public float scale = 1f;
    public int scaleDirection = 0;
    public GestureDetector gestureDetector;
    /**
     * Finger position minus the child's translation at the last DOWN, so a move can add the
     * finger's travel to the translation the child already had.
     */
    public float startX = 0;
    public float startY = 0;
    /**
     * Pan offset applied to child 0 by applyTransform, clamped to plus or minus getMaxDx (and
     * getMaxDy for Y) before each apply.
     */
    public float translateX = 0;
    public float translateY = 0;
    /**
     * Set through setListener and called from onSingleTapConfirmed.
     */
    public ControllerListener tapListener;

    /**
     * Each constructor builds both detectors with this layout as their listener; the scale
     * detector is kept only by the touch listener.
     */
    public PinchZoomLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, this);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new PinchZoomTouchListener(this, scaleGestureDetector));
    }

    public PinchZoomLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, this);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new PinchZoomTouchListener(this, scaleGestureDetector));
    }

    // Tracks drag and pinch state, then pans the child within the zoomed bounds.
    public static void onTouch(PinchZoomLayout pinchZoomLayout, ScaleGestureDetector scaleGestureDetector, MotionEvent motionEvent) {
        float dx;
        float dy;
        float maxDx;
        float maxDy;
        // The action is masked so that POINTER_DOWN and POINTER_UP match even when pointer index
        // bits are set.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Logger2.log("PinchZoomLayout", "DOWN");
                if (pinchZoomLayout.scale > 1.0f) {
                    pinchZoomLayout.touchMode = 1;
                    // Only a zoomed child can be dragged. Example: translation 50 and finger down
                    // at 300 give startX 250, so a move to 320 sets translateX to 70.
                    pinchZoomLayout.startX = motionEvent.getX() - pinchZoomLayout.getChildAt(0).getTranslationX();
                    pinchZoomLayout.startY = motionEvent.getY() - pinchZoomLayout.getChildAt(0).getTranslationY();
                }
                break;
            case MotionEvent.ACTION_UP:
                pinchZoomLayout.touchMode = 0;
                break;
            // Lifting any one finger ends both pinch and drag; a finger left on screen does not
            // pan again until a new DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                pinchZoomLayout.touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchZoomLayout.touchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinchZoomLayout.touchMode == 1) {
                    dx = motionEvent.getX() - pinchZoomLayout.startX;
                    dy = motionEvent.getY() - pinchZoomLayout.startY;
                    pinchZoomLayout.translateX = dx;
                    pinchZoomLayout.translateY = dy;
                }
                break;
        }
        // The detectors run after the mode switch, so onScale has already updated scale when the
        // clamp below reads it.
        scaleGestureDetector.onTouchEvent(motionEvent);
        pinchZoomLayout.gestureDetector.onTouchEvent(motionEvent);
        // After UP the mode is 0 and nothing is applied. During a pinch the translation is
        // re-clamped, so zooming out pulls the child back inside its shrinking bounds.
        if ((pinchZoomLayout.touchMode == 1 && pinchZoomLayout.scale >= 1f) || pinchZoomLayout.touchMode == 2) {
            // Keeps the parent from taking over the gesture while dragging or pinching.
            pinchZoomLayout.getParent().requestDisallowInterceptTouchEvent(true);
            maxDx = pinchZoomLayout.getMaxDx();
            maxDy = pinchZoomLayout.getMaxDy();
            pinchZoomLayout.translateX = Math.min(Math.max(pinchZoomLayout.translateX, -maxDx), maxDx);
            pinchZoomLayout.translateY = Math.min(Math.max(pinchZoomLayout.translateY, -maxDy), maxDy);
            Logger2.log("PinchZoomLayout", "Width: " + pinchZoomLayout.getChildAt(0).getWidth() + ", scale " + pinchZoomLayout.scale + ", dx " + pinchZoomLayout.translateX + ", maxDx " + maxDx + ", dy " + pinchZoomLayout.translateY + ", maxDy " + maxDy);
            pinchZoomLayout.applyTransform();
        }

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Logger2.log("PinchZoomLayout", "onScale" + scaleFactor);
        // The scale is multiplied by the detector's factor and then clamped. Example: 3.8 × 1.1 =
        // 4.18 becomes 4.
        if (scaleDirection == 0 || (int) Math.signum(scaleFactor) == (int) Math.signum(scaleDirection)) {
            scale *= scaleFactor;
            scale = Math.max(1f, Math.min(scale, 4.0f));
            scaleDirection = (int) scaleFactor;
        } else {
            scaleDirection = 0;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Logger2.log("PinchZoomLayout", "onScaleBegin");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Logger2.log("PinchZoomLayout", "onScaleEnd");
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent motionEvent) {

        // Returns true and reports the tap only at exactly 1x; zoomed taps are not reported.
        if (tapListener != null && scale == 1.0f) {
            tapListener.onSingleTap();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent motionEvent) {
        // The first double tap jumps to 4x and a second one resets. Example: width 400 and tap at
        // x 300 give cx 200, so translateX = 4 × (200 − 300) = −400, within maxDx 600.
        if (scale < 4.0f) {
            scale = 4.0f;
            getParent().requestDisallowInterceptTouchEvent(true);
            double cx = getChildAt(0).getWidth() / 2.0;
            double cy = getChildAt(0).getHeight() / 2.0;
            float maxDx = getMaxDx();
            float maxDy = getMaxDy();
            translateX = (float) (scale * (cx - motionEvent.getX()));
            translateY = (float) (scale * (cy - motionEvent.getY()));
            translateX = Math.min(Math.max(translateX, -maxDx), maxDx);
            translateY = Math.min(Math.max(translateY, -maxDy), maxDy);
            applyTransform();
        } else {
            resetZoom();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(@NonNull MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public boolean onFling(@NonNull MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    /**
     * Half the extra width the scaled child covers: (w − w/s)/2 × s = w(s − 1)/2. Example: w 400
     * and s 2 give 200; at s 1 the result is 0, so no panning is possible.
     */
    private float getMaxDx() {
        double maxDx = ((double) getChildAt(0).getWidth() - (double) getChildAt(0).getWidth() / scale) / 2 * scale;
        return (float) maxDx;
    }

    private float getMaxDy() {
        double maxDy = ((double) getChildAt(0).getHeight() - (double) getChildAt(0).getHeight() / scale) / 2 * scale;
        return (float) maxDy;
    }

    /**
     * Requires a child at index 0, as does every method here that reads the child's size or
     * translation.
     */
    public final void applyTransform() {
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
        getChildAt(0).setTranslationX(translateX);
        getChildAt(0).setTranslationY(translateY);
    }

    /**
     * The translateX and translateY fields are set back to 0. The next DOWN reads the child's real
     * translation, which is 0.
     */
    public final void resetZoom() {
        scale = 1f;
        translateX = 0f;
        translateY = 0f;
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
        getChildAt(0).setTranslationX(0f);
        getChildAt(0).setTranslationY(0f);
    }

    public void setListener(ControllerListener listener) {
        tapListener = listener;
    }
}
