/*
 * Adapts a list of ListItem objects to an AdapterView, inflating the given layout for each row and
 * filling it according to a mode number. Rows are recycled: a view passed back in is reused, and a
 * new one is inflated only when none is given. Each item's id is simply its position in the list.
 */
package app.swipe.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.northstar.connect.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    public final Context context;
    public final Integer layoutId;
    public final Integer mode;
    public final ArrayList<ListItem> items;

    public ItemListAdapter(Context context, ArrayList<ListItem> items, Integer layoutId, Integer mode) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
        }
        ListItem item = (ListItem) getItem(position);
        // Mode 1 puts the item's label into the view with id mode. Any mode other than 1 or 2
        // returns the row without filling it, and a null mode throws NullPointerException when it
        // is unboxed here.
        if (mode == 1) {
            ((TextView) view.findViewById(R.id.mode)).setText(item.label);
        } else if (mode == 2) {
            TextView modeView = (TextView) view.findViewById(R.id.mode);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            modeView.setText(item.label);
            throw null;
        }
        return view;
    }
}
