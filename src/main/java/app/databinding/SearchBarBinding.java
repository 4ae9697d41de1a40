package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

/** A {@link ViewDataBinding} class that establishes a {@link SearchView} for a search view layout. */
public abstract class SearchBarBinding extends ViewDataBinding {
    public final SearchView searchView;

    /**
     * The SearchView is fixed at construction and never replaced, since the field is final.
     */
    public SearchBarBinding(Object bindingComponent, View root, SearchView searchView) {
        super(0, root, bindingComponent);
        this.searchView = searchView;
    }
}
