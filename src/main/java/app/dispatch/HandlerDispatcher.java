/*
 * Abstract dispatcher that also acts as a Delay; timeout scheduling passes all three arguments
 * unchanged to Delay's default implementation and returns its handle.
 */
package app.dispatch;

public abstract class HandlerDispatcher extends app.concurrent.CoroutineDispatcher implements app.concurrent.Delay {
    @Override // app.concurrent.Delay
    public app.concurrent.DisposableHandle invokeOnTimeout(long j, java.lang.Runnable runnable, app.coroutines.CoroutineContext coroutineContext) {
        return app.concurrent.Delay.DefaultImpls.invokeOnTimeout(j, runnable, coroutineContext);
    }
}
