/*
 * Runnable that flushes the shared SDK context's toolbar helper when run.
 */
package app.sync;

import app.helpshift.sdk.SdkContext;

public final class DeferredFlushTask implements Runnable {

    @Override
    public final void run() {
        SdkContext.instance.toolbarHelper.flush();
    }
}
