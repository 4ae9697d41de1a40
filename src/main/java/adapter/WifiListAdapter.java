/*
 * Shows a possibly null list of networks followed by one add-network card, which is always last.
 * getItemViewType picks the card by position, and creation inflates the matching layout and
 * attaches its click handler once per holder. Binding fills only network rows and checks the one
 * at selectedPosition, so selection is tracked by position, not by network.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.devicelist.AddNetworkClickListener;
import app.devicelist.NetworkRowClickListener;

/**
 * The Wi-Fi networks a partner camera found during set-up, one row per network (name and a radio
 * button), then a card to add a network by hand; a row's tap selects its network
 * (NetworkRowClickListener), the card opens the add-network step (AddNetworkClickListener).
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.NetworkHolder> {

    /** The list's step (GarmetraWifiListFragment), which the row and card handlers act on. */
    public interface WifiItemListener {
    }

    /**
     * Network rows are type 0 and the trailing card is type 1; getItemViewType returns these
     * values and onCreateViewHolder branches on them.
     */
    private static final int VIEW_TYPE_NETWORK = 0;
    private static final int VIEW_TYPE_ADD_NETWORK = 1;

    /**
     * May be null; getItemCount then reports only the card.
     */
    public ArrayList<Network> networkList;
    public final WifiItemListener listener;
    public final Context context;
    /**
     * Row index of the checked network; a value outside the network rows checks none.
     */
    public int selectedPosition;

    public WifiListAdapter(ArrayList<Network> networks, WifiItemListener listener, Context context, int selectedPosition) {
        this.networkList = networks;
        this.listener = listener;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public NetworkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD_NETWORK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.garmetra_wifi_new_network_card, parent, false);
            // The card's handler gets only the adapter. Binding leaves the card alone, so this
            // handler is the card's only setup.
            view.setOnClickListener(new AddNetworkClickListener(this));
            return new NetworkHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.garmetra_wifi_list_card, parent, false);
        NetworkHolder holder = new NetworkHolder(view);
        // One handler object per holder, set on both the row and its radio when the holder is
        // created rather than on each bind. It is given the holder so it can read the row's
        // position when tapped.
        NetworkRowClickListener select = new NetworkRowClickListener(this, holder);
        view.setOnClickListener(select);
        holder.radio.setOnClickListener(select);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkHolder holder, int position) {
        // The card has nothing to bind.
        if (getItemViewType(position) == VIEW_TYPE_ADD_NETWORK) {
            return;
        }
        Network network = networkList.get(position);
        holder.name.setText(network.ssid);
        holder.radio.setChecked(position == selectedPosition);
    }

    /** The networks, then the add-network card. */
    @Override
    public int getItemCount() {
        // Example: three networks give 4 items, with positions 0 to 2 as rows and 3 as the card; a
        // null or empty list gives 1 item, the card alone.
        return (networkList == null ? 0 : networkList.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? VIEW_TYPE_ADD_NETWORK : VIEW_TYPE_NETWORK;
    }

    public static final class NetworkHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton radio;

        public NetworkHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_wifi_name);
            radio = itemView.findViewById(R.id.radiobtn_wifi);
        }
    }
}
