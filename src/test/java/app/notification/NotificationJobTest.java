package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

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

/** Part C job 9: a push message shows in its channel; a tap without a session opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    @Test
    public void pushShowsAndTapOpensSignIn() {
        // The app is in the background: the push becomes a system notification.
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of());
        TCGcmListenerService service = Robolectric.setupService(TCGcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("message", "House armed away", "lid", "77", "deid", "5001",
                "ecid", "10000", "etid", "10201", "did", "1001", "etitle", "Security",
                "sound", "default")));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("House armed away", Shadows.shadowOf(shown).getContentText().toString());
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
    }
}
