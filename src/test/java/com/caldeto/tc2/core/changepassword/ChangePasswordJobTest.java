/*
 * Walks a signed-in app through the forced password reset, building each screen from the intent
 * the previous one queued instead of letting the system launch it. Each test gets a fresh SignedIn
 * harness, and CommonCache is cleared before and after so no cached session carries between tests.
 * The first test proves the new password works by signing in with it on a fresh login screen. The
 * second checks that the typed old password survives leaving the app and returning, and that the
 * step still submits.
 */
package com.caldeto.tc2.core.changepassword;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.session.CommonCache;
import session.SessionManager;
import testsupport.SignedIn;

/**
 * The dashboard's queued forced-reset dialog leads to ChangePasswordActivity, whose
 * old and new password steps change the password on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /**
     * Waits for the latest alert dialog to show, checks its message and presses its positive
     * button. It returns false only when the wait gives up, so callers wrap it in assertTrue. A
     * wrong message fails at once through assertEquals.
     */
    private static boolean confirm(String message) {
        if (!SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing())) {
            return false;
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        Tap.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        return true;
    }

    @Test
    public void forcedResetChangesThePassword() {
        // The installed version the request carries (the manifest names no versionName yet).
        SessionManager.applicationVersion = "6.47.3";
        // Set before the dashboard is built, so the dashboard finds the pending reset when it
        // starts.
        app.server.requirePasswordReset("demo");
        DashboardActivity dashboard = app.dashboard();
        assertTrue(confirm(dashboard.getString(R.string.msg_for_your_continued)));
        // Built from the intent the dashboard queued after the dialog's positive button was
        // pressed.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.old_password_edit_text)).setText("Demo1234!");
        Tap.tap(change.findViewById(R.id.change_password));

        // The first tap swaps in the new-password step as a fragment. Running pending transactions
        // puts its views in place before findViewById looks for them.
        change.getSupportFragmentManager().executePendingTransactions();
        ((EditText) change.findViewById(R.id.new_password_edit_text)).setText("Newpass12!");
        Tap.tap(change.findViewById(R.id.change_password));

        assertTrue(confirm(change.getString(R.string.msg_are_you_sure_update)));
        // Waits for the screen's state to reach 1003 before the cache or the login screen is
        // touched.
        assertTrue(SignedIn.waitFor(() -> change.getCurrentState() == 1003));
        // Drops the cached session so the sign-in below starts with nothing cached.
        CommonCache.getInstance().clearCache();
        LoginActivity login = app.loginScreen().get();
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue.
        // That leaves the checks below only the screen the new sign-in starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // Screens started earlier in the test.
        }
        SignedIn.signIn(login, "demo", "Newpass12!");
        // peek leaves the intent queued, so the next line can still take it and check its class.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTypedOldPasswordStaysAfterSwitchingApps() {
        SessionManager.applicationVersion = "6.47.3";
        app.server.requirePasswordReset("demo");
        DashboardActivity dashboard = app.dashboard();
        assertTrue(confirm(dashboard.getString(R.string.msg_for_your_continued)));
        // The controller is kept, not just the activity, so the lifecycle can be driven below.
        ActivityController<ChangePasswordActivity> controller = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        ChangePasswordActivity change = controller.get();
        ((EditText) change.findViewById(R.id.old_password_edit_text)).setText("Demo1234!");
        // To another app and back.
        controller.pause().stop().restart().resume();

        assertEquals("Demo1234!", ((EditText) change.findViewById(R.id.old_password_edit_text)).getText().toString());
        Tap.tap(change.findViewById(R.id.change_password));
        change.getSupportFragmentManager().executePendingTransactions();
        // The restored text still passes the first step, shown by the new-password field
        // appearing.
        assertTrue(change.findViewById(R.id.new_password_edit_text).isShown());
    }
}
