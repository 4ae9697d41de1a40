/*
 * Holds the views of the available-panels list layout so a screen can reach them directly; getRoot
 * hands back the outer ConstraintLayout, as the ViewBinding interface requires. Every view is
 * fixed when the binding is built.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_panel_available_list: the panels found over Bluetooth, a header, the
 * "no device found" text and the subheader.
 */
public final class FragmentPanelAvailableListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView panelRv;
    public final TextView tvHeader;
    public final TextView tvNoDeviceFound;
    public final TextView tvSubheader;

    /**
     * Stores the views as given; none is checked for null, so a null view passed in surfaces only
     * when a screen uses it.
     */
    public FragmentPanelAvailableListBinding(ConstraintLayout rootView, RecyclerView panelRv,
                                             TextView tvHeader, TextView tvNoDeviceFound,
                                             TextView tvSubheader) {
        this.rootView = rootView;
        this.panelRv = panelRv;
        this.tvHeader = tvHeader;
        this.tvNoDeviceFound = tvNoDeviceFound;
        this.tvSubheader = tvSubheader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
