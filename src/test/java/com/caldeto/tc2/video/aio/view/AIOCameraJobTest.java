package com.caldeto.tc2.video.aio.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.AIOCamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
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

/** A video PIR (AIO) camera: snapshots on demand, its settings. */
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

    /**
     * Renames the camera from its settings; the settings rows come back and take a tap (the name page shows the new
     * name), and leaving the settings brings back the camera list with the new name, where the Unicorn camera's row
     * shows its picture's time.
     */
    @Test
    public void renamingTheCameraSavesItAtTheServer() throws Exception {
        Activity dashboard = (Activity) row.itemView.getContext();
        RecyclerView cameras = (RecyclerView) row.itemView.getParent();
        CameraTabJobTest.menu(row, R.string.settings);
        Intent started = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        AIOCameraSettingsActivity settings = Robolectric.buildActivity(AIOCameraSettingsActivity.class, started).setup().get();
        assertTrue(SignedIn.waitFor(() -> rows(settings) != null));
        Tap.tap(rows(settings).getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.camera_name_edit_text) != null));
        ((EditText) settings.findViewById(R.id.camera_name_edit_text)).setText("Stair PIR");
        Tap.tap(settings.findViewById(R.id.save_camera_name));
        assertTrue(SignedIn.waitFor(() -> "Stair PIR".equals(CameraState.aioName(app.server, 4501))));

        // The saved name closes the name page: the rows are back, with no progress over them, and open it again.
        assertTrue(SignedIn.waitFor(() -> rows(settings) != null));
        assertEquals("Name Information", CameraTabJobTest.texts(rows(settings)).trim().replaceAll("\\s+", " "));
        Tap.tap(rows(settings).getChildAt(0));
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.camera_name_edit_text) != null
                && "Stair PIR".equals(((EditText) settings.findViewById(R.id.camera_name_edit_text)).getText().toString())));

        // Back to the rows, back again: the settings are saved and the screen closes, handing them to the camera list.
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> rows(settings) != null));
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(settings::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(settings).getResultCode());
        Shadows.shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(settings).getResultIntent());
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.row(cameras, c -> "Stair PIR".equals(c.getDeviceName())) != null));
        // The Unicorn camera's row: its name and its picture's time (not its model's key).
        String time = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d";
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView.ViewHolder driveway = CameraTabJobTest.row(cameras, c -> c instanceof UnicornCamera);
            return driveway != null && CameraTabJobTest.texts(driveway.itemView).matches("(?s)Driveway\\n" + time + "\\n.*");
        }));
    }

    /** A character the name refuses, typed inside the name, is dropped alone: the letters after it stay. */
    @Test
    public void aRefusedCharacterTypedInsideTheNameIsDroppedAlone() throws Exception {
        Activity dashboard = (Activity) row.itemView.getContext();
        CameraTabJobTest.menu(row, R.string.settings);
        Intent started = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        AIOCameraSettingsActivity settings = Robolectric.buildActivity(AIOCameraSettingsActivity.class, started).setup().get();
        assertTrue(SignedIn.waitFor(() -> rows(settings) != null));
        Tap.tap(rows(settings).getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.camera_name_edit_text) != null));
        EditText name = settings.findViewById(R.id.camera_name_edit_text);
        name.setText("Stair PIR");
        name.getText().insert(5, "'");
        assertEquals("Stair PIR", name.getText().toString());
    }

    /** The settings' Information row lists the camera's details, one the camera leaves empty (no second DNS server) among them. */
    @Test
    public void informationListsTheCameraDetails() throws Exception {
        Activity dashboard = (Activity) row.itemView.getContext();
        CameraTabJobTest.menu(row, R.string.settings);
        Intent started = Shadows.shadowOf(dashboard).getNextStartedActivityForResult().intent;
        AIOCameraSettingsActivity settings = Robolectric.buildActivity(AIOCameraSettingsActivity.class, started).setup().get();
        assertTrue(SignedIn.waitFor(() -> rows(settings) != null));
        Tap.tap(rows(settings).getChildAt(1));

        assertTrue(SignedIn.waitFor(() -> {
            AIOCameraInfoFragment info = (AIOCameraInfoFragment) settings.getSupportFragmentManager().findFragmentByTag("aio_camera_info");
            String shown = info == null || info.recyclerView == null ? "" : CameraTabJobTest.texts(info.recyclerView);
            return shown.contains("192.168.1.30") && shown.contains("2.4.1");
        }));
    }

    /** The settings rows, once shown with no progress over them (null before). */
    private static RecyclerView rows(AIOCameraSettingsActivity settings) {
        AIOCameraSummaryFragment list = (AIOCameraSummaryFragment) settings.getSupportFragmentManager().findFragmentByTag("aio_fragment_id");
        boolean shown = list != null && list.settingsRecyclerView != null && list.settingsRecyclerView.isShown()
                && list.settingsRecyclerView.getChildCount() > 0;
        return shown && settings.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null ? list.settingsRecyclerView : null;
    }
}
