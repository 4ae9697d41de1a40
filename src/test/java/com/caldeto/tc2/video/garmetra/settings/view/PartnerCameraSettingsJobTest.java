package com.caldeto.tc2.video.garmetra.settings.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.SignedIn;

/** A partner camera's settings, opened from its row's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PartnerCameraSettingsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** A field of the stand-in's state of a partner camera. */
    static Object camera(SignedIn app, long id, String field) {
        try {
            return ScenesJobTest.state(((java.util.Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "cameras")).get(id), field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The partner camera's settings from its row's menu (the camera online), once its rows show. */
    static GarmetraSettingsActivity settings(SignedIn app) {
        RecyclerView list = CameraTabJobTest.camerasTab(app);
        java.util.function.Predicate<ICamera> partner = GarmeTraCamera.class::isInstance;
        // Settings change only while the camera shows online.
        String offline = list.getContext().getString(R.string.device_offline);
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.row(list, partner) != null && !CameraTabJobTest.texts(list).contains(offline)));
        while (Shadows.shadowOf((Activity) list.getContext()).getNextStartedActivity() != null) {
            // Not this job's screens (the dashboard's own first screens, coach marks).
        }
        Tap.tap(CameraTabJobTest.row(list, partner).itemView.findViewById(R.id.video_more));

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Tap.tap(menu.getMenu(), menu.getMenu().getItem(0).getItemId());
        Intent intent = Shadows.shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(GarmetraSettingsActivity.class.getName(), intent.getComponent().getClassName());
        GarmetraSettingsActivity settings = Robolectric.buildActivity(GarmetraSettingsActivity.class, intent).setup().get();
        // The settings rows come once the camera's settings are read from the server.
        String quality = settings.getString(R.string.video_quality);
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.texts(settings.getWindow().getDecorView()).contains(quality)));
        return settings;
    }

    /** Taps the summary's row of the text. */
    static void pick(GarmetraSettingsActivity settings, int text) {
        RecyclerView rows = settings.findViewById(R.id.settings_summary_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (CameraTabJobTest.texts(rows.getChildAt(i)).contains(settings.getString(text))) Tap.tap(rows.getChildAt(i));
        }
    }

    @Test
    public void rowMenuOpensTheCameraSettings() throws Exception {
        GarmetraSettingsActivity settings = settings(app);
        // The toolbar sits on top, above the settings.
        assertTrue(settings.findViewById(R.id.toolbar).getBottom() <= settings.findViewById(R.id.garmetra_settings_container).getTop());
        // Video quality High, then back to the summary and back out: the change is saved on the server.
        pick(settings, R.string.video_quality);
        assertTrue(SignedIn.waitFor(() -> settings.getWindow().getDecorView().findViewWithTag(R.string.high) != null));
        Tap.tap(settings.getWindow().getDecorView().findViewWithTag(R.string.high));

        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_summary_list) != null));
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> camera(app, 4001, "videoQuality").equals(2)));
    }
}
