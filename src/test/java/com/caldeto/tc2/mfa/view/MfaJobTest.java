/*
 * Robolectric tests that sign in with remember me ticked, open Settings from the dashboard's
 * drawer, switch biometric sign-in on under Security, and then open the one-time password screen
 * from its row. The first test turns one-time passwords on, taps the only e-mail, confirms the
 * dialog, types the server's six-character code into six fields, and verifies it. It then checks
 * that the server records one-time passwords as on and that the reopened screen shows its switch
 * checked. The second test saves and rebuilds that screen, then checks back finishes it. The
 * dialog helper lets the tests poll for the confirmation dialog.
 */
package com.caldeto.tc2.mfa.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.mfa.MfaRepository;
import app.mfa3.OtpEntryFragment;
import app.mfa3.SetupMfaFragment;
import app.session.CommonCache;
import session.SessionManager;
import standin.AccountState;
import testsupport.SignedIn;

/**
 * One-time passwords set up from Settings (its row, once biometric sign-in is on): switch on, pick the
 * e-mail, enter the code sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MfaJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
        // Set on the application's BiometricManager shadow before any activity is built, so every
        // screen in the test sees a device that can authenticate.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void codeSentToTheChosenEmailTurnsOneTimePasswordsOn() {
        // Biometric sign-in asks for remember me.
        LoginActivity login = app.loginScreen().get();
        Tap.check(login.findViewById(R.id.remember_me), true);
        SignedIn.signIn(login, "demo", "Demo1234!");
        // Peek leaves the intent queued for the getNextStartedActivity call that builds the
        // dashboard.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        SettingsActivity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        // Rows are tapped only once the list has been laid out, which a width above zero shows.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_list).getWidth() > 0));
        // The row takes a tap once biometric sign-in is on: Security's switch, then back to the list.
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mSecurityPosition);
        // Runs the Security page's fragment transaction now, so its toggle exists for
        // findViewById.
        settings.getSupportFragmentManager().executePendingTransactions();
        View toggle = settings.findViewById(R.id.toggle_biometric_signin);
        assertTrue(SignedIn.waitFor(() -> toggle.getWidth() > 0));
        // Marked pressed before the tap, as a touch would be. It is not reset afterwards.
        toggle.setPressed(true);
        Tap.tap(toggle);
        settings.getOnBackPressedDispatcher().onBackPressed();
        // The list is looked up again on each poll rather than held, since the fragment change may
        // have replaced the view.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_list) != null && settings.findViewById(R.id.settings_list).isShown()
                && settings.findViewById(R.id.settings_list).getWidth() > 0));
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mMfaPosition);
        // Consumes the intent that the MFA row started. The rebuilt screen in the second test
        // reuses its own copy of this intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        MfaActivity mfa = Robolectric.buildActivity(MfaActivity.class, next).setup().get();
        // The setup fragment sits under tag f. After the code is sent, the entry fragment appears
        // under tag a.
        SetupMfaFragment setup = (SetupMfaFragment) mfa.getSupportFragmentManager().findFragmentByTag("f");
        // The switch is tapped once the screen has its settings (their reply sets the switch).
        assertTrue(SignedIn.waitFor(() -> !setup.getEmailList().isEmpty() && setup.getEnableOtpsSwitch().getWidth() > 0
                && MfaRepository.settingsResult.getValue() != null));
        Tap.tap(setup.getEnableOtpsSwitch());

        RecyclerView emails = mfa.findViewById(R.id.recycler_view_email_list);
        // The account has exactly one e-mail. It is tapped only once its row has been laid out.
        assertTrue(SignedIn.waitFor(() -> emails.isShown() && emails.getChildCount() == 1 && emails.getChildAt(0).getWidth() > 0));
        Tap.tap(emails.getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> dialog(mfa) != null && dialog(mfa).getButton(DialogInterface.BUTTON_POSITIVE).getWidth() > 0));
        // The positive button confirms the chosen e-mail, which leads to the code entry fragment.
        Tap.tap(dialog(mfa).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> mfa.getSupportFragmentManager().findFragmentByTag("a") instanceof OtpEntryFragment
                && mfa.findViewById(R.id.et_otp6) != null));
        // Each character of the server's code goes into its own field. The substring calls throw
        // if the code is shorter than six characters.
        String code = AccountState.otp(app.server);
        int[] fields = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        for (int i = 0; i < 6; i++) {
            ((TextView) mfa.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        // The verify button is the first direct Button child of the input layout's parent. A
        // nested button would not be found.
        Button b = button((ViewGroup) mfa.findViewById(R.id.otp_input_layout).getParent());
        assertTrue(SignedIn.waitFor(() -> b.getWidth() > 0));
        // The stand-in data-binding runtime's posted rebind does not run here; bind as a frame would.
        ((OtpEntryFragment) mfa.getSupportFragmentManager().findFragmentByTag("a")).getBinding().executePendingBindings();
        Tap.tap(b);

        assertTrue(SignedIn.waitFor(() -> AccountState.otpEnabled(app.server)));
        // The same confirmation_dialog tag shows the setup message. Only that exact text, read
        // from the dialog's message view, passes.
        assertTrue(SignedIn.waitFor(() -> dialog(mfa) != null && dialog(mfa).getButton(DialogInterface.BUTTON_POSITIVE).getWidth() > 0
                && mfa.getString(R.string.msg_one_time_password_setup).equals(
                        ((TextView) dialog(mfa).findViewById(android.R.id.message)).getText().toString())));

        // OK goes back to Settings; the MFA row opened again shows one-time passwords on.
        Tap.tap(dialog(mfa).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SignedIn.waitFor(mfa::isFinishing));
        // Settings is still alive behind the finished MFA screen, so its row can be tapped again.
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mMfaPosition);
        MfaActivity again = Robolectric.buildActivity(MfaActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        SetupMfaFragment reopened = (SetupMfaFragment) again.getSupportFragmentManager().findFragmentByTag("f");
        // The reopened screen reads the server's settings afresh. A checked switch shows the
        // change was stored, not only shown.
        assertTrue("the switch shows one-time passwords on", SignedIn.waitFor(() -> reopened.getEnableOtpsSwitch().isChecked()));
    }

    /** Turned round (the activity made again), the one-time password screen still closes on back. */
    @Test
    public void backAfterTurningRoundClosesTheScreen() {
        // This follows the same path as the first test until the MFA screen has its e-mails and
        // settings reply.
        LoginActivity login = app.loginScreen().get();
        Tap.check(login.findViewById(R.id.remember_me), true);
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        SettingsActivity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_list).getWidth() > 0));
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mSecurityPosition);
        settings.getSupportFragmentManager().executePendingTransactions();
        View toggle = settings.findViewById(R.id.toggle_biometric_signin);
        assertTrue(SignedIn.waitFor(() -> toggle.getWidth() > 0));
        toggle.setPressed(true);
        Tap.tap(toggle);
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_list) != null && settings.findViewById(R.id.settings_list).isShown()
                && settings.findViewById(R.id.settings_list).getWidth() > 0));
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mMfaPosition);
        Intent next = shadowOf(settings).getNextStartedActivity();
        ActivityController<MfaActivity> screen = Robolectric.buildActivity(MfaActivity.class, next).setup();
        SetupMfaFragment setup = (SetupMfaFragment) screen.get().getSupportFragmentManager().findFragmentByTag("f");
        assertTrue(SignedIn.waitFor(() -> !setup.getEmailList().isEmpty() && setup.getEnableOtpsSwitch().getWidth() > 0
                && MfaRepository.settingsResult.getValue() != null));

        // Turned round: the screen saves its state and is made again from it.
        Bundle state = new Bundle();
        // The order matters, because state must be saved before destroy, as on a rotation.
        screen.pause().saveInstanceState(state).stop().destroy();
        // It is built from the same intent plus the saved bundle, as Android recreates an activity
        // after turning.
        MfaActivity turned = Robolectric.buildActivity(MfaActivity.class, next).setup(state).get();
        // A laid-out container shows the restored screen is ready before back is pressed.
        assertTrue(SignedIn.waitFor(() -> turned.findViewById(R.id.container_otps).getHeight() > 0));
        turned.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back closes the screen", SignedIn.waitFor(turned::isFinishing));
    }

    /**
     * Returns null while no fragment has the tag, its dialog is missing, or the dialog is not
     * showing, so callers can poll it. A showing dialog of another type would fail the cast.
     */
    private static AlertDialog dialog(MfaActivity mfa) {
        androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment)
                mfa.getSupportFragmentManager().findFragmentByTag("confirmation_dialog");
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? (AlertDialog) f.getDialog() : null;
    }

    /**
     * Only direct children are searched. With no Button among them, the AssertionError fails the
     * test at once.
     */
    private static Button button(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Button) {
                return (Button) group.getChildAt(i);
            }
        }
        throw new AssertionError("no verify button");
    }
}
