/*
 * A coroutine body that hands a camera device and a fetch-status flag to a
 * CamerasManager.CameraConfigCallback. The constructor captures the three values. For each launch,
 * create copies them into a fresh instance, and invoke builds that instance and runs invokeSuspend
 * once. invokeSuspend reports to the callback and finishes with Unit without suspending.
 */
package app.camera2;

import kotlin.coroutines.Continuation;
import app.camera.device.CameraDevice;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ViewFinder;

@DebugMetadata(c = "com.caldeto.tc2.home.card.camera.data.CamerasManager$configurationMainScope$1", f = "CamerasManager.kt", l = {}, m = "invokeSuspend")
public final class CamerasConfigurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean fetchCameraStatus;
    public final CameraDevice info;
    public final CamerasManager.CameraConfigCallback listener;

    public CamerasConfigurationCoroutine(CamerasManager.CameraConfigCallback cameraConfigCallback, boolean fetchStatus, CameraDevice cameraDevice, Continuation<? super CamerasConfigurationCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion.
        super(2, (Continuation) continuation);
        this.listener = cameraConfigCallback;
        this.fetchCameraStatus = fetchStatus;
        this.info = cameraDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps each launch's captured state separate; the value argument
        // is not read.
        return (Continuation) new CamerasConfigurationCoroutine(this.listener, this.fetchCameraStatus, this.info, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((CamerasConfigurationCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked by ViewFinder.throwOnFailure before the callback runs; if
        // that throws, onConfigure is not reached.
        ViewFinder.throwOnFailure(result);
        this.listener.onConfigure(this.fetchCameraStatus, this.info);
        return Unit.INSTANCE;
    }
}
