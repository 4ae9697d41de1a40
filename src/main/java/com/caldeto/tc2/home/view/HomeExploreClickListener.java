/*
 * Click handler for the home fragment, keyed by an action code. Code 0 opens SettingsActivity with
 * an extra marking that it came from the dealer card view. Any other code starts widget editing on
 * the fragment.
 */
package com.caldeto.tc2.home.view;

import android.content.Intent;
import android.view.View;

import logging.Logger;
import com.caldeto.tc2.settings.view.SettingsActivity;

public final class HomeExploreClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeExploreClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int state = HomeFragment.INITIAL_STATE;
                fragment.getClass();
                Logger.debug("HomeFragment", "on view button click of explore dealer");
                Intent intent = new Intent(fragment.getContext(), SettingsActivity.class);
                // SettingsActivity can only detect this launch source if it reads the extra under
                // this same key.
                intent.putExtra("from_dealer_card_view", true);
                fragment.startActivity(intent);
                return;
            }
            default: {
                int state = HomeFragment.INITIAL_STATE;
                // Every non-zero code ends up here, so unknown codes also start editing.
                fragment.editWidgets();
                return;
            }
        }
    }
}
