package com.caldeto.tc2.video.unicorn.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;


import com.caldeto.tc2.automation.common.view.DevicesTabJobTest;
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
import java.util.Collections;
import java.util.List;

import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;

/** A gen5 doorbell (from the location's device list), its live view and settings. */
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

    /** The doorbell's picture opens its live view, which plays once WebRTC has negotiated with the doorbell; hang-up ends it. */
    @Test
    public void tappingTheDoorbellPlaysItsLiveView() throws Exception {
        Intent intent = CameraTabJobTest.tap(app, c -> c instanceof PelvovikGen5Doorbell);
        assertEquals(PelvoVikGen5WatchLiveStreamActivity.class.getName(), intent.getComponent().getClassName());
        Activity live = Robolectric.buildActivity(PelvoVikGen5WatchLiveStreamActivity.class, intent).setup().get();
        // The stream is asked of the doorbell; offer, answer and candidates go through its signalling channel; the controls show.
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.device_operations_layout).isShown()
                && live.findViewById(R.id.push_to_talk_button).isShown() && live.findViewById(R.id.mic_image).isShown()));
        assertTrue(CameraState.commands(app.server, 4201).containsAll(List.of("home.do.startstreaming", "SDP_OFFER", "ICE_CANDIDATE")));
        // The doorbell's lock shows its name and state as the server keeps them; its switch unlocks it at the server.
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.panel_lock_name_text_view) != null && live.findViewById(R.id.panel_lock_name_text_view).isShown()
                && "Front Door Lock".equals(text(live, R.id.panel_lock_name_text_view))
                && live.getString(R.string.locked).equals(text(live, R.id.panel_lock_state_text_view))));
        AppStart.save(live, new File("target/shots"), "gen5-live");
        // Unlock, then Lock: once the command's reply (its toast) and the lock's push of its new state have come, the panel reads it.
        for (int state : new int[] {0, 1}) {
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            Tap.tap(live.findViewById(R.id.panel_lock_switch));
            assertTrue(SignedIn.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && lockPushed(state)));
            long pushed = System.currentTimeMillis();
            SignedIn.waitFor(() -> System.currentTimeMillis() > pushed + 500);
            assertEquals(live.getString(state == 1 ? R.string.locked : R.string.unlocked), text(live, R.id.panel_lock_state_text_view));
        }

        Tap.tap(live.findViewById(R.id.hang_up_button));
        assertTrue(SignedIn.waitFor(() -> live.isFinishing() && CameraState.commands(app.server, 4201).contains("home.do.stopstreaming")));
        assertEquals(1, Collections.frequency(CameraState.commands(app.server, 4201), "home.do.startstreaming"));
    }

    /** Whether the stand-in holds the doorbell's lock (2001) in that state and has pushed it to the app. */
    private boolean lockPushed(int state) {
        synchronized (app.server) {
            try {
                Object home = DevicesTabJobTest.state(app.server, "home");
                Object pushed = ((java.util.Map<?, ?>) DevicesTabJobTest.state(home, "pushed")).get("device2001");
                return (int) DevicesTabJobTest.state(DevicesTabJobTest.device(app, 2001), "state") == state
                        && pushed != null && ((java.util.Map<?, ?>) pushed).get("LockState").equals(state);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The gen5 doorbell's settings (the Unicorn settings screen for gen5) save a new name. */
    @Test
    public void settingsSaveTheDoorbellsNewName() throws Exception {
        // The row shows the doorbell online once its configuration is read.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof PelvovikGen5Doorbell && ((PelvovikGen5Doorbell) c).isConnected());
        CameraTabJobTest.menu(row, R.string.settings);
        Intent intent = org.robolectric.Shadows.shadowOf((Activity) row.itemView.getContext()).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("IS_PELVOVIK_GEN5", false));
        Activity settings = Robolectric.buildActivity(UnicornSettingsActivity.class, intent).setup().get();
        UnicornSettingsJobTest.tap(settings, R.string.general);
        UnicornSettingsJobTest.tap(settings, R.string.device_name);
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.device_name_text) != null));
        ((android.widget.EditText) settings.findViewById(R.id.device_name_text)).setText("Back Doorbell");
        Tap.tap(settings.findViewById(R.id.pelvovik_save));

        assertTrue(SignedIn.waitFor(() -> "Back Doorbell".equals(CameraState.name(app.server, 4201))));
    }
}
