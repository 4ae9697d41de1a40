/*
 * Handles the reply to getFullStatus issued by PartitionRequestHandler.onTestDrive. On success it
 * wraps the PanelStatusResponse2 in a FullStatusResult, rebuilds the selected location's
 * zone-id-to-name map from the zone list, and stores the panel's last-update ticks and
 * configuration sequence number in CommonCache, which the next status request sends back. The
 * listener hears of success only after those updates; failures and API errors pass through keyed
 * by the request's API key.
 */
package app.common;

import android.util.SparseArray;

import session.SessionManager;
import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.notifications.request.NotificationStatusRequest;
import app.session.CommonCache;
import app.status.FullStatusResult;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class FullStatusCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final NotificationStatusRequest request;

    public FullStatusCallback(int i, int[] iArr, ResultCallback resultCallback, NotificationStatusRequest notificationStatusRequest) {
        super(i, iArr);
        this.listener = resultCallback;
        this.request = notificationStatusRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        PanelStatusResponse2 panelStatusResponse2 = (PanelStatusResponse2) obj;
        FullStatusResult fullStatusResult = new FullStatusResult(panelStatusResponse2);
        PanelStatusResponse2 response = fullStatusResult.response;
        ArrayList<ZoneInfo> zones = response.getPanelStatus().getZones();
        // Keyed by zone id, so a repeated id keeps the name of the last such zone: ids 4, 7, 4
        // give two entries, with 4 mapped to the third zone's name.
        SparseArray<String> sparseArray = new SparseArray<>();
        if (zones != null) {
            Iterator<ZoneInfo> it = zones.iterator();
            while (it.hasNext()) {
                ZoneInfo zoneInfo = it.next();
                zoneInfo.setZoneStatus(zoneInfo.getZoneStatus());
                sparseArray.put(zoneInfo.getZoneId(), zoneInfo.resolveZoneDescription(null));
            }
            Location location = SessionManager.getSelectedLocation();
            // With no selected location the map is built and dropped; the cache fields below are
            // still updated.
            if (location != null) {
                location.setZoneNameMap(sparseArray);
            }
        }
        // Runs even when the zone list is null, so the next status request carries these ticks and
        // this sequence number.
        CommonCache.getInstance().lastUpdateTime = response.getPanelStatus().getLastUpdatedTimestampTicks();
        CommonCache.getInstance().retryCount = response.getPanelStatus().getConfigurationSequenceNumber();
        this.listener.onSuccess(fullStatusResult);
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
