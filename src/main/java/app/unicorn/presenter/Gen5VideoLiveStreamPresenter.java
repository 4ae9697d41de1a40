/*
 * Adds a release step to WebRtcViewerPresenter that, after onAction, sends a stop-streaming
 * operation for the camera from a background coroutine. The coroutine runs on the IO dispatcher in
 * a fresh scope, so the request goes out after release returns and is not cancelled along with any
 * caller's scope.
 */
package app.unicorn.presenter;

import app.camera2.CamerasManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import device.config.AudioAlertSettings;

import api.request.GenericOperationRequest;

/**
 * Manages Live Video streaming for gen5 camera devices
 */
public final class Gen5VideoLiveStreamPresenter extends WebRtcViewerPresenter {
    @Override
    public final void release() {
        onAction();
        // Sends the stop-streaming request on a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopRemoteStreamingAction(null));
    }
    /**
     * A suspend lambda that builds and executes the request; it has no suspension points, so it
     * finishes in a single invokeSuspend call.
     */
    @DebugMetadata(c = "com.caldeto.tc2.video.unicorn.interfaces.Gen5VideoLiveStreamPresenter$stopRemoteStreaming$1", f = "Gen5VideoLiveStreamPresenter.kt", l = {}, m = "invokeSuspend")
    final class StopRemoteStreamingAction extends SuspendLambda implements Function2<Object, Object, Object> {
        StopRemoteStreamingAction(Continuation<? super StopRemoteStreamingAction> continuation) {
            super(2, (Continuation<Object>) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new StopRemoteStreamingAction((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each invoke makes a fresh instance and runs it with Unit as the resume value.
            return ((StopRemoteStreamingAction) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            GenericOperationRequest genericOperationRequest = new GenericOperationRequest(-1, new AudioAlertSettings(), "home.do.stopstreaming", "");
            LiveStreamView liveStreamView = Gen5VideoLiveStreamPresenter.this.getView();
            Integer num = liveStreamView != null ? new Integer(liveStreamView.getMode()) : null;
            // String.valueOf on the Integer gives the mode as text: mode 3 gives "3", and no view
            // gives "null".
            genericOperationRequest.deviceId = String.valueOf(num);
            CamerasManager.executeRequest(genericOperationRequest);
            return Unit.INSTANCE;
        }
    }

}
