/*
 * These tests check the dashboard's app-rating prompt. Each one seeds the default shared
 * preferences before opening the dashboard, which then finds the prompt by its fragment tag. A
 * rating is set on the bar and the prompt is submitted. Then either the activities the dashboard
 * started are drained until the expected one appears, or the test waits for the fragment to be
 * removed.
 */
package app.rating;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.CommonCache;
import testsupport.SignedIn;

/**
 * The dashboard's queued rating prompt, shown at the tenth sign-in or when it was last shown over 10 days ago;
 * a low rating opens the feedback screen, a high one the store dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // The cache is cleared here and in stop() so state from one test does not reach the next.
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /**
     * The wait checks both that the fragment exists and that it has a view, since requireView
     * throws while the view is not yet created.
     */
    private static View prompt(DashboardActivity dashboard, String tag) {
        assertTrue(SignedIn.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(tag) != null
                && dashboard.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        return ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    private static String text(View prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    @Test
    public void lowRatingOpensTheFeedbackScreen() {
        // Nine sign-ins on this device before; this one is the tenth.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("times_logged_in", 9).commit();
        // The preference is written with commit(), which completes before this line, so the
        // dashboard reads the stored count of 9.
        DashboardActivity dashboard = app.dashboard();
        View prompt = prompt(dashboard, "app_rating_fragment");
        assertEquals("Submit", text(prompt, R.id.submit_app_rating_text_view));
        assertEquals("Not now", text(prompt, R.id.app_rating_not_now_text_view));
        assertEquals("No thanks", text(prompt, R.id.no_thanks_text_view));
        ((RatingBar) prompt.findViewById(R.id.app_rating_bar)).setRating(2);
        Tap.tap(prompt.findViewById(R.id.submit_app_rating_text_view));

        Intent next;
        do {
            // Other activities the dashboard started come first and are skipped. If none is the
            // feedback screen, next ends null and the assertion below throws.
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().endsWith("FeedbackActivity"));
        // The default of 0 marks a missing extra, so 2 proves the chosen rating was passed along.
        assertEquals(2, next.getIntExtra("rating", 0));
    }

    @Test
    public void noThanksClosesTheDashboardPrompt() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("times_logged_in", 9).commit();
        DashboardActivity dashboard = app.dashboard();
        View prompt = prompt(dashboard, "app_rating_fragment");
        Tap.tap(prompt.findViewById(R.id.no_thanks_text_view));

        assertTrue(SignedIn.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("app_rating_fragment") == null));
    }

    @Test
    public void highRatingAsksToRateInTheStore() {
        // The timestamp is 11 days ago, 950,400,000 ms, which is past the 10-day mark. No sign-in
        // count is set, so only the date can queue the prompt.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("app_rating_last_displayed", System.currentTimeMillis() - 11L * 24 * 3600 * 1000).commit();
        DashboardActivity dashboard = app.dashboard();
        View prompt = prompt(dashboard, "app_rating_fragment");
        ((RatingBar) prompt.findViewById(R.id.app_rating_bar)).setRating(5);
        Tap.tap(prompt.findViewById(R.id.submit_app_rating_text_view));

        // A rating of 5 leads to a second dialog with its own tag instead of the feedback screen.
        View store = prompt(dashboard, "navigate_to_play_store");
        assertEquals("Not now", text(store, R.id.not_now_text_view));
        assertEquals("Go to store", text(store, R.id.navigate_to_play_store));
        Tap.tap(store.findViewById(R.id.navigate_to_play_store));

        Intent next;
        do {
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (next != null && !String.valueOf(next.getData()).contains(dashboard.getPackageName()));
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }
}
