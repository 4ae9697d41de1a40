package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.locationselection.LocationSelectionFragment;

/**
 * Binding of the location selection layout (select_location_fragment): its search view and the
 * fragment variable. LocationSearchBinding is the generated implementation.
 */
public abstract class BaseSetupStep extends ViewDataBinding {
    public final SearchView searchView;
    protected LocationSelectionFragment mFragment;

    protected BaseSetupStep(DataBindingComponent bindingComponent, View root, SearchView searchView) {
        super(bindingComponent, root, 0);
        this.searchView = searchView;
    }

    /** The fragment variable of the layout. */
    public void setFragment(LocationSelectionFragment fragment) {
        this.mFragment = fragment;
    }

    public LocationSelectionFragment getFragment() {
        return mFragment;
    }
}
