/*
 * Click handler for the home fragment, with the behaviour chosen by an action code. Code 0 logs
 * and asks the hosting activity, cast to IndexListener, to select index 3. Any other code
 * dismisses the fragment's dialog and shows a sending-alarm toast.
 */
package com.caldeto.tc2.home.view;

import android.view.View;

import logging.Logger;
import app.view3.IndexListener;
import com.caldeto.tc2.core.utils.UIUtils;
import com.northstar.connect.R;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeDialogClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int state = HomeFragment.DEFAULT_STATE;
                fragment.getClass();
                Logger.debug("HomeFragment", "on view button click");
                ((IndexListener) fragment.requireActivity()).onIndexSelected(3);
                return;
            default:
                // fragment.dialog must already exist; the SOS dialog setup in HomeSosClickListener
                // assigns it before wiring this listener.
                fragment.dialog.dismiss();
                UIUtils.showToast(0, fragment.getContext(), fragment.getString(R.string.sending_alarm));
                return;
        }
    }
}
