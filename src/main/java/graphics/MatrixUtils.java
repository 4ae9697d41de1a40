package graphics;

import android.opengl.Matrix;

/** Matrix helpers of the 360-degree video view's orientation listener. */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    /**
     * Sets offset to the rotation about the vertical axis that turns the rotation matrix's
     * heading back to straight ahead, so the view starts centred on the first reading.
     */
    public static void initOffset(float[] offset, float[] rotationMatrix) {
        Matrix.setIdentityM(offset, 0);
        float norm = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        offset[0] = rotationMatrix[10] / norm;
        offset[2] = rotationMatrix[8] / norm;
        offset[8] = -rotationMatrix[8] / norm;
        offset[10] = rotationMatrix[10] / norm;
    }
}
