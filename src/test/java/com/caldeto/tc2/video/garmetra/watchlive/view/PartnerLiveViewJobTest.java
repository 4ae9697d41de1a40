package com.caldeto.tc2.video.garmetra.watchlive.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;

/** The live view of a partner camera, opened from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PartnerLiveViewJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The texts of the stand-in's events. */
    static String events(SignedIn app) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Object e : (java.util.List<?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "events")) {
                sb.append(ScenesJobTest.state(e, "text")).append('\n');
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    @Test
    public void tappingACameraPlaysItsLiveView() throws Exception {
        // The row asks the server for the camera's stream (address and token) while it shows.
        Intent intent = CameraTabJobTest.tap(app, c -> c instanceof GarmeTraCamera && ((GarmeTraCamera) c).accessToken != null);
        assertEquals(GarmetraVideoLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CameraState.streamToken(app.server, "SN4001FP".repeat(8)), intent.getStringExtra("garmetra_access_token"));
        assertTrue(intent.getStringExtra("garmetra_url").endsWith("/camera/4001"));
        GarmetraVideoLiveStreamActivity live = Robolectric.buildActivity(GarmetraVideoLiveStreamActivity.class, intent).setup().get();
        // The screen tells that it connects to the camera, until the camera's stream (of the quality set at the server) plays.
        View pushTalk = live.findViewById(R.id.fab_push_talk);
        assertFalse(pushTalk.isShown());
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && CameraTabJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Front Porch")));
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(SignedIn.waitFor(() -> !connecting.isShowing() && pushTalk.isShown()));
        // Playing: no error, and its controls show, push-to-talk among them.
        assertSame(connecting, ShadowDialog.getLatestDialog());
        for (int id : new int[] {R.id.fab_capture_screenshot, R.id.fab_record_video, R.id.fab_push_talk}) {
            assertTrue(live.getResources().getResourceEntryName(id), live.findViewById(id).isShown() && live.findViewById(id).isEnabled());
        }
        assertFalse(live.findViewById(R.id.error_dialog_without_button).isShown());
        AppStart.save(live, new File("target/shots"), "partner-live");
        assertFalse(live.isFinishing());
        // Record asks the server for a clip of the camera; the screen tells that it was asked.
        Tap.tap(live.findViewById(R.id.fab_record_video));

        assertTrue(SignedIn.waitFor(() -> events(app).contains("Video clip recorded on Front Porch")));
        String asked = live.getString(R.string.video_clip_requested);
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && CameraTabJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(asked)));
    }
}
