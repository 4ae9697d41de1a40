package selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of single-choice lists: remembers the chosen row and tells the listener its position.
 */
abstract class SelectionAdapter : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    interface Listener {
        fun onSelected(position: Int)
    }

    var selectedPosition: Int = RecyclerView.NO_POSITION
    var listener: Listener? = null

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
