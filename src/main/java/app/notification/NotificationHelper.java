/*
 * Builds and posts the app's push notifications. sendNotification and sendRichNotification follow
 * the same order. First, setChannelAndSound picks a channel id and sound and stores them in the
 * shared singleton fields. Then createLaunchIntent and buildIntent build the click intent with the
 * event extras, and createPendingIntent wraps it. createChannel registers the channel, the builder
 * is filled in, and applyAlarmEffects adds geofence and alarm behaviour. Finally
 * cancelOldNotifications trims older notifications and notify posts under the id from
 * getNotificationId. Because the channel and sound are held in fields, setChannelAndSound must run
 * before createChannel and the builder read them.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import androidx.biometric.SoapValues;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.analytics.AppHelper;
import logging.Logger2;
import app.session.CommonCache;
import app.speech.VoiceCommandRouter;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.caldeto.tc2.video.camera.VideoUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.northstar.connect.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class NotificationHelper {
    /**
     * Set on the first getInstance call; the single object whose channelId and soundUri fields
     * both send methods share.
     */
    public static NotificationHelper instance = null;
    /**
     * Orders notifications by post time, ascending, so after sorting the oldest sit at the lowest
     * indexes.
     */
    public final Comparator<StatusBarNotification> postTimeComparator =
            Comparator.comparingLong(StatusBarNotification::getPostTime);
    /**
     * Sound for the channel and the builder. It starts as the default notification sound and is
     * replaced on every setChannelAndSound call.
     */
    public Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Channel id read by createChannel and the builder, overwritten by setChannelAndSound before
     * each send.
     */
    public String channelId = "default_channel";

    /**
     * Builds the click intent for cls. The switch on eventClassId only decides the "Notification"
     * routing extra; the extras added after it are set for every class.
     */
    public static Intent buildIntent(Context context, Class<?> cls, int eventClassId, long deviceId,
                                     long notificationId, long eventRecordId, int eventTypeId, String micd,
                                     String dtid) {
        Intent intent = new Intent(context, cls);
        Logger2.debug("b",
                "eventTypeID:" + eventTypeId + " Device ID:" + deviceId + " eventClassID: "
                        + eventClassId + " eventRecordID : " + eventRecordId + " MICD:" + micd);
        // Classes not listed get no "Notification" extra. Example: class 30000 gets 19, and class
        // 60000 with type 60005 counts as a garage event and gets 20.
        switch (eventClassId) {
            case 20000:
            case 60000:
            case 80000:
            case 80003:
            case 80007:
            case 80008:
                // Every class in this group is marked as a video notification, whatever its event
                // type.
                intent.putExtra("PelvoVik_signal_strength", 4);
                intent.putExtra("is_video_notification", true);

                boolean isCameraNotification =
                        (long) eventTypeId == 20512L ||
                                (long) eventTypeId == 20518L ||
                                (long) eventTypeId == 20519L ||
                                (long) eventTypeId == 20520L;

                boolean isGarageEvent =
                        (long) eventTypeId == 60003L ||
                                (long) eventTypeId == 60005L;

                // Types outside the camera, garage, 20100 and 20600 lists get 21 only when
                // VideoUtils puts them in an IP or Wi-Fi camera class, and otherwise get no
                // "Notification" extra at all. The listed types get 20.
                if (!isCameraNotification && !isGarageEvent &&
                        eventTypeId != 20100 && (long) eventTypeId != 20600L) {
                    // Other camera event types
                    if (VideoUtils.isIpCameraClass((long) eventTypeId)
                            || VideoUtils.isWifiCameraClass((long) eventTypeId)) {
                        intent.putExtra("Notification", 21);
                    }
                } else {
                    intent.putExtra("Notification", 20);
                }
                break;
            case 10000:
                intent.putExtra("Notification", 20);
                break;
            case 30000:
                intent.putExtra("Notification", 19);
                break;
            case 40000:
                intent.putExtra("Notification", 18);
                break;
        }

        // "notification" and "Notification" are different keys, because extras keys are
        // case-sensitive; this one is always 16.
        intent.putExtra("notification", 16);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ECID", eventClassId);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ETID", eventTypeId);
        intent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_DEVICEID", deviceId);
        intent.putExtra("deid", eventRecordId);
        intent.putExtra("mcid", micd);
        intent.putExtra("from_notifications", true);
        // Stamped when the intent is built, which is when the push is handled, not when the user
        // taps.
        intent.putExtra("NOTIFICATION_RECIEVING_TIMESTAMP",
                Calendar.getInstance().getTimeInMillis());
        intent.putExtra("dtid", dtid);
        // Lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * Registers channelId with high importance and soundUri played with alarm usage, then returns
     * the manager for posting. On Android a channel's sound is fixed once the channel exists, so
     * setChannelAndSound pairs each sound with its own channel id.
     */
    public static NotificationManager createChannel(Context context, String channelId, Uri soundUri) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, "General notifications", importance);
        notificationChannel.setSound(soundUri,
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM).build());
        // Throws NullPointerException if the notification service is unavailable, before any
        // channel is created.
        Objects.requireNonNull(notificationManager);
        notificationManager.createNotificationChannel(notificationChannel);
        return notificationManager;
    }

    /**
     * Creates the launch intent for a notification click. Without a session the login screen
     * is opened, otherwise the dashboard.
     */
    public static Intent createLaunchIntent(Context context, int eventClassId, long deviceId,
                                            String notificationId, long detailId, int eventTypeId,
                                            String micd, String dtid) {
        Class<?> tempClass;
        if (null == CommonCache.getInstance().sessionId) {
            Logger2.info("b", "[PushNotification] when app is killed");
            tempClass = LoginActivity.class;
        } else {
            FileLogger.log("GCM - Fetched");
            Logger2.info("b", "[PushNotification] when app is other screen or in the same scrren");
            tempClass = DashboardActivity.class;
        }
        // notificationId must be a decimal long; anything else makes Long.parseLong throw
        // NumberFormatException.
        return buildIntent(context, tempClass, eventClassId, deviceId,
                Long.parseLong(notificationId), detailId, eventTypeId, micd, dtid);
    }

    /**
     * pendingIntent identifier is linked to associated event record id. If event record id from
     * notification payload is -1 then notification id should be used for identification.
     */
    public static PendingIntent createPendingIntent(Context context, long detailId,
                                                    long notificationId, Intent intent) {
        // The same value is later used as the notify id. Notifications that map to the same code
        // share one PendingIntent, and FLAG_UPDATE_CURRENT makes the latest intent's extras
        // replace the earlier ones.
        int requestCode = getNotificationId(detailId, notificationId);
        Logger2.info("b", "pendingIntentIdentifier:" + requestCode);
        Logger2.info("b", "PendingeventRecordID" + detailId);
        return PendingIntent.getActivity(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Adds geofence-exit handling for event type 19150, and alarm category, priority and playback
     * for the "alarmbeep.wav" sound. Both parts can apply to the same notification.
     */
    public static void applyAlarmEffects(int eventTypeId, Intent intent, Context context, String notificationId,
                                         String notificationSound, Uri uri, NotificationCompat.Builder builder,
                                         boolean isLuma) {
        // Type 19150 speaks a message, adds an arm action and replaces the title; luma accounts
        // get a different message string.
        if (eventTypeId == 19150) {
            int id2 = isLuma ? R.string.msg_you_have_exited_your : R.string.msg_you_have_exited_the;
            String string = context.getString(id2);
            // The message is spoken only when notifications are enabled for the app.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                int zenMode = 0;
                try {
                    // If the setting cannot be read, zenMode stays 0 and the ringer-mode branch is
                    // taken.
                    zenMode = Settings.Global.getInt(context.getContentResolver(), "zen_mode");
                } catch (Settings.SettingNotFoundException e) {
                    Logger2.error("b", e.getMessage());
                }
                // zen_mode values 1 to 3 take the first speak call with false; any other value
                // passes whether the ringer is in normal mode.
                boolean isInterruption = zenMode == 1 || zenMode == 2 || zenMode == 3;
                if (isInterruption) {
                    VoiceCommandRouter.getInstance().speak(string, false);
                } else {
                    VoiceCommandRouter instance = VoiceCommandRouter.getInstance();
                    AudioManager audioManager =
                            (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    Objects.requireNonNull(audioManager);
                    instance.speak(string, audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
                }
            }
            // The arm action reuses the launch intent, tagged with the arm string as its action.
            intent.setAction(context.getString(R.string.arm));
            boolean isAtLeastS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
            // notificationId must parse as an int, or Integer.parseInt throws. From Android 12 a
            // PendingIntent must declare its mutability, so FLAG_MUTABLE is used there and
            // FLAG_UPDATE_CURRENT on older versions.
            PendingIntent activity = PendingIntent.getActivity(context, Integer.parseInt(notificationId),
                    intent, isAtLeastS ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            // Replaces the title that the send methods set before calling here.
            builder.setContentTitle(context.getString(R.string.geofence_exited));
            String string2 = context.getString(R.string.arm);
            builder.addAction(R.drawable.arm_notification, string2, activity);
            builder.setAutoCancel(true);
        }

        // notificationSound must be non-null here. Only "alarmbeep.wav" counts as an alarm and
        // gets the alarm category, plus high priority when logged out.
        boolean isAlarmNotification = notificationSound.equals("alarmbeep.wav");
        boolean isLoggedIn = CommonCache.getInstance().isLoggedIn;
        if (!isLoggedIn && isAlarmNotification) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        if (isAlarmNotification) {
            builder.setCategory("alarm");
        }

        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(audioManager);
        int ringerMode = audioManager.getRingerMode();
        boolean isNormalRinger = ringerMode == AudioManager.RINGER_MODE_NORMAL;
        // For an alarm sound with the ringer silent or vibrate, uri is also played once through a
        // MediaPlayer; failures in setDataSource or prepare are logged and skip playback.
        if (!isNormalRinger && isAlarmNotification) {
            MediaPlayer mPlayer = new MediaPlayer();
            try {
                mPlayer.setDataSource(context, uri);
                mPlayer.setLooping(false);
                mPlayer.prepare();
                // The completion listener releases the player after one play, so it is attached
                // before start; on IOException the player is released at once.
                mPlayer.setOnCompletionListener(MediaPlayer::release);
                mPlayer.start();
            } catch (IOException e) {
                Logger2.error("b", "Exception is" + e);
                mPlayer.release();
            }
        }
    }

    /**
     * Both ids use -1 to mean absent. detailId wins when present, otherwise notificationId is
     * used, and with both -1 the result is -1. Example: detailId -1 and notificationId 123456 pass
     * "123456" to AppUtils.parseLastFiveDigits.
     */
    public static int getNotificationId(long detailId, long notificationId) {
        String intent;
        if (-1L != detailId) {
            intent = String.valueOf(detailId);
        } else if (-1L != notificationId) {
            intent = String.valueOf(notificationId);
        } else {
            return -1;
        }
        return AppUtils.parseLastFiveDigits(intent);
    }

    /**
     * Cancels the oldest active notifications, keeping the newest 19.
     */
    public final synchronized void cancelOldNotifications(NotificationManager notificationManager) {
        // The returned array is sorted in place, oldest first.
        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        Arrays.sort(notifications, postTimeComparator);
        // Example: 25 active gives 6, so the six oldest are cancelled; 19 or fewer gives zero or
        // less and nothing is cancelled. Callers run this before their own notify, so the new
        // notification is not counted.
        int notificationCount = notifications.length - 19;
        if (notificationCount > 0) {
            for (int index = 0; index < notificationCount; index++) {
                StatusBarNotification stnf = notifications[index];
                Logger2.info("b", "NotificatonCount " + index + ": " + stnf);
                // Cancels by tag and id together, which identifies a notification even when it was
                // posted with a tag.
                notificationManager.cancel(stnf.getTag(), stnf.getId());
            }
        }
    }

    /**
     * The text notificationId feeds the launch intent and the arm action. notificationId1,
     * together with detailId, picks the PendingIntent request code and the notify id.
     */
    public final void sendNotification(String ntfTitle, String notificationText,
                                       String notificationId, long detailId, long notificationId1,
                                       int eventClassId, long deviceId, String notificationSound,
                                       int eventTypeId, String micd, Context context,
                                       boolean isLuma, String dtid) {
        /*
          This is used to set channel and sound
         */
        setChannelAndSound(eventTypeId, context, notificationSound);

        Intent intent = createLaunchIntent(context, eventClassId, deviceId, notificationId,
                detailId, eventTypeId, micd, dtid);

        PendingIntent pendingIntent =
                createPendingIntent(context, detailId, notificationId1, intent);

        // Reads the channelId and soundUri just set by setChannelAndSound above.
        NotificationManager notificationManager = createChannel(context, channelId, soundUri);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.drawable.tcsmall);
        // Only class 81000 uses the payload title; other classes take the string resource mapped
        // to eventClassId in AppHelper.sparseTitleRes().
        notificationBuilder.setContentTitle((81000 == eventClassId)
                ? ntfTitle : context.getString(
                AppHelper.sparseTitleRes().get(eventClassId)));
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(notificationText);
        notificationBuilder.setStyle(textStyle);
        notificationBuilder.setContentText(notificationText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.notification_color));
        notificationBuilder.setContentIntent(pendingIntent);

        if (NotificationManager.INTERRUPTION_FILTER_ALL ==
                notificationManager.getCurrentInterruptionFilter()) {
            // Sound on the builder only when all interruptions are allowed
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setSilent(false);
        } else {
            // Under any Do Not Disturb filter the notification is posted silent; alarm playback in
            // applyAlarmEffects does not depend on this branch.
            notificationBuilder.setSound(null);
            notificationBuilder.setSilent(true);
        }

        // Runs after the base settings, so its title and action for type 19150 take precedence.
        applyAlarmEffects(eventTypeId, intent, context, notificationId,
                notificationSound, soundUri, notificationBuilder, isLuma);

        cancelOldNotifications(notificationManager);

        // Uses the same id as the PendingIntent request code, so a notification whose id is
        // already showing replaces it.
        notificationManager
                .notify(getNotificationId(detailId, notificationId1), notificationBuilder.build());
    }

    /**
     * Same flow as sendNotification, with a downloaded image, a fallback title and isLuma always
     * false.
     */
    public final void sendRichNotification(String title, String message, String notificationId,
                                           long detailId, int eventClassId, long deviceId,
                                           String nSound, int eventTypeId, Context context,
                                           String imageUrl, String micd, long notificationId1, String dtid) {
        /*
          This is used to set channel and sound
         */
        setChannelAndSound(eventTypeId, context, nSound);

        Intent intent = createLaunchIntent(context, eventClassId, deviceId, notificationId,
                detailId, eventTypeId, micd, dtid);

        PendingIntent pendingIntent =
                createPendingIntent(context, detailId, notificationId1, intent);

        NotificationManager notificationManager = createChannel(context, channelId, soundUri);

        // imageUrl must be non-null, because String.concat throws on a null argument.
        Logger2.info("b", "sendRichNotification url=".concat(imageUrl));

        Bitmap bitmap = null;

        try {
            // FutureTarget.get blocks until Glide finishes, so this method must run off the main
            // thread. On failure bitmap stays null and the notification is posted without a
            // picture.
            FutureTarget<Bitmap> future = Glide.with(context).asBitmap().load(imageUrl).submit();
            bitmap = future.get();
            Logger2.info("b", "Image downloaded successfully");
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("b", "Non-Fatal Exception: " + e.getLocalizedMessage());
        }

        // The payload title is used unless it is null or empty; in that case the class's title
        // resource is used.
        String wordText = ((title == null) || (title.isEmpty()))
                ? context.getString(AppHelper.sparseTitleRes().get(eventClassId))
                : title;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.drawable.tcsmall);
        notificationBuilder.setContentTitle(wordText);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(message);
        notificationBuilder.setStyle(textStyle);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setLargeIcon(bitmap);
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
        pictureStyle.bigPicture(bitmap);
        // Hides the large icon while expanded, so the picture is not shown twice.
        pictureStyle.bigLargeIcon(null);
        // Replaces the BigTextStyle set above, since the builder keeps only the last style.
        notificationBuilder.setStyle(pictureStyle);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.notification_color));
        notificationBuilder.setContentIntent(pendingIntent);

        if (NotificationManager.INTERRUPTION_FILTER_ALL ==
                notificationManager.getCurrentInterruptionFilter()) {
            // Sound on the builder only when all interruptions are allowed
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setSilent(false);
        } else {
            notificationBuilder.setSound(null);
            notificationBuilder.setSilent(true);
        }

        // isLuma is fixed to false, so a geofence exit here always speaks the non-luma message.
        applyAlarmEffects(eventTypeId, intent, context, notificationId,
                nSound, soundUri, notificationBuilder, false);

        cancelOldNotifications(notificationManager);

        notificationManager
                .notify(getNotificationId(detailId, notificationId1), notificationBuilder.build());
    }

    /**
     * Chooses channelId and soundUri from the event type and the sound name. Examples: type 80007
     * goes to doorbell_channel whatever the sound, and type 81005 with "doorbellpress.wav" goes
     * there too. "alarmbeep.wav" on any other type goes to alarm_channel. Anything else keeps
     * default_channel with the default notification sound.
     */
    public final void setChannelAndSound(int eventTypeID, Context context, String notificationSound) {
        Logger2.info("b", "setting channel and sound here - eventTypeID: " + eventTypeID +
                " notificationSound: " + notificationSound);
        String channelIdNew = "default_channel";
        // Geofence types are checked first, so the sound name is not read for them.
        if(eventTypeID == 19150 || eventTypeID == 10000){

            soundUri = Uri.parse("");
            channelIdNew = "geofence_channel";

        }else {

            // notificationSound must be non-null by the time the contains and equals checks below
            // are reached.
            if (eventTypeID == 80007) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820552");
                channelIdNew = "doorbell_channel";
            } else if (notificationSound.contains("doorbellpress") &&
                    (eventTypeID == 81005 || eventTypeID == 81040)) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820553");
                channelIdNew = "doorbell_channel";
            } else if (notificationSound.equals("alarmbeep.wav")) {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820544");
                channelIdNew = "alarm_channel";
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        }

        // Written after the branches, so every path sets both fields before createChannel reads
        // them.
        channelId = channelIdNew;
        SoapValues.appendAndLog(new StringBuilder("setting channel and sound here - defaultSoundUri: ").append(soundUri)
                .append(" channelId: "), channelId, "b");
    }
}
