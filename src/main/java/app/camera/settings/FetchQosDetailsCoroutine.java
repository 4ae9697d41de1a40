/*
 * Runs one QoS-details fetch for the camera id CamerasManager currently marks as requested, then
 * feeds the outcome back into the owning CameraInfoViewModel. The body has no suspension point, so
 * once started it runs straight through on the dispatcher it was launched on. On success the view
 * model's deviceInfo is replaced and its settings are rebuilt; on any other result the view
 * model's result stream receives null.
 */
package app.camera.settings;

import com.caldeto.tc2.core.data.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.camera2.CamerasManager;
import app.model2.UnicornGetQosDetails;
import util.ViewFinder;

@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.viewmodel.CameraInfoViewModel$fetchQosDetails$1", f = "CameraInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchQosDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose deviceInfo and result this coroutine writes; create passes the same
    // instance on to each fresh copy.
    public final CameraInfoViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        // The camera id is read at run time, not at launch, so a change to the requested id before
        // this runs changes which camera is queried.
        Result qosDetails = CamerasManager.fetchQosDetails(CamerasManager.INSTANCE.getRequestedUnicornCameraId());
        if (qosDetails instanceof Result.Success) {
            Object data = ((Result.Success) qosDetails).getData();
            // The cast assumes success data is UnicornGetQosDetails; any other type throws
            // ClassCastException here, before loadSettings runs.
            this.this$0.deviceInfo = (UnicornGetQosDetails) data;
            this.this$0.loadSettings();
        } else {
            // Both Error and any other non-success result land here, so observers must treat a
            // null value as failure.
            this.this$0.result.postValue(null);
        }
        return Unit.INSTANCE;
    }

    public FetchQosDetailsCoroutine(CameraInfoViewModel cameraInfoViewModel, Continuation<? super FetchQosDetailsCoroutine> continuation) {
        // Arity two matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = cameraInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same view model, so one instance is never
        // resumed twice.
        return (Continuation<Unit>) (Continuation) new FetchQosDetailsCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not used; the body always runs with Unit as its
        // input.
        return ((FetchQosDetailsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
