package com.caldeto.tc2.core.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Utility class to handle image accessories and its related utility functions. All utility
 * methods handling images go here.
 *
 */
public final class ImageUtils {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Method to encode bitmap to base64 string
     *
     * @param bitmap
     * @return base64 string
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // DEFAULT inserts line breaks into the output. Callers that need a single line must strip
        // them.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }//encodeToBase64


    /**
     * Method to scale the Bitmap
     *
     * @param bitmap img bitmap
     * @param newHeight new height
     * @param newWidth new width
     * @return scale bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap ,int newHeight, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The factor is the requested size divided by the source size. For example, a width of 200
        // with newWidth 100 gives 0.5.
        Float scaleWidth = (float) ((double) newWidth  / width);
        Float scaleHeight = (float) ((double) newHeight  /height);

        // A zero newWidth or newHeight gives a factor of 0, so the original bitmap is
        // returned unchanged.
        if(scaleHeight.compareTo(0f)!=0 && scaleWidth.compareTo(0f)!=0)
        {
            Matrix matrix = new Matrix();
            // resize the bitmap
            matrix.postScale(scaleWidth, scaleHeight);
            // recreate the new Bitmap
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            return resizedBitmap;
        }

        return bitmap;
    }

    /** The bitmap as base64 PNG text (encodeToBase64), under the name the camera code uses. */
    public static String bitmapToBase64(Bitmap bitmap) {
        return encodeToBase64(bitmap);
    }

    /** The bitmap as base64 PNG text (encodeToBase64), under the name the snapshot cache uses. */
    public static String encodeBitmapToString(Bitmap bitmap) {
        return encodeToBase64(bitmap);
    }
}
