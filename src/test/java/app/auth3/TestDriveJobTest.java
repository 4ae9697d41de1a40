package app.auth3;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.callbacks.CameraRequestHandler;
import app.network.RestClientJobTest;
import app.partner.LongIdRequest;
import app.session.CommonCache;
import testsupport.QueuedWork;
import testsupport.SignedIn;

/** The test drive signs in from the app's own data files and opens the dashboard on them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedWork.class)
public class TestDriveJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
        // The app asks for its keys at its start; they offer the test drive (the stand-in's test_drive flag).
        QueuedWork.run();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void testDriveOpensTheDemoHome() {
        Intent next = tapTestDrive();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("testdrive", CommonCache.getInstance().userInfo.getUsername());
        // The dashboard shows the demo home from the app's data files: its lock and its panel state.
        View home = Robolectric.buildActivity(DashboardActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(home, "Back Door Lock")
                && ActivityTabJobTest.shows(home, "Disarmed")));
    }

    @Test
    public void testDriveOpensTheDemoHomeWithTheServerDown() {
        LoginActivity login = app.loginScreen().get();
        View testDrive = login.findViewById(R.id.test_drive);
        assertTrue(SignedIn.waitFor(testDrive::isShown));
        // The test drive answers from the app's own data files, so it needs no server.
        app.server.stop();
        Tap.tap(testDrive);

        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        View home = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(home, "Back Door Lock")
                && ActivityTabJobTest.shows(home, "Disarmed")));
    }

    @Test
    public void armingFromTheSecurityCardShowsArmedAway() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, tapTestDrive()).setup().get();
        TextView state = home.findViewById(R.id.security_status);
        View armAway = home.findViewById(R.id.arm_away_button);
        assertTrue(SignedIn.waitFor(() -> state.getText().toString().equals("Disarmed") && armAway.isEnabled()));
        Tap.tap(armAway);

        assertTrue(SignedIn.waitFor(() -> state.getText().toString().equalsIgnoreCase("Armed away")));
    }

    /** A request the test drive has no reply for (a panel camera's snapshot) still reaches its caller, as a failure. */
    @Test
    public void aRequestWithoutADemoReplyReachesItsCallerAsAFailure() {
        tapTestDrive();
        java.util.List<Object> replies = RestClientJobTest.send(new LongIdRequest(1L), CameraRequestHandler.getInstance());

        assertTrue(SignedIn.waitFor(() -> !replies.isEmpty()));
        assertTrue(replies.get(0) instanceof Exception);
    }

    /** Taps Take a test drive on the sign-in screen and returns the screen it starts. */
    private Intent tapTestDrive() {
        LoginActivity login = app.loginScreen().get();
        View testDrive = login.findViewById(R.id.test_drive);
        assertTrue(SignedIn.waitFor(testDrive::isShown));
        Tap.tap(testDrive);

        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        return shadowOf(login).getNextStartedActivity();
    }
}
