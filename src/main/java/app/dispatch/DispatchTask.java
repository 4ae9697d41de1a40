/*
 * Runnable that, when run, resumes the stored HandlerHost with Unit through the Resumable it was
 * built with, so a resume can be queued as a plain task.
 */
package app.dispatch;

public final class DispatchTask implements java.lang.Runnable {
    public final app.dispatch.HandlerHost continuation;
    public final app.concurrent.Resumable resumable;

    public DispatchTask(app.concurrent.ResumeDispatcher resumeDispatcher, app.dispatch.HandlerHost handlerHost) {
        this.resumable = resumeDispatcher;
        this.continuation = handlerHost;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        this.resumable.resume(this.continuation, app.lang.Unit.INSTANCE);
    }
}
