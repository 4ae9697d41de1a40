/*
 * Relays activity pause and resume to an AmplitudeClient. Each handler reads the current time and
 * sets the client's two foreground flags on the calling thread. It then queues a task on the
 * client's log thread that does the session work with that time. The constructor switches the
 * client to foreground tracking, and the remaining callbacks do nothing.
 */
package analytics.amplitude;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class AmplitudeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public AmplitudeClient client = null;

    public AmplitudeLifecycleCallbacks(AmplitudeClient client) {
        this.client = client;
        // A null client throws here, so the null checks below only catch the public field being
        // cleared later.
        client.usingForegroundTracking = true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AmplitudeClient client = this.client;
        if (client == null) {
            Log.e("ih.b", "Need to initialize AmplitudeCallbacks with AmplitudeClient instance");
            return;
        }
        long timeMillis = System.currentTimeMillis();
        client.enteringForeground = false;
        client.inForeground = false;
        client.runOnLogThread(new SaveSessionStateTask(client, timeMillis));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        AmplitudeClient client = this.client;
        if (client == null) {
            Log.e("ih.b", "Need to initialize AmplitudeCallbacks with AmplitudeClient instance");
            return;
        }
        long timeMillis = System.currentTimeMillis();
        // This is set before queuing because ForegroundTask rereads enteringForeground when it
        // runs; a pause that arrives first clears it, and onEnterForeground is then skipped.
        client.enteringForeground = true;
        client.inForeground = true;
        client.runOnLogThread(new ForegroundTask(client, timeMillis));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
