/*
 * Abstract data-binding base for a location-settings row with title and subtitle texts, two images
 * and a divider, plus a fragment variable and a view-model variable. Subclasses implement
 * setFragment and setViewModel. setSettingsItem and setSettingsModel forward to them, and alias
 * getters expose the same views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.settings.view.LocationSelectionSettingFragment;

public abstract class SettingsRowBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final View divider;
    public final ImageView icon;
    public LocationSelectionSettingFragment settingsItem;
    public viewmodel2.LocationSettingsItemViewModel settingsModel;
    public final TCTextView subtitle;
    public final TCTextView title;

    /**
     * Goes through the abstract setter, so the subclass controls storage and rebinding.
     */
    public void setSettingsItem(LocationSelectionSettingFragment locationSelectionSettingsItem) {
        setFragment(locationSelectionSettingsItem);
    }

    public void setSettingsModel(viewmodel2.LocationSettingsItemViewModel locationSettingsItemViewModel) {
        setViewModel(locationSettingsItemViewModel);
    }

    /** The setters, variables and views under the names the row's binding (LocationItemBinding) uses. */
    public abstract void setFragment(LocationSelectionSettingFragment fragment);

    public abstract void setViewModel(viewmodel2.LocationSettingsItemViewModel viewModel);

    public LocationSelectionSettingFragment getMFragment() {
        return settingsItem;
    }

    /**
     * Direct field write that skips setFragment, so no rebind is requested by this path.
     */
    public void setMFragment(LocationSelectionSettingFragment fragment) {
        settingsItem = fragment;
    }

    public viewmodel2.LocationSettingsItemViewModel getMViewModel() {
        return settingsModel;
    }

    /**
     * Also bypasses setViewModel and writes the field directly.
     */
    public void setMViewModel(viewmodel2.LocationSettingsItemViewModel viewModel) {
        settingsModel = viewModel;
    }

    public TCTextView getTitleText() {
        return title;
    }

    public TCTextView getSubtitleText() {
        return subtitle;
    }

    public ImageView getIconImage() {
        return icon;
    }

    /**
     * Alias: the location image is actionIcon.
     */
    public ImageView getLocationImage() {
        return actionIcon;
    }

    /**
     * The variables stay null until a setter runs. The divider is stored but has no alias getter.
     */
    public SettingsRowBinding(Object _bindingComponent, View _root, TCTextView title, ImageView icon, ImageView actionIcon, TCTextView subTitle, View divider) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.subtitle = subTitle;
        this.divider = divider;
    }
}
