package com.caldeto.tc2.video.garmetra.watchlive.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;

/** Issue "video and cameras", job 2: the live view of a partner camera, opened from its row. */
@RunWith(RobolectricTestRunner.class)
// The partner camera SDK's native engine (a host) is not here: instrumented, its native calls do nothing.
@Config(instrumentedPackages = "com.garmetra.honlivesdk", qualifiers = "w360dp-h1400dp")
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

    @Test
    public void tappingACameraOpensItsLiveView() throws Exception {
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, GarmeTraCamera.class);
        RecyclerView list = (RecyclerView) row.itemView.getParent();
        // The row asks the server for the camera's stream (address and token) while it shows.
        assertTrue(SignedIn.waitFor(() -> ((GarmeTraCamera) CameraTabJobTest.cameras(list)
                .get(row.getBindingAdapterPosition())).accessToken != null));
        Intent intent = CameraTabJobTest.tap(row);
        assertEquals(GarmetraVideoLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CameraState.streamToken(app.server, "SN4001FP"), intent.getStringExtra("garmetra_access_token"));
        assertTrue(intent.getStringExtra("garmetra_url").endsWith("/camera/4001"));
        Activity live = Robolectric.buildActivity(GarmetraVideoLiveStreamActivity.class, intent).setup().get();
        SignedIn.waitFor(() -> false);
        AppStart.save(live, new File("target/shots"), "partner-live");
        assertFalse(live.isFinishing());
    }
}
