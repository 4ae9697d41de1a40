/*
 * Keeps the automation device state in static fields that the fetch, the look-ups, the command
 * polls and the lock reader all share. fetchAutomationDevices sets pendingRequests to 2 and
 * enqueues both list requests. While any are pending, later fetches only set fetchAgain, and
 * publishAutomationDevices starts that one rerun after it posts. Look-ups and in-place updates
 * scan the LongSparseArray inside deviceResponse, and carrier thermostat zones are searched inside
 * their parent. Command follow-ups run as runnables on a main-looper handler, tracked by id so
 * they can be cancelled, and results reach observers only through postValue on three live data
 * objects.
 */
package app.automation;

import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat;
import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse;
import com.caldeto.tc2.core.data.model.response.automation.RelayDevice;
import com.caldeto.tc2.home.data.model.response.HomeCardDevice;
import com.caldeto.tc2.network.automation.AutomationResponseMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.api.ControlCarrierThermostatResponse;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.network.ApiServiceFactory;
import app.requests.ControlCarrierThermostatRequestBody;
import app.status.SystemStatus;
import logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import session.SessionManager;

/**
 * Holds the location's automation devices (switches, locks, thermostats, garage doors) and
 * publishes them and the results of device commands as live data. The device list is fetched as
 * two requests (the gateway's automation details and the relay devices), counted down by
 * {@link DeviceDetailsCallback} and {@link DeviceListCallback}; the last one to arrive publishes.
 * After a command, the device is polled once its new state should be known.
 */
public final class AutomationDeviceManager {

    public static final String TAG = "AutomationDM";

    /**
     * The one instance; controlCarrierThermostat is its only instance method, and every other
     * member is static.
     */
    public static final AutomationDeviceManager instance = new AutomationDeviceManager();

    /** The kinds of device that {@link #scheduleDeviceRefresh} polls. */
    public enum DeviceType { SWITCH, LOCK, THERMOSTAT }

    /** Additional input asking the server for cached or live panel information. */
    private static final String CACHE_INPUT = "{\"PanelInformation\" :\"Cache\"}";
    /**
     * Sent as the AdditionalInput query value: fetchAutomationDevices uses this one when live is
     * true and CACHE_INPUT otherwise, while fetchLocks always uses CACHE_INPUT.
     */
    private static final String LIVE_INPUT = "{\"PanelInformation\" :\"Live\"}";

    /** The api key of the single-device requests. */
    private static final int GET_DEVICE_API_KEY = 110;

    /** Delays of the status poll after a command, in ms. */
    private static final long REFRESH_DELAY = 10000L;
    /**
     * Chosen by scheduleDeviceRefresh when longDelay is true, giving 30 s instead of the 10 s of
     * REFRESH_DELAY.
     */
    private static final long LONG_REFRESH_DELAY = 30000L;
    private static final long VELDETRO_REFRESH_DELAY = 30000L;

    /**
     * Bound to the main looper, so poll runnables and the fetchLocks update run on the main
     * thread; removeCallbacks only cancels runnables posted through this same handler.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Carries Loading, Success with the merged response, or Error; postValue lets any thread
     * publish to it.
     */
    public static final MutableLiveData<Result<AutomationDeviceResponse>> deviceLiveData =
            new MutableLiveData<>();
    /**
     * Per-device command outcomes keyed by device id, posted by updateDeviceById (success) and
     * onCommandFailed (error).
     */
    public static final MutableLiveData<AutomationCommandResponse> commandLiveData =
            new MutableLiveData<>();
    /**
     * Only carrier thermostat commands post here, each tagged with type 4 and the caller's request
     * id.
     */
    public static final MutableLiveData<AutomationCommandResponse> thermostatCommandResponse =
            new MutableLiveData<>();

    /** Pending poll runnables, by the id they poll. */
    public static final Map<Long, Runnable> runnablesByDeviceId = new HashMap<>();
    /** Levels or states requested for switches whose confirmation is pending, by device id. */
    public static final LongSparseArray<Integer> switchStates = new LongSparseArray<>();
    /** The locks of the location, refreshed by {@link #fetchLocks()}. */
    public static final List<AutomationLockInfo> lockInfos = new ArrayList<>();

    /**
     * Set to 2 when a fetch starts, one for each list request; while it is above zero a new fetch
     * only sets fetchAgain.
     */
    public static int pendingRequests;
    /** A fetch was asked for while one ran (e.g. on a device push): it runs once that one is done. */
    public static boolean fetchAgain;
    /**
     * The latest relay device list; fetchLocks also merges it with fresh details without asking
     * for it again.
     */
    public static ArrayList<RelayDevice> relayDevices;
    public static AutomationDeviceDetailsRestResponse deviceDetailsResponse;
    /**
     * The last merged response, null until a merge succeeds; every look-up reads it, and while it
     * is null fetchAutomationDevices may post Loading.
     */
    public static AutomationDeviceResponse deviceResponse;
    /**
     * Cleared at the start of each fetch so an older failure is never published for a newer one.
     */
    public static Exception lastException;
    /**
     * Takes priority over lastException when publishAutomationDevices has no response to post.
     */
    public static ApiFailedException apiError;

    /** Re-reads the whole list while garage doors of the partner cloud may change. */
    public static final Runnable veldetroRefreshTask = new Runnable() {
        @Override
        public void run() {
            Logger2.log(TAG, "veldetro garage door refresh");
            // Both flags are true; if a fetch is already running this only sets fetchAgain, and
            // that rerun goes without the loading state.
            fetchAutomationDevices(true, true);
        }
    };

    /**
     * Private so instance stays the only object.
     */
    private AutomationDeviceManager() {
    }

    /** The REST calls this manager makes (the same paths as the automation API). */
    interface AutomationService {
        /**
         * Every shown caller fills locationId and deviceId from SessionManager; AdditionalInput is
         * LIVE_INPUT, CACHE_INPUT or the single-device request's own input.
         */
        @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation")
        Call<AutomationDeviceDetailsRestResponse> getAllDeviceDetails(@Path("locationId") long locationId,
                @Path("deviceId") long deviceId, @Query("AdditionalInput") String additionalInput);

        @GET("api/v1/locations/{locationId}/devices/automation")
        Call<ArrayList<RelayDevice>> getRelayDeviceList(@Path("locationId") long locationId);

        @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/locks/{lockId}")
        Call<AutomationLock> getLockDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId,
                @Path("lockId") long lockId, @Query("AdditionalInput") String additionalInput);

        @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/thermostats/{thermostatId}")
        Call<AutomationThermostat> getThermostatDetails(@Path("locationId") long locationId,
                @Path("deviceId") long deviceId, @Path("thermostatId") long thermostatId,
                @Query("AdditionalInput") String additionalInput);

        @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/switches/{switchId}")
        Call<AutomationSwitch> getSwitchDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId,
                @Path("switchId") long switchId, @Query("AdditionalInput") String additionalInput);

        /**
         * Addressed by the door's automation device id and switch id, with no location in the
         * path.
         */
        @GET("api/v1/devices/{automationDeviceId}/garage/{garageId}")
        Call<SystemStatus> getGenieOrOverheadGarageDoors(@Path("automationDeviceId") long automationDeviceId,
                @Path("garageId") long garageId);

        /**
         * Every shown caller passes 4 as typeId.
         */
        @PUT("api/v1/locations/{locationId}/devices/{deviceId}/automation/control/thermostats/types/{typeId}")
        Call<ControlCarrierThermostatResponse> controlCarrierThermostat(@Path("locationId") long locationId,
                @Path("deviceId") long deviceId, @Path("typeId") int typeId,
                @Body ControlCarrierThermostatRequestBody requestInfo);
    }

    /**
     * May throw CacheClearedException; each caller catches Exception, logs it and stops, and only
     * the list fetch also posts an error.
     */
    private static AutomationService service() throws app.cache.error.CacheClearedException {
        return ApiServiceFactory.INSTANCE.createService(AutomationService.class);
    }

    private static long locationId() {
        return SessionManager.getSelectedLocationId();
    }

    private static long gatewayDeviceId() {
        return SessionManager.getAutomationDeviceId();
    }

    // ---------------------------------------------------------------- device list

    /** Fetches the devices and the relay devices; the last reply publishes the merged list. */
    public static void fetchAutomationDevices(final boolean showLoading, final boolean live) {
        Logger2.log(TAG, "fetchAutomationDevices live=" + live);
        // A request made while a fetch runs is folded into one rerun, however many such requests
        // arrive.
        if (pendingRequests > 0) {
            Logger2.log(TAG, "fetch already running; again once it is done");
            fetchAgain = true;
            return;
        }
        // Loading only appears before the first list exists, so a refresh keeps showing the
        // previous list until the new one is posted.
        if (showLoading && deviceResponse == null) {
            deviceLiveData.postValue(Result.Loading.INSTANCE);
        }
        lastException = null;
        apiError = null;
        final AutomationService api;
        try {
            api = service();
        } catch (Exception e) {
            Logger2.logError(TAG, "no api service: " + e.getMessage());
            deviceLiveData.postValue(new Result.Error(e));
            return;
        }
        // Set before either enqueue, so the count already covers both requests when the first
        // reply arrives.
        pendingRequests = 2;
        api.getRelayDeviceList(locationId()).enqueue(new DeviceListCallback(1002));
        // live chooses LIVE_INPUT or CACHE_INPUT for the gateway's details.
        api.getAllDeviceDetails(locationId(), gatewayDeviceId(), live ? LIVE_INPUT : CACHE_INPUT)
                .enqueue(new DeviceDetailsCallback(1, new int[0]));
    }

    /** Merges the two replies into the device response and publishes it (or the error). */
    public static void publishAutomationDevices(final AutomationDeviceManager manager) {
        // A null merge result goes to the error branches below, and deviceResponse keeps its
        // previous value.
        final AutomationDeviceResponse response =
                AutomationResponseMapper.INSTANCE.buildDeviceResponse(deviceDetailsResponse, relayDevices);
        if (response != null) {
            deviceResponse = response;
            // Runs after deviceResponse is replaced because rebuildLockInfos reads that field.
            rebuildLockInfos();
            deviceLiveData.postValue(new Result.Success<>(response));
        } else if (apiError != null) {
            deviceLiveData.postValue(new Result.Error(apiError));
        } else {
            deviceLiveData.postValue(new Result.Error(
                    lastException != null ? lastException : new DataParseException()));
        }
        // The queued rerun always uses showLoading false and live true, whatever the caller that
        // asked for it passed.
        if (fetchAgain) {
            fetchAgain = false;
            fetchAutomationDevices(false, true);
        }
    }

    /** Returns the device live data after starting a fetch. */
    public static LiveData<Result<AutomationDeviceResponse>> getAutomationDevices(final boolean showLoading,
            final boolean live) {
        // The same shared live data is returned on every call, so observers also see results from
        // fetches started elsewhere or folded into a rerun.
        fetchAutomationDevices(showLoading, live);
        return deviceLiveData;
    }

    /** Re-reads the list, from the panel when live. */
    public static void refreshDevices(final boolean showLoading, final boolean live) {
        fetchAutomationDevices(showLoading, live);
    }

    /** Asks for the live state of the devices (pull to refresh). */
    public static void refreshDeviceStatus(final boolean showLoading, final boolean live) {
        // Does exactly what refreshDevices does; both only forward to fetchAutomationDevices.
        fetchAutomationDevices(showLoading, live);
    }

    // ---------------------------------------------------------------- look-ups

    /** The device with this automation id (or switch id), or null. */
    /** getAutomationDeviceById under the name the widget screen uses. */
    public static AutomationDevice getAutomationDeviceForDeviceId(final long deviceId) {
        return getAutomationDeviceById(deviceId);
    }

    public static AutomationDevice getAutomationDeviceById(final long deviceId) {
        // Reads the field once so the whole scan uses one response even if a fetch replaces it
        // meanwhile.
        final AutomationDeviceResponse response = deviceResponse;
        if (response == null || response.getDeviceList() == null) {
            return null;
        }
        final LongSparseArray<AutomationDevice> list = response.getDeviceList();
        for (int i = 0; i < list.size(); i++) {
            final AutomationDevice device = list.valueAt(i);
            if (device != null && device.mAutomationDeviceID == deviceId) {
                return device;
            }
        }
        // The switch id pass only runs after no automation id matched, so an automation id always
        // wins; with device A of automation id 7 and switch B of switch id 7, A is returned
        // whatever their order.
        for (int i = 0; i < list.size(); i++) {
            final AutomationDevice device = list.valueAt(i);
            if (device instanceof AutomationSwitch && ((AutomationSwitch) device).mSwitchID == deviceId) {
                return device;
            }
        }
        return null;
    }

    /** A thermostat zone of a carrier thermostat with this id, or null. */
    public static AutomationThermostat getCarrierThermostatById(final long deviceId) {
        // Carrier zones are not in the top-level list, so each CarrierThermostat's thermostats are
        // searched.
        final AutomationDeviceResponse response = deviceResponse;
        if (response == null || response.getDeviceList() == null) {
            return null;
        }
        final LongSparseArray<AutomationDevice> list = response.getDeviceList();
        for (int i = 0; i < list.size(); i++) {
            final AutomationDevice device = list.valueAt(i);
            if (device instanceof CarrierThermostat) {
                for (AutomationThermostat thermostat : ((CarrierThermostat) device).getThermostats()) {
                    if (thermostat.mAutomationDeviceID == deviceId) {
                        return thermostat;
                    }
                }
            }
        }
        return null;
    }

    /** A thermostat with this id, at top level or as a carrier zone, or null. */
    public static AutomationThermostat getThermostatById(final long deviceId) {
        // A top-level device with this id that is not a thermostat also leads on to the zone
        // search.
        final AutomationDevice device = getAutomationDeviceById(deviceId);
        if (device instanceof AutomationThermostat) {
            return (AutomationThermostat) device;
        }
        return getCarrierThermostatById(deviceId);
    }

    /** The device a home card item names. */
    public static AutomationDevice getAutomationDeviceForDeviceId(final HomeCardDevice homeCardDevice) {
        if (homeCardDevice == null) {
            return null;
        }
        // Tries the top-level list by either id first, then the carrier zones, both with the
        // card's single item id.
        final AutomationDevice device = getAutomationDeviceById(homeCardDevice.getSingleItemId());
        return device != null ? device : getCarrierThermostatById(homeCardDevice.getSingleItemId());
    }

    // ---------------------------------------------------------------- updates

    /** Puts a device into the list in place of the one with the same id. */
    public static void addDeviceToResponse(final AutomationDevice device) {
        final AutomationDeviceResponse response = deviceResponse;
        if (device == null || response == null || response.getDeviceList() == null) {
            return;
        }
        // Scans in index order; at each index a top-level match is checked first, then that
        // device's zones, so a zone matching in an earlier carrier wins over a top-level match
        // further on. A device matching nothing is dropped without notice.
        final LongSparseArray<AutomationDevice> list = response.getDeviceList();
        for (int i = 0; i < list.size(); i++) {
            final AutomationDevice old = list.valueAt(i);
            if (old != null && old.mAutomationDeviceID == device.mAutomationDeviceID) {
                // setValueAt keeps the sparse array key and only swaps the value.
                list.setValueAt(i, device);
                return;
            }
            if (old instanceof CarrierThermostat && device instanceof AutomationThermostat) {
                final ArrayList<AutomationThermostat> zones = ((CarrierThermostat) old).getThermostats();
                for (int z = 0; z < zones.size(); z++) {
                    if (zones.get(z).mAutomationDeviceID == device.mAutomationDeviceID) {
                        zones.set(z, (AutomationThermostat) device);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Stores a fetched device and tells the observers; a null device (the fetch failed) ends the
     * pending state of the stored one.
     */
    public static void updateDeviceById(final long deviceId, final AutomationDevice device) {
        AutomationDevice updated = device;
        // With no fresh device, the stored one (top level, then zones) is used; if neither exists
        // nothing is posted at all.
        if (updated == null) {
            updated = getAutomationDeviceById(deviceId);
            if (updated == null) {
                updated = getCarrierThermostatById(deviceId);
            }
            if (updated == null) {
                return;
            }
        } else {
            // A switch or lock read on its own comes as the server's record: it takes the id, name
            // and type that the list's mapping gives it.
            if (updated instanceof AutomationSwitch) AutomationResponseMapper.prepareSwitch((AutomationSwitch) updated);
            if (updated instanceof AutomationLock) AutomationResponseMapper.prepareLock((AutomationLock) updated);
            // After preparation, so the list holds the mapped form of the switch or lock.
            addDeviceToResponse(updated);
        }
        // Set in both paths; in the null path this changes the stored object in place.
        updated.mUpdateStatus = 2;
        // The requested level or state is no longer awaited once any answer, even a failed fetch,
        // arrives.
        switchStates.remove(deviceId);
        // Posted as a success even when the fetch failed, with the stored device as it was.
        commandLiveData.postValue(new AutomationCommandResponse(deviceId, new Result.Success<>(updated)));
        // Republishes the whole list so list observers see the replaced or changed entry.
        if (deviceResponse != null) {
            deviceLiveData.postValue(new Result.Success<>(deviceResponse));
        }
    }

    /** A command reply with a result code other than 0. */
    public static void onCommandFailed(final ControlSwitchResponse response, final long deviceId) {
        // With no reply the exception has a null result code and message, so its errorCode is 0.
        final ApiFailedException exception = response != null
                ? new ApiFailedException(response.getResultCode(), response.getResultData())
                : new ApiFailedException((Integer) null, (String) null);
        Logger2.log(TAG, "command failed for " + deviceId);
        commandLiveData.postValue(new AutomationCommandResponse(deviceId, new Result.Error(exception)));
    }

    // ---------------------------------------------------------------- polling

    /** Polls the device once its new state should be known; wifi devices take longer. */
    public static void scheduleDeviceRefresh(final long deviceId, final DeviceType type, final boolean longDelay) {
        // Cancelling first keeps at most one pending poll per id; scheduling again restarts the
        // delay.
        cancelDeviceRefresh(deviceId);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Drops its own map entry before fetching, so a later cancel does not look for a
                // spent runnable.
                runnablesByDeviceId.remove(deviceId);
                // wasPolling is true for every scheduled poll.
                fetchDeviceById(deviceId, type, true);
            }
        };
        runnablesByDeviceId.put(deviceId, runnable);
        handler.postDelayed(runnable, longDelay ? LONG_REFRESH_DELAY : REFRESH_DELAY);
    }

    /** Cancels the poll of a device; -100 cancels all of them. */
    public static void cancelDeviceRefresh(final long deviceId) {
        if (deviceId == -100L) {
            for (Runnable runnable : runnablesByDeviceId.values()) {
                handler.removeCallbacks(runnable);
            }
            runnablesByDeviceId.clear();
            return;
        }
        // remove returns null when no poll is pending for this id, and then nothing is cancelled.
        final Runnable runnable = runnablesByDeviceId.remove(deviceId);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private static void fetchDeviceById(final long deviceId, final DeviceType type, final boolean wasPolling) {
        // Api key 110; the polled id goes into the request and again into the path as the lock,
        // thermostat or switch id.
        final GetAutomationDeviceRequest request =
                new GetAutomationDeviceRequest(GET_DEVICE_API_KEY, locationId(), gatewayDeviceId(), deviceId);
        final AutomationService api;
        try {
            api = service();
        } catch (Exception e) {
            Logger2.logError(TAG, "no api service: " + e.getMessage());
            return;
        }
        // SWITCH takes the default branch together with any type not listed.
        switch (type) {
            case LOCK:
                api.getLockDetails(request.getLocationId(), request.getDeviceId(), deviceId,
                        request.getAdditionalInput())
                        .enqueue((retrofit2.Callback) new FetchLockCallback(wasPolling, deviceId, request, 1, new int[0]));
                break;
            case THERMOSTAT:
                api.getThermostatDetails(request.getLocationId(), request.getDeviceId(), deviceId,
                        request.getAdditionalInput())
                        .enqueue((retrofit2.Callback) new FetchThermostatCallback(wasPolling, deviceId, request, 1, new int[0]));
                break;
            default:
                api.getSwitchDetails(request.getLocationId(), request.getDeviceId(), deviceId,
                        request.getAdditionalInput())
                        .enqueue((retrofit2.Callback) new FetchSwitchCallback(wasPolling, deviceId, request, 1, new int[0]));
                break;
        }
    }

    /** Reads the door state of a Genie or Overhead garage door after a command. */
    public static final class GenieStatusRunnable implements Runnable {
        public final long deviceId;

        public GenieStatusRunnable(final long deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void run() {
            // Removes any pending map entry for this id before running.
            runnablesByDeviceId.remove(deviceId);
            final AutomationDevice device = getAutomationDeviceById(deviceId);
            // Only a door stored as a switch in the current list is read; otherwise nothing is
            // posted.
            if (!(device instanceof AutomationSwitch)) {
                Logger2.log(TAG, "garage door " + deviceId + " not found");
                return;
            }
            final AutomationSwitch door = (AutomationSwitch) device;
            final AutomationService api;
            try {
                api = service();
            } catch (Exception e) {
                Logger2.logError(TAG, "no api service: " + e.getMessage());
                return;
            }
            api.getGenieOrOverheadGarageDoors(door.mAutomationDeviceID, door.mSwitchID)
                    .enqueue(new Callback<SystemStatus>() {
                        @Override
                        public void onResponse(Call<SystemStatus> call, Response<SystemStatus> response) {
                            final SystemStatus status = response.body();
                            if (status != null && status.getResultCode() == 0) {
                                // The copy takes the door status id as its switch state, and the
                                // stored door stays unchanged until updateDeviceById replaces it.
                                final AutomationSwitch copy = new AutomationSwitch(door);
                                copy.mSwitchState = status.getDoorStatusId();
                                updateDeviceById(deviceId, copy);
                            } else {
                                // A missing body or a non-zero result code is treated like a
                                // failed fetch: the stored door is posted as it was.
                                updateDeviceById(deviceId, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<SystemStatus> call, Throwable t) {
                            Logger2.log(TAG, "garage door status failed " + t.getMessage());
                            updateDeviceById(deviceId, null);
                        }
                    });
        }
    }

    // ---------------------------------------------------------------- locks

    private static void rebuildLockInfos() {
        final AutomationDeviceResponse response = deviceResponse;
        if (response == null || response.getDeviceList() == null) {
            return;
        }
        // Built into a local list first and swapped in under the lock, so a reader holding the
        // lock sees the old set or the whole new one, never a mix.
        final List<AutomationLockInfo> locks = new ArrayList<>();
        final LongSparseArray<AutomationDevice> list = response.getDeviceList();
        for (int i = 0; i < list.size(); i++) {
            final AutomationDevice device = list.valueAt(i);
            // Only top-level locks are collected.
            if (device instanceof AutomationLock) {
                final AutomationLock lock = (AutomationLock) device;
                final AutomationLockInfo info = new AutomationLockInfo();
                info.setLockID(lock.mAutomationDeviceID);
                info.setLockName(lock.mLockName);
                info.setLockState(lock.mLockState);
                info.setBatteryState(lock.mBatteryState);
                info.setDeviceType((int) lock.mDeviceTypeID);
                locks.add(info);
            }
        }
        synchronized (lockInfos) {
            lockInfos.clear();
            lockInfos.addAll(locks);
        }
    }

    /** Reads the location's devices at once (call off the main thread) and returns its locks (as the doorbell set-up reads them). */
    public static Result<pelvovik.PelvovikLockResponse> fetchLocks() {
        try {
            final AutomationService api = service();
            // execute blocks the calling thread until the gateway answers.
            final Response<AutomationDeviceDetailsRestResponse> details =
                    api.getAllDeviceDetails(locationId(), gatewayDeviceId(), CACHE_INPUT).execute();
            if (details.body() == null) {
                return new Result.Error(new DataParseException());
            }
            // A non-zero result code becomes an ApiFailedException carrying the server's code and
            // data.
            if (details.body().getResultCode() != 0) {
                return new Result.Error(new ApiFailedException(details.body().getResultCode(),
                        details.body().getResultData()));
            }
            final AutomationDeviceDetailsRestResponse body = details.body();
            // The shared device state is only touched on the main thread, like the list replies.
            final FutureTask<pelvovik.PelvovikLockResponse> update =
                    new FutureTask<>(new Callable<pelvovik.PelvovikLockResponse>() {
                        @Override
                        public pelvovik.PelvovikLockResponse call() {
                            // Replaces the details the list fetch stored and merges them with the
                            // last relay devices.
                            deviceDetailsResponse = body;
                            final AutomationDeviceResponse response = AutomationResponseMapper.INSTANCE
                                    .buildDeviceResponse(deviceDetailsResponse, relayDevices);
                            // On a null merge, deviceResponse and lockInfos keep their earlier
                            // values, so the locks returned are the previous ones.
                            if (response != null) {
                                deviceResponse = response;
                                rebuildLockInfos();
                            }
                            final pelvovik.PelvovikLockResponse locks = new pelvovik.PelvovikLockResponse();
                            synchronized (lockInfos) {
                                locks.lockInfo.addAll(lockInfos);
                            }
                            return locks;
                        }
                    });
            // get blocks until the main thread has run the update; an exception thrown inside it
            // reaches the catch below wrapped in an ExecutionException.
            handler.post(update);
            return new Result.Success<>(update.get());
        } catch (Exception e) {
            Logger2.logError(TAG, "fetchLocks failed: " + e.getMessage());
            return new Result.Error(e);
        }
    }

    // ---------------------------------------------------------------- carrier thermostats

    /** Sends the set points of a carrier thermostat; the reply goes to the thermostat command data. */
    public void controlCarrierThermostat(final ControlCarrierThermostatRequestBody body, final boolean isSchedule,
            final boolean showLoading, final int requestId) {
        final AutomationService api;
        try {
            api = service();
        } catch (Exception e) {
            Logger2.logError(TAG, "no api service: " + e.getMessage());
            // Returns without posting anything, even when showLoading was asked for.
            return;
        }
        // Every result of this command is keyed by the first zone's thermostat id, or -1 with no
        // zones; zones with ids 12 and 15 give 12.
        final long zoneId = body.getZones().isEmpty() ? -1L : body.getZones().get(0).getThermostatId();
        if (showLoading) {
            thermostatCommandResponse.postValue(new AutomationCommandResponse(zoneId, Result.Loading.INSTANCE));
        }
        api.controlCarrierThermostat(locationId(), gatewayDeviceId(), 4, body)
                .enqueue(new Callback<ControlCarrierThermostatResponse>() {
                    @Override
                    public void onResponse(Call<ControlCarrierThermostatResponse> call,
                            Response<ControlCarrierThermostatResponse> response) {
                        final ControlCarrierThermostatResponse reply = response.body();
                        final AutomationCommandResponse result;
                        // Success carries the stored carrier zone, which is null if the list does
                        // not hold it, together with the zones from the reply.
                        if (reply != null && reply.getResultCode() == 0) {
                            final AutomationThermostat zone = getCarrierThermostatById(zoneId);
                            result = new AutomationCommandResponse(zoneId, new Result.Success<>(zone), 4);
                            result.setZones(reply.getZones());
                        } else {
                            // A null body, as Retrofit gives for a non-2xx reply, becomes a
                            // DataParseException.
                            result = new AutomationCommandResponse(zoneId, new Result.Error(reply != null
                                    ? new ApiFailedException(reply.getResultCode(), reply.getResultData())
                                    : new DataParseException()), 4);
                        }
                        // The caller's request id is echoed so it can match this reply to its own
                        // command.
                        result.setRequestId(requestId);
                        thermostatCommandResponse.postValue(result);
                    }

                    @Override
                    public void onFailure(Call<ControlCarrierThermostatResponse> call, Throwable t) {
                        // Only the message of the network failure is kept, wrapped in a plain
                        // Exception.
                        final AutomationCommandResponse result = new AutomationCommandResponse(zoneId,
                                new Result.Error(new Exception(t.getMessage())), 4);
                        result.setRequestId(requestId);
                        thermostatCommandResponse.postValue(result);
                    }
                });
    }
}
