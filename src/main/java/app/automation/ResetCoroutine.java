/*
 * Suspend lambda that resets AutomationDeviceManager's state when run. It drops the cached device
 * response, removes the queued refresh task from the handler, calls cancelDeviceRefresh with the
 * fixed id -100L and empties lockInfos. It captures nothing, so create only wraps the new
 * continuation.
 */
package app.automation;

import logging.Logger2;

/**
 * ======================================================================
 * Coroutine for resetting automation data
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.caldeto.tc2.automation.common.data.manager.AutomationDM$reset$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ResetCoroutine(kotlin.coroutines.Continuation<? super ResetCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResetCoroutine((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown, and nothing is reset.
        kotlin.ResultKt.throwOnFailure(obj);
        Logger2.log(AutomationDeviceManager.TAG, "reset");
        // Cleared first; callbacks that run afterwards, such as the lock update in
        // AlteTecCallback, find null and skip their update.
        AutomationDeviceManager.deviceResponse = null;
        // removeCallbacks drops only posts that have not run yet; a task that is already running
        // is not stopped.
        AutomationDeviceManager.handler.removeCallbacks(AutomationDeviceManager.veldetroRefreshTask);
        AutomationDeviceManager.cancelDeviceRefresh(-100L);
        // Cleared in place rather than replaced, so any holder of the same collection also sees it
        // empty.
        AutomationDeviceManager.lockInfos.clear();
        return kotlin.Unit.INSTANCE;
    }
}
