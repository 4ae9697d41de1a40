/*
 * Shows RowItemInfo rows in a RecyclerView, choosing one of four data-binding layouts per row from
 * its itemType.type and passing taps to the callback given at construction. getItemViewType
 * reports the type, onCreateViewHolder inflates the matching layout into a holder, and
 * onBindViewHolder hands the row and its position to that holder's bind. Each holder shows its
 * footer only on the last row, so rows is read at bind time, not copied. Tapped rows reach the
 * callback through the member onRowClick.
 */
package app.symeza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRowBinding
import app.databinding.ConnectionHeaderBinding
import app.databinding.ImageRowBinding
import app.databinding.SimpleRowBinding
import app.symeza.NetworkOptionViewHolder as BaseRowViewHolder
import com.northstar.connect.R

/**
 * rows is read on every count and bind, so changing it needs the matching RecyclerView notify call
 * to keep the list and the footers in step.
 */
class OutdoorRowAdapter(
    val rows: ArrayList<RowItemInfo>,
    private val onRowClick: (RowItemInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].itemType.type

    /**
     * The cast holds because every holder built below extends BaseRowViewHolder; position is
     * passed on because each holder compares it with rows.lastIndex to decide its footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BaseRowViewHolder).bind(rows[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each case must match a type getItemViewType can return; a row whose itemType.type has no
        // case here throws when its holder is created.
        return when (viewType) {
            NetworkOptionType.NetworkOptionAndNavigation.type -> NetworkOptionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_item_outdoor_network_options,
                    parent,
                    false
                )
            )
            NetworkOptionType.NetworkInfoWithTextDescription.type -> WifiInfoViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_item_outdoor_wifi_info_type_1,
                    parent,
                    false
                )
            )
            NetworkOptionType.NetworkInfoWithImageAndTextDescription.type -> WifiInfoImageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_item_outdoor_wifi_info_type_2,
                    parent,
                    false
                )
            )
            NetworkOptionType.NetworkInfoWithTextDescriptionAndNavigation.type -> WifiNavViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_item_outdoor_wifi_info_type_3,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Row type not found or defined")
        }
    }

    inner class NetworkOptionViewHolder(private val binding: ConnectionHeaderBinding) :
        BaseRowViewHolder(binding) {

        override fun bind(data: RowItemInfo, position: Int) {

            // Only the last row keeps its bottom section visible.
            (binding.toolbar.rootLayout as LinearLayout).visibility =
                if (position != rows.lastIndex) View.GONE else View.VISIBLE

            binding.setViewModel(data)

            binding.rowContainer.setOnClickListener { onRowClick(data) }
        }
    }

    inner class WifiInfoViewHolder(private val binding: AbstractRowBinding) :
        BaseRowViewHolder(binding) {

        /**
         * Example: with three rows lastIndex is 2, so only the row at position 2 shows its footer.
         * This holder sets no click listener, so its rows do not respond to taps.
         */
        override fun bind(data: RowItemInfo, position: Int) {

            (binding.footer.rootLayout as LinearLayout).visibility =
                if (position != rows.lastIndex) View.GONE else View.VISIBLE
            binding.item = data
        }

    }

    inner class WifiInfoImageViewHolder(private val binding: ImageRowBinding) :
        BaseRowViewHolder(binding) {

        override fun bind(data: RowItemInfo, position: Int) {

            (binding.footer.rootLayout as LinearLayout).visibility =
                if (position != rows.lastIndex) View.GONE else View.VISIBLE
            binding.item = data

            // When the color is null, the title keeps the color it already has.
            data.rowInfoTitleSummaryColor?.let {
                binding.titleView.setTextColor(it.toInt())
            }

            // Here only the icon, not the whole row, triggers the callback.
            binding.iconView.setOnClickListener { onRowClick(data) }
        }

    }

    inner class WifiNavViewHolder(private val binding: SimpleRowBinding) :
        BaseRowViewHolder(binding) {

        /**
         * Because the footer depends on position, a row added after the old last row leaves that
         * row's footer visible until it is bound again.
         */
        override fun bind(data: RowItemInfo, position: Int) {

            (binding.footer.rootLayout as LinearLayout).visibility =
                if (position != rows.lastIndex) View.GONE else View.VISIBLE

            binding.item = data

            binding.rowContainer.setOnClickListener { onRowClick(data) }
        }

    }


    /** Hands [item] to the row click callback, as a tap on its row does. */
    fun onRowClick(item: RowItemInfo) = onRowClick.invoke(item)
}
