/*
 * Image view that draws its bitmap cropped to a circle. Each draw copies the drawable's bitmap and
 * scales it so its shorter side equals the view width. It then paints a filled circle into an
 * offscreen square of that width and draws the bitmap over it with SRC_IN, so only pixels inside
 * the circle remain. The result is drawn onto the view's canvas.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TCCircleImageView extends AppCompatImageView {
    public TCCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TCCircleImageView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (getWidth() != 0 && getHeight() != 0) {
            // The drawable must be a BitmapDrawable; any other drawable type makes this cast throw
            // ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                // A mutable ARGB_8888 copy, so the scaling below works on the copy and not on the
                // drawable's own bitmap.
                Bitmap originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The view's height is not used; the output is always a square as wide as the
                // view.
                int length = getWidth();
                if (originalBitmap.getWidth() != length || originalBitmap.getHeight() != length) {
                    // Example: a 200x300 bitmap in a view 100 pixels wide gives factor 2 and
                    // scales to 100x150; only the top-left 100x100 square is drawn below.
                    float factor = (float) Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()) / length;
                    originalBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (((float) originalBitmap.getWidth()) / factor), (int) (((float) originalBitmap.getHeight()) / factor), false);
                }
                Bitmap tempBitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(tempBitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, length, length);
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                canvas2.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.parseColor("#BAB399"));
                // length / 2 is integer division before widening to float, so a width of 101 gives
                // radius 50.
                float radius = length / 2;
                float center = 0.7f + radius;
                canvas2.drawCircle(center, center, radius + 0.1f, paint);
                // SRC_IN keeps the bitmap's pixels only where the circle was painted, so the
                // circle's colour never shows. The transparent clear above leaves everything
                // outside the circle empty.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas2.drawBitmap(originalBitmap, rect, rect, paint);
                canvas.drawBitmap(tempBitmap, 0.0f, 0.0f, null);
            }
        }
    }
}
