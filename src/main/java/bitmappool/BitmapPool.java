package bitmappool;

import android.graphics.Bitmap;

/** Reuses bitmaps; put gives a bitmap back to the pool. */
public interface BitmapPool {
    void put(Bitmap bitmap);
}
