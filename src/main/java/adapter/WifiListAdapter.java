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

/**
 * The Wi-Fi networks a partner camera found during set-up, one row per network (name and a radio
 * button); tapping a row selects that network and tells the listener.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.NetworkHolder> {

    /** Told which row the user picked. */
    public interface WifiItemListener {
        default void onWifiItemSelected(int position) {
        }
    }

    public ArrayList<Network> networkList;
    public final WifiItemListener listener;
    public final Context context;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.garmetra_wifi_list_card, parent, false);
        return new NetworkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkHolder holder, int position) {
        Network network = networkList.get(position);
        holder.name.setText(network.ssid);
        holder.radio.setChecked(position == selectedPosition);
        View.OnClickListener select = v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = pos;
            if (previous != -1) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onWifiItemSelected(pos);
            }
        };
        holder.itemView.setOnClickListener(select);
        holder.radio.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return networkList == null ? 0 : networkList.size();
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
