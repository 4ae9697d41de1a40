package listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.caldeto.tc2.core.view.customView.PinchZoomLayout;

/**
 * Hands every touch on a PinchZoomLayout to its zoom and pan handling (PinchZoomLayout.onTouch),
 * which feeds both gesture detectors; the touch is always consumed.
 */
public final class PinchZoomTouchListener implements View.OnTouchListener {

    private final PinchZoomLayout layout;
    private final ScaleGestureDetector scaleGestureDetector;

    public PinchZoomTouchListener(PinchZoomLayout layout, ScaleGestureDetector scaleGestureDetector) {
        this.layout = layout;
        this.scaleGestureDetector = scaleGestureDetector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PinchZoomLayout.onTouch(layout, scaleGestureDetector, motionEvent);
        return true;
    }
}
