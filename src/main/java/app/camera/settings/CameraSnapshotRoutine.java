package app.camera.settings;

import api.request.GenericOperationRequest;
import app.camera2.CamerasManager;
import com.caldeto.tc2.core.data.model.Result;
import device.config.ValueConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger2;

/**
 * Coroutine routine that requests a snapshot capture for a camera device and reports
 * the loading and finished states through the parent view model.
 */
@DebugMetadata(
        c = "com.caldeto.tc2.video.unicorn.viewmodel.CameraPreviewViewModel$getSnapshot$1",
        f = "CameraPreviewViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class CameraSnapshotRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /** Reference to the parent ViewModel containing state and result holders. */
    public final ApiRequestViewModel viewModel;

    /** Identifier of the camera device for which the snapshot is requested. */
    public final long deviceId;

    /**
     * Constructs a new CameraSnapshotRoutine instance.
     *
     * @param viewModel the parent ViewModel.
     * @param deviceId the camera device ID.
     * @param continuation the continuation for coroutine suspension.
     */
    public CameraSnapshotRoutine(ApiRequestViewModel viewModel, long deviceId, Continuation<? super CameraSnapshotRoutine> continuation) {
        // Arity 2 matches the two arguments of Function2: the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same view model and device id; the scope
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new CameraSnapshotRoutine(this.viewModel, deviceId, (Continuation<? super CameraSnapshotRoutine>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The fresh instance runs its body at once, with Unit as a non-failure resume value.
        return ((CameraSnapshotRoutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        // Validate coroutine.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure. The body has no suspension points, so it runs to
        // the end in one pass.
        ResultKt.throwOnFailure(value);

        // Loading goes to saveResult before the request runs and the outcome after it, so this order
        // brackets the request.
        viewModel.saveResult.postValue(Result.Loading.INSTANCE);

        final String tag = viewModel.tag;
        Logger2.debug(tag, "requestSnapshot for deviceId = " + deviceId);
        // Create a request.
        ValueConfig snapshotConfig = new ValueConfig("snapshot");
        // The device id is sent as its decimal string, e.g. 42 becomes "42".
        GenericOperationRequest request = new GenericOperationRequest(1058, snapshotConfig, "home.do.clipcapture", String.valueOf(deviceId));
        Object apiResult = CamerasManager.executeRequest(request);
        boolean isSuccessful = apiResult instanceof Result.Success;
        androidx.activity.LogText.logFlag("ClipRecord Api result is Successful: ", isSuccessful, tag);

        // Success(TRUE) is posted only when the request succeeds; any other outcome is posted
        // as returned.
        viewModel.saveResult.postValue(isSuccessful ? new Result.Success(Boolean.TRUE) : (Result) apiResult);

        return Unit.INSTANCE;
    }
}
