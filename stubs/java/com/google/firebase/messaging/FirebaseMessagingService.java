// Stand-in for Firebase Cloud Messaging's service base class (the Firebase SDK is a host service
// that is not used here). No push ever arrives from a server; a test or the stand-in server can
// deliver one by calling onMessageReceived with a RemoteMessage built from a data map.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    /** Called with each data message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
