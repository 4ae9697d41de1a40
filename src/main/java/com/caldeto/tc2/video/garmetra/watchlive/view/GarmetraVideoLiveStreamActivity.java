/*
 * Hosts the live video screen full-screen in landscape. It puts one
 * GarmetraVideoLiveStreamFragment into R.id.container. When that fragment is created new, it also
 * picks the fragment's presenter and attaches it. Back finishes the activity.
 */
package com.caldeto.tc2.video.garmetra.watchlive.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import logging.Logger2;
import app.stream.presenter.GarmetraLivePresenter;
import app.stream.presenter.PlaybackPresenter;

public class GarmetraVideoLiveStreamActivity extends BaseActivity {
    public final String TAG = "GarmetraVideoLiveStreamActivity";


    // ------ Lifecycle ------ //
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before the content view, so the window starts without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live);

        Logger2.info(TAG, "Creating Fragment....");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment is found by tag and reused with its existing presenter. A
        // new one is created only when it is absent. appType 2001 selects GarmetraLivePresenter.
        GarmetraVideoLiveStreamFragment fragment = (GarmetraVideoLiveStreamFragment) fragmentManager.findFragmentByTag("garmetra_live_video_fragment_id");
        if (fragment == null) {
            fragment = new GarmetraVideoLiveStreamFragment();
            if (AppHelper.appType == 2001) {
                fragment.presenter = new GarmetraLivePresenter();
            } else {
                fragment.presenter = new PlaybackPresenter();
            }
            // The presenter is attached to the fragment before the transaction adds it.
            fragment.presenter.attach(fragment);
        }

        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        // The same tag is used as in the lookup above, so after recreation the existing fragment
        // is found.
        ft.replace(R.id.container, fragment, "garmetra_live_video_fragment_id");
        ft.commit();

    }

    @Override
    public void onBackPressedAction() {
        finish();
    }

    @Override
    public void enforcePortraitIfConfigured() {
        // Applies landscape following the sensor, so the device can be turned either way.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
