package app.home.callbacks;

import util.ViewFinder;

/**
 * Clears the shared home card order list so the next read of it fetches the list again.
 */
@cr.e_2(c = "com.caldeto.tc2.home.data.HomeCardDataManager$reset$1", f = "HomeCardDataManager.kt", l = {}, m = "invokeSuspend")
public final class HomeCardResetTask extends cr.i_2 implements hr.p_2 {
    public HomeCardResetTask(ar.d_2<? super HomeCardResetTask> continuation) {
        super(2, (ar.d_2) continuation);
    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj, ar.d_2<?> continuation) {
        return (ar.d_2<wq.p_2>) (ar.d_2) new HomeCardResetTask((ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ar.d_2 continuation = (ar.d_2) obj2;
        return new HomeCardResetTask(continuation).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        // The getter runs first and sends a fetch if the value is already null. setValue is
        // LiveData's main-thread setter.
        HomeCardDataManager.instance.getHomeCardOrders().setValue(null);
        return wq.p_2.a;
    }
}
