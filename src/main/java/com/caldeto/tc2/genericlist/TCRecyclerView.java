package com.caldeto.tc2.genericlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ui.touch.DragMoveListener;
import ui.touch.SwipeCallback;

/**
 * RecyclerView that builds and holds its own ItemTouchHelper around a SwipeCallback.
 */
public class TCRecyclerView extends RecyclerView {

    public TCRecyclerView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SwipeCallback selectionState ;
    public ItemTouchHelper itemTouchHelper ;
    /** The same callback as selectionState, under the name some screens read. */
    public SwipeCallback swipeCallback;
    /** The same callback again, under the name the location lists use. */
    public SwipeCallback touchCallback;

    public TCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Drops the focus and selected state of the shown rows (before the list is cleared). */
    public void clearSelection() {
        clearFocus();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    // Item touch attachment method
    public void attachItemTouchHelper(DragMoveListener moveListener, TCRecyclerView recyclerView){
        // Both fields are null until this runs, and each call replaces them. The helper attaches
        // to the view passed in, not necessarily this one.
        selectionState = new SwipeCallback(moveListener);
        swipeCallback = selectionState;
        touchCallback = selectionState;
        itemTouchHelper = new ItemTouchHelper(selectionState);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

}
