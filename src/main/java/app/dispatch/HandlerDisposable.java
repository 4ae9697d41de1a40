/*
 * Handle pairing a HandlerHost with a Runnable; disposing removes that Runnable's pending
 * callbacks from the host's handler, so a queued block that has not yet run will not run.
 */
package app.dispatch;

public final class HandlerDisposable implements app.concurrent.DisposableHandle {
    public final java.lang.Runnable block;
    public final app.dispatch.HandlerHost owner;

    public HandlerDisposable(app.dispatch.HandlerHost handlerHost, java.lang.Runnable runnable) {
        this.owner = handlerHost;
        this.block = runnable;
    }

    @Override
    // app.concurrent.DisposableHandle
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.block);
    }
}
