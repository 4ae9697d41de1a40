package bitmap;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;
import resource.Resource;

/** A bitmap resource that returns its bitmap to the pool when recycled. */
public final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /** Wraps the bitmap, or returns null for a null bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
