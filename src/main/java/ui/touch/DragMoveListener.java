package ui.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What an adapter does when a row is dragged onto another (onMove, also called onItemMove by some
 * adapters) or swiped off (onSectionChanged, with the swipe direction as text). SwipeCallback
 * relays its ItemTouchHelper events here.
 */
public interface DragMoveListener {

    /** A row was dragged over target; true when the move is accepted. */
    default boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged,
                           RecyclerView.ViewHolder target) {
        return onItemMove(recyclerView, dragged, target);
    }

    /** The same event under the name some adapters implement; refuses the move by default. */
    default boolean onItemMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragged,
                               RecyclerView.ViewHolder target) {
        return false;
    }

    /** The row at index was swiped; direction is "left" or "right". */
    void onSectionChanged(int index, String direction);
}
