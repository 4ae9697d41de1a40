/*
 * Suspend lambda that, when run in a coroutine scope, publishes a successful command result for
 * one thermostat to AutomationDeviceManager.commandLiveData. The thermostat is captured at
 * construction, and create carries it into the new instance that invoke builds before calling
 * invokeSuspend with Unit. Because the body uses LiveData.setValue rather than postValue, it has
 * to run on the main thread.
 */
package app.automation;

import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

/**
 * ======================================================================
 * Coroutine for proceeding the carrier Thermostat success response
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.caldeto.tc2.automation.common.data.manager."
            + "AutomationDM$controlCarrierThermostatSuccessResponse$2$1",
    f = "AutomationDM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CarrierThermostatSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutomationThermostat thermostat;

    public CarrierThermostatSuccessCoroutine(AutomationThermostat automationThermostat, kotlin.coroutines.Continuation<? super CarrierThermostatSuccessCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.thermostat = automationThermostat;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is not kept; the new instance gets the same thermostat reference and
        // the new continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CarrierThermostatSuccessCoroutine(this.thermostat, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it once.
        return ((CarrierThermostatSuccessCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown, so a failed resume never publishes a success.
        kotlin.ResultKt.throwOnFailure(obj);
        // Keyed by the thermostat's mThermostatID and built with the extra argument 4, unlike the
        // two-argument responses the callbacks post.
        AutomationDeviceManager.commandLiveData.setValue(new AutomationCommandResponse(this.thermostat.mThermostatID, new Result.Success<>(this.thermostat), 4));
        // The body never suspends, so it always finishes in one pass and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
