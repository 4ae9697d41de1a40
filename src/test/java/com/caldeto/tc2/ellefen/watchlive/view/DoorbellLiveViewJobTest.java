/*
 * Signs in, adds the other camera families to the test server, and taps the row of a DoorBell that
 * is not a PelvovikGen5Doorbell. It checks that the tap's intent starts WatchLiveActivity and
 * builds that activity from the intent. After Play, it waits for Talk and takes the "call started"
 * entry the server logged for device 4401. Back must then log the matching "ended" entry and
 * finish the activity.
 */
package com.caldeto.tc2.ellefen.watchlive.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.CameraState;
import testsupport.SignedIn;

/** The live view of an older (ElleFen) doorbell, opened from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DoorbellLiveViewJobTest {

    /**
     * A new signed-in app for each test: made in start and closed in stop, so no test sees
     * another's state.
     */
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
    public void tappingTheDoorbellOpensItsLiveViewAndPlayCallsItUntilBack() {
        // Seeded before the tap, so the camera list the dashboard loads already holds these
        // families.
        CameraState.otherFamilies(app.server);
        // The predicate takes any DoorBell but excludes PelvovikGen5Doorbell, so the row tapped is
        // of the older kind.
        Intent intent = CameraTabJobTest.tap(app, c -> c instanceof DoorBell && !(c instanceof PelvovikGen5Doorbell));
        assertEquals(WatchLiveActivity.class.getName(), intent.getComponent().getClassName());
        WatchLiveActivity live = Robolectric.buildActivity(WatchLiveActivity.class, intent).setup().get();
        assertEquals("Side Doorbell", ((TextView) live.findViewById(R.id.pelvovik_camera_name)).getText().toString());
        // Play calls the doorbell; once its stream plays, Talk shows (no spinner, play button or error) while the call lasts.
        Tap.tap(live.findViewById(R.id.pelvovik_play_button));
        View talk = live.findViewById(R.id.pelvovik_talk_button);
        assertTrue(SignedIn.waitFor(talk::isShown));
        // The exact started entry is kept so the hang-up check can look for the same text with
        // "started" swapped for "ended"; get() fails the test when no call was logged.
        String call = CameraState.asked(app.server, 4401).stream().filter(c -> c.startsWith("call started ")).findFirst().get();

        // Checked only after Talk shows: the spinner, the play button and the error layout must
        // all be hidden at once.
        assertFalse(live.findViewById(R.id.pelvovik_loading_progress).isShown() || live.findViewById(R.id.pelvovik_play_button).isShown()
                || live.findViewById(R.id.pelvovik_error_layout).isShown());
        Tap.tap(talk);
        // Talk being on is read from the button's selected state.
        assertTrue(talk.isSelected());
        // Back hangs the call up and leaves the screen.
        live.getOnBackPressedDispatcher().onBackPressed();
        // Polled, since the ended entry reaches the server after the back press.
        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4401).contains(call.replace("started", "ended"))));
        assertTrue(live.isFinishing());
    }
}
