/*
 * Serves a zone list from bundled JSON after a fixed two-second pause, chosen by the current
 * session location. A few known location IDs map to fixed asset files, and one of them is further
 * keyed by the requested partition ID. Any other location falls back to
 * DoorBellDataLoader.loadZoneList with the partition IDs. The loaded FilterZoneStatus goes through
 * the same ResponseParser.parseFilterZoneStatus as the live call, and the result or a
 * DataParseException is sent to the PublishCallback.
 */
package app.panel;

import android.content.Context;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.FilterZoneStatus;
import com.caldeto.tc2.core.data.model.request.sensors.FilterSensorListRequest;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;

import session.SessionManager;
import app.api.error.DataParseException;
import app.home.callbacks.PublishCallback;
import app.network.BackgroundTask;
import app.video.callback.ResultCallback;

public final class ZonesListDemoTask extends BackgroundTask {    public final BaseRequestModel request;
    public final PanelProvider panelProvider;
    public final ResultCallback callback;

    public ZonesListDemoTask(PublishCallback publishCallback, BaseRequestModel request, PanelProvider panelProvider) {
        this.panelProvider = panelProvider;
        this.request = request;
        this.callback = publishCallback;
    }

    /**
     * request must be a FilterSensorListRequest. The location comes from SessionManager, not from
     * the request; only the partition IDs come from the request.
     */
    @Override    public final BaseResponseModel loadInBackground() throws InterruptedException {
        Thread.sleep(2000);
        FilterZoneStatus zoneStatus;
        String str;
        DoorBellDataLoader accessChecker = panelProvider.accessChecker;
        Context context = panelProvider.context;
        FilterSensorListRequest filterRequest = (FilterSensorListRequest) request;
        // Throws NullPointerException if the loader is null, before any asset is read.
        accessChecker.getClass();
        // The location ID is narrowed to int so that it matches the case labels.
        int locationID = (int) SessionManager.getCurrentLocation().getLocationID();
        // Demo locations read their zone lists from bundled JSON assets
        switch (locationID) {
            case 424897:
                zoneStatus = accessChecker.jsonParser.fromJson(accessChecker.loadAssetJson(context, "NextGenZonelistInState.json"), FilterZoneStatus.class);
                break;
            case 424896: {
                // c starts at 65535 as the no-match marker and becomes 0, 1 or 2 for partition
                // "1", "2" or "3".
                char c = 65535;
                // Matches the partition string by hashCode and then equals. 49, 50 and 51 are the
                // hash codes of "1", "2" and "3", and the equals check rules out other strings
                // with the same hash.
                switch (filterRequest.getPartitionIds().hashCode()) {
                    case 49:
                        if (filterRequest.getPartitionIds().equals("1")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (filterRequest.getPartitionIds().equals("2")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (filterRequest.getPartitionIds().equals("3")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                // Partition "1" picks the front door file, "2" the pool house and "3" the master
                // bedroom window. Anything else, for example "1,2", keeps c at 65535 and loads the
                // whole lake house list.
                if (c == 0) {
                    str = "ZonelistLakeHouseFrontDoor.json";
                } else if (c != 1) {
                    str = c != 2 ? "ZonelistInStateForLakeHouse.json" : "ZonelistLakeHouseMasterBedroomWindow.json";
                } else {
                    str = "ZonelistLakeHousePoolHouse.json";
                }
                zoneStatus = accessChecker.jsonParser.fromJson(accessChecker.loadAssetJson(context, str), FilterZoneStatus.class);
                break;
            }
            case 424894:
                zoneStatus = accessChecker.jsonParser.fromJson(accessChecker.loadAssetJson(context, "ZonelistInStateForDemoHome.json"), FilterZoneStatus.class);
                break;
            case 403644:
                zoneStatus = accessChecker.jsonParser.fromJson(accessChecker.loadAssetJson(context, "HomeZonelistInState_meritage.json"), FilterZoneStatus.class);
                break;
            case 469187:
                zoneStatus = accessChecker.jsonParser.fromJson(accessChecker.loadAssetJson(context, "ZonelistInStateForDemoBusiness.json"), FilterZoneStatus.class);
                break;
            // Every other location uses loadZoneList with the requested partition IDs.
            default:
                zoneStatus = accessChecker.loadZoneList(context, filterRequest.getPartitionIds());
                break;
        }
        return ResponseParser.parseFilterZoneStatus(zoneStatus);
    }

    @Override
    public final void onError(DataParseException dataParseException) {
        // Parse errors are reported with the request's API key.
        callback.onFailure5(request.getApiKey(), dataParseException);
    }

    @Override
    public final void onResult(BaseResponseModel baseResponseModel) {
        callback.onSuccess(baseResponseModel);
    }
}
