/*
 * Shows a picture stretched over a 16:9 area and draws up to maxFrames rectangular sensitivity
 * zones on top of it, letting the user move or resize the one active zone by touch. onMeasure
 * fixes the size once and, when a listener is set, loads scaled zones from the screen and
 * activates key 0; onLayout then sizes imageBounds, which every later clamp uses as the limit.
 * onDraw walks keys 0 to maxFrames-1 and creates a default square for any key missing from
 * sensitivityZones, so the array fills up while drawing. A touch sequence shares state across
 * events: ACTION_DOWN picks selectedZone, activeZoneKey and dragMode, and each ACTION_MOVE applies
 * the delta from lastTouchX/lastTouchY and writes the bounds back.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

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

import com.caldeto.tc2.core.utils.UIUtils;
import com.northstar.connect.R;

import common.util.DebugLog;
import base.app.video.camera.motion.settings.model.zone.SensitivityZone;
import base.app.video.camera.motion.settings.screen.MotionSettingsScreen;

public class MotionDetectionView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Drag modes chosen on ACTION_DOWN and applied on each ACTION_MOVE; NULL means the gesture
     * changes nothing.
     */
    private static final int DRAG_MODE_NULL = 0;
    private static final int DRAG_MODE_MOVE = 1;
    private static final int DRAG_MODE_LEFT_TOP = 2;
    private static final int DRAG_MODE_RIGHT_TOP = 3;
    private static final int DRAG_MODE_LEFT_BOTTOM = 4;
    private static final int DRAG_MODE_RIGHT_BOTTOM = 5;

    /**
     * Number of zone keys onDraw visits; at 0 only the picture is drawn.
     */
    public int maxFrames = 0;
    /**
     * Set to (0, 0, viewWidth, viewHeight) in onLayout; moves and resizes keep every edge of the
     * active zone inside it.
     */
    public RectF imageBounds; //holding Bitmap bounds
    /**
     * Reused on every draw to place the corner wedges; touch hit tests measure from the zone's own
     * corners, not from these rectangles.
     */
    public RectF cornerTopLeft;
    public RectF cornerTopRight;
    public RectF cornerBottomRight;
    public RectF cornerBottomLeft;
    public Paint fillPaint;
    public Paint cornerPaint;
    public Paint bitmapPaint;
    public Paint strokePaint;
    public SensitivityZone selectedZone;

    /**
     * Keeps its last value when ACTION_DOWN finds no active zone, but ACTION_MOVE then returns
     * early because selectedZone is null.
     */
    public int dragMode = DRAG_MODE_NULL;
    /**
     * Pointer position from the previous event; each move uses the difference from it, so it must
     * be refreshed after every move.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Stays 0 until the first onMeasure; the check that both are 0 makes sizing and zone loading
     * run only once.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * 50 dp in pixels; resizing never leaves a zone narrower or shorter than this unless clamping
     * to the image edge trims it.
     */
    public float minFrameSize;
    public int adjustAreaSize;
    public int thumbAreaSize;
    public int touchMargin;
    /**
     * Written by getActiveZone as a side effect; the drag code writes bounds back under this key.
     */
    public int activeZoneKey = 0;
    public Listener listener;

    /**
     * Zones keyed 0..maxFrames-1; filled by setSensitivityZones and by defaults created in onDraw.
     */
    @SuppressLint("UseSparseArrays")
    public final SparseArray<SensitivityZone> sensitivityZones = new SparseArray<>();

    /**
     * Hands out the live array itself, so the caller sees bounds exactly as the drags left them.
     */
    public SparseArray<SensitivityZone> getUpdatedZones() {
        return sensitivityZones;
    }

    public MotionDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MotionDetectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Returns null when there is no drawable or it is not a BitmapDrawable; onDraw then draws only
     * the zones.
     */
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return null;
    }

    /**
     * Converts sizes to pixels. With density 2.0, minFrameSize becomes 100 and touchMargin 30.
     */
    public final void init() {
        float densityMultiplier = UIUtils.getDensity(getContext());

        this.adjustAreaSize = DebugLog.dimensionToPixels(getContext().getResources().getDimension(R.dimen.adjust_area_size), getContext());
        this.thumbAreaSize = DebugLog.dimensionToPixels(getContext().getResources().getDimension(R.dimen.thumb_area_size), getContext());
        // The cast truncates density before multiplying, so at density 1.5 the thumb size is
        // multiplied by 1 and at 2.0 by 2.
        this.thumbAreaSize = thumbAreaSize * (int) densityMultiplier;
        this.minFrameSize = (float) 50 * densityMultiplier;
        this.touchMargin = (int) densityMultiplier * 15;
        float frameStrokeSize = DebugLog.dimensionToPixels(getContext().getResources().getDimension(R.dimen.frame_stroke_size), getContext());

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

        // The view handles its own touches through onTouch.
        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clears whatever the canvas held before redrawing the picture and zones.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled into imageBounds whatever its
            // own aspect ratio.
            canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint);
        }
        // Every key below maxFrames gets a zone, either an existing one or a new default.
        for (int key = 0; key < maxFrames; key++) {

            SensitivityZone r = null;
            //double check if we already have a zone object for this key
            for (int i = 0; i < sensitivityZones.size(); i++) {
                int k = sensitivityZones.keyAt(i);
                if (k == key) {
                    r = sensitivityZones.get(k);
                    break;
                }
            }

            if (r == null) {
                //there is no zone object definition. create definition for X zone
                float rectSide = minFrameSize;

                // Defaults step diagonally by one minimum size per zone already stored. With
                // minFrameSize 100 and two zones stored, the new square spans (200,200) to
                // (300,300).
                int x = (int) rectSide * sensitivityZones.size();
                int y = (int) rectSide * sensitivityZones.size();
                RectF zone = new RectF();

                zone.left = (float) Math.floor(x);
                zone.top = (float) Math.floor(y);
                zone.right = (float) Math.ceil(x + rectSide);
                zone.bottom = (float) Math.ceil(y + rectSide);

                r = new SensitivityZone();
                r.bounds = zone;
                // Only a default created while the array is empty starts active, so the first zone
                // can be dragged at once.
                if (sensitivityZones.size() == 0) {
                    r.active = true;
                }
            }

            // A zone without bounds is neither stored nor drawn.
            if (r.bounds != null) {

                int colorStrokeId = r.strokeColorId;
                int colorId = r.colorId;

                // The zone stores resource ids; they are resolved to actual colors against the
                // view's context here.
                int colorStroke = androidx.core.content.ContextCompat.getColor(getContext(), colorStrokeId);
                int color = androidx.core.content.ContextCompat.getColor(getContext(), colorId);

                // Storing the default keeps it, so later draws find this key and do not create it
                // again.
                r.key = key;
                sensitivityZones.put(key, r);

                // Hidden zones stay in the array but are not painted.
                if (r.visible) {
                    int sideLength = adjustAreaSize;
                    fillPaint.setColor(color);
                    strokePaint.setColor(colorStroke);

                    // The active zone also gets four quarter-circle wedges of radius
                    // adjustAreaSize centred on its corners. Each sweep of 90 degrees starts on
                    // the side that points into the rectangle, so every wedge lies inside the
                    // frame.
                    if (r.active) {
                        canvas.drawRect(r.bounds, fillPaint);
                        canvas.drawRect(r.bounds, strokePaint);
                        //this is active zone, so lets create shape thats we can drag
                        RectF zone = r.bounds;

                        double left = zone.left;
                        double top = zone.top;
                        double right = zone.right;
                        double bottom = zone.bottom;

                        cornerPaint.setColor(colorStroke);

                        cornerTopLeft.set((float) (left - sideLength), (float) (top - sideLength), (float) (left + sideLength), (float) (top + sideLength));
                        canvas.drawArc(cornerTopLeft, 0, 90, true, cornerPaint);

                        cornerTopRight.set((float) (right - sideLength), (float) (top - sideLength), (float) (right + sideLength), (float) (top + sideLength));
                        canvas.drawArc(cornerTopRight, 90, 90, true, cornerPaint);

                        cornerBottomRight.set((float) (right - sideLength), (float) (bottom - sideLength), (float) (right + sideLength), (float) (bottom + sideLength));
                        canvas.drawArc(cornerBottomRight, 180, 90, true, cornerPaint);

                        cornerBottomLeft.set((float) (left - sideLength), (float) (bottom - sideLength), (float) (left + sideLength), (float) (bottom + sideLength));
                        canvas.drawArc(cornerBottomLeft, 270, 90, true, cornerPaint);
                    } else {
                        canvas.drawRect(r.bounds, fillPaint);
                        canvas.drawRect(r.bounds, strokePaint);
                    }
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getDrawable() != null) {
            int width = viewWidth;
            int height = viewHeight;
            imageBounds.set(0, 0, width, height);
            invalidate();
        }
    }

    /**
     * Returns the first active zone in key order, or null, and records its key in activeZoneKey.
     */
    private SensitivityZone getActiveZone() {
        for (int i = 0; i < sensitivityZones.size(); i++) {
            int k = sensitivityZones.keyAt(i);
            SensitivityZone r = sensitivityZones.get(k);
            if (r.active) {
                activeZoneKey = k;
                return r;
            }
        }
        return null;
    }

    /**
     * The argument is a zone key; after clearing every flag it sets only that one, so it must
     * already be present in the array.
     */
    public void setActiveZone(int sensitivity) {
        if (sensitivityZones == null || sensitivityZones.size() == 0) {
            return;
        }
        for (int i = 0; i < sensitivityZones.size(); i++) {
            int k = sensitivityZones.keyAt(i);
            SensitivityZone r = sensitivityZones.get(k);
            r.active = false;
        }
        sensitivityZones.get(sensitivity).active = true;
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                // The target is looked up again on every press, so a zone made active through
                // setActiveZone is picked up at the next press.
                selectedZone = getActiveZone();
                if (selectedZone != null && selectedZone.bounds != null) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();

                    float x = event.getX();
                    float y = event.getY();

                    //left-top thumb
                    boolean leftTop = square(thumbAreaSize + touchMargin) >= (((double) x - selectedZone.bounds.left) * ((double) x - selectedZone.bounds.left)) + (((double) y - selectedZone.bounds.top) * ((double) y - selectedZone.bounds.top));
                    // Each corner counts as hit when the squared distance is within the squared
                    // radius thumbAreaSize + touchMargin. With radius 70, a touch 50 right and 40
                    // below the top-left corner gives 2500 + 1600 = 4100, not above 4900, so it
                    // resizes from that corner. Corners are tested in this order, and on a small
                    // zone the earlier one wins.
                    if (leftTop) {
                        dragMode = DRAG_MODE_LEFT_TOP;
                        break;
                    }

                    //right-top thumb
                    boolean rightTop = square(thumbAreaSize + touchMargin) >= (((double) x - selectedZone.bounds.right) * ((double) x - selectedZone.bounds.right)) + (((double) y - selectedZone.bounds.top) * ((double) y - selectedZone.bounds.top));
                    if (rightTop) {
                        dragMode = DRAG_MODE_RIGHT_TOP;
                        break;
                    }

                    //left-bottom thumb
                    boolean leftBottom = square(thumbAreaSize + touchMargin) >= (((double) x - selectedZone.bounds.left) * ((double) x - selectedZone.bounds.left)) + (((double) y - selectedZone.bounds.bottom) * ((double) y - selectedZone.bounds.bottom));
                    if (leftBottom) {
                        dragMode = DRAG_MODE_LEFT_BOTTOM;
                        break;
                    }

                    //right-bottom thumb
                    boolean rightBottom = square(thumbAreaSize + touchMargin) >= (float) (((double) (x - selectedZone.bounds.right) * (x - selectedZone.bounds.right)) + ((double) (y - selectedZone.bounds.bottom) * (y - selectedZone.bounds.bottom)));
                    if (rightBottom) {
                        dragMode = DRAG_MODE_RIGHT_BOTTOM;
                        break;
                    }

                    //internal area
                    boolean internal = false;
                    // A touch inside the frame but away from the corners moves it; a touch outside
                    // sets NULL and is still consumed.
                    if (selectedZone.bounds.left <= x && selectedZone.bounds.right >= x && selectedZone.bounds.top <= y && selectedZone.bounds.bottom >= y) {
                        internal = true;
                        dragMode = DRAG_MODE_MOVE;
                    }

                    if (internal) {
                        dragMode = DRAG_MODE_MOVE;
                    } else {
                        dragMode = DRAG_MODE_NULL;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // With no active zone the move is passed on to other handlers.
                if (selectedZone == null) {
                    return false;
                }
                // Delta since the last event, not since the press, so each move shifts the zone by
                // a small step.
                float dx = event.getX() - lastTouchX;
                float dy = event.getY() - lastTouchY;

                switch (dragMode) {
                    case DRAG_MODE_MOVE:
                        // Moving shifts both edges of an axis together, so the zone keeps its
                        // size. If right reaches 660 against an image right of 640, both left and
                        // right go back by 20.
                        selectedZone.bounds.left += dx;
                        selectedZone.bounds.right += dx;
                        selectedZone.bounds.top += dy;
                        selectedZone.bounds.bottom += dy;

                        float dxd = selectedZone.bounds.left - imageBounds.left;
                        if (dxd < 0) {
                            selectedZone.bounds.left -= dxd;
                            selectedZone.bounds.right -= dxd;
                        }

                        dxd = selectedZone.bounds.right - imageBounds.right;
                        if (dxd > 0) {
                            selectedZone.bounds.left -= dxd;
                            selectedZone.bounds.right -= dxd;
                        }

                        dxd = selectedZone.bounds.top - imageBounds.top;
                        if (dxd < 0) {
                            selectedZone.bounds.top -= dxd;
                            selectedZone.bounds.bottom -= dxd;
                        }

                        dxd = selectedZone.bounds.bottom - imageBounds.bottom;
                        if (dxd > 0) {
                            selectedZone.bounds.top -= dxd;
                            selectedZone.bounds.bottom -= dxd;
                        }

                        // store the moved rectangle back in the zone array
                        RectF r = selectedZone.bounds;
                        // activeZoneKey was set by getActiveZone on the same press, so this writes
                        // to the entry selectedZone came from.
                        sensitivityZones.get(activeZoneKey).bounds = r;

                        break;

                    // Only the dragged edges change. If the width drops to 80 with a minimum of
                    // 100, left moves out by 20 to restore the width; clamping runs last, so the
                    // image border takes precedence over the minimum size.
                    case DRAG_MODE_LEFT_TOP:
                        selectedZone.bounds.left += dx;
                        selectedZone.bounds.top += dy;
                        if (isFrameTooNarrow()) {
                            double toAdd = minFrameSize - getFrameW();
                            selectedZone.bounds.left -= toAdd;
                        }
                        if (isFrameTooShort()) {
                            double toAdd = minFrameSize - getFrameH();
                            selectedZone.bounds.top -= toAdd;
                        }
                        clampSelectedZone();
                        break;

                    // Same as the top-left case, but too narrow pushes right outward and too short
                    // pushes top upward.
                    case DRAG_MODE_RIGHT_TOP:
                        selectedZone.bounds.right += dx;
                        selectedZone.bounds.top += dy;
                        if (isFrameTooNarrow()) {
                            float toAdd = minFrameSize - getFrameW();
                            selectedZone.bounds.right += toAdd;
                        }
                        if (isFrameTooShort()) {
                            float toAdd = minFrameSize - getFrameH();
                            selectedZone.bounds.top -= toAdd;
                        }
                        clampSelectedZone();
                        break;

                    // Too narrow pushes left outward; too short pushes bottom downward.
                    case DRAG_MODE_LEFT_BOTTOM:
                        selectedZone.bounds.left += dx;
                        selectedZone.bounds.bottom += dy;
                        if (isFrameTooNarrow()) {
                            float toAdd = minFrameSize - getFrameW();
                            selectedZone.bounds.left -= toAdd;
                        }
                        if (isFrameTooShort()) {
                            float toAdd = minFrameSize - getFrameH();
                            selectedZone.bounds.bottom += toAdd;
                        }
                        clampSelectedZone();
                        break;

                    // Both corrections extend away from the fixed top-left corner.
                    case DRAG_MODE_RIGHT_BOTTOM:
                        selectedZone.bounds.right += dx;
                        selectedZone.bounds.bottom += dy;
                        if (isFrameTooNarrow()) {
                            double toAdd = minFrameSize - getFrameW();
                            selectedZone.bounds.right += toAdd;
                        }
                        if (isFrameTooShort()) {
                            double toAdd = minFrameSize - getFrameH();
                            selectedZone.bounds.bottom += toAdd;
                        }
                        clampSelectedZone();
                        break;

                    case DRAG_MODE_NULL:
                        break;
                }

                // Redraw so the wedges follow the moved bounds.
                invalidate();

                // The next move is measured from here.
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                //disallow parent to intercept event if we are in moving mode
                if (dragMode != DRAG_MODE_NULL) {
                    // Keeps a scrolling parent from taking the gesture while a zone is being moved
                    // or resized.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;

            case MotionEvent.ACTION_UP:
                // Gives the parent back control of later gestures when the finger lifts or the
                // gesture is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                // getAction() includes pointer-index bits for extra fingers, so such events land
                // here and are not consumed.
                return false; //just skip multitouch events etc
        }

        invalidate();
        return true;
    }

    public final float square(float value) {
        return value * value;
    }

    /**
     * Uses the current selectedZone, so it only works during a gesture that has one.
     */
    public final boolean isFrameTooNarrow() {
        return getFrameW() < minFrameSize;
    }

    public final boolean isFrameTooShort() {
        return getFrameH() < minFrameSize;
    }

    /**
     * Unlike the move case, clamping trims only the crossing edge, so the zone shrinks. A left
     * edge at -10 with an image left of 0 gives a distance of -10, left becomes 0 and right stays,
     * so the width drops by 10.
     */
    public final void clampSelectedZone() {
        // check that after move, we are within the image bounds
        double leftDistance = selectedZone.bounds.left - imageBounds.left;
        double rightDistance = selectedZone.bounds.right - imageBounds.right;
        double topDistance = selectedZone.bounds.top - imageBounds.top;
        double bottomDistance = selectedZone.bounds.bottom - imageBounds.bottom;

        if (leftDistance < 0) {
            selectedZone.bounds.left -= leftDistance;
        }
        if (rightDistance > 0) {
            selectedZone.bounds.right -= rightDistance;
        }
        if (topDistance < 0) {
            selectedZone.bounds.top -= topDistance;
        }
        if (bottomDistance > 0) {
            selectedZone.bounds.bottom -= bottomDistance;
        }
        // Same write-back as the move case, under the key set on ACTION_DOWN.
        sensitivityZones.get(activeZoneKey).bounds = selectedZone.bounds;
    }

    /**
     * Height and width are computed in double and then narrowed to float.
     */
    private float getFrameH() {
        return (float) ((double) selectedZone.bounds.bottom - selectedZone.bounds.top);
    }

    private float getFrameW() {
        return (float) ((double) selectedZone.bounds.right - selectedZone.bounds.left);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (viewHeight == 0 && viewWidth == 0) {
            viewWidth = width - getPaddingLeft() - getPaddingRight();
            viewHeight = Math.round((float) viewWidth * 9 / 16);

            //height is bigger than available space, recalcutate
            if (viewHeight > height) {
                viewHeight = height;
                viewWidth = height * 16 / 9;
            }

            if (listener != null) {
                // The listener must be a MotionSettingsScreen, or this cast throws; it also has to
                // be set before the first measure, since this block runs only once.
                MotionSettingsScreen screen = (MotionSettingsScreen) listener;

                int[] dim = DebugLog.getBaseDimensions(screen.motionSettings);
                int xd = dim[0];
                int yd = dim[1];

                // View pixels per base unit on each axis, also stored on the screen. A view 1280
                // wide over a base width of 640 gives 2.0.
                float ratioX = screen.ratioX = (float) ((double) viewWidth / (double) xd);
                float ratioY = screen.ratioY = (float) ((double) viewHeight / (double) yd);

                SparseArray<SensitivityZone> adjustedBounds = DebugLog.getScaledZones(screen.motionSettings, ratioX, ratioY);
                // Zones are loaded into the screen's view, and key 0 is activated, so the scaled
                // array must include key 0.
                screen.motionDetectionView.setSensitivityZones(adjustedBounds);
                screen.motionDetectionView.setActiveZone(0);
            }
        }
        // The cached size is reported on every pass, whatever the later specs ask for.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Raising the count makes the next draw create defaults for new keys; lowering it only stops
     * drawing the higher keys, which stay in the array.
     */
    public void setMaxFrames(int maxFrames) {
        this.maxFrames = maxFrames;
        invalidate();
    }

    /**
     * Entries are re-keyed by position, so incoming keys 3 and 7 become 0 and 1. Existing entries
     * at those keys are replaced, higher keys stay, and null or empty input changes nothing.
     */
    public void setSensitivityZones(SparseArray<SensitivityZone> sensitivityZones) {
        if (sensitivityZones == null || sensitivityZones.size() == 0) {
            return;
        }
        for (int i = 0; i < sensitivityZones.size(); i++) {
            this.sensitivityZones.put(i, sensitivityZones.valueAt(i));
        }

        if (getContext() == null) {
            return;
        }

        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Carries no methods; onMeasure casts the object it receives to MotionSettingsScreen.
     */
    public interface Listener {
    }
}
