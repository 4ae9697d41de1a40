package ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback of TCRecyclerView: vertical drags go to the listener's onMove, swipes
 * to its onSectionChanged ("left"/"right"). Screens turn dragging and swiping off by the flags.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {

    private final DragMoveListener listener;

    /**
     * Set first by the screens that read selectionState, as their long-press drag switch (Manage
     * locations sets it: its rows are sorted by dragging); the location pickers clear it with
     * dragEnabled, as their swipe switch.
     */
    public boolean swipeEnabled = true;
    public boolean dragEnabled = true;
    /** Set second by the selectionState screens, as their swipe switch (Manage locations clears it). */
    public boolean dragging = true;
    /** The same switches under the ItemTouchHelper names some screens set. */
    public boolean longPressDragEnabled = true;
    public boolean itemViewSwipeEnabled = true;

    public SwipeCallback(DragMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled && swipeEnabled && longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled && dragging && itemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return listener.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSectionChanged(viewHolder.getAdapterPosition(),
                direction == ItemTouchHelper.START || direction == ItemTouchHelper.LEFT ? "left" : "right");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
