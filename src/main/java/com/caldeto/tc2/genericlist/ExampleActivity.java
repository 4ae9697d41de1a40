package com.caldeto.tc2.genericlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;

import ui.checklist.CheckListAdapter;

// Activity example to apply the SwipeDown Refresh and Item touch listeners
@SuppressLint("Registered")
public class ExampleActivity extends Activity implements TCItemTouchAdapter.ItemActionListener, TCSwipeDownRefresh.OnRefreshListener {

        public static TCRecyclerView recyclerView ;
        public TCSwipeDownRefresh swipeRefresh;
        public CheckListAdapter adapter ;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // Sample rows include repeated names, so the list shows duplicates.
            ArrayList data = new ArrayList();
            data.add("sam");
            data.add("lee");
            data.add("kim");
            data.add("max");
            data.add("ivy");
            data.add("zoe");
            data.add("sam");
            data.add("lee");
            data.add("kim");

            recyclerView = (TCRecyclerView) findViewById(R.id.my_recycler_view);
            swipeRefresh = findViewById(R.id.swiperefresh);

            //Update listener
            swipeRefresh.refreshListener = this;
            // The layout listens to itself and forwards each refresh to refreshListener. That
            // field must be set before the first pull-down.
            swipeRefresh.setOnRefreshListener(swipeRefresh);

            // Configure the refreshing colors
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_green_light
            );
            swipeRefresh.setEnabled(true);
            //Move Listener
            adapter = new CheckListAdapter(data);
            // onMove calls moveListener without a null check, so it must be set before any drag
            // starts.
            adapter.moveListener = this;
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            recyclerView.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // Item touch listener by attaching the custom ItemTouchHelper TC-Recycler view
            recyclerView.attachItemTouchHelper(adapter,recyclerView);
            // selectionState only exists after attachItemTouchHelper, so these flags must be set
            // after that call.
            recyclerView.selectionState.longPressDragEnabled = true;
            recyclerView.selectionState.itemViewSwipeEnabled = true;

            // set the adapter
            recyclerView.setAdapter(adapter);
}

    @Override
    protected void onDestroy() {
        if (recyclerView != null && recyclerView.getContext() == this) {
            recyclerView = null;
        }
        super.onDestroy();
    }


    // Swipe Down Refresh
    @Override
    public void onRefresh() {
        Log.d("MainActivity", "NotifyRefresh called");
        // Stands in for work: after 3000 ms a toast shows and the spinner stops. The Handler runs
        // on this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ExampleActivity.this,"Update()",Toast.LENGTH_LONG).show();
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setRefreshing(false);
            }
        }, 3000);
    }


    @Override
    public void onItemMoved(int indexFrom, int indexTo) {
        // Invoked whenever an item is swapped, same kind of work as onItemSwiped
        // For example Item from A -> B -> C  to a scenario A -> C -> B
        Log.e("MyActivity", "Moved item index to"+ indexTo);
        // The backing list is swapped at the same indexes as the on-screen move before the adapter
        // is told, so both stay in step.
        Collections.swap(adapter.items,indexFrom,indexTo);
        adapter.notifyItemMoved(indexFrom,indexTo);
    }

    @Override
    public void onItemSwiped(int item, String direction) {
        // invoked whenever an item is removed when it's swiped
        Log.e("MyActivity", "Removed item idex" + item);
        Log.d("HelperCallBack", "left / right =".concat(direction));
        // The row leaves the data list before notifyItemRemoved runs with the same index.
        adapter.items.remove(item);
        adapter.notifyItemRemoved(item);
    }
}
