package com.caldeto.tc2.ellefen.settings.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.CameraState;
import testsupport.SignedIn;

/** The older doorbell's settings, opened from its row's menu. */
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

    /** Back from a setting page shows the settings again, and back once more leaves the screen. */
    @Test
    public void backFromASettingPageAndBackAgainLeavesTheScreen() throws Exception {
        CameraState.otherFamilies(app.server);
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof DoorBell && !(c instanceof PelvovikGen5Doorbell));
        CameraTabJobTest.menu(row, R.string.settings);
        PelvovikSettingsActivity settings = open(Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity());
        RecyclerView rows = settings.findViewById(R.id.settings_summary_list);
        assertTrue(SignedIn.waitFor(() -> rows.getChildCount() > 0));
        Tap.tap(rows.getChildAt(0));
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.device_name_text) != null));

        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_summary_list) != null
                && settings.findViewById(R.id.device_name_text) == null));
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(settings::isFinishing));
    }

    /** The video quality changed, the app left and taken up again, then changed once more: the server keeps the last choice. */
    @Test
    public void aSecondVideoQualityChangeIsAlsoSavedOnTheServer() throws Exception {
        CameraState.otherFamilies(app.server);
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof DoorBell && !(c instanceof PelvovikGen5Doorbell));
        CameraTabJobTest.menu(row, R.string.settings);
        ActivityController<PelvovikSettingsActivity> screen = Robolectric.buildActivity(PelvovikSettingsActivity.class,
                Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity()).setup();
        PelvovikSettingsActivity settings = screen.get();
        assertTrue(SignedIn.waitFor(() -> ((BaseSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("PelvovikSettingsSummaryFragment")).settings != null));
        RecyclerView rows = settings.findViewById(R.id.settings_summary_list);
        assertTrue(SignedIn.waitFor(() -> rows.getChildCount() > 2));
        // The third row opens the video quality page: 480p, 720p good, 720p better, 1080p.
        Tap.tap(rows.getChildAt(2));
        assertTrue(SignedIn.waitFor(() -> quality(settings, 1) != null));

        Tap.tap(quality(settings, 1));
        screen.pause().stop();
        assertTrue(SignedIn.waitFor(() -> "2".equals(String.valueOf(saved(app, "videoProfile")))));
        screen.restart().resume();
        assertTrue(SignedIn.waitFor(() -> quality(settings, 0) != null));
        Tap.tap(quality(settings, 0));
        screen.pause().stop();
        assertTrue(SignedIn.waitFor(() -> "3".equals(String.valueOf(saved(app, "videoProfile")))));
    }

    /** The row of the video quality page at the position, once shown. */
    private static View quality(PelvovikSettingsActivity settings, int position) {
        RecyclerView qualities = settings.findViewById(R.id.rv_pelvovik_device_info);
        if (qualities == null || qualities.getChildCount() != 4) return null;
        View radio = qualities.getChildAt(position).findViewById(R.id.radio_item);
        return radio.isShown() ? radio : null;
    }
}
