package app.automation;

import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;

/**
 * ======================================================================
 * Coroutine for processing valid response
 */

@cr.e_2(
    c = "com.caldeto.tc2.automation.common.data.manager.AutomationDM$processAutomationResponse$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ProcessAutomationResponseCoroutine extends cr.i_2 implements hr.p_2 {

    public final AutomationDeviceResponse response;

    public ProcessAutomationResponseCoroutine(AutomationDeviceResponse automationDeviceResponse, ar.d_2<? super ProcessAutomationResponseCoroutine> continuation) {
        this.response = automationDeviceResponse;
        super(2, (ar.d_2) continuation);
    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj, ar.d_2<?> continuation) {
        // Each call builds a fresh instance carrying the same response.
        return (ar.d_2<wq.p_2>) (ar.d_2) new ProcessAutomationResponseCoroutine(this.response, (ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for the given continuation and its body runs once.
        return ((ProcessAutomationResponseCoroutine) (Object) create((zt.y_2) obj, (ar.d_2) obj2)).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        al.a_2.y1(obj);
        // The response is passed as is, null included. AlarmFragment.instance must be set
        // beforehand.
        AlarmFragment.instance.onCompleted(this.response);
        return wq.p_2.a;
    }
}
