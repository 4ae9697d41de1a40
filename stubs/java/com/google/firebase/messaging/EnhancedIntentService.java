// Stand-in for Firebase's intent-handling service base (the Firebase SDK is a host service that
// is not used here): intents given to the service are handled on the calling thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class EnhancedIntentService extends Service {

    /** Handles one intent. */
    public void handleIntent(Intent intent) {
    }

    /** The handling of intent finished (its task completed): a stand-in has nothing to release. */
    public void a(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
