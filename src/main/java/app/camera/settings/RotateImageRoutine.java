package app.camera.settings;

import api.request.GenericOperationRequest;
import app.camera2.CamerasManager;
import com.caldeto.tc2.core.data.model.Result;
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
 * Suspending routine that executes an image rotation request and logs the result
 * with the tag of the associated {@link ApiRequestViewModel}.
 */
@DebugMetadata(
    c = "com.caldeto.tc2.video.unicorn.viewmodel.CameraPreviewViewModel$rotateImage$1",
    f = "CameraPreviewViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RotateImageRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /* Request object describing the rotation operation to execute. */
    public final GenericOperationRequest request;

    /* Parent ViewModel that provides the logging tag. */
    public final ApiRequestViewModel viewModel;

    /**
     * Constructs a new RotateImageRoutine instance.
     *
     * @param request      the rotation request to be executed.
     * @param viewModel    the parent ViewModel providing the logging tag.
     * @param continuation the continuation for coroutine suspension.
     */
    public RotateImageRoutine(GenericOperationRequest request, ApiRequestViewModel viewModel, Continuation<? super RotateImageRoutine> continuation) {

        // Arity 2 matches Function2: coroutine scope plus continuation.
        super(2, (Continuation) continuation);
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy shares the same request and view model objects; the scope argument is dropped.
        return (Continuation<Unit>) (Continuation) new RotateImageRoutine(this.request, this.viewModel, (Continuation<? super RotateImageRoutine>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RotateImageRoutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value. No suspension points follow, so the request runs
        // entirely inside this call.
        ResultKt.throwOnFailure(value);
        // The result only feeds the debug line; nothing is handed to the view model, so no state
        // change reaches observers.
        Result result = CamerasManager.executeRequest(this.request);
        // No separator is added: a null result prints as "Resultnull".
        Logger2.debug(viewModel.tag, "Result" + result);
        return Unit.INSTANCE;
    }
}
