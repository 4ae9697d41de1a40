package com.caldeto.tc2.video.unicorn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell;
import com.northstar.connect.R;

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

/** Issue "video and cameras", job 2: a gen5 doorbell (from the location's device list) and its live view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class Gen5LiveViewJobTest {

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
    public void tappingTheDoorbellOpensItsLiveView() throws Exception {
        Intent intent = CameraTabJobTest.tap(CameraTabJobTest.row(app, PelvovikGen5Doorbell.class));
        assertEquals(PelvoVikGen5WatchLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        Activity live = Robolectric.buildActivity(PelvoVikGen5WatchLiveStreamActivity.class, intent).setup().get();
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, 4201).contains("home.do.startstreaming")));
        AppStart.save(live, new File("target/shots"), "gen5-live");
    }
}
