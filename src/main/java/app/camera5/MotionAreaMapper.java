/*
 * Writes the on-screen rectangles of motion-area views into a camera setting's MotionArea entries,
 * dividing each pixel bound by the given width or height and truncating the result to int. The
 * view stored under key i is paired with the i-th motion area, so the two collections must line
 * up. applyZones only forwards to scaleMotionAreas.
 */
package app.camera5;

import android.util.SparseArray;

import com.caldeto.tc2.video.camera.data.model.response.MotionArea;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

import app.viewstate.ViewState;
import cameramotion.AdjustMotionPresenter;
import cameraui.MotionFrameHost;

public final class MotionAreaMapper implements AdjustMotionPresenter {

    public MotionFrameHost presenter;

    /** The motion area editor screen this presenter serves. */
    public MotionFrameHost host;

    /** scaleMotionAreas under the name the motion area editor's activity uses. */
    public static void applyZones(SparseArray motionFrames, PartnerCameraSetting cameraSetting, float imageWidth, float imageHeight) {
        scaleMotionAreas(motionFrames, cameraSetting, imageWidth, imageHeight);
    }

    public static void scaleMotionAreas(SparseArray motionFrames, PartnerCameraSetting cameraSetting, float imageWidth, float imageHeight) {
        for (int i = 0; i < motionFrames.size(); i++) {
            // SparseArray.get looks up by key, not by position. Keys must run from 0 to size-1; a
            // missing key returns null, and reading bounds then throws NullPointerException.
            ViewState curSquare = (ViewState) motionFrames.get(i);
            // The motion area list needs at least motionFrames.size() entries, or get throws
            // IndexOutOfBoundsException.
            MotionArea motionArea = cameraSetting.getMotionAreas().get(i);
            // The division runs in double and the cast truncates toward zero. For example, left
            // 120 with imageWidth 0.5 gives 240.0, stored as 240. An imageWidth of 0 gives
            // Infinity, which the cast turns into Integer.MAX_VALUE.
            motionArea.setStartX((int) (((double) curSquare.bounds.left) / imageWidth));
            motionArea.setStartY((int) (((double) curSquare.bounds.top) / imageHeight));
            // Height comes from bottom minus top. For example, top 40 and bottom 100 with
            // imageHeight 2 give 60 / 2 = 30.
            motionArea.setHeight((int) ((((double) curSquare.bounds.bottom) - curSquare.bounds.top) / imageHeight));
            motionArea.setWidth((int) ((((double) curSquare.bounds.right) - curSquare.bounds.left) / imageWidth));
        }
    }
}
