/*
 * Feeds a grid of device icons, inflating or reusing one cell view per icon and showing on it the
 * mark that selectedStates holds at the same index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;

import app.devices.DeviceIconItem;

/**
 * Grid of device icons to pick from. One cell at a time is marked selected: selectedPosition is
 * the marked cell (-1 for none) and selectedStates holds each cell's mark.
 */
public final class IconSelectAdapter extends BaseAdapter {
    public final Context context;
    public final List<DeviceIconItem> icons;
    /**
     * Must stay as long as icons, since getView reads it by the same position; a missing entry
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList<Boolean> selectedStates = new ArrayList<>();
    public int selectedPosition = -1;

    public IconSelectAdapter(Context context, List<DeviceIconItem> icons) {
        this.context = context;
        this.icons = icons;
        // Every cell starts unmarked, one false per icon; an empty icon list gives an empty grid.
        for (int i = 0; i < icons.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public DeviceIconItem getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view keeps its old image, text and state, so each is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.icon_select_item, parent, false);
        DeviceIconItem item = icons.get(position);
        ((ImageView) view.findViewById(R.id.icon_image)).setImageResource(item.getIconRes());
        ((TextView) view.findViewById(R.id.icon_text)).setText(item.getText());
        // The mark goes on both selected and activated, so a cell's drawables can react to either
        // state.
        view.setSelected(selectedStates.get(position));
        view.setActivated(selectedStates.get(position));
        return view;
    }
}
