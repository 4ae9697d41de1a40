/*
 * Shows ListItems as selectable text rows in a RecyclerView, with each row showing its item's
 * label. A checked item gets the highlight background and a tick on the right; the others get a
 * white background and no icon. Row clicks go through DispatchClickListener in mode 0, which hands
 * the row index to listener. Callers replace items, then call refreshItems to redraw.
 */
package ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.swipe.ui.ListItem
import com.northstar.connect.R
import handlers.ItemClickHandler

class SpinnerAdapter(
    private val context: Context,
    @JvmField var items: ArrayList<ListItem>?,
    val listener: ItemClickHandler
) : RecyclerView.Adapter<SpinnerAdapter.ItemHolder>() {

    inner class ItemHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
         val textView: TextView = rootView.findViewById(R.id.spinner_item_text)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.spinner_list_item_text, viewGroup, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, i: Int) {
        val item = items?.get(i)
        with(holder.textView) {
            if (item != null) {
                text = item.label
                if (item.checked) {
                 // Both branches set the background and the drawable, because a recycled row
                 // otherwise keeps the look of the row it showed before.
                 holder.rootView.setBackgroundColor(ContextCompat.getColor(this@SpinnerAdapter.context, R.color.home_bg))
                  setCompoundDrawablesWithIntrinsicBounds(
                      null,
                      null,
                      ContextCompat.getDrawable(holder.itemView.context, R.drawable.light_blue_tick),
                      null
                  )
                } else {
                   holder.rootView.setBackgroundColor(ContextCompat.getColor(this@SpinnerAdapter.context, R.color.white))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            setOnClickListener(DispatchClickListener(this@SpinnerAdapter, i, 0))
        }
    }

    /**
     * A null items list shows no rows, so onBindViewHolder never runs while items is null.
     */
    override fun getItemCount(): Int = if (items != null) items!!.size else 0

    /** Redraws every row after items was replaced. */
    fun refreshItems() {
        notifyDataSetChanged()
    }

}
