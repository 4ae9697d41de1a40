/*
 * Acts as its own SwipeRefreshLayout listener and forwards each pull to refreshListener, which is
 * typed by the nested OnRefreshListener. Callers must register the layout with
 * setOnRefreshListener and set refreshListener first.
 */
package com.caldeto.tc2.genericlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TCSwipeDownRefresh extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public TCSwipeDownRefresh(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public OnRefreshListener refreshListener;

    @Override
    public void onRefresh() {
        // There is no null check, so a pull before refreshListener is set throws
        // NullPointerException.
        refreshListener.onRefresh();
    }


    // Notified when the list is pulled down to refresh
    public interface OnRefreshListener {
        public void onRefresh();
    }

}
