/*
 * Abstract data-binding base for a row with title, subtitle, status and footer texts, three images
 * and a divider, plus a fragment variable and a view-model variable. Subclasses implement
 * setFragment and setViewModel. setItemModel and setSettingsModel forward to them, and the alias
 * getters return the same views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class DeviceItemBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView arrow;
    public final View divider;
    public final TCTextView footer;
    public final ImageView icon;
    public app.locationselection.LocationSelectionFragment itemModel;
    public final TCTextView status;
    public final TCTextView subtitle;
    public viewmodel2.LocationSelectionItemViewModel settingsModel;
    public final TCTextView title;
    /** The binding whose layout includes this row (HeaderItemBinding), or null. */
    public ViewDataBinding containingBinding;

    /**
     * Goes through the abstract setter, so the subclass decides how itemModel is stored and
     * rebound.
     */
    public void setItemModel(app.locationselection.LocationSelectionFragment locationSelectionFragment) {
        setFragment(locationSelectionFragment);
    }

    public void setSettingsModel(viewmodel2.LocationSelectionItemViewModel locationSelectionItemViewModel) {
        setViewModel(locationSelectionItemViewModel);
    }

    /** The setters, variables and views under the names the row's binding (LocationSyncItemBinding) uses. */
    public abstract void setFragment(app.locationselection.LocationSelectionFragment fragment);

    public abstract void setViewModel(viewmodel2.LocationSelectionItemViewModel viewModel);

    public app.locationselection.LocationSelectionFragment getMFragment() {
        return itemModel;
    }

    /**
     * Writes the field directly, skipping setFragment, so a subclass setter's side effects such as
     * requesting a rebind do not happen here.
     */
    public void setMFragment(app.locationselection.LocationSelectionFragment fragment) {
        itemModel = fragment;
    }

    public viewmodel2.LocationSelectionItemViewModel getMViewModel() {
        return settingsModel;
    }

    /**
     * Also a direct field write that bypasses setViewModel.
     */
    public void setMViewModel(viewmodel2.LocationSelectionItemViewModel viewModel) {
        settingsModel = viewModel;
    }

    public TCTextView getTitleText() {
        return title;
    }

    /**
     * Alias: the header is the subtitle view.
     */
    public TCTextView getHeaderText() {
        return subtitle;
    }

    public ImageView getIconImage() {
        return icon;
    }

    /**
     * Alias: the location image is actionIcon, the sync button is arrow, the sync status is status
     * and the last-sync text is footer.
     */
    public ImageView getLocationImage() {
        return actionIcon;
    }

    public ImageView getSyncButton() {
        return arrow;
    }

    public TCTextView getSyncStatusText() {
        return status;
    }

    public TCTextView getLastSyncText() {
        return footer;
    }

    /**
     * Stores the views handed over by the generated subclass. The two variables stay null until a
     * setter runs.
     */
    public DeviceItemBinding(Object _bindingComponent, View _root, TCTextView title, ImageView icon, ImageView actionIcon, TCTextView subTitle, ImageView arrow, TCTextView status, View divider, TCTextView footer) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.subtitle = subTitle;
        this.arrow = arrow;
        this.status = status;
        this.divider = divider;
        this.footer = footer;
    }
}
