/*
 * Plays one clip event from the Activity tab through to closing the player. The test server gets a
 * clip event before the dashboard loads, and the dashboard row for it is tapped. The
 * VideoPlayerActivity that row starts is built from its intent. A SignedIn harness made before the
 * test and closed after holds the server and the signed-in session.
 */
package com.caldeto.tc2.core.videoplayer;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.media3.ui.PlayerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.EventMediaJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EventState;
import testsupport.SignedIn;

/** The video player plays a clip event of the Activity tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void playsTheClip() {
        // Seeded before the dashboard is built, so the Activity tab lists the event when it loads.
        EventState.clip(app.server, 81004, "Clip ready", "Driveway", 4101, "MEDIA7001");
        DashboardActivity dashboard = app.dashboard();
        Tap.tap(EventMediaJobTest.row(dashboard, "Clip ready").findViewById(R.id.events_view));

        // A one-slot array lets the lambda keep the intent it takes, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the queue, so intents for other screens are
        // consumed and dropped until the player's appears.
        assertTrue(SignedIn.waitFor(() -> (started[0] = shadowOf(dashboard).getNextStartedActivity()) != null
                && VideoPlayerActivity.class.getName().equals(started[0].getComponent().getClassName())));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started[0]).setup().get();
        PlayerView view = player.findViewById(R.id.clipVideo);
        // Playback starts after setup, so it is polled for rather than checked once.
        assertTrue(SignedIn.waitFor(() -> view.getPlayer().isPlaying()));
        // A touch on the playing video shows its controls and close button; closed, the player tells the Activity tab
        // that the clip was viewed.
        android.view.View video = player.findViewById(R.id.pinch_zoom_player_layout);
        // A tap is sent as a down and an up at the same point, 50 ms apart, both carrying the same
        // down time.
        long now = android.os.SystemClock.uptimeMillis();
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(SignedIn.waitFor(() -> player.findViewById(R.id.close_video_image_button).isShown()));
        Tap.tap(player.findViewById(R.id.close_video_image_button));

        assertTrue(player.isFinishing());
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", false));
    }
}
