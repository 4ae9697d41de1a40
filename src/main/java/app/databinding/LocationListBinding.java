/*
 * Binding base for a location list layout that exposes no view fields, only the root held by
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LocationListBinding extends ViewDataBinding {

    public LocationListBinding(Object obj, View view) {
        super(0, view, obj);
    }
}
