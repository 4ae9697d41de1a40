/*
 * Sends one camera control request and decides what happens next on the result. Success schedules
 * a delayed task on the main thread for the owning CameraInfoViewModel after its timeoutMs; Error
 * starts a FetchQosDetailsCoroutine on the IO dispatcher instead. Any other result type does
 * nothing. The body has no suspension point and runs straight through once started.
 */
package app.camera.settings;

import android.os.Handler;
import android.os.Looper;

import com.caldeto.tc2.core.data.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import api.request.GenericOperationRequest;
import app.camera2.CamerasManager;
import app.coroutines.CoroutineLauncher;
import util.ViewFinder;

@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.viewmodel.CameraInfoViewModel$requestQosDetailsToCamera$1", f = "CameraInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestQosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The request built by the caller; it is sent unchanged and passed on to each fresh copy made
    // by create.
    public final GenericOperationRequest $settings;
    public final CameraInfoViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        // A blocking call; this relies on the coroutine having been launched off the main thread.
        Result result = CamerasManager.controlCamera(this.$settings);
        if (result instanceof Result.Success) {
            // The Handler is bound to the main looper, so the task runs on the UI thread after
            // timeoutMs milliseconds, even though this code runs on a background dispatcher.
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.DeferredUiTask(12, this.this$0), this.this$0.timeoutMs);
        } else if (result instanceof Result.Error) {
            CameraInfoViewModel cameraInfoViewModel = this.this$0;
            // On failure the current QoS details are fetched again rather than waiting out the
            // delay.
            CoroutineLauncher.launch(ViewFinder.createScope(Dispatchers.getIO()), null, new FetchQosDetailsCoroutine(cameraInfoViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

    public RequestQosCoroutine(GenericOperationRequest genericOperationRequest, CameraInfoViewModel cameraInfoViewModel, Continuation<? super RequestQosCoroutine> continuation) {
        // Arity two matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$settings = genericOperationRequest;
        this.this$0 = cameraInfoViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance carrying the same request and view model.
        return (Continuation<Unit>) (Continuation) new RequestQosCoroutine(this.$settings, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestQosCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
