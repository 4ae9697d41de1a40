package app.automation;

import logging.Logger2;

/**
 * ======================================================================
 * Coroutine for resetting automation data
 */
@cr.e_2(
    c = "com.caldeto.tc2.automation.common.data.manager.AutomationDM$reset$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ResetCoroutine extends cr.i_2 implements hr.p_2 {
    public ResetCoroutine(ar.d_2<? super ResetCoroutine> continuation) {
        super(2, (ar.d_2) continuation);

    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj, ar.d_2<?> continuation) {
        return (ar.d_2<wq.p_2>) (ar.d_2) new ResetCoroutine((ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) (Object) create((zt.y_2) obj, (ar.d_2) obj2)).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        al.a_2.y1(obj);
        Logger2.log(AutomationDeviceManager.TAG, "reset");
        // Clearing the cached response means later reads see no device list until a fresh fetch
        // stores one.
        AutomationDeviceManager.deviceResponse = null;
        // The pending refresh task is removed so it cannot run against the cleared state.
        AutomationDeviceManager.handler.removeCallbacks(AutomationDeviceManager.veldetroRefreshTask);
        AutomationDeviceManager.cancelDeviceRefresh(-100L);
        // Lock info is cleared together with the response, so no entry outlives the device list it
        // came from.
        AutomationDeviceManager.lockInfos.clear();
        return wq.p_2.a;
    }
}
