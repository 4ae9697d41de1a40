/*
 * Suspend lambda that calls AutomationDeviceManager.fetchLocks once and returns Unit. invoke casts
 * the scope, builds a fresh instance through create, and runs invokeSuspend on it with Unit. No
 * state is captured, so create needs only the continuation. Nothing here suspends, so the work
 * finishes within the single invokeSuspend call.
 */
package app.unicorn.setup;

import kotlin.ResultKt;
import app.automation.AutomationDeviceManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the locks list.
 */
@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.view.uiflow.EnrollmentCameraPreviewFragment$fetchLocks$1", f = "EnrollmentCameraPreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchLocksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FetchLocksCoroutine(Continuation<? super FetchLocksCoroutine> continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation<Object>) (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invocation runs on a new instance, so no state carries from one call to the next.
        return ((FetchLocksCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchLocksCoroutine((Continuation) continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any lock fetch starts.
        ResultKt.throwOnFailure(result);
        AutomationDeviceManager.fetchLocks();
        return Unit.INSTANCE;
    }
}
