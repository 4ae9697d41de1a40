/*
 * Holds the paints, paths and measurements for drawing a scale bar. Text is drawn with a filled
 * paint and the bar with a stroke paint, both in the given color. A white outline paint is copied
 * from the stroke paint. The constructor measures the text height once and starts with a
 * ScaleBarResult whose two labels are null.
 */
package app.data.request;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class ScaleBarRenderer {

    public final Paint textPaint;

    public final Paint strokePaint;

    public final Path path;

    public final Paint outlinePaint;

    public final Path outlinePath;

    public int stepCount;

    public float textHeight;

    public float textBaseline;

    public float outlineOffset;

    public float strokeOffset;

    public float outlineWidth;

    public boolean outline;

    public boolean shadow;

    public ScaleBarResult scaleResult;

    /**
     * The parameter outlineWidth sets the text size. The field outlineWidth is paddingScale times
     * 2 instead, so paddingScale 1.5 gives an outline stroke of 3.
     */
    public ScaleBarRenderer(int color, float outlineWidth, float width, float paddingScale, boolean hasOutline, boolean hasShadow) {
        this.textPaint = new Paint();
        this.strokePaint = new Paint();
        this.path = new Path();
        this.outlinePaint = new Paint();
        this.outlinePath = new Path();
        this.outlineOffset = 2.0f;
        float d = 2;
        this.strokeOffset = 2.0f / d / d;
        this.outlineWidth = 3.0f;
        this.outline = true;
        this.scaleResult = new ScaleBarResult(null, null);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(color);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(outlineWidth);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(width);
        // set copies every stroke setting first, so after the color turns white the outline
        // differs only in color, text size, typeface and stroke width.
        this.outlinePaint.set(this.strokePaint);
        this.outlinePaint.setARGB(255, 255, 255, 255);
        // Offsets follow the stroke width: width 4 gives outlineOffset 8 and strokeOffset 2.
        this.outlineOffset = 2 * width;
        this.strokeOffset = width / d;
        this.outlineWidth = paddingScale * d;
        this.outline = hasOutline;
        this.shadow = hasShadow;
        // Copied after textPaint is configured so outline text lines up with the filled text.
        this.outlinePaint.setTextSize(this.textPaint.getTextSize());
        this.outlinePaint.setTypeface(this.textPaint.getTypeface());
        this.outlinePaint.setStrokeWidth(this.outlineWidth);
        // Height is measured on a sample of digits and unit letters, with the outline paint when
        // outlining is on.
        Rect bounds = new Rect();
        (this.outline ? this.outlinePaint : this.textPaint).getTextBounds("1234567890kmift", 0, 15, bounds);
        this.textHeight = bounds.height();
        // The baseline sits one and a half text heights down: a height of 20 gives 30.
        this.textBaseline = this.textHeight + (this.textHeight / d);
    }
}
