package app.devicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of camera names offered during enrollment (the default names, then the custom-name
 * entry); a tapped row reports its name to the listener.
 */
class CameraNameAdapter(
    private val names: List<String>,
    private val listener: OnNameSelectedListener
) : RecyclerView.Adapter<CameraNameAdapter.NameViewHolder>() {

    /** The screens implement the callback under one of its two names; each default calls the other. */
    interface OnNameSelectedListener {
        fun onCameraNameSelected(mSelectedName: String) {
            onNameSelected(mSelectedName)
        }

        fun onNameSelected(mSelectedName: String) {
            onCameraNameSelected(mSelectedName)
        }
    }

    class NameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder =
        NameViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        val name = names[position]
        holder.nameView.text = name
        holder.itemView.setOnClickListener { listener.onCameraNameSelected(name) }
    }

    override fun getItemCount(): Int = names.size
}
