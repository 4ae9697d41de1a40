/*
 * Shows a VideoPlayerFragment full-screen in forced landscape and returns a result to the caller
 * when the user leaves. onCreate attaches the fragment under the tag "video_player" and points its
 * host at this activity. onBackPressedAction is reached from the base class back callback or from
 * CloseHandler. It reads the fragment's viewed flag and list position under the same tag, puts
 * them in a result intent built from the caller's request code, and finishes.
 */
package com.caldeto.tc2.core.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

public class VideoPlayerActivity extends BaseActivity
        implements VideoPlayerFragment.PlayerHostCallback {

    @Override
    public final void onBackPressedAction() {
        // Uses the same tag that onCreate attached the fragment under, so the state comes from the
        // live player.
        VideoPlayerFragment fragment =
                (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("video_player");
        boolean shouldFireViewedApi;
        int eventRecordListPosition;
        if (fragment != null) {
            shouldFireViewedApi = fragment.shouldFireViewedApi;
            eventRecordListPosition = fragment.eventRecordListPosition;
            fragment.isReady();
        } else {
            // Without a fragment the result still goes back, saying nothing was viewed and giving
            // the position as -1.
            shouldFireViewedApi = false;
            eventRecordListPosition = -1;
        }

        // The caller's request code comes back out of the launching intent, with -1 if it was
        // never put in.
        int requestCode = getIntent().getIntExtra("requestCode", -1);
        Intent intent = AppUtils.createRequestCodeIntent(requestCode);

        intent.putExtra("dont_load_events", true);
        intent.putExtra("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", shouldFireViewedApi);
        intent.putExtra("IMAGE_VIEWER_EVENT_RECORD_LIST_POSITION",
                eventRecordListPosition);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public final void enforcePortraitIfConfigured() {
        // Replaces the base class's portrait_only check, so this screen always asks for sensor
        // landscape. BaseActivity.onCreate calls it after super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window is
        // built without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live);

        FragmentManager fragmentManager = getSupportFragmentManager();
        VideoPlayerFragment fragment =
                (VideoPlayerFragment) fragmentManager.findFragmentByTag("video_player");
        // After recreation the fragment manager may already hold the player under its tag; it is
        // reused rather than duplicated.
        if (fragment == null) {
            fragment = new VideoPlayerFragment();
        }
        // The host is set on every create, because a reused fragment would otherwise still point
        // at the destroyed activity.
        fragment.host = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, "video_player");
        transaction.commit();
    }

    /** Closes the player screen the way the back key does (the result carries the viewed flag). */
    public final class CloseHandler {
        public void close() {
            onBackPressedAction();
        }
    }

    /**
     * One handler per activity, built with the activity; close() reaches this activity's
     * onBackPressedAction.
     */
    public final CloseHandler closeHandler = new CloseHandler();
}
