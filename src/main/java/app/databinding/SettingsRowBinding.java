package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.settings.view.LocationSelectionSettingFragment;

/**
 * Abstract binding for a settings row; subclasses implement both setters. The constructor stores
 * each view passed in, with subTitle kept as subtitle.
 */
public abstract class SettingsRowBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final View divider;
    public final ImageView icon;
    public LocationSelectionSettingFragment settingsItem;
    public viewmodel2.LocationViewModelFactory settingsModel;
    public final TCTextView subtitle;
    public final TCTextView title;

    public abstract void setSettingsItem(LocationSelectionSettingFragment locationSelectionSettingsItem);

    public abstract void setSettingsModel(viewmodel2.LocationViewModelFactory locationViewModelFactory);

    public SettingsRowBinding(Object _bindingComponent, View _root, TCTextView title, ImageView icon, ImageView actionIcon, TCTextView subTitle, View divider) {
        super(0, _root, _bindingComponent);
        this.title = title;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.subtitle = subTitle;
        this.divider = divider;
    }
}
