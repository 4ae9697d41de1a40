/*
 * Shows the sensor filter choices and hands the chosen one back to SensorListActivity. The current
 * filter arrives in the arguments under "filter_sensor_list" and marks its row as selected.
 * onFilterSelected overwrites it as the user picks rows. The Apply button then writes the filter
 * into the activity and asks it to show the sensor list again. listener must be set before Apply
 * is tapped, or the tap does nothing.
 */
package com.caldeto.tc2.sensors.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.FilterSensor;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import app.sensor.detail2.SensorFilterAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class SensorFilterFragment extends BaseFragment implements SensorFilterAdapter.FilterSelectionListener {
    public Context context;
    public int filterType;
    public SensorFilterListener listener;
    public TCRecyclerView recyclerView;

    /**
     * Declares no methods; Apply casts the listener to SensorListActivity to reach its fields.
     */
    public interface SensorFilterListener {
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context newContext) {
        super.onAttach(newContext);
        this.context = newContext;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_sensor_list, container, false);
        // Fails fast with NullPointerException if the fragment was created without arguments.
        Objects.requireNonNull(getArguments());
        // A missing key reads as 0, which selects the all-sensors row.
        this.filterType = getArguments().getInt("filter_sensor_list");
        this.recyclerView = (TCRecyclerView) view.findViewById(R.id.sensor_list_recycle_view);
        // applyClickListener is a field initialiser, so it already exists when the view is built.
        view.findViewById(R.id.apply_sensor_list_filter_button).setOnClickListener(this.applyClickListener);
        TCRecyclerView tCRecyclerView = this.recyclerView;
        int i = this.filterType;
        ArrayList<FilterSensor> filterSensorList = new ArrayList<>();
        // Each row holds a label, a filter code and a selected flag. Display order differs from
        // code order. Example: filterType 5 marks only the bypassed row.
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.all_sensors), 0, i == 0));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.alarms), 4, i == 4));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.faulted), 2, i == 2));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.troubled), 3, i == 3));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.tampered), 7, i == 7));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.communication_failure), 8, i == 8));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.bypassed), 5, i == 5));
        filterSensorList.add(new FilterSensor(this.context.getString(R.string.low_battery), 6, i == 6));
        tCRecyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(new SensorFilterAdapter(this.context, filterSensorList, this));
        return view;
    }

    /** The row the user picked; Apply uses it. */
    @Override
    public void onFilterSelected(int filterType) {
        this.filterType = filterType;
    }

    public final View.OnClickListener applyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SensorFilterFragment fragment = SensorFilterFragment.this;
            SensorFilterListener filterListener = fragment.listener;
            if (filterListener != null) {
                int selectedType = fragment.filterType;
                // The cast means any listener other than SensorListActivity throws
                // ClassCastException.
                SensorListActivity activity = (SensorListActivity) filterListener;
                activity.filterSensorType = selectedType;
                // false keeps the filter just applied instead of reloading it from the intent.
                activity.showSensorList(false);
            }
        }
    };
}
