package vh;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A drawable resource made lazily from a bitmap resource. */
public final class t_2 implements oh.v_2 {
    private final Resources resources;
    private final oh.v_2 bitmapResource;

    public t_2(Resources resources, oh.v_2 bitmapResource) {
        if (resources == null || bitmapResource == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }
}
