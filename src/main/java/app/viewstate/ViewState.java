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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
