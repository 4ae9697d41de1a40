package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_wifi_list (the Wi-Fi network list of the panel setup): help button, refresh
 * button, description, the "I don't see my network" link and the network list.
 */
public final class ListItemHolder implements ViewBinding {
    public final ConstraintLayout rootView;
    /** btnHelp */
    public final Button actionButton;
    /** btnRefreshNetwork */
    public final Button headerView;
    /** tvDescription */
    public final TextView descriptionView;
    /** tvIdontSee */
    public final TextView titleView;
    /** wifi_list_rv */
    public final RecyclerView recyclerView;

    public ListItemHolder(ConstraintLayout rootView, Button helpButton, Button refreshButton,
                          TextView descriptionView, TextView notListedView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = helpButton;
        this.headerView = refreshButton;
        this.descriptionView = descriptionView;
        this.titleView = notListedView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
