/*
 * Hosts WhatsNewFragment. It reads the FTUE response list from the intent, empty when the extra is
 * absent, and maps it into ftueUpdates with FtueEventMapper on every creation. On first creation
 * it passes the raw list as the argument of a new fragment tagged "what'snew". Back does not go
 * back; it asks that fragment to log out and return to login. onDestroy stores ftueUpdates through
 * AuthManager.putFtueScreenList.
 */
package com.caldeto.tc2.login.view;

import android.os.Bundle;

import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import api.request.EntityModuleRequest;
import app.auth3.AuthManager;
import json.JsonSerializer;
import logging.Logger2;
import session.SessionManager;

public class WhatsNewActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public List<EntityModuleRequest> ftueUpdates = new ArrayList<>();

    @Override
    public void onBackPressedAction() {

        WhatsNewFragment whatsNewFragment = (WhatsNewFragment)
                getSupportFragmentManager().findFragmentByTag("what'snew");

        // With no fragment under the tag, back does nothing.
        if (whatsNewFragment != null) {
            whatsNewFragment.logoutAndReturnToLogin();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ArrayList ftuResponselist = getIntent().getParcelableArrayListExtra("ftueResponseList");

        if (ftuResponselist == null) ftuResponselist = new ArrayList<>();

        setContentView(R.layout.activity_new_user);

        // Filled on every creation, a recreated one too (its onDestroy stores the list), with one
        // mapped request per response entry.
        ftueUpdates = (List) ftuResponselist.stream().map(new FtueEventMapper(0)).collect(Collectors.toList());

        // On recreation the fragment manager restores the fragment with its argument bundle, so no
        // fragment is added here.
        if (savedInstanceState == null) {

            WhatsNewFragment whatsNewFragment = new WhatsNewFragment();
            Bundle bundle = new Bundle();
            Logger2.debug("TAG", "Response in activity ftueResponseList " + Arrays.toString(ftuResponselist.toArray()));

            bundle.putParcelableArrayList("ftueResponseList", ftuResponselist);

            whatsNewFragment.setArguments(bundle);

            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(
                    R.id.new_user_container, whatsNewFragment, "what'snew");
            fragmentTransaction.commit();

            Logger2.debug("TAG", "FTUE UPDATE LIST " + new JsonSerializer().serialize(ftueUpdates));
            
            Logger2.debug("WhatsNewActivity","getSelectedLocationId: "+SessionManager.getSelectedLocationId());
            Logger2.debug("WhatsNewActivity","getSelectedLocationId: "+SessionManager.getSelectedLocation().getLocationID());

        }

    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, recreation included, so the list is stored each time.
        super.onDestroy();
        AuthManager.putFtueScreenList(ftueUpdates);
    }

}
