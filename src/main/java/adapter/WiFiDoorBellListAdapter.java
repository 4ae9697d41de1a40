/*
 * Binds a possibly null list of doorbells to the platform's one-line list rows, showing each
 * partner device name. The tap listener is a public field that is read at tap time, so it can be
 * set or replaced after the adapter is attached.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.ElleFenData;

import java.util.ArrayList;

/**
 * The vendor doorbells of the signed-in account (the doorbell setup's list step): one row per
 * doorbell with its name; a tap hands the doorbell to itemClickListener. A null list shows no rows.
 */
public class WiFiDoorBellListAdapter extends RecyclerView.Adapter<WiFiDoorBellListAdapter.DoorBellViewHolder> {

    /** Told which doorbell was tapped. */
    public interface OnDoorBellSelectedListener {
        void onDoorBellSelected(ElleFenData doorBell, int position);
    }

    public final ArrayList<ElleFenData> doorBells;

    public OnDoorBellSelectedListener itemClickListener;

    public WiFiDoorBellListAdapter(ArrayList<ElleFenData> doorBells) {
        this.doorBells = doorBells;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding, which does not check for null, is never
        // called for it.
        return doorBells != null ? doorBells.size() : 0;
    }

    @Override
    public DoorBellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 is a framework layout whose single TextView has the id
        // android.R.id.text1, which the holder reads.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new DoorBellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DoorBellViewHolder holder, int position) {
        final ElleFenData doorBell = doorBells.get(position);
        holder.nameView.setText(doorBell.getPartnerDeviceName());
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // A tap with no listener yet, or on a row being removed (NO_POSITION), is dropped.
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                // The doorbell is fetched again at the tap's current position rather than taken
                // from binding, so it matches the row as it stands now.
                itemClickListener.onDoorBellSelected(doorBells.get(adapterPosition), adapterPosition);
            }
        });
    }

    public static final class DoorBellViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public DoorBellViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
        }
    }
}
