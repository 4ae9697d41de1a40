/*
 * Mutable holder for one camera's display data, including its ICamera source, name, image URL or
 * bitmap thumbnail, size, status texts and selection state, filled and read field by field with no
 * checks.
 */
package app.camera3;

import android.graphics.Bitmap;

import com.caldeto.tc2.video.model.camera.ICamera;

public final class CameraItem {

    public ICamera camera;
    public String cameraName = "";
    /**
     * Stays -1 until an id is assigned.
     */
    public int cameraId = -1;
    public String imageUrl = "";
    public Bitmap thumbnail;
    public int height;
    public int width;
    public String description = "";
    public String statusText = "";
    public boolean enabled = true;
    public Integer level;
    public boolean selected;
    /**
     * Stays -1 until a selection index is assigned.
     */
    public int selectedIndex = -1;
    public int privacyMode;
    public boolean online;
    public String summary = "";

    /** The names the camera card's binding (CameraCardBindingImpl) reads. */
    public String getName() { return cameraName; }
    public boolean isOnline() { return online; }

    @Override
    public String toString() {
        // Prints only camera, name, image URL and privacy mode.
        return "camera:== " + camera + " camera name:== " + cameraName + "  img url:== " + imageUrl + " privacy mode:== " + privacyMode;
    }
}
