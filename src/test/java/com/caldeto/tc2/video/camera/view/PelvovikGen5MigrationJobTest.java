package com.caldeto.tc2.video.camera.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.CameraState;
import testsupport.SignedIn;

/** The migration of the location's older doorbells to gen5. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PelvovikGen5MigrationJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CameraState.otherFamilies(app.server);
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * An older doorbell not yet migrated: the Cameras tab's banner starts the migration; Upgrade now asks for the
     * user's login at the doorbells' cloud, with which the server migrates the doorbell; the screen waits its two
     * minutes for the new firmware, finds the doorbell a gen5 one at the partner cloud and reports success.
     */
    @Test
    public void bannerMigratesTheOlderDoorbellToGen5() throws Exception {
        Activity dashboard = (Activity) CameraTabJobTest.row(app, DoorBell.class).itemView.getContext();
        PelvovikGen5MigrationActivity migration = login(dashboard, "Bell1234!");
        Map<?, ?> doorbells = (Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "doorbells");
        assertTrue(SignedIn.waitFor(() -> doorbells.containsKey(4401L)));
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS); // the app's own wait for the doorbell's new firmware
        assertTrue(SignedIn.waitFor(migration::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(migration).getResultCode());
    }

    /** A wrong password at the doorbells' cloud migrates nothing: the screen says so. */
    @Test
    public void aWrongPartnerPasswordMigratesNothing() throws Exception {
        Activity dashboard = (Activity) CameraTabJobTest.row(app, DoorBell.class).itemView.getContext();
        PelvovikGen5MigrationActivity migration = login(dashboard, "Wrong1234!");
        String incorrect = migration.getString(R.string.incorrect_username_password);
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && CameraNetworkJobTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), incorrect) != null));
        Map<?, ?> elleFens = (Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "elleFens");
        assertTrue(elleFens.containsKey(4401L));
    }

    /** The Cameras tab's banner, Upgrade now, and the user's login at the doorbells' cloud (the doorbell was enrolled by account linking). */
    private static PelvovikGen5MigrationActivity login(Activity dashboard, String password) {
        View banner = dashboard.findViewById(R.id.migration_gen5_button);
        assertTrue(SignedIn.waitFor(banner::isShown));
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // The dashboard's own first screens.
        }
        Tap.tap(banner);

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        PelvovikGen5MigrationActivity migration = Robolectric.buildActivity(PelvovikGen5MigrationActivity.class, next).setup().get();
        Tap.tap(migration.findViewById(R.id.upgrade_now));

        assertTrue(SignedIn.waitFor(() -> migration.findViewById(R.id.gen1_login_usr) != null));
        ((EditText) migration.findViewById(R.id.gen1_login_usr)).setText("bell@example.com");
        ((EditText) migration.findViewById(R.id.gen1_login_psk)).setText(password);
        Tap.tap(migration.findViewById(R.id.btnContinue));

        return migration;
    }
}
