package app.unicorn.setup;

import viewfinder.ViewFinder;
import app.automation.AutomationDeviceManager;
import app.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import coroutinesupport.CoroutineLambda;
import coroutinesupport.DebugMetadata;
import functions.Function2;
import units.Unit;
import scopes.CoroutineScope;

/**
 * Fetches the locks list.
 */
@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.view.uiflow.EnrollmentCameraPreviewFragment$fetchLocks$1", f = "EnrollmentCameraPreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchLocksCoroutine extends CoroutineLambda implements Function2 {
    public FetchLocksCoroutine(Continuation<? super FetchLocksCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Builds a fresh instance per call and runs it at once with Unit; the scope is not kept.
        return ((FetchLocksCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new FetchLocksCoroutine(continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Unused marker: the body never suspends, so it completes in one call.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any work starts.
        ViewFinder.throwOnFailure(result);
        // Exceptions from fetchLocks propagate; nothing here catches them.
        AutomationDeviceManager.fetchLocks();
        return Unit.INSTANCE;
    }
}
