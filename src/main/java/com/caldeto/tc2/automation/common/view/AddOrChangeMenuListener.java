/*
 * Handles clicks in the home screen's add or change icon popup menu. Adding opens
 * AddNewPartnerDeviceActivity, and changing an icon opens AddNewDeviceActivity with the fragment's
 * supported devices. Both activities start through the fragment's result launcher.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.northstar.connect.R;

import logging.Logger2;

public final class AddOrChangeMenuListener
        implements PopupMenu.OnMenuItemClickListener {

    public final AutomationHomeFragment fragment;

    public AddOrChangeMenuListener(AutomationHomeFragment automationHomeFragment) {
        this.fragment = automationHomeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        AutomationHomeFragment fragment = this.fragment;
        if (item.getItemId() == R.id.add_or_remove_device) {
            intent = new Intent(fragment.hostContext, AddNewPartnerDeviceActivity.class);
            // Adding a device and changing an icon go through the fragment's result launcher, with
            // request code 1000 in the extras: the list reloads when either ends.
            intent.putExtra("requestCode", 1000);
            fragment.activityResultLauncher.launch(intent);
        } else if (item.getItemId() == R.id.change_device_icon) {
            intent = new Intent(fragment.hostContext, AddNewDeviceActivity.class);
            Bundle bundle = new Bundle();
            // The supported devices travel as a sparse parcelable array under
            // device_list_for_icon.
            bundle.putSparseParcelableArray("device_list_for_icon", fragment.getSupportedDevices());
            intent.putExtras(bundle);
            intent.putExtra("requestCode", 1000);
            fragment.activityResultLauncher.launch(intent);
        } else {
            Logger2.log("k", "onClick else case");
        }
        // The popup is dismissed, and the click is reported as handled, for every item, including
        // ones that match neither branch.
        fragment.popupMenu.dismiss();
        return true;
    }
}
