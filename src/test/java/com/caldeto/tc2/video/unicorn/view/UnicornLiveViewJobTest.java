package com.caldeto.tc2.video.unicorn.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowAlertDialog;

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
        Intent intent = CameraTabJobTest.tap(CameraTabJobTest.row(app, UnicornCamera.class));
        assertEquals(UnicornWatchLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        Activity live = Robolectric.buildActivity(UnicornWatchLiveStreamActivity.class, intent).setup().get();
        // The stream is asked of the camera; the controls act on the camera through the server.
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4101).contains("home.do.startstreaming")));
        Tap.tap(live.findViewById(R.id.speaker_image));

        assertTrue(SignedIn.waitFor(() -> CameraState.speakerOn(app.server, 4101)));
        // Talk: the camera's microphone is asked for.
        Tap.tap(live.findViewById(R.id.mic_image));

        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4101).stream().filter("home.do.volumes"::equals).count() == 2));
        Tap.tap(live.findViewById(R.id.siren_image));

        SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> CameraState.sirenOn(app.server, 4101)));
        AppStart.save(live, new File("target/shots"), "unicorn-live");
    }
}
