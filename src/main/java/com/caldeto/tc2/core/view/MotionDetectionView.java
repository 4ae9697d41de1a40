/*
 * Draws a bitmap stretched over the view and, on top of it, up to maxFrames rectangular zones held
 * in a SparseArray keyed by zone index, and lets the user move or resize the one visible zone by
 * touch. Callers fill zones with setSensitivityZones, pick the shown zone with setActiveZone, and
 * read the edited map back with getUpdatedZones. onMeasure fixes a 16:9 size once, and onLayout
 * copies it into imageBounds. onDraw paints the zones and also fills any missing keys with default
 * squares. onTouch picks a drag mode on ACTION_DOWN and applies each ACTION_MOVE delta to the
 * visible zone's bounds, clamped to imageBounds.
 */
package com.caldeto.tc2.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.unicorn.settings.UnicornMotionAdjustAreasFragment;
import app.view3.OffsetListener;
import app.viewstate.ViewState;
import com.caldeto.tc2.core.utils.UIUtils;
import com.northstar.connect.R;

public class MotionDetectionView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Drag modes are chosen on ACTION_DOWN: NONE ignores moves, START moves the whole zone, and
     * each SIZE mode moves the two edges that meet at the named corner.
     */
    private final static int DRAG_MODE_NONE = 0;
    private final static int DRAG_MODE_START = 1;
    private final static int DRAG_MODE_SIZE_TOP_LEFT = 2;
    private final static int DRAG_MODE_SIZE_TOP_RIGHT = 3;
    private final static int DRAG_MODE_SIZE_BOTTOM_LEFT = 4;
    private final static int DRAG_MODE_SIZE_BOTTOM_RIGHT = 5;
    /**
     * Minimum zone side, and side of default squares, before scaling by display density; with
     * density 2 it becomes 100 px.
     */
    private final static float FREE_AREA_SIZE = 50;

    public Paint bitmapPaint;

    public RectF imageBounds;
    public RectF cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint cornerPaint;
    public float lastTouchX;
    public float lastTouchY;
    public float minFrameSize;
    /**
     * A corner counts as hit within thumbAreaSize plus thumbTolerance pixels; cornerRadius is the
     * radius of the quarter-circle handles drawn on the visible zone.
     */
    public int thumbTolerance, thumbAreaSize, cornerRadius;

    /**
     * Number of zone keys onDraw walks; zero draws only the bitmap.
     */
    public int maxFrames = 0;

    /**
     * Zone picked on ACTION_DOWN and edited by later ACTION_MOVE events; null when no zone was
     * visible.
     */
    public ViewState selectedZone;
    public int dragMode = DRAG_MODE_NONE;
    public boolean touched;
    /**
     * When set, every touch event enables its save button before the event is handled.
     */
    public UnicornMotionAdjustAreasFragment touchCallback = null;
    /**
     * Size cached by onMeasure; it is recomputed only while both values are zero.
     */
    public int viewHeight = 0;
    public int viewWidth = 0;
    public OffsetListener listener;

    @SuppressLint("UseSparseArrays")
    public final SparseArray<ViewState> zones = new SparseArray<>();

    /**
     * Key of the zone last returned by getActiveZone; clampZone and the move branch write bounds
     * back under this key.
     */
    public int activeZoneIndex = 0;

    public MotionDetectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public MotionDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // Public Methods

    public SparseArray<ViewState> getUpdatedZones() {
        // Returns the same map the view edits, so touch changes are visible here directly.
        return zones;
    }

    public void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    /** The index of the zone shown (the active one), or -1 when none is. */
    public int getCurrentZone() {
        // SparseArray iterates in ascending key order, so the lowest visible key is returned.
        SparseArray<ViewState> zones = this.zones;
        if (zones != null) {
            for (int i = 0; i < zones.size(); i++) {
                if (zones.valueAt(i).visible) {
                    return zones.keyAt(i);
                }
            }
        }
        return -1;
    }

    public void setMaxFrames(int maxFrames) {
        this.maxFrames = maxFrames;
        invalidate();
    }

    /**
     * Hides every zone, then shows zoneID, so exactly one is visible afterwards; zoneID must
     * already be a key in zones.
     */
    public void setActiveZone(int zoneID) {
        SparseArray<ViewState> zones = this.zones;
        if (zones == null || zones.size() == 0) {
            return;
        }

        for (int i = 0; i < zones.size(); i++) {
            int key = zones.keyAt(i);
            ViewState state = zones.get(key);
            state.visible = false;
        }

        ViewState state = zones.get(zoneID);
        state.visible = true;
        invalidate();
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setSensitivityZones(SparseArray<ViewState> zones) {
        if (zones == null || zones.size() == 0) {
            return;
        }

        // Each entry is stored under its position in the argument, not its original key, so keys 2
        // and 5 become 0 and 1; existing entries under other keys stay. A null or empty argument
        // leaves zones unchanged.
        for (int i = 0; i < zones.size(); i++) {
            ViewState state = zones.valueAt(i);
            this.zones.put(i, state);
        }

        if (getContext() == null) return;

        invalidate();
    }

    // Private Methods

    private ViewState getActiveZone() {
        // Returns the first visible zone in ascending key order and, as a side effect, records its
        // key in activeZoneIndex, which the move and resize code rely on.
        for (int i = 0; i < zones.size(); i++) {
            int key = zones.keyAt(i);
            ViewState state = zones.get(key);
            if (state.visible) {
                activeZoneIndex = key;
                return state;
            }
        }

        return null;
    }

    public final void clampZone() {
        // Pulls each edge that overhangs imageBounds back onto it, moving only that edge, so a
        // resize at the image border shrinks the zone instead of shifting it. Example: image right
        // 640 and zone right 670 give xMax 30, and right becomes 640.
        double xMin = (double) selectedZone.bounds.left - imageBounds.left;
        double xMax = (double) selectedZone.bounds.right - imageBounds.right;

        double yMin = (double) selectedZone.bounds.top - imageBounds.top;
        double yMax = (double) selectedZone.bounds.bottom - imageBounds.bottom;

        if (xMin < 0) {
            selectedZone.bounds.left -= xMin;
        }

        if (xMax > 0) {
            selectedZone.bounds.right -= xMax;
        }

        if (yMin < 0) {
            selectedZone.bounds.top -= yMin;
        }

        if (yMax > 0) {
            selectedZone.bounds.bottom -= yMax;
        }

        // Stores the clamped rectangle on the zone under activeZoneIndex, which was set when the
        // touch began.
        zones.get(activeZoneIndex).bounds = selectedZone.bounds;
    }

    public final boolean isWidthBelowMin() {
        return getFrameW() < minFrameSize;
    }

    public final boolean isHeightBelowMin() {
        return getFrameH() < minFrameSize;
    }

    private float getFrameW() {
        // Width and height of the selected zone; selectedZone must be non-null.
        RectF frameBounds = selectedZone.bounds;
        return (float) ((double) frameBounds.right - frameBounds.left);
    }

    private float getFrameH() {
        RectF frameBounds = selectedZone.bounds;
        return (float) ((double) frameBounds.bottom - frameBounds.top);
    }

    private Bitmap getBitmap() {
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, gives null, and
        // onDraw skips the image.
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }

    public final void initViews() {
        // Turns dimension resources and fixed sizes into pixel values, and creates the paints and
        // corner rectangles that every onDraw reuses.
        float density = UIUtils.getDisplayDensity(getContext());
        cornerRadius = Math.round((getContext().getResources().getDimension(R.dimen.adjust_area_size) * UIUtils.getDisplayDensity(getContext())));
        thumbAreaSize = Math.round(getContext().getResources().getDimension(R.dimen.thumb_area_size) * UIUtils.getDisplayDensity(getContext())) * (int) density;
        minFrameSize = FREE_AREA_SIZE * density;
        // The (int) cast truncates density, so a density of 2.75 gives a tolerance of 15 * 2 = 30
        // px.
        thumbTolerance = 15 * (int) density;
        float frameStrokeSize = Math.round((getContext().getResources().getDimension(R.dimen.frame_stroke_size) * UIUtils.getDisplayDensity(getContext())));

        imageBounds = new RectF();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(frameStrokeSize);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        cornerPaint = new Paint();
        cornerPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        cornerTopLeft = new RectF();
        cornerTopRight = new RectF();
        cornerBottomRight = new RectF();
        cornerBottomLeft = new RectF();

        // Touches reach onTouch through this listener.
        setOnTouchListener(this);
    }

    // Overridden/Override Methods

    @Override
    public final void onDraw(Canvas canvas) {
        // Clears to fully transparent pixels, so any area outside the bitmap stays see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled to fill imageBounds.
            canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint);
        }

        // Loop through all Zones
        for (int j = 0; j < maxFrames; j++) {
            // Looks for a zone stored under key j; found tells a missing key apart from a stored
            // entry.
            ViewState zone = null;
            boolean found = false;
            // Check if sensitivity zone exists for zone index
            for (int i = 0; i < zones.size(); i++) {
                int key = zones.keyAt(i);
                ViewState state = zones.get(key);
                if (key == j) {
                    zone = state;
                    found = true;
                    break;
                }
            }

            // Else, Create a default one
            if (!found) {
                // Default square of side minFrameSize, offset diagonally by one side for each zone
                // already stored. With minFrameSize 100 and two stored zones, it spans 200,200 to
                // 300,300. Each default is stored below, so the next missing key is offset one
                // step further.
                RectF rect = new RectF();
                int offsetX = (int) minFrameSize * zones.size();
                int offsetY = (int) minFrameSize * zones.size();
                rect.left = (float) Math.floor(offsetX);
                rect.top = (float) Math.floor(offsetY);
                rect.right = (float) Math.ceil(offsetX + minFrameSize);
                rect.bottom = (float) Math.ceil(offsetY + minFrameSize);

                zone = new ViewState();
                zone.bounds = rect;

                // Make first zone visible
                if (zones.size() == 0) {
                    zone.visible = true;
                }
            }

            // Draw Zone
            if (zone == null || zone.bounds == null) continue;

            // Tags the zone with its key and stores it, so defaults made here persist and later
            // lookups find them.
            zone.mode = j;
            zones.put(j, zone);
            // If enabled, draw the inner fill
            if (zone.enabled) {
                // Colour resource ids come from the zone: zoom for the stroke and corners, rotation
                // for the fill. A default zone has none, and is not enabled, so it is not drawn.
                int color = ContextCompat.getColor(getContext(), zone.zoom);
                int color1 = ContextCompat.getColor(getContext(), zone.rotation);
                fillPaint.setColor(color1);
                strokePaint.setColor(color);

                // If active, draw outer corners
                if (zone.visible) {
                    // If active, draw inner stroke
                    canvas.drawRect(zone.bounds, fillPaint);
                    canvas.drawRect(zone.bounds, strokePaint);

                    RectF bounds = zone.bounds;
                    cornerPaint.setColor(color);

                    // Each handle is a quarter pie centred on a corner. Android angles run
                    // clockwise from 3 o'clock, so the start angles 0, 90, 180 and 270 make each
                    // quarter point into the zone.
                    cornerTopLeft.set(bounds.left - cornerRadius, bounds.top - cornerRadius, bounds.left + cornerRadius, bounds.top + cornerRadius);
                    canvas.drawArc(cornerTopLeft, 0, 90, true, cornerPaint);

                    cornerTopRight.set(bounds.right - cornerRadius, bounds.top - cornerRadius, bounds.right + cornerRadius, bounds.top + cornerRadius);
                    canvas.drawArc(cornerTopRight, 90, 90, true, cornerPaint);

                    cornerBottomRight.set(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right + cornerRadius, bounds.bottom + cornerRadius);
                    canvas.drawArc(cornerBottomRight, 180, 90, true, cornerPaint);

                    cornerBottomLeft.set(bounds.left - cornerRadius, bounds.bottom - cornerRadius, bounds.left + cornerRadius, bounds.bottom + cornerRadius);
                    canvas.drawArc(cornerBottomLeft, 270, 90, true, cornerPaint);

                }
                // Else, just draw the fill and stroke
                else {
                    canvas.drawRect(zone.bounds, fillPaint);
                    canvas.drawRect(zone.bounds, strokePaint);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is computed only while viewWidth and viewHeight are both zero; after that, the
        // stored values are reported whatever the specs say. Example: width 1080 with no padding
        // gives height round(607.5) = 608. If the height limit is 500, the height becomes 500 and
        // the width 16 * 500 / 9 = 888 by integer division.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        if (viewHeight == 0 && viewWidth == 0) {
            // Measure according to 16:9 width/height ratio
            viewWidth = w - getPaddingLeft() - getPaddingRight();
            viewHeight = Math.round(viewWidth * 9 / 16f);
            // If height overflows, measure according to height/width ratio
            if (viewHeight > h) {
                viewHeight = h;
                viewWidth = 16 * (viewHeight - getPaddingLeft() - getPaddingRight()) / 9;
            }
            // Set offset
            if (listener != null) {
                // The listener is told the size only when it is first computed.
                listener.onOffsetChanged(viewWidth, viewHeight);
            }
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getDrawable() != null) {
            // The image area spans the whole measured view; without a drawable, imageBounds keeps
            // its previous value, which is zero-sized after initViews.
            imageBounds.set(0, 0, viewWidth, viewHeight);
            invalidate();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Update Variables
        touched = true;
        if (touchCallback != null) {
            touchCallback.enableSaveButton();
        }

        // Switch is Down/Up/Move?
        switch (event.getAction()) {
            // On Down Start
            case MotionEvent.ACTION_DOWN:

                // Re-Draw
                invalidate();
                // Also updates activeZoneIndex, which the move code uses to write bounds back.
                selectedZone = getActiveZone();
                if (selectedZone == null || selectedZone.bounds == null) break;

                // Selected Window
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                float tx = event.getX();
                float ty = event.getY();

                RectF bounds = selectedZone.bounds;
                double dx, dy;
                // Corners are tested top-left, top-right, bottom-left, then bottom-right, and the
                // first one within the radius wins, so on a zone smaller than the radius the
                // top-left handle takes priority. Example: radius 50 and a touch 30 px right and
                // 30 px below the top-left corner give 900 + 900 = 1800 <= 2500, so top-left
                // resize.
                double paintRadius = (thumbAreaSize + thumbTolerance);
                if (paintRadius * paintRadius >= (dx = tx - bounds.left) * dx + (dy = ty - bounds.top) * dy) {
                    dragMode = DRAG_MODE_SIZE_TOP_LEFT;
                } else if (paintRadius * paintRadius >= (dx = tx - bounds.right) * dx + (dy = ty - bounds.top) * dy) {
                    dragMode = DRAG_MODE_SIZE_TOP_RIGHT;
                } else if (paintRadius * paintRadius >= (dx = tx - bounds.left) * dx + (dy = ty - bounds.bottom) * dy) {
                    dragMode = DRAG_MODE_SIZE_BOTTOM_LEFT;
                } else if (paintRadius * paintRadius >= (dx = tx - bounds.right) * dx + (dy = ty - bounds.bottom) * dy) {
                    dragMode = DRAG_MODE_SIZE_BOTTOM_RIGHT;
                } else {
                    // Outside all handles, a touch inside the zone or on its edge moves it;
                    // anywhere else selects NONE, and later moves leave the zone alone.
                    boolean contains = bounds.left <= tx
                            && bounds.right >= tx
                            && bounds.top <= ty
                            && bounds.bottom >= ty;
                    boolean allow = contains;
                    if (allow) {
                        dragMode = DRAG_MODE_START;
                    } else {
                        dragMode = DRAG_MODE_NONE;
                    }
                }

                break;

            // On Up
            case MotionEvent.ACTION_UP:

                // Allow Touch to be Intercepted
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            // On Cancelled
            case MotionEvent.ACTION_CANCEL:

                // Allow Touch to be Intercepted
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            // On Move
            case MotionEvent.ACTION_MOVE:

                // With no zone selected, the move is reported as unhandled and nothing is redrawn.
                if (selectedZone == null) return false;

                // Compute Current Offset
                float deltaX = event.getX() - lastTouchX;
                float deltaY = event.getY() - lastTouchY;

                // Check Drag Mode
                switch (dragMode) {

                    // Start Drag
                    case DRAG_MODE_START:
                        // Moves both edges of each axis by the same amount, so the size is kept.
                        selectedZone.bounds.left += deltaX;
                        selectedZone.bounds.right += deltaX;
                        selectedZone.bounds.top += deltaY;
                        selectedZone.bounds.bottom += deltaY;
                        // Clamp frame
                        float xMin = (float) ((double) selectedZone.bounds.left - imageBounds.left);
                        if (xMin < 0) {
                            selectedZone.bounds.left -= xMin;
                            selectedZone.bounds.right -= xMin;
                        }
                        float xMax = (float) ((double) selectedZone.bounds.right - imageBounds.right);
                        if (xMax > 0) {
                            selectedZone.bounds.left -= xMax;
                            selectedZone.bounds.right -= xMax;
                        }
                        float yMin = (float) ((double) selectedZone.bounds.top - imageBounds.top);
                        if (yMin < 0) {
                            selectedZone.bounds.top -= yMin;
                            selectedZone.bounds.bottom -= yMin;
                        }
                        float yMax = (float) ((double) selectedZone.bounds.bottom - imageBounds.bottom);
                        if (yMax > 0) {
                            selectedZone.bounds.top -= yMax;
                            selectedZone.bounds.bottom -= yMax;
                        }

                        zones.get(activeZoneIndex).bounds = selectedZone.bounds;

                        break;

                    // Top-Left Resize
                    case DRAG_MODE_SIZE_TOP_LEFT:
                        selectedZone.bounds.left += deltaX;
                        selectedZone.bounds.top += deltaY;
                        // Check Minimum Width|Height
                        if (isWidthBelowMin()) {
                            selectedZone.bounds.left -= (double) minFrameSize - getFrameW();
                        }
                        if (isHeightBelowMin()) {
                            selectedZone.bounds.top -= (double) minFrameSize - getFrameH();
                        }
                        // Clamp frame
                        clampZone();
                        break;

                    // Top-Right Resize
                    case DRAG_MODE_SIZE_TOP_RIGHT:
                        selectedZone.bounds.right += deltaX;
                        selectedZone.bounds.top += deltaY;
                        // Check Minimum Width|Height
                        if (isWidthBelowMin()) {
                            // For a right or bottom edge, the shortfall is added instead of
                            // subtracted, pushing the edge outward in the other direction.
                            selectedZone.bounds.right += minFrameSize - getFrameW();
                        }
                        if (isHeightBelowMin()) {
                            selectedZone.bounds.top -= minFrameSize - getFrameH();
                        }
                        // Clamp frame
                        clampZone();
                        break;

                    // Bottom-Left Resize
                    case DRAG_MODE_SIZE_BOTTOM_LEFT:
                        selectedZone.bounds.left += deltaX;
                        selectedZone.bounds.bottom += deltaY;
                        // Check Minimum Width|Height
                        if (isWidthBelowMin()) {
                            selectedZone.bounds.left -= minFrameSize - getFrameW();
                        }
                        if (isHeightBelowMin()) {
                            selectedZone.bounds.bottom += minFrameSize - getFrameH();
                        }
                        // Clamp frame
                        clampZone();
                        break;

                    // Bottom-Right Resize
                    case DRAG_MODE_SIZE_BOTTOM_RIGHT:
                        selectedZone.bounds.right += deltaX;
                        selectedZone.bounds.bottom += deltaY;
                        // Check Minimum Width|Height
                        if (isWidthBelowMin()) {
                            selectedZone.bounds.right += minFrameSize - getFrameW();
                        }
                        if (isHeightBelowMin()) {
                            selectedZone.bounds.bottom += minFrameSize - getFrameH();
                        }
                        // Clamp frame
                        clampZone();
                        break;
                }

                // Update the UI (onDraw)
                invalidate();

                // Store touch position
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // Disallow Touch Interception if
                // the user has started screen dragging
                if (dragMode != DRAG_MODE_NONE) {
                    // Disallow Touch Interception
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            default:
                // Other actions, such as those for extra pointers, are not handled and skip the
                // redraw.
                return false;
        }

        // Re-Draw Screen
        invalidate();

        // Return
        return true;
    }
}
