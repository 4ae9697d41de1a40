package messaging;

import android.content.Intent;

import logging.Logger2;

/** Records that the user opened the app from a push notification. */
public final class NotificationAnalytics {
    private NotificationAnalytics() {
    }

    public static void logNotificationOpen(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Logger2.debug("NotificationAnalytics", "notification opened: " + intent.getExtras().keySet());
    }
}
