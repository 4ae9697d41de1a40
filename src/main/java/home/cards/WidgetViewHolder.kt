package home.cards

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R

/**
 * Base of the home screen card rows (devices, scenes, weather). Each row is a lifecycle owner of
 * its own, started while attached to the window, so a card can observe live data for just that
 * time.
 */
open class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    /** The card model last bound to this row. */
    var widgetModel: BaseWidgetModel? = null
        private set

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    open fun bind(widgetModel: BaseWidgetModel, view: TCRecyclerView?) {
        this.widgetModel = widgetModel
        // While the cards are rearranged each shows its handle, and pressing the handle picks the card up to drag it.
        itemView.findViewById<View>(R.id.handlerImg)?.let { handle ->
            handle.visibility = if (widgetModel.isRearrangeEnabled) View.VISIBLE else View.GONE
            handle.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) view?.itemTouchHelper?.startDrag(this)
                false
            }
        }
    }
}
