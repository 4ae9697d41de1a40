/*
 * Hosts the live-view screen for one doorbell camera. onCreate reads the doorbell and an optional
 * signal strength from the launching intent and attaches one watch-live fragment under the tag
 * "watch_live_fragment_id". It then picks a stream presenter by app model and binds that presenter
 * to the fragment. The back-key handler finds the same fragment again by that tag, so the tag
 * string must stay identical in both places.
 */
package com.caldeto.tc2.ellefen.watchlive.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.analytics.AppHelper;
import com.caldeto.tc2.core.panelsecurityactions.view.PanelLockActionFragment;
import com.caldeto.tc2.core.panelsecurityactions.view.PanelSecurityActionFragment;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.video.model.camera.DoorBell;
import association.FeatureFlags;
import livecontrol.WatchLivePresenter;
import logging.Logger2;
import app.security.AutomationPresenter;
import app.watchlive.PelvovikStreamPresenter;
import app.watchlive.WatchLiveStubPresenter;

public class WatchLiveActivity extends BaseActivity implements PelvovikWatchLiveFragment.WatchLiveHost {

    public final String TAG = "WatchLiveActivity";
    public boolean rotationAllowed;

    public AutomationPresenter presenter;

    public PanelLockActionFragment lockActionFragment;
    public PanelSecurityActionFragment securityActionFragment;

    @Override
    public final void enforcePortraitIfConfigured() {
        // rotationAllowed is true only when the portrait_only resource is false, but the request
        // on the next line sets portrait whatever its value.
        rotationAllowed = !getResources().getBoolean(com.northstar.connect.R.bool.portrait_only);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public final void onBackPressedAction() {
        // This lookup uses the same tag as onCreate. If no fragment is attached yet, it is null
        // and the activity just finishes.
        PelvovikWatchLiveFragment fragment = (PelvovikWatchLiveFragment) getSupportFragmentManager().findFragmentByTag("watch_live_fragment_id");
        if (fragment != null) {
            // Pressing back in landscape only returns to portrait and keeps the stream running.
            // Pressing back in portrait hides both error views, stops streaming and closes the
            // activity.
            if (!fragment.isPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                fragment.setErrorVisibility(View.GONE, View.GONE);
                fragment.watchLivePresenter.stopStreaming();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(com.northstar.connect.R.layout.activity_watch_live);

        Intent intent = getIntent();
        // -1 is the "not supplied" default, and the check at the end of onCreate skips the signal
        // bar in that case.
        int signalStrength = intent.getIntExtra("PelvoVik_signal_strength", -1);

        DoorBell elleFenCamera = FeatureFlags.getInstance().getDoorBell(getIntent());

        // toString is called on the doorbell here, so getDoorBell must return a non-null value for
        // the activity to start.
        Logger2.debug(TAG, "elleFenCamera details " + elleFenCamera.toString());

        Logger2.info(TAG, "Creating Fragment....");
        // check whether the fragment is already created, if yes use the same.
        PelvovikWatchLiveFragment fragment;
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager can return the existing fragment,
        // which is reused rather than rebuilt.
        fragment = (PelvovikWatchLiveFragment) fm.findFragmentByTag("watch_live_fragment_id");

        if (fragment == null) {
            fragment = new PelvovikWatchLiveFragment();
            Bundle bundle = new Bundle();
            // Only a new fragment gets the doorbell under "pelvovik_object". A reused fragment
            // keeps the arguments it already has.
            bundle.putParcelable("pelvovik_object", elleFenCamera);
            fragment.setArguments(bundle);
        }
        // The host and presenter are plain fields, not arguments, so they are set again on every
        // onCreate for both new and reused fragments.
        fragment.watchLiveHost = this;

        androidx.fragment.app.FragmentTransaction fragmentTx = fm.beginTransaction();

        // Replacing with the same tag puts this fragment in the container and keeps it findable by
        // tag later.
        fragmentTx.replace(com.northstar.connect.R.id.container, fragment, "watch_live_fragment_id");
        fragmentTx.commit();

        WatchLivePresenter watchLivePresenter;
        // App model 2001 selects the real stream presenter, and any other value gets the stub
        // presenter.
        if (AppHelper.appModel == 2001) {
            watchLivePresenter = new PelvovikStreamPresenter();
        } else {
            watchLivePresenter = new WatchLiveStubPresenter();
        }

        // The presenter is assigned before bindData runs. onBackPressedAction later calls
        // stopStreaming through this field.
        fragment.watchLivePresenter = watchLivePresenter;

        Logger2.debug(fragment.logTag, "watchLivePresenter" + watchLivePresenter);
        watchLivePresenter.bindData(fragment);

        if (-1 != signalStrength) {
            watchLivePresenter.setSignalBarLevel(signalStrength);
        }
    }
}
