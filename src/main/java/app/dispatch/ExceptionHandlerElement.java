/*
 * Coroutine context element registered under the ExceptionHandler key, whose handleException
 * returns without acting on the context or the throwable it receives.
 */
package app.dispatch;

public final class ExceptionHandlerElement extends app.coroutines.AbstractCoroutineContextElement implements app.concurrent.ExceptionHandler {
    private volatile java.lang.Object _preHandler = this;

    public ExceptionHandlerElement() {
        super(app.concurrent.ExceptionHandler.Key.INSTANCE);
    }

    @Override
    // app.concurrent.ExceptionHandler
    public void handleException(app.coroutines.CoroutineContext coroutineContext, java.lang.Throwable th) {
    }
}
