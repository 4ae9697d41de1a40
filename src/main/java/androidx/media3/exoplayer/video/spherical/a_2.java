package androidx.media3.exoplayer.video.spherical;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

import graphics.MatrixUtils;

/**
 * Turns rotation-vector sensor events into a view matrix and a roll angle, and passes both to
 * every listener on each event.
 */
public final class a_2 implements SensorEventListener {
    public final Display e;
    public final a_3[] f;
    public final float[] a = new float[16];
    public final float[] b = new float[16];
    public final float[] c = new float[16];
    public final float[] d = new float[3];
    public boolean g = false;

    public interface a_3 {
        void a(float roll, float[] matrix);
    }

    public a_2(Display display, a_3... listeners) {
        this.e = display;
        this.f = listeners;
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        float[] matrix = this.a;
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        float[] remapped = this.b;
        // The defaults are SensorManager.AXIS_MINUS_X and AXIS_MINUS_Y, which rotation 2 (180
        // degrees) uses unchanged.
        int worldAxisForDeviceAxisX = 129;
        int worldAxisForDeviceAxisY = 130;
        int deviceRotation = this.e.getRotation();
        // Remap the rotation matrix to match the current display rotation.
        switch (deviceRotation) {
            case 0:
                // Rotation 0 leaves the sensor matrix unremapped.
                break;
            case 1:
                worldAxisForDeviceAxisX = 2;
                worldAxisForDeviceAxisY = 129;
                // remapCoordinateSystem needs separate input and output arrays, so the matrix is
                // copied into scratch b first.
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            case 2:
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            case 3:
                worldAxisForDeviceAxisY = 1;
                worldAxisForDeviceAxisX = 130;
                System.arraycopy(matrix, 0, remapped, 0, remapped.length);
                SensorManager.remapCoordinateSystem(remapped, worldAxisForDeviceAxisX, worldAxisForDeviceAxisY, matrix);
                break;
            default:
                // Display rotation is only ever 0 to 3, so any other value is rejected.
                throw new IllegalStateException();
        }
        // Remaps with AXIS_X and AXIS_MINUS_Z into b, which only feeds getOrientation; index 2 of
        // its output is roll in radians.
        SensorManager.remapCoordinateSystem(matrix, 1, 131, remapped);
        float[] orientation = this.d;
        SensorManager.getOrientation(remapped, orientation);
        float roll = orientation[2];
        Matrix.rotateM(this.a, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        float[] orientation2 = this.a;
        // The first event's matrix sets the offset in c, once per instance.
        if (!this.g) {
            MatrixUtils.initOffset(this.c, orientation2);
            this.g = true;
        }
        // multiplyMM results are undefined when the output overlaps an input, so the left operand
        // is copied out first.
        System.arraycopy(orientation2, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(orientation2, 0, remapped, 0, this.c, 0);
        // Listeners receive the shared array a, which the next event overwrites.
        for (a_3 rotationListener : this.f) {
            rotationListener.a(roll, orientation2);
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
