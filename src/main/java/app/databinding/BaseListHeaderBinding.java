/*
 * Abstract data-binding holder for a titled list: it keeps the title and subtitle views, a plain
 * TextView named emptyText and the RecyclerView, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class BaseListHeaderBinding extends ViewDataBinding {

    public final TCTextView subtitleView;

    public final TCTextView titleView;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public BaseListHeaderBinding(Object bindingComponent, View view, TCTextView tCTextView, TCTextView tCTextView2, TextView textView, RecyclerView recyclerView) {
        // The first text argument becomes titleView and the second subtitleView.
        super(0, view, bindingComponent);
        this.titleView = tCTextView;
        this.subtitleView = tCTextView2;
        this.emptyText = textView;
        this.recyclerView = recyclerView;
    }
}
