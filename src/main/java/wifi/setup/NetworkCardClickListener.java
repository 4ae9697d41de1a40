/*
 * Moves the Wi-Fi selection to the tapped network card and enables the activity's next button. The
 * holder's adapter position is stored in the adapter. The fragment's network adapter then redraws
 * the previously selected card and the new one, and the fragment records the new index. The
 * callback must be a PanelWifiSetupFragment and the activity a DIYBaseActivity, or the casts
 * throw.
 */
package wifi.setup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.home.panelwifisetup.view.PanelWifiSetupFragment;

import java.util.Objects;

/**
 * Click listener that selects a network card
 */
public final class NetworkCardClickListener implements View.OnClickListener {

    public final NetworkListAdapter adapter;
    public final NetworkListAdapter.NetworkCardHolder holder;

    public NetworkCardClickListener(NetworkListAdapter adapter, NetworkListAdapter.NetworkCardHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        int selectedPosition = holder.getAdapterPosition();
        NetworkListAdapter adapter = this.adapter;
        adapter.selectedPosition = selectedPosition;
        PanelWifiSetupFragment fragment = (PanelWifiSetupFragment) adapter.callback;
        // The old row is notified before selectedIndex is overwritten, because afterwards the old
        // position is no longer known.
        fragment.networkAdapter.notifyItemChanged(fragment.selectedIndex);
        fragment.selectedIndex = selectedPosition;
        fragment.networkAdapter.notifyItemChanged(selectedPosition);
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException when the fragment is not attached to an activity.
        Objects.requireNonNull(activity);
        ((DIYBaseActivity) activity).setNextButtonEnabled(true);
    }
}
