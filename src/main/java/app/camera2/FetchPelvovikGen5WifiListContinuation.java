/*
 * Holds the suspended state of a CamerasManager Wi-Fi list fetch. On resume it stores the result,
 * sets the sign bit of label and re-enters fetchGen5WifiList with itself.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.caldeto.tc2.home.card.camera.data.CamerasManager", f = "CamerasManager.kt", l = {1191}, m = "fetchSkybellGen5WifiList")
public final class FetchPelvovikGen5WifiListContinuation extends ContinuationImpl {
    public Object result;
    // Keeps the resume point; the sign bit set in invokeSuspend marks the call as a resume.
    public int label;
    public final CamerasManager this$0;

    public FetchPelvovikGen5WifiListContinuation(CamerasManager camerasManager, Continuation<? super FetchPelvovikGen5WifiListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = camerasManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchGen5WifiList(this);
    }
}
