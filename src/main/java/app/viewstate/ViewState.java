package app.viewstate;

import android.graphics.RectF;

/**
 * One motion detection area as drawn over the camera picture: its rectangle in view
 * coordinates, whether it is enabled and shown, its index (mode) and its two colour resources
 * (zoom = border colour, rotation = fill colour).
 */
public class ViewState {

    public RectF bounds;
    public boolean enabled;
    public boolean visible;
    /** Index of the area. */
    public int mode;
    /** Border colour resource. */
    public int zoom;
    /** Fill colour resource. */
    public int rotation;

    public boolean isEnabled() {
        return enabled;
    }

    /** The area's edges (whole view pixels) and size (view pixels), as the motion-area screen reads them. */
    public int getTop() {
        return bounds == null ? 0 : Math.round(bounds.top);
    }

    public int getLeft() {
        return bounds == null ? 0 : Math.round(bounds.left);
    }

    public float getWidth() {
        return bounds == null ? 0f : bounds.width();
    }

    public float getHeight() {
        return bounds == null ? 0f : bounds.height();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
