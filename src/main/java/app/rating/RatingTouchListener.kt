package app.rating

import android.view.MotionEvent
import android.view.View

/**
 * A rating bar touch listener: a touch enables the submit button,
 * a drag or release sets the rating from the touch position.
 */
class RatingTouchListener(val fragment: AppRatingDialogFragment) : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {

    when (event.action) {

      //
      // Enable the submit button.
      //
      MotionEvent.ACTION_DOWN -> {
        // Needs onCreateView to have set submitView, or the not-null assertion throws.
        fragment.submitView!!.isEnabled = true
        v.isPressed = true
      }

      //
      // Derive a new rating based on the position of the motion event
      // relative to the width of the rating bar.
      //
      MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
        // Splits the bar into five bands and adds one; for a 500 px bar, x = 250 gives 2.5,
        // truncated to 2, so the rating is 3.
        val thumb = 1 + (event.x.toDouble() / fragment.ratingBar!!.width.toFloat() * 5.0).toInt()
        fragment.ratingBar!!.rating = thumb.toFloat()
        v.isPressed = false
      }

      MotionEvent.ACTION_CANCEL -> v.isPressed = false
    }

    // Returning true consumes every event, so the rating bar's own touch handling never runs.
    return true
  }
}
