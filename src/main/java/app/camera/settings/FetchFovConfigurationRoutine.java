/*
 * Refreshes the camera configuration cached in CamerasManager.unicornConfiguration. When the
 * fetched field-of-view value matches the one held by FieldOfViewViewModel, it stores the fetched
 * configuration, requests a snapshot and logs a success event. That shared static configuration is
 * read and written between steps, so the zones, snapshot id and logged id each come from whatever
 * is cached at that moment. Snapshot and failure outcomes are posted to the view model's result
 * LiveData. When no configuration is cached, the routine ends with only a debug log.
 */
package app.camera.settings;

import api.request.DeviceConfigurationRequest;
import api.request.GenericOperationRequest;
import app.camera2.CamerasManager;
import app.logging.KibanaLogManager;
import app.model2.CameraDevice;
import app.model2.VideoSettings;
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
import unicorn.util.UnicornUtils.CameraHelper;

/**
 * Fetches device FOV configuration and handles snapshot capture based
 * on configuration changes.
 */
@DebugMetadata(
        c = "com.caldeto.tc2.video.unicorn.viewmodel.FieldOfViewViewModel$fetchConfiguration$1",
        f = "FieldOfViewViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class FetchFovConfigurationRoutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /** Reference to the parent ViewModel for event posting and result propagation. */
    public final FieldOfViewViewModel viewModel;

    /**
     * Constructs a new FetchFovConfigurationRoutine instance.
     *
     * @param viewModel the parent ViewModel.
     * @param continuation the continuation for coroutine suspension.
     */
    public FetchFovConfigurationRoutine(FieldOfViewViewModel viewModel, Continuation<? super FetchFovConfigurationRoutine> continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start of the coroutine gets a fresh instance bound to the new continuation and the
        // same view model; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new FetchFovConfigurationRoutine(this.viewModel, (Continuation<? super FetchFovConfigurationRoutine>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance and runs its body at once, resuming with Unit.
        return ((FetchFovConfigurationRoutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {

        // Validate coroutine.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the body never suspends, so this
        // is its only resume check.
        ResultKt.throwOnFailure(value);

        // Default id for the success event when no configuration is cached or its text form is
        // null.
        String str = "";
        DeviceConfigurationRequest deviceIdRequest = null;
        CameraDevice unicornConfiguration = CamerasManager.unicornConfiguration;
        // A request exists only while a configuration is cached; it asks for that configuration's
        // device id.
        if (unicornConfiguration != null) {
            deviceIdRequest = new DeviceConfigurationRequest(unicornConfiguration.getDeviceId());
        }
        // A null request means nothing was cached; that leads to the "device id is null" branch,
        // and no result is posted.
        if (deviceIdRequest != null) {
            Result result = CamerasManager.fetchDeviceConfig(deviceIdRequest);
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                // The payload may be null; a null configuration or null video settings both leave
                // fov null.
                CameraDevice fetched = (CameraDevice) success.getData();
                VideoSettings video;
                String fov;
                if (fetched != null && (video = fetched.getVideo()) != null) {
                    fov = video.getFov();
                } else {
                    fov = null;
                }
                // Compares the fetched FOV value with the one held by the view model.
                if (kotlin.text.StringsKt.equals(fov, this.viewModel.getFovValue(), true)) {
                    // Reached when the fetched FOV equals the view model's value, ignoring case;
                    // two null values also count as equal, so a missing FOV matches an unset one.
                    CameraDevice updated = (CameraDevice) success.getData();
                    // The fetched configuration replaces the shared cache, even when the payload
                    // is null.
                    CamerasManager.unicornConfiguration = updated;
                    if (updated != null) {
                        // current is read back after the assignment, so offsetZones receives
                        // updated's own zones, and its result replaces them.
                        CameraDevice current = CamerasManager.unicornConfiguration;
                        updated.setZones(CameraHelper.offsetZones(current == null ? null : current.getZones()));
                    }
                    String tag = FieldOfViewViewModel.TAG;
                    Logger2.debug(tag, "Fov details updated, now call snapshot api");
                    // The snapshot targets the configuration just stored; when that is null, no
                    // snapshot runs and nothing is posted, yet the success event below is still
                    // logged.
                    CameraDevice configuration = CamerasManager.unicornConfiguration;
                    Result result1 = null;
                    if (configuration != null) {
                        long deviceId = configuration.getDeviceId();
                        Logger2.debug(tag, "requestSnapshot for deviceId = " + deviceId);
                        ValueConfig snapshotConfig = new ValueConfig("snapshot");
                        result1 = CamerasManager.executeRequest(new GenericOperationRequest(1058, snapshotConfig, "home.do.clipcapture", String.valueOf(deviceId)));
                        // Any non-Success outcome is replaced by a generic Error before posting,
                        // so observers see only success or a plain failure.
                        if (result1 instanceof Result.Success) {
                            Logger2.debug(tag, "requestSnapshot api success");
                        } else {
                            Logger2.debug(tag, "requestSnapshot api failed");
                            result1 = new Result.Error(new Exception());
                        }
                        viewModel.result.postValue(result1);
                    }

                    CameraDevice unicornConfig = CamerasManager.unicornConfiguration;
                    if (unicornConfig != null) {
                        // str stays empty when textOf returns null.
                        String shortId = androidx.biometric.SoapValues.textOf(unicornConfig.getDeviceId());
                        if (shortId != null) str = shortId;
                    }

                    KibanaLogManager.logSuccessWithDefaults("FIELD_OF_VIEW_SETTINGS", str, 0, 28);
                } else {
                    // A mismatch is reported like a failed fetch: a FAILED_NETWORK_ERROR event and
                    // a generic Error on result.
                    Logger2.debug(FieldOfViewViewModel.TAG, "Fov did not update");
                    CameraDevice currentDevice = CamerasManager.unicornConfiguration;
                    String deviceId;
                    // Falls back to an empty id when no configuration is cached or textOf yields
                    // null.
                    if (currentDevice == null || (deviceId = androidx.biometric.SoapValues.textOf(currentDevice.getDeviceId())) == null) {
                        deviceId = "";
                    }
                    KibanaLogManager.logEventWithDefaults("FIELD_OF_VIEW_SETTINGS", deviceId, "FAILED_NETWORK_ERROR", null, 0, 56);
                    this.viewModel.result.postValue(new Result.Error(new Exception()));
                }
            } else {
                // A failed fetch leaves the cache unchanged and is reported the same way as a FOV
                // mismatch.
                CameraDevice currentDevice = CamerasManager.unicornConfiguration;
                String deviceId;
                if (currentDevice == null || (deviceId = androidx.biometric.SoapValues.textOf(currentDevice.getDeviceId())) == null) {
                    deviceId = "";
                }
                KibanaLogManager.logEventWithDefaults("FIELD_OF_VIEW_SETTINGS", deviceId, "FAILED_NETWORK_ERROR", null, 0, 56);
                this.viewModel.result.postValue(new Result.Error(new Exception()));
            }
        } else {
            // No request could be built, so nothing is posted and observers keep their last value.
            Logger2.debug(FieldOfViewViewModel.TAG, "device id is null");
        }
        // Always completes with Unit and never returns the suspended marker, so the whole routine
        // runs in one call.
        return Unit.INSTANCE;
    }
}
