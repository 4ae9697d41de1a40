package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag handler that turns touch movement into pitch and yaw angles in degrees, adjusted by the
 * roll from OrientationListener.
 */
public final class TouchTracker extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, androidx.media3.exoplayer.video.spherical.OrientationListener.Listener {
    public final PointF accumulatedTouchOffsetDegrees = new PointF();
    public final PointF previousTouchPointPx = new PointF();
    public final Listener listener;
    public final float pxPerDegrees;
    public final GestureDetector gestureDetector;
    /**
     * Sensor callbacks write this and onScroll reads it. It starts at pi until the first sensor
     * event.
     */
    public volatile float roll;

    public TouchTracker(Context context, SphericalGLSurfaceView.a_2 host) {
        this.listener = host;
        // This is pixels per degree, so a 50 px drag moves 2 degrees.
        this.pxPerDegrees = 25.0f;
        this.gestureDetector = new GestureDetector(context, this);
        this.roll = 3.1415927f;
    }

    @Override // androidx.media3.exoplayer.video.spherical.OrientationListener.Listener
    public final void onOrientationChange(float yaw, float[] matrix) {
        // Stores the negated roll from OrientationListener and ignores the matrix.
        this.roll = -yaw;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent e) {
        this.previousTouchPointPx.set(e.getX(), e.getY());
        // Returning true keeps GestureDetector delivering scroll and tap events.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent e) {
        return ((SphericalGLSurfaceView.a_2) this.listener).this$0.performClick();
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float dx = (e2.getX() - this.previousTouchPointPx.x) / this.pxPerDegrees;
        float dy = (e2.getY() - this.previousTouchPointPx.y) / this.pxPerDegrees;
        // Deltas are measured from the previous event, not from onDown.
        this.previousTouchPointPx.set(e2.getX(), e2.getY());
        float totalYawRadians = this.roll;
        double r = totalYawRadians;
        float cosYaw = (float) Math.cos(r);
        float sinYaw = (float) Math.sin(r);
        PointF pointF = this.accumulatedTouchOffsetDegrees;
        // Rotates the drag by roll. At the initial pi, cos is -1 and sin is near 0, so x grows by
        // dx and y shrinks by dy.
        pointF.x -= (cosYaw * dx) - (sinYaw * dy);
        pointF.y += (sinYaw * dx) + (cosYaw * dy);
        // Pitch stays within plus or minus 45 degrees.
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y));
        // Update the renderer's touch pitch and yaw rotations.
        SphericalGLSurfaceView.a_2 renderer = (SphericalGLSurfaceView.a_2) this.listener;
        // Both matrices change under the renderer's lock, so readers holding that lock see them
        // updated together.
        synchronized (renderer) {
            float pitch = renderer.o = this.accumulatedTouchOffsetDegrees.y;
            Matrix.setRotateM(renderer.m, 0, -pitch, (float) Math.cos(renderer.p), (float) Math.sin(renderer.p), 0.0f);
            Matrix.setRotateM(renderer.n, 0, -this.accumulatedTouchOffsetDegrees.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    public interface Listener {
    }
}
