package ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of circles above the user code keypad: one circle per digit, filled once that digit has
 * been typed. [digitToggles] is shared with the keypad, which calls [g] after changing it.
 */
class UserCodeAdapter(private val digitToggles: BooleanArray, private val context: Context) :
    RecyclerView.Adapter<UserCodeAdapter.CircleHolder>() {

    class CircleHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleHolder {
        val density = context.resources.displayMetrics.density
        val size = (16 * density).toInt()
        val margin = (6 * density).toInt()
        val view = View(context)
        val params = RecyclerView.LayoutParams(size, size)
        params.setMargins(margin, margin, margin, margin)
        view.layoutParams = params
        return CircleHolder(view)
    }

    override fun onBindViewHolder(holder: CircleHolder, position: Int) {
        val circle = GradientDrawable()
        circle.shape = GradientDrawable.OVAL
        circle.setStroke((2 * context.resources.displayMetrics.density).toInt(), Color.WHITE)
        circle.setColor(if (digitToggles[position]) Color.WHITE else Color.TRANSPARENT)
        holder.itemView.background = circle
    }

    override fun getItemCount(): Int = digitToggles.size
}
