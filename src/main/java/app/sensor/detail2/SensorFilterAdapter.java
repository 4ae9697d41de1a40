/*
 * Keeps a single selection across a list of sensor filters, using each FilterSensor's selected
 * flag as the state. Binding shows each row's label and flag. A tap rewrites every flag, redraws
 * all rows and then reports the tapped filter's type.
 */
package app.sensor.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.FilterSensor;

import java.util.ArrayList;

/**
 * The single-choice list of sensor filters. Tapping a row selects it, clears the others and tells
 * the listener the chosen filter type.
 */
public final class SensorFilterAdapter extends RecyclerView.Adapter<SensorFilterAdapter.FilterViewHolder> {

    public interface FilterSelectionListener {
        void onFilterSelected(int filterType);
    }

    private final Context context;
    /**
     * The caller's list is kept by reference, not copied, so the caller sees the selection change
     * in its own FilterSensor objects.
     */
    private final ArrayList<FilterSensor> filters;
    private final FilterSelectionListener listener;

    public SensorFilterAdapter(Context context, ArrayList<FilterSensor> filters, FilterSelectionListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterSensor filter = filters.get(position);
        holder.text.setText(filter.label);
        holder.text.setChecked(filter.selected);
        holder.itemView.setOnClickListener(v -> {
            // The check is by identity, so only the tapped object stays selected. For three
            // filters, tapping the second gives false, true, false. Tapping the row that is
            // already selected still notifies the listener.
            for (FilterSensor other : filters) {
                other.selected = other == filter;
            }
            // Every row is redrawn so that the row checked before loses its check mark.
            notifyDataSetChanged();
            // With no listener, a tap only changes the check marks.
            if (listener != null) {
                listener.onFilterSelected(filter.filterType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        FilterViewHolder(View itemView) {
            super(itemView);
            // text1 is the CheckedTextView of the platform's single-choice row layout.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
