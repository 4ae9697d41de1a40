/*
 * Click handler for the home fragment with three behaviours chosen by an action code. Code 0
 * records that the account-on-test prompt was shown, then asks for confirmation before the
 * presenter stops test mode. Code 1 marks a sign-out as pending on the MainFragment two levels up
 * and sends it to tab 20. Any other code opens the manage-widgets popup anchored to the widgets
 * menu button. The popup is stored back on the fragment so WidgetMenuItemClickListener can dismiss
 * it.
 */
package com.caldeto.tc2.home.view;

import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import logging.Logger;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.MainFragment;
import com.caldeto.tc2.core.view.RootFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int state = HomeFragment.DEFAULT_STATE;
                fragment.getClass();
                Logger.debug("HomeFragment", "on Stop Test button click");
                // The preference is written as soon as Stop Test is tapped, before the user
                // answers, so it stays true even if they choose No.
                PreferenceHelper.putBooleanPref(fragment.getContext(), "shown_account_on_test", true);
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                // No and Yes labels are passed in that order. The listener interface also requires
                // describeContents and writeToParcel, which here return 0 and write nothing.
                confirmationDialogFragment.setContent(fragment.getString(R.string.stop_test_mode), fragment.getString(R.string.after_stopping_test_mode), fragment.getString(R.string.no), fragment.getString(R.string.yes), new ConfirmationDialogFragment.OkCancelListener() {
                    // Yes stops the account's test period; No only closes the dialog.
                    @Override
                    public void onOkButtonClick(android.content.DialogInterface dialog) {
                        fragment.presenter.stopAccountOnTest();
                    }

                    @Override
                    public void onCancelButtonClick(android.content.DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(android.os.Parcel dest, int flags) {
                    }
                });
                confirmationDialogFragment.show(fragment.getChildFragmentManager(), "account_on_test_alert");
                return;
            }
            case 1: {
                int state = HomeFragment.DEFAULT_STATE;
                // The parent is cast to RootFragment without a check, so a different parent throws
                // ClassCastException. Only the grandparent is type-checked.
                Fragment fragment2 = ((RootFragment) fragment.getParentFragment()).getParentFragment();
                if (fragment2 != null && (fragment2 instanceof MainFragment)) {
                    MainFragment mainFragment = (MainFragment) fragment2;
                    // The flag is set before navigateToTab is called, so it is already true when
                    // the tab switch runs.
                    mainFragment.signoutPending = true;
                    mainFragment.navigateToTab(20);
                    return;
                }
                // When the grandparent is missing or is not a MainFragment, the click does
                // nothing.
                return;
            }
            default: {
                int state = HomeFragment.DEFAULT_STATE;
                fragment.getClass();
                Logger.debug("HomeFragment", "Manage Widgets clicked");
                // A new PopupMenu is built on every click and stored on the fragment, replacing
                // any earlier one.
                fragment.popupMenu = new PopupMenu(fragment.getContext(), fragment.widgetsMenuButton);
                fragment.popupMenu.getMenuInflater().inflate(R.menu.manage_widgets, fragment.popupMenu.getMenu());
                fragment.popupMenu.setOnMenuItemClickListener(new WidgetMenuItemClickListener(fragment));
                fragment.popupMenu.show();
                return;
            }
        }
    }
}
