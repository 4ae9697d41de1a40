package com.caldeto.tc2.video.unicorn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;

/** Issue "video and cameras", job 2: a Unicorn camera's live view, opened from its row. */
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
        // The stream is asked of the camera (its controls show once the stream plays: issue 24, item 1).
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4101).contains("home.do.startstreaming")));
        AppStart.save(live, new File("target/shots"), "unicorn-live");
    }
}
