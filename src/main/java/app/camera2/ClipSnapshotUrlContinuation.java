/*
 * Holds the suspended state of a CamerasManager snapshot fetch. On resume it records the result,
 * flags itself as resumed and calls fetchUnicornSnapshot again with itself as the continuation.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.caldeto.tc2.home.card.camera.data.CamerasManager", f = "CamerasManager.kt", l = {1524}, m = "getClipSnapshotUrl")
public final class ClipSnapshotUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The manager whose method is re-entered; it is fixed at construction.
    public final CamerasManager this$0;

    public ClipSnapshotUrlContinuation(CamerasManager camerasManager, Continuation<? super ClipSnapshotUrlContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = camerasManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUnicornSnapshot(0L, null, this);
    }
}
