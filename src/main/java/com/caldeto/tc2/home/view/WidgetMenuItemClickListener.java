/*
 * Handles item clicks in the manage-widgets popup. The edit item starts widget editing, and every
 * other item starts rearranging. The popup stored on the home fragment is then dismissed.
 */
package com.caldeto.tc2.home.view;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.northstar.connect.R;

public final class WidgetMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeFragment fragment;

    public WidgetMenuItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int state = HomeFragment.DEFAULT_STATE;
        this.fragment.getClass();
        if (R.id.edit_widget == menuItem.getItemId()) {
            this.fragment.editWidgets();
        } else {
            this.fragment.rearrangeWidgets();
        }
        this.fragment.popupMenu.dismiss();
        // Returning true marks the click as handled.
        return true;
    }
}
