/*
 * Abstract data-binding holder for a location-selection header row: it wraps an included
 * DeviceItemBinding between a top and a bottom divider and holds two mutable variables, a header
 * model typed as LocationSelectionFragment and an item model, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.locationselection.LocationSelectionFragment;

import viewmodel2.LocationSelectionItemViewModel;

public abstract class BaseHeaderItemBinding extends ViewDataBinding {

    public final View bottomDivider;

    public final DeviceItemBinding includedLayout;

    public final View topDivider;

    public LocationSelectionFragment headerViewModel;

    public abstract void setHeaderViewModel(LocationSelectionFragment headerViewModel);

    public LocationSelectionItemViewModel itemViewModel;

    public abstract void setItemViewModel(LocationSelectionItemViewModel itemViewModel);

    public BaseHeaderItemBinding(Object bindingComponent, View view, DeviceItemBinding includedLayout, View view2,
            View view3) {
        // view2 becomes the top divider and view3 the bottom one.
        super(1, view, bindingComponent);
        this.includedLayout = includedLayout;
        this.topDivider = view2;
        this.bottomDivider = view3;
    }
}
