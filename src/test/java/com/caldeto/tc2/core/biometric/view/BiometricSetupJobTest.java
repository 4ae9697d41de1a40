/*
 * A Robolectric test that turns on biometric sign-in and checks that the login screen then offers
 * it. start() signs in, clears the common cache and makes the platform's biometric manager report
 * that it can authenticate. The test signs in with remember-me checked and builds the dashboard
 * from the intent that login started. It then opens Settings from the drawer, selects the security
 * page and taps the biometric toggle. A fresh login screen must then show the fingerprint icon.
 * The cache is cleared in start(), before the new login screen and in stop(), so cached values do
 * not carry across.
 */
package com.caldeto.tc2.core.biometric.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CheckBox;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.session.CommonCache;
import session.SessionManager;
import testsupport.SignedIn;

/**
 * Biometric sign-in is switched on in Settings > Security (the device's biometrics are a
 * Robolectric stand-in with an enrolled finger); the sign-in screen then offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricSetupJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void securitySwitchTurnsOnBiometricSignIn() {
        LoginActivity login = app.loginScreen().get();
        testsupport.Tap.check((CheckBox) login.findViewById(R.id.remember_me), true);
        SignedIn.signIn(login, "demo", "Demo1234!");
        // The dashboard can only be built once login has started its next activity, so the test
        // polls for that intent first.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        SettingsActivity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        // The security page is selected by position. executePendingTransactions adds its fragment
        // now, so the toggle can be found on the next line.
        settings.onItemSelected(SessionManager.mSecurityPosition);
        settings.getSupportFragmentManager().executePendingTransactions();
        View toggle = settings.findViewById(R.id.toggle_biometric_signin);
        // The pressed state is set before the tap, as a finger's touch would leave it.
        toggle.setPressed(true);
        Tap.tap(toggle);

        // Clearing the cache before building a new login screen makes that screen read its state
        // afresh.
        CommonCache.getInstance().clearCache();
        LoginActivity again = app.loginScreen().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.fingerprint_icon).getVisibility());
    }
}
