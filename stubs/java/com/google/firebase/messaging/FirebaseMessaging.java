// Stand-in for Firebase Cloud Messaging's entry point (the Firebase SDK is a host service that is
// not used here): the device's registration token is a random id made once per process, so the
// app's token registration with its own server runs as usual.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    /** Auto-init setting: b() tells whether token and topic work may start on its own. */
    public final AutoInit g = new AutoInit();

    /** Auto-init is always on in this stand-in. */
    public static final class AutoInit {
        public boolean b() {
            return true;
        }
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public String blockingGetToken() {
        return token;
    }
}
