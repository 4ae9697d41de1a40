package com.caldeto.tc2.video.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.home.securitycard.view.SecurityCardJobTest;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.caldeto.tc2.video.model.camera.MotionViewerCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.CameraState;
import testsupport.SignedIn;
import testsupport.Tap;

/** A motion viewer takes a video on demand (Record now, with the user's code). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MotionViewerJobTest {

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
    public void recordNowAsksTheViewerForAVideo() throws Exception {
        // Runs before the tab is opened, so the camera list the tab loads already holds the motion
        // viewer.
        CameraState.otherFamilies(app.server);
        // Record now is offered once the viewer's status tells that it makes clips.
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof MotionViewerCamera && ((MotionViewerCamera) c).isGenerateClipEnabled());
        Activity dashboard = (Activity) row.itemView.getContext();
        // The helper asserts the item is enabled before invoking it, so a viewer without clips
        // fails here.
        CameraTabJobTest.menu(row, R.string.record_now);
        // The keypad asks the user's code: the user types it and taps Done.
        Intent open = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(KeyPadActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the start; the keypad is built from that intent so its buttons
        // can be tapped.
        KeyPadActivity keypad = Robolectric.buildActivity(KeyPadActivity.class, open).setup().get();
        for (char digit : "1234".toCharArray()) {
            Tap.tap(SecurityCardJobTest.find(keypad.findViewById(R.id.keypad_container), String.valueOf(digit)));
        }
        Tap.tap(keypad.findViewById(R.id.doneButton));
        // Without handing the keypad's code and result back, the dashboard would never send the
        // request.
        Shadows.shadowOf(dashboard).receiveResult(open, Shadows.shadowOf(keypad).getResultCode(), Shadows.shadowOf(keypad).getResultIntent());
        // The requests the server recorded for device 4601 must be exactly one VOD; a repeated or
        // different request fails.
        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4601).equals(List.of("VOD"))));
    }
}
