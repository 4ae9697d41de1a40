/*
 * Tracks the sync state of the locations the server reports and the connection state of the
 * selected location by polling through a main-looper Handler. Message 1 requests sync status and
 * message 2 requests connection status for the selected location and device. Each request names
 * this singleton as its callback, so results reach onCompleted and failures reach onApiFailed. For
 * keys 6 and 116, both paths post the same message again 5000 ms later, which keeps the loop
 * running once started. Sync results are stored in locationStatuses and pushed to ItemListeners,
 * while connection results update cachedStatus and are offered to SelectionFilters.
 */
package app.locationstatus;

import session.SessionManager;

import logging.Logger2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.LongSparseArray;

import androidx.activity.SoapRequests;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.config.ErrorCodes;
import app.event.ModeKey;
import app.event.ScheduleState;
import app.listener.ItemListener;
import app.listener.SelectionFilter;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ConnectionStatus;
import com.caldeto.tc2.core.data.model.request.location.ConnectionStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest;
import com.caldeto.tc2.core.data.model.response.location.ConnectionStatusResponse;
import com.caldeto.tc2.core.data.model.response.location.LocationSyncStatusResponse;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import location.LocationManager2;

public final class LocationStatusManager implements SubscriptionCallback {
  /**
   * Created lazily by getInstance and never cleared here.
   */
  public static LocationStatusManager instance;
  public final String TAG = LocationStatusManager.class.getSimpleName();
  /**
   * Runs on the main thread, so every request starts from there. What 1 builds an argument-less
   * sync-status request, what 2 builds a connection request for the currently selected location
   * and device, and any other what is ignored.
   */
  public final Handler pollingHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public final void handleMessage(Message message) {
      BaseRequestModel model;
      SubscriptionManager subscriptionManager;
      int what = message.what;
      LocationStatusManager locationStatusManager = LocationStatusManager.this;
      if (what != 1) {
        if (what != 2) {
          return;
        }
        Logger2.debug(locationStatusManager.TAG, "Enter REQUEST_LOCATION_CONNECTION_STATUS locationPollingHandler");
        subscriptionManager = SubscriptionManager.INSTANCE;
        model = new ConnectionStatusRequest(SessionManager.getSelectedLocationId(), SessionManager.getSelectedDeviceId());
      } else {
        subscriptionManager = SubscriptionManager.INSTANCE;
        model = new LocationSyncStatusRequest();
      }
      // Passing this as the callback routes the response into onCompleted or onApiFailed, which
      // re-post the message and so continue the polling loop.
      subscriptionManager.makeRequest(model, LocationManager2.getInstance(), locationStatusManager);
    }
  };
  /**
   * Set when a local sync marks the selected location's entry as 1. The next key-6 response is
   * then consumed without being applied, and the flag clears.
   */
  public boolean syncPending = false;
  /**
   * Listeners get the selected location's entry through addItem and the whole map through
   * setItemsById. The copy-on-write set allows add and remove during iteration, and adding the
   * same listener twice keeps one copy.
   */
  public final CopyOnWriteArraySet<ItemListener> selectedLocationListeners = new CopyOnWriteArraySet<>();
  /**
   * Connection state, where lastTime holds the location id it belongs to and active is cleared
   * when a filter rejects it.
   */
  public ScheduleState cachedStatus;
  public final CopyOnWriteArraySet<SelectionFilter> statusListeners = new CopyOnWriteArraySet<>();
  /**
   * Keyed by location id; each stored modeId has already been passed through mapStatusCode.
   */
  public final LongSparseArray<ModeKey> locationStatuses = new LongSparseArray<>();

  /**
   * Both the method and the block lock the class, so concurrent first calls still create only one
   * instance.
   */
  public static synchronized LocationStatusManager getInstance() {
    LocationStatusManager locationStatusManager;
    synchronized (LocationStatusManager.class) {
      if (instance == null) {
        instance = new LocationStatusManager();
        Logger2.debug("LocationStatusManager", "Thread for creation: " + Thread.currentThread().getName());
      }
      locationStatusManager = instance;
    }
    return locationStatusManager;
  }

  @Override
  public final void onSubscribed(int apiKey) {
  }

  @Override
  public final boolean onError2(int apiKey, Exception exc) {
    return false;
  }

  /**
   * Failures for keys 6 and 116 retry the matching poll after 5 s, while failures for other keys
   * schedule nothing.
   */
  @Override
  public final void onApiFailed(int apiKey, ApiFailedException apiFailedException) {
    if (apiKey != 6) {
      if (apiKey != 116) {
        return;
      }
      this.pollingHandler.sendEmptyMessageDelayed(2, 5000);
    } else {
      this.pollingHandler.sendEmptyMessageDelayed(1, 5000);
    }
  }

  /**
   * Returns the cache only when it belongs to the location selected now. For example, a cache for
   * location 7 read while 9 is selected returns null until a connection response for 9 arrives.
   */
  public final ScheduleState getCachedStatus() {
    ScheduleState scheduleState = this.cachedStatus;
    if (scheduleState != null && scheduleState.lastTime == SessionManager.getSelectedLocationId()) {
      return this.cachedStatus;
    }
    return null;
  }

  /**
   * When there is no entry, it returns a new ModeKey built from the selected id, 0 and an empty
   * string, and does not store it in the map.
   */
  public final ModeKey getSelectedLocationStatus() {
    if (this.locationStatuses.get(SessionManager.getSelectedLocationId()) != null) {
      return this.locationStatuses.get(SessionManager.getSelectedLocationId());
    }
    return new ModeKey(SessionManager.getSelectedLocationId(), 0, "");
  }

  /**
   * True removes any queued what-1 message before sending one now. False makes no request and only
   * re-sends the cached map and the selected entry to listeners.
   */
  public final void refreshLocationStatus(boolean shouldRefresh) {
    if (shouldRefresh) {
      this.pollingHandler.removeMessages(1);
      this.pollingHandler.sendEmptyMessage(1);
    } else {
      notifyLocationStatusListeners();
      Iterator<ItemListener> listenerIterator = this.selectedLocationListeners.iterator();
      while (listenerIterator.hasNext()) {
        listenerIterator.next().setItemsById(this.locationStatuses);
      }
    }
  }

  // Maps a raw sync status: -1 and 0 become -1, 2 becomes 1, anything else 0.
  public final int mapStatusCode(int statusCode) {
    String str = this.TAG;
    String statusMessage = android.support.v4.media.SoapParameters.concat("Staus Received:", statusCode);
    Logger2.info(str, statusMessage);
    // The stored value is already mapped, so onCompleted compares mapped against mapped. Mapping
    // twice would change it, for example 1 maps to 0.
    return statusCode != -1 && statusCode != 0 ? statusCode != 2 ? 0 : 1 : -1;
  }

  /**
   * A listener whose accept returns false marks the status inactive. The next connection response
   * then re-notifies even if nothing changed, and with no cached status nothing happens.
   */
  public final void notifyStatusChanged() {
    for (SelectionFilter next : this.statusListeners) {
      if (!(this.cachedStatus == null || next.accept(this.cachedStatus))) {
        this.cachedStatus.active = false;
      }
    }
  }

  /**
   * Only the selected location's entry is sent, so listeners get nothing while that id has no
   * entry.
   */
  public final void notifyLocationStatusListeners() {
    for (ItemListener next : this.selectedLocationListeners) {
      ModeKey modeKey = this.locationStatuses.get(SessionManager.getSelectedLocationId());
      if (modeKey != null) {
        next.addItem(modeKey);
      }
    }
  }

  /**
   * True drops any queued what-2 message and polls connection status now. False re-runs the
   * filters against the current cache without a request.
   */
  public final void requestPanelConnectionStatus2(boolean shouldCallApi) {
    if (shouldCallApi) {
      String str = this.TAG;
      StringBuilder sb2 = new StringBuilder("REQUEST_LOCATION_CONNECTION_STATUS requestPanelConnectionStatus(): shouldCallApi = ");
      sb2.append(shouldCallApi);
      Logger2.debug(str, sb2.toString());
      this.pollingHandler.removeMessages(2);
      this.pollingHandler.sendEmptyMessage(2);
      return;
    }
    notifyStatusChanged();
  }

  /**
   * The request is sent regardless. The local entry is set to 1 and syncPending raised only when
   * the selected location already has an entry, so the next sync poll does not overwrite that
   * value.
   */
  public final void syncLocationInfo(String installerCode) {
    SyncLocationInfoRequest syncLocationInfoRequest = new SyncLocationInfoRequest(SessionManager.getSelectedLocationId());
    syncLocationInfoRequest.setInstallerCode(installerCode);
    SubscriptionManager.INSTANCE.makeRequest(syncLocationInfoRequest, LocationManager2.getInstance(), this);
    ModeKey modeKey = this.locationStatuses.get(SessionManager.getSelectedLocationId());
    if (modeKey != null) {
      modeKey.modeId = 1;
      this.locationStatuses.put(SessionManager.getSelectedLocationId(), modeKey);
      notifyLocationStatusListeners();
      this.syncPending = true;
    }
  }

  /**
   * Same flow as syncLocationInfo, but the request carries no installer code.
   */
  public final void syncLocationInfoWithoutInstaller() {
    SyncLocationInfoRequest syncLocationInfoRequest = new SyncLocationInfoRequest(SessionManager.getSelectedLocationId());
    SubscriptionManager.INSTANCE.makeRequest(syncLocationInfoRequest, LocationManager2.getInstance(), this);
    ModeKey modeKey = this.locationStatuses.get(SessionManager.getSelectedLocationId());
    if (modeKey != null) {
      modeKey.modeId = 1;
      this.locationStatuses.put(SessionManager.getSelectedLocationId(), modeKey);
      notifyLocationStatusListeners();
      this.syncPending = true;
    }
  }

  public final void addLocationListener(ItemListener itemListener) {
    this.selectedLocationListeners.add(itemListener);
  }

  public final void removeLocationListener(ItemListener itemListener) {
    this.selectedLocationListeners.remove(itemListener);
  }

  @Override
  public final void onCompleted(BaseResponseModel baseResponseModel) {
    int apiKey = baseResponseModel.getApiKey();
    Handler handler = this.pollingHandler;
    boolean changed = false;
    if (apiKey != 6) {
      if (apiKey == 116) {
        String str = this.TAG;
        Logger2.debug(str, "Parsing Connection status:");
        ConnectionStatusResponse connectionStatusResponse = (ConnectionStatusResponse) baseResponseModel;
        // A response for a location that is no longer selected is dropped, but the poll below is
        // still rescheduled.
        if (connectionStatusResponse.getLocationId() == SessionManager.getSelectedLocationId()) {
          ConnectionStatus connectionStatus = connectionStatusResponse.getConnectionStatus();
          ScheduleState scheduleState = new ScheduleState();
          scheduleState.lastTime = connectionStatusResponse.getLocationId();
          scheduleState.pending = connectionStatus.panelConnectionInfo.isConnected();
          if (connectionStatus.panelConnectionInfo.getNetworkOfOrigin() != null && !connectionStatus.panelConnectionInfo.getNetworkOfOrigin().isEmpty()) {
            // The network value is looked up by the lowercased network name, and only when that
            // name is non-empty.
            scheduleState.retryCount = (Integer) Collections.unmodifiableMap(ErrorCodes.networkTypes).get(connectionStatus.panelConnectionInfo.getNetworkOfOrigin().toLowerCase());
          }
          // The first response creates the cache. Later responses update it in place when the
          // connected flag, network value or owning location differs, so the same object stays in
          // use.
          if (this.cachedStatus == null) {
            this.cachedStatus = scheduleState;
            changed = true;
          } else if (connectionStatus.panelConnectionInfo.isConnected() != this.cachedStatus.pending || scheduleState.retryCount != this.cachedStatus.retryCount || this.cachedStatus.lastTime != SessionManager.getSelectedLocationId()) {
            this.cachedStatus.retryCount = scheduleState.retryCount;
            this.cachedStatus.pending = scheduleState.pending;
            this.cachedStatus.lastTime = SessionManager.getSelectedLocationId();
            changed = true;
          }
          // A status that was previously rejected by a filter is offered again on every poll until
          // it is accepted.
          if (changed || !this.cachedStatus.active) {
            this.cachedStatus.active = true;
            notifyStatusChanged();
          }
        }
        handler.sendEmptyMessageDelayed(2, 5000);
      }
    } else {
      String str2 = this.TAG;
      SoapRequests.appendAndLog(new StringBuilder("Parsing Location status:"), this.syncPending, str2);
      LocationSyncStatusResponse locationSyncStatusResponse = (LocationSyncStatusResponse) baseResponseModel;
      // This skips exactly one response after a local sync, so it does not replace the value of 1
      // set there.
      if (this.syncPending) {
        this.syncPending = false;
      } else {
        Iterator<ModeKey> syncIterator = locationSyncStatusResponse.getLocationSyncData().iterator();
        while (true) {
          if (!syncIterator.hasNext()) {
            break;
          }
          ModeKey next = syncIterator.next();
          // The same object is stored and then mapped in place, so the stored entry ends up
          // holding the mapped value.
          if (this.locationStatuses.get(next.id) == null) {
            this.locationStatuses.put(next.id, next);
            next.modeId = mapStatusCode(next.modeId);
            notifyLocationStatusListeners();
          } else if (this.locationStatuses.get(next.id) != null && mapStatusCode(next.modeId) != this.locationStatuses.get(next.id).modeId) {
            next.modeId = mapStatusCode(next.modeId);
            String str3 = this.TAG;
            StringBuilder message = androidx.activity.LogText.builderOf("Location id:", next.id, " Sync stauts:");
            message.append(next.modeId);
            Logger2.info(str3, message.toString());
            this.locationStatuses.put(next.id, next);
            if (next.id == SessionManager.getSelectedLocationId()) {
              Logger2.info(this.TAG, "Selected location changed");
              notifyLocationStatusListeners();
            }
          } else {
            // Unchanged entries skip setting changed, so they cause no full-map push.
            continue;
          }
          changed = true;
        }
        // After the loop, the whole map is pushed once if any entry was added or replaced.
        if (changed) {
          Iterator<ItemListener> listenerIterator = this.selectedLocationListeners.iterator();
          while (listenerIterator.hasNext()) {
            ItemListener next2 = listenerIterator.next();
            LongSparseArray<ModeKey> longSparseArray = this.locationStatuses;
            next2.setItemsById(longSparseArray);
          }
        }
      }
      // Rescheduled whether or not the response was applied, including when it was skipped for
      // syncPending.
      handler.sendEmptyMessageDelayed(1, 5000);
    }
  }

  /** Whether the partition screen has looked at the location's sync state since it was created. */
  public boolean syncChecked;

  public final void setSyncChecked(boolean checked) {
    this.syncChecked = checked;
  }

  /** The selected location's last sync outcome: its status and the server's message. */
  public final SyncResult getLastSyncResult() {
    ModeKey status = getSelectedLocationStatus();
    return new SyncResult(status.modeId, status.name);
  }

  /** A sync outcome: status -1, 0 or 1 as mapStatusCode gives it, and the message (may be empty). */
  public static final class SyncResult {
    public final int status;
    public final String message;

    public SyncResult(int status, String message) {
      this.status = status;
      this.message = message;
    }
  }

  /** Same as requestPanelConnectionStatus2. */
  public final void requestPanelConnectionStatus(boolean shouldCallApi) {
    requestPanelConnectionStatus2(shouldCallApi);
  }

  /** The selected location's status; same as getSelectedLocationStatus(). */
  public final ModeKey getCurrentStatus() {
    return getSelectedLocationStatus();
  }
}
