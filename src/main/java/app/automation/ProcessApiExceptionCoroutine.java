package app.automation;

import app.api.error.ApiFailedException;

/**
 * ======================================================================
 * Coroutine for processing api exception response
 */
@cr.e_2(c = "com.caldeto.tc2.automation.common.data.manager."
        + "AutomationDM$processApiExceptionResponse$1$1",
        f = "AutomationDM.kt",
        l = {},
        m = "invokeSuspend")
public final class ProcessApiExceptionCoroutine extends cr.i_2 implements hr.p_2 {
    public final ApiFailedException apiException;
    public ProcessApiExceptionCoroutine(ApiFailedException apiFailedException,
                                        ar.d_2<? super ProcessApiExceptionCoroutine> continuation) {
        this.apiException = apiFailedException;
        super(2, (ar.d_2) continuation);
    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj,
                                       ar.d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same exception.
        return (ar.d_2<wq.p_2>) (ar.d_2) new ProcessApiExceptionCoroutine(
                this.apiException,
                (ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for the given continuation and its body runs immediately.
        return ((ProcessApiExceptionCoroutine) (Object) create((zt.y_2) obj,
                (ar.d_2) obj2)).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        al.a_2.y1(obj);
        // AlarmFragment.instance must be non-null when this runs. The request id is always passed
        // as 0.
        AlarmFragment.instance.onApiFailed(0,
                this.apiException);
        return wq.p_2.a;
    }
}
