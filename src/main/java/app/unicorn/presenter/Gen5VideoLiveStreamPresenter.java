package app.unicorn.presenter;

import app.camera2.CamerasManager;

import device.config.AudioAlertSettings;

import api.request.GenericOperationRequest;

/**
 * Manages Live Video streaming for gen5 camera devices
 */
public final class Gen5VideoLiveStreamPresenter extends WebRtcViewerPresenter {
    @Override
    public final void release() {
        // onAction runs before the stop request is launched.
        onAction();
        // Sends the stop-streaming request on a background coroutine
        dc.c_2.h0(al.a_2.i(zt.j0_2.c), null, new StopRemoteStreamingAction(null), 3);
    }
    @cr.e_2(c = "com.caldeto.tc2.video.unicorn.interfaces.Gen5VideoLiveStreamPresenter$stopRemoteStreaming$1", f = "Gen5VideoLiveStreamPresenter.kt", l = {}, m = "invokeSuspend")
    final class StopRemoteStreamingAction extends cr.i_2 implements hr.p_2 {
        StopRemoteStreamingAction(ar.d_2<? super StopRemoteStreamingAction> continuation) {
            super(2, (ar.d_2<Object>) continuation);
        }

        @Override
        public final ar.d_2<wq.p_2> create(Object obj, ar.d_2<?> continuation) {
            return (ar.d_2<wq.p_2>) (ar.d_2) new StopRemoteStreamingAction((ar.d_2) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((StopRemoteStreamingAction) create(obj, (ar.d_2<?>) obj2)).invokeSuspend(wq.p_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            br.a_2 coroutineSingletons = br.a_2.COROUTINE_SUSPENDED;
            al.a_2.y1(obj);
            GenericOperationRequest genericOperationRequest = new GenericOperationRequest(-1, new AudioAlertSettings(), "home.do.stopstreaming", "");
            // The view is read when this body runs, not when release was called.
            LiveStreamView liveStreamView = Gen5VideoLiveStreamPresenter.this.view;
            // The view's mode number is what goes into deviceId.
            Integer num = liveStreamView != null ? new Integer(liveStreamView.getMode()) : null;
            // A null view yields deviceId "null", since String.valueOf turns a null Integer into
            // that string.
            genericOperationRequest.deviceId = String.valueOf(num);
            CamerasManager.execute(genericOperationRequest);
            return wq.p_2.a;
        }
    }

}
