package com.caldeto.tc2.video.legacy.watchlive.view;

import static org.junit.Assert.assertEquals;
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

import standin.CameraState;
import testsupport.SignedIn;

/** Issue "video and cameras", job 2: the live view of a legacy IP camera, opened from its row's picture, with its controls. */
@RunWith(RobolectricTestRunner.class)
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
    public void tappingThePictureOpensTheLiveViewWithItsControls() throws Exception {
        CameraState.otherFamilies(app.server);
        CameraState.trustCameraHost();
        // The row's picture takes a tap once the camera's snapshot is in.
        Intent intent = CameraTabJobTest.tap(app, c -> c instanceof TCCamera && "Garage Cam".equals(c.getDeviceName()));
        assertEquals(VideoLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        VideoLiveStreamActivity live = Robolectric.buildActivity(VideoLiveStreamActivity.class, intent).setup().get();

        // The camera's stream tunnel is opened at the server; the camera's flags (PanTilt=1, WLLED=1) show its pan/tilt and presets.
        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4301).contains("stream")));
        assertTrue(live.findViewById(R.id.fab_pan_tilt).isShown());
        assertTrue(live.findViewById(R.id.fab_preset).isShown());
    }
}
