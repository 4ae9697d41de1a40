/*
 * Binds an array of security-type names to radio rows by index. A type has no id of its own: it is
 * its position in securityTypes.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.northstar.connect.R

/**
 * The Wi-Fi security types to choose from, one radio row each; the row at selectedIndex is
 * checked. A tap tells the listener the row's index, and the listener redraws the rows.
 */
class SecurityAdapter(
    private val securityTypes: Array<String>,
    private val listener: Listener?,
    private var selectedIndex: Int
) : RecyclerView.Adapter<SecurityAdapter.SecurityHolder>() {

    interface Listener {
        fun onSecurityTypeSelected(securityType: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_select_lock_item, parent, false)
        return SecurityHolder(view)
    }

    override fun onBindViewHolder(holder: SecurityHolder, position: Int) {
        holder.title.text = securityTypes[position]
        // Checks by index, so selectedIndex must be a valid position for any row to show as
        // checked; -1, for example, checks none.
        holder.radio.isChecked = position == selectedIndex
        val select = View.OnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                // Only remembers the index. With no notifyDataSetChanged here, the checks on
                // screen change only when the rows are rebound.
                selectedIndex = pos
                // Passes the index under the parameter name securityType; it is a position in
                // securityTypes.
                listener?.onSecurityTypeSelected(pos)
            }
        }
        holder.itemView.setOnClickListener(select)
        holder.radio.setOnClickListener(select)
    }

    override fun getItemCount(): Int = securityTypes.size

    class SecurityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_radio_title)
        val radio: RadioButton = itemView.findViewById(R.id.radio_selection)
    }
}
