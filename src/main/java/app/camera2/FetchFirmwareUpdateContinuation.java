/*
 * Holds the suspended state of a CamerasManager firmware lookup. On resume it stores the result,
 * marks itself and re-enters getFirmwareUpdateDetails, passing itself as the only argument.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.caldeto.tc2.home.card.camera.data.CamerasManager", f = "CamerasManager.kt", l = {1448}, m = "fetchFirmwareUpdate")
public final class FetchFirmwareUpdateContinuation extends ContinuationImpl {
    // Keeps the value delivered by the last resume, since getFirmwareUpdateDetails receives only
    // this continuation.
    public Object result;
    public int label;
    public final CamerasManager this$0;

    public FetchFirmwareUpdateContinuation(CamerasManager camerasManager, Continuation<? super FetchFirmwareUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = camerasManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFirmwareUpdateDetails(this);
    }
}
