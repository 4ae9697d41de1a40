/*
 * Coroutine body that clears the cached home card order by setting HomeCardDataManager's LiveData
 * to null, so the next getHomeCardOrders call fetches it again. create and invoke each build a
 * fresh task around the given continuation, and invoke runs it at once. The body has no suspension
 * point and returns Unit. It reads the LiveData through getHomeCardOrders, so a reset while the
 * value is already null also sends a StatusRequest before the null is set.
 */
package app.home.callbacks;

import util.ViewFinder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.caldeto.tc2.home.data.HomeCardDataManager$reset$1", f = "HomeCardDataManager.kt", l = {}, m = "invokeSuspend")
public final class HomeCardResetTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public HomeCardResetTask(kotlin.coroutines.Continuation<? super HomeCardResetTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HomeCardResetTask((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return new HomeCardResetTask(continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        HomeCardDataManager.instance.getHomeCardOrders().setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
