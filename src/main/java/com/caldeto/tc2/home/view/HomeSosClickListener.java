/*
 * Click handler for the home fragment's dispatch banner and SOS dialog, chosen by an action code.
 * Code 0 asks the MainFragment two levels up to schedule message 23, records the banner as
 * dismissed in PartitionSyncManager and hides the banner. Code 1 builds and shows the SOS dialog,
 * storing the dialog, its response text and two of its layouts on the fragment. Any other code
 * dismisses that stored dialog. The dialog's cancel button reuses this class with code 2, so cases
 * 1 and 2 share the fragment's dialog field.
 */
package com.caldeto.tc2.home.view;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import session.SessionManager;
import app.partition.PartitionSyncManager;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.MainFragment;
import com.caldeto.tc2.core.view.RootFragment;
import com.caldeto.tc2.events.adapter.EventsClickListener;
import com.northstar.connect.R;

public final class HomeSosClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeSosClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int state = HomeFragment.INITIAL_STATE;
                Fragment fragment2 = ((RootFragment) fragment.getParentFragment()).getParentFragment();
                if (fragment2 != null && (fragment2 instanceof MainFragment)) {
                    ((MainFragment) fragment2).scheduleMessage(23);
                }
                // The dismissal is recorded on the shared singleton and the banner is hidden even
                // when no MainFragment is found.
                PartitionSyncManager.getInstance().dispatchBannerDismissed = true;
                // 8 is View.GONE, so the banner also gives up its layout space.
                BaseFragment.setViewVisibility(fragment.dispatchEventsBanner, 8);
                return;
            }
            case 1: {
                int state = HomeFragment.INITIAL_STATE;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.sos_dialog_layout, null);
                Button button = (Button) dialogView.findViewById(R.id.sos_btn_confirm);
                Button button2 = (Button) dialogView.findViewById(R.id.sos_btn_cancel);
                Button button3 = (Button) dialogView.findViewById(R.id.sos_btn_dismiss);
                Button button4 = (Button) dialogView.findViewById(R.id.sos_btn_ok);
                TextView textView = (TextView) dialogView.findViewById(R.id.sos_dialog_msg);
                // This view and the two layouts below are stored on the fragment so code outside
                // this method can reach them after the dialog is shown. The confirm layout is
                // passed straight to the confirm button's listener instead.
                fragment.mErrorMessageText = (TextView) dialogView.findViewById(R.id.sos_dialog_alarm_response_text);
                ConstraintLayout constraintLayout = (ConstraintLayout) dialogView.findViewById(R.id.sos_dialog_confirm_layout);
                fragment.defaultLayout = (ConstraintLayout) dialogView.findViewById(R.id.sos_dialog_progress_layout);
                fragment.errorLayout = (ConstraintLayout) dialogView.findViewById(R.id.sos_dialog_response_layout);
                // When a location is selected, its name is appended to the message after a space.
                // Otherwise the message text stays as inflated.
                if (SessionManager.getSelectedLocation() != null) {
                    textView.append(" " + SessionManager.getSelectedLocation().getLocationName());
                }
                builder.setView(dialogView);
                HomeFragment homeFragment = fragment;
                // The dialog is stored before any button can be tapped, because cancel (code 2
                // here) and dismiss (HomeDialogClickListener code 1) both call
                // fragment.dialog.dismiss().
                homeFragment.dialog = builder.create();
                button2.setOnClickListener(new HomeSosClickListener(fragment, 2));
                button3.setOnClickListener(new HomeDialogClickListener(fragment, 1));
                button4.setOnClickListener(new HomeFragmentClickListener(fragment, 1));
                button.setOnClickListener(new EventsClickListener(2, fragment, constraintLayout));
                HomeFragment homeFragment2 = fragment;
                // Color 0 is fully transparent, so only the inflated layout's own background shows
                // around the content.
                homeFragment2.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                homeFragment2.dialog.show();
                return;
            }
            default:
                fragment.dialog.dismiss();
                return;
        }
    }
}
