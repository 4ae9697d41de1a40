/*
 * Draws a horizontal row of equal-width steps, each with an enabled or disabled icon at its centre
 * and its name below, linked by gray connector lines that are painted over in the enabled colour
 * up to currentPos. A step change is animated by a runnable that reposts itself every 10 ms,
 * moving animProgress by 1/30 until it reaches 1 or 0, then finishAnimation shifts currentPos by
 * one. Touches go to a GestureDetector, and a single tap is matched against the icon rectangles
 * that onDraw saved on each ProgressStepItem. steps and stepCount must be set before a draw, and
 * taps rely on rectangles from an earlier draw.
 */
package com.caldeto.tc2.customviews.proressstateview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.northstar.connect.R
import progress.ProgressStepItem

class ProgressStepView : View, GestureDetector.OnGestureListener, View.OnTouchListener {

    //Constants
    private val circleRadius: Int
    private val textOffset: Int
    private val animDuration = 10L
    /**
     * About 30 ticks of animDuration make up one step change.
     */
    private val stepSpeed = 1f / 30L
    private val enabledColor: Int
    private val disabledColor: Int

    //Properties
    var selectListener: StepSelectListener? = null


    /**
     * Fraction of the connector to the next step that is drawn in the enabled colour during an
     * animation.
     */
    var animProgress = 0f
    var direction: StepDirection
    var steps: List<ProgressStepItem>? = null

    /** steps under the name the scene editor sets them by. */
    var stepItems: List<ProgressStepItem>?
        get() = steps
        set(value) {
            steps = value
        }
    /**
     * Index of the last enabled step: steps up to and including it use the enabled icon and text
     * colour.
     */
    var currentPos = 0
    var stepCount = 0
    /**
     * Recomputed on every draw as width / stepCount, so getStepRect is only valid after a draw.
     */
    var stepWidth = 0

    private val enabledPaint = Paint()
    private val disabledPaint = Paint()
    private val textPaint = Paint()
    /**
     * Receives every event from onTouch, which is what triggers the gesture callbacks below.
     */
    private val gestureDetector: GestureDetector?
    private var stepCounter: SparseIntArray = SparseIntArray()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        enabledColor = ContextCompat.getColor(context, R.color.stepview_enabled_color)
        disabledColor = ContextCompat.getColor(context, R.color.stepview_disabled_color)
        direction = StepDirection.NONE
        // Attributes are read by their position in the styleable array: 0 stroke width, 1 circle
        // radius, 2 text offset, 3 text size, each falling back to 0.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressStepView)
        circleRadius = ta.getDimensionPixelSize(1, 0)
        textOffset = ta.getDimensionPixelSize(2, 0)
        val textSize = ta.getDimensionPixelSize(3, 0)
        val strokeWidth = ta.getDimensionPixelSize(0, 0)
        ta.recycle()
        textPaint.textSize = textSize.toFloat()
        disabledPaint.color = disabledColor
        disabledPaint.style = Paint.Style.STROKE
        disabledPaint.strokeWidth = strokeWidth.toFloat()
        enabledPaint.color = enabledColor
        enabledPaint.style = Paint.Style.STROKE
        enabledPaint.strokeWidth = strokeWidth.toFloat()
        setOnTouchListener(this)
        gestureDetector = GestureDetector(context,this)
        // Seeds the tap map so that step 0 reports 1.
        stepCounter.put(currentPos,1)
    }

    override fun onDown(p0: MotionEvent): Boolean {
        Log.d(TAG,"onDown")
        return true
    }


    override fun onFling(
        p0: MotionEvent?,
        p1: MotionEvent,
        p2: Float,
        p3: Float
    ): Boolean {

        return true
    }

    override fun onLongPress(p0: MotionEvent) {
        Log.d(TAG,"onLongPress")
    }

    override fun onScroll(
        p0: MotionEvent?,
        p1: MotionEvent,
        p2: Float,
        p3: Float
    ): Boolean {
        return true
    }

    override fun onShowPress(p0: MotionEvent) {
        Log.d(TAG,"onShowPress")

    }

    /**
     * Every step whose icon rectangle holds the tap point reports its stepCounter value;
     * SparseIntArray returns 0 for a missing key, so unmapped steps report 0.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Log.d(TAG,"onSingleTapUp")
        val steps = steps
        if (steps != null) {
            for (s in steps.indices) {
                val drawableRect = steps[s].drawableRect
                if (drawableRect?.contains(e.x.toInt(), e.y.toInt())!!) {
                    selectListener?.onStepSelected(stepCounter[s])
                }
            }
        }
        return true
    }

    enum class StepDirection {
        FORWARD, REVERSE, NONE
    }

    /**
     * Step cells split the width evenly: with width 900 and 3 steps, stepWidth is 300 and step 1
     * spans 300 to 600, centred at 450.
     */
    fun getStepRect(index: Int): Rect {
        return Rect(stepWidth * index, 0, stepWidth * (index + 1), height)

    }

    fun interface StepSelectListener {
        fun onStepSelected(index: Int)
    }

    //Animations
    var forwardRunnable: Runnable? = Runnable {
        // Reposts itself while below 1; invalidate makes onDraw redraw the growing connector on
        // each tick.
        animProgress += stepSpeed
        if (animProgress >= 1f) {
            finishAnimation()
        } else {
            invalidate()
            forwardRunnable?.let { postDelayed(it, animDuration) }
        }
    }
    private var reverseRunnable: Runnable? = Runnable {
        // Mirror of the forward runnable, counting animProgress down until it reaches 0.
        animProgress -= stepSpeed
        if (animProgress <= 0f) {
            finishAnimation()
        } else {
            invalidate()
            reverseRunnable?.let { postDelayed(it, animDuration) }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
        private const val TAG = "ProgressStepView"
    }

    /**
     * Always consumes the event so the whole gesture keeps reaching the detector.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if(motionEvent != null){
            gestureDetector?.onTouchEvent(motionEvent)
        }
        return true
    }
    private fun finishAnimation() {
        // Only FORWARD moves ahead; any other direction, NONE included, steps back by one.
        currentPos = if (direction == StepDirection.FORWARD) {
            forwardRunnable?.let { handler.removeCallbacks(it) }
            ++currentPos
        } else {
            reverseRunnable?.let { handler.removeCallbacks(it) }
            --currentPos
        }
        direction = StepDirection.NONE
        animProgress = 0f
        invalidate()
    }

    /**
     * The position the view will settle on once the running animation ends.
     */
    val currentPosOnOrientationChange: Int
        get() = when (direction) {
            StepDirection.FORWARD -> currentPos + 1
            StepDirection.REVERSE -> currentPos - 1
            else -> currentPos
        }

    fun getCurrentPosition(): Int {
        return currentPos
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getStepCounter(): SparseIntArray {
        return stepCounter
    }

    fun setStepCounter(sparseIntArray: SparseIntArray) {
        stepCounter = sparseIntArray
    }

    fun setListener(listener: StepSelectListener?) {
        selectListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cell width is integer division, so any leftover pixels stay unused at the right end.
        stepWidth = width / stepCount
        var x = 0

        //Draw steps
        var i = 0
        while (i < stepCount) {
            val step = steps!![i]
            val stepRect = getStepRect(i)
            // Steps after currentPos get the disabled icon.
            val drawable = if (i > currentPos) {
                ContextCompat.getDrawable(
                    context,
                    step.disabledIconId
                )
            } else {
                ContextCompat.getDrawable(
                    context,
                    step.enabledIconId
                )}

            // The icon is a square of side 2 × circleRadius centred in the step cell; it is stored
            // on the item for tap hit-testing.
            val left = (stepRect.exactCenterX() - circleRadius).toInt()
            val top = (stepRect.exactCenterY() - circleRadius).toInt()
            val right = (stepRect.exactCenterX() + circleRadius).toInt()
            val bottom = (stepRect.exactCenterY() + circleRadius).toInt()
            val drawableRect = Rect(left, top, right, bottom)
            drawable?.bounds = drawableRect
            step.drawableRect = drawableRect
            drawable?.draw(canvas)
            //Draw connectors
            if (i in 0..stepCount - 2) {  //Draw base line
                drawConnector(i, disabledPaint, stepRect, canvas)
            }
            var enabled = true
            if (i> currentPos){
                enabled = false
            }

            //Step text
            val x1 = stepRect.centerX() - (circleRadius * 1.2).toFloat()
            // The text baseline sits 1.5 radii below the cell centre plus textOffset, and its left
            // edge sits 1.2 radii left of the centre.
            val y = (circleRadius * 1.5 + stepRect.exactCenterY()).toFloat() + textOffset
            textPaint.color = if (enabled) enabledColor else disabledColor
            canvas.drawText(step.stepName, x1, y, textPaint)

            ++i
        }

        //Draw progress
        x = if (direction == StepDirection.REVERSE) currentPosOnOrientationChange else currentPos
        i = 0
        while (i < x) {
            drawConnector(i, enabledPaint, getStepRect(i), canvas)
            ++i
        }

        //Draw animated connector
        if (direction != StepDirection.NONE) {
            // Forward animates the connector leaving currentPos; reverse animates the one leaving
            // currentPos - 1.
            x = if (direction == StepDirection.FORWARD) currentPos else currentPos - 1
            val progress = animProgress
            val stepRect = getStepRect(x)
            val startX = (stepRect.exactCenterX() + circleRadius)
            // maxDistance is negative, so stopX moves right as progress grows: with stepWidth 300
            // and radius 40, startX is 190, the next circle's left edge is 410, and progress 0.5
            // gives stopX = 300.
            val maxDistance = startX - (getStepRect(x + 1).exactCenterX() - circleRadius)
            val stopX = startX - maxDistance * progress
            canvas.drawLine(startX, stepRect.exactCenterY(), stopX, stepRect.exactCenterY(), enabledPaint)
        }
    }

    /**
     * A connector runs at the cell's vertical centre from the right edge of this step's circle to
     * the left edge of the next one.
     */
    private fun drawConnector(pos: Int, paint: Paint, currRect: Rect, canvas: Canvas?) {
        if (canvas == null) return
        val startX = (currRect.exactCenterX() + circleRadius)
        val stopX = (getStepRect(pos + 1).exactCenterX() - circleRadius)
        // Draw connector
        canvas.drawLine(
            startX, currRect.exactCenterY(),
            stopX, currRect.exactCenterY(),
            paint
        )
    }
}
