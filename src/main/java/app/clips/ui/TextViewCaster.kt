/*
 * Casts any View to TextView, and a view of another type throws ClassCastException.
 */
package app.clips.ui

import android.view.View
import android.widget.TextView

object TextViewCaster : (View) -> TextView {
    override fun invoke(view: View): TextView = view as TextView
}
