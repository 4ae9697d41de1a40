/*
 * Callers update the shared scaleInfo and then call refresh, which only invalidates the view. Each
 * draw picks the largest distance in STEPS whose pixel length fits in half the view width, then
 * draws a line of that length along the bottom edge with its label just above it.
 */
package com.caldeto.tc2.geofence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import geomodel.ScaleInfo;

/**
 * Scale bar of the geofence map: a line of a round ground distance (in metres or kilometres)
 * with its label, for the zoom and latitude in {@link #scaleInfo}.
 */
public class GeofenceScaleView extends View {
    /**
     * The steps must stay in ascending order, because the loop stops at the first one that no
     * longer fits.
     */
    private static final double[] STEPS = {1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000,
            20000, 50000, 100000, 200000, 500000, 1000000};

    public final ScaleInfo scaleInfo = new ScaleInfo();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GeofenceScaleView(Context context) {
        this(context, null);
    }

    public GeofenceScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    /** Redraws the bar after the camera moved. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxWidth = getWidth() / 2;
        if (maxWidth <= 0 || scaleInfo.zoom <= 0) {
            return;
        }
        // With 3 m per pixel and a 400 px view, maxWidth is 200: 500 m is 166.7 px and fits, 1000
        // m is 333 px and stops the loop, so the bar reads "500 m".
        double metersPerPixel = scaleInfo.metersPerPixel(1f);
        // If even 1 m is wider than maxWidth, the bar still shows 1 m and runs past half the
        // width.
        double meters = STEPS[0];
        for (double step : STEPS) {
            if (step / metersPerPixel > maxWidth) {
                break;
            }
            meters = step;
        }
        float length = (float) (meters / metersPerPixel);
        // Lifting the line by its stroke width keeps it from being clipped at the bottom edge.
        float y = getHeight() - linePaint.getStrokeWidth();
        canvas.drawLine(0, y, length, y, linePaint);
        // Every step of 1000 or more is a whole number of kilometres, so 2000 becomes "2 km"
        // without loss.
        String label = meters >= 1000 ? ((int) (meters / 1000)) + " km" : ((int) meters) + " m";
        canvas.drawText(label, 0, y - linePaint.getStrokeWidth() * 2, textPaint);
    }
}
