/*
 * Hosts the new-user walk-through fragment. It reads the FTUE response list from the intent, empty
 * when the extra is absent, and maps it into ftueUpdates on every creation. On first creation it
 * hands the raw list and the from-location-change flag to a new NewUserWalkThroughFragment tagged
 * "newuserwalkthrough". Back presses go to that fragment's handleBackPressed. onDestroy passes
 * ftueUpdates to AuthManager.putFtueScreenList.
 */
package com.caldeto.tc2.login.view;

import android.os.Bundle;

import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import api.request.EntityModuleRequest;
import app.auth3.AuthManager;
import json.JsonSerializer;
import logging.Logger2;
import session.SessionManager;

public class NewUserWalkThroughActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * This list is what onDestroy hands to AuthManager.
     */
    public List<EntityModuleRequest> ftueUpdates = new ArrayList<>();

    @Override
    public void onBackPressedAction() {

        NewUserWalkThroughFragment newUserWalkThroughFragment = (NewUserWalkThroughFragment)
                getSupportFragmentManager().findFragmentByTag("newuserwalkthrough");

        if (newUserWalkThroughFragment != null) {
            // With no fragment under the tag, back does nothing.
            newUserWalkThroughFragment.handleBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);

        ArrayList ftuResponselist = getIntent().getParcelableArrayListExtra("ftueResponseList");

        // A missing extra becomes an empty list, which gives an empty ftueUpdates and an empty
        // fragment argument.
        if (ftuResponselist == null) ftuResponselist = new ArrayList<>();

        // Filled on every creation, a recreated one too (its onDestroy stores the list), with one
        // mapped request per response entry.
        ftueUpdates = (List) ftuResponselist.stream().map(new FtueResponseMapper(0)).collect(Collectors.toList());

        // Only first creation builds and commits a fragment; on recreation the fragment manager
        // brings back the existing one.
        if (savedInstanceState == null) {

            NewUserWalkThroughFragment newUserWalkThroughFragment = new NewUserWalkThroughFragment();
            Bundle bundle = new Bundle();
            Logger2.debug("TAG", "Response in activity ftueResponseList " + ftuResponselist);

            bundle.putParcelableArrayList("ftueResponseList", ftuResponselist);
            // The flag is set as a field on the fragment, not put in the bundle, and it stays
            // false unless the intent extra is true.
            if (getIntent().getBooleanExtra("is_from_location_change", false)) {
                newUserWalkThroughFragment.fromLocationChange = true;
            }
            newUserWalkThroughFragment.setArguments(bundle);

            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(
                    R.id.new_user_container, newUserWalkThroughFragment, "newuserwalkthrough");
            fragmentTransaction.commit();

            Logger2.debug("NewUserWalkThroughActivity","getSelectedLocationId: "+SessionManager.getSelectedLocationId());
            Logger2.debug("NewUserWalkThroughActivity","getSelectedLocationId: "+SessionManager.getSelectedLocation().getLocationID());
            Logger2.debug("TAG", "FTUE UPDATE LIST " + new JsonSerializer().serialize(ftueUpdates));
        } else {
            // The fragment restored with the activity comes back without the flag, which is no
            // argument of it, and would open a second dashboard at the end.
            NewUserWalkThroughFragment newUserWalkThroughFragment = (NewUserWalkThroughFragment)
                    getSupportFragmentManager().findFragmentByTag("newuserwalkthrough");
            if (newUserWalkThroughFragment != null) {
                newUserWalkThroughFragment.fromLocationChange = getIntent().getBooleanExtra("is_from_location_change", false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, recreation included, so the current list is stored each time.
        AuthManager.putFtueScreenList(ftueUpdates);
    }

}
