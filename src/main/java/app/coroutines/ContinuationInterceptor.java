/*
 * Declares a coroutine context element that wraps a continuation through intercept and takes it
 * back through releaseContinuation, with Key2.INSTANCE as the shared key for finding it in a
 * context.
 */
package app.coroutines;

public interface ContinuationInterceptor extends app.coroutines.CoroutineContext.Element {
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    public final class Key2 implements app.coroutines.CoroutineContext.Key<app.coroutines.ContinuationInterceptor> {
        public static final app.coroutines.ContinuationInterceptor.Key2 INSTANCE = new app.coroutines.ContinuationInterceptor.Key2();
    }

    void releaseContinuation(app.coroutines.Continuation<?> continuation);

    kotlinx.coroutines.internal.d_2 intercept(app.coroutines.Continuation continuation);
}
