/*
 * Turns rotation-vector sensor events into a rotation matrix that matches the display's
 * orientation, plus a roll angle, and passes both to each listener. Each event builds the matrix,
 * remaps it for the current display rotation, reads roll, tilts the matrix 90 degrees about X,
 * then multiplies it by an offset taken from the first event. The four arrays are reused and
 * overwritten on every event.
 */
package androidx.media3.exoplayer.video.spherical;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

import graphics.MatrixUtils;

public final class OrientationListener implements SensorEventListener {
    public final Display display;
    public final Listener[] listeners;
    /**
     * A 4x4 matrix, since its length is 16; it holds the result that listeners receive.
     */
    public final float[] rotationMatrix = new float[16];
    /**
     * Scratch array: the copy source for remaps and the left operand of multiplyMM, so no output
     * overlaps its input.
     */
    public final float[] tempMatrix = new float[16];
    /**
     * Filled once from the first event's tilted matrix and multiplied on the right of every later
     * matrix.
     */
    public final float[] recenterMatrix = new float[16];
    public final float[] angles = new float[3];
    /**
     * Set by the first event; no shown code clears it.
     */
    public boolean recenterMatrixComputed = false;

    public interface Listener {
        void onOrientationChange(float roll, float[] matrix);
    }

    public OrientationListener(Display display, Listener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        float[] matrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        float[] remapped = this.tempMatrix;
        // ROTATION_180 keeps these defaults, which turn the X and Y axes 180 degrees about Z;
        // ROTATION_0 skips the remap.
        int worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_X;
        int worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_Y;
        int deviceRotation = this.display.getRotation();
        // Remap the rotation matrix to match the current display rotation.
        switch (deviceRotation) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_90:
                worldAxisForDeviceAxisX = SensorManager.AXIS_Y;
                worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_X;
                // remapCoordinateSystem needs separate input and output arrays, so the matrix is
                // copied into tempMatrix first.
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            case Surface.ROTATION_180:
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            case Surface.ROTATION_270:
                worldAxisForDeviceAxisY = SensorManager.AXIS_X;
                worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_Y;
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            // Any value other than the four Surface rotations fails here, before listeners are
            // called.
            default:
                throw new IllegalStateException();
        }
        // Remaps with AXIS_X and AXIS_MINUS_Z into tempMatrix, which only feeds
        // getOrientation; index 2 of its output is roll in radians.
        SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remapped);
        float[] orientation = this.angles;
        SensorManager.getOrientation(remapped, orientation);
        float roll = orientation[2];
        // Roll was already read above, so this tilt changes only the matrix that listeners get.
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        float[] orientation2 = this.rotationMatrix;
        // The first event's matrix sets the offset in recenterMatrix, once per instance.
        if (!this.recenterMatrixComputed) {
            MatrixUtils.initOffset(this.recenterMatrix, orientation2);
            this.recenterMatrixComputed = true;
        }
        // Equivalent to matrix = matrix × recenterMatrix; the copy is needed because multiplyMM's
        // result must not overlap its operands.
        System.arraycopy(orientation2, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(orientation2, 0, remapped, 0, this.recenterMatrix, 0);
        // Listeners receive the shared rotationMatrix, which the next event overwrites.
        for (Listener rotationListener : this.listeners) {
            rotationListener.onOrientationChange(roll, orientation2);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
