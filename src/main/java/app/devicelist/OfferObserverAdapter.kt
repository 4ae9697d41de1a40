package app.devicelist

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows with a check box each; tapping a row (the shared MultiClickListener, kind 5)
 * flips its box.
 */
abstract class OfferObserverAdapter(val items: List<Item>) :
    RecyclerView.Adapter<OfferObserverAdapter.OfferObserverHolder>() {

    /** One row: its label and whether it is checked. */
    class Item(val label: String, var checked: Boolean)

    class OfferObserverHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(android.R.id.checkbox)
    }
}
