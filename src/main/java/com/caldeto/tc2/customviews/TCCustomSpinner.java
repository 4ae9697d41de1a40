/*
 * Spinner that stores a title, an item list, an item adapter and the construction context for
 * callers to read back, and wraps the selection and listener calls.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.swipe.ui.ItemListAdapter;
import app.swipe.ui.ListItem;

import java.util.ArrayList;

public class TCCustomSpinner extends AppCompatSpinner {
    public String title;
    public final Context context;
    public ItemListAdapter adapter;
    /**
     * Only stored and returned; nothing here hands these rows to the spinner itself.
     */
    public ArrayList<ListItem> items;

    public TCCustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ListItem> items) {
        this.items = items;
    }

    /** The list adapter of the rows (adapter), the context and the rows, as the camera setup screens name them. */
    public ItemListAdapter getItemAdapter() {
        return adapter;
    }

    /**
     * Only keeps the reference for getItemAdapter and setSelectedItem. It does not call
     * setAdapter, so the rows the spinner displays come from whatever adapter was set through the
     * standard API.
     */
    public void setItemAdapter(ItemListAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    public Context getSpinnerContext() {
        return context;
    }

    public ArrayList<ListItem> getItemList() {
        return items;
    }

    public void setListener(AdapterView.OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }

    public void setSelectedItem(int position) {
        setSelection(position);
        if (adapter != null) {
            // Refreshes the stored adapter's rows after the selection change; skipped when no
            // adapter has been stored.
            adapter.notifyDataSetChanged();
        }
    }
}
