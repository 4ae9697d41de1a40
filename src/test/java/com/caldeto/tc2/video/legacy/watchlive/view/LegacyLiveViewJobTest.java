package com.caldeto.tc2.video.legacy.watchlive.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
import testsupport.Tap;

/** The live view of a legacy IP camera, opened from its row's picture, plays with its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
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
    public void tappingThePictureOpensTheLiveViewPlayingWithItsControls() throws Exception {
        CameraState.otherFamilies(app.server);
        CameraState.cameraHost(app.server);
        // The row's picture takes a tap once the camera's snapshot is in.
        Intent intent = CameraTabJobTest.tap(app, c -> c instanceof TCCamera && "Garage Cam".equals(c.getDeviceName()));
        assertEquals(VideoLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        VideoLiveStreamActivity live = Robolectric.buildActivity(VideoLiveStreamActivity.class, intent).setup().get();

        // The camera's stream tunnel is opened at the server and the stream plays: its controls are enabled (by the playing state alone)
        // and the loading overlay ("Negotiating") is gone.
        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4301).contains("stream")));
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.fab_pan_tilt).isEnabled() && live.findViewById(R.id.fab_record_video).isEnabled()));
        assertFalse(live.findViewById(R.id.loading_progress_layout).isShown());
        assertFalse(live.findViewById(R.id.loading_text).isShown()); // nor its label
        // The camera's flags (PanTilt=1, WLLED=1) show its pan/tilt and presets, and the presets' toolbox its light.
        assertTrue(live.findViewById(R.id.fab_pan_tilt).isShown());
        Tap.tap(live.findViewById(R.id.fab_preset));
        View toolbox = live.getVideoPlayer().getPresetPopup().getContentView();
        assertTrue(toolbox.findViewById(R.id.layout_led).isEnabled());
        assertTrue(SignedIn.waitFor(() -> toolbox.findViewById(R.id.id_led_toggle).isShown()));
        // The light toggle turns the camera's light on at the server.
        Tap.tap(toolbox.findViewById(R.id.layout_led));
        assertTrue(SignedIn.waitFor(() -> CameraState.legacy(app.server, 4301).equals("pan 0, tilt 0, light 1")));
        live.getVideoPlayer().getPresetPopup().dismiss(); // as a tap outside the toolbox closes it
        // The pan/tilt button shows the arrows; the up arrow tilts the camera up (by 10 degrees a tap) at the server.
        Tap.tap(live.findViewById(R.id.fab_pan_tilt));
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.fab_up).isShown() && live.findViewById(R.id.fab_up).getHeight() > 0));
        Tap.tap(live.findViewById(R.id.fab_up));
        assertTrue(SignedIn.waitFor(() -> CameraState.legacy(app.server, 4301).equals("pan 0, tilt 10, light 1")));
    }
}
