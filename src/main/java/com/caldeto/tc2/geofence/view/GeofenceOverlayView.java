/*
 * Draws a geofence over a Google map. Each frame it projects the center marker and, if present,
 * the radius marker from map coordinates to screen pixels. It puts a bitmap at each point and
 * paints a filled, outlined circle whose radius is the pixel distance between them. Until both map
 * and centerMarker are set, only the base View content is drawn. PulseRunnable, posted on the
 * shared handler, drives the animation: every 16 ms it invalidates the view and advances
 * pulseProgress until that reaches the larger of pulseDuration and animationDuration.
 */
package com.caldeto.tc2.geofence.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.northstar.connect.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;

/**
 * Overlay view that draws the custom Geofence area to the supplied canvas.
 */
public final class GeofenceOverlayView extends View {

    /**
     * Geofence map
     */
    public GoogleMap map;
    /**
     * Geofence center location
     */
    public Marker centerMarker;
    /**
     * Geofence edge location
     */
    public Marker radiusMarker;
    /**
     * Outline paint: a 5 px anti-aliased stroke in the medium_blue color, drawn after the fill so
     * it stays on top.
     */
    public Paint strokePaint;
    /**
     * Interior paint for the circle, filled with the medium_blue_geofence_fill color.
     */
    public Paint fillPaint;
    /**
     * Milliseconds elapsed in the current frame loop; PulseRunnable adds 16 per frame and sets it
     * back to 0 when the loop ends.
     */
    public int pulseProgress = 0;
    /**
     * Target length of the pulse loop in milliseconds; the loop runs until pulseProgress reaches
     * this or animationDuration, whichever is larger.
     */
    public int pulseDuration;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    public final Handler handler = new Handler();
    public final PulseRunnable pulseRunnable = new PulseRunnable(this);
    /** Redraw time of a camera move; runs the same frame loop as the pulse. */
    public int animationDuration;
    /**
     * Same object as pulseRunnable, so both names start and stop one loop and share one
     * pulseProgress counter.
     */
    public final PulseRunnable animationRunnable = pulseRunnable;
    /**
     * Both icons are decoded once when the view is built; field initializers run after
     * super(context), so getResources() is available here.
     */
    public final Bitmap centerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icn_location_circle);
    public final Bitmap expandIcon = BitmapFactory.decodeResource(getResources(), R.drawable.expandcontract);

    /**
     * GeofenceOverlayView
     *
     * @param context the associated Context
     */
    public GeofenceOverlayView(final Context context) {
        super(context);
        final Paint dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStyle(Paint.Style.STROKE);
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        dotPaint.setPathEffect(pathEffect);
        dotPaint.setStrokeWidth(5.0f);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.medium_blue));
        strokePaint.setStrokeWidth(5.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.medium_blue_geofence_fill));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * set Map
     *
     * @param map GeofenceMap
     */
    public void setMap(final GoogleMap map) {
        this.map = map;
    }

    /**
     * Offsets by half the bitmap size so its center lands on pt; with integer division, a 31 px
     * wide bitmap at x = 100 starts at x = 85.
     */
    public static void drawCentered(Canvas c, Point pt, Bitmap bmp) {
        c.drawBitmap(bmp, pt.x - bmp.getWidth() / 2, pt.y - bmp.getHeight() / 2, new Paint());
    }

    /**
     * Each run invalidates the view, adds 16 ms, and re-posts itself 16 ms later while progress is
     * below the longer duration. With pulseDuration 1000 and animationDuration 0, progress is 992
     * after 62 runs and is re-posted; the 63rd run reaches 1008 and resets to 0. With both
     * durations 0, a single redraw happens.
     */
    public static final class PulseRunnable implements Runnable {
        private final GeofenceOverlayView overlay;

        public PulseRunnable(GeofenceOverlayView overlay) {
            this.overlay = overlay;
        }

        @Override
        public void run() {
            overlay.invalidate();

            overlay.pulseProgress += 16;

            if (overlay.pulseProgress < Math.max(overlay.pulseDuration, overlay.animationDuration))
                overlay.handler.postDelayed(overlay.pulseRunnable, 16);
            else
                overlay.pulseProgress = 0;
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);

        if (centerMarker == null || map == null) return;

        // One projection serves both points, so they reflect the same camera position.
        Projection projection = map.getProjection();

        Point centerPt = projection.toScreenLocation(centerMarker.getPosition());

        drawCentered(c, centerPt, centerIcon);

        if (radiusMarker != null) {
            Point edgePt = projection.toScreenLocation(radiusMarker.getPosition());

            if (centerPt.x != 0 || centerPt.y != 0 || edgePt.x != 0 || edgePt.y != 0) {
                Path circlePath = new Path();
                circlePath.moveTo(centerPt.x, centerPt.y);
                circlePath.lineTo(edgePt.x, edgePt.y);
            }

            float xd = edgePt.x - centerPt.x;
            float yd = edgePt.y - centerPt.y;

            // Euclidean pixel distance: center (100, 100) and edge (130, 140) give xd 30, yd 40
            // and a radius of 50.
            float radius = (float) Math.sqrt(Math.pow(xd, 2) + Math.pow(yd, 2));

            c.drawCircle(centerPt.x, centerPt.y, radius, fillPaint);
            c.drawCircle(centerPt.x, centerPt.y, radius, strokePaint);

            // Drawn last so the edge icon lies over both the circle and its outline.
            drawCentered(c, edgePt, expandIcon);
        }
    }
}
