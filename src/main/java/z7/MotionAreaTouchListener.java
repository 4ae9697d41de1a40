package z7;

/** Reports a touch on the motion-area view, in view coordinates. */
public interface MotionAreaTouchListener {
    void onAreaTouched(float x, float y);
}
