/*
 * RecyclerView adapter that shows one settings row per EventRecordInfo. onCreateViewHolder
 * inflates the row layout through data binding, and onBindViewHolder gives each row a fresh
 * LocationSettingsItemViewModel and the fragment as its item. The adapter keeps the list by
 * reference and has a single view type.
 */
package locationselect

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsRowBinding
import app.locations.EventRecordInfo
import com.caldeto.tc2.settings.view.LocationSelectionSettingFragment
import com.northstar.connect.R
import viewmodel2.LocationSettingsItemViewModel

class LocationSelectionSettingAdapter(locationList: ArrayList<EventRecordInfo>,
                           private val application: Application,
                           val context: Context,
                           val locationSelectionFragment: LocationSelectionSettingFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val locationList: List<EventRecordInfo>

    init {
        this.locationList = locationList
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes position lies within the list; RecyclerView passes only positions below
        // getItemCount.
        val currentLocation: EventRecordInfo = locationList.get(position)
        // The cast holds because onCreateViewHolder only creates LocationViewHolder instances.
        val locationViewHolder: LocationViewHolder = holder as LocationViewHolder
        // A new view model is made on every bind, so nothing carries over from the location the
        // row showed before.
        val model = LocationSettingsItemViewModel(currentLocation, application)
        val settingsRowBinding: SettingsRowBinding = locationViewHolder.binding
        settingsRowBinding.setSettingsModel(model)
        settingsRowBinding.setSettingsItem(locationSelectionFragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.select_location_setting_row_item, parent, false, null)
        // Throws ClassCastException if the layout's generated binding is not a SettingsRowBinding.
        val settingsRowBinding: SettingsRowBinding = binding as SettingsRowBinding
        return LocationViewHolder(settingsRowBinding, binding.getRoot())
    }

    class LocationViewHolder(val binding: SettingsRowBinding, view: View?) : RecyclerView.ViewHolder(view!!) {
    }
}
