/*
 * Resumption state for the suspend function BleManager.handleM2MessageNotificationSetSuccess: it
 * holds the BleManager, the last result and a label, and invokeSuspend re-enters that function
 * with itself as the continuation.
 */
package app.wifisetup;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "DiyWiFiNetworkLogic.kt",
        l = {715},
        m = "handleM2MessageNotificationSetSuccess",
        c = "com.caldeto.tc2.wifisetup.domain.DiyWiFiNetworkLogic")
public final class DiyWiFiM2MessageContinuation extends ContinuationImpl {
    public BleManager savedLogic;
    public Object result;
    public int label;
    public final BleManager logic;


    public DiyWiFiM2MessageContinuation(BleManager logic, @NonNull Continuation<? super DiyWiFiM2MessageContinuation> continuation) {
        super((Continuation) continuation);
        this.logic = logic;
    }

    @Override
    public Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Setting the sign bit of label tells the callee it is being resumed rather than newly
        // called.
        this.label |= Integer.MIN_VALUE;
        return BleManager.handleM2MessageNotificationSetSuccess(this.logic, 0, this);
    }
}
