/*
 * Applies a wrapped l_2<Bitmap> to the frame bitmap held by a FrameHolder resource, then stores
 * that transformation and its output bitmap on the frame state. The resource passed in is the one
 * returned, changed in place through its frames. Digest updates, equality and hash code all come
 * from the wrapped transformation alone.
 */
package app.imaging;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import mh.l_2;

import com.bumptech.glide.load.engine.Resource;
import app.analytics.AppHelper;

public final class CircleCropWrapper implements l_2<FrameHolder> {

    public final l_2<Bitmap> bitmapTransformation;

    public CircleCropWrapper(l_2<Bitmap> bitmapTransformation) {
        AppHelper.requireNonNull(bitmapTransformation);
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The digest input depends only on the wrapped transformation, so wrappers around equal
        // transformations feed the same bytes.
        bitmapTransformation.a(messageDigest);
    }

    @Override
    public Resource b(com.bumptech.glide.e_2 context, Resource resource, int outWidth, int outHeight) {
        // The resource must hold a FrameHolder, or this cast throws ClassCastException.
        FrameHolder gifDrawable = (FrameHolder) resource.get();

        ph.c_2 mBitmapPool = com.bumptech.glide.c_2.a(context).i;

        // wraps the frame bitmap so the bitmap transformation can be applied to it
        vh.d_2 mResource = new vh.d_2(gifDrawable.state.frames.frameBitmap, mBitmapPool);

        Resource transformed = bitmapTransformation.b(context, mResource, outWidth, outHeight);
        // The intermediate wrapper is recycled only when the transformation returned a different
        // resource. When it returned the same object, that wrapper's bitmap is read just below and
        // must stay usable.
        if (!mResource.equals(transformed)) {
            mResource.recycle();
        }

        Bitmap bitmap = (Bitmap) transformed.get();
        gifDrawable.state.frames.setTransformation(bitmapTransformation, bitmap);

        // The incoming resource is returned, not the transformed one, so the new bitmap reaches
        // callers only through the frame state set above.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (o instanceof CircleCropWrapper) {
            CircleCropWrapper other = (CircleCropWrapper) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash matches equals, since both use only the wrapped transformation.
        return bitmapTransformation.hashCode();
    }
}
