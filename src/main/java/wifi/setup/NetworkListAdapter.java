/*
 * Lists Wi-Fi networks as selectable cards, followed by one trailing card for adding a network.
 * getItemCount and getItemViewType together place the add card after the last network, or alone at
 * position 0 when the list is null or empty. onCreateViewHolder inflates the card for each type
 * and attaches a click listener that holds this adapter. selectedPosition is shared with
 * NetworkCardClickListener, which updates it, and onBindViewHolder reads it to decide which radio
 * button is checked.
 */
package wifi.setup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.northstar.connect.R;

import logging.Logger2;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Network List Adapter
 * This adapter is responsible for showing the available networks list,
 * Selecting and unselecting networks from the list,
 * Notifying callback for network click
 * Adding add new Network to the list
 */
public final class NetworkListAdapter extends TCItemTouchAdapter {

    /**
     * These type values are returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder, so they must stay distinct.
     */
    private static final int VIEW_TYPE_NETWORK = 0;
    private static final int VIEW_TYPE_ADD_NETWORK = 1;

    /**
     * May be null or empty; in both cases only the add-network card is shown.
     */
    public ArrayList<Network> networks;
    /**
     * Both click listeners cast this callback to PanelWifiSetupFragment, so any other
     * implementation makes a click throw ClassCastException.
     */
    public final NetworkListCallback callback;
    public final Context context;
    /**
     * Adapter position of the checked card. NetworkCardClickListener updates it, and binding
     * compares every position against it.
     */
    public int selectedPosition;

    public interface NetworkListCallback {

    }

    /** The same callback, under the name the panel Wi-Fi setup screen implements it. */
    public interface NetworkListAdapterCallback extends NetworkListCallback {
    }

    /**
     * The networks list is stored without copying, so later changes the caller makes to it are
     * seen by this adapter.
     */
    public NetworkListAdapter(final ArrayList networks, final NetworkListCallback callback, final FragmentActivity context, final int selectedPosition) {
        this.networks = networks;
        this.callback = callback;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType) {
        final View itemView;
        final RecyclerView.ViewHolder viewHolder;
        final View.OnClickListener listener;
        switch (viewType) {
            case VIEW_TYPE_NETWORK:
                itemView = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.garmetra_wifi_list_card, parent, false);
                NetworkCardHolder networkCardHolder = new NetworkCardHolder(itemView);
                viewHolder = networkCardHolder;
                // Each network card gets its own listener bound to its holder, so a click reads
                // the holder's current adapter position.
                listener = new NetworkCardClickListener(this, networkCardHolder);
                break;
            case VIEW_TYPE_ADD_NETWORK:
                itemView = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.garmetra_wifi_new_network_card, parent, false);
                viewHolder = new NewNetworkHolder(itemView);
                listener = new AddNetworkClickListener(this);
                break;
            // Only the two known types are valid; any other value is logged and rejected with
            // InvalidParameterException.
            default:
                Logger2.warn("e", "Not found given viewType : " + viewType);
                throw new InvalidParameterException(android.support.v4.media.SoapParameters.concat("There is no such viewType : ", viewType));
        }
        // The listener is set on the whole card view, so a tap anywhere on the card counts.
        itemView.setOnClickListener(listener);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_NETWORK:
                // The position indexes networks directly, which works because the add card always
                // comes after the last network.
                NetworkCardHolder cardHolder = (NetworkCardHolder) holder;

                //Network name
                Network network = networks.get(position);
                String ssid = network.ssid;
                TCTextView networkNameView = cardHolder.nameView;
                networkNameView.setText(ssid);

                // Wifi image
                Drawable wifiIcon;
                // Each signal level maps to a bar icon from one to four bars. Any other level sets
                // no icon in this method.
                switch (network.signalStrength) {
                    case POOR:
                        wifiIcon = context.getDrawable(R.drawable.signal_wifi_1_bar);
                        cardHolder.signalIcon.setImageDrawable(wifiIcon);
                        break;
                    case GOOD:
                        wifiIcon = context.getDrawable(R.drawable.signal_wifi_2_bar);
                        cardHolder.signalIcon.setImageDrawable(wifiIcon);
                        break;
                    case VERY_GOOD:
                        wifiIcon = context.getDrawable(R.drawable.signal_wifi_3_bar);
                        cardHolder.signalIcon.setImageDrawable(wifiIcon);
                        break;
                    case EXCELLENT:
                        wifiIcon = context.getDrawable(R.drawable.signal_wifi_4_bar);
                        cardHolder.signalIcon.setImageDrawable(wifiIcon);
                        break;
                    default:
                        break;
                }

                //WIFI Lock status
                if (network.isSecured()) {
                    Drawable lockIcon = context.getDrawable(R.drawable.lock);
                    networkNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, lockIcon, null);
                } else {
                    networkNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                //Wifi Selected/Deselected status
                cardHolder.radioButton.setOnCheckedChangeListener(null);
                // Example: with selectedPosition 2, only the card at position 2 is checked.
                cardHolder.radioButton.setChecked(position == selectedPosition);
                break;

            case VIEW_TYPE_ADD_NETWORK:
                // No binding
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For network cards, increase the count by 1 for ADD NETWORK card
        return networks != null && !networks.isEmpty() ? networks.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // ADD Network card will be at last of the view
        boolean isAddNetworkViewType = networks != null && !networks.isEmpty() ? position == networks.size() : position == 0;
        return isAddNetworkViewType ? VIEW_TYPE_ADD_NETWORK : VIEW_TYPE_NETWORK;
    }

    /**
     * ViewHolder class for WIFI Network Card
     */
    public static final class NetworkCardHolder extends RecyclerView.ViewHolder {

        public final TCTextView nameView;
        public final ImageView signalIcon;
        public final AppCompatRadioButton radioButton;

        /**
         * Looks up the card's views once, so binding can reuse them without searching again.
         */
        public NetworkCardHolder(final View view) {
            super(view);
            signalIcon = view.findViewById(R.id.imgv_signal_strength);
            nameView = view.findViewById(R.id.tv_wifi_name);
            radioButton = view.findViewById(R.id.radiobtn_wifi);
        }
    }

    /**
     * ViewHolder class for Add Network card
     */
    public static final class NewNetworkHolder extends RecyclerView.ViewHolder {

        public NewNetworkHolder(final View view) {
            super(view);
        }
    }
}
