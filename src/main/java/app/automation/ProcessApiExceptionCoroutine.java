/*
 * Suspend lambda that, when run, hands one captured ApiFailedException to
 * AlarmFragment.instance.onApiFailed. invoke builds a new instance through create, which carries
 * the same exception, and then runs invokeSuspend once with Unit. The body never suspends.
 */
package app.automation;

import app.api.error.ApiFailedException;

/**
 * ======================================================================
 * Coroutine for processing api exception response
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.caldeto.tc2.automation.common.data.manager."
        + "AutomationDM$processApiExceptionResponse$1$1",
        f = "AutomationDM.kt",
        l = {},
        m = "invokeSuspend")
public final class ProcessApiExceptionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApiFailedException apiException;
    public ProcessApiExceptionCoroutine(ApiFailedException apiFailedException,
                                        kotlin.coroutines.Continuation<? super ProcessApiExceptionCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.apiException = apiFailedException;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj,
                                       kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is dropped; only the exception and the new continuation carry over.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProcessApiExceptionCoroutine(
                this.apiException,
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessApiExceptionCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown, and the fragment is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // Always passes 0 as the first argument. The static AlarmFragment.instance is read when
        // this runs, so it has to be set by then or a NullPointerException is thrown.
        AlarmFragment.instance.onApiFailed(0,
                this.apiException);
        // Returns Unit straight away because nothing in the body suspends.
        return kotlin.Unit.INSTANCE;
    }
}
