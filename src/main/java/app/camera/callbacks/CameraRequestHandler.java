/*
 * Sends camera, partner-camera and device API requests, choosing the call by the request's integer
 * api key. handle casts the request to the type that key expects and builds a service through
 * ApiServiceFactory. It then either queues one REST call with a matching callback, runs a task
 * through NetworkCoroutine, or hands off to a static helper on VideoApiCalls or
 * UnicornCameraController. Most paths give their callback the shared ApiResultListener, which logs
 * each outcome and passes it to SubscriptionManager.INSTANCE.publish, so results reach subscribers
 * rather than the caller of handle. Keys 61 and 87 instead give their callback this handler, and
 * key 61 also clears pendingRequest. If service creation throws CacheClearedException, that case
 * logs and returns without sending anything.
 */
package app.camera.callbacks;

import androidx.appcompat.widget.LogMessages;
import androidx.biometric.SoapValues;

import app.cache.error.CacheClearedException;
import callback.ResultCallback;
import app.api.callbacks.CameraActivationStatusTask;
import app.api.callbacks.CameraControlPrivacyCallback;
import app.api.callbacks.CameraDataCallback;
import app.api.callbacks.CameraInfoCallback;
import app.api.callbacks.CameraOperationCallback;
import app.api.callbacks.ClipsCalendarCallback;
import app.api.callbacks.CreateDeviceCallback;
import app.api.callbacks.DeleteDeviceCallback;
import app.api.callbacks.DeviceConfigurationCallback;
import app.api.callbacks.DeviceInfoCallback;
import app.api.callbacks.EnrollPartnerCameraCallback;
import app.api.callbacks.PirSnapshotTask;
import app.api.callbacks.PostActivityFeedbackCallback;
import app.api.callbacks.PrivacyAcceptanceCallback;
import app.api.callbacks.PrivacyRequestCallback;
import app.api.callbacks.RemovePartnerCameraCallback;
import app.api.callbacks.SaveVavZoneInfoCallback;
import app.api.callbacks.TransactionsCallback;
import app.api.callbacks.UnicornCameraControlCallback;
import app.api.callbacks.UnicornCameraController;
import app.api.callbacks.UnicornGetAllEventsCallback;
import app.api.callbacks.UnicornGetFiltersCallback;
import app.api.callbacks.UpdateDeviceCallback;
import app.session.CommonCache;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.request2.DetailRequest;
import location.RequestHandler;
import logging.Logger2;
import app.model2.NameValuePair;
import app.network.ApiServiceFactory;
import app.network.NetworkCoroutine;
import app.partner.AioSettingsRequest;
import app.partner.BareRequest;
import app.partner.CameraIdRequest;
import app.partner.CameraRequest;
import app.partner.CameraSettingsRequest;
import app.partner.CameraSetupRequest;
import app.partner.ICameraRequest;
import app.partner.IdRequest;
import app.partner.LongIdRequest;
import app.partner.MacRequest;
import app.partner.MacTimeoutRequest;
import app.partner.TriggerMotionViewerVoDRequest;
import app.partner.NameLongRequest;
import app.partner.NameRequest;
import app.partner.PanTiltRequest;
import app.partner.UpdateCameraPartitionFtueFlagRequest;
import app.partner.PartnerCameraInfo;
import app.partner.PartnerCameraRequest;
import app.partner.PresetMoveRequest;
import app.partner.PresetRequest;
import app.partner.SlotRequest;
import app.partner.TimestampRequest;
import api.request.DeviceCreateRequest;
import api.request.DeviceIdRequest;
import api.request.DeviceConfigurationRequest;
import api.request.DeviceStateRequest;
import api.request.DeviceUpdateRequest;
import api.request.GenericOperationRequest;
import api.request.GetTransactionsRequest;
import api.request.MediaFeedbackRequest;
import request.PrivacyAcceptanceRequest;
import api.request.PrivacyRequest;
import api.request.CameraControlPrivacyRequest;
import api.request.UnicornClipCalendarRequest;
import api.request.UnicornGetAllEventsRequest;
import request.UnicornGetFiltersRequest;
import requests2.ConfigRequestModel;
import requests2.ListRequestModel;
import requests2.StatusRequestModel;
import app.response.CameraListResponse;
import app.response.VideoPirConfigurationUpdate;
import session.SessionManager;
import settings.AppSettings;
import settings.NotificationRequest;
import app.callback2.CameraDetailsCallback;
import app.callback2.CameraInterfaceCallback;
import app.callback2.CameraIoStateTask;
import app.callback2.CameraListCallback;
import app.callback2.ConfigStreamModeTask;
import app.callback2.DefaultValues;
import app.callback2.DeviceStatusCallback;
import app.callback2.GarmeTraCameraCallback;
import app.callback2.GarmeTraStreamCallback;
import app.callback2.EventMetadataCallback;
import app.callback2.HomeDataCallback;
import app.callback2.ItemListCallback;
import app.callback2.LedControlCallback;
import app.callback2.PartnerCameraSettingCallback;
import app.callback2.PirConfigCallback;
import app.callback2.RecordPartnerVideoTask;
import app.callback2.RemovePartnerCameraTask;
import app.callback2.PresetMoveCallback;
import app.callback2.SavePirConfigCallback;
import app.callback2.SavePresetCallback;
import app.callback2.SetHomeCardOrderCallback;
import app.callback2.TriggerVideoCaptureCallback;
import app.callback2.VideoApiCalls;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.camera.CameraActivationStatusRequest;
import com.caldeto.tc2.core.data.model.request.camera.EnrollPartnerCameraRequest;
import com.caldeto.tc2.core.data.model.request.camera.RemovePartnerCameraRequest;
import com.caldeto.tc2.core.data.model.request.camera.SaveVAVZoneInfoRequest;
import com.caldeto.tc2.core.data.model.request.camera.TriggerVideoCaptureRequest;
import com.caldeto.tc2.network.camera.ICameraManager;
import com.caldeto.tc2.network.ipvideo.IVideoRestManager;
import com.caldeto.tc2.network.location.ILocationManager;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.ICamera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * A single shared dispatcher reached through getInstance. Its only behaviour is the handle
 * override, and every case in it ends with a return, so exactly one branch runs per request.
 */
public final class CameraRequestHandler extends RequestHandler {
    /**
     * Set lazily by getInstance the first time it is called. Because the field is public and not
     * final, other code can read or replace it directly without the lock that getInstance takes.
     */
    public static CameraRequestHandler instance;
    /**
     * One listener per handler, created with the handler. handle copies it into a local and passes
     * it to the callbacks, tasks and helpers of almost every key, so all of those outcomes go
     * through the same publish path.
     */
    public final ApiResultListener listener = new ApiResultListener();
    /**
     * In this class the only write is in handle for key 61, which sets it to null before a new
     * full camera list is fetched. AllCamerasCallback receives this handler, so it is the other
     * code that can reach this field.
     */
    public CameraListResponse pendingRequest;

    /**
     * Turns the three possible outcomes of a call into published events: a parsed response, an API
     * error with a result code, and any other exception. Each method logs under tag "b" and then
     * publishes. The class is static and keeps no state, so one instance can serve any number of
     * concurrent calls.
     */
    public static final class ApiResultListener implements ResultCallback {

        /**
         * Publishes the response object on its own; subscribers get the api key from
         * response.getApiKey(). A null response throws while building the log message, so nothing
         * is published for it.
         */
        @Override // callback.ResultCallback
        public final void onSuccess(BaseResponseModel response) {
            CameraRequestHandler instance = CameraRequestHandler.instance;
            Logger2.info("b", "onDataReceived... apiKey :: " + response.getApiKey());
            SubscriptionManager.INSTANCE.publish(response);
        }

        /**
         * Publishes the failing key together with the exception. The log message reads
         * apiException.resultCode before publish runs, so a null exception throws here and the
         * error is never published.
         */
        @Override // callback.ResultCallback
        public final void onApiError(int apiKey, ApiFailedException apiException) {
            CameraRequestHandler instance = CameraRequestHandler.instance;
            Logger2.error("b", LogMessages.builderOf("onApiFailure... apiKey :: ", apiKey, " ResultCode").append(apiException.resultCode).toString());
            SubscriptionManager.INSTANCE.publish(apiKey, apiException);
        }

        /**
         * Handles failures that are not API errors, such as transport exceptions.
         * exception.getMessage() is read for the log first, so a null exception would throw before
         * publish.
         */
        @Override // callback.ResultCallback
        public final void onFailure5(int apiKey, Exception exception) {
            CameraRequestHandler instance = CameraRequestHandler.instance;
            Logger2.error("b", LogMessages.builderOf("onExceptionReceived... apiKey :: ", apiKey, " Exception").append(exception.getMessage()).toString());
            SubscriptionManager.INSTANCE.publish(apiKey, exception);
        }
    }

    /**
     * Synchronized on the class, so two threads making the first call at the same time still share
     * one handler and one listener. After the first call it returns the cached object without
     * creating another.
     */
    public static synchronized CameraRequestHandler getInstance() {
        if (null == instance) {
            instance = new CameraRequestHandler();
        }
        return instance;
    }

    /**
     * Every case follows the same shape. It casts the request to the key's concrete type, creates
     * a service, then enqueues a call whose callback gets the retry count from getmNumberOfRetries
     * plus the listener or a handler-bound callback. Most callbacks also receive an empty int
     * array. A request whose class does not match what its key's case casts to throws
     * ClassCastException before any network work starts.
     */
    @Override
    public final void handle(BaseRequestModel request) {
        Logger2.info("b", "makeRequest: ");
        // The key is read once, and it alone picks the branch. The same request object is also
        // passed on to callbacks, so they can read the key again.
        int apiKey = request.getApiKey();
        ApiResultListener listener = this.listener;
        switch (apiKey) {
            // Key 61 fetches every camera at the location currently selected in SessionManager.
            case 61:
                // This runs before the service is created, so pendingRequest is cleared even when
                // CacheClearedException stops the fetch a few lines later.
                this.pendingRequest = null;
                request.getApiKey();
                // The results of this fetch go to a callback bound to this handler, not to the
                // shared listener, so they do not reach SubscriptionManager through
                // ApiResultListener.
                AllCamerasCallback allCamerasCallback = new AllCamerasCallback(this);
                int initialValue = VideoApiCalls.initialValue;
                Logger2.debug("y", "Enter getLocationAllCameraList");
                BareRequest bareRequest = (BareRequest) request;
                // Only whether a session id exists is logged, never the id itself.
                Logger2.debug("y", "Session :" + (CommonCache.getInstance().sessionId != null ? "present" : "absent"));
                Logger2.debug("y", "Session location :" + SessionManager.getSelectedLocationId());
                IVideoRestManager iVideoRestManager;
                // When createService throws CacheClearedException, the case returns after logging.
                // No call is queued and nothing is published for this key, so a subscriber waiting
                // on it gets no event. Every later case that creates a service handles the
                // exception the same way.
                try {
                    iVideoRestManager = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // The selected location id is read again here rather than reused from the log line
                // above. CameraListCallback receives both the retry count and the BareRequest, so
                // it can retry using the request's own settings.
                iVideoRestManager.getAllCameraLocationList(SessionManager.getSelectedLocationId()).enqueue(new CameraListCallback(bareRequest.getmNumberOfRetries(), new int[0], allCamerasCallback, bareRequest));
                return;
            // Key 62 asks for a camera's wireless status by MAC address, with search type 0 (the
            // value the debug log prints).
            case 62:
                int initialValue2 = VideoApiCalls.initialValue;
                CameraRequest cameraRequest = (CameraRequest) request;
                StringBuilder sb = new StringBuilder("Session mac :");
                Camera camera = cameraRequest.camera;
                // appendAndLog adds the MAC to the prefix and logs the result under tag "y". A
                // request whose camera or device is null throws here, before any service is
                // created.
                SoapValues.appendAndLog(sb, camera.device.getMac(), "y");
                ICameraManager iCameraManager;
                try {
                    iCameraManager = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                Logger2.debug("y", "search type :0");
                // cameraRequest and request are the same object under two static types, and
                // CameraDetailsCallback receives both along with the listener.
                iCameraManager.getWirelessStatus(camera.device.getMac(), 0).enqueue(new CameraDetailsCallback(cameraRequest.getmNumberOfRetries(), new int[0], cameraRequest, listener, request));
                return;
            // Key 64 asks for a firmware update. The MAC is taken through ICamera.getCamera(), not
            // from a Camera field directly.
            case 64:
                int initialValue3 = VideoApiCalls.initialValue;
                ICameraRequest iCameraRequest = (ICameraRequest) request;
                StringBuilder sb2 = new StringBuilder("updateFirmware mac Session :");
                ICamera iCamera = iCameraRequest.camera;
                SoapValues.appendAndLog(sb2, iCamera.getCamera().device.getMac(), "y");
                IVideoRestManager iVideoRestManager2;
                try {
                    iVideoRestManager2 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // The second argument to updateFirmware is always -1 in this branch.
                iVideoRestManager2.updateFirmware(iCamera.getCamera().device.getMac(), -1).enqueue(new CameraInterfaceCallback(iCameraRequest.getmNumberOfRetries(), new int[0], listener, request, iCameraRequest));
                return;
            // Key 65 sends the whole PanTiltRequest as the argument to moveCamera; this branch
            // reads only its MAC (for logging) and its retry count.
            case 65:
                int initialValue4 = VideoApiCalls.initialValue;
                PanTiltRequest panTiltRequest = (PanTiltRequest) request;
                Logger2.debug("y", "moveCameraRequest mac Session :" + panTiltRequest.getMac());
                IVideoRestManager iVideoRestManager3;
                try {
                    iVideoRestManager3 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // This DeviceStatusCallback is the imported app.callback2 class, not the
                // app.api.callbacks one of the same name used for key 1049.
                iVideoRestManager3.moveCamera(panTiltRequest).enqueue(new DeviceStatusCallback(panTiltRequest.getmNumberOfRetries(), new int[0], listener, panTiltRequest));
                return;
            // Key 66 calls WLLED_Control with the preset's name as the first argument and its slot
            // as the second; the log labels these as a MAC and a new state.
            case 66:
                int initialValue5 = VideoApiCalls.initialValue;
                PresetRequest presetRequest = (PresetRequest) request;
                StringBuilder sb3 = new StringBuilder("moveCameraRequest mac Session :");
                String str = presetRequest.name;
                SoapValues.appendAndLog(sb3, str, "y");
                ICameraManager iCameraManager2;
                try {
                    iCameraManager2 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // slot is a boxed Integer, so a missing slot is logged as "null" and passed to the
                // service unchanged.
                Integer slot = presetRequest.slot;
                Logger2.debug("y", "new state :" + slot);
                // LedControlCallback takes no int array, unlike most callbacks here.
                iCameraManager2.WLLED_Control(str, slot).enqueue(new LedControlCallback(presetRequest.getmNumberOfRetries(), listener, request));
                return;
            // Key 67 does no service setup here. It wraps CameraIoStateTask in a NetworkCoroutine
            // with the request's retry count and passes the request's isSerial flag to execute.
            case 67:
                int initialValue6 = VideoApiCalls.initialValue;
                MacRequest macRequest = (MacRequest) request;
                Logger2.debug("y", "ledToggleStateRequest mac Session :" + macRequest.mac);
                new NetworkCoroutine(macRequest.getmNumberOfRetries(), new CameraIoStateTask(macRequest, listener)).execute(request.isSerial());
                return;
            // Key 68 stores a preset: the request's name and slot go to storePreset as the first
            // and second arguments.
            case 68:
                int initialValue7 = VideoApiCalls.initialValue;
                SlotRequest slotRequest = (SlotRequest) request;
                StringBuilder sb4 = new StringBuilder("savePresetRequest mac Session :");
                String str2 = slotRequest.name;
                SoapValues.appendAndLog(sb4, str2, "y");
                IVideoRestManager iVideoRestManager4;
                try {
                    iVideoRestManager4 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The callback is built before the call it is attached to; it receives the typed
                // SlotRequest, not the untyped request.
                SavePresetCallback savePresetCallback = new SavePresetCallback(slotRequest.getmNumberOfRetries(), new int[0], listener, slotRequest);
                iVideoRestManager4.storePreset(str2, slotRequest.slot).enqueue(savePresetCallback);
                return;
            // Key 69 moves the camera to a stored preset, identified by the request's name and
            // slot.
            case 69:
                int initialValue8 = VideoApiCalls.initialValue;
                PresetMoveRequest presetMoveRequest = (PresetMoveRequest) request;
                StringBuilder sb5 = new StringBuilder("goToPresetRequest mac Session :");
                String str3 = presetMoveRequest.name;
                SoapValues.appendAndLog(sb5, str3, "y");
                IVideoRestManager iVideoRestManager5;
                try {
                    iVideoRestManager5 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // PresetMoveCallback receives the request twice, untyped and as PresetMoveRequest.
                iVideoRestManager5.goToPresent(str3, presetMoveRequest.slot).enqueue(new PresetMoveCallback(presetMoveRequest.getmNumberOfRetries(), new int[0], listener, request, presetMoveRequest));
                return;
            // Key 70 runs ConfigStreamModeTask through NetworkCoroutine instead of queuing a REST
            // call here. The retry count and isSerial flag come from the typed request, which is
            // the same object as request.
            case 70:
                Logger2.info("b", "inside checkCameraReady");
                CameraSettingsRequest cameraSettingsRequest = (CameraSettingsRequest) request;
                int initialValue9 = VideoApiCalls.initialValue;
                new NetworkCoroutine(cameraSettingsRequest.getmNumberOfRetries(), new ConfigStreamModeTask(cameraSettingsRequest, listener)).execute(cameraSettingsRequest.isSerial());
                Logger2.info("y", "Exit checkCameraReady");
                return;
            // Keys 72 and 73 are handed whole to VideoApiCalls. Service creation and any
            // CacheClearedException handling for them happen inside those helpers, not here.
            case 72:
                VideoApiCalls.fetchCameraStatus(listener, request);
                return;
            case 73:
                VideoApiCalls.requestLiveStream(listener, request);
                return;
            // Key 74 enrolls a partner camera at a location.
            case 74:
                int initialValue10 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter enrollPartnerCamera");
                EnrollPartnerCameraRequest enrollPartnerCameraRequest = (EnrollPartnerCameraRequest) request;
                ICameraManager iCameraManager3;
                try {
                    iCameraManager3 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // The partner camera details combine four request fields with two values read from
                // AppSettings at dispatch time, plus a fixed Boolean.FALSE. Changing those
                // settings after this line does not affect a call already queued.
                PartnerCameraInfo partnerCameraInfo = new PartnerCameraInfo(enrollPartnerCameraRequest.getPartnerCameraMACAddress(), enrollPartnerCameraRequest.getPartnerCameraName(), enrollPartnerCameraRequest.getPartnerCameraSerialNumber(), enrollPartnerCameraRequest.getPartnerCameraType(), AppSettings.getInstance().primarySetting, AppSettings.getInstance().secondarySetting, Boolean.FALSE);
                // Argument order here is location id, partner id, the constant -1, then the info
                // object.
                iCameraManager3.enrollPartnerCamera(enrollPartnerCameraRequest.getLocationId(), enrollPartnerCameraRequest.getPartnerId(), -1, partnerCameraInfo).enqueue(new EnrollPartnerCameraCallback(enrollPartnerCameraRequest.getmNumberOfRetries(), new int[0], listener, enrollPartnerCameraRequest));
                Logger2.info("y", "Exit enrollPartnerCamera");
                return;
            // Key 75 gets camera activation status through a task run by NetworkCoroutine. Key 83
            // reaches a similar endpoint with a direct call instead.
            case 75:
                int initialValue11 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter getCameraActivationStatus");
                CameraActivationStatusRequest cameraActivationStatusRequest = (CameraActivationStatusRequest) request;
                new NetworkCoroutine(cameraActivationStatusRequest.getmNumberOfRetries(), new CameraActivationStatusTask(cameraActivationStatusRequest, listener, request)).execute(request.isSerial());
                Logger2.info("y", "Exit getCameraActivationStatus");
                return;
            // Key 76 removes a partner camera directly.
            case 76:
                int initialValue12 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter removePartnerCamera");
                RemovePartnerCameraRequest removePartnerCameraRequest = (RemovePartnerCameraRequest) request;
                ICameraManager iCameraManager4;
                try {
                    iCameraManager4 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // Argument order is partner id, location id, serial number. This is the reverse of
                // key 74, which passes the location id before the partner id.
                iCameraManager4.removePartnerCamera(removePartnerCameraRequest.getPartnerId(), removePartnerCameraRequest.getLocationId(), removePartnerCameraRequest.getPartnerCameraSerialNumber()).enqueue(new RemovePartnerCameraCallback(removePartnerCameraRequest.getmNumberOfRetries(), new int[0], listener, removePartnerCameraRequest));
                return;
            // Key 78 reads partner camera settings for the selected location by name.
            case 78:
                int initialValue13 = VideoApiCalls.initialValue;
                Logger2.debug("y", "Starting call GetPartnerCameraSettings");
                CameraSetupRequest cameraSetupRequest = (CameraSetupRequest) request;
                ICameraManager iCameraManager5;
                try {
                    iCameraManager5 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                Logger2.debug("y", " Partner camera settings response:10");
                // The first argument is the fixed 10 that the log line before it prints as text.
                iCameraManager5.getPartnerCameraSettings(10, SessionManager.getSelectedLocationId(), cameraSetupRequest.name).enqueue(new PartnerCameraSettingCallback(cameraSetupRequest.getmNumberOfRetries(), new int[0], cameraSetupRequest, listener, request));
                return;
            // Key 79 saves partner camera settings.
            case 79:
                int initialValue14 = VideoApiCalls.initialValue;
                Logger2.debug("y", "savePartnerCameraSettings");
                PartnerCameraRequest partnerCameraRequest = (PartnerCameraRequest) request;
                IVideoRestManager iVideoRestManager6;
                try {
                    iVideoRestManager6 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // Here the fixed 10 comes second, after the selected location id. In key 78 it
                // comes first. GarmeTraCameraCallback receives the request before the listener.
                iVideoRestManager6.savePartnerCameraSettings(SessionManager.getSelectedLocationId(), 10, partnerCameraRequest.name, partnerCameraRequest.setting).enqueue(new GarmeTraCameraCallback(partnerCameraRequest.getmNumberOfRetries(), new int[0], partnerCameraRequest, listener));
                return;
            // Key 80 records partner video through RecordPartnerVideoTask and NetworkCoroutine.
            // The exit log message is the only trace this branch leaves in the log.
            case 80:
                int initialValue15 = VideoApiCalls.initialValue;
                MacTimeoutRequest macTimeoutRequest = (MacTimeoutRequest) request;
                new NetworkCoroutine(macTimeoutRequest.getmNumberOfRetries(), new RecordPartnerVideoTask(macTimeoutRequest, listener)).execute(request.isSerial());
                Logger2.info("y", "Exit recordPartnerCamera");
                return;
            // Key 81 removes a partner camera through a task. Key 76 removes one with a direct
            // REST call.
            case 81:
                int initialValue16 = VideoApiCalls.initialValue;
                NameLongRequest nameLongRequest = (NameLongRequest) request;
                new NetworkCoroutine(nameLongRequest.getmNumberOfRetries(), new RemovePartnerCameraTask(nameLongRequest, listener)).execute(request.isSerial());
                return;
            // Key 82 takes a PIR snapshot through PirSnapshotTask, which gets the request twice:
            // once typed as LongIdRequest and once as the base request.
            case 82:
                int initialValue17 = UnicornCameraController.initialValue;
                LongIdRequest longIdRequest = (LongIdRequest) request;
                new NetworkCoroutine(longIdRequest.getmNumberOfRetries(), new PirSnapshotTask(longIdRequest, listener, request)).execute(request.isSerial());
                return;
            // Key 83 gets a partner camera's activation status directly, using the selected
            // location and the request's name.
            case 83:
                int initialValue18 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter getPartnerCameraActivationStatus");
                NameRequest nameRequest = (NameRequest) request;
                ICameraManager iCameraManager6;
                try {
                    iCameraManager6 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                iCameraManager6.getCameraActivationStatus(SessionManager.getSelectedLocationId(), nameRequest.name).enqueue(new CameraDataCallback(nameRequest.getmNumberOfRetries(), new int[0], listener, nameRequest));
                Logger2.info("y", "Exit getPartnerCameraActivationStatus");
                return;
            // Key 87 calls the same camera list endpoint as key 61. The cast and the
            // CameraLookupCallback are created before the service, and pendingRequest is left
            // unchanged.
            case 87:
                TimestampRequest timestampRequest = (TimestampRequest) request;
                CameraLookupCallback cameraLookupCallback = new CameraLookupCallback(this, timestampRequest);
                int initialValue19 = VideoApiCalls.initialValue;
                Logger2.info("y", "Enter GarmetraCameraStream getLocationAllCameraList");
                IVideoRestManager iVideoRestManager7;
                try {
                    iVideoRestManager7 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // GarmeTraStreamCallback hands its results to CameraLookupCallback, which holds
                // this handler and the TimestampRequest, not the shared listener.
                iVideoRestManager7.getAllCameraLocationList(SessionManager.getSelectedLocationId()).enqueue(new GarmeTraStreamCallback(timestampRequest.getmNumberOfRetries(), new int[0], cameraLookupCallback, timestampRequest));
                return;
            // Key 89 reads the video PIR configuration for a device id.
            case 89:
                int initialValue20 = VideoApiCalls.initialValue;
                Logger2.debug("y", "aioCamera Settings Entered");
                IdRequest idRequest = (IdRequest) request;
                IVideoRestManager iVideoRestManager8;
                try {
                    iVideoRestManager8 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                long id = idRequest.id;
                Logger2.debug("y", "video device id" + id);
                // The id is a primitive long, so a missing id cannot be null. The second argument
                // is a fixed literal that the request has no way to change.
                iVideoRestManager8.getVideoPIRConfiguration(id, "empty string").enqueue(new PirConfigCallback(idRequest.getmNumberOfRetries(), new int[0], listener, idRequest));
                return;
            // Key 90 saves the PIR configuration, sending a new update object instead of the
            // request's own settings object.
            case 90:
                int initialValue21 = VideoApiCalls.initialValue;
                Logger2.debug("y", "Save video pirconfiguration entered");
                AioSettingsRequest aioSettingsRequest = (AioSettingsRequest) request;
                IVideoRestManager iVideoRestManager9;
                try {
                    iVideoRestManager9 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                int i2 = DefaultValues.DEFAULT_VALUE;
                // A fresh VideoPirConfigurationUpdate is built from the request's id and five sections of its
                // settings, and nothing else from the settings is copied. A null settings object
                // throws at the first getter, before anything is sent. clearAdditionalInfo runs
                // after all the setters.
                VideoPirConfigurationUpdate configurationUpdate = new VideoPirConfigurationUpdate();
                configurationUpdate.setDeviceId(aioSettingsRequest.id);
                AIOSettingsData settings = aioSettingsRequest.settings;
                configurationUpdate.setDeviceName(settings.getDeviceName());
                configurationUpdate.setSystemData(settings.getSystemData());
                configurationUpdate.setVideoData(settings.getVideoData());
                configurationUpdate.setMotionData(settings.getMotionData());
                configurationUpdate.setEventData(settings.getEventData());
                configurationUpdate.clearAdditionalInfo();
                // SavePirConfigCallback receives the original AioSettingsRequest, not the update
                // object that was sent.
                iVideoRestManager9.updateVideoPIRConfiguration(configurationUpdate).enqueue(new SavePirConfigCallback(aioSettingsRequest.getmNumberOfRetries(), new int[0], listener, aioSettingsRequest));
                return;
            // Key 91 reads camera information by camera id, with 1 as the fixed second argument.
            case 91:
                int initialValue22 = UnicornCameraController.initialValue;
                Logger2.debug("y", "Enter getAioCameraInfo");
                CameraIdRequest cameraIdRequest = (CameraIdRequest) request;
                ICameraManager iCameraManager7;
                try {
                    iCameraManager7 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                iCameraManager7.getCameraInformation(cameraIdRequest.cameraId, 1).enqueue(new CameraInfoCallback(cameraIdRequest.getmNumberOfRetries(), new int[0], listener, cameraIdRequest));
                return;
            // Key 107 is the only case here that uses ILocationManager; it saves the home card
            // order for the current user and the selected location.
            case 107:
                int initialValue23 = VideoApiCalls.initialValue;
                DetailRequest homeCardOrderRequest = (DetailRequest) request;
                ILocationManager iLocationManager;
                try {
                    iLocationManager = ApiServiceFactory.createService(ILocationManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // If CommonCache has no userInfo, the user id is sent as 0L instead of throwing.
                // The card order itself is the request's detail field.
                iLocationManager.setHomeCardOrder(CommonCache.getInstance().userInfo != null ? CommonCache.getInstance().userInfo.getUserID() : 0L, SessionManager.getSelectedLocationId(), homeCardOrderRequest.detail).enqueue(new SetHomeCardOrderCallback(request.getmNumberOfRetries(), new int[0], listener, homeCardOrderRequest));
                return;
            // Key 113 asks a camera to capture video, identified by both its MAC and its device
            // id.
            case 113:
                int initialValue24 = VideoApiCalls.initialValue;
                Logger2.debug("y", "Enter  triggerVideoCapture");
                TriggerVideoCaptureRequest triggerVideoCaptureRequest = (TriggerVideoCaptureRequest) request;
                // The MAC is logged with no label, and a null MAC would be passed straight to the
                // logger.
                Logger2.debug("y", triggerVideoCaptureRequest.getMac());
                IVideoRestManager iVideoRestManager10;
                try {
                    iVideoRestManager10 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                iVideoRestManager10.postTriggerVideo(triggerVideoCaptureRequest.getMac(), triggerVideoCaptureRequest.getDeviceId()).enqueue(new TriggerVideoCaptureCallback(triggerVideoCaptureRequest.getmNumberOfRetries(), new int[0], listener, triggerVideoCaptureRequest));
                return;
            // Key 114 reads event metadata for the selected location.
            case 114:
                int initialValue25 = VideoApiCalls.initialValue;
                Logger2.debug("y", "getEventmetadata Entered:");
                StatusRequestModel statusRequestModel = (StatusRequestModel) request;
                IVideoRestManager iVideoRestManager11;
                try {
                    iVideoRestManager11 = ApiServiceFactory.createService(IVideoRestManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The StatusRequestModel adds nothing to the call; it only supplies the retry
                // count and travels with the callback.
                iVideoRestManager11.getEventMetaData(SessionManager.getSelectedLocationId(), "").enqueue(new EventMetadataCallback(statusRequestModel.getmNumberOfRetries(), new int[0], listener, statusRequestModel));
                return;
            // Key 115 posts notification settings for the selected location.
            case 115:
                int initialValue26 = VideoApiCalls.initialValue;
                Logger2.info("y", "Enter  postNotificationList");
                ListRequestModel listRequestModel = (ListRequestModel) request;
                ICameraManager iCameraManager8;
                try {
                    iCameraManager8 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // A newly constructed NotificationRequest is sent without any fields being set
                // here. listRequestModel supplies only the retry count and goes to
                // HomeDataCallback together with the untyped request.
                NotificationRequest notificationRequest = new NotificationRequest();
                iCameraManager8.postNotification(SessionManager.getSelectedLocationId(), notificationRequest).enqueue(new HomeDataCallback(listRequestModel.getmNumberOfRetries(), new int[0], listener, listRequestModel, request));
                return;
            // Key 117 reads the notification list. The call takes no arguments, and its enter log
            // message is the same text key 115 uses.
            case 117:
                int initialValue27 = VideoApiCalls.initialValue;
                Logger2.info("y", "Enter  postNotificationList");
                ConfigRequestModel configRequestModel = (ConfigRequestModel) request;
                ICameraManager iCameraManager9;
                try {
                    iCameraManager9 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                iCameraManager9.getNotificationList().enqueue(new ItemListCallback(request.getmNumberOfRetries(), new int[0], listener, configRequestModel, request));
                return;
            // Key 1029 saves VAV zone information as camera settings.
            case 1029:
                int initialValue28 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter saveVavZoneInfo");
                SaveVAVZoneInfoRequest saveVAVZoneInfoRequest = (SaveVAVZoneInfoRequest) request;
                ICameraManager iCameraManager10;
                try {
                    iCameraManager10 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The body is a plain map with exactly two entries, keyed "ZoneIds" and
                // "CameraSerialNumber". The location comes from the request rather than from
                // SessionManager.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ZoneIds", saveVAVZoneInfoRequest.getZoneIds());
                hashMap.put("CameraSerialNumber", saveVAVZoneInfoRequest.getCameraSerialNumber());
                iCameraManager10.saveCameraSettings(saveVAVZoneInfoRequest.getSelectedLocationId(), hashMap).enqueue(new SaveVavZoneInfoCallback(saveVAVZoneInfoRequest.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit saveVavZoneInfo");
                return;
            // Key 1038 updates the camera partition first-time-use flag for the request's
            // location.
            case 1038:
                int initialValue29 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter updateCameraPartitionFtueFlag");
                UpdateCameraPartitionFtueFlagRequest partitionFtueFlagRequest = (UpdateCameraPartitionFtueFlagRequest) request;
                ICameraManager iCameraManager11;
                try {
                    iCameraManager11 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The flag is boxed, so a null value is passed to the service as it is rather than
                // defaulting to false.
                Boolean enabled = partitionFtueFlagRequest.getEnabled();
                iCameraManager11.updateCameraPartitionFtueFlag(partitionFtueFlagRequest.getLocationId(), enabled).enqueue(new CameraOperationCallback(partitionFtueFlagRequest.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit updateCameraPartitionFtueFlag");
                return;
            // From key 1046 on, most cases build their service with createLoginService instead of
            // createService. Keys 1029, 1038, 1047 and 1054 still use createService. Key 1046
            // creates a device from the whole request.
            case 1046:
                int initialValue30 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter createDevice");
                DeviceCreateRequest deviceCreateRequest = (DeviceCreateRequest) request;
                ICameraManager iCameraManager12;
                try {
                    iCameraManager12 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                iCameraManager12.createDevice(deviceCreateRequest).enqueue(new CreateDeviceCallback(deviceCreateRequest.getmNumberOfRetries(), new int[0], listener, deviceCreateRequest));
                Logger2.info("y", "Exit createDevice");
                return;
            // Key 1047 reads transactions.
            case 1047:
                int initialValue31 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter getTransactions");
                GetTransactionsRequest getTransactionsRequest = (GetTransactionsRequest) request;
                ICameraManager iCameraManager13;
                try {
                    iCameraManager13 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The call is always given null. The GetTransactionsRequest supplies only the
                // retry count and goes to TransactionsCallback.
                iCameraManager13.getTransactions(null).enqueue(new TransactionsCallback(getTransactionsRequest.getmNumberOfRetries(), new int[0], listener, getTransactionsRequest));
                Logger2.info("y", "Exit getTransactions");
                return;
            // Key 1048 updates a device. The request is the body and also supplies the device id
            // as the second argument.
            case 1048:
                int initialValue32 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter updateDevice");
                DeviceUpdateRequest deviceUpdateRequest = (DeviceUpdateRequest) request;
                ICameraManager iCameraManager14;
                try {
                    iCameraManager14 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // UpdateDeviceCallback takes no int array.
                iCameraManager14.updateDevice(deviceUpdateRequest, deviceUpdateRequest.getDeviceId()).enqueue(new UpdateDeviceCallback(deviceUpdateRequest.getmNumberOfRetries(), listener, deviceUpdateRequest));
                Logger2.info("y", "Exit updateDevice");
                return;
            // Key 1049 reads device status by device id, passing the request's enabled field as
            // the second argument.
            case 1049:
                int initialValue33 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter getDeviceStatus");
                DeviceStateRequest deviceStateRequest = (DeviceStateRequest) request;
                ICameraManager iCameraManager15;
                try {
                    iCameraManager15 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The callback is named by its full package because the imported
                // DeviceStatusCallback from app.callback2 is a different class, used for key 65.
                iCameraManager15.getDeviceStatus(deviceStateRequest.getDeviceId(), deviceStateRequest.enabled).enqueue(new app.api.callbacks.DeviceStatusCallback(deviceStateRequest.getmNumberOfRetries(), new int[0], listener, deviceStateRequest));
                Logger2.info("y", "Exit getDeviceStatus");
                return;
            // Key 1054 triggers video on demand for a device.
            case 1054:
                int initialValue34 = UnicornCameraController.initialValue;
                Logger2.debug("y", "on triggerMotionViewerVoD");
                TriggerMotionViewerVoDRequest motionViewerTriggerRequest = (TriggerMotionViewerVoDRequest) request;
                ICameraManager iCameraManager16;
                try {
                    iCameraManager16 = ApiServiceFactory.createService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "CacheClearedException");
                    return;
                }
                // The body map holds a single entry, "UserPin". The device id, serial number and
                // fixed "VOD" literal are separate arguments.
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("UserPin", motionViewerTriggerRequest.getUserPin());
                iCameraManager16.triggerMotionViewerVoD(motionViewerTriggerRequest.getDeviceId(), motionViewerTriggerRequest.getDeviceSerialNumber(), "VOD", hashMap2).enqueue(new DeviceInfoCallback(motionViewerTriggerRequest.getmNumberOfRetries(), new int[0], motionViewerTriggerRequest, listener));
                return;
            // Key 1057 deletes a device by id, with a login service.
            case 1057:
                int initialValue35 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter deleteDevice");
                DeviceIdRequest deviceIdRequest = (DeviceIdRequest) request;
                ICameraManager iCameraManager17;
                try {
                    iCameraManager17 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "caught cache clear exception");
                    return;
                }
                // The retry count is read from the untyped request; DeleteDeviceCallback gets both
                // the typed and the untyped reference.
                iCameraManager17.deleteDevice(deviceIdRequest.getDeviceId()).enqueue(new DeleteDeviceCallback(request.getmNumberOfRetries(), listener, deviceIdRequest, request));
                Logger2.info("y", "Exit deleteDevice");
                return;
            // These keys all share the generic unicorn camera control request.
            case 1058:
            case 1059:
            case 1060:
            case 1061:
            case 1069:
            case 1070:
                int initialValue36 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter unicornCameraControl");
                GenericOperationRequest genericOperationRequest = (GenericOperationRequest) request;
                // The operation id is logged before the service is created, so it still appears in
                // the log when a cache clear stops the call.
                Logger2.info("y", "unicornCameraControl operation=" + genericOperationRequest.getOperationId());
                ICameraManager iCameraManager18;
                try {
                    iCameraManager18 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "unicornCameraControl caught cache clear exception");
                    return;
                }
                // A new random UUID string is made on every handle call and passed as the third
                // argument, so two dispatches of the same request carry different values.
                iCameraManager18.controlUnicornCamera(genericOperationRequest.deviceId, genericOperationRequest, UUID.randomUUID().toString()).enqueue(new UnicornCameraControlCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit unicornCameraControl");
                return;
            // Key 1062 fetches all unicorn events, sending the whole typed request as the
            // argument.
            case 1062:
                int initialValue37 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter unicornGetAllEvents");
                UnicornGetAllEventsRequest unicornGetAllEventsRequest = (UnicornGetAllEventsRequest) request;
                ICameraManager iCameraManager19;
                try {
                    iCameraManager19 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "unicornGetAllEvents caught cache clear exception");
                    return;
                }
                iCameraManager19.getUnicornAllEvents(unicornGetAllEventsRequest).enqueue(new UnicornGetAllEventsCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit unicornGetAllEvents");
                return;
            // Key 1063 fetches unicorn filters. The call takes no arguments, and the cast only
            // checks the request type.
            case 1063:
                int initialValue38 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter unicornGetFilters");
                UnicornGetFiltersRequest unicornGetFiltersRequest = (UnicornGetFiltersRequest) request;
                ICameraManager iCameraManager20;
                try {
                    iCameraManager20 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "unicornGetFilters caught cache clear exception");
                    return;
                }
                iCameraManager20.getUnicornFilters().enqueue(new UnicornGetFiltersCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit unicornGetFilters");
                return;
            // Key 1067 posts activity feedback for the device named in the request, sending the
            // request itself as the body.
            case 1067:
                int initialValue39 = UnicornCameraController.initialValue;
                Logger2.debug("y", "Enter postActivityFeedback");
                MediaFeedbackRequest mediaFeedbackRequest = (MediaFeedbackRequest) request;
                ICameraManager iCameraManager21;
                try {
                    iCameraManager21 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "postActivityFeedback caught cache clear exception");
                    return;
                }
                iCameraManager21.postActivityFeedback(mediaFeedbackRequest.deviceId, mediaFeedbackRequest).enqueue(new PostActivityFeedbackCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.debug("y", "Exit postActivityFeedback");
                return;
            // Key 1068 reads a device's configuration by id. The callback takes the typed request,
            // the untyped request and the listener, in that order.
            case 1068:
                int initialValue40 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter getDeviceConfiguration");
                DeviceConfigurationRequest deviceIdRequest2 = (DeviceConfigurationRequest) request;
                ICameraManager iCameraManager22;
                try {
                    iCameraManager22 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "getDeviceConfiguration caught cache clear exception");
                    return;
                }
                iCameraManager22.getDeviceConfiguration(deviceIdRequest2.getDeviceId()).enqueue(new DeviceConfigurationCallback(request.getmNumberOfRetries(), deviceIdRequest2, request, listener));
                Logger2.info("y", "Exit getDeviceConfiguration");
                return;
            // Key 1071 is handed whole to UnicornCameraController.fetchQosDetails, which builds
            // its own service.
            case 1071:
                UnicornCameraController.fetchQosDetails(listener, request);
                return;
            // Key 1073 uses the same controlUnicornCamera endpoint and fresh UUID as keys 1058 to
            // 1070. It differs by taking a CameraControlPrivacyRequest and by a callback that also
            // receives the typed request.
            case 1073:
                int initialValue41 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter unicornCameraControlPrivacy");
                CameraControlPrivacyRequest privacyRequest2 = (CameraControlPrivacyRequest) request;
                Logger2.info("y", "unicornCameraControlPrivacy operation=" + privacyRequest2.getOperationId());
                ICameraManager iCameraManager23;
                try {
                    iCameraManager23 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "unicornCameraControlPrivacy caught cache clear exception");
                    return;
                }
                iCameraManager23.controlUnicornCamera(privacyRequest2.deviceId, privacyRequest2, UUID.randomUUID().toString()).enqueue(new CameraControlPrivacyCallback(request.getmNumberOfRetries(), listener, privacyRequest2, request));
                Logger2.info("y", "Exit unicornCameraControlPrivacy");
                return;
            // Key 1075 reads the user's privacy acceptance. The call has no arguments.
            case 1075:
                int initialValue42 = UnicornCameraController.initialValue;
                Logger2.debug("y", "Enter getUserPrivacyResponse");
                PrivacyRequest privacyRequest = (PrivacyRequest) request;
                ICameraManager iCameraManager24;
                try {
                    iCameraManager24 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "getUserPrivacyResponse caught cache clear exception");
                    return;
                }
                iCameraManager24.getPrivacyAcceptanceResponse().enqueue(new PrivacyRequestCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.debug("y", "Exit getUserPrivacyResponse");
                return;
            // Key 1076 records privacy acceptance.
            case 1076:
                int initialValue43 = UnicornCameraController.initialValue;
                Logger2.debug("y", "Enter putUserPrivacyAcceptance");
                PrivacyAcceptanceRequest privacyAcceptanceRequest = (PrivacyAcceptanceRequest) request;
                ICameraManager iCameraManager25;
                try {
                    iCameraManager25 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "putUserPrivacyAcceptance caught cache clear exception");
                    return;
                }
                // The body is always a one-item list with the fixed pair
                // camera_privacy_response=accept. Apart from the retry count, no field of the
                // request is read.
                NameValuePair nameValuePair = new NameValuePair("camera_privacy_response", "accept");
                ArrayList<NameValuePair> list = new ArrayList<>();
                list.add(nameValuePair);
                iCameraManager25.putPrivacyAcceptance(list).enqueue(new PrivacyAcceptanceCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.debug("y", "Exit putUserPrivacyAcceptance");
                return;
            // Key 1080 reads the unicorn clip calendar, sending the whole typed request. Its enter
            // log reuses the text of key 1062.
            case 1080:
                int initialValue44 = UnicornCameraController.initialValue;
                Logger2.info("y", "Enter unicornGetAllEvents");
                UnicornClipCalendarRequest unicornClipCalendarRequest = (UnicornClipCalendarRequest) request;
                ICameraManager iCameraManager26;
                try {
                    iCameraManager26 = ApiServiceFactory.createLoginService(ICameraManager.class);
                } catch (CacheClearedException unused) {
                    Logger2.error("y", "unicornClipsCalendarData caught cache clear exception");
                    return;
                }
                iCameraManager26.getUnicornClipsCalendar(unicornClipCalendarRequest).enqueue(new ClipsCalendarCallback(request.getmNumberOfRetries(), listener, request));
                Logger2.info("y", "Exit UnicornClipsCalendarResponse");
                return;
            // Any key not listed, such as 63, 71 or 77, is only logged. No call is made and
            // nothing is published, so a subscriber waiting on that key gets no event.
            default:
                Logger2.error("b", "APIConstant not found. Could not make request.");
                return;
        }
    }
}
