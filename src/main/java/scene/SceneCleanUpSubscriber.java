/*
 * Coroutine body that cuts a SceneRowViewModel's row results off from its observer: when run, it
 * detaches rowItemsObserver from rowItemsResult. create makes a new instance bound to the same
 * view model for each launch, and invoke builds one and runs it at once with Unit as input. The
 * body never suspends and always returns Unit.
 */
package scene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: SceneViewModel.kt */
@DebugMetadata(c = "com.caldeto.tc2.scenes.viewmodel.SceneViewModel$cleanUpViewModel$1", f = "SceneViewModel.kt", l = {}, m = "invokeSuspend")
public final class SceneCleanUpSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SceneRowViewModel this$0;

    public SceneCleanUpSubscriber(SceneRowViewModel sceneViewModel, Continuation<? super SceneCleanUpSubscriber> continuation) {
        super(2, (Continuation) continuation);
        // The view model whose observer is removed; create passes it on to each new instance.
        this.this$0 = sceneViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SceneCleanUpSubscriber(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SceneCleanUpSubscriber) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown here, before the observer is
        // touched.
        ResultKt.throwOnFailure(obj);
        SceneRowViewModel sceneViewModel = this.this$0;
        sceneViewModel.rowItemsResult.removeObserver(sceneViewModel.rowItemsObserver);
        return Unit.INSTANCE;
    }
}
