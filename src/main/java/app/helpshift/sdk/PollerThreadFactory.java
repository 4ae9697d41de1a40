/*
 * Creates threads that run the given task under the fixed name hs_notif_poller.
 */
package app.helpshift.sdk;

import java.util.concurrent.ThreadFactory;

public final class PollerThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        return new Thread(r, "hs_notif_poller");
    }
}
