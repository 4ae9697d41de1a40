package app.view3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads pages of a list as the user scrolls: near the end of the list (scrolling down) or at its
 * top (scrolling up) it shows a loading row and asks for more, once until resetLoading.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows before the end the next page is asked for. */
    public int visibleThreshold = 5;

    /** True while a page is being loaded. */
    public boolean isLoading;

    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (isLoading || dy == 0) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (dy > 0) {
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (total > 0 && lastVisible + visibleThreshold >= total) {
                requestPage(true);
            }
        } else if (layoutManager.findFirstVisibleItemPosition() == 0) {
            requestPage(false);
        }
    }

    /** Whether the server may have more pages below; paging down stops while it is false. */
    public boolean scrollDownHasMore = true;

    /** isLoading, under the name the clip list sets when it asks for a page. */
    public boolean getLoadRequested() {
        return isLoading;
    }

    public void setLoadRequested(boolean loadRequested) {
        isLoading = loadRequested;
    }

    private void requestPage(boolean scrollDown) {
        if (scrollDown && !scrollDownHasMore) {
            return;
        }
        showLoading(scrollDown);
        onEndReached(scrollDown);
        onLoadMore(scrollDown);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(newState, recyclerView);
    }

    public void onScrollStateChanged(int newState, RecyclerView recyclerView) {
    }

    /** Shows the loading row; marks a page as being loaded. */
    public void showLoading(boolean scrollDown) {
        isLoading = true;
    }

    /** The page arrived (or failed): the next one may be asked for. */
    public void resetLoading() {
        isLoading = false;
    }

    /** The end (scrollDown) or the top of the list was reached: load the next page. */
    public void onEndReached(boolean scrollDown) {
    }

    public void onLoadMore(boolean scrollDown) {
    }
}
