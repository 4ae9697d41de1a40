/*
 * Holds the suspended state of a CamerasManager firmware update post. On resume it records the
 * result, flags itself as resumed and calls postFirmwareUpdateDetails with itself as the
 * continuation.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.caldeto.tc2.home.card.camera.data.CamerasManager", f = "CamerasManager.kt", l = {1456}, m = "makeFirmwareUpdateApicall1")
public final class MakeFirmwareUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CamerasManager this$0;

    public MakeFirmwareUpdateContinuation(CamerasManager camerasManager, Continuation<? super MakeFirmwareUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = camerasManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.postFirmwareUpdateDetails(this);
    }
}
