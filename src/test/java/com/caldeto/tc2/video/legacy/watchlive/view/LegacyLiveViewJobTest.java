package com.caldeto.tc2.video.legacy.watchlive.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.TCCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.CameraState;
import testsupport.SignedIn;

/** Issue "video and cameras", job 2: the live view of a legacy IP camera, opened from its row; Record asks the camera for a clip. */
@RunWith(RobolectricTestRunner.class)
// The camera's stream plays in a native media pipeline (a host): instrumented, its native calls do nothing.
@Config(instrumentedPackages = "com.caldeto.tc2.video.controller.legacy.streammanager", qualifiers = "w360dp-h1400dp")
public class LegacyLiveViewJobTest {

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
    public void tappingTheCameraOpensItsLiveViewAndRecordAsksForAClip() {
        CameraState.otherFamilies(app.server);
        Intent intent = CameraTabJobTest.tap(CameraTabJobTest.row(app, c -> c instanceof TCCamera && "Garage Cam".equals(c.getDeviceName())));
        assertEquals(VideoLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("00:11:22:33:44:31", intent.getStringExtra("legacy_camera_mac_id"));
        VideoLiveStreamActivity live = Robolectric.buildActivity(VideoLiveStreamActivity.class, intent).setup().get();
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.fab_record_video) != null));
        Tap.tap(live.findViewById(R.id.fab_record_video));

        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4301).equals(List.of("record"))));
        assertFalse(live.isFinishing());
    }
}
