package com.caldeto.tc2.network.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.session.CommonCache;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.obrinia.wcf.SoapClientJobTest;
import testsupport.SignedIn;

/**
 * A push message becomes a notification; a new messaging token
 * is registered with the server (InsertUserMobileDeviceToken). The messaging service is a host:
 * the test hands its message and its token change to the app's listener service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private SignedIn app;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void messageIsPostedAsNotification() {
        // The device has the app in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        TCGcmListenerService service = Robolectric.setupService(TCGcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Front Door opened", "ecid", "10000",
                "etid", "10100", "lid", "7", "deid", "8", "did", "1001", "sound", "default")));

        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Front Door opened", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** An alarm's push (its alarm sound) reaching a phone whose ringer is silent is still posted. */
    @Test
    public void alarmPushWithTheRingerSilentIsPosted() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        context.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The alarm's sound (the resource id the app names) does not open, as on a phone; the player acts as a phone's does.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131820544")),
                new FileNotFoundException("no sound"));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        TCGcmListenerService service = Robolectric.setupService(TCGcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Alarm at Front Door", "ecid", "10000",
                "etid", "10100", "lid", "7", "deid", "8", "did", "1002", "sound", "alarmbeep.wav")));

        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() {
        try { // What the work library's start-up entry of a merged manifest does, once a process.
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // Started by an earlier test.
        }
        SoapClientJobTest.signIn(app);
        String token = FirebaseMessaging.getInstance().blockingGetToken();

        Robolectric.setupService(TCGcmListenerService.class).onNewToken(token);

        assertTrue(SignedIn.waitFor(() -> token.equals(app.server.pushTokenOf("demo"))));
    }
}
