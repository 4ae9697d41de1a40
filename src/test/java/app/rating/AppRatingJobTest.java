package app.rating;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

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

/** Job 13: the dashboard's queued rating prompt, shown when it was last shown over 10 days ago. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingJobTest {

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

    @Test
    public void lowRatingOpensTheFeedbackScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("app_rating_last_displayed", System.currentTimeMillis() - 11L * 24 * 3600 * 1000).commit();
        DashboardActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("app_rating_fragment") != null));
        DialogFragment prompt = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("app_rating_fragment");
        ((RatingBar) prompt.requireView().findViewById(R.id.app_rating_bar)).setRating(2);
        Tap.tap(prompt.requireView().findViewById(R.id.submit_app_rating_text_view));

        Intent next;
        do {
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().endsWith("FeedbackActivity"));
        assertEquals(2, next.getIntExtra("rating", 0));
    }
}
