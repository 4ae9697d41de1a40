package app.automation;

/**
 * ======================================================================
 * Coroutine for process failure response
 */
@cr.e_2(
    c = "com.caldeto.tc2.automation.common.data.manager."
            + "AutomationDM$processFailureResponse$1$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ProcessFailureCoroutine extends cr.i_2 implements hr.p_2 {

    public final Exception exception;

    public ProcessFailureCoroutine(Exception exception,
                                   ar.d_2<? super ProcessFailureCoroutine> continuation) {
        this.exception = exception;
        super(2, (ar.d_2) continuation);
    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj,
                                       ar.d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same exception.
        return (ar.d_2<wq.p_2>) (ar.d_2) new ProcessFailureCoroutine(this.exception,
                (ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for the given continuation and its body runs once.
        return ((ProcessFailureCoroutine) (Object) create((zt.y_2) obj,
                (ar.d_2) obj2)).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        al.a_2.y1(obj);
        // The request id is always 0, and AlarmFragment.instance must be non-null here.
        AlarmFragment.instance.onError2(0, this.exception);
        return wq.p_2.a;
    }
}
