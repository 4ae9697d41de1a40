package fw;

import android.view.View;
import android.view.ViewGroup;

/** A view holder that is shown or hidden, and told when its view is attached to a parent. */
public interface AttachableViewHolder {
    void onAttached(View view, ViewGroup parent);

    void setVisibility(int visibility);
}
