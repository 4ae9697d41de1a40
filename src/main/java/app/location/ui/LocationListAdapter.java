/*
 * RecyclerView adapter for a reorderable list of locations. Each row shows the location name,
 * tagged with its id, and a rank label: the default keyword for the first row and the 1-based
 * position otherwise. A drag move swaps two entries in the backing list, notifies the move and
 * relabels both holders. It also sets the static ManageLocationsFragment.manualSortingPending
 * flag.
 */
package app.location.ui;

import logging.Logger2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.location.view.ManageLocationsFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;

import ui.touch.DragMoveListener;

public final class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragMoveListener {

    public ArrayList<Location> locations;
    public final Context context;

    @Override
    public boolean onItemMove(final RecyclerView recyclerView,
                              final RecyclerView.ViewHolder dragged, final RecyclerView.ViewHolder target) {
        // Both positions must be valid indices; getAdapterPosition gives -1 for a holder that is
        // not laid out, and Collections.swap then throws.
        final int fromPosition = dragged.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // Only the two entries trade places: moving 0 to 1 turns [A, B, C] into [B, A, C].
        Collections.swap(locations, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // After the swap the dragged holder sits at toPosition and the target at fromPosition, so
        // each gets its new row's label. Dragging row 2 to row 0 gives the dragged row the default
        // keyword and the target "3".
        String rankText = toPosition == 0 ? context.getResources().getString(R.string.default_keyword) : "" + (toPosition + 1);
        ((LocationListAdapter.LocationViewHolder) dragged).rankText.setValidText(rankText);
        String secondItem = fromPosition == 0 ? context.getResources().getString(R.string.default_keyword) : "" + (fromPosition + 1);
        ((LocationListAdapter.LocationViewHolder) target).rankText.setValidText(secondItem);
        // The flag stays set after the move; nothing in this adapter clears it.
        ManageLocationsFragment.manualSortingPending = true;
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but onBindViewHolder and onItemMove index into the
        // list directly.
        return locations == null ? 0 : locations.size();
    }

    public LocationListAdapter(Context context, ArrayList<Location> locations) {
        this.locations = locations;
        this.context = context;
    }

    @Override
    public void onSectionChanged(int index, String value) {
        Logger2.log("a", "onItemDismiss");
    }

    /**
     * Holds the name and rank text views of one row; onItemMove casts both holders it receives to
     * this type.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        public final TCTextView nameText;
        public final TCTextView rankText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.manage_locations_item_text);
            rankText = itemView.findViewById(R.id.location_rank_text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        final Location location = locations.get(position);
        locationViewHolder.nameText.setValidText(location.getLocationName());
        locationViewHolder.nameText.setTag(location.getLocationID());
        // The first row always shows the default keyword instead of "1", matching the labels
        // onItemMove sets.
        String text = position == 0 ? context.getResources().getString(R.string.default_keyword) : "" + (position + 1);
        locationViewHolder.rankText.setValidText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        final View view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.manage_locations_item_row, parent, false);
        return new LocationViewHolder(view);
    }
}
