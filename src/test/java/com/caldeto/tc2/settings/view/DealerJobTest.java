package com.caldeto.tc2.settings.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.session.CommonCache;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.SignedIn;

/** Issue "device setup flows and the rest", job 5: the dealer's branding and messages. */
@RunWith(RobolectricTestRunner.class)
public class DealerJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // What the environment switcher does on saving the address: the REST clients follow it
        // (they keep the address of an earlier test of this JVM otherwise).
        config.ViewFinder.notifyEnvironmentChanged(1008, org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        app.close();
    }

    /** Signs in and opens the dealer page of Settings as the dashboard's dealer card does. */
    private Activity dealerPage() throws Exception {
        Activity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        // The demo user has agreed to the dealer's messages (the stand-in's user says 0).
        java.lang.reflect.Field consent = CommonCache.getInstance().userInfo.getClass().getDeclaredField("isMarketingDefaultValue");
        consent.setAccessible(true);
        consent.setInt(CommonCache.getInstance().userInfo, 1);
        Intent card = new Intent(login, SettingsActivity.class).putExtra("from_dealer_card_view", true);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, card).setup().get();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.dealer_info_layout) != null));
        return settings;
    }

    /** The shown text view whose text contains the text, or null. */
    private static TextView shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void dealerPageShowsContactAndMessages() throws Exception {
        Activity settings = dealerPage();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.brand_logo).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.dealer_info_layout).performClick();
        assertTrue(SignedIn.waitFor(() -> shows(settings, "555-0100") && shows(settings, "dealer@example.invalid")));
        settings.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.dealer_message_layout) != null));
        settings.findViewById(R.id.dealer_message_layout).performClick();
        assertTrue(SignedIn.waitFor(() -> shows(settings, "Welcome")));
        View row = (View) shown(settings.getWindow().getDecorView(), "Welcome").getParent();
        row.findViewById(R.id.message_layout).performClick();
        assertTrue(SignedIn.waitFor(() -> shows(settings, "Your system is being monitored.")));
        assertTrue(SignedIn.waitFor(() -> app.server.dealerMessageRead(1)));
    }
}
