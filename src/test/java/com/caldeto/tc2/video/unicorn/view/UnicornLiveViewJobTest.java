package com.caldeto.tc2.video.unicorn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;
import testsupport.Tap;

/** A Unicorn camera's live view, opened from its row, plays and hangs up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class UnicornLiveViewJobTest {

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
    public void tappingTheCameraOpensItsLiveView() throws Exception {
        Intent intent = CameraTabJobTest.tap(app, UnicornCamera.class::isInstance);
        assertEquals(UnicornWatchLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        Activity live = Robolectric.buildActivity(UnicornWatchLiveStreamActivity.class, intent).setup().get();
        // The stream is asked of the camera; its addresses go to the engine, which plays: the
        // siren, talk, microphone and speaker controls show, the loading overlay goes.
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.speaker_image).isShown()));
        for (int id : new int[] {R.id.siren_image, R.id.push_to_talk_button, R.id.mic_image, R.id.live_stream_renderer}) {
            assertTrue(live.findViewById(id).isShown());
        }
        assertFalse(live.findViewById(R.id.loading_progress_layout).isShown());
        assertEquals(List.of("home.do.startstreaming"), CameraState.commands(app.server, 4101));
        AppStart.save(live, new File("target/shots"), "unicorn-live");

        // Hang-up leaves the screen and asks for no new stream.
        Tap.tap(live.findViewById(R.id.hang_up_button));
        assertTrue(live.isFinishing());
        assertEquals(List.of("home.do.startstreaming"), CameraState.commands(app.server, 4101));
    }
}
