package com.caldeto.tc2.geofence.view;

import logging.Logger2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.northstar.connect.R;

import compat.ColorResources;

/**
 * This is a helper class which draws a circle around the pivot point. A position on the circumference of the circle is computed at 315 degrees.
 * Help lines and bitmaps are drawn from the center and from that position for the help screen.
 */
public class GeofenceHelpView extends View {

    public Paint circlePaint;
    /**
     * Recomputed on every draw from dimension resources, so any value set from outside is
     * overwritten.
     */
    public int radius;
    public final Bitmap cloudBitmap;
    public final Bitmap endBitmap;
    public Paint linePaint;
    public final int lineHeight;

    /**
     * Constructor to view
     *
     * @param context  - calling context
     * @param attrs -   XML attributes for view
     */
    public GeofenceHelpView(Context context, AttributeSet attrs) {
        // lineHeight must be set before the paints are built, since both use it as stroke width.
        super(context, attrs);
        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cloud);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expandcontract);
        lineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.geofence_help_screen_line_height);
        initLinePaint(context);
        initCirclePaint(context);
    }

    /**
     * Constructor to view
     *
     * @param context  - calling context
     * @param attrs - XML attributes for view
     * @param defStyleAttr  - default styler
     */
    public GeofenceHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same order as the other constructor: lineHeight first, then the paints that read it.
        super(context, attrs, defStyleAttr);
        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cloud);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expandcontract);
        lineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.geofence_help_screen_line_height);
        initLinePaint(context);
        initCirclePaint(context);
    }

    /**
     * Method to draw bitmap at a specified coordinate i,e point
     *
     * @param canvas - calling canvas
     * @param point - point at which bitmap needs to be centered
     * @param bitmap - bitmap to be drawn
     */
    public static void drawBitmapCentered(Canvas canvas, Point point, Bitmap bitmap) {
        Paint paint = new Paint();
        // Integer halves. For example, a 48 px wide bitmap at x = 100 is drawn from x = 76.
        canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2, point.y - bitmap.getHeight() / 2, paint); //Center the geofence bitmap
    }

    /**
     * Method to initialize Line paint
     * @param context - calling context
     */
    public void initLinePaint(Context context) {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ColorResources.ColorResolver.getColor(context, R.color.gray_coach_marker));
        linePaint.setStrokeWidth(lineHeight);
    }

    /**
     * Method to initialize circle paint
     * @param context - calling context
     */
    public void initCirclePaint(Context context) {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(ColorResources.ColorResolver.getColor(context, R.color.medium_blue));
        circlePaint.setStrokeWidth(lineHeight);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Logger2.logDebug("GeofenceHelpView", "draw");
        Point centerBitmapPoint;
        Point expandButtonPoint;


        // The pivot defaults to the view centre, so the circle is centred in the view unless a
        // pivot is set.
        int circleCenterX = (int) getPivotX();
        int circleCenterY = (int) getPivotY();

        int mCircleViewPadding = getContext().getResources().getDimensionPixelSize(R.dimen.geofence_help_screen_circle_view_padding);
        int viewWidth = getContext().getResources().getDimensionPixelSize(R.dimen.geofence_help_screen_circle_view_height);

        Logger2.logDebug("GeofenceHelpView", "mRadius: "+radius +" viewWidth: "+viewWidth + " mCircleViewPadding: "+mCircleViewPadding +" endBitmap.getWidth(): "+endBitmap.getWidth());

        // For example, a 300 px view dimension and 20 px padding give a radius of 130.
        radius = (viewWidth / 2) - mCircleViewPadding;
        // At 315 degrees, cos is about 0.707 and sin about -0.707. With screen y growing downward,
        // the marker sits up and to the right. A radius of 130 puts it near (cx + 91, cy - 91).
        double markerX = circleCenterX + radius * Math.cos(Math.toRadians(315));
        double markerY = circleCenterY + radius * Math.sin(Math.toRadians(315));

        expandButtonPoint = new Point((int) markerX, (int) markerY);

        //Draw the main circle
        centerBitmapPoint = new Point(circleCenterX, circleCenterY);
        canvas.drawCircle(centerBitmapPoint.x, centerBitmapPoint.y, radius, circlePaint);

        // Draw a line from the marker point on the circumference up towards the right
        Point lineStart = new Point((int) markerX, (int) markerY);
        // Ends two thirds across the view, higher than the marker by the bitmap width plus 100 px.
        Point lineEnd = new Point((getWidth() * 2 / 3), (int) markerY - endBitmap.getWidth() - 100);
        // A line whose four coordinates are all zero is skipped.
        if(lineStart.x !=0 || lineStart.y != 0 || lineEnd.x != 0 || lineEnd.y != 0) {
            canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, linePaint);
        }

        // Draw a line from the center of the main circle towards the left
        int centerBitmapHelpLineEndX = circleCenterX - getWidth()/2 + mCircleViewPadding;
        int fontSize  = getContext().getResources().getDimensionPixelSize(R.dimen.body_text_size);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.geofence_help_screen_protected_area_line_margin_start);
        Logger2.logDebug("GeofenceHelpView", "centerBitmapHelpLineEndX: "+ centerBitmapHelpLineEndX+ " fontSize: "+fontSize +" margin: "+margin +" markerY: "+markerY);

        // For example, markerY 209, dimension 300, font 14 and margin 10 give 209 - 150 + 24 = 83.
        int centerBitmapHelpLineEndY = (int) (markerY - (viewWidth / 2.0) + fontSize + margin);
        if(centerBitmapPoint.x !=0 || centerBitmapPoint.y != 0 || centerBitmapHelpLineEndX != 0 || centerBitmapHelpLineEndY != 0) {
            canvas.drawLine(centerBitmapPoint.x, centerBitmapPoint.y, centerBitmapHelpLineEndX, centerBitmapHelpLineEndY, linePaint);
        }

        // Bitmaps are drawn last so they cover the line ends and the circle.
        drawBitmapCentered(canvas, expandButtonPoint, endBitmap);
        drawBitmapCentered(canvas, new Point(circleCenterX, circleCenterY), cloudBitmap);
    }

}
