package com.caldeto.tc2.ellefen.settings.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell;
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

/** Issue "video and cameras", job 6: the older doorbell's settings, opened from its row's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DoorbellSettingsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** A setting of the doorbell 4401 as the stand-in server keeps it. */
    static Object saved(SignedIn app, String name) {
        try {
            Object doorbell = ((java.util.Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "elleFens")).get(4401L);
            return ((java.util.Map<?, ?>) ScenesJobTest.state(doorbell, "settings")).get(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The doorbell's settings screen opened from its row's menu, once its settings are read from the server. */
    static PelvovikSettingsActivity open(Intent intent) {
        PelvovikSettingsActivity settings = Robolectric.buildActivity(PelvovikSettingsActivity.class, intent).setup().get();
        assertTrue(SignedIn.waitFor(() -> ((BaseSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PelvovikSettingsSummaryFragment")).settings != null));
        return settings;
    }

    @Test
    public void aNewNameIsSavedOnTheServerAndShownOnReopen() throws Exception {
        CameraState.otherFamilies(app.server);
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof DoorBell && !(c instanceof PelvovikGen5Doorbell));
        CameraTabJobTest.menu(row, R.string.settings);
        Intent intent = Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity();
        PelvovikSettingsActivity settings = open(intent);
        // The toolbar sits on top, above the settings.
        assertTrue(settings.findViewById(R.id.toolbar).getBottom() <= settings.findViewById(R.id.pelvovik_settings_container).getTop());
        // The name row opens the name page; a new name saved there is kept by the server.
        RecyclerView rows = settings.findViewById(R.id.settings_summary_list);
        assertTrue(SignedIn.waitFor(() -> rows.getChildCount() > 0));
        Tap.tap(rows.getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.device_name_text) != null));
        // A name of only spaces can't be saved.
        ((EditText) settings.findViewById(R.id.device_name_text)).setText("   ");
        org.junit.Assert.assertFalse(settings.findViewById(R.id.pelvovik_save).isEnabled());
        ((EditText) settings.findViewById(R.id.device_name_text)).setText("Front Door");
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.pelvovik_save).getHeight() > 0));
        Tap.tap(settings.findViewById(R.id.pelvovik_save));

        assertTrue(SignedIn.waitFor(() -> "Front Door".equals(saved(app, "partnerDeviceName"))));
        assertEquals("1", saved(app, "partitionId"));
        // Opened again, the screen shows the name the server keeps.
        PelvovikSettingsActivity again = open(intent);
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.texts(again.findViewById(R.id.settings_summary_list)).contains("Front Door")));
    }

    /** A character a name can't take ("<"), typed in the middle of the name, is dropped alone: the rest of the name stays. */
    @Test
    public void aCharacterTheNameCannotTakeIsDroppedAlone() throws Exception {
        CameraState.otherFamilies(app.server);
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof DoorBell && !(c instanceof PelvovikGen5Doorbell));
        CameraTabJobTest.menu(row, R.string.settings);
        PelvovikSettingsActivity settings = open(Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity());
        RecyclerView rows = settings.findViewById(R.id.settings_summary_list);
        assertTrue(SignedIn.waitFor(() -> rows.getChildCount() > 0));
        Tap.tap(rows.getChildAt(0));
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.device_name_text) != null));

        EditText name = settings.findViewById(R.id.device_name_text);
        name.setText("Front Door");
        name.getText().insert(5, "<");
        assertEquals("Front Door", name.getText().toString());
    }
}
