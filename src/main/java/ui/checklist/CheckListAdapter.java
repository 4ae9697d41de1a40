/*
 * Shows a list of strings in a RecyclerView where position 0 is a header row and every other
 * position is a checkable item row. getItemViewType returns 0 for the header and 1 for items, and
 * onCreateViewHolder inflates the matching layout for each type. onBindViewHolder sets the title
 * text only on item rows. Item holders show selection by changing their background colour.
 */
package ui.checklist;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.SoapValues;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;
import ui.touch.SelectableHolder;

import java.util.ArrayList;

public final class CheckListAdapter extends TCItemTouchAdapter {

    public CheckListAdapter(ArrayList list) {
        // "items" is the list field inherited from TCItemTouchAdapter
        items = new ArrayList<>(list);
    }

    @Override
    public int getItemCount() {
        // The header position is counted within the items, so the count equals the list size. The
        // string at index 0 is never shown as a title, because position 0 is the header.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckItemHolder) {
            CheckItemHolder checkItemHolder = (CheckItemHolder) holder;
            // Items must be strings. Row n shows items[n], because the list index is the adapter
            // position.
            String title = (String) items.get(position);
            checkItemHolder.title.setText(title);
        } else if (holder instanceof HeaderHolder) {
            Log.d("a", "holder instanceof ViewHeader");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view;
        // Types must match getItemViewType: 1 is an item row and 0 is the header. Any other value
        // throws RuntimeException.
        if (viewType == 1) {
            view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.list_item_check, parent, false);
            CheckItemHolder holder = new CheckItemHolder(view);
            return holder;
        }  else if (viewType == 0) {
            view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.list_header, parent, false);
            RecyclerView.ViewHolder holder = new HeaderHolder(view);
            return holder;
        }
        throw new RuntimeException(SoapValues.concat("there is no type that matches the type ", viewType,
                " + make sure your using types correctly"));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list of three strings, positions 0, 1 and 2 give types 0, 1 and 1.
        return isPositionHeader(position) ? 0 : 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public static final class CheckItemHolder extends RecyclerView.ViewHolder implements SelectableHolder {

        public final TextView title;

        public CheckItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ctextView1);
            TextView subtitle = itemView.findViewById(R.id.ctextView2);
            CheckBox checkBox = itemView.findViewById(R.id.ccheckBox);
            ImageView image = itemView.findViewById(R.id.cimage);
        }

        @Override
        public void onDeselected() {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            TextView subtitle = itemView.findViewById(R.id.ctextView2);
            CheckBox checkBox = itemView.findViewById(R.id.ccheckBox);
        }
    }
}
