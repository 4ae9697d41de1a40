package com.caldeto.tc2.genericlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ui.touch.DragMoveListener;

/**
 * Base adapter that relays drag moves and section changes to moveListener.
 */
public abstract class TCItemTouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DragMoveListener{

    public ItemActionListener moveListener;

    // Callbacks defined here
    public interface ItemActionListener {
        public  void onItemMoved(int index, int toIndex);
        public void onItemSwiped(int index, String left_right);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Every move is accepted. moveListener must be set first or this throws.
        moveListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;

    }

    @Override
    public final void onSectionChanged(int index,String sec) {
            // Section changes are reported to the listener as swipes, passing the string as the
            // direction.
            moveListener.onItemSwiped(index,sec);
    }

    /**
     * Rows are built by the RecyclerView overload, which the list adapters of this tree
     * implement; RecyclerView always passes itself as the parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Builds the row holder of viewType for the list; adapters that build rows override it. */
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " builds no rows");
    }

    /**
     * items starts null and must be assigned before handlers index into it.
     */
    public ArrayList items = null;
}
