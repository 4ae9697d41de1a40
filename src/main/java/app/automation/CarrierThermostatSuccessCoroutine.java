package app.automation;

import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

/**
 * ======================================================================
 * Coroutine for proceeding the carrier Thermostat success response
 */
@cr.e_2(
    c = "com.caldeto.tc2.automation.common.data.manager."
            + "AutomationDM$controlCarrierThermostatSuccessResponse$2$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CarrierThermostatSuccessCoroutine extends cr.i_2 implements hr.p_2 {
    public final AutomationThermostat thermostat;

    public CarrierThermostatSuccessCoroutine(AutomationThermostat automationThermostat, ar.d_2<? super CarrierThermostatSuccessCoroutine> continuation) {
        this.thermostat = automationThermostat;
        super(2, (ar.d_2) continuation);
    }

    @Override
    public final ar.d_2<wq.p_2> create(Object obj, ar.d_2<?> continuation) {
        // Each call builds a fresh instance with the same thermostat, so every run publishes the
        // thermostat captured at construction.
        return (ar.d_2<wq.p_2>) (ar.d_2) new CarrierThermostatSuccessCoroutine(this.thermostat, (ar.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for the given continuation and its body runs once.
        return ((CarrierThermostatSuccessCoroutine) (Object) create((zt.y_2) obj, (ar.d_2) obj2)).invokeSuspend(wq.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
        al.a_2.y1(obj);
        // The response is keyed by mThermostatID and carries an extra 4, which the command
        // callbacks do not pass. It is published through k, not l.
        AutomationDeviceManager.commandLiveData.setValue(new AutomationCommandResponse(this.thermostat.mThermostatID, new Result.Success<>(this.thermostat), 4));
        return wq.p_2.a;
    }
}
