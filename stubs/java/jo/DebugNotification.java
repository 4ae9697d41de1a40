// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): posts the "debug logging is on" notice (here a log line).
package jo;

import android.util.Log;

public class DebugNotification implements Runnable {
    public final PollerManager pollerManager;

    public DebugNotification(PollerManager pollerManager) {
        this.pollerManager = pollerManager;
    }

    @Override
    public void run() {
        Log.d("notifMngr", "Helpshift debug logging is enabled");
    }
}
