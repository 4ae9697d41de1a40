/*
 * Draws a teardrop-shaped popup, a square with three rounded corners and one sharp corner turned
 * to point down at the bottom center. onSizeChanged derives the radius from the view size,
 * rebuilds the fill path and drops the cached shadow bitmap. onDraw then builds a shadow-only
 * bitmap once and paints it under the filled path on every frame. getCircleCenter and
 * getCircleRadians give the y coordinate and radius of the rounded body.
 */
package com.caldeto.tc2.customviews.MaterialSeekBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>
 * Teardrop-shaped thumb popup drawn with a drop shadow.
 *
 */
public final class ThumbView extends View {

    public final Matrix matrix;

    public float radius;
    public float height;
    public float padding;
    public float width;
    public final RectF rect;

    public Bitmap cacheBitmap;
    public final Paint bitmapPaint;

    public final Path path;
    public final Paint fillPaint;

    public ThumbView(Context paramContext, AttributeSet attrs) {
        this(paramContext, attrs, 0);
    }

    public ThumbView(Context paramContext, AttributeSet attrs, int defStyle) {
        super(paramContext, attrs, defStyle);

        matrix = new Matrix();
        rect = new RectF();

        bitmapPaint = new Paint(1);
        path = new Path();
        fillPaint = new Paint(1);

        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds a rounded square with one sharp corner, rotated so the sharp corner
     * points down at the bottom center of the view.
     */
    public final void buildThumbPath(Path paramPath, float rad) {
        paramPath.reset();
        Matrix localMatrix = matrix;
        localMatrix.reset();

        RectF localRectF = rect;
        float f = 2.0F * rad;
        localRectF.set(0.0F, 0.0F, f, f);
        // Radii are listed top-left first, so the corner at the origin stays sharp and becomes the
        // tip after the transform.
        paramPath.addRoundRect(localRectF, new float[]{0, 0, rad, rad, rad, rad, rad, rad}, Path.Direction.CCW);

        // Rotating 225 degrees about the sharp corner turns the down-right diagonal straight up,
        // so the body sits above the tip; the translate puts the tip at horizontal center, padding
        // above the bottom edge.
        localMatrix.postRotate(225.0F, 0.0F, 0.0F);
        localMatrix.postTranslate(width / 2f, height - padding);
        paramPath.transform(localMatrix);
    }

    public int getCircleCenter() {
        // The square's center is half its diagonal, radius times root two, above the tip; radius
        // 30.36 and height 120 give 120 - 42.93 - 5, truncated to 72.
        return (int) (height - radius * 1.4142135F - padding);
    }

    public float getCircleRadians() {
        return radius;
    }

    @Override
    public final void onDraw(Canvas paramCanvas) {

        Bitmap localBitmap = cacheBitmap;
        Paint fillpaint = fillPaint;

        // The shadow bitmap is built only on the first draw after a size change; in edit mode it
        // stays blank.
        if (localBitmap == null) {

            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            if (!isInEditMode()) {

                Paint paint = new Paint(1);
                paint.setColor(fillpaint.getColor());
                paint.setStyle(Paint.Style.FILL);

                Canvas localCanvas = new Canvas(cacheBitmap);
                Path pth = new Path();

                // Software layer is needed for the shadow layer to render
                setLayerType(1, null);
                buildThumbPath(pth, radius);

                paint.setShadowLayer(5.0F, 0.0F, 0.0F, Color.GRAY);

                localCanvas.drawPath(pth, paint);
                paint.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
                // Clear the shape itself, leaving only the shadow in the cached bitmap
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                buildThumbPath(pth, radius);
                localCanvas.drawPath(pth, paint);
                // Returns to a hardware layer once the shadow is baked into the bitmap.
                setLayerType(2, null);
            }
        }
        paramCanvas.drawBitmap(cacheBitmap, 0.0F, 0.0F, bitmapPaint);
        paramCanvas.drawPath(path, fillpaint);
    }

    @Override
    public final void onSizeChanged(int paramInt1, int paramInt2, int paramInt3,
                                 int paramInt4) {

        width = paramInt1;
        height = paramInt2;
        padding = 5.0F;
        // For a 100x120 view this is 0.7071 * 50 - 5, about 30.36.
        radius = 0.70710677F * Math.min(width / 2.0F, height / 2.0F) - padding;
        buildThumbPath(this.path, radius);
        if (this.cacheBitmap != null)
            this.cacheBitmap.recycle();
        // A null cache makes onDraw rebuild the shadow at the new size.
        this.cacheBitmap = null;

        invalidate();
    }

    public void setPopUpColor(int color) {
        // The cached shadow is gray and is not rebuilt here.
        fillPaint.setColor(color);
        invalidate();
    }
}
