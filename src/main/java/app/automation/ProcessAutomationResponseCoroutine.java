/*
 * Suspend lambda that, when run, passes a captured AutomationDeviceResponse to
 * AlarmFragment.instance.onCompleted. invoke goes through create, which puts the same response
 * reference into a new instance, and then runs invokeSuspend once. The body never suspends and
 * returns Unit.
 */
package app.automation;

import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;

/**
 * ======================================================================
 * Coroutine for processing valid response
 */

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.caldeto.tc2.automation.common.data.manager.AutomationDM$processAutomationResponse$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ProcessAutomationResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AutomationDeviceResponse response;

    public ProcessAutomationResponseCoroutine(AutomationDeviceResponse automationDeviceResponse, kotlin.coroutines.Continuation<? super ProcessAutomationResponseCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.response = automationDeviceResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is not kept; only the response and the new continuation carry over.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProcessAutomationResponseCoroutine(this.response, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessAutomationResponseCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown, and the fragment never sees a response.
        kotlin.ResultKt.throwOnFailure(obj);
        // The static fragment field is read when this runs and must be set by then; the response
        // is passed through unchanged, including a null one.
        AlarmFragment.instance.onCompleted(this.response);
        // Always completes in one pass.
        return kotlin.Unit.INSTANCE;
    }
}
