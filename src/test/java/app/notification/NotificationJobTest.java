/*
 * These tests post a push message through the app's messaging service while no process is in the
 * foreground, then check how the resulting notification looks and where it leads. push() asserts
 * that exactly one notification was posted, that its channel exists and that it shows the message
 * text. The tests then read the intent saved in the tap's PendingIntent. Whether that intent opens
 * sign-in or the dashboard depends only on whether a session exists when push() runs, so each test
 * sets up its session state before calling it.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.caldeto.tc2.network.gcm.TCGcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import testsupport.SignedIn;

/** A push message shows in its channel; a tap opens the dashboard, or sign-in without a session. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    /** A push arrives while the app is in the background; the notification it shows. */
    private static Notification push() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty running-process list is how this puts the app in the background before the
        // message arrives.
        Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of());
        // setupService builds the service and runs its creation callback, so onMessageReceived is
        // called on a fully started service.
        TCGcmListenerService service = Robolectric.setupService(TCGcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("message", "House armed away", "lid", "77", "deid", "5001",
                "ecid", "10000", "etid", "10201", "did", "1001", "etitle", "Security",
                "sound", "default")));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Exactly one notification is expected, so a duplicate posting of the same push fails here
        // rather than later.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        // getNotificationChannel returns null for a channel id that was never registered.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("House armed away", Shadows.shadowOf(shown).getContentText().toString());
        return shown;
    }

    @Test
    public void pushShowsAndTapOpensSignIn() {
        // This must run before push(), because the tap intent is chosen when the notification is
        // built, not when it is tapped.
        app.session.CommonCache.instance = null; // a new app process: no session
        // getSavedIntent reads the intent wrapped in the PendingIntent without sending it.
        Intent tap = Shadows.shadowOf(push().contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void tapWithASessionOpensTheDashboard() throws Exception {
        SignedIn app = new SignedIn();
        try {
            // Opening the dashboard first gives push() a live session, so its tap intent targets
            // the dashboard.
            app.dashboard();
            Intent tap = Shadows.shadowOf(push().contentIntent).getSavedIntent();
            assertEquals(DashboardActivity.class.getName(), tap.getComponent().getClassName());
        } finally {
            // Closing in finally releases the signed-in app even when an assertion above fails.
            app.close();
        }
    }
}
