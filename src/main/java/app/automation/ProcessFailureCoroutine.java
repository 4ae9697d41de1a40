/*
 * Suspend lambda that, when run, passes a captured Exception to AlarmFragment.instance.onError2.
 * invoke builds a new instance through create with the same exception and runs invokeSuspend once
 * with Unit; the body never suspends.
 */
package app.automation;

/**
 * ======================================================================
 * Coroutine for process failure response
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.caldeto.tc2.automation.common.data.manager."
            + "AutomationDM$processFailureResponse$1$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ProcessFailureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Exception exception;

    public ProcessFailureCoroutine(Exception exception,
                                   kotlin.coroutines.Continuation<? super ProcessFailureCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.exception = exception;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj,
                                       kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is dropped; the new instance holds the same exception reference.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProcessFailureCoroutine(this.exception,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessFailureCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown before the fragment is called.
        kotlin.ResultKt.throwOnFailure(obj);
        // Always passes 0 as the first argument. The static fragment field is read when this runs,
        // so it has to be set by then.
        AlarmFragment.instance.onError2(0, this.exception);
        // Returns Unit without suspending.
        return kotlin.Unit.INSTANCE;
    }
}
