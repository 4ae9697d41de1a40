/*
 * Shows location rows in a RecyclerView with two row layouts and narrows them with a name search.
 * Each item's isSortAscending flag picks the layout: true gives the selected-location header row,
 * false gives a plain row. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on
 * that same flag, so the holder casts match. LocationFilter rebuilds the visible list from the
 * full list on each query and swaps the result into items.
 */
package app.locationselection

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import viewmodel2.LocationSelectionItemViewModel
import app.databinding.DeviceItemBinding
import app.databinding.BaseHeaderItemBinding
import app.locations.EventFilterSettings
import com.northstar.connect.R

class LocationSelectionAdapter(
    locationList: ArrayList<EventFilterSettings>,
    private val application: Application?,
    private val context: Context?,
    private val fragment: LocationSelectionFragment,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Visible rows. It starts as the same list object as allLocations, so changes the caller makes
     * to locationList show in both until a filter result replaces it.
     */
    var items: List<EventFilterSettings> = locationList
    private val selectedViewType = 1
    private val unselectedViewType = 2
    private val allLocations: List<EventFilterSettings> = locationList

    private val locationFilter: LocationFilter = LocationFilter()

    class UnselectedViewHolder(val binding: DeviceItemBinding, view: View) :
        RecyclerView.ViewHolder(view)

    class SelectedViewHolder(val binding: BaseHeaderItemBinding, view: View) :
        RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are positions, so after filtering the same id can name a different location.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position].isSortAscending) {
            false -> unselectedViewType
            else -> selectedViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position]
        if (currentItem.isSortAscending) {
            val headerHolder = holder as SelectedViewHolder
            // A new item view model is built on every bind, and both row types also have the
            // fragment bound.
            val itemViewModel = LocationSelectionItemViewModel(currentItem, application)
            headerHolder.binding.setItemViewModel(itemViewModel)
            headerHolder.binding.setHeaderViewModel(fragment)
        } else {
            val unselectedHolder = holder as UnselectedViewHolder
            val itemViewModel = LocationSelectionItemViewModel(currentItem, application)
            unselectedHolder.binding.setSettingsModel(itemViewModel)
            unselectedHolder.binding.setItemModel(fragment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == selectedViewType) {
            val binding: BaseHeaderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.selected_location_row_item, parent, false)!!
            SelectedViewHolder(binding, binding.root)
        } else {
            val binding: DeviceItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.select_location_row_item, parent, false)!!
            UnselectedViewHolder(binding, binding.root)
        }
    }

    override fun getFilter(): Filter {
        return locationFilter
    }

    inner class LocationFilter : Filter() {
        /**
         * Runs on Filter's background thread. It keeps items whose startDateTime, which the
         * fragment fills with the location name, contains the query ignoring case: "ho" keeps
         * "Home" and "Beach House".
         */
        override fun performFiltering(query: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query leaves values null, which publishResults treats as a request
            // to show every location.
            if (!query.isNullOrEmpty()) {
                val filterList = arrayListOf<EventFilterSettings>()
                for (location in allLocations) {
                    if (location.startDateTime.contains(query.toString(), true)) {
                        filterList.add(location)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            }
            return results
        }

        /**
         * Runs on the main thread. A query with no matches yields an empty list rather than null,
         * so the list goes blank instead of resetting.
         */
        override fun publishResults(query: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                items = results.values as List<EventFilterSettings>
            } else {
                items = allLocations
            }
            notifyDataSetChanged()
        }
    }
}
