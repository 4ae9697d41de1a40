/*
 * Binds a fixed position to a view click: each click calls the callback's onItemClick with the
 * position given at construction, not one read from the view.
 */
package app.view2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final IndexClickCallback listener;
    public final int position;

    public interface IndexClickCallback {
        void onItemClick(int i);
    }

    public IndexClickListener(IndexClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.listener.onItemClick(this.position);
    }
}
