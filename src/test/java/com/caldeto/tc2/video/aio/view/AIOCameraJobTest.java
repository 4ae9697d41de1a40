package com.caldeto.tc2.video.aio.view;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.AIOCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.CameraState;
import testsupport.SignedIn;

/** Issue "video and cameras", jobs 3 and 6 for a video PIR (AIO) camera: snapshots on demand, its settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AIOCameraJobTest {

    private SignedIn app;
    private RecyclerView.ViewHolder row;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CameraState.otherFamilies(app.server);
        row = CameraTabJobTest.row(app, AIOCamera.class);
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void takeSnapshotAsksTheCamera() throws Exception {
        CameraTabJobTest.menu(row, R.string.take_snapshot);
        assertTrue(SignedIn.waitFor(() -> CameraState.events(app.server).contains("Snapshots requested from device 4501")));
    }

    @Test
    public void renamingTheCameraSavesItAtTheServer() throws Exception {
        CameraTabJobTest.menu(row, R.string.settings);
        AIOCameraSettingsActivity settings = Robolectric.buildActivity(AIOCameraSettingsActivity.class,
                Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity()).setup().get();
        AIOCameraSummaryFragment list = (AIOCameraSummaryFragment) settings.getSupportFragmentManager().findFragmentByTag("aio_fragment_id");
        assertTrue(SignedIn.waitFor(() -> list.settingsRecyclerView.getChildCount() > 0));
        Tap.tap(list.settingsRecyclerView.getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.camera_name_edit_text) != null));
        ((EditText) settings.findViewById(R.id.camera_name_edit_text)).setText("Hall PIR");
        Tap.tap(settings.findViewById(R.id.save_camera_name));

        assertTrue(SignedIn.waitFor(() -> "Hall PIR".equals(CameraState.aioName(app.server, 4501))));
    }
}
