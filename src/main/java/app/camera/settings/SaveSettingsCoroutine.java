/*
 * Sends a new video quality to the camera and records the outcome on the owning
 * ImageQualityViewModel. On Success the repository's stored value is replaced with the new
 * resolution and an event is logged; on Error a failure is logged. In every case the raw result is
 * posted to the view model's result stream, which ends the Loading state posted by reset.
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

import api.request.GenericOperationRequest;
import app.camera.device.CameraDevice;
import app.camera2.CamerasManager;
import app.logging.KibanaLogManager;
import util.ViewFinder;
import device.config.ResolutionConfig;

@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.viewmodel.Gen5ImageQualityViewModel$saveSettings$1", f = "Gen5ImageQualityViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The control request carrying $resolutionConfig, built in ImageQualityViewModel.reset.
    public final GenericOperationRequest $request;
    // Kept alongside the request so the same resolution text can be stored locally on success.
    public final ResolutionConfig $resolutionConfig;
    public final ImageQualityViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        // A blocking call; reset launches this on the IO dispatcher.
        Result result = CamerasManager.controlCamera(this.$request);
        // Stays empty when the repository is null, so the log entry carries no device id.
        String deviceId = "";
        SettingsBaseViewModel viewModel = this.this$0;
        if (result instanceof Result.Success) {
            CameraDevice repository = viewModel.repository;
            if (repository != null) {
                String resolution = this.$resolutionConfig.getResolution();
                // Stored through setIpAddress; a null resolution is stored as "480p".
                repository.setIpAddress(resolution == null ? "480p" : resolution);
            }
            CameraDevice camera = viewModel.repository;
            if (camera != null) {
                // The device id is logged as text, for example id 42 becomes "42".
                deviceId = String.valueOf(camera.getDeviceTcid());
            }
            // Logged only on success, after the repository has been updated.
            KibanaLogManager.logEvent("INDOOR_CHIME_SETTINGS", deviceId, 0, 28);
        } else if (result instanceof Result.Error) {
            CameraDevice camera = viewModel.repository;
            String failedDeviceId;
            if (camera != null) {
                failedDeviceId = String.valueOf(camera.getDeviceTcid());
            } else {
                failedDeviceId = "";
            }
            // A null repository logs an empty device id here too.
            KibanaLogManager.logError("INDOOR_CHIME_SETTINGS", failedDeviceId, "FAILED_NETWORK_ERROR", null, 0, 56);
        }
        // Posted for Success, Error and any other result alike, so observers always get a terminal
        // value.
        viewModel.result.postValue(result);
        return Unit.INSTANCE;
    }

    public SaveSettingsCoroutine(GenericOperationRequest genericOperationRequest, ImageQualityViewModel imageQualityViewModel, ResolutionConfig resolutionConfig, Continuation<? super SaveSettingsCoroutine> continuation) {
        // Arity two matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$request = genericOperationRequest;
        this.this$0 = imageQualityViewModel;
        this.$resolutionConfig = resolutionConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveSettingsCoroutine(this.$request, this.this$0, this.$resolutionConfig, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSettingsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
