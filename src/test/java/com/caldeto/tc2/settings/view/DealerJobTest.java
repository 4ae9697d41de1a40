package com.caldeto.tc2.settings.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;

import app.session.CommonCache;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** Issue "device setup flows and the rest", job 5: the dealer's branding and messages. */
@RunWith(RobolectricTestRunner.class)
public class DealerJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /** Signs in, opens Settings from the dashboard's drawer and taps its Dealer row. */
    private Activity dealerPage() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        // The demo user has agreed to the dealer's messages (the stand-in's user says 0).
        java.lang.reflect.Field consent = CommonCache.getInstance().userInfo.getClass().getDeclaredField("isMarketingDefaultValue");
        consent.setAccessible(true);
        consent.setInt(CommonCache.getInstance().userInfo, 1);
        Activity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        ListView list = settings.findViewById(R.id.settings_list);
        assertTrue(SignedIn.waitFor(() -> list.getCount() > 0));
        list.setSelection(list.getCount() - 1); // the Dealer row is near the end of the list
        assertTrue(SignedIn.waitFor(() -> shows(settings, "Dealer")));
        View row = shown(settings.getWindow().getDecorView(), "Dealer");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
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
        // The dealer's branding (its interface schema) has come: the page shows its logo, not its name.
        View page = ((SettingsActivity) settings).getSupportFragmentManager().findFragmentByTag("com.caldeto.tc2.settings.view.a").getView();
        assertTrue(SignedIn.waitFor(() -> page.findViewById(R.id.brand_name).getVisibility() == View.GONE));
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
